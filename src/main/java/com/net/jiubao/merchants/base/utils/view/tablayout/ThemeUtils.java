package com.net.jiubao.merchants.base.utils.view.tablayout;

import android.content.Context;
import android.content.res.TypedArray;

import com.net.jiubao.merchants.R;

/**
 * Package-level utilities for working with themes.
 */
class ThemeUtils {

    private static final int[] APPCOMPAT_CHECK_ATTRS = {
            R.attr.colorPrimary
    };

    /**
     * Utility method to check the current Context's theme meets the minimum
     * requirements to support the design library widgets.
     *
     * @throws IllegalArgumentException if the current theme does not provide
     * the required attributes, or derive from a compatible theme.
     */
    static void checkAppCompatTheme(Context context) {
        TypedArray a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS);
        // colorPrimary is the only attribute requested, so index 0 is it; a theme that leaves it
        // undefined counts as incompatible.
        final boolean failed = !a.hasValue(0);
        // Recycled before the throw so the TypedArray is released on both paths.
        a.recycle();
        if (failed) {
            throw new IllegalArgumentException("You need to use StartLiveInfoBean Theme.AppCompat theme "
                    + "(or descendant) with the design library.");
        }
    }
}
