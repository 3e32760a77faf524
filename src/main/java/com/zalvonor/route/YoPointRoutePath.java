/*
 * Holds one route path string built from the yopoint prefix.
 */
package com.zalvonor.route;

public class YoPointRoutePath {

    private static final String PREFIX = "/yopoint/";

    public static final String HOMEPAGE_ACTIVITY_ACTIVITY = PREFIX + "HomePageActivity";

}
