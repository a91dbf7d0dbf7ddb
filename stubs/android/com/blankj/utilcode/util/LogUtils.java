/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.LogUtils): logs to android.util.Log; the config is kept but only its switches are stored. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final Config CONFIG = new Config();
    private static final String TAG = "LogUtils";

    private LogUtils() { }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, join(contents));
    }

    public static void aTag(String tag, Object... contents) {
        Log.wtf(tag, join(contents));
    }

    private static String join(Object... contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }

    public static final class Config {
        boolean logHead;
        /**
         * Stored but never read, so no log file is written here, unlike AndroidUtilCode, which
         * writes logs to a file when this switch is on.
         */
        boolean log2File;
        String dir;
        String filePrefix;

        public Config setLogHeadSwitch(boolean on) { logHead = on; return this; }

        public Config setLog2FileSwitch(boolean on) { log2File = on; return this; }

        public Config setDir(String dir) { this.dir = dir; return this; }

        public Config setFilePrefix(String prefix) { filePrefix = prefix; return this; }
    }
}
