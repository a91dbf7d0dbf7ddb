package com.net.jiubao.merchants.store.bean;

/**
 * Whether the shop may publish one ware type (type 0-4 as in CommissionBean); ifPublish 1 = yes.
 */
public class PublishWareRoleBean {
    private int type;
    private int ifPublish;

    public int getType() {
        return type;
    }

    public int getIfPublish() {
        return ifPublish;
    }
}
