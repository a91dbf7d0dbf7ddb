package com.net.jiubao.merchants.store.bean;

/**
 * 优惠券 (getcouponlist). state: ComEnum.CouponEnum (2 deletes); type 0/1; isOpen 1 = public.
 */
public class CouponBean {
    private String id;
    private int type;
    private int state;
    private int isOpen;
    private double amountDiscount;
    private double amountLimit;
    private long expiryDateStart;
    private long expiryDateEnd;
    private String redeemCode;
    private int remainCount;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public double getAmountDiscount() {
        return amountDiscount;
    }

    public void setAmountDiscount(double amountDiscount) {
        this.amountDiscount = amountDiscount;
    }

    public double getAmountLimit() {
        return amountLimit;
    }

    public void setAmountLimit(double amountLimit) {
        this.amountLimit = amountLimit;
    }

    public long getExpiryDateStart() {
        return expiryDateStart;
    }

    public void setExpiryDateStart(long expiryDateStart) {
        this.expiryDateStart = expiryDateStart;
    }

    public long getExpiryDateEnd() {
        return expiryDateEnd;
    }

    public void setExpiryDateEnd(long expiryDateEnd) {
        this.expiryDateEnd = expiryDateEnd;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
