/*
 * Plain holder for the three values of one session row, read through getters and filled through
 * setters.
 */
package com.net.jiubao.merchants.live.bean;

/**
 * One live session of the statistics list: start time ("yyyy-MM-dd HH:mm:ss"), duration and viewers.
 */
public class LiveDataBean {
    private String startTime;
    /**
     * The duration is kept as the text received, not as a number, so it is shown as given.
     * watchNums defaults to 0.
     */
    private String liveTimes;
    private int watchNums;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveTimes() {
        return liveTimes;
    }

    public void setLiveTimes(String liveTimes) {
        this.liveTimes = liveTimes;
    }

    public int getWatchNums() {
        return watchNums;
    }

    public void setWatchNums(int watchNums) {
        this.watchNums = watchNums;
    }
}
