/*
 * Ties an ImageView to a checked flag and two resource ids, one for each state, all set together
 * by the constructor.
 */
package com.net.jiubao.merchants.live.bean;

import android.widget.ImageView;

public class ShareSelectBean {
    private ImageView imageView;
    private boolean checked;
    private int selectResId;
    private int unselectResId;

    public ShareSelectBean(ImageView imageView, boolean checked, int selectResId, int unselectResId) {
        this.imageView = imageView;
        this.checked = checked;
        this.selectResId = selectResId;
        this.unselectResId = unselectResId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only changes the flag; the ImageView keeps its current image until the caller applies
     * selectResId or unselectResId to it, so the view and the flag must be kept in step by hand.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSelectResId() {
        return selectResId;
    }

    public void setSelectResId(int selectResId) {
        this.selectResId = selectResId;
    }

    public int getUnselectResId() {
        return unselectResId;
    }

    public void setUnselectResId(int unselectResId) {
        this.unselectResId = unselectResId;
    }
}
