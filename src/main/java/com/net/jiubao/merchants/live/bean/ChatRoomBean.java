/*
 * Serializable description of a live chat room, with its uId mapped from JSON by Gson: room
 * identifiers, creator, creation times, push URL, audit state, online count, a token and the
 * intro, title, cover, share and promotion text. Every accessor stores or returns its field
 * unchanged, and the class never checks one field against another.
 */
package com.net.jiubao.merchants.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatRoomBean implements Serializable{

    /**
     * Gson fills this field from either a uId key or an id key in the JSON, so sources using
     * either name populate the same value; when writing, Gson emits it as uId. If both keys
     * appear, the one read last wins.
     */
    @SerializedName(value = "uId", alternate = {"id"})
    private String uId;/*id信息*/
    private String shopuid;
    private String creator;/*创建人*/
    /**
     * creatTime and createTime are separate long fields, each defaulting to 0; setting one never
     * changes the other, so code reading the creation time must use whichever one the data source
     * filled.
     */
    private long creatTime;/*创建时间*/
    private long createTime;/*创建时间*/
    private String liveUid;
    private String cloudChatid;
    private String roomid;
    private String roomName;/*房间名字*/
    private String roomNum;/*房间号码*/
    private String advertContent;/*广播内容*/
    private String broadCastUrl;/*视频推流地址*/
    private String auditStatus;/*审核状态*/
    private String seedRoomName;
    private String accidToken;
    /**
     * Held as a String rather than a number, so callers must parse it and handle null or
     * non-numeric text themselves.
     */
    private String onLineCounts;/*在线数量*/
    private String creatUserid;

    private String liveIntro;/*商品简介*/
    private String liveTitle;
    private String livePic;/*商品封面*/
    private String shareContent;/*商品分享内容*/
    private String hotkey;/*商品搜索热词*/
    private String semContent;/*商品推广描述*/
    /**
     * getuId/setuId and getUId/setUId both read and write the same uId field, so either pair can
     * be used and a value set through one shows through the other.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public String getSeedRoomName() {
        return seedRoomName;
    }

    public void setSeedRoomName(String seedRoomName) {
        this.seedRoomName = seedRoomName;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLivePic() {
        return livePic;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getHotkey() {
        return hotkey;
    }

    public void setHotkey(String hotkey) {
        this.hotkey = hotkey;
    }

    public String getAdvertContent() {
        return advertContent;
    }

    public void setAdvertContent(String advertContent) {
        this.advertContent = advertContent;
    }

    public String getSemContent() {
        return semContent;
    }

    public void setSemContent(String semContent) {
        this.semContent = semContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getCreatUserid() {
        return creatUserid;
    }

    public void setCreatUserid(String creatUserid) {
        this.creatUserid = creatUserid;
    }

    public String getCloudChatid() {
        return cloudChatid;
    }

    public void setCloudChatid(String cloudChatid) {
        this.cloudChatid = cloudChatid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getBroadCastUrl() {
        return broadCastUrl;
    }

    public void setBroadCastUrl(String broadCastUrl) {
        this.broadCastUrl = broadCastUrl;
    }

    public String getOnLineCounts() {
        return onLineCounts;
    }

    public void setOnLineCounts(String onLineCounts) {
        this.onLineCounts = onLineCounts;
    }

    public String getAccidToken() {
        return accidToken;
    }

    public void setAccidToken(String accidToken) {
        this.accidToken = accidToken;
    }

    public String getShopuid() {
        return shopuid;
    }

    public void setShopuid(String shopuid) {
        this.shopuid = shopuid;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
