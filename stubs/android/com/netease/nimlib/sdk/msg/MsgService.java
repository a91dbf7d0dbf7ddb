/* Stand-in for NetEase IM (com.netease.nimlib.sdk): P2P messages, history, recent contacts and unread counts on the loopback server. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    /** Chatting with nobody: every incoming message counts as unread. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;
    /** Chatting with everybody: no incoming message counts as unread. */
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";

    /**
     * The resend flag is ignored in this stub; in the NIM SDK it marks a retry of a message whose
     * first send failed.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return LoopbackServer.get().send(message);
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                 int limit, boolean asc) {
        return LoopbackServer.get().history(anchor, direction, limit, asc);
    }

    /** Server history, newest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        // persist is ignored here, while the NIM SDK saves the pulled messages locally when it is
        // true.
        return LoopbackServer.get().history(anchor, QueryDirectionEnum.QUERY_OLD, limit, false);
    }

    public void deleteChattingHistory(IMMessage message) {
        LoopbackServer.get().delete(message);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        LoopbackServer.get().clearUnread(account);
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        LoopbackServer.get().chattingAccount = account;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) LoopbackServer.get().clearUnread(account);
    }

    public int getTotalUnreadCount() {
        return LoopbackServer.get().totalUnread();
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return LoopbackServer.get().recentContacts();
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        LoopbackServer.get().parser = parser;
    }
}
