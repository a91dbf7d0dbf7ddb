/*
 * Holds the fields of an ordinary fixed-price listing on top of the shared fields, filled by
 * ReleaseParamsUtils.ordinaryParams and serialized with Gson.
 */
package com.net.jiubao.merchants.store.utils;

public class OrdinaryParamsBase extends BaseShopParams {

    /**
     * 是否推荐 1:是 0:否
     */
    private int ifRecommend = 0;

    /**
     * 是否价格可砍 0,否,1,是
     */
    private String isBuy;

    /**
     * 付款方式 1：商品未设置运费的, 余额或第三方支付 2：商品未设置运费的, 余额或第三方扣款 4：商品已设置运费, 余额或第三方支付 5：商品已设置运费, 余额或第三方扣款
     */
    private String payState;

    /**
     * 商品类型 :1、快速竞拍 2、非快速竞拍 3、义拍
     */
    private int wareType;

    /**
     * 供货价
     */
    private String unitPrice;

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

    /**
     * ordinaryParams never sets this, so it is sent as its starting value 0 unless another caller
     * sets it.
     */
    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getIsBuy() {
        return isBuy;
    }

    /**
     * Kept as text and copied unchanged from the listing, so the 0 or 1 code arrives as whatever
     * string the listing holds.
     */
    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    /**
     * Kept as text, because ordinaryParams copies it unparsed; unlike the bargain form, this form
     * always fills it.
     */
    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }


    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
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
