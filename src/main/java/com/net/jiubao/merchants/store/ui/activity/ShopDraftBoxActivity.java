/*
 * Shows one shop's draft-box goods list in a fragment and lets the user sort it from a right-hand
 * drawer. initViews reads the shop id from the intent, binds the views, builds the id-to-button
 * map and installs ShopDraftBoxFragment. The click handler then drives the drawer: choosing a sort
 * button records its id in fiterSelectBtnId, and ok or reset turns that id into the static
 * releaseOrder/priceOrder values before asking the fragment to refresh. Those static fields belong
 * to the class rather than to one screen, so they keep their last value between openings.
 */
package com.net.jiubao.merchants.store.ui.activity;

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
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.textview.DrawableTextView;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.base.utils.view.textview.ShopViewUtils;
import com.net.jiubao.merchants.store.ui.fragment.ShopDraftBoxFragment;
import com.ruffian.library.widget.RTextView;

/**
 * Describe:商品管理-草稿箱
 */
public class ShopDraftBoxActivity extends BaseToolBarActivity {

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
     * Maps each sort button's view id to its view, so clearFilterStyle can walk all four and
     * selectFilterStyle can look one up by the id the click handler passes.
     */
    private SparseArray<RTextView> textViewList;
    @BindView(R.id.custom_toolbar_title)
    TextView custom_toolbar_title;
    @BindView(R.id.menu_btn)
    DrawableTextView menu_btn;

    /**
     * Static, so these values live with the class rather than with one activity and keep their
     * last setting until refresh assigns them again; after a refresh at most one of releaseOrder
     * and priceOrder is non-NULL.
     */
    public static ShopEnum.PayState payState = ShopEnum.PayState.UNRELEASE;
    public static ShopEnum.Order releaseOrder = ShopEnum.Order.NULL;
    public static ShopEnum.Order priceOrder = ShopEnum.Order.NULL;
    ShopDraftBoxFragment draftBoxFragment;

    /**
     * Replaced in initViews by the "intent_extra_id" extra and then handed to the fragment;
     * getStringExtra returns null when the extra is absent, which overwrites this empty default.
     */
    public String shopUid = "";
    @Override
    protected int getLayoutIds() {
        return R.layout.activity_shop_draft_box;
    }

    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("intent_extra_id");
        hideToolbar(true);
        // Binding has to come before the following lines, which use the bound title, menu button
        // and drawer views.
        ButterKnife.bind(this);
        custom_toolbar_title.setText("商品管理-草稿箱");
        menu_btn.setDrawable(2, ResUtils.setDrawable(R.mipmap.shop_fiter_icon), ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
        initFilterViewList();
        initDrawerLayout();
        draftBoxFragment=ShopDraftBoxFragment.newInstance(shopUid);
        // replace puts the fragment into fragment_container; the field keeps the reference so the
        // click handler, refresh and onResume can call it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,draftBoxFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips doTabResume while draftBoxFragment is still null.
        if(ObjectUtils.isNotEmpty(draftBoxFragment)){
            draftBoxFragment.doTabResume();
        }
    }
    private void initDrawerLayout() {
        // Locked closed stops swipe gestures from opening the drawer; it opens only through
        // openDrawer in the menu button branch.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * One handler for every clickable view on the screen; the four sort buttons share a branch
     * because they differ only in the id passed on.
     */
    @OnClick({R.id.clearBtn,R.id.back_layout, R.id.menu_btn, R.id.ok, R.id.time_rise, R.id.time_lower, R.id.price_rise, R.id.price_lower, R.id.reset})
    void click(View view) {
        switch (view.getId()) {
            case R.id.clearBtn://批量删除
                draftBoxFragment.deleteWareinBatch();
                break;
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.menu_btn://打开筛选
                fiterSelectBtnId = 1;
                // Opening the drawer starts with ok disabled and every sort button unselected, so
                // ok can only be pressed after selectFilterStyle enables it.
                ok.setEnabled(false);
                RTextViewHelperUtils.comBtnStyle(ok, false, R.color.enabled_color, R.color.enabled_color);
                clearFilterStyle();
                mDrawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.ok://确定
                refresh();
                break;
            case R.id.time_rise:
            case R.id.time_lower:
            case R.id.price_rise:
            case R.id.price_lower://点击筛选的button
                clearFilterStyle();
                selectFilterStyle(view.getId());
                break;
            case R.id.reset://重置
                // With the selection cleared, refresh falls to its default case, so both orders
                // stay NULL and the list reloads unsorted.
                fiterSelectBtnId = -1;
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the sort state from fiterSelectBtnId: both orders go back to NULL, then at most one
     * is set. Example: after tapping price_lower, fiterSelectBtnId holds R.id.price_lower, so
     * priceOrder becomes LOWER and releaseOrder stays NULL. The drawer then closes, the selection
     * goes back to -1 so the next opening starts empty, and the fragment refreshes.
     */
    private void refresh() {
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
        fiterSelectBtnId = -1;
        draftBoxFragment.filterRefrsh();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化全部筛选框的数据
     */
    private void initFilterViewList() {
        // Must run after ButterKnife.bind, or the stored views would be null.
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
        // Walks by index with valueAt because the SparseArray is keyed by view id, not by
        // position.
        for (int i = 0; i < textViewList.size(); i++) {
            ShopViewUtils.shopFilterBtnStyle(textViewList.valueAt(i), false);
        }
    }

    /**
     * -1 means no sort button is chosen; selectFilterStyle stores the tapped view id here and
     * refresh reads it and then resets it.
     */
    private int fiterSelectBtnId = -1;

    /**
     * 单个筛选框的选择状态
     */
    private void selectFilterStyle(int id) {
        fiterSelectBtnId = id;
        // Enabling ok only here means confirm works only once a sort option has been chosen.
        ok.setEnabled(true);
        RTextViewHelperUtils.comBtnStyle(ok, true, R.color.theme_color, R.color.theme_color);
        ShopViewUtils.shopFilterBtnStyle(textViewList.get(id), true);
    }
}
