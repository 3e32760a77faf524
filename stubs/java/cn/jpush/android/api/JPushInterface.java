/*
 * Stand-in for the JPush SDK 3.x (cn.jpush.android.api), which no registry serves; its native
 * part is not loaded. Written from the app's callers: it keeps the alias and settings it is given
 * and connects to no push service, so no notification ever comes from it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static String alias;
    private static int latestNotificationNumber;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: no push service here");
        }
    }

    public static void onResume(Context context) {
    }

    /**
     * How many of the app's notifications stay in the tray.
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    /**
     * Keeps the alias ("" clears it) and tells the callback it was set (code 0).
     */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "alias: " + newAlias);
        }
        if (callback != null) {
            callback.gotResult(0, newAlias, null);
        }
    }

    /**
     * The alias last set.
     */
    public static String getAlias() {
        return alias;
    }
}
