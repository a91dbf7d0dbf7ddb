/*
 * Holds the details used to start a live broadcast as a plain Serializable value object, so it can
 * be placed in an Intent extra or Bundle. It carries string fields for the shop, user, anchor and
 * seed room, the title, message path, shop name, room intro and commission rules, plus an int id
 * and a nested AnchorBean. Each private field has a matching getter and setter that copy the value
 * in or out without checks. Any String field or the anchor reads null until it is set, and id
 * reads 0.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;

public class StartLiveInfoBean implements Serializable {

    private String shopid;//用户shop_id
    private String uid;//云信id
    private String creatid;//主播id
    private String seedRoomName;//虚拟种子房间ID
    private String seedClasses;//虚拟种子房间分类
    private String liveTitle;//直播标题
    private String archivepath;//消息接收地址
    private String shopname;//店铺名称
    private String shareContent;//种子房间简介
    /**
     * Kept as a String, like commission below, so any number formatting or parsing happens
     * wherever the bean is built or read.
     */
    private String commissionScope;//佣金结算规则
    private String commission;//佣金比例
    /**
     * No comment marks what this id refers to; being an int, it reads 0 until setId is called,
     * while the String fields read null.
     */
    private int id;
    /**
     * Java serialization of this bean also writes this nested object, so when it is non-null it
     * must itself be serializable.
     */
    private AnchorBean anchorBean;//配置主播

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getCommissionScope() {
        return commissionScope;
    }

    public void setCommissionScope(String commissionScope) {
        this.commissionScope = commissionScope;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public AnchorBean getAnchorBean() {
        return anchorBean;
    }

    public void setAnchorBean(AnchorBean anchorBean) {
        this.anchorBean = anchorBean;
    }

    public String getSeedClasses() {
        return seedClasses;
    }

    public void setSeedClasses(String seedClasses) {
        this.seedClasses = seedClasses;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSeedRoomName() {
        return seedRoomName;
    }

    public void setSeedRoomName(String seedRoomName) {
        this.seedRoomName = seedRoomName;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getCreatid() {
        return creatid;
    }

    public void setCreatid(String creatid) {
        this.creatid = creatid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArchivepath() {
        return archivepath;
    }

    public void setArchivepath(String archivepath) {
        this.archivepath = archivepath;
    }
}
