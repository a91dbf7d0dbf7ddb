/*
 * Holds one page of AnchorBean entries plus the flag that tells whether this is the final page.
 * The fields stay null and false until set.
 */
package com.net.jiubao.merchants.live.bean;

import java.util.List;

/**
 * One page of the merchant's anchor vests (getanchorvestlist): content and the last-page flag.
 */
public class AnchorListBean {
    /**
     * Null when nothing was set for it, so callers must check it before iterating.
     */
    private List<AnchorBean> content;
    private boolean last;

    public List<AnchorBean> getContent() {
        return content;
    }

    public void setContent(List<AnchorBean> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
