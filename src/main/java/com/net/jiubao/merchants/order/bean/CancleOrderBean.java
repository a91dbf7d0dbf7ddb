package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;

/**
 * 取消寄件原因（单选列表的一行）
 */
public class CancleOrderBean implements Serializable {
    private String name;
    private boolean check;

    public CancleOrderBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
