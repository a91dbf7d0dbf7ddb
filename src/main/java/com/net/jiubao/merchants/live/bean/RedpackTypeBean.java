/*
 * Serializable pair of an amount String and a list of WithdrawBean entries; getRedlist returns the
 * stored list itself, not a copy, and it is null until set.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;
import java.util.List;

public class RedpackTypeBean implements Serializable{

    private String amount;
    private List<WithdrawBean> redlist;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<WithdrawBean> getRedlist() {
        return redlist;
    }

    public void setRedlist(List<WithdrawBean> redlist) {
        this.redlist = redlist;
    }
}
