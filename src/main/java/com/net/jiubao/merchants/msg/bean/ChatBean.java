/*
 * Local chat message model used as an item in a multi-type list: getItemType returns the
 * ChatItemEnum's value, so the list picks the row layout from type. The fields cover text, an
 * image or video cover, a video path and a product card. It is Serializable, so the ChatShopBean
 * inside must stay serializable too.
 */
package com.net.jiubao.merchants.msg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;

import java.io.Serializable;

/**
 * 聊天消息实体类（本地展示用）
 */
public class ChatBean implements MultiItemEntity, Serializable {

    String id; // 本地消息id，用于替换发送中的消息
    String uid; // 发送者账号
    ChatItemEnum type; // 消息类型
    String content; // 文本内容
    String userHeader; // 头像
    String imgUrl; // 图片地址，视频为封面
    String path; // 视频地址
    ChatShopBean shopBean; // 商品
    int fileType; // 1：上传中 2：已发送
    long date; // 消息时间

    @Override
    public int getItemType() {
        // type must be set before the list asks for the item type; a null type makes this call
        // throw.
        return type.value();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public ChatItemEnum getType() {
        return type;
    }

    public void setType(ChatItemEnum type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ChatShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ChatShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
