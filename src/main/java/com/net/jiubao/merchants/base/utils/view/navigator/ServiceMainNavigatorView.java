/*
 * Two-tab variant of the navigation bar, using activity_service_main_navigator_tab and only the
 * message and person icons.
 */
package com.net.jiubao.merchants.base.utils.view.navigator;

import android.content.Context;
import android.util.AttributeSet;

import com.net.jiubao.merchants.R;

public class ServiceMainNavigatorView extends BaseNavigatorView {

    public ServiceMainNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ServiceMainNavigatorView(Context context) {
        this(context, null);
    }

    public ServiceMainNavigatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int[] respreImageArray() {
        return respre;
    }

    @Override
    public int[] resnormalImageArray() {
        return resnormal;
    }

    /**
     * Here index 0 is message and 1 is person, unlike the four-tab bar, so icons in this layout
     * must be tagged 0 or 1. A larger tag throws ArrayIndexOutOfBoundsException in select().
     */
    private int[] resnormal = {
            R.mipmap.main_tab_icon_msg_nomal,
            R.mipmap.main_tab_icon_person_normal
    };
    private int[] respre = {
            R.mipmap.main_tab_icon_msg_pressed,
            R.mipmap.main_tab_icon_person_pressed

    };


    @Override
    public int navigatorViewLayoutResId() {
        return R.layout.activity_service_main_navigator_tab;
    }
}
