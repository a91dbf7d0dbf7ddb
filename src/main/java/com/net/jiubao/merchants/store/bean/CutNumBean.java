/*
 * Serializable holder of three strings, small, cutNum and bigequals, stored and returned unchanged
 * with no parsing or checks. Being Serializable, it can be placed in a Bundle as an extra.
 */
package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;

public class CutNumBean implements Serializable {
    private String small;
    /**
     * Kept as a string, so any caller that needs a number must parse it itself.
     */
    private String cutNum;
    private String bigequals;

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getCutNum() {
        return cutNum;
    }

    public void setCutNum(String cutNum) {
        this.cutNum = cutNum;
    }

    public String getBigequals() {
        return bigequals;
    }

    public void setBigequals(String bigequals) {
        this.bigequals = bigequals;
    }
}
