/*
 * Hosts two child list fragments for a shop's bargain items, waiting and in progress, in a view
 * pager with a tab strip and two custom tab text views. onCreateView reads the shop id from the
 * arguments before delegating to the base class. initView then binds the views, creates the
 * children, collects the tab views and wires the pager, in that order, because each step uses what
 * the previous one set up. The field pos tracks the selected page. It is shared by the page
 * listener, the tab clicks, and the refresh and tab-click calls, which are passed on to the child
 * at pos.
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
 * @Package com.net.jiubao.merchants.store.ui.fragment
 */
public class ShopBargainFragment extends BaseShopTabFragment {


    public static final String TAG = "ShopBargainFragment";
    /**
     * Tab text views in page order. Index i here must match index i in mFragments, so that
     * setSelectStyle highlights the tab of the page shown.
     */
    List<RTextView> tabLists;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.tab_bargain_wait)
    RTextView tab_bargain_wait;

    @BindView(R.id.tab_bargaining)
    RTextView tab_bargaining;

    /**
     * Index of the selected page, 0 or 1. It starts at 0, the waiting list.
     */
    private int pos = 0;
    private List<Fragment> mFragments;
    /**
     * Stays "" when the fragment has no arguments bundle. The children then receive that value as
     * their shop id.
     */
    private String shopUid = "";
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Page titles in the same order as mFragments, passed to the adapter together with the
     * fragments.
     */
    private String[] mTitles = new String[]{"待砍价",  "砍价中"};

    public ShopBargainFragment() {
    }

    /**
     * 新建实例
     */
    public static ShopBargainFragment newInstance(String shopUid) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", shopUid);
        ShopBargainFragment fragment = new ShopBargainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopUid = bundle.getString("intent_extra_id");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Binding must come first. initTabList copies the tab views and initTbas uses pager and
        // tabs, and all of these are null until bound.
        ButterKnife.bind(this, view);
        initFragments();
        initTabList();
        initTbas();

    }

    private void initTabList() {
        tabLists = new ArrayList<>();
        tabLists.add(tab_bargain_wait);
        tabLists.add(tab_bargaining);
    }
    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(ShopBargainWaitFragment.newInstance(shopUid));
        mFragments.add(ShopBargainingFragment.newInstance(shopUid));

        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        mAdapter = new BaseTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);

        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);

        // Shows the page at pos. With the initial value 0 this opens the waiting list.
        pager.setCurrentItem(pos);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                pos = i;
                setSelectStyle(tabLists, i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The listener is added after setCurrentItem, so it does not fire for the first page. The
        // initial highlight is therefore applied here by hand.
        setSelectStyle(tabLists,pos);
    }

    @OnClick({R.id.tab_bargain_wait,  R.id.tab_bargaining})
    void click(View v) {
        // Tab ids map to page indexes: waiting is 0 and in progress is 1. When the page changes,
        // onPageSelected updates pos and the highlight.
        switch (v.getId()) {
            case R.id.tab_bargain_wait:
                pager.setCurrentItem(0);
                break;
            case R.id.tab_bargaining:
                pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes only the child at pos; the other page is left as it is. The cast holds because
     * both children extend BaseShopFragment.
     */
    @Override
    public void filterRefrsh() {
        ((BaseShopFragment) mFragments.get(pos)).filterRefrsh();
    }

    /**
     * field must be a non-null Integer page index, for example 1 to show the in-progress list. A
     * value outside 0..1 makes mFragments.get throw. The size check covers only an empty list, and
     * the child then handles the tap with a null argument.
     */
    @Override
    public void doTabClick(Object field) {
        pos = (int) field;
        pager.setCurrentItem(pos);
        if( mFragments.size() > 0 ) {
            ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_bargain;
    }


}
