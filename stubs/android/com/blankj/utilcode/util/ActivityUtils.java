/* Stand-in for AndroidUtilCode (com.blankj.utilcode.util.ActivityUtils): starts and finishes activities of the stack Utils tracks. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() { }

    private static List<Activity> alive() {
        Utils.getApp();
        List<Activity> list = new ArrayList<>();
        for (Activity a : Utils.ACTIVITIES) if (!a.isFinishing()) list.add(a);
        return list;
    }

    public static Activity getTopActivity() {
        List<Activity> list = alive();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static void startActivity(Intent intent) {
        Context from = getTopActivity();
        if (from == null) {
            from = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context from = getTopActivity();
        startActivity(new Intent(from != null ? from : Utils.getApp(), clz));
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : alive()) if (a.getClass().equals(clz)) a.finish();
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity a : alive()) if (a.getClass().equals(clz)) return true;
        return false;
    }

    public static void finishAllActivities() {
        for (Activity a : alive()) a.finish();
    }

    public static void finishAllActivitiesExceptNewest() {
        List<Activity> list = alive();
        for (int i = 0; i < list.size() - 1; i++) list.get(i).finish();
    }
}
