/*
 * Product card carried inside a chat message, Serializable so it travels with ChatBean. Every
 * field is a String, including price and the bid count, so values are shown as given and any
 * arithmetic needs parsing first. numer reads "0" rather than null when it is not set, while the
 * other fields stay null.
 */
package com.net.jiubao.merchants.msg.bean;

import java.io.Serializable;

/**
 * 聊天中的商品
 */
public class ChatShopBean implements Serializable {

    String shopUid; // 商品id
    String title; // 商品名称
    String cover; // 商品图片
    String price; // 价格
    String desc; // 副标题
    String type; // 自定义消息类型
    /**
     * Compared as text, so the auction code is the string "4", not a number.
     */
    String good_type; // 商品类型，4：拍卖
    String numer = "0"; // 出价次数

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public String getNumer() {
        return numer;
    }

    public void setNumer(String numer) {
        this.numer = numer;
    }
}
