package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;

/**
 * Commission range for one ware type (id: 0 ordinary, 1 limited time, 2 newcomer, 3 bargain,
 * 4 auction). scopeValue is the range as shown, e.g. "5%-30%".
 */
public class CommissionBean implements Serializable {
    private int id;
    private int startValue;
    private int endValue;
    private String scopeValue;

    public int getId() {
        return id;
    }

    public int getStartValue() {
        return startValue;
    }

    public int getEndValue() {
        return endValue;
    }

    public String getScopeValue() {
        return scopeValue;
    }
}
