/*
 * Holds a single int code that starts at -1 until set, keeping unset apart from 0.
 */
package com.net.jiubao.merchants.order.bean;

public class SendGoodsTypeBean {
    private int sendGoodType = -1;

    public int getSendGoodType() {
        return sendGoodType;
    }

    public void setSendGoodType(int sendGoodType) {
        this.sendGoodType = sendGoodType;
    }
}
