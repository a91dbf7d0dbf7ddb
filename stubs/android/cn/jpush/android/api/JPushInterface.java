/* Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; keeps the alias the app sets and the
 * notifications it reports opened, so they can be read back. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static String alias;
    private static final List<String> OPENED = new ArrayList<>();

    /** Starts the push client; alias and reports start empty (once per app start). */
    public static void init(Context context) {
        alias = null;
        OPENED.clear();
    }

    /**
     * Only stores the alias; real JPush sends it to its server asynchronously and reports the
     * outcome to the app's receiver.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        OPENED.add(msgId);
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }

    public static List<String> getOpenedMessageIds() {
        return new ArrayList<>(OPENED);
    }
}
