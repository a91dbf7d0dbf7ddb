/*
 * Runs a coupon management screen with two fragment tabs in a pager, a toolbar action that opens
 * the add-coupon screen, and an event-driven refresh. initViews sets the toolbar, registers with
 * the event bus, then builds the fragments and adapter before wiring them to the pager and tabs.
 * onDestroy unregisters from the bus. When a COUPON_ADD_REFRESH event arrives, the fragment at
 * index pos is asked to reload. editTextTab lets other code replace a tab's label, for example
 * with a new count.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.v4.app.Fragment;
import android.view.MenuItem;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.net.jiubao.merchants.store.ui.fragment.BaseCouponFragment;
import com.net.jiubao.merchants.store.ui.fragment.CouponReleaseFragment;
import com.net.jiubao.merchants.store.ui.fragment.CouponUnReleaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponManageActivity extends BaseToolBarActivity {
    /**
     * Filled in by the view binding when the activity binds. It is null before binding and again
     * after unbind.
     */
    @BindView(R.id.mPager)
    NoScrollViewPager pager;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;

    private List<Fragment> mFragments;
    private BaseTabsPagerAdapter mAdapter;

    /**
     * The page shown first and the fragment refreshed on events. Nothing in this class changes it
     * from 0.
     */
    private int pos = 0;

    /**
     * Tab labels in fragment order, each ending in a count of zero in parentheses. editTextTab
     * replaces a whole label, so callers pass the full text including the new count.
     */
    private String[] mTitles = {
            "已上架(0)",
            "未上架(0)"
    };

    @Override
    public void initViews() {
        setToolbarTitleTvStr("优惠券管理");
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_title);
        item.setTitle("新增");

        // Registered here and unregistered in onDestroy. The subscriber below only receives events
        // between these two calls.
        EventBusUtils.register(this);

        // initFragments must run first, because initTbas hands mAdapter to the pager and mAdapter
        // would be null otherwise.
        initFragments();
        initTbas();
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(CouponReleaseFragment.newInstance());
        mFragments.add(CouponUnReleaseFragment.newInstance());
        // The adapter pairs fragments and titles by index, so the fragment at index 0 gets the
        // first title.
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);

        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        pager.setCurrentItem(pos);
    }

    /**
     * Delivered on the main thread, so the fragment may touch its views. The cast needs the
     * fragment at pos to be a BaseCouponFragment, or it throws ClassCastException. Tags other than
     * COUPON_ADD_REFRESH are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams param) {
        switch (param.getTag()) {
            case COUPON_ADD_REFRESH:
                ((BaseCouponFragment)mFragments.get(pos)).doTabClick(true);
                break;
        }
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_title:
                ActivityUtils.startActivity(AddCouponActivity.class);
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public void editTextTab(int position, String content) {
        // Any exception, such as one from a position with no tab, is caught and printed, and the
        // labels stay as they were.
        try {
            TabLayout.Tab tab = tabs.getTabAt(position);
            tab.setText(content);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.layout_com_tablayout_viewpage;
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }
}
