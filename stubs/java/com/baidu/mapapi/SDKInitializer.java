/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves; its native part is
 * not loaded. Written from the app's callers: setting the SDK up, which here has nothing to do.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }
}
