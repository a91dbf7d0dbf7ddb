/*
 * Carries the keyword list as plain strings; each entry can be wrapped into a LlegalKeyWordsBean
 * through its one-argument constructor.
 */
package com.net.jiubao.merchants.base.bean;

import java.util.List;

/**
 * 违规关键词列表
 */
public class LlegalKeyWordsListBean {

    private List<String> illegal;

    public List<String> getIllegal() {
        return illegal;
    }

    public void setIllegal(List<String> illegal) {
        this.illegal = illegal;
    }
}
