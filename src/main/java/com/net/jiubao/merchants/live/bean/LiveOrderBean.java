/*
 * Plain holder for one pre-order: where the screenshot is, which viewer it is for, the price, and
 * the selected attributes.
 */
package com.net.jiubao.merchants.live.bean;

import java.util.List;

/**
 * A live order made from a screenshot of a viewer's message: the screenshot file, the viewer, the
 * price and the chosen attributes (POST /livenet/liveorder/preorder).
 */
public class LiveOrderBean {
    private String screenshotUrl;
    /**
     * The viewer's uid identifies the customer, and customerName holds the name that goes with it.
     */
    private String customerUid;
    private String customerName;
    /**
     * The price is held as a String, so any number formatting is left to whoever fills or reads
     * it.
     */
    private String price;
    /**
     * Each chosen attribute is a LiveOrderWhereParamBean. The list stays null until set.
     */
    private List<LiveOrderWhereParamBean> attrData;

    public String getScreenshotUrl() {
        return screenshotUrl;
    }

    public void setScreenshotUrl(String screenshotUrl) {
        this.screenshotUrl = screenshotUrl;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<LiveOrderWhereParamBean> getAttrData() {
        return attrData;
    }

    public void setAttrData(List<LiveOrderWhereParamBean> attrData) {
        this.attrData = attrData;
    }
}
