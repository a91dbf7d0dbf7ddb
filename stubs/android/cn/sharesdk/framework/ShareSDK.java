/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): no share platforms (WeChat, QQ, Weibo) can be reached here.
 * Platforms record what is shared with them and report the outcome set with setOutcome (complete by default) to the
 * app's listener on the main thread. */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.List;

public class ShareSDK {

    public static final int COMPLETE = 0;
    public static final int ERROR = 1;
    public static final int CANCEL = 2;

    static int outcome = COMPLETE;
    static final List<Platform.ShareParams> SHARED = new ArrayList<>();

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** How the next shares end: COMPLETE, ERROR or CANCEL. */
    public static void setOutcome(int outcome) {
        ShareSDK.outcome = outcome;
    }

    /** What was shared, oldest first. */
    public static List<Platform.ShareParams> getShared() {
        return new ArrayList<>(SHARED);
    }

    public static void clear() {
        SHARED.clear();
        outcome = COMPLETE;
    }
}
