package com.net.jiubao.merchants.store.bean;

import java.util.List;


/**
 * One page of coupons with the tab counts (getcouponlist).
 */
public class CouponListBean {
    private PageBean page;
    private CountBean count;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public static class PageBean {
        private List<CouponBean> content;
        private boolean last;

        public List<CouponBean> getContent() {
            return content;
        }

        public void setContent(List<CouponBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }

    /**
     * Coupon counts per tab; type 1 is a refusal whose msg is shown (updatecoupon).
     */
    public static class CountBean {
        private String putaway;
        private String putout;
        private int type;
        private String msg;

        public String getPutaway() {
            return putaway;
        }

        public void setPutaway(String putaway) {
            this.putaway = putaway;
        }

        public String getPutout() {
            return putout;
        }

        public void setPutout(String putout) {
            this.putout = putout;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
