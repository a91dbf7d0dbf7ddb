/*
 * Hands out date formatters kept one per thread and reformats date strings with them. Every getter
 * goes through getDateFormat, which reuses the thread's single SimpleDateFormat and changes its
 * pattern. As a result, a formatter obtained earlier on the same thread takes on the new pattern
 * whenever another getter is called.
 */
package com.net.jiubao.merchants.base.utils.other;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Describe:时间
 */
public class SimpleDateFormatUtils {

    /**
     * Holds at most one formatter per thread, because SimpleDateFormat instances are not safe to
     * share across threads.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    public static SimpleDateFormat getDefaultFormat() {
        return getDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public static SimpleDateFormat getDateMinute() {
        return getDateFormat("yyyy-MM-dd HH:mm");
    }

    public static SimpleDateFormat getDate() {
        return getDateFormat("yyyy-MM-dd");
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        SimpleDateFormat sdf = SDF_THREAD_LOCAL.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            SDF_THREAD_LOCAL.set(sdf);
        } else {
            sdf.applyPattern(pattern);
        }
        return sdf;
    }


    /**
     * Parses str and prints it back with the same formatter, so the output follows that
     * formatter's pattern exactly; input that cannot be parsed is returned unchanged.
     */
    public static String getStrDateToStrDate(String str, SimpleDateFormat simpleDateFormat) {
        try {
            Date date = simpleDateFormat.parse(str);
            long millis = date.getTime();
            return TimeUtils.millis2String(millis, simpleDateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }

    }
}
