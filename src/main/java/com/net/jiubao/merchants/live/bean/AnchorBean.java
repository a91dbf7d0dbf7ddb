/*
 * Holds one anchor record as a Serializable bean: an id, the anchorUid, a set of vest display
 * fields, a default flag and two pairs of bookkeeping fields. Each get/set pair stores and returns
 * its value unchanged, with no validation or copying, so null strings and zero longs pass straight
 * through.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization; every field is a
 * String, boolean or long, so no field blocks it.
 */
public class AnchorBean implements Serializable {
    private String id;
    private String anchorUid;
    private String vestName;
    private String vestHeadimg;
    private String vestProvince;
    private String vestCity;
    private String vestDesc;
    /**
     * Defaults to false until set; its accessors are isIsDefault and setIsDefault rather than
     * isDefault, so code that looks the flag up by accessor name must use those names.
     */
    private boolean isDefault;
    /**
     * creadon and modifdon are longs defaulting to 0, while creaby and modifby are Strings
     * defaulting to null, so an unfilled record shows 0 on the numbers and null on the strings.
     */
    private long creadon;
    private String creaby;
    private long modifdon;
    private String modifby;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public String getVestName() {
        return vestName;
    }

    public void setVestName(String vestName) {
        this.vestName = vestName;
    }

    public String getVestHeadimg() {
        return vestHeadimg;
    }

    public void setVestHeadimg(String vestHeadimg) {
        this.vestHeadimg = vestHeadimg;
    }

    public String getVestProvince() {
        return vestProvince;
    }

    public void setVestProvince(String vestProvince) {
        this.vestProvince = vestProvince;
    }

    public String getVestCity() {
        return vestCity;
    }

    public void setVestCity(String vestCity) {
        this.vestCity = vestCity;
    }

    public String getVestDesc() {
        return vestDesc;
    }

    public void setVestDesc(String vestDesc) {
        this.vestDesc = vestDesc;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public long getCreadon() {
        return creadon;
    }

    public void setCreadon(long creadon) {
        this.creadon = creadon;
    }

    public String getCreaby() {
        return creaby;
    }

    public void setCreaby(String creaby) {
        this.creaby = creaby;
    }

    public long getModifdon() {
        return modifdon;
    }

    public void setModifdon(long modifdon) {
        this.modifdon = modifdon;
    }

    public String getModifby() {
        return modifby;
    }

    public void setModifby(String modifby) {
        this.modifby = modifby;
    }
}
