/*
 * Callback interface through which incoming chat messages, red-packet events tagged with their
 * origin, and outgoing chat messages reach an implementer.
 */
package com.net.jiubao.merchants.live.utils;

import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.RedPacketBean;

public interface ChatListener {
    void chatMsg(ChatInfo chatInfo);
    void redPacket(LiveChatFromEnum liveChatFromEnum, RedPacketBean chatInfo);
    void sendChat(ChatInfo chatInfo);
}
