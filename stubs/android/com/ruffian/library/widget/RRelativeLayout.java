/* Stand-in for RWidgetHelper's RRelativeLayout (com.ruffian.library.widget): a RelativeLayout whose background is
 * set through getHelper(). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper<RRelativeLayout> helper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attrs never reach the helper; the library's helper reads them.
        helper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return helper;
    }
}
