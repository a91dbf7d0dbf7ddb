/*
 * Shows the merchant's store home tab: shop name, grade badge and avatar from the shop-info
 * request, a banner carousel, and order counts and amounts for one month from the
 * monthly-performance request. initView binds the views and loads the current month's figures. It
 * also wires pull-to-refresh to reload shop info, the last loaded month and banners, and builds
 * the month picker; doTabResume and doTabClick call synchronizeStoreData, which also fetches
 * banners. saveMonthStr is the shared state that ties these together: it moves only when a month's
 * figures arrive, so a refresh reloads the last month that loaded. On first visit a three-step
 * guide runs in order (store manage, material circle, business school), and only the last
 * dismissal records it as done.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ms.banner.Banner;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.BannerBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.other.BannerUtils;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingDialog;
import com.net.jiubao.merchants.base.utils.view.other.PickerUtils;
import com.net.jiubao.merchants.main.BaseApplication;
import com.net.jiubao.merchants.main.ui.view.StoreBannerHolder;
import com.net.jiubao.merchants.order.ui.activity.OrderActivity;
import com.net.jiubao.merchants.store.bean.ShopValidateInfoBean;
import com.net.jiubao.merchants.store.bean.StoreBean;
import com.net.jiubao.merchants.store.bean.StoreStatisticsBean;
import com.net.jiubao.merchants.store.ui.activity.CouponManageActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopManageActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import com.net.jiubao.merchants.store.ui.view.GuideBusinessSchoolComponent;
import com.net.jiubao.merchants.store.ui.view.GuideMaterialCircleComponent;
import com.net.jiubao.merchants.store.ui.view.GuideStoreManageComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *      店铺主页
 */

public class TabStoreFragment extends BaseMainTabsFragment {
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Anchor that the first guide step highlights with a circle.
     */
    @BindView(R.id.guide_store)
    ImageView guide_store;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.order_total_count)
    TextView orderTotalCount;
    @BindView(R.id.order_refund_count)
    TextView orderRefundCount;
    @BindView(R.id.order_complete_count)
    TextView orderCompleteCount;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.order_total_amount)
    TextView orderTotalAmount;
    @BindView(R.id.real_amount)
    TextView realAmount;
    @BindView(R.id.grade_layout)
    LinearLayout grade_layout;
    @BindView(R.id.grade_name)
    TextView grade_name;
    @BindView(R.id.grade_level)
    ImageView grade_level;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Month picker built in initView; the month label opens it, and its selection requests that
     * month's figures.
     */
    private TimePickerView pvTime;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.material_circle)
    LinearLayout material_circle;
    @BindView(R.id.business_school)
    LinearLayout business_school;
    /**
     * Overlay handles kept so each guide component's own button can dismiss its overlay;
     * materialCircleGuide is reused for the business school step.
     */
    Guide storeManageGuide = null;
    Guide materialCircleGuide = null;

    /**
     * Latest shop info from synchronizeStoreData, read by displayStoreInfoData; null until the
     * first successful reply.
     */
    private StoreBean storeBean;
    /**
     * Month in yyyy-MM form whose figures were last shown; set to the current month in initView
     * and afterwards only on a successful monthly reply.
     */
    private String saveMonthStr;

    /**
     * Passed to the scheduler transform of the shop-management check in getShopManageRole.
     */
    private ILoadingView loading_dialog;
    private List<BannerBean> bannerData;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static TabStoreFragment newInstance() {
        Bundle args = new Bundle();
        TabStoreFragment frag = new TabStoreFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_shop;
    }

    @Override
    protected void initView(View view) {
        // Must run first: every later step in initView touches the bound views.
        ButterKnife.bind(this, view);

        // Created before any banner reply so getBanner's emptiness check has a list to test.
        bannerData = new ArrayList<>();
        // 获取当月数据
        saveMonthStr = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
        // saveMonthStr already holds the current month before this reply, so a pull-to-refresh
        // that comes first still has a month to reload.
        getMonthStoreStatisticsData(saveMonthStr);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Three requests run side by side; only the shop-info reply, on success or error, ends
            // the refresh spinner.
            synchronizeStoreData();                                 //店铺信息
            getMonthStoreStatisticsData(saveMonthStr);             //统计信息
            getBannerData();                     //广告
        });
        // The page only refreshes downward; there is nothing to page through.
        refreshLayout.setEnableLoadMore(false);
        // The picked date is formatted as yyyy-MM; saveMonthStr moves to it only once that month's
        // request succeeds.
        pvTime = PickerUtils.getStoreMonthFilterPicker(getActivity(), (date, v) -> {
            getMonthStoreStatisticsData(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM")));
        });
        loading_dialog = new LoadingDialog(getActivity());
        // Runs after every view is bound because the guide steps anchor on bound views.
        showGuide();
    }

    /**
     *      查询商家信息
     *      初步判断用户头像和用户名问题
     */
    private void synchronizeStoreData() {
        // Without a stored user nothing is requested, since the success path writes into that user
        // info.
        if (UserUtils.getUserInfo() == null) return;
        ApiHelper.getApi().getshopinfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<StoreBean>() {
                    @Override
                    protected void onSuccess(StoreBean bean) {
                        // Keeps the bean for displayStoreInfoData and saves the fresh shop name
                        // into the stored user info before the header is redrawn.
                        storeBean = bean;
                        UserInfoBean userinfo = UserUtils.getUserInfo();
                        userinfo.setShopName(bean.getShopname());
                        userinfo.save();
                        displayStoreInfoData();
                        // The reply can arrive after unbind has nulled the views, so refreshLayout
                        // is checked before the spinner is stopped.
                        if (ObjectUtils.isNotEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        if (ObjectUtils.isNotEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
        // Banners are requested at once, alongside the shop-info call, not after it returns.
        getBannerData();
    }


    /**
     * Requests the seller banners with argument "0"; errors are ignored, and an empty or missing
     * list leaves whatever banners are already shown.
     */
    public void getBannerData() {
        ApiHelper.getApi().getsellerbanner("0")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<BannerBean>>() {
                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(List<BannerBean> beans) {
                        if (ListUtils.isNotEmpty(beans)) {
                            // The list is recreated if missing, then cleared before adding, so
                            // repeated loads replace the pages instead of appending duplicates.
                            if (ObjectUtils.isEmpty(bannerData)) {
                                bannerData = new ArrayList<>();
                            }
                            bannerData.clear();
                            bannerData.addAll(beans);
                            getBanner();
                        }

                    }
                });
    }
    /**
     * Does nothing without data or once the banner view is unbound; otherwise sets the pages and
     * restarts auto-play, and a tap passes the item at the tapped position to BannerUtils.
     */
    public  void getBanner() {
        if (ListUtils.isNotEmpty(bannerData)) {
            if (ObjectUtils.isNotEmpty(banner)){
                banner.setAutoPlay(true)
                        .setPages(bannerData, new StoreBannerHolder())
                        .setOnBannerClickListener((view, position) -> BannerUtils.bannerClick(getActivity(), bannerData.get(position)))
                        .start();
            }

        }
    }

    /**
     *      查找月统计数据
     *      @param monthStr 月份
     */
    private void getMonthStoreStatisticsData(String monthStr) {
        // Same user check as synchronizeStoreData: without a stored user no month is requested.
        if (UserUtils.getUserInfo() == null) return;
        ApiHelper.getApi().getmonthperformance(monthStr)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<StoreStatisticsBean>() {
                    @Override
                    protected void onSuccess(StoreStatisticsBean bean) {
                        // Only a successful load moves saveMonthStr, so after a failed pick a
                        // refresh still reloads the previous month.
                        saveMonthStr = monthStr;
                        displayStoreStatisticsInfoData(bean, monthStr);
                    }
                });
    }

    /**
     *      设置商家店铺信息数据
     */
    private void displayStoreInfoData() {
        // Any exception while filling the header is caught and printed; views set before it keep
        // their new values.
        try {
            if (ObjectUtils.isNotEmpty(storeBean)) {
                // 商家名称
                if (ObjectUtils.isNotEmpty(storeBean.getShopname())) {
                    userName.setText("" + storeBean.getShopname());
                } else {
                    // Falls back to the stored phone number when the shop has no name.
                    userName.setText("" + UserUtils.getUserInfo().getPhoneNo());
                }
                // Gear 4 hides the grade row; any other gear shows it.
                grade_layout.setVisibility(storeBean.getShopGear() == 4 ? View.GONE : View.VISIBLE);
                grade_name.setText("" + storeBean.getGearName());
                // Levels 1 to 3 each pick a badge image; any other level leaves the badge that was
                // there before.
                if (storeBean.getGearLevel() == 1) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_one);
                } else if (storeBean.getGearLevel() == 2) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_two);
                } else if (storeBean.getGearLevel() == 3) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_three);
                }
                // The avatar goes through the application context, not the fragment's.
                GlideUtils.avatar(BaseApplication.mContext,storeBean.getPhotoUrl() ,userAvatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *      设置门店销售数据
     */
    private void displayStoreStatisticsInfoData(StoreStatisticsBean storeStatisticsBean, String monthStr) {
        // A null bean keeps the previous figures on screen but the month label below is still
        // updated.
        if (storeStatisticsBean != null) {
            orderTotalCount.setText("" + storeStatisticsBean.getOrderSumCnt());
            orderRefundCount.setText("" + storeStatisticsBean.getRefundCnt());
            orderCompleteCount.setText("" + storeStatisticsBean.getFinishCnt());
            totalAmount.setText("¥ " + storeStatisticsBean.getIncomeSum());
            orderTotalAmount.setText("¥ " + storeStatisticsBean.getOrderSumPrice());
            realAmount.setText("¥ " + storeStatisticsBean.getOrderActualPrice());
        }
        // The current month shows a fixed this-month label; any other month YYYY-MM becomes
        // YYYY年MM月 by replacing the dash with 年 and appending 月.
        if (TextUtils.equals(monthStr, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")))) {
            month.setText("本月业绩");
        } else {
            month.setText(monthStr.replace("-", "年") + "月");
        }
    }

    /**
     * One handler for all six clickable entries, dispatched on the clicked view's id.
     */
    @OnClick({R.id.shop_manage, R.id.coupon_manage, R.id.order_manage, R.id.month, R.id.material_circle, R.id.business_school})
    void click(View view) {
        switch (view.getId()) {
            case R.id.shop_manage:
                // Shop management is not opened directly; the server check in getShopManageRole
                // decides.
                getShopManageRole();
                break;
            case R.id.coupon_manage:
                ActivityUtils.startActivity(CouponManageActivity.class);
                break;
            case R.id.order_manage:
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                // The order screen receives the shop uid under the same extra key used for shop
                // management.
                intent.putExtra("intent_extra_id", UserUtils.getShopUid());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.month:
                // The picker opens only while a month string is set.
                if (!TextUtils.isEmpty(saveMonthStr)) {
                    pvTime.show();
                }
                break;
            case R.id.material_circle:
                ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_MATERIAL_CIRCLE);
                break;
            case R.id.business_school:
                ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_BUSINESS_SCHOOL);
                break;
        }
    }

    /**
     * Fetches validation info with the loading dialog attached to the request; on success dialog
     * picks the next step, and failures get only DataObserver's default handling.
     */
    protected void getShopManageRole() {
        ApiHelper.getApi().getshopvalidateinfo()
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new DataObserver<ShopValidateInfoBean>() {
                    @Override
                    protected void onSuccess(ShopValidateInfoBean shopValidateInfoBean) {
                        dialog(shopValidateInfoBean);
                    }
                });
    }

    /**
     * Type 1 offers an exam page, types 2 and 3 offer the certification screen, type 4 offers a
     * payment page, and any other type opens shop management with the shop uid; each prompt shows
     * the server message and acts only on the right-hand button.
     */
    public void dialog(ShopValidateInfoBean shopValidateInfoBean) {

        if (shopValidateInfoBean.getType() == 1) {
            new ComDialog(getActivity(), "", "",
                    "立即考试", shopValidateInfoBean.getMsg(), click -> {
                if (click == ComEnum.DialogClick.RIGHT) {
                    // The user token is appended straight onto the exam page's base address.
                    ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_SHOP_EXAM + UserUtils.getUserToken());
                }
            }).show();
        } else if (shopValidateInfoBean.getType() == 2 || shopValidateInfoBean.getType() == 3) {
            new ComDialog(getActivity(), "", "",
                    "查看认证", shopValidateInfoBean.getMsg(), click -> {
                if (click == ComEnum.DialogClick.RIGHT) {
                    ActivityUtils.startActivity(StoreEditActivity.class);
                }
            }).show();
        } else if (shopValidateInfoBean.getType() == 3) {
            new ComDialog(getActivity(), "", "",
                    "查看认证", shopValidateInfoBean.getMsg(), click -> {
                if (click == ComEnum.DialogClick.RIGHT) {
                    ActivityUtils.startActivity(StoreEditActivity.class);
                }
            }).show();
        } else if (shopValidateInfoBean.getType() == 4) {
            new ComDialog(getActivity(), "", "",
                    "立即缴纳", shopValidateInfoBean.getMsg(), click -> {
                if (click == ComEnum.DialogClick.RIGHT) {
                    // The user token is appended straight onto the payment page's base address.
                    ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_PAYMENT + UserUtils.getUserToken());
                }
            }).show();
        } else {
            Intent intent = new Intent(getActivity(), ShopManageActivity.class);
            intent.putExtra("intent_extra_id", UserUtils.getShopUid());
            ActivityUtils.startActivity(intent);
        }

    }


    @Override
    public void doTabPause() {
    }

    @Override
    public void doTabResume() {
        // Each resume reloads shop info and banners; the monthly figures are not reloaded here.
        synchronizeStoreData();
    }

    @Override
    public void doTabClick(Object obj) {
        // Tapping the tab again reloads in the same way as resuming.
        synchronizeStoreData();
    }

    @Override
    public String fragmentTag() {
        return TabStoreFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs only while GuideUtils reports the home guide as pending; the first step is delayed one
     * second and shown on the main thread.
     */
    public void showGuide() {
        if (GuideUtils.doGuide(ComEnum.Guide.HOME)) {
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> showGuideStoreManageView());
        }
    }

    public void showGuideStoreManageView() {
        // Step one circles guide_store; the component's button dismisses it, and dismissal leads
        // to step two.
        storeManageGuide = GuideUtils.showCircleGuide(getActivity(), guide_store, new GuideStoreManageComponent(v -> {
            if (ObjectUtils.isNotEmpty(storeManageGuide)) {
                storeManageGuide.dismiss();
            }
        }), new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // scrollView can be nulled by unbind, so it is checked; the page scrolls to its
                // bottom and half a second later, on the main thread, shows step two.
                if (ObjectUtils.isNotEmpty(scrollView)) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> showGuideMaterialCircleView());
            }
        });
    }

    public void showGuideMaterialCircleView() {
        // Step two highlights material_circle with a rounded rectangle; dismissing it goes
        // straight to step three.
        materialCircleGuide = GuideUtils.showRoundrectGuide(getActivity(), material_circle, new GuideMaterialCircleComponent(v -> {
            if (ObjectUtils.isNotEmpty(materialCircleGuide)) {
                materialCircleGuide.dismiss();
            }
        }), new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideBusinessSchoolView();
            }
        });
    }
    public void showGuideBusinessSchoolView() {
        // Step three reuses materialCircleGuide, so the button in this component dismisses this
        // third overlay.
        materialCircleGuide = GuideUtils.showRoundrectGuide(getActivity(), business_school, new GuideBusinessSchoolComponent(v -> {
            if (ObjectUtils.isNotEmpty(materialCircleGuide)) {
                materialCircleGuide.dismiss();
            }
        }), new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // Only dismissing this last step calls saveGuide, so the home guide is recorded as
                // done only after all three steps.
                GuideUtils.saveGuide(ComEnum.Guide.HOME);
            }
        });
    }

}
