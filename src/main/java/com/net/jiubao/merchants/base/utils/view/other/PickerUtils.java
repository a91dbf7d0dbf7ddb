/*
 * Builds date pickers and an options-picker builder that share fixed button texts, colors, text
 * sizes, and no dismissal by tapping outside. The store month filter spans from January of two
 * years back up to today. The coupon pickers allow fifty years forward from a start date, and the
 * end-date picker gets its start by parsing a text timestamp.
 */
package com.net.jiubao.merchants.base.utils.view.other;

import android.app.Activity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ResUtils;

import java.util.Calendar;

/**
 * picker工具
 */

public class PickerUtils {


    /**
     * 实体店月份过滤（最近2年）
     *
     * @param activity
     * @return
     */
    public static TimePickerView getStoreMonthFilterPicker(Activity activity, OnTimeSelectListener timeSelectListener) {
        // Today's fields, with the month 0-based as Calendar requires, set both the upper bound
        // and the initial wheel position.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //起始时间：两年前的1月1日
        startDate.set(year - 2, 0, 1);
        //终止时间：今天
        endDate.set(year, month, day);
        // Preselecting today opens the wheels on the newest allowed month.
        selectedDate.set(year, month, day);
        // The six flags map to the year, month, day, hour, minute and second columns, so only year
        // and month are shown.
        return new TimePickerBuilder(activity, timeSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitColor(ResUtils.getColor(R.color.theme_color))
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xfff0f0f0)
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
    }


    /**
     * The range runs from the given date (month 0-based) to the same day fifty years later, and
     * the wheels open on the start date. The type flags choose the visible columns.
     */
    public static TimePickerView getCouponDatePicker(Activity activity, int year, int month, int day, boolean[] type, OnTimeSelectListener timeSelectListener) {

        // All three calendars keep the current time of day and change only the date. A leap-day
        // start rolls over at the upper bound: year + 50 is never a leap year, so setting month 1,
        // day 29 there normalizes to March 1 under the lenient Calendar.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //起始时间
        startDate.set(year, month, day);
        //终止时间
        endDate.set(year + 50, month, day);
        //设置默认时间，只是用于设置选择器的默认item位置
        selectedDate.set(year, month, day);
        return new TimePickerBuilder(activity, timeSelectListener)
                .setType(type)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitColor(ResUtils.getColor(R.color.theme_color))
                .setCancelColor(0xff999999)
                .setTitleBgColor(0xffffffff)
                .setBgColor(0xfff0f0f0)
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build();
    }


    /**
     * Uses today as the earliest selectable coupon date.
     */
    public static TimePickerView getCouponStartDatePicker(Activity activity,boolean[] type, OnTimeSelectListener timeSelectListener) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return getCouponDatePicker(activity, year, month, day, type, timeSelectListener);
    }

    /**
     * couponStart must begin with hyphen-separated year, month and day, optionally followed by a
     * space and more text. Month text 03 becomes Calendar index 2. Non-numeric parts throw
     * NumberFormatException, and fewer than three parts throw ArrayIndexOutOfBoundsException.
     */
    public static TimePickerView getCouponEndDatePicker(Activity activity, String couponStart,boolean[] type, OnTimeSelectListener timeSelectListener) {
        String[] date = couponStart.split(" ")[0].split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]) - 1;
        int day = Integer.parseInt(date[2]);
        return getCouponDatePicker(activity, year, month, day, type, timeSelectListener);
    }


    /**
     * Returns the builder unbuilt, so the caller must call build() and supply the option lists.
     * Wheels do not wrap and open on the first item of each level, and the submit color is a fixed
     * value rather than theme_color.
     */
    public static OptionsPickerBuilder shopCategoryPicker(Activity activity, OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(activity, listener)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(15)
                .setSubmitColor(0xfffb484c)                        //确定按钮颜色
                .setCancelColor(0xff999999)                        //取消按钮颜色
                .setTitleBgColor(0xffffffff)                       //标题背景颜色
                .setBgColor(0xfff0f0f0)                            //滚轮背景颜色
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false);
    }


}
