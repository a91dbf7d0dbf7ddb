/* Stand-in for NetEase IM (com.netease.nimlib.sdk): attachment of a chat-room notification (member in/out, mute...). */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final String operator;
    private final String operatorNick;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
    }

    public NotificationType getType() { return type; }

    public String getOperatorNick() { return operatorNick; }

    @Override
    public String toJson(boolean send) {
        return "{\"id\":" + type.getValue() + ",\"operator\":\"" + operator + "\"}";
    }
}
