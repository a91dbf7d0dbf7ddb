package com.net.jiubao.merchants.store.bean;

/**
 * One tag chip of a property: its text and whether it is chosen.
 */
public class HotValsBean {
    private boolean select;
    private String vaule;
    private String name;

    public HotValsBean(boolean select, String vaule, String name) {
        this.select = select;
        this.vaule = vaule;
        this.name = name;
    }

    public String getVaule() {
        return vaule;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
