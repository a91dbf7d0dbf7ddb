/* Stand-in for RWidgetHelper's RLinearLayout (com.ruffian.library.widget): a LinearLayout whose background is
 * set through getHelper(). */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {

    private final RBaseHelper<RLinearLayout> helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attrs never reach the helper; the library's helper reads them.
        helper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        return helper;
    }
}
