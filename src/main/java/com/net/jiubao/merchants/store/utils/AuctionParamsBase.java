/*
 * Holds the fields of an auction listing on top of the shared listing fields of BaseShopParams.
 * ReleaseParamsUtils.auctionParams fills one of these and serializes it with Gson, so each field
 * name becomes a JSON key. Prices, rates, times and the pay and time codes are kept as text, while
 * the recommend, special and ware type flags are ints. Each request fills only one of
 * auctionDuration and auctionEndTime, chosen by timeType.
 */
package com.net.jiubao.merchants.store.utils;

/**
 * The int fields start at 0, so an ifRecommend or ifSpecial that is never set is sent as 0,
 * meaning no.
 */
public class AuctionParamsBase extends BaseShopParams {

    /**
     * 是否推荐 1:是 0:否
     */
    private int ifRecommend;

    /**
     * 是否特供 1:是 0:否
     */
    private int ifSpecial;
    /**
     * 付款方式 1：商品未设置运费的, 余额或第三方支付 2：商品未设置运费的, 余额或第三方扣款 4：商品已设置运费, 余额或第三方支付 5：商品已设置运费, 余额或第三方扣款
     */
    private String payState;
    /**
     * 商品类型 :1、快速竞拍 2、非快速竞拍 3、义拍
     */
    private int wareType;

    /**
     * 拍卖周期 : 1、固定时间 2、自定义
     */
    private String timeType;

    /**
     * 拍卖时间（天）,timeTyp为2时传这个
     */
    private String auctionDuration;

    /**
     * 拍卖开始时间
     */
    private String auctionStartTime;

    /**
     * 拍卖结束时间
     */
    private String auctionEndTime;

    /**
     * 竞拍起始价格
     */
    private String startPrice;
    /**
     * 升价范围
     */
    private String raisePriceRange;
    /**
     * 快递费用
     */
    private String freight;
    /**
     * 佣金点数
     */
    private String commissionRate;
    /**
     * 保证金
     */
    private String depositPrice;
    /**
     * 一口价
     */
    private String fixedPrice;
    /**
     * 市场价
     */
    private String marketPrice;

    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    public int getIfSpecial() {
        return ifSpecial;
    }

    public void setIfSpecial(int ifSpecial) {
        this.ifSpecial = ifSpecial;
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

    public String getTimeType() {
        return timeType;
    }

    /**
     * auctionParams writes the time code as text, so a timeType of 2 arrives here as "2".
     */
    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getAuctionDuration() {
        return auctionDuration;
    }

    /**
     * auctionParams fills this only when timeType is 2; otherwise it stays null, and Gson by
     * default leaves null fields out of the JSON.
     */
    public void setAuctionDuration(String auctionDuration) {
        this.auctionDuration = auctionDuration;
    }

    public String getAuctionStartTime() {
        return auctionStartTime;
    }

    /**
     * auctionParams sets an empty string when the listing has no start time, so this key is always
     * present in the JSON, unlike the duration and end time.
     */
    public void setAuctionStartTime(String auctionStartTime) {
        this.auctionStartTime = auctionStartTime;
    }

    public String getAuctionEndTime() {
        return auctionEndTime;
    }

    /**
     * auctionParams fills this only when timeType is not 2, as the counterpart of auctionDuration.
     */
    public void setAuctionEndTime(String auctionEndTime) {
        this.auctionEndTime = auctionEndTime;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getRaisePriceRange() {
        return raisePriceRange;
    }

    public void setRaisePriceRange(String raisePriceRange) {
        this.raisePriceRange = raisePriceRange;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public String getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(String fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
}
