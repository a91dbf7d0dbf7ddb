package com.net.jiubao.merchants.order.bean;

import java.io.Serializable;

/**
 * 预约寄件状态：-1/6 可预约，0 等待分配，1/2 已分配（取件码），5 已揽件（查看物流）
 */
public class ExpressDeliveryBean implements Serializable {
    private int status = -1;
    private String companyName;
    private String billCode;
    private String printCode;
    private String userMobile;
    private String remark;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getPrintCode() {
        return printCode;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getRemark() {
        return remark;
    }
}
