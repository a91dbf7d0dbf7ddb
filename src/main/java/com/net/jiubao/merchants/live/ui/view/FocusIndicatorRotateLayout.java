/*
 * A plain FrameLayout with no behaviour of its own; the AttributeSet constructor is the one used
 * when it is inflated from XML.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the live screen that holds the focus indicator; the streaming manager places the
 * indicator in it at the tapped point (manual focus).
 */
public class FocusIndicatorRotateLayout extends FrameLayout {

    public FocusIndicatorRotateLayout(Context context) {
        super(context);
    }

    public FocusIndicatorRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
