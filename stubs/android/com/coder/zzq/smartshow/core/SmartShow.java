/* Stand-in for SmartShow (com.coder.zzq.smartshow): keeps the application context the toasts use. */
package com.coder.zzq.smartshow.core;

import android.app.Application;
import android.content.Context;

public class SmartShow {

    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
