/*
 * Shows a screen titled 直播数据 with four tabs, each paging to its own BaseLiveDataFragment.
 * initViews sets the title, then initFragments builds the fragments and adapter, then initTbas
 * connects that adapter to the pager and the tab strip. initTbas reads mAdapter, so it must run
 * after initFragments.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.net.jiubao.merchants.live.ui.fragment.BaseLiveDataFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveDataActivity extends BaseToolBarActivity {
    private List<Fragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Page selected at start; nothing here changes it, so the first tab (全部) opens.
     */
    private int pos = 0;


    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    /**
     * Titles pair with fragments by index, so this array and mFragments must keep the same length
     * and order.
     */
    private String[] mTitles = {"全部", "近1个月", "近3个月", "近1年"};


    /**
     * The fragment at index i is created with argument i + 1, giving 1 to 4 for the four titles in
     * order.
     */
    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(BaseLiveDataFragment.newInstance(1));
        mFragments.add(BaseLiveDataFragment.newInstance(2));
        mFragments.add(BaseLiveDataFragment.newInstance(3));
        mFragments.add(BaseLiveDataFragment.newInstance(4));
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }


    @Override
    public void initViews() {
        setToolbarTitleTvStr("直播数据");
        initFragments();
        initTbas();
    }

    /**
     * 初始化
     */
    public void initTbas() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        pager.setCurrentItem(pos);
    }


    @Override
    protected int getLayoutIds() {
        // The layout must contain mPager and id_stickynavlayout_indicator, because the view
        // binding requires both and throws if either is missing.
        return R.layout.layout_com_tablayout_viewpage;
    }
}
