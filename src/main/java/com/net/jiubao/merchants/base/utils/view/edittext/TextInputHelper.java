/*
 * Enables the main RTextView only while every registered TextView holds text, and recolours its
 * normal background to match. addViews attaches this single watcher to each view and checks at
 * once. Every later edit in any of those views reruns the same scan through afterTextChanged,
 * which ends in setEnabled. removeViews detaches the watcher and drops the list, so the check does
 * nothing until views are added again.
 */
package com.net.jiubao.merchants.base.utils.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入监听工具类: the main button is enabled, in norColor, only while every watched view has text; otherwise it
 * is disabled in the disabled colour.
 */
public class TextInputHelper implements TextWatcher {

    private RTextView mMainView;
    private List<TextView> mViewSet;
    private int norColor;//正常情况颜色
    private int enabledColor;//禁用情况下颜色

    /**
     * Uses the theme_color and enabled_color resources as the two background colours.
     */
    public TextInputHelper(Context context, RTextView mainView) {
        this(context, mainView, R.color.theme_color, R.color.enabled_color);
    }

    public TextInputHelper(Context context, RTextView mainView, int norColor, int enabledColor) {
        if (mainView == null)
            throw new IllegalArgumentException("The view is empty");
        this.mMainView = mainView;
        this.norColor = norColor;
        this.enabledColor = enabledColor;
    }

    /**
     * Views accumulate across calls. A null element inside the array throws at
     * addTextChangedListener. The closing afterTextChanged(null) applies the state at once; its
     * argument is never read.
     */
    public void addViews(TextView... views) {
        if (views == null) return;
        if (mViewSet == null) mViewSet = new ArrayList<>(views.length);
        for (TextView view : views) {
            view.addTextChangedListener(this);
            mViewSet.add(view);
        }
        afterTextChanged(null);
    }

    public void removeViews() {
        if (mViewSet == null) return;
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
        mViewSet = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (mViewSet == null) return;
        for (TextView view : mViewSet) {
            // Only text that is exactly empty disables the button, so a single space counts as
            // filled. The first empty view ends the scan.
            if ("".equals(view.getText().toString())) {
                setEnabled(false);
                return;
            }
        }
        setEnabled(true);
    }

    public void setEnabled(boolean isCan) {
        mMainView.setEnabled(isCan);
        // norColor and enabledColor are colour resource ids, which ResUtils.getColor resolves;
        // they are not colour values.
        mMainView.getHelper().setBackgroundColorNormal(ResUtils.getColor(isCan ? norColor : enabledColor));
    }
}
