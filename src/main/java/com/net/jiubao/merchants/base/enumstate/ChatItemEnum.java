/*
 * Maps each chat item kind to a fixed integer code read through value(). The codes run 0 to 13 in
 * declaration order but are stored explicitly, so reordering the constants keeps each code.
 */
package com.net.jiubao.merchants.base.enumstate;

/**
 * @description 聊天类型
 */
public enum ChatItemEnum {
    NOTICE(0),
    REMIND(1),
    RECEIVE_TEXT(2),
    SEND_TEXT(3),
    RECEIVE_IMG(4),
    SEND_IMG(5),
    SEND_SHOP_LINK(6),
    SEND_SHOP(7),
    RECEIVE_SHOP(8),
    SEND_LIVE_SHOP(9),
    RECEIVE_LIVE_SHOP(10),
    SEND_TEXT_KEY_WORDS(11),
    SEND_VIDEO(12),//视频
    RECEIVE_VIDEO(13);//视频

    private int value;

    ChatItemEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
