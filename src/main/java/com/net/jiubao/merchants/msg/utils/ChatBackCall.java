package com.net.jiubao.merchants.msg.utils;

import com.net.jiubao.merchants.msg.bean.ChatBean;

import java.util.List;

/**
 * 聊天回调
 */
public class ChatBackCall {

    /**
     * 发送消息回调
     * state: -1 发送中，0 发送成功，1 替换为提醒
     */
    public interface SendMessage {
        void sendMessage(ChatBean bean, int state);
    }

    /**
     * 历史消息回调
     */
    public interface HistoryChat {
        void getHistoryChat(List<ChatBean> list);
    }

    /**
     * 接收消息回调
     */
    public interface ChatListener {
        void chatListener(List<ChatBean> list);
    }
}
