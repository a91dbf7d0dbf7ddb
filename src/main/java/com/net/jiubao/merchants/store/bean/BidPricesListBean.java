package com.net.jiubao.merchants.store.bean;

import java.util.List;

/**
 * One page of an auction's bid records (bidPricesList).
 */
public class BidPricesListBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<BidPricesBean> content;
        private boolean last;

        public List<BidPricesBean> getContent() {
            return content;
        }

        public void setContent(List<BidPricesBean> content) {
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
