/*
 * Holds one route path string built from the pad prefix.
 */
package com.zalvonor.route;

public class PadRoutePath {
    private static final String PREFIX = "/pad/";


    public static final String PAD_MAIN_ACTIVITY = PREFIX + "MainActivity";
}
