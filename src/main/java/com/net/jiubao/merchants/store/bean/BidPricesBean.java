package com.net.jiubao.merchants.store.bean;

/**
 * One bid of an auction: the bidder, when, how much, and its status (0 outbid, 1 leading, 2 deal).
 */
public class BidPricesBean {
    private String userPhotoUrl;
    private String userName;
    private String bidTime;
    private String bidPrice;
    private int bidStatus;

    public String getUserPhotoUrl() {
        return userPhotoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getBidTime() {
        return bidTime;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public int getBidStatus() {
        return bidStatus;
    }
}
