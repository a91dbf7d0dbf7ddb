package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;

/**
 * 物流轨迹的一条记录
 */
public class LogisticBean implements Serializable {
    private String ftime;
    private String context;

    public String getFtime() {
        return ftime;
    }

    public String getContext() {
        return context;
    }
}
