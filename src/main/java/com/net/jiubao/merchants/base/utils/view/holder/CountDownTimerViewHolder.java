/*
 * Row holder that carries a public CountDownTimer slot. The field starts null, and this class
 * itself never starts or cancels it.
 */
package com.net.jiubao.merchants.base.utils.view.holder;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder that keeps the row's countdown, so the adapter can cancel it before the holder is reused.
 */
public class CountDownTimerViewHolder extends BaseViewHolder {

    public CountDownTimer countDownTimer;

    public CountDownTimerViewHolder(View view) {
        super(view);
    }
}
