/*
 * A serializable address record with region parts, street address, recipient name and phone, a
 * default flag and identifiers, all exposed through plain getters and setters. Because it is
 * Serializable, it can travel in Intent extras or Bundles between screens.
 */
package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;


/**
 * 收货/退货地址 (queryshipaddresslist, StoreBean.shipAddress). ifCheck 1 = the default address.
 */
public class AddressBean implements Serializable {
    private String province;
    private String city;
    private String county;
    private String address;
    private String consignee;
    private String consigneePhone;
    /**
     * Any value other than 1 means not the default, and an unset int reads as 0.
     */
    private int ifCheck;
    private String uId;
    private String customerUid;
    private String userAgent;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public int getIfCheck() {
        return ifCheck;
    }

    /**
     * Setting 1 marks only this object; no other address is cleared by it.
     */
    public void setIfCheck(int ifCheck) {
        this.ifCheck = ifCheck;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
