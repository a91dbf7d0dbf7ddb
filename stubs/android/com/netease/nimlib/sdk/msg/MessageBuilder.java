/* Stand-in for NetEase IM (com.netease.nimlib.sdk): builds P2P messages. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.text);
        m.setContent(text);
        return m;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.image);
        m.setAttachment(new ImageAttachment(file, displayName));
        m.setContent("[图片]");
        return m;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration,
                                               int width, int height, String displayName, String nosTokenSceneKey) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.video);
        m.setAttachment(new VideoAttachment(file, displayName, duration, width, height));
        m.setContent("[视频]");
        return m;
    }

    /** An anchor for history queries; time 0 means "from the newest message". */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.undef);
        m.setTime(time);
        return m;
    }
}
