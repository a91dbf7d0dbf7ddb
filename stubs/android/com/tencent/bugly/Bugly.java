/* Stand-in for Bugly (com.tencent.bugly.Bugly): no crash-report host here; remembers that it was started and with what. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    private static String appId;
    private static boolean debug;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }

    /** The app id given to init, or null before. */
    public static String getAppId() {
        return appId;
    }

    public static boolean isDebug() {
        return debug;
    }
}
