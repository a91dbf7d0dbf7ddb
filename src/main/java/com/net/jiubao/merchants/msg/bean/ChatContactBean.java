/*
 * Holds one chat contact for message lists: account id, nickname, avatar, last message time and
 * text, unread count, and optionally a NIM RecentContact, mobile number and user grade. Gson fills
 * contact_id and user_name from either their own key or the alternate key ("accid", "nickname"),
 * while the other fields bind by field name. getItemType returns the type field, so adapters that
 * use MultiItemEntity choose the row layout from it. The class implements Serializable, and every
 * field is reached only through plain getters and setters with no checks.
 */
package com.net.jiubao.merchants.msg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.net.jiubao.merchants.base.enumstate.UserGradeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

/**
 * 消息实体类
 */
public class ChatContactBean implements MultiItemEntity, Serializable {

    /**
     * Defaults to 0, and getItemType and getType return it until setType changes it.
     */
    int type = 0;
    /**
     * Gson takes this value from either a "contact_id" or an "accid" key in the JSON.
     */
    @SerializedName(value = "contact_id", alternate = "accid")
    String contact_id; // "账号Id",
    /**
     * Gson takes this value from either a "user_name" or a "nickname" key.
     */
    @SerializedName(value = "user_name", alternate = "nickname")
    String user_name; // "昵称",
    String user_header; // "头像",
    String last_time; // "最后会话时间",
    int un_read; // "未读数",
    String content; // "最后会话内容"
    /**
     * The SDK's own recent-contact record, kept next to the flat fields and set only through
     * setRecentContact.
     */
    RecentContact recentContact;
    String mobile;

    UserGradeEnum userGradeEnum; // 用户等级

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserGradeEnum getUserGradeEnum() {
        return userGradeEnum;
    }

    public void setUserGradeEnum(UserGradeEnum userGradeEnum) {
        this.userGradeEnum = userGradeEnum;
    }

    /**
     * Returns the same unread count as isUn_read.
     */
    public int getUn_read() {
        return un_read;
    }

    /**
     * Multi-type adapters call this to pick the row's view type, so it must agree with the layouts
     * those adapters register.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_header() {
        return user_header;
    }

    public void setUser_header(String user_header) {
        this.user_header = user_header;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    /**
     * Returns the count as an int; it is the same value as getUn_read.
     */
    public int isUn_read() {
        return un_read;
    }

    public void setUn_read(int un_read) {
        this.un_read = un_read;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
