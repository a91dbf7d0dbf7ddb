/* Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget.helper): background helper of RTextView. */
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {

    public RTextViewHelper(TextView view) {
        super(view);
    }
}
