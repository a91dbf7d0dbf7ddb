/*
 * Holds a store's profile as one serializable object: company and certification data, deposit,
 * rating, names, avatar, follower count, assets, withdrawable balance and staff roles. Every field
 * is private and is reached only through a plain getter and setter with no checks or conversions,
 * so whatever a caller or JSON reader puts in comes back unchanged. Money amounts and the rating
 * are kept as strings, while states, levels and counts are ints that read 0 when never set.
 */
package com.net.jiubao.merchants.store.bean;

import com.google.gson.annotations.SerializedName;
import com.net.jiubao.merchants.base.bean.AddressBean;
import com.net.jiubao.merchants.base.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：店铺信息
 */
public class StoreBean extends BaseBean implements Serializable {
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 营业执照地址
     */
    private String businessUrl;
    /**
     * 店铺等级
     */
    private int shopGear;
    /**
     * 企业认证状态,0 未认证 2 已通过 3 认证失败
     */
    private int companyState;
    /**
     * 缴纳保证金
     */
    private String paymoney;
    /**
     * 个人认证状态
     */
    private int personState;
    /**
     * 地址对象
     */
    private AddressBean shipAddress;
    /**
     * 关注数
     */
    private int collectCount;
    //店铺头像链接
    private String photoUrl;
    //资产
    private String totalAssets;
    //等级名称
    private String gearName;
    //店铺的信誉评价
    private String shopScore = "0";
    //店铺名称
    @SerializedName(value = "shopname", alternate = "shopName")
    private String shopname = "";
    //店铺等级级别
    private int gearLevel;

    //店铺档案
    private String aboutStore;
    //可提现金额
    private String cancash_for_wareprofit;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public int getShopGear() {
        return shopGear;
    }

    public void setShopGear(int shopGear) {
        this.shopGear = shopGear;
    }

    /**
     * Returns the raw code. Only 0, 2 and 3 are described for it, and an int that was never set
     * also reads 0, so an unset state cannot be told apart from not certified.
     */
    public int getCompanyState() {
        return companyState;
    }

    public void setCompanyState(int companyState) {
        this.companyState = companyState;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public int getPersonState() {
        return personState;
    }

    public void setPersonState(int personState) {
        this.personState = personState;
    }

    public AddressBean getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(AddressBean shipAddress) {
        this.shipAddress = shipAddress;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getGearName() {
        return gearName;
    }

    public void setGearName(String gearName) {
        this.gearName = gearName;
    }

    /**
     * Starts as "0" instead of null, so a new instance gives a usable score string before any
     * setter runs; passing null to the setter still makes this return null.
     */
    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    /**
     * With Gson the value is read from either a "shopname" or a "shopName" key and is written back
     * under "shopname". It starts as an empty string rather than null.
     */
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public int getGearLevel() {
        return gearLevel;
    }

    public void setGearLevel(int gearLevel) {
        this.gearLevel = gearLevel;
    }

    public String getAboutStore() {
        return aboutStore;
    }

    public void setAboutStore(String aboutStore) {
        this.aboutStore = aboutStore;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public String getCancash_for_wareprofit() {
        return cancash_for_wareprofit;
    }

    public void setCancash_for_wareprofit(String cancash_for_wareprofit) {
        this.cancash_for_wareprofit = cancash_for_wareprofit;
    }

    private List<String> rolearray;//员工权限

    /**
     * Returns the same list object that was set, not a copy, so changes made through it show up in
     * this bean; it is null until a list is set.
     */
    public List<String> getRolearray() {
        return rolearray;
    }

    public void setRolearray(List<String> rolearray) {
        this.rolearray = rolearray;
    }
}
