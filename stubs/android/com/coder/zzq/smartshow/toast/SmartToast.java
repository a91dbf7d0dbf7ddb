/* Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow.toast): every style shows the text as a plain
 * platform Toast (readable through Robolectric's ShadowToast). */
package com.coder.zzq.smartshow.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

public class SmartToast {

    private static Toast current;

    public static void info(CharSequence msg) { show(msg); }

    public static void success(CharSequence msg) { show(msg); }

    public static void error(CharSequence msg) { show(msg); }

    public static void fail(CharSequence msg) { show(msg); }

    public static void complete(CharSequence msg) { show(msg); }

    public static void forbid(CharSequence msg) { show(msg); }

    public static void waiting(CharSequence msg) { show(msg); }

    public static void warning(CharSequence msg) { show(msg); }

    private static void show(CharSequence msg) {
        if (TextUtils.isEmpty(msg) || SmartShow.getContext() == null) return;
        Runnable r = () -> {
            // A new toast replaces the one still showing, as SmartShow does.
            if (current != null) current.cancel();
            current = Toast.makeText(SmartShow.getContext(), msg, Toast.LENGTH_SHORT);
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
