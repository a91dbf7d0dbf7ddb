package com.net.jiubao.merchants.store.bean;

/**
 * 网页发起的支付金额 (JSON from the page's callNativeInsurance: {"money": "..."}).
 */
public class PayPriceBean {
    private String money;

    public String getMoney() {
        return money;
    }
}
