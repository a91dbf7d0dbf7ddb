/*
 * Builds the header card for a time-limited auction item from a ShopBean. It inflates a layout,
 * fills in the price, freight and commission text, and then picks either a live countdown or an
 * ended look from the item's current status code. The constructor binds every view before it calls
 * initData, because initData writes to all of them. The remaining time is the target timestamp
 * minus the server time passed in, so the device clock plays no part. The owner should call
 * cancelCountDownTimer when the card goes away, because a started CountDownTimer keeps ticking
 * until it is cancelled or finishes.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.CountDownUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;
import com.ruffian.library.widget.RRelativeLayout;

public class ShopAuctionLimitedTimeView {

    ShopDetailsActivity activity;
    ShopBean shopBean;
    /**
     * Server clock in milliseconds, given at construction. It serves as "now" when initData works
     * out the remaining time.
     */
    private long serviceTime;

    View view;
    RRelativeLayout item_bg;
    LinearLayout shop_time_start_bg;
    LinearLayout countdown_layout;
    TextView statusBtn;
    TextView timeTitle;
    TextView com_shop_price_symbol;
    TextView com_shop_price;
    TextView day;
    TextView hour;
    TextView minute;
    TextView second;
    TextView fare_price;
    TextView commission;

    /**
     * The tick period in milliseconds, so the digits change once per second.
     */
    public static long INTERVAL = 1000;
    CountDownTimer countDownTimer;

    public ShopAuctionLimitedTimeView(ShopDetailsActivity activity, ShopBean shopBean, long serviceTime) {
        this.serviceTime = serviceTime;
        this.activity = activity;
        this.shopBean = shopBean;
        // The layout is inflated with no parent, so the caller must add getView() to a container
        // itself.
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_header_auction_limited_time, null);
        item_bg = (RRelativeLayout) view.findViewById(R.id.item_bg);
        shop_time_start_bg = (LinearLayout) view.findViewById(R.id.shop_time_start_bg);
        countdown_layout = (LinearLayout) view.findViewById(R.id.countdown_layout);
        statusBtn = (TextView) view.findViewById(R.id.statusBtn);
        timeTitle = (TextView) view.findViewById(R.id.timeTitle);
        com_shop_price_symbol = (TextView) view.findViewById(R.id.com_shop_price_symbol);
        com_shop_price = (TextView) view.findViewById(R.id.com_shop_price);
        day = (TextView) view.findViewById(R.id.day);
        hour = (TextView) view.findViewById(R.id.hour);
        minute = (TextView) view.findViewById(R.id.minute);
        second = (TextView) view.findViewById(R.id.second);
        fare_price = (TextView) view.findViewById(R.id.fare_price);
        commission = (TextView) view.findViewById(R.id.commission);
        initData();
    }

    /**
     * initData may run more than once. It cancels any running timer and resets the background and
     * visibility defaults before the switch, so a repeat call does not leave two timers or stale
     * ended styling behind.
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void initData() {
        com_shop_price.setText(shopBean.getActTopPrice() + "");
        // With zero or negative bids the label names the start price; with one or more bids it
        // names the leading bid.
        if (shopBean.getActBidNum() <= 0) {
            com_shop_price_symbol.setText("起拍价 ¥ ");
        } else {
            com_shop_price_symbol.setText("领先价 ¥ ");
        }
        // The freight is parsed as a number, so "0" and "0.00" both show the same zero text. A
        // null or non-numeric freight makes parseDouble throw.
        fare_price.setText((Double.parseDouble(shopBean.getFreight()) == 0) ? "快递 ¥ 0" : "快递 ¥" + shopBean.getFreight());
        commission.setText("预估佣金 " + shopBean.getCommissionRate() + "%");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // These defaults hold for any status code not listed below: the countdown stays visible,
        // setSytle is not called and no timer starts.
        item_bg.getHelper().setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_normal_bg));
        ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_start_bg);
        countdown_layout.setVisibility(View.VISIBLE);
        statusBtn.setVisibility(View.GONE);
        switch (shopBean.getActCurrentStatus()) {
            // not started yet / in progress: show countdown
            case 1:
            case 2:
                setSytle(true);
                countdown_layout.setVisibility(View.VISIBLE);
                statusBtn.setVisibility(View.GONE);
                // The target is the start time before bidding opens (status 1) and the end time
                // while it runs (status 2). Long.valueOf throws on a non-numeric string.
                long time = 0;
                if (shopBean.getActCurrentStatus() == 1) {
                    timeTitle.setText("距开拍还有");
                    time = Long.valueOf(shopBean.getActStartTime());
                } else if (shopBean.getActCurrentStatus() == 2) {
                    timeTitle.setText("距截拍仅剩");
                    time = Long.valueOf(shopBean.getActEndTime());
                }
                // Example: end time 1,000,000 and serviceTime 940,000 give 60,000 ms, which is a
                // one-minute countdown.
                time = time - serviceTime;
                // If the target has already passed by the server clock, no timer is made and the
                // digit views keep whatever text they already had.
                if (time > 0) {
                    countDownTimer = new CountDownTimer(time, INTERVAL) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The code reads four colon-separated fields from dayParse as day,
                            // hour, minute and second, so a result with fewer fields would throw
                            // here.
                            String dayTime = CountDownUtils.dayParse(millisUntilFinished, false);
                            String[] time = dayTime.split(":");
                            day.setText(time[0]);
                            hour.setText(time[1]);
                            minute.setText(time[2]);
                            second.setText(time[3]);
                        }

                        @Override
                        public void onFinish() {
                            day.setText("00");
                            hour.setText("00");
                            minute.setText("00");
                            second.setText("00");
                        }
                    };
                    countDownTimer.start();
                }
                break;
            // ended states
            case 3:
            case 4:
            case 10:
                // Ended states use dark text on the pressed-style background and hide the
                // countdown in favour of the status label.
                setSytle(false);
                item_bg.getHelper().setBackgroundColorNormalArray(activity.getResources().getIntArray(R.array.shop_details_type_pressed_bg));
                ResUtils.setBackground(shop_time_start_bg, R.mipmap.shop_time_stop_bg);
                countdown_layout.setVisibility(View.GONE);
                statusBtn.setVisibility(View.VISIBLE);
                statusBtn.setText("已结束" );
                break;
        }
    }

    /**
     * true gives white text for the countdown states; false gives black price text and grey
     * freight and commission text for the ended states.
     */
    public void setSytle(boolean pressed) {
        com_shop_price.setTextColor(ResUtils.getColor(pressed ? R.color.white : R.color.black));
        com_shop_price_symbol.setTextColor(ResUtils.getColor(pressed ? R.color.white : R.color.black));
        fare_price.setTextColor(ResUtils.getColor(pressed ? R.color.white : R.color.color_999999));
        commission.setTextColor(ResUtils.getColor(pressed ? R.color.white : R.color.color_999999));
    }

    /**
     * Does nothing when no timer was ever created, for example for an ended status or a remaining
     * time that is not positive.
     */
    public void cancelCountDownTimer(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    public View getView() {
        return view;
    }
}
