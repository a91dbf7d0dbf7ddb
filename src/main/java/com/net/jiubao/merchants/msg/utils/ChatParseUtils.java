/*
 * Turns SDK IMMessage objects into ChatBean rows for the chat list. parseChatResult walks a
 * message list, stamps each new bean with the message time and sender account, and dispatches on
 * the message type to one of the per-type parsers. Each parser fills in and returns the bean it is
 * given. The SEND_ or RECEIVE_ item type follows the message direction. Incoming rows get the
 * headerPath passed in as their avatar, and outgoing rows get the logged-in user's archive path.
 * parseCustomMsg reads the remote extension map as JSON and builds a ChatShopBean for two kinds of
 * product card.
 */
package com.net.jiubao.merchants.msg.utils;

import android.text.TextUtils;

import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.msg.bean.ChatBean;
import com.net.jiubao.merchants.msg.bean.ChatShopBean;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatParseUtils {

	/**
	 * @param message 消息体
	 * @param headerPath 头像
	 * @return
	 */
	public static List<ChatBean> parseChatResult(List<IMMessage> message,String headerPath){
		// Rows keep the input order, and one row is added for each text, video, file, image or
		// custom message.
		List<ChatBean> chatBeans = new ArrayList<>();
		ChatBean bean;
		for (int i = 0;i<message.size();i++){
			bean = new ChatBean();
			IMMessage beans = message.get(i);
			bean.setDate(beans.getTime());
			bean.setUid(beans.getFromAccount());
			// Types are compared by their integer values rather than by enum identity.
			if (beans.getMsgType().getValue() == MsgTypeEnum.text.getValue()){
				chatBeans.add(parseTextMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.video.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.video.getValue()){
				chatBeans.add(parseVideoMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.file.getValue() || beans.getMsgType().getValue() == MsgTypeEnum.image.getValue()){
				chatBeans.add(parseImgMsg(beans,bean,headerPath));
			}else if (beans.getMsgType().getValue() == MsgTypeEnum.custom.getValue()){
				chatBeans.add(parseCustomMsg(beans,bean,headerPath));
			}else {
				if (beans.getDirect() == MsgDirectionEnum.Out){
					bean.setType(ChatItemEnum.SEND_TEXT);
					bean.setContent("");
				}else {
					bean.setType(ChatItemEnum.RECEIVE_TEXT);
					bean.setContent("");
				}
			}
		}
		return chatBeans;
	}

	/**
	 * @param message 消息体
	 * @param headerPath 头像
	 * @return
	 */
	public static ChatBean parseImgMsg(IMMessage message,ChatBean bean,String headerPath) {
		ImageAttachment attachment = (ImageAttachment) message.getAttachment();
		if (attachment!=null){
			// Incoming rows show the peer avatar supplied by the caller, and outgoing rows show
			// the current user's own archive path.
			if (message.getDirect() == MsgDirectionEnum.In) {
				bean.setType(ChatItemEnum.RECEIVE_IMG);
				bean.setUserHeader(headerPath);
			} else {
				bean.setType(ChatItemEnum.SEND_IMG);
				bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
			}
		}
		// imgUrl holds the attachment's URL, so the list loads the picture from there.
		bean.setImgUrl(attachment.getUrl());
		return bean;
	}

	/**
	 * @param message 消息体
	 * @param headerPath 头像
	 * @return
	 */
	public static ChatBean parseVideoMsg(IMMessage message,ChatBean bean,String headerPath) {
		VideoAttachment attachment = (VideoAttachment) message.getAttachment();
		if (attachment!=null){
			if (message.getDirect() == MsgDirectionEnum.In) {
				bean.setType(ChatItemEnum.RECEIVE_VIDEO);
				bean.setUserHeader(headerPath);
				// path carries the video URL for playback, while imgUrl below gets the thumbnail
				// URL for the preview.
				bean.setPath(attachment.getUrl());
			} else {
				bean.setType(ChatItemEnum.SEND_VIDEO);
				bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
				bean.setPath(attachment.getUrl());
			}
		}
		bean.setImgUrl(attachment.getThumbUrl());
		return bean;
	}

	/**
	 * @param message 消息体
	 * @param headerPath 头像
	 * @return
	 */
	public static ChatBean parseTextMsg(IMMessage message,ChatBean bean,String headerPath) {
		if (message.getDirect() == MsgDirectionEnum.In) {
			bean.setType(ChatItemEnum.RECEIVE_TEXT);
			bean.setUserHeader(headerPath);
		} else {
			bean.setType(ChatItemEnum.SEND_TEXT);
			bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
		}
		// The text body is copied unchanged, and an empty body gives an empty row.
		bean.setContent(message.getContent());
		return bean;
	}

	public static ChatBean parseCustomMsg(IMMessage message,ChatBean bean,String headerPath) {
		// The extension map is serialised to a JSON string here and parsed back below. A null or
		// empty map leaves param empty, so the message becomes a blank text row.
		Map<String,Object> map = message.getRemoteExtension();
		String param ="";
		if (map != null && map.size()  > 0){
			param = new JSONObject(map).toString();
		}
		if (param  == null || TextUtils.isEmpty(param)) {
			if (message.getDirect() == MsgDirectionEnum.Out){
				bean.setType(ChatItemEnum.SEND_TEXT);
				bean.setContent("");
			}else {
				bean.setType(ChatItemEnum.RECEIVE_TEXT);
				bean.setContent("");
			}
		} else {
			try {
				ChatShopBean shopBean = new ChatShopBean();
				JSONObject obj  = new JSONObject(param);
				// MessageCustomType picks the card. "0" reads the MosaicOrder_* keys into a
				// live-shop card, and "1" reads the Good_* keys into a product card. Any other
				// value leaves the bean's type and shop bean unset here.
				if (!obj.isNull("MessageCustomType")){
					if (TextUtils.equals("0",obj.getString("MessageCustomType"))){
						// Each key is copied only when isNull is false, that is, when it is
						// present and not JSON null. Missing fields keep ChatShopBean's defaults.
						if (!obj.isNull("MosaicOrder_URL")){
							shopBean.setCover(obj.getString("MosaicOrder_URL"));
						}if (!obj.isNull("MosaicOrder_Price")){
							shopBean.setPrice(obj.getString("MosaicOrder_Price"));
						}if (!obj.isNull("MosaicOrder_Number")){
							// The order number is stored in the shopUid field.
							shopBean.setShopUid(obj.getString("MosaicOrder_Number"));
						}if (!obj.isNull("MosaicOrder_Name")){
							shopBean.setTitle(obj.getString("MosaicOrder_Name"));
						}if (!obj.isNull("MessageCustomType")){
							shopBean.setType(obj.getString("MessageCustomType"));
						}

						if (message.getDirect() == MsgDirectionEnum.In) {
							bean.setType(ChatItemEnum.RECEIVE_LIVE_SHOP);
							bean.setUserHeader(headerPath);
						} else {
							bean.setType(ChatItemEnum.SEND_LIVE_SHOP);
							bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
						}
						bean.setShopBean(shopBean);
					}else  if (TextUtils.equals("1",obj.getString("MessageCustomType"))){
						if (!obj.isNull("Good_URL")){
							shopBean.setCover(obj.getString("Good_URL"));
						}if (!obj.isNull("Good_Price")){
							shopBean.setPrice(obj.getString("Good_Price"));
						}if (!obj.isNull("Good_Uid")){
							shopBean.setShopUid(obj.getString("Good_Uid"));
						}if (!obj.isNull("Good_Name")){
							shopBean.setTitle(obj.getString("Good_Name"));
						}if (!obj.isNull("Good_SubName")){
							// Only the product card fills desc and good_type.
							shopBean.setDesc(obj.getString("Good_SubName"));
						}if (!obj.isNull("MessageCustomType")){
							shopBean.setType(obj.getString("MessageCustomType"));
						}if (!obj.isNull("Good_Type")){
							shopBean.setGood_type(obj.getString("Good_Type"));
						}

						if (message.getDirect() == MsgDirectionEnum.In) {
							bean.setType(ChatItemEnum.RECEIVE_SHOP);
							bean.setUserHeader(headerPath);
						} else {
							bean.setType(ChatItemEnum.SEND_SHOP);
							bean.setUserHeader(UserUtils.getUserInfo().getArchivePath());
						}
						bean.setShopBean(shopBean);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return bean;
	}
}
