/* Stand-in for NetEase IM (com.netease.nimlib.sdk): status-bar notification settings kept by NIMClient. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
}
