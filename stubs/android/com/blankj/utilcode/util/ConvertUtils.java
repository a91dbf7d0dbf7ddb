/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ConvertUtils): dp to px. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {
    private ConvertUtils() { }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
