/*
 * Four-tab navigation bar inflated from activity_main_navigator_tab. select() looks up icons in
 * the two arrays below by each ImageView's tag.
 */
package com.net.jiubao.merchants.base.utils.view.navigator;

import android.content.Context;
import android.util.AttributeSet;

import com.net.jiubao.merchants.R;

public class MainNavigatorView extends BaseNavigatorView {

    public MainNavigatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainNavigatorView(Context context) {
        this(context, null);
    }
    public MainNavigatorView(Context context, AttributeSet attrs) {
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
     * Entries line up by index with respre. A tag of 0 picks the shop icons and 3 the person
     * icons, so tags in this layout must stay within 0..3.
     */
    private int[] resnormal = {
            R.mipmap.main_tab_icon_shop_nomal,
            R.mipmap.main_tab_icon_live_nomal,
            R.mipmap.main_tab_icon_msg_nomal,
            R.mipmap.main_tab_icon_person_normal
    };
    private int[] respre = {
            R.mipmap.main_tab_icon_shop_pressed,
            R.mipmap.main_tab_icon_live_pressed,
            R.mipmap.main_tab_icon_msg_pressed,
            R.mipmap.main_tab_icon_person_pressed

    };


    @Override
    public int navigatorViewLayoutResId() {
        return R.layout.activity_main_navigator_tab;
    }
}
