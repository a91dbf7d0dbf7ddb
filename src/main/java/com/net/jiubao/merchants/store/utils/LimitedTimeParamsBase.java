/*
 * Holds the fields of a limited-time seckill listing on top of the shared fields.
 * ReleaseParamsUtils.limitedTimeParams copies price, freight, rate and the start and end times
 * straight from the listing and serializes the result with Gson.
 */
package com.net.jiubao.merchants.store.utils;

/**
 * Unlike the auction form, both times are copied as given with no empty-string fallback, so a
 * missing time stays null and Gson by default omits it.
 */
public class LimitedTimeParamsBase extends BaseShopParams {

    /**
     * 是否特供 1:是 0:否
     */

    private int ifSpecial;
    /**
     * 佣金点数
     */
    private String commissionRate;
    /**
     * 付款方式 1：商品未设置运费的, 余额或第三方支付 2：商品未设置运费的, 余额或第三方扣款 4：商品已设置运费, 余额或第三方支付 5：商品已设置运费, 余额或第三方扣款
     */
    private String payState;
    /**
     * 商品类型 : 1、快速竞拍 2、非快速竞拍 3、义拍
     */
    private int wareType;
    /**
     * 秒杀价格
     */
    private String seckillPrice;
    /**
     * 市场价
     */
    private String marketPrice;
    /**
     * 快递费用
     */
    private String freight;
    /**
     * 秒杀开始时间
     */
    private String startTime;
    /**
     * 秒杀结束时间
     */
    private String endTime;

    public int getIfSpecial() {
        return ifSpecial;
    }

    /**
     * A value that is never set stays 0, meaning not special.
     */
    public void setIfSpecial(int ifSpecial) {
        this.ifSpecial = ifSpecial;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * limitedTimeParams writes the pay code as text, so code 4 is sent as "4".
     */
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

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
