/*
 * Extends the support TabLayout so the selected-tab indicator can be replaced by a
 * GradientDrawable whose bounds are narrowed to a fixed width around the centre of the area the
 * tab assigns.
 */
package com.net.jiubao.merchants.base.utils.view.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * TabLayout whose selected-tab indicator can be given a fixed width.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width the indicator's width in pixels, centred under the selected tab. The indicator
     *              is drawn into the bounds the tab gives it, so those bounds are narrowed here; its
     *              height stays that of the style's indicator.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        GradientDrawable indicator = new GradientDrawable() {
            @Override
            public void setBounds(int left, int top, int right, int bottom) {
                // Example: bounds 100 to 300 with width 40 give centre 200 and drawn bounds 180 to
                // 220. An odd width loses a pixel, since 41 / 2 is 20 on each side.
                int center = (left + right) / 2;
                super.setBounds(center - width / 2, top, center + width / 2, bottom);
            }
        };
        // The height comes from the current indicator's intrinsic height, so it must be read
        // before the replacement is set on the next line.
        indicator.setSize(width, getTabSelectedIndicator().getIntrinsicHeight());
        setSelectedTabIndicator(indicator);
    }
}
