/*
 * Plain data holder for a customer-service account (its accid, avatar link and nickname), on top
 * of whatever BaseLitePalBean adds.
 */
package com.net.jiubao.merchants.base.bean;

/**
 * 官方客服: the customer-service NIM account, stored locally.
 */
public class CustserBean extends BaseLitePalBean {

    private String accid;
    private String photo_url;
    private String nickname;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
