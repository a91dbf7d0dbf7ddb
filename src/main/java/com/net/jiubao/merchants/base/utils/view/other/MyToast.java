/*
 * Static wrappers that pass a message straight to the SmartToast method of the same name, so
 * callers use this class rather than the library directly.
 */
package com.net.jiubao.merchants.base.utils.view.other;

import com.coder.zzq.smartshow.toast.SmartToast;

/**
 * toast二次封装
 */

public class MyToast {

    public static void info(String msg) {
        SmartToast.info(msg);
    }

    public static void success(String msg) {
        SmartToast.success(msg);
    }

    public static void error(String msg) {
        SmartToast.error(msg);
    }

    public static void warning(String msg) {
        SmartToast.warning(msg);
    }

    public static void complete(String msg) {
        SmartToast.complete(msg);
    }

    public static void fail(String msg) {
        SmartToast.fail(msg);
    }

    public static void forbid(String msg) {
        SmartToast.forbid(msg);
    }

    public static void waiting(String msg) {
        SmartToast.waiting(msg);
    }
}
