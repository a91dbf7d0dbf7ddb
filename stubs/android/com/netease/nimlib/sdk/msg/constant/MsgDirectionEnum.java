/* Stand-in for NetEase IM (com.netease.nimlib.sdk): message direction. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
