/*
 * Order list screen for one shop: six fragments, one per order state, share a tabbed pager, and
 * some tab titles show per-state counts fetched from the server. initViews reads the shop id,
 * registers for bus events, and then builds the fragments, the tabs and the first count request.
 * That order matters because the tabs need the adapter built by initFragments. Counts are
 * refetched when a tab is selected or an ORDER_OPT_REFRESH event arrives, and each response
 * relabels tabs through editTextTab. The toolbar menu opens a search screen for the same shop, and
 * onDestroy unregisters from the bus.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.net.jiubao.merchants.order.bean.OrderCountBean;
import com.net.jiubao.merchants.order.ui.fragment.OrderAllFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderPayFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderReceiptFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderRefundingFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderShipFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderUnPayFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderActivity extends BaseToolBarActivity {


    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;

    private BaseTabsPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    /**
     * Index of the selected tab; starts at 0 so the pager opens on the first tab, is updated on
     * each page selection, and is exposed by getPos.
     */
    private int pos = 0;

    /**
     * Shop id from the launching intent; passed to every fragment, to the count request and to the
     * search screen.
     */
    public String shopUid = "";


    /**
     * Titles in the same order as mFragments; getOrderCount relabels indexes 1, 2, 3 and 5 by
     * position, so reordering either list puts counts on the wrong tabs.
     */
    private String mTitles[] = new String[]{"全部",
            "待付款",
            "待发货",
            "已发货",
            "交易成功",
            "退款/售后"};


    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("intent_extra_id");
        setToolbarTitleTvStr("订单");
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        initFragments();
        initTbas();
        getOrderCount();
    }


    public void initFragments() {
        mFragments = new ArrayList<>();
        // Added in tab order, so a fragment's position here is the tab index that editTextTab
        // uses.
        mFragments.add(OrderAllFragment.newInstance(shopUid));
        mFragments.add(OrderUnPayFragment.newInstance(shopUid));
        mFragments.add(OrderPayFragment.newInstance(shopUid));
        mFragments.add(OrderShipFragment.newInstance(shopUid));
        mFragments.add(OrderReceiptFragment.newInstance(shopUid));
        mFragments.add(OrderRefundingFragment.newInstance(shopUid));
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        // Needs mAdapter, which initFragments must already have created.
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        // pos is still 0 here, so the pager opens on the all-orders tab.
        pager.setCurrentItem(pos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each tab change refetches the counts, so the labels are refreshed as the user
                // moves between states.
                pos = i;
                getOrderCount();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams params) {
        // Only ORDER_OPT_REFRESH is handled; other tags are ignored.
        switch (params.getTag()) {
            case ORDER_OPT_REFRESH:
                getOrderCount();
                break;
        }
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.menu_title:
                // Without a shop id the search screen is not opened, but the item still counts as
                // handled because true is returned.
                if (ObjectUtils.isNotEmpty(shopUid)) {
                    Intent intent = new Intent(baseActivity, OrderSearchActivity.class);
                    intent.putExtra("intent_extra_id", shopUid);
                    ActivityUtils.startActivity(intent);
                }
                return true;
            default:
                // Any other item falls through to onOptionsItemSelected.
                return super.onOptionsItemSelected(menuItem);
        }
    }


    public void editTextTab(int pos, String title) {
        // Any exception while looking up or relabelling the tab is printed and swallowed, so a bad
        // index leaves the tabs unchanged instead of crashing.
        try {
            tabs.getTabAt(pos).setText(title);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Tabs 0 and 4 keep their fixed titles; the other tabs get the count in brackets when it is
     * above zero and the plain title otherwise.
     */
    public void getOrderCount() {
        ApiHelper.getApi().getordercountinorderstate(shopUid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderCountBean>() {
                    @Override
                    protected void onSuccess(OrderCountBean agentData) {
                        // An empty response leaves all titles as they were.
                        if (ObjectUtils.isNotEmpty(agentData)) {
                            // Example: an getOrderForPay of 3 makes tab 1 read 待付款(3), while 0
                            // restores plain 待付款 and clears a stale count.
                            if (agentData.getOrderForPay()>0){
                                editTextTab(1, "待付款(" + agentData.getOrderForPay() + ")");
                            }else {
                                editTextTab(1, "待付款" );
                            }

                            if (agentData.getOrderForDeliver()>0){
                                editTextTab(2,"待发货(" + agentData.getOrderForDeliver() + ")");
                            }else {
                                editTextTab(2, "待发货" );
                            }
                            if (agentData.getOrderForReceived()>0){
                                editTextTab(3,"已发货(" + agentData.getOrderForReceived() + ")");
                            }else {
                                editTextTab(3, "已发货");
                            }

                            // Tab 5 takes its count from getOrderForAlreadyCompleted.
                            if (agentData.getOrderForAlreadyCompleted()>0){
                                editTextTab(5, "退款/售后(" + agentData.getOrderForAlreadyCompleted() + ")");
                            }else {
                                editTextTab(5, "退款/售后" );
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // On failure the titles stay as they were; only the base observer's
                        // handling runs.
                        super.onError(ex);
                    }
                });
    }

    /**
     * Current tab index, as last set by onPageSelected.
     */
    public int getPos() {
        return pos;
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_order;
    }


    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu_icon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        EventBusUtils.unregister(this);
    }

}
