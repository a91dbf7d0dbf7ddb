/*
 * Chat-screen helpers built on the SDK services: they open the chat activity, load history, build
 * and send text, image and video messages, and turn live incoming messages into ChatBean rows.
 * Results go back through ChatBackCall callbacks. SendMessage receives single local rows plus an
 * int flag, which is 0, 1 or -1 in the calls here. HistoryChat receives parsed history lists, and
 * ChatListener receives parsed live batches. History comes from the local store first and is
 * pulled from the server only when the local list is empty. A video shows a placeholder row at
 * once, then is measured, possibly compressed, and sent on a background thread.
 */
package com.net.jiubao.merchants.msg.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.library.silicompressorr.SiliCompressor;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.msg.bean.ChatBean;
import com.net.jiubao.merchants.msg.bean.SendVideoBean;
import com.net.jiubao.merchants.msg.ui.activity.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ChatUtils {

	/**
	 * 跳转聊天页面
	 * @param uid
	 */
	public static void startChat(Context context, String uid) {
		// The context only builds the Intent, and ActivityUtils performs the start. The peer
		// account goes under the "intent_extra_id" key.
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("intent_extra_id", uid);
		ActivityUtils.startActivity(intent);
	}

	/**
	 * 获取用户信息
	 *
	 * @param account
	 */
	public static NimUserInfo getNimUserInfo(String account) {
		return NIMClient.getService(UserService.class).getUserInfo(account);
	}

	/**
	 * 安全提示
	 * @param backcall
	 */
	public static void safetyHint(ChatBackCall.SendMessage backcall) {
		// This row is built locally and handed to the callback with flag 0, and nothing is sent to
		// the server.
		ChatBean bean = new ChatBean();
		bean.setType(ChatItemEnum.REMIND);
		bean.setDate(System.currentTimeMillis());
		bean.setContent("保护隐私，请勿暴露联系方式！私下交易有风险，安全购物走平台，无假货、正品有保障！！！");
		backcall.sendMessage(bean, 0);
	}
	//客服人工回复时间 9：00-01:00，此时间段外发出提示
	public static void comWorkTime(String headerPath,ChatBackCall.SendMessage backcall){
		// Today's 01:01 and 09:00 are built by formatting today's date and appending the times.
		// The notice is posted only when now is strictly after 01:01 and strictly before 09:00.
		// For example, at 03:30 differenceNow is positive and differenceNow1 negative, so the
		// notice is posted. At 10:00 differenceNow1 is positive, and at 01:00 differenceNow is
		// negative, so nothing is posted in either case.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d1 = null;
		Date date;
		long curTime;
		long differenceNow;
		long differenceNow1;
		SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
		Date dt1 = new Date();
		String dtStr = simple.format(dt1);
		curTime = System.currentTimeMillis();
		try {
			// Both formatters use the default time zone, so the bounds are local wall-clock times
			// of the current day.
			d1 = sdf.parse(dtStr + " " + "01:01");
			date = sdf.parse(dtStr + " " + "09:00");
		} catch (ParseException e) {
			e.printStackTrace();
			date = null;
		}
		/**
		 * 日期大于设定日期的long值
		 */
		differenceNow = curTime - d1.getTime();

		/**
		 * 日期小于设定日期的long值
		 */
		differenceNow1 = curTime - date.getTime();
		if (differenceNow>0 && differenceNow1<0){
			ChatBean bean = new ChatBean();
			bean.setType(ChatItemEnum.NOTICE);
			bean.setUserHeader(headerPath);
			bean.setContent("久宝客服的人工服务时间为09:00-次日凌晨01:00，您可以留言，客服上线后会联系您");
			// The notice is stamped with the current time so it sorts at the end of the list.
			bean.setDate(TimeUtils.getNowDate().getTime());
			backcall.sendMessage(bean,0);
		}
	}

	/**
	 * 本地获取聊天记录
	 * @param accId 会话对象id
	 */
	public static void loadFromLocal(String accId,String headerPath,ChatBackCall.HistoryChat historyChat) {
		// An empty P2P message with time 0 serves as the query anchor. The query walks toward
		// older messages and requests up to 10000 of them in ascending order.
		IMMessage anchor = MessageBuilder.createEmptyMessage(accId, SessionTypeEnum.P2P, 0);
		NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 10000, true)
				.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
					@Override
					public void onResult(int code, List<IMMessage> messages, Throwable throwable) {
						// Only code 200 with no throwable is handled. Any other result leaves
						// historyChat uncalled.
						if (code == 200 && throwable == null){
							if (!messages.isEmpty()){
								historyChat.getHistoryChat(parseChatResult(messages, headerPath));
							}else {
								// An empty local store falls back to a server pull, so history
								// still appears when nothing is stored on the device.
								loadFromRemote(accId, headerPath, historyChat);
							}
						}
					}
				});
	}

	/**
	 * 加载聊天记录
	 * @param accId 会话对象id
	 */
	public static void loadFromRemote(String accId,String headerPath,ChatBackCall.HistoryChat historyChat) {
		IMMessage anchor = MessageBuilder.createEmptyMessage(accId, SessionTypeEnum.P2P, 0);//从网易服务器获取
		// Up to 100 messages are pulled, and the true flag asks the SDK to persist them, so a
		// later loadFromLocal can find them.
		NIMClient.getService(MsgService.class).pullMessageHistory(anchor,100, true)
				.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
					@Override
					public void onResult(int code, List<IMMessage> messages, Throwable e) {
						if (code == 200 && e == null){
							// The list is reversed in place so that its order is opposite to the
							// server's result, in line with the ascending order requested from the
							// local store.
							Collections.reverse(messages);
							historyChat.getHistoryChat(parseChatResult(messages, headerPath));
						}
					}
				});
	}

	public static List<ChatBean> parseChatResult(List<IMMessage> message,String headerPath){
		// Messages of any type other than text, video, file, image or custom produce no row.
		List<ChatBean> chatBeans = new ArrayList<>();
		ChatBean bean;
		for (int i = 0;i<message.size();i++){
			bean = new ChatBean();
			IMMessage beans = message.get(i);
			bean.setDate(beans.getTime());
			bean.setUid(beans.getFromAccount());
			if (beans.getMsgType().getValue() == MsgTypeEnum.text.getValue()){
				chatBeans.add(ChatParseUtils.parseTextMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.video.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.video.getValue()){
				chatBeans.add(ChatParseUtils.parseVideoMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.file.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.image.getValue()){
				chatBeans.add(ChatParseUtils.parseImgMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.custom.getValue()){
				chatBeans.add(ChatParseUtils.parseCustomMsg(beans,bean,headerPath));
			}
		}
		return chatBeans;
	}

	/**
	 * 文本消息体
	 * @param content 文本内容
	 */
	public static void sendTextMsg(String uid, ChatItemEnum type, boolean isBan, String content, ChatBackCall.SendMessage backcall) {
		// The local row carries the user's own avatar, content and uid. It reaches the list only
		// through sendMessage's success or failure callbacks.
		IMMessage message = MessageBuilder.createTextMessage(uid, SessionTypeEnum.P2P, content);
		ChatBean bean = new ChatBean();
		bean.setType(type);
		bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
		bean.setContent(content);
		bean.setUid(UserUtils.getUserId());
		sendMessage(message,isBan,bean,backcall);
	}

	/**
	 * 图片消息体
	 * @param path 文件位置
	 */
	public static void sendImgMsg(Context context,String uid, ChatItemEnum type, boolean isBan,String path,ChatBackCall.SendMessage backcall) {
		// imgUrl is set to the local path so the row can render from disk. The random UUID id lets
		// a 403 reminder refer back to this row.
		IMMessage message = MessageBuilder.createImageMessage(uid, SessionTypeEnum.P2P, new File(path), null);
		ChatBean bean = new ChatBean();
		bean.setType(type);
		bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
		bean.setImgUrl(path);
		bean.setFileType(1);
		bean.setId(UUID.randomUUID().toString() + "");
		bean.setUid(UserUtils.getUserId());
		sendMessage(message,isBan,bean,backcall);
	}


	//发视频
	public static void sendVideoMsg(final Context context, final String uid, final boolean isBan, final String videoPath, final ChatBackCall.SendMessage backcall){
		// A placeholder row pointing at the original file is posted with flag -1 before any
		// measuring, compression or upload.
		final ChatBean chatBean = setVideoBean(videoPath);
		backcall.sendMessage(chatBean, -1);

		new Thread(){
			@Override
			public void run() {
				super.run();
				String finalVideoPath;
				// Size is in whole megabytes, so a 4.9 MB file reads as 4 and is sent unchanged.
				// Anything of 5 MB or more is compressed.
				SendVideoBean videoBean = setSendVideoInfoBean(context, videoPath);
				IMMessage videoMessage;
				try {
					// Compressed output goes into the app-specific external Documents directory.
					String destinationPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
					if (videoBean.getSize() >= 5){//视频过大采取压缩
						finalVideoPath = SiliCompressor.with(context).compressVideo(videoPath,destinationPath);
						// An empty result means compression failed. The original file is then
						// re-measured, and chatBean keeps the original path.
						if (!TextUtils.isEmpty(finalVideoPath)){//压缩成功
							videoBean = setSendVideoInfoBean(context, finalVideoPath);
							//更新其中压缩后路径
							chatBean.setImgUrl(finalVideoPath);
							chatBean.setPath(finalVideoPath);
						}else {
							videoBean = setSendVideoInfoBean(context, videoPath);
						}
					}
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}finally {
					// The message is built in finally, so it is sent even after a
					// URISyntaxException, using whichever videoBean is current.
					videoMessage = MessageBuilder.createVideoMessage(uid,SessionTypeEnum.P2P,videoBean.getFile(),videoBean.getDuration(),videoBean.getWidth(),videoBean.getHeight(),null,null);
					// Because this is the placeholder object itself, the success callback returns
					// it with fileType 2 and a fresh date, so the caller can match it to the
					// placeholder.
					sendMessage(videoMessage,isBan,chatBean,backcall);
				}
			}
		}.start();
	}

	/**
	 * 设置视频信息消息体
	 * @param videoPath
	 * @return
	 */
	public static ChatBean setVideoBean(String videoPath) {
		ChatBean bean = new ChatBean();
		bean.setType(ChatItemEnum.SEND_VIDEO);
		bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
		bean.setImgUrl(videoPath);
		bean.setPath(videoPath);
		// fileType starts at 1 and is set to 2 by sendMessage's success callback.
		bean.setFileType(1);
		bean.setId(UUID.randomUUID().toString() + "");
		bean.setUid(UserUtils.getUserId());
		return bean;
	}

	/**
	 * 读取视频文件的大小、时长与宽高
	 * @param path 文件路径
	 */
	public static SendVideoBean setSendVideoInfoBean(Context context,String path) {
		SendVideoBean bean = new SendVideoBean();
		bean.setUrl(path);
		File file = new File(path);
		bean.setFile(file);
		// Integer division truncates, so 5,500,000 bytes gives 5.
		bean.setSize((int) (file.length() / (1024 * 1024)));
		MediaPlayer player = null;
		try {
			// MediaPlayer.create returns null when it cannot open the file, and an exception is
			// caught too. In both cases duration, width and height fall back to 0.
			player = MediaPlayer.create(context, Uri.fromFile(new File(path)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		long duration = player == null ? 0 :player.getDuration();
		int height = player == null ? 0 :player.getVideoHeight();
		int width = player == null ? 0 :player.getVideoWidth();
		bean.setDuration(duration);
		bean.setHeight(height);
		bean.setWidth(width);
		return bean;
	}
	/**
	 * 发送消息
	 * @param message 待发送的消息
	 * @param isBan
	 * @param local 本地显示的消息数据
	 */
	public static void sendMessage(IMMessage message, boolean isBan, final ChatBean local,ChatBackCall.SendMessage background) {
		NIMClient.getService(MsgService.class).sendMessage(message,true).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void param) {//发送成功
				// On success the row is stamped with the send time, marked fileType 2, and
				// delivered with flag 0.
				local.setDate(System.currentTimeMillis());
				local.setFileType(2);
				background.sendMessage(local,0);
			}

			@Override
			public void onFailed(int code) {//发送失败
				try {
					// For code 403 a REMIND row carrying the original row's id is delivered with
					// flag 1, and the message is then deleted from local chat history.
					if (code == 403) {
						ChatBean bean = new ChatBean();
						bean.setType(ChatItemEnum.REMIND);
						bean.setDate(System.currentTimeMillis());
						bean.setContent("您的私信正在投递中，请稍后");
						bean.setId(local.getId());
						bean.setFileType(2);
						background.sendMessage(bean,1);
						NIMClient.getService(MsgService.class).deleteChattingHistory(message);
					} else {
						// Other failure codes only show a toast and deliver no row.
						MyToast.error("发送失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onException(Throwable exception) {//发送异常
				MyToast.error("发送异常");
			}
		});
	}

	/**
	 * 解析接收到的文本、图片、视频、拓展消息
	 *
	 * @param msgBeans 消息体
	 */
	public static void chatListener(String sessionId, String headerPath,List<IMMessage> msgBeans,ChatBackCall.ChatListener chatListener) {
		ChatBean bean;
		IMMessage beans;
		List<ChatBean> chatBeans = new ArrayList<>();
		for (int i = 0;i<msgBeans.size();i++){
			beans =  msgBeans.get(i);
			// Session ids are compared ignoring case. The first message from another session ends
			// the method without calling chatListener, so a batch is delivered only when every
			// message in it belongs to sessionId.
			if (beans.getSessionId().toLowerCase().equals(sessionId.toLowerCase())) {
				bean = new ChatBean();
				bean.setDate(beans.getTime());
				bean.setUid(beans.getFromAccount());
				if (beans.getMsgType().getValue() == MsgTypeEnum.text.getValue()){
					chatBeans.add(ChatParseUtils.parseTextMsg(beans, bean, headerPath));
				}else if (beans.getMsgType().getValue() == MsgTypeEnum.video.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.video.getValue()){
					chatBeans.add(ChatParseUtils.parseVideoMsg(beans ,bean, headerPath));
				}else if (beans.getMsgType().getValue() == MsgTypeEnum.file.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.image.getValue()){
					chatBeans.add(ChatParseUtils.parseImgMsg(beans, bean ,headerPath));
				}else if (beans.getMsgType().getValue() == MsgTypeEnum.custom.getValue()){
					chatBeans.add(ChatParseUtils.parseCustomMsg(beans,bean, headerPath));
				}
			}else {//其他会话的消息
				return;
			}
		}

		// The whole batch is delivered in one call, and an empty msgBeans list yields an empty
		// list.
		chatListener.chatListener(chatBeans);
	}

}
