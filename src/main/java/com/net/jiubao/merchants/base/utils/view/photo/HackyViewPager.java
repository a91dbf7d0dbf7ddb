/*
 * Wraps ViewPager's touch interception: an IllegalArgumentException thrown there is printed, and
 * the event is treated as not intercepted.
 */
package com.net.jiubao.merchants.base.utils.view.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos: a multi-touch gesture inside a photo can make the pager's touch handling
 * throw; that touch is then ignored instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event to the child, so the photo keeps handling the gesture.
        // Other exception types still propagate.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
