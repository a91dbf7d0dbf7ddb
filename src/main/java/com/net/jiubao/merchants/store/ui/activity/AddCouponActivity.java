/*
 * Builds a coupon from a form and submits it. initViews binds the views, hooks both radio groups
 * to one listener and creates the start-date picker. Choosing a start date fills its field and
 * rebuilds the end-date picker from that date, clearing an end date that now lies before it. The
 * radio choices only update payment and isOpen. ok checks the fields in order and sends them with
 * those two flags; on success it posts a refresh event and closes the screen.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PickerUtils;
import com.net.jiubao.merchants.personal.ui.activity.BaseUpdateUserActivity;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;

/**
 * Description：添加优惠券
 */

public class AddCouponActivity extends BaseUpdateUserActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.amountDiscount)
    EditText amountDiscount;
    @BindView(R.id.amountLimit)
    EditText amountLimit;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.end_date)
    RTextView endDate;
    @BindView(R.id.start_date)
    RTextView startDate;
    @BindView(R.id.receive_count)
    RadioGroup receiveCount;
    @BindView(R.id.show_style)
    RadioGroup showStyle;
    private TimePickerView startTime;
    private TimePickerView endTime;

    /**
     * 0 means public and 1 means not public, set from the show_style group; it stays 0 if the user
     * never changes that group.
     */
    private int isOpen = 0;
    /**
     * Stays 1 unless the receive_count group changes, because onCheckedChanged runs only on a
     * change. ok sends it as text, so 2 goes out as "2".
     */
    private int payment = 1;//1单次 2多次

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_coupon_add;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("新增优惠券");
        ButterKnife.bind(this);
        receiveCount.setOnCheckedChangeListener(this);
        showStyle.setOnCheckedChangeListener(this);
        // timeType is already filled here because instance field initializers run before
        // initViews. Its six flags turn on year, month and day and turn off hour, minute and
        // second.
        startTime = PickerUtils.getCouponStartDatePicker(this, timeType, (date, v) -> {
            String dateString = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            startDate.setText(dateString);
            //开始时间变化 结束时间要清空
            retEndTime(dateString);
        });
    }

    //选择结束时间
    public void retEndTime(String dateString) {
        // The start field was just filled, so this mainly compares the new start with the current
        // end: a start later than the end clears the end field, and an equal date keeps it.
        if (!TextUtils.isEmpty(startDate.getText().toString().trim()) && TimeUtils.string2Millis(dateString, new SimpleDateFormat("yyyy-MM-dd"))
                > TimeUtils.string2Millis(endDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
            endDate.setText("");
        }
        // Rebuilt on every start change so the end picker is always made from the latest start
        // date; until a start is picked, endTime is null.
        endTime = PickerUtils.getCouponEndDatePicker(this, dateString, timeType, (date, v) -> {
            String dateString2 = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            endDate.setText(dateString2);
        });
    }

    //是否精确到天/月/年
    boolean[] timeType = new boolean[]{true, true, true, false, false, false};

    @OnClick({R.id.ok})
    public void ok() {
        String strAmountDiscount = amountDiscount.getText().toString().trim();
        String strAmountLimit = amountLimit.getText().toString().trim();
        // Dashes become slashes, so a value in yyyy-MM-dd form is sent as yyyy/MM/dd.
        String strStartDate = startDate.getText().toString().trim().replace("-", "/");
        String strEndDate = endDate.getText().toString().trim().replace("-", "/");
        String strCount = count.getText().toString().trim();

        // Only emptiness is checked, in the order limit, discount, start, end, count. The first
        // empty field shows its prompt and nothing is sent.
        if (TextUtils.isEmpty(strAmountLimit)) {
            MyToast.info("请输入满额限制");
        } else if (TextUtils.isEmpty(strAmountDiscount)) {
            MyToast.info("请输入抵扣金额");
        } else if (TextUtils.isEmpty(strStartDate)) {
            MyToast.info("请选择开始时间");
        } else if (TextUtils.isEmpty(strEndDate)) {
            MyToast.info("请选择结束时间");
        } else if (TextUtils.isEmpty(strCount)) {
            MyToast.info("请输入数量");
        } else {
            ApiHelper.getApi().addcoupon(strAmountLimit, strAmountDiscount, strCount, strStartDate, strEndDate, "" + isOpen, "" + payment)
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            MyToast.success("发布成功");
                            EventBusUtils.post(BusEnum.COUPON_ADD_REFRESH);
                            ActivityUtils.finishActivity(baseActivity);
                        }
                    });
        }
    }

    @OnClick({R.id.start_date, R.id.end_date})
    void click(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                startTime.show();
                break;
            case R.id.end_date:
                // Requiring a start date also keeps endTime from being shown while it is still
                // null, because the start field is filled only by the start picker's callback,
                // which also creates endTime.
                if (TextUtils.isEmpty(startDate.getText().toString().trim())) {
                    MyToast.info("请选择开始时间");
                } else {
                    endTime.show();
                }
                break;
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.amountDiscount, R.id.amountLimit, R.id.count};
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener. Their button ids differ, so one switch serves
        // both, and any other id is ignored.
        switch (checkedId) {
            case R.id.receive_single://单次
                payment = 1;
                break;
            case R.id.receive_multiple://多次
                payment = 2;
                break;
            case R.id.show_public:
                isOpen = 0;
                break;
            case R.id.show_not_public:
                isOpen = 1;
                break;
        }
    }

}
