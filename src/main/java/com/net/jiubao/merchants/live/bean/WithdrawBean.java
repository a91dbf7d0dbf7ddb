/*
 * Plain data holder. It is Serializable so a whole option, or a list of them, can travel in a
 * Bundle.
 */
package com.net.jiubao.merchants.live.bean;

import java.io.Serializable;

/**
 * One red-packet option of getredpacktype: its id (sent to redenvelope), the money it holds and
 * how many viewers can grab it.
 */
public class WithdrawBean implements Serializable {
    private String id;
    /**
     * A String, not a number. The dialog shows it by appending a unit to the text exactly as it
     * arrives.
     */
    private String money;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
