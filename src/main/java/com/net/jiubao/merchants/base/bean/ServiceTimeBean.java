/*
 * Wraps one server timestamp, which getTime returns unchanged as a long.
 */
package com.net.jiubao.merchants.base.bean;

/**
 * 服务器时间 (epoch millis)
 */
public class ServiceTimeBean {

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
