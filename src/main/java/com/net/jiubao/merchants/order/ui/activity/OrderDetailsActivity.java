/*
 * Shows one order to the merchant and lets them act on it. initViews reads the order uid from the
 * intent, and each onResume or ORDER_OPT_REFRESH bus event refetches the order. On success the
 * bean is kept in orderBean and showData fills the amount rows, then the title, the time list and
 * the state-specific labels and buttons. Click handlers and getsendgoodstype read orderBean
 * afterwards, so they rely on an earlier successful fetch. displayState owns countDownTimer and
 * cancels it before any restart; onDestroy cancels it and undoes the event bus registration made
 * in initViews.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.BigDecimalUtils;
import com.net.jiubao.merchants.base.utils.other.CountDownUtils;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.SendGoodsTypeBean;
import com.net.jiubao.merchants.order.ui.view.GuideOrderComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutIds; the only state outside
 * the views is orderUid, orderBean, countDownTimer and guide.
 */
public class OrderDetailsActivity extends BaseToolBarActivity {


    @BindView(R.id.loading)
    LoadingLayout loading;


    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.order_no)
    TextView order_no;

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.com_shop_price)
    TextView com_shop_price;
    @BindView(R.id.shop_tota_price)
    TextView shop_tota_price;


    @BindView(R.id.com_price)
    TextView com_price;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.coupons_layout)
    RelativeLayout coupons_layout;
    @BindView(R.id.coupons_price)
    TextView coupons_price;
    @BindView(R.id.jbt_layout)
    RelativeLayout jbt_layout;
    @BindView(R.id.jbt)
    TextView jbt;
    @BindView(R.id.bargain_order_layout)
    RelativeLayout bargain_order_layout;
    @BindView(R.id.bargain_order_price)
    TextView bargain_order_price;

    @BindView(R.id.refund_price_layout)
    LinearLayout refund_price_layout;
    @BindView(R.id.refund_price)
    TextView refund_price;
    @BindView(R.id.opt_layout)
    LinearLayout opt_layout;
    @BindView(R.id.time_title)
    TextView time_title;
    @BindView(R.id.time)
    TextView timeTxt;
    @BindView(R.id.time_img)
    ImageView time_img;
    @BindView(R.id.state)
    TextView stateTxt;
    @BindView(R.id.state_desc)
    TextView state_desc;
    @BindView(R.id.left_amount)
    TextView leftAmount;
    @BindView(R.id.processBtn)
    TextView processBtn;
    @BindView(R.id.reserve_btn)
    TextView reserve_btn;
    @BindView(R.id.logistics_btn)
    TextView logistics_btn;
    @BindView(R.id.pickup_btn)
    TextView pickup_btn;
    /**
     * Created only in startCountDownTimer for unpaid orders and replaced on each refetch;
     * displayState and onDestroy cancel it so an old timer stops writing into timeTxt.
     */
    CountDownTimer countDownTimer;


    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.return_logistics_btn)
    TextView return_logistics_btn;
    @BindView(R.id.shop_layout)
    LinearLayout shop_layout;

    /**
     * Set once from the intent extra and sent with every details request and logistics call;
     * getsendgoodstype uses the order number instead.
     */
    String orderUid = "";
    /**
     * Null until the first successful fetch, then replaced by each later fetch; an empty response
     * leaves the previous bean in place.
     */
    OrderBean orderBean;

    @Override
    protected int getLayoutIds() {
        return R.layout.actitvity_order_details;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("\u8ba2\u5355\u8be6\u60c5");
        // Registration pairs with the unregister call in onDestroy; onEventMainThread only
        // receives events in between.
        EventBusUtils.register(this);

        orderUid = getIntent().getStringExtra("intent_extra_id");
        // Only the loading state is shown here; the first request is sent from onResume, which
        // follows initViews in the activity start sequence.
        this.loading.showLoading();

        // Retry reissues the same details request with the uid already read, without reading the
        // intent again.
        this.loading.setRetryListener(view -> OrderDetailsActivity.this.getDetailsData());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume makes state changes done on screens opened from here visible
        // on return, at the cost of one request per resume.
        getDetailsData();
    }

    /**
     * Kept in a field so the guide component's callback, created before showRoundrectGuide
     * returns, can dismiss the same guide later.
     */
    Guide guide = null;

    public void showGuide() {
        // displayState calls this on every refetch of a paid order, so the guide key checked here
        // is what stops repeated showings once saved in onDismiss.
        if (GuideUtils.doGuide(ComEnum.Guide.ORDER_DETAILS)) {
            // The one-second timer's result is observed on the main thread, so
            // showGuideStoreManageView builds and shows its view on the UI thread.
            Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> OrderDetailsActivity.this.showGuideStoreManageView());
        }
    }

    public void showGuideStoreManageView() {
        // Highlights opt_layout with a rounded rectangle; the component's callback dismisses the
        // stored guide, and onDismiss saves the ORDER_DETAILS key that showGuide checks through
        // doGuide.
        guide = GuideUtils.showRoundrectGuide(this, opt_layout, 1, 1, new GuideOrderComponent(aLong -> {
            if (ObjectUtils.isNotEmpty(guide)) {
                guide.dismiss();
            }
        }), new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                GuideUtils.saveGuide(ComEnum.Guide.ORDER_DETAILS);
            }
        });
    }

    private void getDetailsData() {
        // switchSchedulers moves the response to the UI thread before onSuccess or onError touch
        // views and orderBean.
        ApiHelper.getApi().getOrderDetails(orderUid).compose(Transformer.switchSchedulers()).subscribe(new DataObserver<OrderBean>() {
            @Override
            protected void onSuccess(OrderBean data) {
                // A null or empty body switches to the empty view but keeps any earlier orderBean,
                // so the click handlers still see the last good order.
                if (ObjectUtils.isNotEmpty(data)) {
                    orderBean = data;
                    showData();
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // The base observer handles the error first, then the page switches to the
                // retry-able error view.
                super.onError(e);
                loading.showError();
            }
        });
    }

    /**
     * Fills the amount rows first and then title, time list and state; displayState runs last
     * because it resets visibilities and sets the total label.
     */
    private void showData() {

        user_name.setText("\u4e70\u5bb6:" + orderBean.getNickName());
        order_no.setText("\u8ba2\u5355\u7f16\u53f7:" + orderBean.getOrderNo());

        count.setText("\u6570\u91cf : " + orderBean.getWareNum());

        // Only the first ware is shown; the cover, unit price and line total all come from index
        // 0.
        if (ListUtils.isNotEmpty(orderBean.getWareList())) {

            GlideUtils.shopCover(baseActivity, orderBean.getWareList().get(0).getWareMainPictureUrl(), cover);

            AmountTxtUtils.comAmount(com_shop_price, orderBean.getWareList().get(0).getUnitPrice());

            // Line total is unit price times ware count, e.g. unit price "12.5" and 3 wares give
            // 37.5, formatted by BigDecimalUtils.mulStr.
            shop_tota_price.setText("\u00a5 " + BigDecimalUtils.mulStr(Double.parseDouble(orderBean.getWareList().get(0).getUnitPrice()), orderBean.getWareNum()));

        }

        // The freight string is compared numerically, so a value such as "0.00" parses to 0 and is
        // shown as a plain 0.
        if (Double.parseDouble(orderBean.getOrderAllFreight()) == 0) {
            fare.setText("+ \u00a5 0");
        } else {
            fare.setText("+ \u00a5 " + orderBean.getOrderAllFreight());
        }

        // The discount row appears only when the value is non-empty and parses above zero; an
        // empty string or "0" hides it.
        if (!TextUtils.isEmpty(orderBean.getJiubaoDiscount()) && Double.parseDouble(orderBean.getJiubaoDiscount()) > 0) {
            jbt_layout.setVisibility(View.VISIBLE);
            jbt.setText("- \u00a5 " + orderBean.getJiubaoDiscount());
        } else {
            jbt_layout.setVisibility(View.GONE);
        }

        // Same rule as the discount row above: empty or non-positive hides the coupon row.
        if (!TextUtils.isEmpty(orderBean.getCouponDiscount()) && Double.parseDouble(orderBean.getCouponDiscount()) > 0) {
            coupons_layout.setVisibility(View.VISIBLE);
            coupons_price.setText("- \u00a5 " + orderBean.getCouponDiscount());
        } else {
            coupons_layout.setVisibility(View.GONE);
        }

        // For order type 5 the cutDiscount row shows whenever the value is non-empty, with no
        // check that it is above zero; every other type hides it.
        if (orderBean.getOrderType() == 5) {
            if (ObjectUtils.isNotEmpty(orderBean.getCutDiscount())) {
                bargain_order_layout.setVisibility(View.VISIBLE);
                bargain_order_price.setText("- \u00a5 " + orderBean.getCutDiscount());
            } else {
                bargain_order_layout.setVisibility(View.GONE);
            }
        } else {
            bargain_order_layout.setVisibility(View.GONE);
        }

        // A positive remainder adds the unpaid-amount note beside the total; zero or below hides
        // it.
        if (Double.parseDouble(orderBean.getLeftAmount()) > 0) {
            leftAmount.setVisibility(View.VISIBLE);
            leftAmount.setText("(\u8fd8\u6709\u00a5 " + orderBean.getLeftAmount() + "\u672a\u652f\u4ed8)");
        } else {
            leftAmount.setVisibility(View.GONE);
        }

        // The refund amount is written for every order, but its layout is made visible only in the
        // REFUND_COMPLETE branch of displayState.
        AmountTxtUtils.leftTxtAmount(refund_price, "\u5b9e\u9000\u91d1\u989d\uff1a", R.color.txt_com_desc_color, orderBean.getRefundPrice());

        displayShopTitle();
        addOrderDescData();
        displayState();
    }

    // Title with the order type tag in front of the ware title
    public void displayShopTitle() {
        // The tag span, if any, is appended before the ware title; type 1 uses the live tag
        // builder, other types take a text tag from ShopUtils and skip it when empty.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        if (orderBean.getOrderType() == 1) {
            OrderUtils.liveTag(simplifySpanBuild, orderBean, GlobalConstants.ORDER_LIVE_TAG_TEXT_SIZE);
        } else {
            String tag = ShopUtils.shopOrderTag(orderBean.getOrderType());
            if (ObjectUtils.isNotEmpty(tag)) {
                simplifySpanBuild.append(ShopUtils.shopTagStyle(title, tag, GlobalConstants.ORDER_SHOP_TAG_TEXT_SIZE));
            }
        }
        if (ListUtils.isNotEmpty(orderBean.getWareList())) {
            simplifySpanBuild.append(orderBean.getWareList().get(0).getWareTitle() + "");
        }
        title.setText(simplifySpanBuild.build());
    }

    private void displayState() {

        // Every state-dependent view is reset before the switch because displayState runs after
        // each refetch and the state may have changed; without this, buttons from the earlier
        // state would stay visible.
        refund_price_layout.setVisibility(View.GONE);
        time_layout.setVisibility(View.GONE);
        time_title.setVisibility(View.VISIBLE);
        timeTxt.setVisibility(View.GONE);
        time_img.setVisibility(View.GONE);
        state_desc.setVisibility(View.GONE);
        // Cancelled before the switch so that an UN_PAY refetch starting a new timer leaves only
        // one timer writing the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        processBtn.setVisibility(View.GONE);
        reserve_btn.setVisibility(View.GONE);
        logistics_btn.setVisibility(View.GONE);
        pickup_btn.setVisibility(View.GONE);

        OrderEnum.State state = OrderEnum.State.getStateEnum(orderBean.getOrderState());

        // Default total label used by all states except UN_PAY, which replaces it before the total
        // row is written below.
        String amountTxt = "\u5408\u8ba1: ";
        switch (state) {
            case UN_PAY:
                amountTxt = "\u9700\u4ed8\u6b3e : ";
                stateTxt.setText("\u7b49\u5f85\u4e70\u5bb6\u4ed8\u6b3e");
                time_layout.setVisibility(View.VISIBLE);
                time_img.setVisibility(View.VISIBLE);
                timeTxt.setVisibility(View.VISIBLE);
                time_title.setText("\u5269\u4f59\u652f\u4ed8\u65f6\u95f4:");
                // Needs time_layout, time_img and timeTxt visible first, since the timer only
                // writes text into timeTxt.
                startCountDownTimer();
                break;
            case PAY:
                stateTxt.setText("\u4e70\u5bb6\u5df2\u4ed8\u6b3e\u7b49\u5f85\u53d1\u8d27");
                time_layout.setVisibility(View.GONE);
                pickup_btn.setVisibility(View.VISIBLE);
                reserve_btn.setVisibility(View.VISIBLE);

                // Only paid orders show the guide, as opt_layout then holds the pickup and reserve
                // buttons.
                showGuide();
                break;
            case SHIP:
                stateTxt.setText("\u7b49\u5f85\u4e70\u5bb6\u6536\u8d27");
                time_layout.setVisibility(View.VISIBLE);
                // The auto-confirm text is the label's two fixed parts with sys_ship_time placed
                // between them as returned.
                time_title.setText("\u8fd8\u5269" + orderBean.getSys_ship_time() + "\u81ea\u52a8\u786e\u8ba4");
                logistics_btn.setVisibility(View.VISIBLE);
                break;
            case RECEIPT:
            case EVALUATION:
                stateTxt.setText("\u4ea4\u6613\u6210\u529f");
                logistics_btn.setVisibility(View.VISIBLE);
                break;
            case CLOSED:
                stateTxt.setText("\u4ea4\u6613\u5173\u95ed");
                if (ObjectUtils.isNotEmpty(orderBean.getCancel_reason())) {
                    time_layout.setVisibility(View.VISIBLE);
                    time_title.setText("" + orderBean.getCancel_reason());
                }
                break;
            case REFUNDING:
                // Starts with the base refund text and gains a suffix naming the after-sale type,
                // "refund" or "refundAndReturnWare"; any other type keeps the base text only.
                StringBuilder refundStr = new StringBuilder("\u4e70\u5bb6\u7533\u8bf7\u9000\u6b3e\u5f85\u5904\u7406");

                if (TextUtils.equals(orderBean.getAfterSaleType(), "refund")) {
                    refundStr.append("\uff08\u9000\u6b3e\u65b9\u5f0f\uff1a\u4ec5\u9000\u6b3e\uff09");
                    return_logistics_btn.setVisibility(View.GONE);
                } else if (TextUtils.equals(orderBean.getAfterSaleType(), "refundAndReturnWare")) {
                    refundStr.append("\uff08\u9000\u6b3e\u65b9\u5f0f\uff1a\u9000\u8d27\u9000\u6b3e\uff09");

                    // shipmentState picks one of four descriptions: 0, then 1 or 2, then 3, then
                    // anything else; only 3 also shows the return logistics button.
                    if (orderBean.getShipmentState() == 0) {
                        state_desc.setText("\u4e70\u5bb6\u5df2\u63d0\u4ea4\u9000\u8d27\u7533\u8bf7\uff0c\u5f85\u5904\u7406\uff01");
                    } else if (orderBean.getShipmentState() == 1 || orderBean.getShipmentState() == 2) {
                        state_desc.setText("\u5f85\u4e70\u5bb6\u9000\u8d27\uff0c\u4e0a\u4f20\u9000\u8d27\u4fe1\u606f\uff01");
                    } else if (orderBean.getShipmentState() == 3) {
                        state_desc.setText("\u9000\u8d27\u5546\u54c1\u5df2\u5bc4\u51fa\uff0c\u5f85\u6536\u8d27\uff01");
                        return_logistics_btn.setVisibility(View.VISIBLE);
                    } else {
                        state_desc.setText("\u8bf7\u7b49\u5f85\u5546\u5bb6\u540c\u610f\u9000\u8d27\uff01");
                    }
                    state_desc.setVisibility(View.VISIBLE);
                }

                stateTxt.setText(refundStr.toString());
                // The apply reason reuses the time_title row, as the cancel reason does for closed
                // orders.
                if (ObjectUtils.isNotEmpty(orderBean.getAppliyReason())) {
                    time_layout.setVisibility(View.VISIBLE);
                    time_title.setText("" + orderBean.getAppliyReason());
                }
                processBtn.setVisibility(View.VISIBLE);
                break;
            case REFUND_COMPLETE:
                refund_price_layout.setVisibility(View.VISIBLE);
                stateTxt.setText("\u9000\u6b3e\u5b8c\u6210\u4ea4\u6613\u5173\u95ed");
                time_layout.setVisibility(View.GONE);
                if (TextUtils.equals(orderBean.getAfterSaleType(), "refundAndReturnWare")) {
                    return_logistics_btn.setVisibility(View.GONE);
                }
                break;
        }


        // Written after the switch so the label chosen by the state, e.g. the UN_PAY one, is used
        // for the order total.
        AmountTxtUtils.leftTxtAmount(com_price, amountTxt, R.color.txt_com_desc_color, orderBean.getOrdertotalprice());
    }


    public void startCountDownTimer() {

        // orderLeft is parsed as milliseconds for CountDownTimer; e.g. "90000" runs 90 seconds,
        // each tick formatted by CountDownUtils.timeParse, and onFinish writes zeros.
        long orderLeft = Long.valueOf(orderBean.getOrderLeft());

        // Zero or a negative remainder starts no timer and shows zeros at once.
        if (orderLeft > 0) {
            countDownTimer = new CountDownTimer(orderLeft, GlobalConstants.COUNT_DOWN_TIMER_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeTxt.setText(CountDownUtils.timeParse(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    timeTxt.setText("00:00:00");
                }
            }.start();
        } else {
            timeTxt.setText("00:00:00");
        }


    }

    private void addOrderDescData() {
        // Uses the same state lookup as displayState; each later state lists the earlier times
        // plus its own, e.g. SHIP adds the delivery time after order and pay times.
        OrderEnum.State state = OrderEnum.State.getStateEnum(orderBean.getOrderState());

        StringBuilder stringBuilder = new StringBuilder();

        switch (state) {
            case UN_PAY:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                break;
            case PAY:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u652f\u4ed8\u65f6\u95f4\uff1a", orderBean.getPay_time());
                break;
            case SHIP:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u652f\u4ed8\u65f6\u95f4\uff1a", orderBean.getPay_time());
                isHasOrderDesc(stringBuilder, "\u53d1\u8d27\u65f6\u95f4\uff1a", orderBean.getDeliverWareTime());
                break;
            case RECEIPT:
            case EVALUATION:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u652f\u4ed8\u65f6\u95f4\uff1a", orderBean.getPay_time());
                isHasOrderDesc(stringBuilder, "\u53d1\u8d27\u65f6\u95f4\uff1a", orderBean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "\u6536\u8d27\u65f6\u95f4\uff1a", orderBean.getUser_delivery_time());
                break;
            case CLOSED:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u5173\u95ed\u65f6\u95f4\uff1a", orderBean.getStopTime());
                break;
            case REFUNDING:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u652f\u4ed8\u65f6\u95f4\uff1a", orderBean.getPay_time());
                isHasOrderDesc(stringBuilder, "\u53d1\u8d27\u65f6\u95f4\uff1a", orderBean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "\u7533\u8bf7\u9000\u6b3e\uff1a", orderBean.getApplyRefundTime());
                break;
            case REFUND_COMPLETE:
                isHasOrderDesc(stringBuilder, "\u4e0b\u5355\u65f6\u95f4\uff1a", orderBean.getOrderTime());
                isHasOrderDesc(stringBuilder, "\u652f\u4ed8\u65f6\u95f4\uff1a", orderBean.getPay_time());
                isHasOrderDesc(stringBuilder, "\u53d1\u8d27\u65f6\u95f4\uff1a", orderBean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "\u7533\u8bf7\u9000\u6b3e\uff1a", orderBean.getApplyRefundTime());
                isHasOrderDesc(stringBuilder, "\u540c\u610f\u9000\u6b3e\uff1a", orderBean.getRefundTime());
                break;

        }

        // The text ends with a newline when any line was added and is empty when no time value was
        // present.
        desc.setText(stringBuilder.toString());

    }


    /**
     * Empty values add nothing, so a missing time drops its whole line, label included; e.g. a
     * paid order without pay time shows only the order time.
     */
    public void isHasOrderDesc(StringBuilder stringBuilder, String key, String value) {

        if (ObjectUtils.isNotEmpty(value)) {
            stringBuilder.append(key);
            stringBuilder.append(value);
            stringBuilder.append("\n");
        }

    }

    /**
     * Every branch reads orderBean from the last successful fetch.
     */
    @OnClick({R.id.shop_layout, R.id.return_logistics_btn, R.id.service, R.id.processBtn, R.id.reserve_btn, R.id.pickup_btn, R.id.logistics_btn, R.id.copy})
    void click(View view) {
        switch (view.getId()) {
            // Live orders show the picture, others open the ware details
            case R.id.shop_layout:
                if (orderBean.getOrderType() == 1) {
                    if (ListUtils.isNotEmpty(orderBean.getWareList())) {
                        PhotoUtils.startPhotoActivity(baseActivity, CropUrlWHUtils.cropByPxScreenHalf(orderBean.getWareList().get(0).getWareMainPictureUrl()));
                    }
                } else {
                    if (ListUtils.isNotEmpty(orderBean.getWareList())) {
                        ShopUtils.shopDetails(baseActivity, orderBean.getWareList().get(0).getWareId());
                    }
                }
                break;
            case R.id.return_logistics_btn:
                // The same courier fields serve both logistics buttons; this one passes 1 and
                // logistics_btn passes 0.
                OrderUtils.doLogistics(this, orderUid, orderBean.getCompanyName(), orderBean.getCourierNumber(), 1);
                break;
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only when the clipboard service exists and the order number is non-empty;
                // the toast appears only after copying.
                if (cmb != null && !TextUtils.isEmpty(orderBean.getOrderNo())) {
                    cmb.setText(orderBean.getOrderNo());
                    MyToast.success("\u590d\u5236\u6210\u529f");
                }
                break;
            case R.id.reserve_btn:
                // Both shipping buttons go through the same server check; 0 marks this as the
                // reserve flow.
                getsendgoodstype(0);
                break;
            case R.id.pickup_btn:
                // Shipping also asks the server first: an SF QR code uploaded for the order
                // ships by that code.
                getsendgoodstype(1);
                break;
            case R.id.logistics_btn:
                OrderUtils.doLogistics(this, orderUid, orderBean.getCompanyName(), orderBean.getCourierNumber(), 0);
                break;
            case R.id.processBtn:
                OrderUtils.orderRefund(this, orderBean);
                break;
            case R.id.service:
                // Opens a chat with the buyer uid from the order.
                ChatUtils.startChat(baseActivity, orderBean.getBuyer_uid());
                break;
            default:
        }
    }


    /**
     * Checks how the goods may be sent before opening the matching screen.
     *
     * @param type 0 for reserving a pickup, 1 for confirming the shipment
     */
    private void getsendgoodstype(int type) {
        // Queried by order number with the loading dialog shown while waiting; nothing happens on
        // an empty body or on a sendGoodType other than -1, 0 or 1.
        ApiHelper.getApi().getsendgoodstype(orderBean.getOrderNo())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<SendGoodsTypeBean>() {
                    @Override
                    protected void onSuccess(SendGoodsTypeBean data) {
                        if (ObjectUtils.isNotEmpty(data)) {
                            // -1 lets either button open its own screen: reserve opens express
                            // delivery, shipping opens the normal ship screen.
                            if (data.getSendGoodType() == -1) {
                                if (type == 0) {
                                    OrderUtils.orderExpressDelivery(baseActivity, orderBean.getOrderUid());
                                } else if (type == 1) {
                                    OrderUtils.orderShip(baseActivity, orderBean.getOrderUid());
                                }
                            } else if (data.getSendGoodType() == 0) {
                                if (type == 0) {
                                    OrderUtils.orderExpressDelivery(baseActivity, orderBean.getOrderUid());
                                } else {
                                    MyToast.info("\u60a8\u6b63\u5728\u9884\u7ea6\u5bc4\u4ef6\u4e2d\uff0c\u8bf7\u53d6\u6d88\u5bc4\u4ef6\u540e\uff0c\u518d\u786e\u8ba4\u53d1\u8d27");
                                }
                            } else if (data.getSendGoodType() == 1) {
                                if (type == 1) {
                                    OrderUtils.orderSFShip(baseActivity, orderBean.getOrderUid());
                                } else {
                                    MyToast.info("\u661f\u8fbe\u5ba2\u670d\u5df2\u4e0a\u4f20\u987a\u4e30\u4e0a\u95e8\u53d6\u4ef6\u4e8c\u7ef4\u7801\uff0c\u65e0\u6cd5\u4f7f\u7528\u9884\u7ea6\u5bc4\u4ef6");
                                }
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams busParams) {

        // Only ORDER_OPT_REFRESH triggers a refetch; other tags are ignored.
        switch (busParams.getTag()) {
            case ORDER_OPT_REFRESH:
                getDetailsData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Cancelling stops ticks that would otherwise keep updating timeTxt after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
