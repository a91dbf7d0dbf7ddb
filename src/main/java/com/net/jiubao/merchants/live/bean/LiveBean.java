/*
 * Serializable record of one live broadcast session: scheduling and state flags, play and push
 * URLs, charge and password settings, vest display fields, counters, and nested ChatRoomBean and
 * RedPacketBean objects. Each accessor stores or returns its field unchanged; no method derives
 * one field from another or keeps duplicated data, such as roomid against roomBean, in step. Flags
 * and several counters are ints defaulting to 0, while times, costs and other counts are Strings
 * that callers parse.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes roomBean and redPacketBean when they are non-null,
 * so those nested types must be serializable for writing to succeed; ChatRoomBean is.
 */
public class LiveBean implements Serializable {
    private String shopuid;
    private String id;/*舞台信息*/
    private String uid;/*客户ID*/
    /**
     * Explicitly 0, the same as the int default, so an unset play type and an explicit 0 cannot be
     * told apart.
     */
    private int seedingtype = 0;/*播放类型*/
    private String anchoruid;/*主播id*/
    private String roomuid;/*房间id*/
    /**
     * Start and end times, including the scheduled pair below, are Strings passed through
     * unchanged; the class does no parsing or ordering check, so an end before a start is stored
     * as given.
     */
    private String seedingstarttime;/*开始时间*/
    private String seedingendtime;/*结束时间*/
    private String yseedingstarttime;/*预约开始时间*/
    private String yseedingendtime;/*预约结束时间*/
    private String seedingtitle;/*播放主题*/
    /**
     * ifhead, ifhot, follow and ifpw are int flags defaulting to 0; no range is applied, so any
     * int the source sends is kept.
     */
    private int ifhead;/*是否领头*/
    private int headno;/*领头号码*/
    private int ifhot;/*是否推荐*/
    private int hotno;/*推荐号码*/
    private int follow;/*是否开启关注主播提醒*/
    /**
     * A bare int with no named constants here, so the meaning of each value is set only by the
     * code that writes and reads it.
     */
    private int seedingstate;/*播放状态*/
    /**
     * heatValue, liveplaytimes, timesTotal, watchNumber and chargecost hold numeric-looking data
     * as Strings, so any arithmetic needs a parse by the caller, who must handle null and
     * malformed text.
     */
    private String heatValue;/*热度*/
    /**
     * hlsPlayUrl, rtmpPlayUrl and livePlayBack are separate URL strings; no accessor falls back
     * from one to another, so a caller choosing a stream must check each for null.
     */
    private String hlsPlayUrl;/*流播放地址*/
    private String rtmpPlayUrl;/*点播地址*/
    private String snapshotUrl;
    private String entertime;
    /**
     * chargestate defaults to 0 while chargetime and chargecost default to null, so an unset
     * charge setup has state 0 and no time or cost.
     */
    private int chargestate;
    private String chargetime;
    private String chargecost;/*钻石价格*/
    /**
     * Paired in meaning with lookpassword below, but the bean does not tie them together, so a
     * non-zero flag with a null password, or the reverse, is stored as is.
     */
    private int ifpw;/*密码*/
    private String lookpassword;
    private String reserve1;
    private String reserve2;
    private int equipmenttype;
    private String useragent;
    /**
     * streamkey and rtmpadress are kept apart; the bean never joins them into one push address.
     */
    private String streamkey;
    private String ware;/*广播编号*/
    private String rtmpadress;/*广播地址*/
    private String url1;
    private String url2;
    private String seedinglivetype;
    private String shopname;
    /**
     * roomid, seedroomname and roomNum echo roomid, seedRoomName and roomNum in ChatRoomBean but
     * are stored separately here; updating roomBean does not change these copies, and the reverse
     * holds too.
     */
    private String roomid;
    private String seedroomname;
    private String customerServiceAccid;
    private String customerServiceToken;

    /**
     * Separate from roomBean's liveIntro, liveTitle and shareContent, so the two copies may hold
     * different text.
     */
    private String liveIntro;/*商品简介*/
    /**
     * The vest_ fields use underscore names, unlike AnchorBean's camel-case vestName and its
     * siblings; nothing here copies between the two classes, so each value has to be moved
     * explicitly.
     */
    private String vest_name;
    private String vest_headimg;
    private String vest_province;
    private String vest_city;
    private String vest_desc;
    private String archivepath;
    private String timesTotal;
    private String watchNumber;
    private String photoUrl;


    /**
     * Null until set; callers that read nested fields through getRedPacketBean or getRoomBean must
     * check for null first.
     */
    private RedPacketBean redPacketBean;
    private ChatRoomBean roomBean;
    private String roomNum;
    private String livePlayBack;/*直播结束回放链接*/
    private String liveplaytimes;/*累计播放次数*/
    /**
     * Unlike liveplaytimes, these three counters are ints, so they read 0 instead of null when
     * never set.
     */
    private int liveplaywatch;/*即时播放次数*/
    private int livewatchnum;/*即时观看人数*/
    private int giftnum;/*直播礼物数量*/
    private String liveTitle;
    /**
     * Starts as an empty string, so getShareContent returns "" rather than null on a fresh
     * instance unless setShareContent(null) is called; every other String field starts as null.
     */
    private String shareContent = "";

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getArchivepath() {
        return archivepath;
    }

    public void setArchivepath(String archivepath) {
        this.archivepath = archivepath;
    }

    public String getTimesTotal() {
        return timesTotal;
    }

    public void setTimesTotal(String timesTotal) {
        this.timesTotal = timesTotal;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public RedPacketBean getRedPacketBean() {
        return redPacketBean;
    }

    public void setRedPacketBean(RedPacketBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }

    /**
     * Returns the held ChatRoomBean itself, not a copy, so changes made through it show in this
     * LiveBean too.
     */
    public ChatRoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(ChatRoomBean roomBean) {
        this.roomBean = roomBean;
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

    public int getSeedingtype() {
        return seedingtype;
    }

    public void setSeedingtype(int seedingtype) {
        this.seedingtype = seedingtype;
    }

    public String getAnchoruid() {
        return anchoruid;
    }

    public void setAnchoruid(String anchoruid) {
        this.anchoruid = anchoruid;
    }

    public String getRoomuid() {
        return roomuid;
    }

    public void setRoomuid(String roomuid) {
        this.roomuid = roomuid;
    }

    public String getSeedingstarttime() {
        return seedingstarttime;
    }

    public void setSeedingstarttime(String seedingstarttime) {
        this.seedingstarttime = seedingstarttime;
    }

    public String getSeedingendtime() {
        return seedingendtime;
    }

    public void setSeedingendtime(String seedingendtime) {
        this.seedingendtime = seedingendtime;
    }

    public String getYseedingstarttime() {
        return yseedingstarttime;
    }

    public void setYseedingstarttime(String yseedingstarttime) {
        this.yseedingstarttime = yseedingstarttime;
    }

    public String getYseedingendtime() {
        return yseedingendtime;
    }

    public void setYseedingendtime(String yseedingendtime) {
        this.yseedingendtime = yseedingendtime;
    }

    public String getSeedingtitle() {
        return seedingtitle;
    }

    public void setSeedingtitle(String seedingtitle) {
        this.seedingtitle = seedingtitle;
    }

    public int getIfhead() {
        return ifhead;
    }

    public void setIfhead(int ifhead) {
        this.ifhead = ifhead;
    }

    public int getHeadno() {
        return headno;
    }

    public void setHeadno(int headno) {
        this.headno = headno;
    }

    public int getIfhot() {
        return ifhot;
    }

    public void setIfhot(int ifhot) {
        this.ifhot = ifhot;
    }

    public int getHotno() {
        return hotno;
    }

    public void setHotno(int hotno) {
        this.hotno = hotno;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getSeedingstate() {
        return seedingstate;
    }

    public void setSeedingstate(int seedingstate) {
        this.seedingstate = seedingstate;
    }

    public String getHlsPlayUrl() {
        return hlsPlayUrl;
    }

    public void setHlsPlayUrl(String hlsPlayUrl) {
        this.hlsPlayUrl = hlsPlayUrl;
    }

    public String getRtmpPlayUrl() {
        return rtmpPlayUrl;
    }

    public void setRtmpPlayUrl(String rtmpPlayUrl) {
        this.rtmpPlayUrl = rtmpPlayUrl;
    }

    public String getEntertime() {
        return entertime;
    }

    public void setEntertime(String entertime) {
        this.entertime = entertime;
    }

    public int getChargestate() {
        return chargestate;
    }

    public void setChargestate(int chargestate) {
        this.chargestate = chargestate;
    }

    public String getChargetime() {
        return chargetime;
    }

    public void setChargetime(String chargetime) {
        this.chargetime = chargetime;
    }

    public String getChargecost() {
        return chargecost;
    }

    public void setChargecost(String chargecost) {
        this.chargecost = chargecost;
    }

    public int getIfpw() {
        return ifpw;
    }

    public void setIfpw(int ifpw) {
        this.ifpw = ifpw;
    }

    public String getLookpassword() {
        return lookpassword;
    }

    public void setLookpassword(String lookpassword) {
        this.lookpassword = lookpassword;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public int getEquipmenttype() {
        return equipmenttype;
    }

    public void setEquipmenttype(int equipmenttype) {
        this.equipmenttype = equipmenttype;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }

    public String getStreamkey() {
        return streamkey;
    }

    public void setStreamkey(String streamkey) {
        this.streamkey = streamkey;
    }

    public String getWare() {
        return ware;
    }

    public void setWare(String ware) {
        this.ware = ware;
    }

    public String getRtmpadress() {
        return rtmpadress;
    }

    public void setRtmpadress(String rtmpadress) {
        this.rtmpadress = rtmpadress;
    }

    public String getUrl1() {
        return url1;
    }

    public void setUrl1(String url1) {
        this.url1 = url1;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getSeedinglivetype() {
        return seedinglivetype;
    }

    public void setSeedinglivetype(String seedinglivetype) {
        this.seedinglivetype = seedinglivetype;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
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

    public String getLivePlayBack() {
        return livePlayBack;
    }

    public void setLivePlayBack(String livePlayBack) {
        this.livePlayBack = livePlayBack;
    }



    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

    public String getLiveplaytimes() {
        return liveplaytimes;
    }

    public void setLiveplaytimes(String liveplaytimes) {
        this.liveplaytimes = liveplaytimes;
    }

    public int getLiveplaywatch() {
        return liveplaywatch;
    }

    public void setLiveplaywatch(int liveplaywatch) {
        this.liveplaywatch = liveplaywatch;
    }

    public int getLivewatchnum() {
        return livewatchnum;
    }

    public void setLivewatchnum(int livewatchnum) {
        this.livewatchnum = livewatchnum;
    }

    public int getGiftnum() {
        return giftnum;
    }

    public void setGiftnum(int giftnum) {
        this.giftnum = giftnum;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getSeedroomname() {
        return seedroomname;
    }

    public void setSeedroomname(String seedroomname) {
        this.seedroomname = seedroomname;
    }

    public String getHeatValue() {
        return heatValue;
    }

    public void setHeatValue(String heatValue) {
        this.heatValue = heatValue;
    }

    public String getCustomerServiceAccid() {
        return customerServiceAccid;
    }

    public void setCustomerServiceAccid(String customerServiceAccid) {
        this.customerServiceAccid = customerServiceAccid;
    }

    public String getCustomerServiceToken() {
        return customerServiceToken;
    }

    public void setCustomerServiceToken(String customerServiceToken) {
        this.customerServiceToken = customerServiceToken;
    }

    public String getLiveIntro() {
        return liveIntro;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

     /**
      * Declared among the accessors rather than with the other fields; its place in the class body
      * has no effect on how methods read it, and it is separate from roomBean's advertContent.
      */
     private String advert_content;/*直播公告*/

    public String getAdvert_content() {
        return advert_content;
    }

    public void setAdvert_content(String advert_content) {
        this.advert_content = advert_content;
    }
    public String getVest_name() {
        return vest_name;
    }

    public void setVest_name(String vest_name) {
        this.vest_name = vest_name;
    }

    public String getVest_headimg() {
        return vest_headimg;
    }

    public void setVest_headimg(String vest_headimg) {
        this.vest_headimg = vest_headimg;
    }

    public String getVest_province() {
        return vest_province;
    }

    public void setVest_province(String vest_province) {
        this.vest_province = vest_province;
    }

    public String getVest_city() {
        return vest_city;
    }

    public void setVest_city(String vest_city) {
        this.vest_city = vest_city;
    }

    public String getVest_desc() {
        return vest_desc;
    }

    public void setVest_desc(String vest_desc) {
        this.vest_desc = vest_desc;
    }

    /**
     * Reads liveNotice, which is declared just below; Java lets a method use a field declared
     * later in the class.
     */
    public String getLiveNotice() {
        return liveNotice;
    }

    public void setLiveNotice(String liveNotice) {
        this.liveNotice = liveNotice;
    }

    private String liveNotice;/*公告：直播界面宣传*/

    public int getLiveOrderCount() {
        return liveOrderCount;
    }

    public void setLiveOrderCount(int liveOrderCount) {
        this.liveOrderCount = liveOrderCount;
    }

    /**
     * Int order count defaulting to 0, so a missing value and zero orders read the same.
     */
    private int liveOrderCount;/*直播间购买订单数量*/
}
