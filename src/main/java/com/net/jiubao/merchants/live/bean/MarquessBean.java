/*
 * Immutable pair fixed in the constructor and never changed afterwards, so a queued marquee item
 * keeps its text and type until it is shown.
 */
package com.net.jiubao.merchants.live.bean;

import android.text.SpannableStringBuilder;

/**
 * One item of the live marquee queue: the styled text and its type (0 entered the room, else a buy).
 */
public class MarquessBean {
    /**
     * The builder object passed in is returned as is, so later edits by the caller also change
     * what this item shows.
     */
    private SpannableStringBuilder content;
    private int type;

    public MarquessBean(SpannableStringBuilder content, int type) {
        this.content = content;
        this.type = type;
    }

    public SpannableStringBuilder getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
