/*
 * ViewPager with a flag that, when false, makes it neither intercept nor consume touches, so drags
 * go to its children and the page stays put.
 */
package com.net.jiubao.merchants.base.utils.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; pages still change through setCurrentItem and the tabs.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollble = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with the flag false, super never sees the event and no drag
        // can start. Returning false also leaves the touch to the views around it.
        return scrollble && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }
}
