/* Stand-in for RWidgetHelper's RTextView (com.ruffian.library.widget): a TextView whose background is set
 * through getHelper(). */
package com.ruffian.library.widget;

import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends TextView {

    private final RTextViewHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attrs never reach the helper; the library's helper reads them.
        helper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
