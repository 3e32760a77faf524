/*
 * Holds constant route path strings, each made by joining the shared management prefix with a
 * screen name.
 */
package com.zalvonor.route;

public class ManagementRoutePath {
    private static final String PREFIX = "/management/";

    public static final String MANAGEMENT_LOGIN_ACTIVITY = PREFIX + "ManagementLoginActivity";
    public static final String MERCHANT_MANAGE_ACTIVITY = PREFIX + "MerchantManageActivity";
    public static final String PAD_TO_MANAGEMENT_ACTIVITY = PREFIX + "MerchantOrderActivity";
}
