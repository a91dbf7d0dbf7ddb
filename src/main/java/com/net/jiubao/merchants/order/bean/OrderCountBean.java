/*
 * Holds four int order counters with paired getters and setters; under Gson's default naming each
 * reads the key equal to its field name.
 */
package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;

public class OrderCountBean implements Serializable {
    /**
     * Counts are ints, so a missing or null key leaves 0, indistinguishable from a real zero
     * count.
     */
    private int orderForDeliver;

    public int getOrderForDeliver() {
        return orderForDeliver;
    }

    public void setOrderForDeliver(int orderForDeliver) {
        this.orderForDeliver = orderForDeliver;
    }

    public int getOrderForPay() {
        return orderForPay;
    }

    public void setOrderForPay(int orderForPay) {
        this.orderForPay = orderForPay;
    }

    public int getOrderForReceived() {
        return orderForReceived;
    }

    public void setOrderForReceived(int orderForReceived) {
        this.orderForReceived = orderForReceived;
    }

    public int getOrderForAlreadyCompleted() {
        return orderForAlreadyCompleted;
    }

    public void setOrderForAlreadyCompleted(int orderForAlreadyCompleted) {
        this.orderForAlreadyCompleted = orderForAlreadyCompleted;
    }

    private int orderForPay;
    private int orderForReceived;
    private int orderForAlreadyCompleted;

}
