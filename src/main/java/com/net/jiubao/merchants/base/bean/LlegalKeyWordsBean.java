/*
 * One keyword per record; the no-argument constructor builds an empty record, and the one-argument
 * constructor wraps a single word.
 */
package com.net.jiubao.merchants.base.bean;

/**
 * 违规关键词, stored locally (column name).
 */
public class LlegalKeyWordsBean extends BaseLitePalBean {

    private String name;

    public LlegalKeyWordsBean() {
    }

    public LlegalKeyWordsBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
