/*
 * Hosts a shop's ordinary items split into two child lists, not recommended and recommended, paged
 * in a view pager under a tab strip with two custom tab text views. The shop id is read from the
 * arguments before onCreateView is passed to the base class. initView then binds the views, builds
 * the children and wires the pager. Page 0 is the not-recommended list and page 1 the recommended
 * one, and tabLists and mTitles follow that order. The index pos is shared by the page listener,
 * the refresh call and the tab-click call.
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
public class ShopOrdinaryFragment extends BaseShopTabFragment {


    public static final String TAG = "ShopOrdinaryFragment";
    /**
     * Ordered to match the pages: tab_unrecommend at 0 and tab_recommend at 1, so that
     * setSelectStyle highlights the tab for a given page index.
     */
    List<RTextView> tabLists;
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.tab_recommend)
    RTextView tab_recommend;

    @BindView(R.id.tab_unrecommend)
    RTextView tab_unrecommend;

    /**
     * Selected page index. It starts at 0, the not-recommended list, and in this class only the
     * page listener changes it.
     */
    private int pos = 0;
    private List<Fragment> mFragments;
    private String shopUid = "";
    private BaseTabsPagerAdapter mAdapter;
    /**
     * Titles indexed like mFragments: the first names page 0 and the second names page 1.
     */
    private String[] mTitles = new String[]{"未推荐",  "已推荐"};

    public ShopOrdinaryFragment() {
    }

    /**
     * 新建实例
     */
    public static ShopOrdinaryFragment newInstance(String shopUid) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", shopUid);
        ShopOrdinaryFragment fragment = new ShopOrdinaryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // shopUid stays "" when the fragment was created without arguments.
            shopUid = bundle.getString("intent_extra_id");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, since initTabList and initTbas read the bound views.
        ButterKnife.bind(this, view);
        initFragments();
        initTabList();
        initTbas();

    }

    private void initTabList() {
        tabLists = new ArrayList<>();
        tabLists.add(tab_unrecommend);
        tabLists.add(tab_recommend);
    }
    public void initFragments() {
        mFragments = new ArrayList<>();
        // The order here sets the page indexes: not recommended is first and recommended is
        // second.
        mFragments.add(ShopUnRecommendFragment.newInstance(shopUid));
        mFragments.add(ShopRecommendFragment.newInstance(shopUid));

        mAdapter = new BaseTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        // The listener is not attached yet at this point, so this first selection fires no
        // onPageSelected. The highlight is set by hand at the end instead.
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
        setSelectStyle(tabLists,pos);
    }

    @OnClick({R.id.tab_recommend,  R.id.tab_unrecommend})
    void click(View v) {
        // The recommend tab selects page 1 and the unrecommend tab selects page 0, which matches
        // mFragments even though the annotation lists the ids in the other order.
        switch (v.getId()) {
            case R.id.tab_recommend:
                pager.setCurrentItem(1);
                break;
            case R.id.tab_unrecommend:
                pager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }
    /**
     * Refreshes only the child currently shown at pos.
     */
    @Override
    public void filterRefrsh() {
        ((BaseShopFragment) mFragments.get(pos)).filterRefrsh();
    }

    /**
     * Ignores field and passes the tap to the child at pos without changing the page. The bargain
     * host differs here: it reads a page index from field.
     */
    @Override
    public void doTabClick(Object field) {
        ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_ordinary;
    }


}
