/*
 * Carries the store statistics that are read together: yesterday's settled amount, withdrawable
 * income, total order count and amount, and the counts of finished and returned orders. Amounts
 * are strings and counts are ints, and the accessors only store and return them.
 */
package com.net.jiubao.merchants.store.bean;

import com.net.jiubao.merchants.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Description：店铺信息统计
 */
public class StoreStatisticsBean extends BaseBean implements Serializable {

    /**
     * Amount fields stay as strings and are not parsed here, so formatting and number checks fall
     * to whoever reads them.
     */
    private String orderActualPrice;//昨日分账
    private String incomeSum;//可提现
    /**
     * Count fields read 0 when never set, the same as a real zero.
     */
    private int orderSumCnt;//订单总数
    private String orderSumPrice;//订单总金额
    private int finishCnt;//已完成
    private int refundCnt;//退换货

    public String getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(String orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
    }

    public String getIncomeSum() {
        return incomeSum;
    }

    public void setIncomeSum(String incomeSum) {
        this.incomeSum = incomeSum;
    }

    public int getOrderSumCnt() {
        return orderSumCnt;
    }

    public void setOrderSumCnt(int orderSumCnt) {
        this.orderSumCnt = orderSumCnt;
    }

    public String getOrderSumPrice() {
        return orderSumPrice;
    }

    public void setOrderSumPrice(String orderSumPrice) {
        this.orderSumPrice = orderSumPrice;
    }

    public int getFinishCnt() {
        return finishCnt;
    }

    public void setFinishCnt(int finishCnt) {
        this.finishCnt = finishCnt;
    }

    public int getRefundCnt() {
        return refundCnt;
    }

    public void setRefundCnt(int refundCnt) {
        this.refundCnt = refundCnt;
    }
}
