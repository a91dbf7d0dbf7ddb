/*
 * A confirm dialog built entirely by ComDialog, with a fixed title and two buttons. Back and
 * outside taps are turned off, so neither of them closes it.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;

import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;

/**
 * Asked when another anchor of the account is about to go live on another device (single live
 * seat): "允许" (RIGHT) hands the seat over and the caller closes this live.
 */
public class LiveSinglePointDialog extends ComDialog {

    public LiveSinglePointDialog(Context context, String content, BaseListener.Click listener) {
        super(context, "温馨提示", "拒绝", "允许", content, listener);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
