/*
 * Static helpers that read the screen size in pixels from the application context's display
 * metrics.
 */
package com.zalvonor.management.plugin.zxing.utils;

import com.zalvonor.common.CommonApplication;

public class ScreenUtils {



    /**
     * Throwing here stops the class from being instantiated, even through reflection.
     */
    private ScreenUtils() {
        throw new AssertionError();
    }

    public static int getScreenWidth() {
        return CommonApplication.getContextObject().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return CommonApplication.getContextObject().getResources()
                .getDisplayMetrics().heightPixels;
    }

}
