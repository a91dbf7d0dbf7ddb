/* Stand-in for NetEase IM (com.netease.nimlib.sdk): the sender's room nick and avatar carried by a chat-room message. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMessageExtension implements Serializable {
    private String senderNick;

    public String getSenderNick() { return senderNick; }

    public void setSenderNick(String senderNick) { this.senderNick = senderNick; }
}
