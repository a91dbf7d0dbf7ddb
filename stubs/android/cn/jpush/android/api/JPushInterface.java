/* Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push service here; keeps the init and alias state the app sets
 * and the notifications it reports opened, so they can be read back. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;
    private static int lastSequence;
    private static final List<String> OPENED = new ArrayList<>();

    /** Starts the push client; alias and reports start empty (once per app start). */
    public static void init(Context context) {
        initialized = true;
        alias = null;
        lastSequence = 0;
        OPENED.clear();
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        OPENED.add(msgId);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }

    public static int getLastSequence() {
        return lastSequence;
    }

    public static List<String> getOpenedMessageIds() {
        return new ArrayList<>(OPENED);
    }
}
