/*
 * Plain data holder. type is kept as a String, so values compare as text, not as numbers, and
 * vipLevel reads 0 when unset.
 */
package com.net.jiubao.merchants.live.bean;

/**
 * Body of a chat-room tip message: type "1".."8", the text (or a red packet's JSON) and the
 * sender's vip level.
 */
public class TipBean {
    private String type;
    private String msg;
    private int vipLevel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
