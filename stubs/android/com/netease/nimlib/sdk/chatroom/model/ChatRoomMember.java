/* Stand-in for NetEase IM (com.netease.nimlib.sdk): a member of a chat room. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMember implements Serializable {
    private final String roomId;
    private final String account;
    private String nick;
    private String avatar;
    private boolean tempMuted;
    private long tempMuteDuration;

    public ChatRoomMember(String roomId, String account, String nick, String avatar) {
        this.roomId = roomId;
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getAccount() { return account; }

    public String getNick() { return nick; }

    public String getAvatar() { return avatar; }

    public boolean isTempMuted() { return tempMuted; }

    public long getTempMuteDuration() { return tempMuteDuration; }

    public void setTempMuted(boolean tempMuted, long duration) {
        this.tempMuted = tempMuted;
        this.tempMuteDuration = tempMuted ? duration : 0;
    }
}
