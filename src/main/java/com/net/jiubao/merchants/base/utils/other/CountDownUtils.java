/*
 * Converts a millisecond countdown into colon-separated text. Each method first splits whole
 * seconds into a leading unit (72-hour blocks for timeParse, days for the other two), then hours,
 * minutes and seconds, by repeated division and subtraction. It then appends each part in order,
 * padded to two digits. The two day forms differ only in the separator after the day count. The
 * static fields are not read by these methods.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.text.TextUtils;

public class CountDownUtils {

    private static long second;
    private static long minute;
    private static long hour = 24;
    private static long day = 86400;

    /**
     * 一般使用时间解析
     *
     * @param millisecond 毫秒
     * @return 72小时段数：时：分：秒<p>59：59：59</p>
     */
    public static String timeParse(long millisecond) {
        String time = "";
        //秒
        int sec = (int) (millisecond / 1000);
        //以72小时为一段
        int dd = sec / (72 * 3600);

        // After this step sec is below 72 * 3600, so hh can reach 71 rather than 23. For example,
        // 80 hours gives "01:08:00:00".
        sec -= dd * 72 * 3600;

        int hh = sec / 3600;

        sec -= hh * 3600;

        int mm = sec / 60;

        sec -= mm * 60;


        // A zero block count adds nothing, because time is still empty at this point, so the
        // leading block appears only from 72 hours up.
        if (dd > 0) {

            time += String.format("%02d:", dd);

        } else if (dd == 0) {

            time += TextUtils.isEmpty(time) ? "" : String.format("%02d:", dd);

        }

        if (hh > 0) {

            time += String.format("%02d:", hh);

        } else if (hh == 0) {

            // A zero hour always yields "00:" on either branch, so minutes and seconds always
            // follow a non-empty string. For example, 90500 ms gives "00:01:30".
            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", hh);

        }

        if (mm > 0) {

            time += String.format("%02d:", mm);

        } else if (mm == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", mm);

        }

        if (sec > 0) {

            time += String.format("%02d", sec);

        } else if (sec == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d", sec);

        }
        return time;
    }


    /**
     * 解析天
     *
     * @param millisecond 毫秒
     * @param isDay0Hide  0天是否隐藏
     * @return 天：时：分：秒<p>59：59:59</p>
     */
    public static String dayParse(long millisecond, boolean isDay0Hide) {

        String time = "";
        //秒
        int sec = (int) (millisecond / 1000);
        // For example, 90061000 ms is 90061 s, which splits into 1 day, 1 hour, 1 minute and 1
        // second and prints as "1天:01:01:01".
        int dd = sec / 86400;

        sec -= dd * 24 * 3600;

        int hh = sec / (int) (60 * 60);

        sec -= hh * 3600;

        int mm = sec / 60;

        sec -= mm * 60;


        // Days use %01d, so the day count is not padded and can grow past one digit.
        if (dd > 0) {

            time += String.format("%01d天:", dd);

        } else if (dd == 0 && !isDay0Hide) {

            // time is empty here, so a zero day prints "0天:". When isDay0Hide is set, nothing is
            // added and the output starts at the hours.
            time += TextUtils.isEmpty(time) ? "0天:" : String.format("%02d:", dd);

        }

        if (hh > 0) {

            time += String.format("%02d:", hh);

        } else if (hh == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", hh);

        }

        if (mm > 0) {

            time += String.format("%02d:", mm);

        } else if (mm == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", mm);

        }

        if (sec > 0) {

            time += String.format("%02d", sec);

        } else if (sec == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d", sec);

        }
        return time;
    }


    /**
     * 解析天（列表用）
     *
     * @param millisecond 毫秒
     * @param isDay0Hide  0天是否隐藏
     * @return 天 时：分：秒<p>59：59:59</p>
     */
    public static String dayListParse(long millisecond, boolean isDay0Hide) {

        String time = "";
        //秒
        int sec = (int) (millisecond / 1000);
        int dd = sec / 86400;

        sec -= dd * 24 * 3600;

        int hh = sec / (int) (60 * 60);

        sec -= hh * 3600;

        int mm = sec / 60;

        sec -= mm * 60;


        // The list form puts a space after a non-zero day count instead of a colon, as in "1天
        // 01:01:01", but a shown zero day still uses "0天:".
        if (dd > 0) {

            time += String.format("%01d天 ", dd);

        } else if (dd == 0 && !isDay0Hide) {

            time += TextUtils.isEmpty(time) ? "0天:" : String.format("%02d:", dd);

        }

        if (hh > 0) {

            time += String.format("%02d:", hh);

        } else if (hh == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", hh);

        }

        if (mm > 0) {

            time += String.format("%02d:", mm);

        } else if (mm == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d:", mm);

        }

        if (sec > 0) {

            time += String.format("%02d", sec);

        } else if (sec == 0) {

            time += TextUtils.isEmpty(time) ? "00:" : String.format("%02d", sec);

        }
        return time;
    }

}
