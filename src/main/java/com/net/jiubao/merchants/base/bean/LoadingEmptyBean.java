/*
 * Immutable text and image pair for an empty-page view; only text and image can be set, and only
 * through the two constructors.
 */
package com.net.jiubao.merchants.base.bean;

/**
 * 空页面文字/图片. image 0 keeps the default image.
 */
public class LoadingEmptyBean {

    private String text;
    private int image;
    private String descText;

    public LoadingEmptyBean(String text) {
        this.text = text;
    }

    public LoadingEmptyBean(String text, int image) {
        this.text = text;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }

    /**
     * descText has no setter or constructor argument, so this returns null on every instance.
     */
    public String getDescText() {
        return descText;
    }
}
