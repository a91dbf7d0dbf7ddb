/*
 * Holds a date string, a selected flag and an int type for one selectable time option. getToDay
 * derives its label from date and type rather than reading the stored toDay field.
 */
package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;

public class ShopTimeBean implements Serializable {
    private String date;
    private boolean isSelect;
    private String toDay;
    /**
     * Defaults to 0, so objects built with the first two constructors get the date-based label
     * from getToDay.
     */
    private int type = 0;

    public ShopTimeBean(String date) {
        this.isSelect = false;
        this.date = date;
        this.isSelect = false;
    }

    public ShopTimeBean(String date, boolean isSelect) {
        this.isSelect = false;
        this.date = date;
        this.isSelect = isSelect;
    }

    public ShopTimeBean(String date, int type, boolean isSelect) {
        this.isSelect = false;
        this.date = date;
        this.type = type;
        this.isSelect = isSelect;
    }

    /**
     * With type 0 it returns the part of date before the first space, e.g. "A B" gives "A", and a
     * date with no space comes back whole. A null date then throws NullPointerException. Any other
     * type returns the fixed label below.
     */
    public String getToDay() {
        if (this.type == 0) {
            return this.date.split(" ")[0];
        }
        return "快速截拍";
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
