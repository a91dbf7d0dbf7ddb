/*
 * Holds one goods record as plain mutable fields with getters and setters. The fields carry Gson
 * @SerializedName annotations, several of which accept both a camel-case and a lower-case or
 * underscore spelling of a JSON key. Most accessors store and return the field unchanged.
 * getUnitPrice and getCommissionRate fall back to "0" when their field is null or empty, and
 * getBargain parses those numeric strings into a boolean. Prices are kept as Strings, so any
 * caller needing arithmetic must parse them the way getBargain does. The no-argument constructor
 * fixes the starting values of the upload flags, local, commissionRate and resale.
 */
package com.net.jiubao.merchants.store.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;
import com.net.jiubao.merchants.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization also writes every object it references (shopInfo,
 * the picture and property lists and their elements). Each of those must itself be Serializable,
 * or writing throws NotSerializableException.
 */
public class ShopBean extends BaseBean implements Serializable {
    private String actAuctionId;
    private int actBidNum;
    private int actCurrentStatus;
    private String actCurrentStatusTime;
    private String actDepositPrice;
    /**
     * actStartTime and actEndTime are longs, while auctionStartTime, auctionEndTime, startTime and
     * endTime are Strings. Code that compares values across the two groups must convert one side
     * itself.
     */
    private long actEndTime;
    private String actFixedPrice;
    private String actOrderUid;
    private String actRaisePriceRange;
    private String actStartPrice;
    private long actStartTime;
    private String actTopPrice;
    private int activityType;
    private String auctionDuration;
    private String auctionEndTime;
    private String auctionStartTime;
    private int auditState;
    private int bargainType;
    private String canCutPrice;
    private int commodityAttention;
    private int cutNum;
    private int cut_state;
    /**
     * On input Gson fills this field from either "dataType" or "datatype". On output it always
     * writes the first name given in value.
     */
    @SerializedName(value = "dataType", alternate = {"datatype"})
    private String dataType;
    private String depositPrice;
    private String endTime;
    private long entertime;
    /**
     * The JSON key "fivePicture" fills fivePictureBeanList. Without this mapping Gson would only
     * match a key spelled like the field name, and the list would stay null.
     */
    @SerializedName("fivePicture")
    private List<FivePictureBean> fivePictureBeanList;
    private String fixedPrice;
    private String freight;
    @SerializedName(value = "freightSet", alternate = {"freightset"})
    private String freightSet;
    private int ifrecommend;
    private int ifspecial;
    private String isBuy;
    private int isHome;
    private int isShare;
    private int isvideo;
    private String livestate;
    @SerializedName(value = "mainPictureId", alternate = {"mainpictureid"})
    private String mainPictureId;
    /**
     * Unlike most neighbours, the primary name here is the lower-case "mainpictureurl", so that is
     * the key written on output, while "mainPictureUrl" is still accepted on input.
     */
    @SerializedName(value = "mainpictureurl", alternate = {"mainPictureUrl"})
    private String mainpictureurl;
    /**
     * Output key is the lower-case "marketprice", with "marketPrice" accepted on input. The "0"
     * initializer gives getBargain a parseable value when no key is present. getMarketPrice has no
     * empty fallback, so a null or empty value set later reaches getBargain unchanged.
     */
    @SerializedName(value = "marketprice", alternate = {"marketPrice"})
    private String marketPrice = "0";
    private String newPrice;
    private int num;
    private String parentName;
    @SerializedName(value = "payState", alternate = {"paystate"})
    private int payState;
    private int polish;
    /**
     * property (a String) and propertyBeans (a list) are separate fields. Nothing in this class
     * keeps one in step with the other.
     */
    private String property;
    private List<ShopPropertyBean> propertyBeans;
    private long publishtime;
    private String raisePriceRange;
    private String reason;
    private String remark;
    private int salesvolume;
    private String seckillPrice;
    private int seckillState;
    private String sellerid;
    private int sendOutCnt;
    private int share_count;
    /**
     * Nested StoreBean object held by reference, so setShopInfo shares the caller's instance
     * rather than copying it.
     */
    private StoreBean shopInfo;
    private String shopUid;
    private String startPrice;
    private String startTime;
    private int stock;
    private int timeType;
    private String type_pic;
    private String typename;
    private String uid;
    /**
     * May be null or empty after deserialization; getUnitPrice turns both cases into "0".
     */
    @SerializedName(value = "unitPrice", alternate = {"unitprice"})
    private String unitPrice;
    /**
     * videoPic and videoUrl accept underscore spellings ("video_pic", "video_url") as well as
     * camel case, but they are always written back in camel case.
     */
    @SerializedName(value = "videoPic", alternate = {"video_pic"})
    private String videoPic;
    @SerializedName(value = "videoUrl", alternate = {"video_url"})
    private String videoUrl;
    @SerializedName(value = "wareDescribe", alternate = {"waredescribe"})
    private String wareDescribe;
    @SerializedName(value = "wareTitle", alternate = {"waretitle"})
    private String wareTitle;
    private int wareType;
    /**
     * wareTypeId is a String identifier, while wareType is a separate int field with no
     * annotation. Setting one never changes the other.
     */
    @SerializedName(value = "wareTypeId", alternate = {"waretypeid"})
    private String wareTypeId;
    private List<String> warephotoArrayList;
    private int warestate;
    /**
     * These two flags have no JSON annotation and are not transient, so they are part of this
     * object's serialized state like every other field. The constructor starts them at false.
     */
    private boolean videoPicUpload;
    private boolean videoUpload;

    /**
     * Starts at 1 from the constructor rather than the int default 0. Gson uses a no-argument
     * constructor when one exists, so a deserialized object also keeps 1 when the JSON has no
     * "resale" key.
     */
    private int resale;

    /**
     * Field initializers run before this body, so commissionRate and local already hold "0" and
     * false when it starts. The body sets the same two values again, plus both upload flags and
     * resale. Whatever this leaves in place is what any key missing from the JSON ends up as.
     */
    public ShopBean() {
        this.local = false;
        this.videoPicUpload = false;
        this.videoUpload = false;
        this.commissionRate = "0";
        resale = 1;
    }

    public int getResale() {
        return resale;
    }

    public void setResale(int resale) {
        this.resale = resale;
    }

    public StoreBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(StoreBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    public String getActOrderUid() {
        return actOrderUid;
    }

    public void setActOrderUid(String actOrderUid) {
        this.actOrderUid = actOrderUid;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getActFixedPrice() {
        return this.actFixedPrice;
    }

    public void setActFixedPrice(String actFixedPrice) {
        this.actFixedPrice = actFixedPrice;
    }

    public int getIfspecial() {
        return this.ifspecial;
    }

    public void setIfspecial(int ifspecial) {
        this.ifspecial = ifspecial;
    }

    public int getCutNum() {
        return this.cutNum;
    }

    public void setCutNum(int cutNum) {
        this.cutNum = cutNum;
    }

    public String getActStartPrice() {
        return this.actStartPrice;
    }

    public void setActStartPrice(String actStartPrice) {
        this.actStartPrice = actStartPrice;
    }

    public String getActRaisePriceRange() {
        return this.actRaisePriceRange;
    }

    public void setActRaisePriceRange(String actRaisePriceRange) {
        this.actRaisePriceRange = actRaisePriceRange;
    }

    public String getActDepositPrice() {
        return this.actDepositPrice;
    }

    public void setActDepositPrice(String actDepositPrice) {
        this.actDepositPrice = actDepositPrice;
    }

    public String getActAuctionId() {
        return this.actAuctionId;
    }

    public void setActAuctionId(String actAuctionId) {
        this.actAuctionId = actAuctionId;
    }

    public int getSeckillState() {
        return this.seckillState;
    }

    public long getActStartTime() {
        return this.actStartTime;
    }

    public void setActStartTime(long actStartTime) {
        this.actStartTime = actStartTime;
    }

    public long getActEndTime() {
        return this.actEndTime;
    }

    public void setActEndTime(long actEndTime) {
        this.actEndTime = actEndTime;
    }

    public void setSeckillState(int seckillState) {
        this.seckillState = seckillState;
    }

    public int getActCurrentStatus() {
        return this.actCurrentStatus;
    }

    public void setActCurrentStatus(int actCurrentStatus) {
        this.actCurrentStatus = actCurrentStatus;
    }

    public String getActCurrentStatusTime() {
        return this.actCurrentStatusTime;
    }

    public void setActCurrentStatusTime(String actCurrentStatusTime) {
        this.actCurrentStatusTime = actCurrentStatusTime;
    }

    public String getDepositPrice() {
        return this.depositPrice;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public String getAuctionStartTime() {
        return this.auctionStartTime;
    }

    public void setAuctionStartTime(String auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    public String getAuctionEndTime() {
        return this.auctionEndTime;
    }

    public void setAuctionEndTime(String auctionEndTime) {
        this.auctionEndTime = auctionEndTime;
    }

    public String getFixedPrice() {
        return this.fixedPrice;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public String getStartPrice() {
        return this.startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public int getActBidNum() {
        return this.actBidNum;
    }

    public void setActBidNum(int actBidNum) {
        this.actBidNum = actBidNum;
    }

    public String getActTopPrice() {
        return this.actTopPrice;
    }

    public void setActTopPrice(String actTopPrice) {
        this.actTopPrice = actTopPrice;
    }

    public String getCanCutPrice() {
        return this.canCutPrice;
    }

    public void setCanCutPrice(String canCutPrice) {
        this.canCutPrice = canCutPrice;
    }

    /**
     * ObjectUtils.isEmpty treats null and "" as empty, so both become "0", e.g. unitPrice null
     * gives "0". A blank string such as " " is not empty and is returned as is. Double.parseDouble
     * trims it to "" and throws NumberFormatException, which matters when getBargain reads this
     * value.
     */
    public String getUnitPrice() {
        return ObjectUtils.isEmpty(this.unitPrice) ? "0" : this.unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes through it alter this
     * bean, and the result is null when nothing was set.
     */
    public List<ShopPropertyBean> getPropertyBeans() {
        return this.propertyBeans;
    }

    public void setPropertyBeans(List<ShopPropertyBean> propertyBeans) {
        this.propertyBeans = propertyBeans;
    }

    /**
     * Same sharing rule as getPropertyBeans: the list instance filled from "fivePicture" is handed
     * out directly.
     */
    public List<FivePictureBean> getFivePictureBeanList() {
        return this.fivePictureBeanList;
    }

    public void setFivePictureBeanList(List<FivePictureBean> fivePictureBeanList) {
        this.fivePictureBeanList = fivePictureBeanList;
    }

    public boolean isVideoPicUpload() {
        return this.videoPicUpload;
    }

    public void setVideoPicUpload(boolean videoPicUpload) {
        this.videoPicUpload = videoPicUpload;
    }

    public boolean isVideoUpload() {
        return this.videoUpload;
    }

    public void setVideoUpload(boolean videoUpload) {
        this.videoUpload = videoUpload;
    }

    public int getWareType() {
        return this.wareType;
    }

    public void setWareType(int wareType) {
        this.wareType = wareType;
    }

    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSendOutCnt() {
        return this.sendOutCnt;
    }

    public void setSendOutCnt(int sendOutCnt) {
        this.sendOutCnt = sendOutCnt;
    }

    public int getIsShare() {
        return this.isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getLivestate() {
        return this.livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public int getIsvideo() {
        return this.isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    /**
     * Returns the stored list by reference, so adding photos through the result updates this bean
     * in place.
     */
    public List<String> getWarephotoArrayList() {
        return this.warephotoArrayList;
    }

    public void setWarephotoArrayList(List<String> warephotoArrayList) {
        this.warephotoArrayList = warephotoArrayList;
    }

    public String getType_pic() {
        return this.type_pic;
    }

    public void setType_pic(String type_pic) {
        this.type_pic = type_pic;
    }

    public String getTypename() {
        return this.typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getProperty() {
        return this.property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getReason() {
        return this.reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShopUid() {
        return this.shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    /**
     * Declared here but initialised before the constructor body runs. It starts as "0" and is set
     * to "0" again by the constructor.
     */
    private String commissionRate = "0";

    /**
     * Null or empty falls back to "0"; any other text is returned untouched. For example, after
     * setCommissionRate("") this returns "0", and after setCommissionRate("5") it returns "5".
     */
    public String getCommissionRate() {
        return ObjectUtils.isEmpty(this.commissionRate) ? "0" : this.commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getAuctionDuration() {
        return this.auctionDuration;
    }

    public void setAuctionDuration(String auctionDuration) {
        this.auctionDuration = auctionDuration;
    }

    /**
     * Initialised to false here and set to false again in the constructor, so only setLocal or
     * deserialized input can make it true.
     */
    private boolean local = false;

    public boolean isLocal() {
        return this.local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public int getTimeType() {
        return this.timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getNewPrice() {
        return this.newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getFreight() {
        return this.freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMainpictureurl() {
        return this.mainpictureurl;
    }

    public void setMainpictureurl(String mainpictureurl) {
        this.mainpictureurl = mainpictureurl;
    }

    public int getIsHome() {
        return this.isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public String getFreightSet() {
        return this.freightSet;
    }

    public void setFreightSet(String freightSet) {
        this.freightSet = freightSet;
    }

    /**
     * Returns the raw field with no fallback, so the result can be null or "" if those were set or
     * deserialized. Contrast getUnitPrice, which substitutes "0".
     */
    public String getMarketPrice() {
        return this.marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getCut_state() {
        return this.cut_state;
    }

    public void setCut_state(int cut_state) {
        this.cut_state = cut_state;
    }

    public int getCommodityAttention() {
        return this.commodityAttention;
    }

    public void setCommodityAttention(int commodityAttention) {
        this.commodityAttention = commodityAttention;
    }

    public int getAuditState() {
        return this.auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public long getEntertime() {
        return this.entertime;
    }

    public void setEntertime(long entertime) {
        this.entertime = entertime;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDataType() {
        return this.dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStock() {
        return this.stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getMainPictureId() {
        return this.mainPictureId;
    }

    public void setMainPictureId(String mainPictureId) {
        this.mainPictureId = mainPictureId;
    }

    public int getPayState() {
        return this.payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getWareDescribe() {
        return this.wareDescribe;
    }

    public void setWareDescribe(String wareDescribe) {
        this.wareDescribe = wareDescribe;
    }

    public String getIsBuy() {
        return this.isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getRaisePriceRange() {
        return this.raisePriceRange;
    }

    public void setRaisePriceRange(String raisePriceRange) {
        this.raisePriceRange = raisePriceRange;
    }

    public String getWareTypeId() {
        return this.wareTypeId;
    }

    public void setWareTypeId(String wareTypeId) {
        this.wareTypeId = wareTypeId;
    }

    public String getWareTitle() {
        return this.wareTitle;
    }

    public void setWareTitle(String wareTitle) {
        this.wareTitle = wareTitle;
    }

    public int getShare_count() {
        return this.share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public String getSellerid() {
        return this.sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public long getPublishtime() {
        return this.publishtime;
    }

    public void setPublishtime(long publishtime) {
        this.publishtime = publishtime;
    }

    public String getSeckillPrice() {
        return this.seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getWarestate() {
        return this.warestate;
    }

    public void setWarestate(int warestate) {
        this.warestate = warestate;
    }

    public int getIfrecommend() {
        return this.ifrecommend;
    }

    public void setIfrecommend(int ifrecommend) {
        this.ifrecommend = ifrecommend;
    }

    public int getSalesvolume() {
        return this.salesvolume;
    }

    public void setSalesvolume(int salesvolume) {
        this.salesvolume = salesvolume;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPolish() {
        return this.polish;
    }

    public void setPolish(int polish) {
        this.polish = polish;
    }

    public int getActivityType() {
        return this.activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * bargainType is a stored int and plays no part in getBargain, which works only from the
     * prices.
     */
    public int getBargainType() {
        return this.bargainType;
    }

    /**
     * True only when both prices parse to zero or less. Example: unitPrice null becomes "0",
     * giving 0.0, and marketPrice "0" gives 0.0, so the result is true. A unitPrice of "12.5"
     * makes it false at once, because && stops before marketPrice is parsed. Once the unit price
     * check passes, a null marketPrice makes Double.parseDouble throw NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    public boolean getBargain() {
        return Double.parseDouble(getUnitPrice()) <= 0.0 && Double.parseDouble(getMarketPrice()) <= 0.0;
    }

    public void setBargainType(int bargainType) {
        this.bargainType = bargainType;
    }

    public String getVideoPic() {
        return this.videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }
}
