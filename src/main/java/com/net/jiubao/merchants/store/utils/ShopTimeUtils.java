/*
 * Builds lists of ShopTimeBean cells for the time picker: fixed option lists, and day lists that
 * join a date string with each of eleven fixed hour slots from allTime. Every builder marks a cell
 * as selected when its text equals the date string of the given selection. The "today" builders
 * keep only slots at or after a reference minute, while the "tomorrow" builders keep every slot.
 * The reference comes either from a millisecond instant or from a start bean shifted by one hour.
 * Dates are formatted and parsed with patterns from SimpleDateFormatUtils, so the cell text and
 * the selection text must use the same pattern to match.
 */
package com.net.jiubao.merchants.store.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.base.utils.other.SimpleDateFormatUtils;
import com.net.jiubao.merchants.store.bean.ShopTimeBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//日期截取
public class ShopTimeUtils {


    //所有时间
    public static List<ShopTimeBean> allTime(){
       // The slots are in ascending order and hold only the hour text; the day builders put a date
       // in front of each.
       List<ShopTimeBean> list = new ArrayList<>();
        list.add(new ShopTimeBean("00:00"));
        list.add(new ShopTimeBean("06:00"));
        list.add(new ShopTimeBean("10:00"));
        list.add(new ShopTimeBean("12:00"));
        list.add(new ShopTimeBean("15:00"));
        list.add(new ShopTimeBean("16:00"));
        list.add(new ShopTimeBean("17:00"));
        list.add(new ShopTimeBean("19:00"));
        list.add(new ShopTimeBean("20:00"));
        list.add(new ShopTimeBean("22:00"));
        list.add(new ShopTimeBean("23:00"));
        return list;
    }


    /**
     * Six fixed amounts built the same way as the short-delay options; the selection is matched
     * against the bare number text.
     */
    public static List<ShopTimeBean> margin(ShopTimeBean selectBean) {
        List<ShopTimeBean> list = new ArrayList<>();
        list.add(new ShopTimeBean("0", 1,isSelect(selectBean,"0")));
        list.add(new ShopTimeBean("10", 1,isSelect(selectBean,"10")));
        list.add(new ShopTimeBean("30", 1,isSelect(selectBean,"30")));
        list.add(new ShopTimeBean("50", 1,isSelect(selectBean,"50")));
        list.add(new ShopTimeBean("100", 1,isSelect(selectBean,"100")));
        list.add(new ShopTimeBean("200", 1,isSelect(selectBean,"200")));
        return list;
    }


    //即时
    public static List<ShopTimeBean> fastTime(ShopTimeBean selectBean) {
        List<ShopTimeBean> list = new ArrayList<>();
        // Matching compares the exact label text, so a selection matches at most one of these
        // three cells.
        list.add(new ShopTimeBean("5分钟", 1,isSelect(selectBean,"5分钟")));
        list.add(new ShopTimeBean("10分钟", 1,isSelect(selectBean,"10分钟")));
        list.add(new ShopTimeBean("30分钟", 1,isSelect(selectBean,"30分钟")));
        return list;
    }


    //判断是否选中
    public static boolean isSelect(ShopTimeBean selectTime,String date){
        // A null selection matches nothing, so no cell is preselected.
        if (ObjectUtils.isEmpty(selectTime)){
            return false;
        }
        return TextUtils.equals(selectTime.getDate(),date);
    }




    //今天时间
    public static List<ShopTimeBean> getTodayTime(long time, ShopTimeBean selectTime) {
        List<ShopTimeBean> list = new ArrayList<>();
        // The same instant is formatted twice: once as a day for building the slot texts, and once
        // to minute precision as the cutoff.
        String today = TimeUtils.millis2String(time, SimpleDateFormatUtils.getDate());
        String nowTime = TimeUtils.millis2String(time,SimpleDateFormatUtils.getDateMinute());
        List<ShopTimeBean> times = allTime();
        for (int i = 0; i < times.size(); i++) {
            // A slot is kept when it is at or after the cutoff minute. At 14:37 this keeps 15:00
            // through 23:00, seven cells, and at exactly 15:00 the 15:00 slot stays.
            if (TimeUtils.string2Millis(today+" "+times.get(i).getDate(),SimpleDateFormatUtils.getDateMinute())>=TimeUtils.string2Millis(nowTime,SimpleDateFormatUtils.getDateMinute())){
                list.add(new ShopTimeBean(today + " " + times.get(i).getDate(),isSelect(selectTime,today + " " + times.get(i).getDate())));
            }
        }
        return list;
    }

    //明天时间
    public static List<ShopTimeBean> getTomorrowTime(long time, ShopTimeBean selectTime) {
        List<ShopTimeBean> list = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        Date date = new Date(time);
        cal.setTime(date);
        // Adds one calendar day to the given instant, and every slot of that day is listed with no
        // cutoff.
        cal.add(Calendar.DATE, +1);
        String tomorrow = TimeUtils.millis2String(cal.getTime().getTime(),SimpleDateFormatUtils.getDate());
        List<ShopTimeBean> times = allTime();
        for (int i = 0; i < times.size(); i++) {
            list.add(new ShopTimeBean(tomorrow + " " + times.get(i).getDate(),isSelect(selectTime,tomorrow + " " + times.get(i).getDate())));
        }
        return list;
    }


    //根据开始日期展示
    public static List<ShopTimeBean> getNextTime(ShopTimeBean ShopTimeBean,ShopTimeBean selectTime) {
        Calendar cal = Calendar.getInstance();
        try {
            // If the start text does not parse, the error is only printed and the calendar keeps
            // the current time.
            cal.setTime(SimpleDateFormatUtils.getDateMinute().parse(ShopTimeBean.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The cutoff is one hour after the start. From 14:30 it becomes 15:30, leaving 16:00 to
        // 23:00. From 22:30 it becomes 23:30 and the list is empty. From 23:10 it rolls over to
        // 00:10 on the next day, whose list starts at 06:00 because 00:00 is earlier than the
        // cutoff.
        cal.add(Calendar.HOUR, +1);
        List<ShopTimeBean> list = new ArrayList<>();
        // The day is taken after the shift, so it can be later than the start's own day.
        String today = TimeUtils.millis2String(cal.getTime().getTime(),SimpleDateFormatUtils.getDate());
        String nowTime = TimeUtils.millis2String(cal.getTime().getTime(),SimpleDateFormatUtils.getDateMinute());
        List<ShopTimeBean> times = allTime();
        for (int i = 0; i < times.size(); i++) {
            if (TimeUtils.string2Millis(today+" "+times.get(i).getDate(),SimpleDateFormatUtils.getDateMinute())>=TimeUtils.string2Millis(nowTime,SimpleDateFormatUtils.getDateMinute())){
                list.add(new ShopTimeBean(today + " " + times.get(i).getDate(),isSelect(selectTime,today + " " + times.get(i).getDate())));
            }
        }
        return list;
    }


    //根据开始日期明天
    public static List<ShopTimeBean> getNextTomorrowTime(ShopTimeBean ShopTimeBean,ShopTimeBean selectTime) {

        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(SimpleDateFormatUtils.getDateMinute().parse(ShopTimeBean.getDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A start from 23:00 on already makes getNextTime list the next day, so this list skips two days
        // to avoid repeating it. The check uses the hour of the parsed start time.
        if (cal.get(Calendar.HOUR_OF_DAY) >= 23){
            cal.add(Calendar.DATE, +2);
        }else {
            cal.add(Calendar.DATE, +1);
        }
        List<ShopTimeBean> list = new ArrayList<>();
        String tomorrow = TimeUtils.millis2String(cal.getTime().getTime(),SimpleDateFormatUtils.getDate());
        List<ShopTimeBean> times = allTime();
        for (int i = 0; i < times.size(); i++) {
            // Every slot of the chosen day is listed, with no cutoff.
            list.add(new ShopTimeBean(tomorrow + " " + times.get(i).getDate(),isSelect(selectTime,tomorrow + " " + times.get(i).getDate())));
        }
        return list;
    }


}
