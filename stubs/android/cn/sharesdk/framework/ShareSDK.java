/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): no share platforms (WeChat, QQ, Weibo) can be reached here.
 * Platforms record what is shared with them and report its completion to the app's listener on the main thread. */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.List;

public class ShareSDK {

    static final List<Platform.ShareParams> SHARED = new ArrayList<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** What was shared, oldest first. */
    public static List<Platform.ShareParams> getShared() {
        return new ArrayList<>(SHARED);
    }

    public static void clear() {
        SHARED.clear();
    }
}
