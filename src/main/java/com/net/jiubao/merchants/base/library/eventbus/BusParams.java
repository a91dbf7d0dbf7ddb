/*
 * Event payload posted on EventBus. tag tells subscribers which event it is, and each constructor
 * fills only the params it takes, so the rest stay at their defaults: intParam 0 and the others
 * null. Nothing can change after construction.
 */
package com.net.jiubao.merchants.base.library.eventbus;

import com.net.jiubao.merchants.base.enumstate.BusEnum;

/**
 * EventBus 消息
 */
public class BusParams {

    private BusEnum tag;
    private int intParam;
    private String strParam;
    private Object objParam;

    public BusParams(BusEnum tag) {
        this.tag = tag;
    }

    public BusParams(BusEnum tag, int intParam) {
        this.tag = tag;
        this.intParam = intParam;
    }

    public BusParams(BusEnum tag, String strParam) {
        this.tag = tag;
        this.strParam = strParam;
    }

    public BusParams(BusEnum tag, Object objParam, String strParam) {
        this.tag = tag;
        this.objParam = objParam;
        this.strParam = strParam;
    }

    public BusEnum getTag() {
        return tag;
    }

    public int getIntParam() {
        return intParam;
    }

    public String getStrParam() {
        return strParam;
    }

    public Object getObjParam() {
        return objParam;
    }
}
