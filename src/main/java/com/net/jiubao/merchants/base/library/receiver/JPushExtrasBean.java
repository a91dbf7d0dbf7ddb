/*
 * Holds the custom fields of a push message (a numeric type, a target id and a link), read through
 * getters once the extras are parsed into this bean.
 */
package com.net.jiubao.merchants.base.library.receiver;

import com.net.jiubao.merchants.base.bean.BaseBean;

/**
 * 极光推送 extras: type 4 违禁词, 6 订单, 7 店铺, 8 商品, 9 直播tab, 11 H5; toId 跳转id; toData 链接
 */
public class JPushExtrasBean extends BaseBean {

    private int type;
    private String toId;
    private String toData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToData() {
        return toData;
    }

    public void setToData(String toData) {
        this.toData = toData;
    }
}
