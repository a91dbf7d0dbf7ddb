/*
 * Template for dialog fragments that sit at the bottom of the screen: subclasses supply the
 * layout, the view binding, the dim amount, outside-touch cancelling and a tag through abstract
 * getters. onCreateView inflates the layout and lets the subclass bind it. It adds the emoji panel
 * as a child fragment only if a listener was set beforehand. onStart then sizes the window to full
 * width and content height, at the bottom, with the chosen dim.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.net.jiubao.merchants.base.library.emoji.EmojiFragment;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;

/**
 * Bottom dialog base of the live input: shows the subclass's layout at the bottom of the screen,
 * full width, and puts the emoji panel into its R.id.emoji_layout.
 */
public abstract class LiveSendBaseDialog extends DialogFragment {

    public interface OnEmojiClickListener extends EmojiFragment.OnEmojiClickListener {
    }

    /**
     * Must be set before the view is created. Setting it later does not add the emoji panel.
     */
    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract float getDimAmount();

    public abstract boolean getCancelOutside();

    public abstract String getFragmentTag();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style, so the window holds only the inflated layout.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requesting the window feature must happen before the dialog's content is set.
        // DialogFragment sets the content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        if (listener != null) {
            // The child fragment manager ties the emoji panel's lifetime to this dialog.
            EmojiUtil.initEmojiFragment(getChildFragmentManager(), listener);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, when the dialog window exists, so the size and position are applied
        // again every time the dialog starts.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
