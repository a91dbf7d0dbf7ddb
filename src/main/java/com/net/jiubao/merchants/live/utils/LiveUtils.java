/*
 * Helpers for the live room's chat and media. sendTextMsg sends a chatroom text through the NIM
 * SDK. Only after that send succeeds does it work out the sender's nickname and call addChatInfo,
 * which hands the local ChatInfo to the caller's ChatListener. getVideoFirstBitmap takes a frame
 * from a video and stores it through saveFile in the app's external documents directory.
 * checkPhoneNumber masks phone-like digit runs in chat text, findRedPacket looks up a red packet's
 * position by id, and sendMessageByChatroom and startVideo wrap a server call and an activity
 * launch.
 */
package com.net.jiubao.merchants.live.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.other.GradeUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.RedPacketBean;
import com.net.jiubao.merchants.live.ui.activity.VideoPlayActivity;
import com.net.jiubao.merchants.main.BaseApplication;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 直播间辅助类
 */
public class LiveUtils {

    /** How many times a failed chatroom send is tried again before it is given up. */
    private static final int SEND_RETRY_TIMES = 3;

    /**
     * 发送消息
     */
    public static void sendMessageByChatroom(LiveBean liveBean) {
        // An error re-issues the same request up to SEND_RETRY_TIMES times. After that the send
        // is given up without a toast. Success needs no handling.
        ApiHelper.getApi().sendmessagebychatroom(liveBean.getRoomBean().getRoomid())
                .retry(SEND_RETRY_TIMES)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onError(ApiException e) {
                    }

                    @Override
                    protected void onSuccess(Object data) {
                    }
                });
    }

    /**
     * 发送聊天
     */
    public static void sendTextMsg(String sessionId, String content, LiveChatFromEnum from, ChatListener listener) {
        // When no user is logged in, nothing is sent and the listener is never called.
        if (UserUtils.isLogin()) {
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(sessionId, content);
            // SHARE messages carry the remote extension PublicChatMessageExtType "1" and FOCUS
            // messages carry "2"; every other source sends the plain text with no extension.
            if (from == LiveChatFromEnum.SHARE) {
                Map<String, Object> remoteExtension = new HashMap<>();
                remoteExtension.put("PublicChatMessageExtType", "1");
                message.setRemoteExtension(remoteExtension);
            } else if (from == LiveChatFromEnum.FOCUS) {
                Map<String, Object> remoteExtension = new HashMap<>();
                remoteExtension.put("PublicChatMessageExtType", "2");
                message.setRemoteExtension(remoteExtension);
            }
            NIMClient.getService(ChatRoomService.class).sendMessage(message, true)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            List<String> accountList = new ArrayList<>();
                            accountList.add(UserUtils.getUserInfo().getAccid());
                            // Only the own accid is looked up. If it is empty, the SDK lookup is
                            // skipped and the locally stored nickname is used. Otherwise the
                            // nickname comes from fetchUserInfo, and an empty result gives "".
                            // addChatInfo can then replace that from the cached user info.
                            if (TextUtils.isEmpty(UserUtils.getUserInfo().getAccid())) {
                                addChatInfo(content, from, listener, UserUtils.getUserInfo().getNickName());
                                return;
                            }
                            NIMClient.getService(UserService.class).fetchUserInfo(accountList)
                                    .setCallback(new RequestCallback<List<NimUserInfo>>() {
                                        @Override
                                        public void onSuccess(List<NimUserInfo> param) {
                                            String nick = "";
                                            if (param != null && param.size() > 0) {
                                                nick = param.get(0).getName();
                                            }
                                            addChatInfo(content, from, listener, nick);
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                        }

                                        @Override
                                        public void onException(Throwable e) {
                                            e.printStackTrace();
                                        }
                                    });
                        }

                        @Override
                        public void onFailed(int code) {
                            // Each known failure code maps to a toast text. A code that is not
                            // listed keeps errorTip empty, and MyToast.error is still called with
                            // that empty string.
                            String errorTip = "";
                            switch (code) {
                                case 403:
                                    errorTip = "发送失败，请联系客服";
                                    break;
                                case 408:
                                case 414:
                                    errorTip = "发送失败！";
                                    break;
                                case 404:
                                    errorTip = "发送失败，请稍后重试~";
                                    break;
                                case 500:
                                    errorTip = "发送失败，请稍后重试~";
                                    break;
                                case 13003:
                                case 13004:
                                    errorTip = "发送失败，您已被禁言";
                                    break;
                                case 13001:
                                case 13002:
                                    errorTip = "无法连接网络，请检查";
                                    break;
                            }
                            MyToast.error(errorTip);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            // SDK exceptions are shown with their own message text.
                            MyToast.error(exception.getMessage());
                        }
                    });

        }
    }

    /**
     * Builds the local ChatInfo for a sent message. An empty or null nick falls back to the cached
     * NIM info for the own accid, and that info also supplies the VIP level. Without cached info,
     * the nick stays as given and no VIP level is set. SHARE, FOCUS and ANCHOR keep their source;
     * any other value, including null, becomes CLIENT. A message with empty content is dropped
     * without calling the listener.
     */
    public static void addChatInfo(String content, LiveChatFromEnum from, ChatListener listener, String nick) {
        ChatInfo chat = new ChatInfo();
        NimUserInfo nimUserInfo = ChatUtils.getNimUserInfo(UserUtils.getUserInfo().getAccid());
        if (TextUtils.isEmpty(nick)) {
            if (nimUserInfo != null) {
                nick = nimUserInfo.getName();
            }
        }
        if (nimUserInfo != null) {
            chat.setVipLevel(GradeUtils.getVipLevel(nimUserInfo));
        }
        chat.setMessageNick(nick);
        chat.setContent(content);
        if (from == LiveChatFromEnum.SHARE) {
            chat.setFrom(LiveChatFromEnum.SHARE);
        } else if (from == LiveChatFromEnum.FOCUS) {
            chat.setFrom(LiveChatFromEnum.FOCUS);
        } else if (from == LiveChatFromEnum.ANCHOR) {
            chat.setFrom(LiveChatFromEnum.ANCHOR);
        } else {
            chat.setFrom(LiveChatFromEnum.CLIENT);

        }
        if (!TextUtils.isEmpty(chat.getContent())) {
            listener.sendChat(chat);
        }
    }

    /**
     * 播放视频
     */
    public static void startVideo(Context context, String url) {
        // The URL travels in the extra named intent_extra_url. context only names the target
        // class; ActivityUtils performs the launch.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("intent_extra_url", url);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 获取第一帧
     */
    public static String getVideoFirstBitmap(String url) {
        // Returns the path of the saved frame image, or "" when saving throws. The retriever asks
        // for the sync frame closest to time 0. If that yields null, ThumbnailUtils builds a
        // MINI_KIND thumbnail from the same url.
        MediaMetadataRetriever media = new MediaMetadataRetriever();//用来获取媒体文件的元数据
        media.setDataSource(url);//设置数据源
        Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获得视频第一帧的Bitmap对象
        if (bitmap == null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(url,
                    MediaStore.Video.Thumbnails.MINI_KIND);
        }
        String filePath;
        // The file name is the current time in milliseconds plus ".png". The returned path is
        // rebuilt from the same directory and name that saveFile wrote to.
        String fileName = System.currentTimeMillis() + ".png";
        try {
            LiveUtils.saveFile(bitmap, fileName, BaseApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath());
            filePath = BaseApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/" + fileName;
        } catch (IOException e) {
            e.printStackTrace();
            filePath = "";
        }
        return filePath;
    }

    /**
     * Writes bm as JPEG at quality 80 to path/fileName and replaces any earlier content. The
     * directory and the file are created first when they are missing, and a null bitmap writes
     * nothing. Exceptions from creating or writing the file go to the caller.
     */
    public static void saveFile(Bitmap bm, String fileName, String path) throws IOException {
        if (bm != null) {
            File foder = new File(path);
            if (!foder.exists()) {
                foder.mkdirs();
            }
            File myCaptureFile = new File(path, fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        }
    }

    /**
     * Masks each 11-digit run that starts with 1, keeping its first three and last four digits.
     * For "call 13812345678 now" the match starts at 5 and "138****5678" replaces it. resultSize
     * then becomes 16, and the tail " now" is appended to give "call 138****5678 now". The
     * replacement is 11 characters, the same length as the match, so resultSize can advance by
     * size.
     */
    public static String checkPhoneNumber(String content) {
        String regExp = "1\\d{10}";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(content);
        String resultChat = "";
        int resultSize = 0;
        try {
            while (matcher.find()) {
                String group = matcher.group();
                String replaceChat = group.substring(0, 3) + "****" + group.substring(group.length() - 4, group.length());
                int size = replaceChat.length();
                // 后面紧跟数字的不是手机号，不做处理
                if ((matcher.start() + 11) < content.length()) {
                    // Example: in "138123456789" the match covers the first 11 digits, but index
                    // 11 holds '9', so the match is skipped. With no other match, the original
                    // text is returned.
                    char userFlag = content.charAt(matcher.start() + 11);
                    if (userFlag >= '0' && userFlag <= '9') {
                        continue;
                    }
                }
                int start = matcher.start();
                resultChat += content.substring(resultSize, start) + replaceChat;
                resultSize = start + size;
            }
            // The rest of content after the last replacement is appended only when at least one
            // match was masked.
            if (!TextUtils.isEmpty(resultChat) && resultSize != content.length()) {
                //未处理完字符串
                resultChat += content.substring(resultSize);
            }
        } catch (Exception e) {
        }
        // Exceptions during masking are swallowed, and an empty result returns content unchanged.
        if (!TextUtils.isEmpty(resultChat)) {
            return resultChat;
        } else {
            return content;
        }
    }

    /**
     * Returns the index of the first packet whose id equals id, or -1 for a null or empty list or
     * when nothing matches. id must be non-null because equals is called on it. For ids [a, b, b]
     * and id b the result is 1.
     */
    public static int findRedPacket(String id, List<RedPacketBean> bounsBeans) {
        int position = -1;
        if (bounsBeans != null && bounsBeans.size() > 0) {
            for (int i = 0; i < bounsBeans.size(); i++) {
                if (id.equals(bounsBeans.get(i).getId())) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
