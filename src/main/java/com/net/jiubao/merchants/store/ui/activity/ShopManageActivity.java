/*
 * Hosts one shop's goods list as five tabbed fragments in a view pager, with a right-hand drawer
 * that sorts the current tab. initViews reads the shop id, binds the views, registers with
 * EventBus, builds the fragments and adapter, then wires the tabs and pager; onPageSelected keeps
 * pos in step with the visible tab. Sorting works as in the draft box screen: the chosen button id
 * goes into fiterSelectBtnId, and refresh turns it into the static releaseOrder/priceOrder values
 * and refreshes only the fragment at pos. A SHOP_LIST_REFRESH event can switch tabs and reload one
 * of them.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.textview.DrawableTextView;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.base.utils.view.textview.ShopViewUtils;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.fragment.BaseShopFragment;
import com.net.jiubao.merchants.store.ui.fragment.BaseShopTabFragment;
import com.net.jiubao.merchants.store.ui.fragment.ShopAuctionFragment;
import com.net.jiubao.merchants.store.ui.fragment.ShopBargainFragment;
import com.net.jiubao.merchants.store.ui.fragment.ShopLimitedTimeFragment;
import com.net.jiubao.merchants.store.ui.fragment.ShopNewcomerFragment;
import com.net.jiubao.merchants.store.ui.fragment.ShopRecommendFragment;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:商品管理
 */
public class ShopManageActivity extends BaseToolBarActivity {
    /**
     * Static, so the value belongs to the class and not to any one instance.
     */
    public static ShopEnum.PayState payState = ShopEnum.PayState.RELEASE;


    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.time_rise)
    RTextView timeRise;
    @BindView(R.id.time_lower)
    RTextView timeLower;
    @BindView(R.id.price_rise)
    RTextView priceRise;
    @BindView(R.id.price_lower)
    RTextView priceLower;
    @BindView(R.id.ok)
    RTextView ok;
    /**
     * Maps each sort button's view id to its view, for clearing all four styles and looking one up
     * by id.
     */
    private SparseArray<RTextView> textViewList;
    @BindView(R.id.custom_toolbar_title)
    TextView custom_toolbar_title;
    @BindView(R.id.menu_btn)
    DrawableTextView menu_btn;
    private BaseTabsPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    /**
     * Index of the visible tab, 0 to 4; refresh and the event handler use it to pick which
     * fragment to call.
     */
    private int pos = 0;
    /**
     * Titles line up by index with the fragments added in initFragments, from ShopAuctionFragment
     * at 0 to ShopRecommendFragment at 4.
     */
    private String[] mTitles = {"拍品", "砍价", "秒杀", "新人专享", "一口价"};

    /**
     * Static sort state that refresh rewrites; after a refresh at most one of the two is non-NULL.
     */
    public static ShopEnum.Order releaseOrder = ShopEnum.Order.NULL;
    public static ShopEnum.Order priceOrder = ShopEnum.Order.NULL;


    public String shopUid = "";

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_shop_manage;
    }

    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("intent_extra_id");
        hideToolbar(true);
        ButterKnife.bind(this);
        // Registration here is undone in onDestroy; without that pairing the bus would keep
        // delivering to, and holding, a finished activity.
        EventBusUtils.register(this);
        custom_toolbar_title.setText("商品管理");
        menu_btn.setDrawable(2, ResUtils.setDrawable(R.mipmap.shop_fiter_icon), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        initFilterViewList();
        // Fragments and adapter must exist before initTbas gives the adapter to the pager.
        initFragments();
        initTbas();
        initDrawerLayout();
    }

    private void initDrawerLayout() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Order matters: refresh and the event handler cast by position, treating positions 2 and 3 as
     * BaseShopFragment and the others as BaseShopTabFragment.
     */
    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(ShopAuctionFragment.newInstance(shopUid));
        mFragments.add(ShopBargainFragment.newInstance(shopUid));
        mFragments.add(ShopLimitedTimeFragment.newInstance(shopUid));
        mFragments.add(ShopNewcomerFragment.newInstance(shopUid));
        mFragments.add(ShopRecommendFragment.newInstance(shopUid));
        mAdapter = new BaseTabsPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        // Ties the tab strip to the pager so that selecting a tab and paging stay in step.
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        // pos is still 0 here, so the first tab shows at start.
        pager.setCurrentItem(pos);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping pos current is what makes the sort drawer and its refresh act on the tab
                // the user is looking at.
                pos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*订阅方法，当接收到事件的时候，会调用该方法*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams params) {
        // Only SHOP_LIST_REFRESH is handled. Its int parameter picks the tab: 1 to position 4, 2
        // to 2, 3 to 3, 4 to 1, 5 to 0; any other value changes nothing. Example: integer 4 sets
        // pos to 1, shows that page and calls doTabClick(0) on it as a BaseShopTabFragment.
        switch (params.getTag()) {
            case SHOP_LIST_REFRESH:
                int integer = params.getIntParam();
                if (integer == 1) {//一口价
                    pos = 4;
                    // pos and the pager are changed together so later sort refreshes target the
                    // same fragment that was just reloaded.
                    pager.setCurrentItem(pos);
                    ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
                } else if(integer==2) {//秒杀
                    pos = 2;
                    pager.setCurrentItem(pos);
                    ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
                }   else if(integer==3) {//新人专享
                    pos = 3;
                    pager.setCurrentItem(pos);
                    ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
                }else if(integer==4){//砍价
                    pos = 1;
                    pager.setCurrentItem(pos);
                    ((BaseShopTabFragment) mFragments.get(pos)).doTabClick(0);
                }else if(integer==5){//拍品
                    pos = 0;
                    pager.setCurrentItem(pos);
                    ((BaseShopTabFragment) mFragments.get(pos)).doTabClick(0);
                }

                break;
            default:
                break;

        }
    }

    /**
     * One handler for every clickable view here; besides the drawer and sort buttons it opens the
     * draft box and starts a goods release.
     */
    @OnClick({R.id.back_layout, R.id.menu_btn, R.id.ok, R.id.time_rise, R.id.draft_box, R.id.release_shop,
            R.id.time_lower, R.id.price_rise, R.id.price_lower, R.id.reset})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.draft_box://草稿箱
                Intent intent = new Intent(baseActivity, ShopDraftBoxActivity.class);
                // Passes the shop id on under the same key that ShopDraftBoxActivity reads in its
                // initViews.
                intent.putExtra("intent_extra_id", shopUid);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.release_shop://发布商品
                // releaseShop runs only when FastClickUtils.isFastClick(1000) returns true, and it
                // receives a new empty ShopBean.
                if (FastClickUtils.isFastClick(1000)) {
                    ShopUtils.releaseShop(baseActivity, new ShopBean());
                }
                break;
            case R.id.menu_btn://打开筛选
                fiterSelectBtnId = 1;
                // Opening the drawer starts with ok disabled and every sort button unselected;
                // selectFilterStyle is the only place that enables ok again.
                ok.setEnabled(false);
                RTextViewHelperUtils.comBtnStyle(ok, false, R.color.enabled_color, R.color.enabled_color);
                clearFilterStyle();
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ok://确定
                refresh(true);
                break;
            case R.id.time_rise:
            case R.id.time_lower:
            case R.id.price_rise:
            case R.id.price_lower://点击筛选的button
                clearFilterStyle();
                selectFilterStyle(view.getId());
                break;
            case R.id.reset://重置
                // With the selection cleared, refresh hits its default case, so both orders stay
                // NULL and the current tab reloads unsorted.
                fiterSelectBtnId = -1;
                refresh(true);
                break;
            default:
                break;
        }
    }

    /**
     * Same reset-then-set rule as the draft box: both orders return to NULL, then at most one is
     * set from fiterSelectBtnId. isFilter chooses filterRefrsh when true and doTabClick(null) when
     * false. Example: with time_rise chosen while tab 1 shows, releaseOrder becomes RISE,
     * priceOrder stays NULL, the drawer closes, and filterRefrsh runs on the BaseShopTabFragment
     * at position 1 only.
     */
    private void refresh(boolean isFilter) {
        // 恢复默认
        releaseOrder = ShopEnum.Order.NULL;
        priceOrder = ShopEnum.Order.NULL;

        switch (fiterSelectBtnId) {
            case R.id.time_rise:
                releaseOrder = ShopEnum.Order.RISE;
                break;
            case R.id.time_lower:
                releaseOrder = ShopEnum.Order.LOWER;
                break;
            case R.id.price_rise:
                priceOrder = ShopEnum.Order.RISE;
                break;
            case R.id.price_lower:
                priceOrder = ShopEnum.Order.LOWER;
                break;
            default:
                break;
        }
        mDrawerLayout.closeDrawers();
        // Cleared so the next opening of the drawer starts with no choice.
        fiterSelectBtnId = -1;
        if (isFilter) {
            // Positions 2 and 3 hold BaseShopFragment types and the rest BaseShopTabFragment
            // types, so the cast depends on pos.
            if (pos == 2||pos==3) {//秒杀、新人
                ((BaseShopFragment) mFragments.get(pos)).filterRefrsh();
            } else {
                ((BaseShopTabFragment) mFragments.get(pos)).filterRefrsh();
            }
        } else {
            if (pos == 2||pos==3) {
                ((BaseShopFragment) mFragments.get(pos)).doTabClick(null);
            } else {
                ((BaseShopTabFragment) mFragments.get(pos)).doTabClick(null);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering events to this
        // activity.
        EventBusUtils.unregister(this);
    }


    /**
     * 初始化全部筛选框的数据
     */
    private void initFilterViewList() {
        textViewList = new SparseArray<RTextView>();
        textViewList.put(R.id.time_rise, timeRise);
        textViewList.put(R.id.time_lower, timeLower);
        textViewList.put(R.id.price_rise, priceRise);
        textViewList.put(R.id.price_lower, priceLower);
    }

    /**
     * 清空全部筛选框的选择状态
     */
    private void clearFilterStyle() {
        for (int i = 0; i < textViewList.size(); i++) {
            ShopViewUtils.shopFilterBtnStyle(textViewList.valueAt(i), false);
        }
    }

    /**
     * -1 means no sort button is chosen; selectFilterStyle stores the tapped view id here, and
     * refresh reads it and then resets it.
     */
    private int fiterSelectBtnId = -1;

    /**
     * 单个筛选框的选择状态
     */
    private void selectFilterStyle(int id) {
        fiterSelectBtnId = id;
        // ok becomes usable only once a sort option has been picked.
        ok.setEnabled(true);
        RTextViewHelperUtils.comBtnStyle(ok, true, R.color.theme_color, R.color.theme_color);
        ShopViewUtils.shopFilterBtnStyle(textViewList.get(id), true);
    }

}
