/*
 * A two-int holder for a chat user's extension data. Both fields read 0 when they are not set.
 */
package com.net.jiubao.merchants.msg.bean;

/**
 * 云信用户扩展信息
 */
public class ChatExBean {

    int type; // 用户类型，3：客服
    int vipLevel; // 会员等级

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
