/*
 * Implements ILoadingView with a non-cancelable Dialog that holds a ProgressBar and a title
 * TextView. The dialog is built on the first showLoadingView and reused afterwards. setTitle may
 * come before or after that, because the title is stored and reapplied on every show.
 * hideLoadingView dismisses only a dialog that is showing, so repeated or early calls do nothing.
 */
package com.net.jiubao.merchants.base.utils.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;

/**
 * 加载弹窗: a spinner with an optional title, shown while a request runs.
 */
public class LoadingDialog implements ILoadingView {

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private String title;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the content in code: 20dp padding around a rounded box with an 8dp radius. The window
     * background is made transparent so only the rounded box is visible.
     */
    private void create() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad / 2, 0, 0);
        layout.addView(titleView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Neither the back key nor a touch outside closes the dialog; only hideLoadingView does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void showLoadingView() {
        // Showing a dialog for an Activity that is finishing can throw, so the call is dropped. A
        // context that is not an Activity skips this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog == null) create();
        titleView.setText(title);
        // A null or empty title hides the text line, leaving only the spinner.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!dialog.isShowing()) dialog.show();
    }

    @Override
    public void hideLoadingView() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // Exceptions from dismiss, for example when the window is already gone, are
                // printed and swallowed, so hiding never throws.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }
}
