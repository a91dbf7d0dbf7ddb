/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.Utils): holds the Application and tracks live activities. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public final class Utils {

    private static Application sApp;
    /** Live activities, oldest first. */
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { toTop(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { toTop(a); }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { ACTIVITIES.remove(a); }
    };

    private Utils() { }

    public static void init(Application app) {
        if (app == null || sApp == app) return;
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        ACTIVITIES.clear();
        sApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        if (sApp == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                // When currentApplication yields null, init ignores it and getApp returns null
                // without throwing, whereas AndroidUtilCode throws for a null reflected
                // application.
                init((Application) app);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) was not called", e);
            }
        }
        return sApp;
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    private static void toTop(Activity a) {
        ACTIVITIES.remove(a);
        ACTIVITIES.addLast(a);
    }
}
