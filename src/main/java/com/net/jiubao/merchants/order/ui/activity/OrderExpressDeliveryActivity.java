/*
 * Shipping screen for one order, where the merchant books, cancels or tracks a courier pickup.
 * initViews starts three requests at once: the order detail fills the goods, address and timeline
 * views through showData; the pickup status drives shotBtn; the courier-name list feeds the
 * picker. The shared status in expressDeliveryBean decides both which panel and button label
 * shotBtn shows and what opt does on commit. While the status is 0, a 10-second CountDownTimer
 * re-queries the status each time it finishes, so polling continues until the status changes. The
 * timer is cancelled in onDestroy.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.net.jiubao.merchants.order.bean.ExpressDeliveryBean;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.ui.view.CancleExpressDialog;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderExpressDeliveryActivity extends BaseToolBarActivity {

    @BindView(R.id.store_name)
    TextView storeName;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.shop_title)
    TextView shopTitle;

    @BindView(R.id.fare)
    TextView fare;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.com_shop_price)
    TextView shop_price;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.state)
    TextView stateTx;

    @BindView(R.id.state_desc)
    TextView state_desc;

    @BindView(R.id.receiver_empty)
    TextView receiver_empty;

    @BindView(R.id.receiver_layout)
    LinearLayout receiver_layout;

    @BindView(R.id.receiver_name)
    TextView receiver_name;

    @BindView(R.id.receiver_phone)
    TextView receiver_phone;

    @BindView(R.id.receiver_address)
    TextView receiver_address;

    @BindView(R.id.order_no)
    TextView order_no;

    /**
     * Order id read from the intent in initViews; every API call on this screen is keyed by it.
     */
    String orderUid;

    /**
     * Only one of the five desc_layout panels is made visible at a time by shotBtn, chosen by the
     * pickup status.
     */
    @BindView(R.id.desc_layout_negative_one)
    LinearLayout desc_layout_negative_one;

    @BindView(R.id.desc_layout_zero)
    LinearLayout desc_layout_zero;

    @BindView(R.id.desc_layout_one)
    LinearLayout desc_layout_one;

    @BindView(R.id.desc_layout_two)
    LinearLayout desc_layout_two;

    @BindView(R.id.desc_layout_three)
    LinearLayout desc_layout_three;

    /**
     * 订单详情
     */
    OrderBean bean;

    /**
     * 发货状态描述
     */
    ExpressDeliveryBean expressDeliveryBean;

    @BindView(R.id.express_delivery)
    TextView express_delivery;

    @BindView(R.id.express_delivery_no)
    TextView express_delivery_no;

    @BindView(R.id.one_code)
    TextView one_code;

    @BindView(R.id.two_code)
    TextView two_code;

    @BindView(R.id.express_delivery_phone)
    TextView express_delivery_phone;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.sender_layout)
    LinearLayout sender_layout;

    @BindView(R.id.sender_name)
    TextView sender_name;

    @BindView(R.id.sender_phone)
    TextView sender_phone;

    @BindView(R.id.sender_address)
    TextView sender_address;

    @BindView(R.id.sender_empty)
    TextView sender_empty;

    @BindView(R.id.commit)
    RTextView commit;

    /**
     * Tick period in milliseconds for the countdown; it is static, so every instance of this
     * screen shares it.
     */
    public static long INTERVAL = 1000;
    /**
     * Holds at most one running countdown, because interval() cancels the previous timer before
     * creating a new one.
     */
    CountDownTimer downTimer;

    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Courier names shown in the picker; getexpresslist clears and refills this same list, so a
     * picker built later sees the latest names.
     */
    ArrayList<String> expressDeliveryList;
    /**
     * Rebuilt on every tap of the courier field rather than reused.
     */
    OptionsPickerView pvOptions;

    @Override
    public void initViews() {
        setToolbarTitleTvStr("订单发货");

        // A missing extra leaves orderUid null, and the requests below are still sent with it.
        orderUid = getIntent().getStringExtra("intent_extra_id");

        expressDeliveryList = new ArrayList<>();

        // Content is shown at once; only a failed status request later switches this layout to its
        // empty state.
        loading.showContent();
        // These three requests are independent and may finish in any order, which is why commit()
        // and the click handlers check for null data.
        getOrder();

        // false marks this as the first load, so the courier field is filled from the server
        // status as well.
        getReturngoodsexpressinfo(false);
        getexpresslist();
    }


    /**
     * Built with the list as it is at tap time; if the list is empty, the wheel has nothing to
     * show and the selection callback leaves the field unchanged.
     */
    private void pickerView() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes the single wheel; the chosen name is written into express_delivery,
            // and commit() and shipping() later read it back from there.
            if (ListUtils.isNotEmpty(expressDeliveryList))
                express_delivery.setText(expressDeliveryList.get(options1));
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFF0F0F0)//滚轮背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLineSpacingMultiplier(2f)//行间距
                .setCyclic(false, false, false)//循环
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)// 是否能触摸外面取消
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Only the first wheel is supplied, so options2 and options3 in the callback go unused.
        pvOptions.setPicker(expressDeliveryList);
        pvOptions.show();

    }

    private void getOrder() {
        // The order detail is stored in bean before showData runs, because showData and the later
        // commit checks read it from there.
        ApiHelper.getApi().getsendgoodsorderinfo(orderUid)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<OrderBean>() {
                    @Override
                    protected void onSuccess(OrderBean data) {
                        bean = data;
                        showData();
                    }
                });
    }


    /**
     * Restarts a 10-second countdown that shows the remaining seconds, then refetches the pickup
     * status when it ends. For example, 4300 ms remaining shows "4s".
     */
    private void interval() {

        // Cancelling first keeps a second timer from running alongside the old one and firing a
        // duplicate refetch.
        if (ObjectUtils.isNotEmpty(downTimer))
            downTimer.cancel();

        downTimer = new CountDownTimer(10000, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // true marks this as a poll: if the status is still 0, the reply starts another
                // countdown, so the loop only stops when the status leaves 0.
                getReturngoodsexpressinfo(true);
            }
        }.start();
    }

    private void getexpresslist() {
        ApiHelper.getApi().getexpresslist(orderUid)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // Cleared even when the reply is empty, so a null or empty response leaves
                        // the picker with no names.
                        expressDeliveryList.clear();
                        if (ListUtils.isNotEmpty(data)) {
                            expressDeliveryList.addAll(data);
                        }
                    }
                });
    }


    /**
     * Loads the pickup status and re-renders the panels. With interval false (first load or commit
     * retry) it also copies the server's company name into the courier field; with true (a poll)
     * it leaves the field alone. The other requests pass loadingDialog to the transformer; this
     * one does not.
     */
    private void getReturngoodsexpressinfo(boolean interval) {
        ApiHelper.getApi().getsendgoodsexpressinfo(orderUid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ExpressDeliveryBean>() {
                    @Override
                    protected void onSuccess(ExpressDeliveryBean data) {
                        // A null or empty reply changes nothing, and expressDeliveryBean keeps its
                        // previous value.
                        if (ObjectUtils.isNotEmpty(data)) {
                            expressDeliveryBean = data;
                            shotBtn();

                            if (interval) {
                                if (data.getStatus() == 0) interval();
                            } else {
                                if (data.getStatus() == 0) interval();

                                // A null company name becomes "", which leaves the field empty, so
                                // commit() stops with the choose-a-company toast.
                                express_delivery.setText(data.getCompanyName() == null ? "" : data.getCompanyName());
                            }

                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // An error replaces the whole content with the empty view and the server
                        // message; polling stops, because no new countdown is started.
                        loading.setEmptyText("" + e.getToastMsg());
                        loading.showEmpty();
                    }
                });
    }

    /**
     * Hides all five panels, then shows the one matching the status and sets the commit label and
     * colour. Status -1 or 6 offers booking and keeps the courier field enabled. Status 0 shows
     * the countdown panel, 1 the second print code and phone, 2 the first print code, and 5 the
     * bill number with a logistics button. Any other status leaves all panels hidden and the
     * button as it was.
     */
    public void shotBtn() {
        if (ObjectUtils.isNotEmpty(expressDeliveryBean)) {
            desc_layout_negative_one.setVisibility(View.GONE);
            desc_layout_zero.setVisibility(View.GONE);
            desc_layout_one.setVisibility(View.GONE);
            desc_layout_two.setVisibility(View.GONE);
            desc_layout_three.setVisibility(View.GONE);

            if (expressDeliveryBean.getStatus() == -1 || expressDeliveryBean.getStatus() == 6) { //立即预约寄件
                desc_layout_negative_one.setVisibility(View.VISIBLE);
                commit.setText("立即预约寄件");
                // Only this branch enables the courier field. The other branches disable it, which
                // also stops its click from reaching the picker.
                express_delivery.setEnabled(true);

                RTextViewHelperUtils.backgroundStyle(commit, true, R.color.theme_color, R.color.theme_color);

            } else if (expressDeliveryBean.getStatus() == 0) {
                // Resets the label to the full 10 seconds before the next countdown tick
                // overwrites it.
                time.setText("10s");
                if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName()))
                    express_delivery.setText(expressDeliveryBean.getCompanyName());
                express_delivery.setEnabled(false);

                desc_layout_zero.setVisibility(View.VISIBLE);
                commit.setText("取消寄件");
                RTextViewHelperUtils.backgroundStyle(commit, true, R.color.order_btn_yellow, R.color.order_btn_yellow);

            } else if (expressDeliveryBean.getStatus() == 1) {
                desc_layout_two.setVisibility(View.VISIBLE);
                two_code.setText("" + expressDeliveryBean.getPrintCode());
                express_delivery_phone.setText("" + expressDeliveryBean.getUserMobile());
                if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName()))
                    express_delivery.setText(expressDeliveryBean.getCompanyName());

                express_delivery.setEnabled(false);
                commit.setText("取消寄件");
                RTextViewHelperUtils.backgroundStyle(commit, true, R.color.order_btn_yellow, R.color.order_btn_yellow);

            } else if (expressDeliveryBean.getStatus() == 2) {
                if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName()))
                    express_delivery.setText(expressDeliveryBean.getCompanyName());

                express_delivery.setEnabled(false);
                desc_layout_one.setVisibility(View.VISIBLE);
                one_code.setText("" + expressDeliveryBean.getPrintCode());
                commit.setText("取消寄件");
                RTextViewHelperUtils.backgroundStyle(commit, true, R.color.order_btn_yellow, R.color.order_btn_yellow);

            } else if (expressDeliveryBean.getStatus() == 5) { //查看物流
                desc_layout_three.setVisibility(View.VISIBLE);
                express_delivery_no.setText("快递单号：" + expressDeliveryBean.getBillCode());
                if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName()))
                    express_delivery.setText(expressDeliveryBean.getCompanyName());
                express_delivery.setEnabled(false);

                commit.setText("查看物流");
                RTextViewHelperUtils.backgroundStyle(commit, true, R.color.theme_color, R.color.theme_color);

            }
        }
    }

    /**
     * Fills the goods, price, address and order-number views from bean, then the timeline. The
     * goods title, unit price and cover always come from the first ware, so the ware list is
     * expected to hold at least one item.
     */
    public void showData() {
        storeName.setText("买家： " + bean.getNickName());

        SimplifySpanBuild spanBuild = new SimplifySpanBuild();

        // Order type 1 gets the live tag from OrderUtils; other types get a shop tag only when
        // ShopUtils returns non-empty text for that type.
        if (bean.getOrderType() == 1) {
            OrderUtils.liveTag(spanBuild, bean, GlobalConstants.ORDER_LIVE_TAG_TEXT_SIZE);

        } else {
            String defaultStr = ShopUtils.shopOrderTag(bean.getOrderType());
            if (ObjectUtils.isNotEmpty(defaultStr))
                spanBuild.append(ShopUtils.shopTagStyle(shopTitle, defaultStr, GlobalConstants.ORDER_SHOP_TAG_TEXT_SIZE));
        }

        spanBuild.append(bean.getWareList().get(0).getWareTitle() + "");
        shopTitle.setText(spanBuild.build());

        // The freight string is parsed only for this test, so "0" and "0.00" both print the fixed
        // "0.00" text. Any other value is shown as received; for example, "12.5" prints
        // "（含运费￥12.5）".
        if (Double.parseDouble(bean.getOrderAllFreight()) == 0) {
            fare.setText("（含运费￥0.00）");

        } else {
            fare.setText("（含运费￥" + bean.getOrderAllFreight() + "）");
        }

        count.setText("数量 : " + bean.getWareNum());
        shop_price.setText(bean.getWareList().get(0).getUnitPrice() + "");
        price.setText(bean.getOrdertotalprice() + "");

        GlideUtils.shopCover(baseActivity, bean.getWareList().get(0).getWareMainPictureUrl(), img);


        // The empty placeholder appears only when address, name and mobile are all empty; if any
        // one is set, the full sender block is shown.
        if (ObjectUtils.isEmpty(bean.getSender().getAddress()) &&
                ObjectUtils.isEmpty(bean.getSender().getName()) &&
                ObjectUtils.isEmpty(bean.getSender().getMobile())) {
            sender_layout.setVisibility(View.GONE);
            sender_empty.setVisibility(View.VISIBLE);
        } else {
            sender_layout.setVisibility(View.VISIBLE);
            sender_empty.setVisibility(View.GONE);
            sender_name.setText("寄件人：" + bean.getSender().getName());
            sender_phone.setText("电话：" + bean.getSender().getMobile());
            sender_address.setText(bean.getSender().getAddress() + "");
        }

        // Same all-three-empty rule as for the sender, applied to the buyer's address.
        if (ObjectUtils.isEmpty(bean.getReceiver().getAddress()) &&
                ObjectUtils.isEmpty(bean.getReceiver().getName()) &&
                ObjectUtils.isEmpty(bean.getReceiver().getMobile())) {
            receiver_layout.setVisibility(View.GONE);
            receiver_empty.setVisibility(View.VISIBLE);
        } else {
            receiver_layout.setVisibility(View.VISIBLE);
            receiver_empty.setVisibility(View.GONE);
            receiver_name.setText("收件人：" + bean.getReceiver().getName());
            receiver_phone.setText("电话：" + bean.getReceiver().getMobile());
            receiver_address.setText(bean.getReceiver().getAddress() + "");
        }

        order_no.setText("订单编号:" + bean.getOrderNo());

        addOrderDescData();
    }

    /**
     * Builds the status label and a timeline of labelled timestamps for the order state. Each
     * state adds a fixed sequence of lines, and isHasOrderDesc skips any time that is empty. For
     * example, PAY with an order time but no pay time yields just one line. UN_PAY, CLOSED and the
     * two refund states set no text colour, so they keep the colour the label already has.
     */
    private void addOrderDescData() {

        OrderEnum.State stateEnum = OrderEnum.State.getStateEnum(bean.getOrderState());

        StringBuilder stringBuilder = new StringBuilder();
        switch (stateEnum) {
            case UN_PAY:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                stateTx.setText("待支付");
                break;
            case PAY:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "支付时间：", bean.getPay_time());
                stateTx.setText("待发货");
                stateTx.setTextColor(ResUtils.getColor(R.color.blue));
                break;
            case SHIP:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "支付时间：", bean.getPay_time());
                isHasOrderDesc(stringBuilder, "发货时间：", bean.getDeliverWareTime());
                stateTx.setText("已发货");
                stateTx.setTextColor(ResUtils.getColor(R.color.color_999999));
                break;
            case RECEIPT:
            // RECEIPT and EVALUATION share this branch, so both show the same label and four
            // lines.
            case EVALUATION:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "支付时间：", bean.getPay_time());
                isHasOrderDesc(stringBuilder, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "收货时间：", bean.getUser_delivery_time());
                stateTx.setText("已收货");
                stateTx.setTextColor(ResUtils.getColor(R.color.color_999999));
                break;
            case CLOSED:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "关闭时间：", bean.getStopTime());
                stateTx.setText("已关闭");
                break;
            case REFUNDING:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "支付时间：", bean.getPay_time());
                isHasOrderDesc(stringBuilder, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "申请退款：", bean.getApplyRefundTime());
                stateTx.setText("处理中");
                break;
            case REFUND_COMPLETE:
                isHasOrderDesc(stringBuilder, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(stringBuilder, "支付时间：", bean.getPay_time());
                isHasOrderDesc(stringBuilder, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(stringBuilder, "申请退款：", bean.getApplyRefundTime());
                isHasOrderDesc(stringBuilder, "同意退款：", bean.getRefundTime());
                stateTx.setText("已完成");
                break;

        }

        state_desc.setText(stringBuilder.toString());
    }

    /**
     * Appends "label + time + newline" only when time is non-empty, so the built text ends with a
     * trailing newline whenever at least one line was added.
     */
    public void isHasOrderDesc(StringBuilder stringBuilder, String ts, String time) {
        if (ObjectUtils.isNotEmpty(time)) {
            stringBuilder.append(ts);
            stringBuilder.append(time);
            stringBuilder.append("\n");
        }
    }

    /**
     * While the courier field is disabled, its click does not reach this handler, so the picker
     * opens only for status -1 or 6, or before any status has loaded.
     */
    @OnClick({R.id.express_delivery, R.id.express_delivery_title, R.id.express_delivery_phone, R.id.express_delivery_phone_icon, R.id.commit, R.id.express_delivery_icon})
    void click(View v) {

        switch (v.getId()) {
            case R.id.commit: //确定发货
                commit();
                break;
            case R.id.express_delivery:
                pickerView();
                break;
            case R.id.express_delivery_phone:
            case R.id.express_delivery_phone_icon:
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + expressDeliveryBean.getUserMobile()));
                startActivity(intent);
                break;

            case R.id.express_delivery_title:
            case R.id.express_delivery_icon:
                // The dialog body is the server's remark from the status reply, so nothing is
                // shown until that reply has arrived.
                if (expressDeliveryBean == null) break;
                ComDialog comDialog = new ComDialog(baseActivity, "目前发货仅支持以下快递公司", "-1", "好的，知道了", expressDeliveryBean.getRemark(), o -> {

                });
                comDialog.show();
                break;
        }
    }

    /**
     * Checks are made in this order: a courier name has been chosen, the order detail is loaded,
     * the sender has at least one of address, name or mobile, and the receiver likewise. Only then
     * is the action chosen by the status. If the status has not loaded yet, it is fetched again
     * instead of acting, and the user must tap again.
     */
    public void commit() {

        if (ObjectUtils.isEmpty(express_delivery.getText().toString())) {
            MyToast.info("请选择选择物流公司");
            return;
        }

        if (bean == null) return;

        if (ObjectUtils.isEmpty(bean.getSender().getAddress()) &&
                ObjectUtils.isEmpty(bean.getSender().getName()) &&
                ObjectUtils.isEmpty(bean.getSender().getMobile())) {
            MyToast.info("您还未设置店铺退货地址");
            return;
        }

        if (ObjectUtils.isEmpty(bean.getReceiver().getAddress()) &&
                ObjectUtils.isEmpty(bean.getReceiver().getName()) &&
                ObjectUtils.isEmpty(bean.getReceiver().getMobile())) {
            MyToast.info("买家还未设置收件地址，请联系买家");
            return;
        }

        if (ObjectUtils.isNotEmpty(expressDeliveryBean)) {
            opt();
        } else {
            getReturngoodsexpressinfo(false);
        }
    }

    /**
     * The dispatch mirrors shotBtn's labels: -1 or 6 books a pickup, 0, 1 or 2 asks for a cancel
     * reason, and 5 opens logistics with the company and bill code. Other statuses do nothing.
     */
    public void opt() {
        if (expressDeliveryBean.getStatus() == -1 || expressDeliveryBean.getStatus() == 6) { //立即预约寄件
            shipping();
        } else if (expressDeliveryBean.getStatus() == 0 ||
                expressDeliveryBean.getStatus() == 1 ||
                expressDeliveryBean.getStatus() == 2) { //取消寄件
            cancleExpressDialog();
        } else if (expressDeliveryBean.getStatus() == 5) {
            OrderUtils.doLogistics(baseActivity, bean.getOrderUid(), expressDeliveryBean.getCompanyName(), expressDeliveryBean.getBillCode(), 0);
        }
    }

    public void cancleExpressDialog() {
        // The dialog hands back the chosen reason as an Object, which is cast to String before the
        // cancel request.
        CancleExpressDialog cancleExpressDialog = new CancleExpressDialog(baseActivity, (s) -> {
            cancelshipping((String) s);
        });
        cancleExpressDialog.show();
    }

    /**
     * Sends the courier name typed or picked into express_delivery and the sender's address id. On
     * success the local status is set to 0 without a refetch; a refresh event is posted for other
     * screens; then the waiting panel is shown and polling starts.
     */
    public void shipping() {
        ApiHelper.getApi().shipping(orderUid, express_delivery.getText().toString(), bean.getSender().getAddressId())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        expressDeliveryBean.setStatus(0);
                        BusParams params = new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.SHIPPING, orderUid);
                        EventBusUtils.post(params);
                        shotBtn();
                        interval();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * On success the local status is set back to -1, which restores the booking button and
     * re-enables the courier field. A cancel event is posted with the order id.
     */
    public void cancelshipping(String reason) {
        ApiHelper.getApi().cancelshipping(orderUid, reason)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        expressDeliveryBean.setStatus(-1);
                        shotBtn();

                        BusParams params = new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.CANCELSHIPPING, orderUid);
                        EventBusUtils.post(params);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }


    @OnClick(R.id.order_chat)
    void gotoChat() {
        // Chat needs the buyer id from the order detail, so taps before it loads are ignored.
        if (bean != null) {
            ChatUtils.startChat(baseActivity, bean.getBuyer_uid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a pending countdown so its onFinish cannot send a status request and update views
        // after the screen is gone.
        if (ObjectUtils.isNotEmpty(downTimer))
            downTimer.cancel();
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_order_express_delivery_details;
    }
}
