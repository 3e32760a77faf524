/*
 * Stand-in for NativeLogger (cn.jesse.nativelogger), served only by JitPack. Written from the
 * app's callers: info lines, written through android.util.Log.
 */
package cn.jesse.nativelogger;

import android.util.Log;

public class NLogger {

    /**
     * Tag of the lines logged without one.
     */
    private static final String TAG = "NLogger";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
