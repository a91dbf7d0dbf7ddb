/*
 * TextView helper that puts a single drawable, sized to given pixel bounds, on one side and clears
 * the other three sides.
 */
package com.net.jiubao.merchants.base.utils.view.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with one sized compound drawable.
 */
public class DrawableTextView extends TextView {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param direction 0 left, 1 top, 2 right, 3 bottom
     */
    public void setDrawable(int direction, Drawable drawable, int width, int height) {
        // A fresh array on every call removes any drawable set earlier on any side. A null
        // drawable clears all four. A direction outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException, but only when the drawable is non-null.
        Drawable[] d = new Drawable[4];
        if (drawable != null) {
            // setCompoundDrawables uses each drawable's bounds as they are, so the bounds must be
            // set before the call.
            drawable.setBounds(0, 0, width, height);
            d[direction] = drawable;
        }
        setCompoundDrawables(d[LEFT], d[TOP], d[RIGHT], d[BOTTOM]);
    }
}
