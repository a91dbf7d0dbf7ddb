/*
 * Holds the fields of a newcomer-price listing on top of the shared fields, filled by
 * ReleaseParamsUtils.newcomerParams and serialized with Gson.
 */
package com.net.jiubao.merchants.store.utils;

/**
 * Has no ifSpecial or ifRecommend field, so requests of this kind carry neither flag.
 */
public class NewcomerParamsBase extends BaseShopParams {

    /**
     * 付款方式 1：商品未设置运费的, 余额或第三方支付 2：商品未设置运费的, 余额或第三方扣款 4：商品已设置运费, 余额或第三方支付 5：商品已设置运费, 余额或第三方扣款
     */
    private String payState;
    /**
     * 商品类型 :1、快速竞拍 2、非快速竞拍 3、义拍
     */
    private int wareType;

    /**
     * 新人价
     */
    private String newPrice;

    /**
     * 市场价
     */
    private String marketPrice;

    /**
     * 邮费
     */
    private String freight;
    /**
     * 佣金点数
     */
    private String commissionRate;

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * newcomerParams copies the new price from the listing as text, without parsing or checks.
     */
    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public int getWareType() {
        return wareType;
    }

    public void setWareType(int wareType) {
        this.wareType = wareType;
    }

}
