package com.net.jiubao.merchants.store.bean;

import com.ruffian.library.widget.RTextView;

/**
 * One ware-type button of the release screen and whether it is the checked one.
 */
public class NestedRadioBean {
    private RTextView textView;
    private boolean check;

    public NestedRadioBean(RTextView textView, boolean check) {
        this.textView = textView;
        this.check = check;
    }

    public RTextView getTextView() {
        return textView;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
