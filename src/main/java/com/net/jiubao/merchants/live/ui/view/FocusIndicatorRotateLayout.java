package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the focus indicator that the streaming manager moves to the tapped point: it shows the
 * indicator while focusing and hides it when focusing ends.
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        super(context);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showStart() {
        setVisibility(VISIBLE);
    }

    public void showSuccess(boolean timeout) {
        postDelayed(this::clear, 800);
    }

    public void showFail(boolean timeout) {
        postDelayed(this::clear, 800);
    }

    public void clear() {
        setVisibility(INVISIBLE);
    }
}
