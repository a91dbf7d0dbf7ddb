/*
 * One page of contacts from the support-side search. content is null, not empty, when the response
 * lacks it.
 */
package com.net.jiubao.merchants.msg.bean;

import java.util.List;

/**
 * 客服搜索联系人
 */
public class SearchChatListBean {

    List<ChatContactBean> content;
    boolean last; // 是否最后一页

    public List<ChatContactBean> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
