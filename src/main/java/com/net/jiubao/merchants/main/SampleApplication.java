/*
 * Entry Application class that hands startup to Tinker, naming BaseApplication as the delegate and
 * TinkerLoader as the loader.
 */
package com.net.jiubao.merchants.main;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        // Passes the Tinker flags (7), the delegate and loader class names as plain strings, and
        // false for the load-verify flag. Renaming or moving BaseApplication breaks the first
        // string with no compile error.
        super(7, "com.net.jiubao.merchants.main.BaseApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
