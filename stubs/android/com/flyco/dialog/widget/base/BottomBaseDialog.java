/* Stand-in for FlycoDialog (com.flyco.dialog): a BaseDialog shown full width at the bottom of the screen. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM;
    }
}
