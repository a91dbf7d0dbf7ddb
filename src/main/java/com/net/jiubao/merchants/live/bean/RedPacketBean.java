/*
 * Plain data holder. It is Serializable so a whole packet can go into a Bundle or Intent extra,
 * and that needs every field to stay serializable.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;

/**
 * A red packet sent in the live room (chat-room tip types 2, 4 and 8): its id, how many are left and
 * its message.
 */
public class RedPacketBean implements Serializable {
    private String id;
    /**
     * Kept as an int that reads 0 until set. A reader cannot tell that apart from a packet with
     * none left.
     */
    private int remainAmount;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
