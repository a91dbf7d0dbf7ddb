/*
 * Mutable, serializable bag of share parameters that callers fill with setters and hand to the
 * share helpers. It carries a plain title, description, image and link, plus a separate WeChat
 * mini-program title, path and image. An image-type and a tag enum say how to read imageUrl and
 * what is being shared. Being Serializable lets it travel through intents and Handler messages.
 */
package com.net.jiubao.merchants.share.bean;

import com.net.jiubao.merchants.base.enumstate.ShareEnum;

import java.io.Serializable;

public class ShareBean implements Serializable {
    /**
     * Defaults to NET, so imageUrl is read as a remote address unless a caller switches it;
     * shareWxFc sets LOCAL together with a file path.
     */
    private ShareEnum.ImgType imgType = ShareEnum.ImgType.NET;
    private ShareEnum.Tag tag;

    private String id;
    private String title;

    private String desc;
    private String imageUrl;
    private String url;

    /**
     * These three fields only matter when wxApplets is true; the live share dialog fills all of
     * them and also copies the mini-program path into url.
     */
    private String wxAppletsTitle;
    private String wxAppletsUrl;
    private String wxAppletsImageUrl;

    /**
     * False by default, so a bean is treated as an ordinary share until setWxApplets(true) is
     * called.
     */
    private boolean wxApplets = false;


    public String getWxAppletsTitle() {
        return wxAppletsTitle;
    }

    public void setWxAppletsTitle(String wxAppletsTitle) {
        this.wxAppletsTitle = wxAppletsTitle;
    }

    public String getWxAppletsUrl() {
        return wxAppletsUrl;
    }

    public void setWxAppletsUrl(String wxAppletsUrl) {
        this.wxAppletsUrl = wxAppletsUrl;
    }

    public String getWxAppletsImageUrl() {
        return wxAppletsImageUrl;
    }

    public void setWxAppletsImageUrl(String wxAppletsImageUrl) {
        this.wxAppletsImageUrl = wxAppletsImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShareEnum.ImgType getImgType() {
        return imgType;
    }

    public void setImgType(ShareEnum.ImgType imgType) {
        this.imgType = imgType;
    }

    public ShareEnum.Tag getTag() {
        return tag;
    }

    public void setTag(ShareEnum.Tag tag) {
        this.tag = tag;
    }

    public boolean isWxApplets() {
        return wxApplets;
    }

    public void setWxApplets(boolean wxApplets) {
        this.wxApplets = wxApplets;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
