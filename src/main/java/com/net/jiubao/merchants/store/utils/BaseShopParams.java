/*
 * Holds the listing fields shared by every release request type; each listing kind's subclass adds
 * its own fields. ReleaseParamsUtils.setBaseParams fills these shared fields before the subclass
 * fields are set. Gson turns the whole object into the request body, so field names are the JSON
 * keys and renaming one changes what is sent. Because the class is Serializable, the picture and
 * property lists must hold serializable items for Java serialization to succeed.
 */
package com.net.jiubao.merchants.store.utils;

import com.net.jiubao.merchants.base.bean.BaseBean;
import com.net.jiubao.merchants.store.bean.FivePictureBean;
import com.net.jiubao.merchants.store.bean.ShopPropertyBean;

import java.io.Serializable;
import java.util.List;

/**
 * setBaseParams takes the shop and seller ids from UserUtils rather than from the edited listing.
 */
public class BaseShopParams extends BaseBean implements Serializable {

    /**
     * 数据来源平台，如 Android
     */
    private String dataType;

    /**
     * 主图片id
     */
    private String mainPictureId;

    /**
     * 店铺id
     */
    private String shopUid;

    /**
     * 用户id
     */
    private String sellerId;

    /**
     * 分类id
     */
    private String wareTypeId;

    /**
     * 商品描述
     */
    private String wareDescribe;

    /**
     * 商品标题
     */
    private String wareTitle;

    /**
     * 商品图片组
     */
    private List<FivePictureBean> fivePicture;

    /**
     * 视频id
     */
    private String videoUrl;

    private String videoPic;

    /**
     * 库存
     */
    private String stock;

    /**
     * 备注
     */
    private String remark;

    /**
     * 属性
     */
    private List<ShopPropertyBean> property;
    /**
     * 商品id
     */
    private String uid;

    /**
     * 是否可以转售 1,是,0,否
     */
    private int resale = 1;

    /**
     * Starts at 1, but setBaseParams always overwrites it with the listing's value.
     */
    public int getResale() {
        return resale;
    }

    public void setResale(int resale) {
        this.resale = resale;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMainPictureId() {
        return mainPictureId;
    }

    public void setMainPictureId(String mainPictureId) {
        this.mainPictureId = mainPictureId;
    }

    public String getShopUid() {
        return shopUid;
    }

    public void setShopUid(String shopUid) {
        this.shopUid = shopUid;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getWareTypeId() {
        return wareTypeId;
    }

    public void setWareTypeId(String wareTypeId) {
        this.wareTypeId = wareTypeId;
    }

    public String getWareTitle() {
        return wareTitle;
    }

    public void setWareTitle(String wareTitle) {
        this.wareTitle = wareTitle;
    }

    public List<FivePictureBean> getFivePicture() {
        return fivePicture;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to its beans are seen here
     * too.
     */
    public void setFivePicture(List<FivePictureBean> fivePicture) {
        this.fivePicture = fivePicture;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public List<ShopPropertyBean> getProperty() {
        return property;
    }

    public void setProperty(List<ShopPropertyBean> property) {
        this.property = property;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * setBaseParams fixes this to "Android" for every request.
     */
    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getWareDescribe() {
        return wareDescribe;
    }

    /**
     * setBaseParams fills this with the Base64 of the picture list's JSON, not with free text.
     */
    public void setWareDescribe(String wareDescribe) {
        this.wareDescribe = wareDescribe;
    }
}
