/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): SDK environment set-up. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
