/* Stand-in for NetEase IM (com.netease.nimlib.sdk): message types. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1), text(0), image(1), video(3), notification(5), file(6), tip(10), custom(100);

    private final int value;

    MsgTypeEnum(int value) { this.value = value; }

    public int getValue() { return value; }
}
