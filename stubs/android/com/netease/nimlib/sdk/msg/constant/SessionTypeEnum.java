/* Stand-in for NetEase IM (com.netease.nimlib.sdk): session types. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, ChatRoom
}
