/* Stand-in for Bugly (com.tencent.bugly.Bugly): no crash-report host here; starting it does nothing. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
