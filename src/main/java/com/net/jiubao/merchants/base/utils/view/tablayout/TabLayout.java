package com.net.jiubao.merchants.base.utils.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TabLayout whose selected-tab indicator can be narrowed from the whole tab to the tab's text.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param width a positive width narrows the indicator to the tab's content, not the whole tab.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        setTabIndicatorFullWidth(width <= 0);
    }
}
