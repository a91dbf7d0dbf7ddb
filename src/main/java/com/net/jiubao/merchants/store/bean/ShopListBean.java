package com.net.jiubao.merchants.store.bean;

import java.util.List;

/**
 * One page of the shop's products (querywarelist).
 */
public class ShopListBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
        private List<ShopBean> content;
        private boolean last;

        public List<ShopBean> getContent() {
            return content;
        }

        public void setContent(List<ShopBean> content) {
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
