/*
 * Limits rapid repeat clicks with a shared static timestamp. isFastClick returns true when at
 * least the given delay has passed since the previous call, and every call, whether it passes or
 * not, resets the timestamp.
 */
package com.net.jiubao.merchants.base.utils.other;

public class FastClickUtils {
    private static long lastClickTime;//记录上次点击的时间
    private static int MIN_CLICK_DELAY_TIME = 800;//间隔毫秒

    public static boolean isFastClick() {

        return isFastClick(800);

    }

    public static boolean isFastClick(int delayTime) {

        boolean flag = false;

        // Each call stores its own delay in the static field, so the value from the last call is
        // what remains.
        MIN_CLICK_DELAY_TIME=delayTime;

        long curClickTime = System.currentTimeMillis();//点击的时间

        // The first call always passes, because lastClickTime starts at 0.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {

            flag = true;

        }

        lastClickTime = curClickTime;

        return flag;

    }
}
