/* Stand-in for NetEase IM (com.netease.nimlib.sdk): SDK options (only the notification config is read). */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
