/*
 * Builds the limited-time form (ware type 2) of the release-goods screen. It binds the price,
 * freight, commission-ratio and start/end time views from the base class's inflated view, prefills
 * them from a ShopBean that is already type 2, and writes the inputs back into that bean in
 * release. Two date pickers share the start_time and end_time texts, and the end picker is rebuilt
 * each time a start is chosen so that it opens from that start. A soft-keyboard listener and
 * resume both refresh the max-brokerage label from the unit price and ratio.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PickerUtils;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;

import java.text.SimpleDateFormat;

public class ShopDynamicLimitedTimeTypeView extends BaseShopDynamicTypeView implements View.OnClickListener {
    /**
     * The end picker stays null until a start time exists, either prefilled in setDefualtData or
     * picked. For that reason the end_time click handler checks the start_time text before calling
     * show.
     */
    private TimePickerView startTime, endTime;
    /**
     * Built from formatStr in initProperty. It is used both to write picked dates as text and to
     * parse the two time texts back to milliseconds, so every time compared or stored has minute
     * precision.
     */
    private SimpleDateFormat format;
    private String formatStr;
    /**
     * Column flags set once in initProperty and passed unchanged to both picker builders in
     * PickerUtils.
     */
    boolean[] timeType;
    TextView max_brokerage, brokerage_scale, start_time, end_time;
    RelativeLayout brokerage_scale_layout;
    EditText unitprice, marketprice, freight;

    public ShopDynamicLimitedTimeTypeView(ReleaseShopTypeActivity activity, ShopBean shopBean, CommissionBean commissionBean) {
        super(activity, shopBean, commissionBean);
    }

    @Override
    public void init() {
        // Order matters here. The format and flags must exist before the pickers, views must be
        // bound before data is written, and defaults come before initTimePickerView because that
        // method reads start_time to decide whether to build the end picker now.
        initProperty();
        initView();
        keyboarLisener();
        setDefualtData();
        initTimePickerView();
    }

    /**
     * 时间属性
     */
    public void initProperty() {
        formatStr = "yyyy-MM-dd HH:mm";
        timeType = new boolean[]{true, true, true, true, true, false};
        format = new SimpleDateFormat(formatStr);
    }

    public void initView() {
        unitprice = (EditText) view.findViewById(R.id.unitprice);
        marketprice = (EditText) view.findViewById(R.id.marketprice);
        brokerage_scale = (TextView) view.findViewById(R.id.brokerage_scale);
        freight = (EditText) view.findViewById(R.id.freight);
        start_time = (TextView) view.findViewById(R.id.start_time);
        end_time = (TextView) view.findViewById(R.id.end_time);
        max_brokerage = (TextView) view.findViewById(R.id.max_brokerage);
        brokerage_scale_layout = (RelativeLayout) view.findViewById(R.id.brokerage_scale_layout);
        brokerage_scale_layout.setOnClickListener(this);
    }

    /**
     * 初始化时间
     */
    public void initTimePickerView() {
        ShopDynamicLimitedTimeTypeView view = this;
        startTime = PickerUtils.getCouponStartDatePicker(activity, timeType, (date, v) -> {
            String time = TimeUtils.date2String(date, view.format);
            view.start_time.setText(time);
            // Each newly picked start rebuilds the end picker anchored at that start.
            view.retEndTime(time);
        });
        // The end picker is built here only when a start time is already shown, as when it was
        // prefilled from the bean. Otherwise it is first built by retEndTime after a start is
        // picked.
        if (ObjectUtils.isNotEmpty(start_time.getText().toString().trim())) {
            String time = start_time.getText().toString().trim();
            endTime = PickerUtils.getCouponEndDatePicker(activity, time, timeType, (date, v) -> {
                String time1 = TimeUtils.date2String(date, view.format);
                long start_time = TimeUtils.string2Millis(view.start_time.getText().toString(), view.format);
                long end_time = TimeUtils.string2Millis(time1, view.format);
                // Equal times pass. An end earlier than the start is refused with a toast, and the
                // previous end text stays.
                if (end_time < start_time) {
                    MyToast.info("结束时间不能小于开始时间");
                } else {
                    view.end_time.setText(time1);
                }
            });
        }
        start_time.setOnClickListener(v -> view.startTime.show());
        end_time.setOnClickListener(v -> {
            // Guards against the still-null endTime: without a start text, no end picker has been
            // built yet.
            if (ObjectUtils.isNotEmpty(view.start_time.getText().toString().trim())) {
                view.endTime.show();
            } else {
                MyToast.info("请选择开始时间");
            }
        });
    }

    /**
     * 选择结束时间
     */
    public void retEndTime(String time) {
        // On the picker path the start text has just been set, so this branch runs. If end_time is
        // empty, blankj's string2Millis returns -1, so any start compares larger and the end
        // placeholder hint is set.
        if (!TextUtils.isEmpty(start_time.getText().toString().trim())) {//开始时间已选择
            long start = TimeUtils.string2Millis(time, format);
            long end = TimeUtils.string2Millis(end_time.getText().toString(), format);
            if (start > end) {
                end_time.setHint("结束时间");
            }
        }
        ShopDynamicLimitedTimeTypeView view = this;
        // Replaces any earlier end picker so its range starts from the new start. The callback
        // re-reads start_time instead of using the captured time.
        endTime = PickerUtils.getCouponEndDatePicker(activity, time, timeType, (date, v) -> {
            String time1 = TimeUtils.date2String(date, view.format);
            long start_time = TimeUtils.string2Millis(view.start_time.getText().toString(), view.format);
            long end_time = TimeUtils.string2Millis(time1, view.format);
            if (end_time < start_time) {
                MyToast.info("结束时间不能小于开始时间");
            } else {
                view.end_time.setText(time1);
            }
        });
    }

    /**
     * 设置默认数据
     */
    public void setDefualtData() {
        // Values are prefilled only when the bean is already type 2. For any other type, only the
        // ratio gets a default, commissionBean.getStartValue().
        if (shopBean.getWareType() == 2) {
            if (ObjectUtils.isNotEmpty(shopBean.getUnitPrice()))
                unitprice.setText("" + shopBean.getUnitPrice());//单价
            if (ObjectUtils.isNotEmpty(shopBean.getMarketPrice()))
                marketprice.setText("" + shopBean.getMarketPrice());//市场价
            if (ObjectUtils.isNotEmpty(shopBean.getCommissionRate())) {
                brokerage_scale.setText("" + shopBean.getCommissionRate());//佣金比例
            } else {
                // With no saved ratio, the lower bound that release's range check uses is shown.
                brokerage_scale.setText("" + commissionBean.getStartValue());
            }
            if (ObjectUtils.isNotEmpty(shopBean.getFreight()))
                freight.setText("" + shopBean.getFreight());//运费
            if (ObjectUtils.isNotEmpty(shopBean.getStartTime()))
                start_time.setText("" + shopBean.getStartTime());//开始时间
            if (ObjectUtils.isNotEmpty(shopBean.getEndTime()))
                end_time.setText("" + shopBean.getEndTime());//结束时间
        } else {
            brokerage_scale.setText("" + commissionBean.getStartValue());
        }
    }

    @Override
    public int[] setInts() {
        // Ids of the three numeric inputs, handed to the base class.
        return new int[]{R.id.unitprice, R.id.marketprice, R.id.freight};
    }

    /**
     * 设置键盘监听
     */
    public void keyboarLisener() {
        ShopDynamicLimitedTimeTypeView view = this;
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            // A height of zero or less means the soft keyboard has closed, so the max-brokerage
            // label is recomputed after typing ends.
            if (height <= 0) {
                view.setMaxBrokerage();
            }
        });
    }

    /**
     * 设置返利金额
     */
    public void setMaxBrokerage() {
        // The label is shown only when both texts are non-empty and parse above zero; for example,
        // a unit price of 0 or an empty ratio hides it. The label text comes from the base class's
        // getMaxBrokerage.
        if (ObjectUtils.isNotEmpty(unitprice.getText().toString()) &&
                ObjectUtils.isNotEmpty(brokerage_scale.getText().toString())) {
            if (Double.parseDouble(unitprice.getText().toString()) > 0 && Double.parseDouble(brokerage_scale.getText().toString()) > 0) {
                max_brokerage.setVisibility(View.VISIBLE);
                max_brokerage.setText(getMaxBrokerage(unitprice.getText().toString(), brokerage_scale.getText().toString()));
            } else {
                max_brokerage.setVisibility(View.GONE);
            }
        } else {
            max_brokerage.setVisibility(View.GONE);
        }
    }


    @Override
    public ShopBean release() {
        // Checks run in screen order, and the first failure shows a toast and returns null. The
        // flash price fails only when empty or negative, so 0 passes. The market price below must
        // be above zero.
        if (!ObjectUtils.isEmpty(unitprice.getText().toString()) && !(Double.parseDouble(unitprice.getText().toString()) < 0)) {
        } else {
            MyToast.info("请输入秒杀价");
            return null;
        }

        if (!ObjectUtils.isEmpty(marketprice.getText().toString()) && !(Double.parseDouble(marketprice.getText().toString()) <= 0)) {
        } else {
            MyToast.info("请输入市场价");
            return null;
        }

        if (ObjectUtils.isEmpty(brokerage_scale.getText().toString())) {
            MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
            return null;
        }
        // Both bounds are inclusive. With a range of 5 to 20, the values 5 and 20 pass and 25
        // fails.
        if (Double.parseDouble(brokerage_scale.getText().toString()) < commissionBean.getStartValue() ||
                Double.parseDouble(brokerage_scale.getText().toString()) > commissionBean.getEndValue()) {
            MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
            return null;
        }

        if (ObjectUtils.isEmpty(start_time.getText().toString())) {
            MyToast.info("请输入开始时间");
            return null;
        }

        if (ObjectUtils.isEmpty(end_time.getText().toString())) {
            MyToast.info("请输入结束时间");
            return null;
        }
        // Both times are parsed with the same format. A start of now plus one hour with an end of
        // now plus thirty minutes passes both now-checks, then fails end < start.
        long start = TimeUtils.string2Millis(start_time.getText().toString(), format);
        long end = TimeUtils.string2Millis(end_time.getText().toString(), format);
        long now = TimeUtils.getNowMills();
        if (start < now) {
            MyToast.info("开始时间不能小于现在时间");
            return null;
        }
        if (end < now) {
            MyToast.info("结束时间不能小于现在时间");
            return null;
        }
        if (end < start) {
            MyToast.info("结束时间不能小于开始时间");
            return null;
        }

        // The shared ShopBean is changed only after every check passes. The flash price fills both
        // the seckill and unit price, and the ratio fills both the raise range and the commission
        // rate.
        shopBean.setSeckillPrice(unitprice.getText().toString());//秒杀价(单价)
        shopBean.setUnitPrice(unitprice.getText().toString());//单价
        shopBean.setMarketPrice(marketprice.getText().toString());//市场价
        shopBean.setRaisePriceRange(brokerage_scale.getText().toString());//加价区间
        shopBean.setCommissionRate(brokerage_scale.getText().toString());//佣金比例
        if (ObjectUtils.isNotEmpty(freight.getText().toString())) {
            shopBean.setFreight(freight.getText().toString());//运费
        } else {
            // An empty freight field is stored as 0.
            shopBean.setFreight("0");//运费
        }
        shopBean.setWareType(2);//商品分类,1:普通商品，2:秒杀商品，3:新人专享商品
        shopBean.setIfspecial(0);
        shopBean.setStartTime(start_time.getText().toString());//开始时间
        shopBean.setEndTime(end_time.getText().toString());//结束时间

        return shopBean;
    }

    @Override
    public ShopBean save() {
        return null;
    }

    @Override
    public void resume() {
        // Reads the static commission value. Anything above -1 replaces the ratio text and
        // refreshes the label; -1 or less leaves the field as it is.
        if (ReleaseShopTypeActivity.set_commission > -1) {
            brokerage_scale.setText("" + ReleaseShopTypeActivity.set_commission);
            setMaxBrokerage();
        }
    }

    @Override
    public void onClick(View v) {
        // The current ratio text is parsed as an int and passed, with commissionBean, to
        // ShopUtils.setShopCommission.
        switch (v.getId()) {
            case R.id.brokerage_scale_layout:
                //佣金比例选择
                ShopUtils.setShopCommission(activity, commissionBean,
                        Integer.parseInt(brokerage_scale.getText().toString()));
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_limited_time;
    }
}
