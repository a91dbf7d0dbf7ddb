/* Stand-in for NetEase IM (com.netease.nimlib.sdk.NIMClient): the client entry. init (once per app start) starts a
 * fresh in-memory LoopbackServer and logs in again with a saved LoginInfo; services talk to that server. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static SDKOptions options;
    private static boolean notificationOn;

    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        options = sdkOptions;
        LoopbackServer.reset();
        LoopbackServer.get().autoLogin(info);
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object s = SERVICES.get(clazz);
        if (s == null) {
            try {
                s = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + clazz, e);
            }
            SERVICES.put(clazz, s);
        }
        return clazz.cast(s);
    }

    public static StatusCode getStatus() {
        return LoopbackServer.get().getStatus();
    }

    /**
     * Only stores the flag, which nothing here reads, unlike the SDK, which turns status-bar
     * notifications on or off.
     */
    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
