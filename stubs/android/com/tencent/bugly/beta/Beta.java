/* Stand-in for Bugly's upgrade/hot-fix module (com.tencent.bugly.beta.Beta): installTinker hands the ApplicationLike on to
 * the real Tinker (tinker-android-lib) with its default reporters; no patch host is contacted. */
package com.tencent.bugly.beta;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class Beta {

    public static void installTinker(Object applicationLike) {
        // Tinker is installed once per process (a host that creates the Application again keeps it)
        if (Tinker.isTinkerInstalled()) return;
        TinkerInstaller.install((ApplicationLike) applicationLike);
    }
}
