/* Stand-in for NetEase IM (com.netease.nimlib.sdk): a recent contact (last message and unread count of a session), kept by the loopback server. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private MsgTypeEnum msgType;
    private long time;
    private int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** Takes over the last message of the session. */
    public void update(IMMessage last) {
        fromAccount = last.getFromAccount();
        content = last.getContent();
        msgType = last.getMsgType();
        time = last.getTime();
    }

    public String getContactId() { return contactId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getContent() { return content; }

    public long getTime() { return time; }

    public int getUnreadCount() { return unreadCount; }

    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
}
