/*
 * Feeds a ViewPager from a caller-supplied fragment list and a parallel title array: the page
 * count comes from the list, getItem returns the fragment at that position, and getPageTitle reads
 * the same index of the titles array.
 */
package com.net.jiubao.merchants.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs over a given list of fragments; titles[i] is the title of fragments[i].
 */
public class BaseTabsPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private String titles[];

    public BaseTabsPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String titles[]) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least fragments.size() entries, or this throws
        // ArrayIndexOutOfBoundsException for the last pages.
        return titles[position];
    }
}
