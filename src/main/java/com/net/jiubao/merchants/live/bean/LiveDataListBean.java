/*
 * Pairs the period's totals with one page of LiveDataBean sessions. Either part stays null until
 * set.
 */
package com.net.jiubao.merchants.live.bean;

import java.util.List;

/**
 * Live statistics of a period (getlivecount): the totals and one page of sessions.
 */
public class LiveDataListBean {
    private TotalMapBean totalMap;
    private PageBean page;

    public TotalMapBean getTotalMap() {
        return totalMap;
    }

    public void setTotalMap(TotalMapBean totalMap) {
        this.totalMap = totalMap;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * The totals for the whole period, independent of which session page is loaded.
     */
    public static class TotalMapBean {
        /**
         * The total duration is text, like each session's liveTimes, and the viewer count is an
         * int that defaults to 0.
         */
        private String allLiveTimes;
        private int allWatchNums;

        public String getAllLiveTimes() {
            return allLiveTimes;
        }

        public void setAllLiveTimes(String allLiveTimes) {
            this.allLiveTimes = allLiveTimes;
        }

        public int getAllWatchNums() {
            return allWatchNums;
        }

        public void setAllWatchNums(int allWatchNums) {
            this.allWatchNums = allWatchNums;
        }
    }

    /**
     * A page of sessions with the same content-and-last shape as the other paged beans. last stays
     * false until set.
     */
    public static class PageBean {
        private List<LiveDataBean> content;
        private boolean last;

        public List<LiveDataBean> getContent() {
            return content;
        }

        public void setContent(List<LiveDataBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
