/* Stand-in for NetEase IM (com.netease.nimlib.sdk): chat-room notification types. */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn(301), ChatRoomMemberTempMuteAdd(314),
    ChatRoomMemberTempMuteRemove(315);

    private final int value;

    NotificationType(int value) { this.value = value; }

    public int getValue() { return value; }
}
