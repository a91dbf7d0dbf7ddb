package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收件信息：ishave 为 1 时有收件地址，否则显示 msg；expresslist 为可选物流公司
 */
public class ReciveInfoBean implements Serializable {
    private int ishave;
    private String name;
    private String mobile;
    private String address;
    private String msg;
    private List<String> expresslist;

    public int getIshave() {
        return ishave;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getExpresslist() {
        return expresslist;
    }
}
