/*
 * Holds the fields of a bargain listing on top of the shared listing fields, filled by
 * ReleaseParamsUtils.barginParams and serialized with Gson. Counts and prices are kept as text.
 * The type field carries the bargain mode, and only mode 1 fills commissionRate and canCutPrice.
 */
package com.net.jiubao.merchants.store.utils;

public class BarginParamsBase extends BaseShopParams {

    /**
     * 是否特供 1:是 0:否
     */
    private int ifSpecial;

    /**
     * 付款方式 1：商品未设置运费的, 余额或第三方支付 2：商品未设置运费的, 余额或第三方扣款 4：商品已设置运费, 余额或第三方支付 5：商品已设置运费, 余额或第三方扣款
     */
    private String payState;

    /**
     * 商品类型 : 1、快速竞拍 2、非快速竞拍 3、义拍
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
     * 0,砍价后5%得分佣 1,砍价到商品价格的佣金
     */
    private String type;

    /**
     * 计算最大分佣砍价
     */
    private String canCutPrice;

    /**
     * 数量
     */
    private String sendOutCnt;

    /**
     * 佣金点数
     */
    private String commissionRate;

    /**
     * Starts at 2 and barginParams never sets it, so it is sent as 2 unless another caller changes
     * it.
     */
    private int isHome = 2;

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSendOutCnt() {
        return sendOutCnt;
    }

    /**
     * barginParams appends an empty string to the count, so a count of 3 arrives as "3".
     */
    public void setSendOutCnt(String sendOutCnt) {
        this.sendOutCnt = sendOutCnt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCanCutPrice() {
        return canCutPrice;
    }

    /**
     * Filled only for bargain type 1; otherwise it stays null and, under Gson's default, is left
     * out of the JSON.
     */
    public void setCanCutPrice(String canCutPrice) {
        this.canCutPrice = canCutPrice;
    }

    public int getIfSpecial() {
        return ifSpecial;
    }

    public void setIfSpecial(int ifSpecial) {
        this.ifSpecial = ifSpecial;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }


}
