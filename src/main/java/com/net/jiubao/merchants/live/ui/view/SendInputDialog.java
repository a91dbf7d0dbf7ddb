/*
 * A configurable concrete LiveSendBaseDialog. create stores the fragment manager and the dismiss
 * listener, and chained setters fill the values the base class asks for. show then shows the
 * dialog through the stored manager under the chosen tag. bindView hands the inflated view to the
 * ViewListener, and onDismiss forwards the dismiss to the stored listener after the fragment's own
 * handling.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * The anchor's chat input at the bottom of the live screen, set up builder style:
 * create(...).setLayoutRes(...).setViewListener(...)...show().
 */
public class SendInputDialog extends LiveSendBaseDialog {

    public interface ViewListener {
        void bindView(View v);
    }

    /**
     * Kept on the instance so that show() needs no argument.
     */
    private FragmentManager mFragmentManager;
    private DialogInterface.OnDismissListener mDismissListener;
    private ViewListener mViewListener;
    /**
     * Must be set before show, because the base class inflates whatever id this returns.
     */
    private int mLayoutRes;
    /**
     * Window dim from 0 (none) to 1 (full), 0.2 by default.
     */
    private float mDimAmount = 0.2f;
    private boolean mIsCancelOutside = true;
    private String mTag = "SendInputDialog";

    /**
     * Sets the manager and the dismiss listener that show() and onDismiss rely on.
     */
    public static SendInputDialog create(Context context, FragmentManager manager, DialogInterface.OnDismissListener listener) {
        SendInputDialog dialog = new SendInputDialog();
        dialog.mFragmentManager = manager;
        dialog.mDismissListener = listener;
        return dialog;
    }

    public SendInputDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public SendInputDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public SendInputDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public SendInputDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public SendInputDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        // With no ViewListener, the inflated view is shown without any binding.
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, then the stored listener is told.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    public void show() {
        show(mFragmentManager, getFragmentTag());
    }
}
