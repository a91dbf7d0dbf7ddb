/*
 * Binds merchant orders into item_order rows, showing the buyer, the first ware's price, cover and
 * title, and the buttons for the order's state. Unpaid orders get a live countdown built from the
 * server clock offset that the host supplies through setGetTime and setServiceTime. Each countdown
 * is stored on its view holder and in a map, so the host can stop them all with cancelAllTimers.
 * Because rows are recycled, each bind first hides every action button and cancels the holder's
 * old timer before applying the new state.
 */
package com.net.jiubao.merchants.order.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.CountDownUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.holder.CountDownTimerViewHolder;
import com.net.jiubao.merchants.order.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, CountDownTimerViewHolder> {

    /**
     * getTime is the local time when the list was fetched and serviceTime the server time reported
     * then; both must be set before binding unpaid orders, or the countdown offset is wrong.
     */
    public long getTime, serviceTime;

    /**
     * Keyed by the hash of a row's time_tag view, so rebinding the same recycled row replaces its
     * entry rather than adding one.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    @SuppressWarnings("all")
    public OrderAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(CountDownTimerViewHolder helper, OrderBean item) {


        // Only the first row shows the top spacer; recycled rows must set it both ways.
        helper.getView(R.id.list_item_top).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        helper.setText(R.id.user_name, item.getNickName());
        helper.setText(R.id.order_no, "订单编号:" + item.getOrderNo());
        helper.setText(R.id.count, "数量 : " + item.getWareNum());

        // Price and cover come from the first ware, so every order needs at least one ware or this
        // throws.
        AmountTxtUtils.comAmount((TextView) helper.getView(R.id.com_shop_price), item.getWareList().get(0).getUnitPrice());
        GlideUtils.shopCover(mContext, item.getWareList().get(0).getWareMainPictureUrl(), (ImageView) helper.getView(R.id.cover));

        displayShopTitle(helper, item);

        displayState(helper, item);

        clickListener(helper, item);


    }

    public void clickListener(CountDownTimerViewHolder helper, OrderBean item) {

        // Row taps and both logistics buttons are handled here directly, with the last argument 0
        // for the forward shipment and 1 for the return shipment.
        helper.getView(R.id.item).setOnClickListener(v -> OrderUtils.orderDetails(mContext, item.getOrderUid()));

        helper.getView(R.id.logistics_btn).setOnClickListener(v -> OrderUtils.doLogistics(mContext, item.getOrderUid(), item.getCompanyName(), item.getCourierNumber(), 0));
        helper.getView(R.id.return_logistics_btn).setOnClickListener(v -> OrderUtils.doLogistics(mContext, item.getOrderUid(), item.getCompanyName(), item.getCourierNumber(), 1));

        // These buttons are routed through the adapter's child-click listener instead, so the host
        // decides what they do.
        helper.addOnClickListener(R.id.pickup_btn);
        helper.addOnClickListener(R.id.reserve_btn);
        helper.addOnClickListener(R.id.processBtn);


    }

    private void displayState(CountDownTimerViewHolder helper, OrderBean item) {

        LinearLayout timeLayout = helper.getView(R.id.time_layout);
        TextView statusDesc = helper.getView(R.id.order_desc);
        TextView pickupBtn = helper.getView(R.id.pickup_btn);
        TextView reserveBtn = helper.getView(R.id.reserve_btn);
        TextView returnLogisticsBtn = helper.getView(R.id.return_logistics_btn);
        TextView processBtn = helper.getView(R.id.processBtn);
        TextView logisticsBtn = helper.getView(R.id.logistics_btn);


        // Reset every state-dependent view first, since a recycled row may still show buttons from
        // the order it held before.
        timeLayout.setVisibility(View.GONE);
        pickupBtn.setVisibility(View.GONE);
        reserveBtn.setVisibility(View.GONE);
        processBtn.setVisibility(View.GONE);
        logisticsBtn.setVisibility(View.GONE);
        returnLogisticsBtn.setVisibility(View.GONE);

        //取消计时器
        if (helper.countDownTimer != null) {
            // Without this, an old timer would keep ticking into the recycled row's time text.
            helper.countDownTimer.cancel();
        }

        // Label for the total; only UN_PAY changes it to an amount-due label.
        String txt = "合计: ";
        OrderEnum.State type = OrderEnum.State.getStateEnum(item.getOrderState());


        switch (type) {
            case UN_PAY:
                txt = "需付款 : ";
                statusDesc.setText("等待买家付款");
                timeLayout.setVisibility(View.VISIBLE);
                startCountDownTimer(helper, item);
                break;
            case PAY:
                statusDesc.setText("买家已付款等待发货");
                pickupBtn.setVisibility(View.VISIBLE);
                reserveBtn.setVisibility(View.VISIBLE);
                break;
            case SHIP:
                statusDesc.setText("等待买家收货");
                logisticsBtn.setVisibility(View.VISIBLE);
                break;
            case RECEIPT:
            case EVALUATION:
                statusDesc.setText("交易成功");
                logisticsBtn.setVisibility(View.VISIBLE);
                break;
            case CLOSED:
                statusDesc.setText("交易关闭");
                break;
            case REFUNDING:
                statusDesc.setText("售后待处理");
                processBtn.setVisibility(View.VISIBLE);
                // Return logistics appear only for a refund-with-return whose shipment state is 3;
                // a plain refund, or any other state, keeps it hidden.
                if (TextUtils.equals(item.getAfterSaleType(), "refund")) {
                    returnLogisticsBtn.setVisibility(View.GONE);
                } else if (TextUtils.equals(item.getAfterSaleType(), "refundAndReturnWare") && item.getShipmentState() == 3) {
                    returnLogisticsBtn.setVisibility(View.VISIBLE);
                }
                break;
            case REFUND_COMPLETE:
                statusDesc.setText("售后已完成交易关闭");
                break;
            default:
                break;
        }

        // Runs for every state, including default, so the total is always refreshed.
        AmountTxtUtils.leftTxtAmount((TextView) helper.getView(R.id.com_price), txt, R.color.txt_com_desc_color, item.getOrdertotalprice());

    }


    public void startCountDownTimer(CountDownTimerViewHolder helper, OrderBean item) {

        TextView tvTag = helper.getView(R.id.time_tag);
        TextView tvTime = helper.getView(R.id.time);
        tvTag.setText("" + item.getOrderNo());

        long now = System.currentTimeMillis();
        long dif = now - getTime;
        // Remaining time is the order deadline minus the server time minus the time elapsed since
        // fetch. Example: deadline = serviceTime + 600000 and fetched 60000 ms ago gives 600000 -
        // 60000 = 540000 ms, nine minutes. The order-left string must be numeric or Long.valueOf
        // throws.
        long millisInFuture = Long.valueOf(item.getOrderLeft()) - serviceTime - dif;

        if (millisInFuture > 0) {
            // The timer is kept on the holder so the next bind of this row can cancel it.
            helper.countDownTimer = new CountDownTimer(
                    millisInFuture,
                    GlobalConstants.COUNT_DOWN_TIMER_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(CountDownUtils.timeParse(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    tvTime.setText("00:00:00");
                }
            }.start();

            // Also registered here so cancelAllTimers can reach timers on rows not currently being
            // rebound.
            countDownMap.put(tvTag.hashCode(), helper.countDownTimer);

        } else {
            // Deadline already passed: show zero and start no timer.
            tvTime.setText("00:00:00");
        }
    }


    public void displayShopTitle(CountDownTimerViewHolder helper, OrderBean item) {
        TextView mTitle = helper.getView(R.id.title);
        SimplifySpanBuild builder = new SimplifySpanBuild();

        // Order type 1 gets the live tag; other types get a shop tag only when ShopUtils returns
        // non-empty text for that type.
        if (item.getOrderType() == 1) {
            OrderUtils.liveTag(builder, item, GlobalConstants.ORDER_LIVE_TAG_TEXT_SIZE);
        } else {
            String tagText = ShopUtils.shopOrderTag(item.getOrderType());
            if (ObjectUtils.isNotEmpty(tagText)) {
                builder.append(ShopUtils.shopTagStyle(mTitle, tagText, 14f));
            }
        }

        // The title text follows any tag in the same span.
        builder.append("" + item.getWareList().get(0).getWareTitle());
        mTitle.setText(builder.build());

    }

    /**
     * 设置获取订单的时间
     */
    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    /**
     * 服务器时间
     */
    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * 取消全部的计时器
     */
    public void cancelAllTimers() {
        // Cancels every registered countdown, including those still held by holders, then empties
        // the map; rows that are bound again afterwards start new timers.
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
    }



}
