/*
 * Serves a fixed list of tab fragments to FragmentNavigator. Each position indexes the list
 * directly, the tag comes from the fragment's own fragmentTag(), and the count is the list size.
 */
package com.net.jiubao.merchants.main.adapter;

import android.support.v4.app.Fragment;

import com.net.jiubao.merchants.base.utils.view.navigator.FragmentNavigatorAdapter;
import com.net.jiubao.merchants.main.ui.fragment.BaseMainTabsFragment;

import java.util.List;

/**
 * Description: 底部导航栏适配器
 */
public class MainNavigatorFragmentAdapter implements FragmentNavigatorAdapter {

    /**
     * Kept by reference, so later changes to the caller's list change what the adapter returns.
     */
    List<BaseMainTabsFragment> fragmentList;

    public MainNavigatorFragmentAdapter(List<BaseMainTabsFragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment onCreateFragment(int position) {
        // Returns the existing instance at that index rather than creating a new one; a position
        // outside 0..size-1 throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public String getTag(int position) {
        return fragmentList.get(position).fragmentTag();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
