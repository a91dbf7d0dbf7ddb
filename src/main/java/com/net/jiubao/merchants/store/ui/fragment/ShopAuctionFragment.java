/*
 * Container for the auction goods tabs. It builds four child list fragments for one shop and shows
 * them in a pager, with a system tab strip and four custom text tabs that both switch pages. `pos`
 * tracks the current page, and it is used to highlight the matching text tab and to pick the child
 * that a filter refresh goes to. A click on the outer tab sets the page and asks the first child
 * to reload.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍品-document 四个子fragment tab 控制
 */
public class ShopAuctionFragment extends BaseShopTabFragment {
    public static final String TAG = ShopAuctionFragment.class.getSimpleName();
    private BaseTabsPagerAdapter mAdapter;

    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    NoScrollViewPager pager;

    @BindView(R.id.tab_auction_ing)
    RTextView tab_auction_ing;
    @BindView(R.id.tab_auction_end)
    RTextView tab_auction_end;
    @BindView(R.id.tab_auction_time_out)
    RTextView tab_auction_time_out;
    @BindView(R.id.tab_auction_failure)
    RTextView tab_auction_failure;

    List<RTextView> tabLists;
    private List<Fragment> mFragments;
    /**
     * Index of the current page, kept in step with the pager by the page listener and by
     * doTabClick.
     */
    private int pos = 0;
    /**
     * Titles in the same order as the child fragments and as the text tab indices 0 to 3.
     */
    private String[] mTitles = {
            "竞拍中"
            , "已截拍"
            , "已流拍"
            , "已失败"
    };
    private String shopUid = "";

    /**
     * The shop uid is stored under "intent_extra_id" and passed on to each child tab in
     * initFragments.
     */
    public static ShopAuctionFragment newInstance(String uid) {
        Bundle args = new Bundle();

        args.putString("intent_extra_id", uid);
        ShopAuctionFragment fragment = new ShopAuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView so the children built in initView already receive the
        // uid.
        Bundle arg = getArguments();
        if (arg != null) {
            shopUid = arg.getString("intent_extra_id");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_auction;
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        // The fragments and the tab list must exist before initTbas, which sets the adapter and
        // styles tabLists.
        initFragments();
        initTabList();
        initTbas();
    }

    private void initTabList() {
        tabLists = new ArrayList<>();
        tabLists.add(tab_auction_ing);
        tabLists.add(tab_auction_end);
        tabLists.add(tab_auction_time_out);
        tabLists.add(tab_auction_failure);
    }


    public void initFragments() {
        mFragments = new ArrayList<>();
        // The order here defines the page indices that click and doTabClick rely on: 0 in
        // progress, 1 ended, 2 unsold, 3 failed.
        mFragments.add(ShopAutioningFragment.newInstance(shopUid));
        mFragments.add(ShopAutionEndFragment.newInstance(shopUid));
        mFragments.add(ShopAutionTimeOutFragment.newInstance(shopUid));
        mFragments.add(ShopAutionFailureFragment.newInstance(shopUid));
        // The child fragment manager keeps the child tabs tied to this fragment's lifecycle.
        mAdapter = new BaseTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);


    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        pager.setCurrentItem(pos);
        // Each page change, whether by swiping or by either tab bar, updates pos and restyles the
        // text tabs.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                pos = i;
                setSelectStyle(tabLists, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Styles the starting tab, since setting the first page does not necessarily fire the
        // listener.
        setSelectStyle(tabLists, pos);
    }

    @OnClick({R.id.tab_auction_ing, R.id.tab_auction_end, R.id.tab_auction_time_out, R.id.tab_auction_failure})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tab_auction_ing:
                pager.setCurrentItem(0);
                break;
            case R.id.tab_auction_end:
                pager.setCurrentItem(1);
                break;
            case R.id.tab_auction_time_out:
                pager.setCurrentItem(2);
                break;
            case R.id.tab_auction_failure:
                pager.setCurrentItem(3);
                break;
        }
    }


    @Override
    public void filterRefrsh() {
        // Every child is a BaseShopFragment subclass, so the cast holds, and the refresh goes only
        // to the visible page.
        BaseShopFragment bsf = (BaseShopFragment) mFragments.get(pos);
        bsf.filterRefrsh();
    }

    @Override
    public void doTabClick(Object result) {
        // The result must be an Integer page index, or the cast throws.
        pos = (int) result;
        pager.setCurrentItem(pos);
        // Only the first child is asked to reload, whatever the value of pos; it reloads only if
        // its views are already built.
        if(mFragments.size() >0 ){
            BaseShopFragment bsf = (BaseShopFragment) mFragments.get(0);
            bsf.doTabClick(null);
        }
    }
}
