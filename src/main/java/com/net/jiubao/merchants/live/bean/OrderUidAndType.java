/*
 * Plain data holder with only getters and setters. uid reads null and count reads 0 until they are
 * set.
 */
package com.net.jiubao.merchants.live.bean;

/**
 * Live order count of one user, from the chat room's "[$liveOrderCount-[...]$]" message.
 */
public class OrderUidAndType {
    private String uid;
    private int count;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
