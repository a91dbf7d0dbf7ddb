package com.net.jiubao.merchants.store.bean;

/**
 * Reply of saveware. code 1 saved, -1 release limit reached, -2 no permission for the type.
 */
public class RelaseCountBean {
    private int code;

    public int getCode() {
        return code;
    }
}
