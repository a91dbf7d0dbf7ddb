/*
 * Serializable value object for one chat room entry: nick names, content, the LiveChatFromEnum
 * source, a type string, sender uid, send time and display extras such as the header image and
 * screenshot link. Accessors store values as given, except getVipLevel, which raises low levels to
 * 1, and toString, which prints only the core message fields.
 */
package com.net.jiubao.merchants.live.bean;

import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String comeNick;/*进入聊天室*/
    private String content;/*内容*/
    private String messageNick;/*信息来自*/
    private LiveChatFromEnum from;
    private String type;
    private String uid;
    private long sendTime;

    private String userHeader;//用户头像
    /**
     * Starts at 1, so an instance built with the no-argument constructor reports level 1 even
     * before setVipLevel runs.
     */
    private int vipLevel = 1;//vip等级
    private String other;
    private String screenshotUrl;//购买内容截图链接

    public ChatInfo() {
    }

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    /**
     * Any stored level of 0 or below reads back as 1, while setVipLevel keeps the raw value; for
     * example setVipLevel(-2) then getVipLevel() gives 1, and setVipLevel(4) gives 4, so callers
     * always see a level of at least 1.
     */
    public int getVipLevel() {
        if (vipLevel <= 0) {
            return 1;
        } else {
            return vipLevel;
        }
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }



    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComeNick() {
        return comeNick;
    }

    public void setComeNick(String comeNick) {
        this.comeNick = comeNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageNick() {
        return messageNick;
    }

    public void setMessageNick(String messageNick) {
        this.messageNick = messageNick;
    }

    public LiveChatFromEnum getFrom() {
        return from;
    }

    public void setFrom(LiveChatFromEnum from) {
        this.from = from;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Leaves out userHeader, vipLevel, other and screenshotUrl, so two entries that differ only in
     * those fields print the same text; from is printed through the enum's own toString inside
     * quotes.
     */
    @Override
    public String toString() {
        return "ChatInfo{" +

                "comeNick='" + comeNick + '\'' +
                ", content='" + content + '\'' +
                ", messageNick='" + messageNick + '\'' +
                ", from='" + from + '\'' +
                ", type='" + type + '\'' +
                ", uid='" + uid + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }
}
