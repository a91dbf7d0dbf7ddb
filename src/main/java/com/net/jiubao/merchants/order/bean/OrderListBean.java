package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单分页列表
 */
public class OrderListBean implements Serializable {
    private List<OrderBean> content;
    private boolean last;

    public List<OrderBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
