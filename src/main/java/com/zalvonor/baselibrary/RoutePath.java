/*
 * Holds route path constants, each built by prefixing a name with "/base/"; for example,
 * AUTH_TIP_ACTIVITY is "/base/AuthTipActivity".
 */
package com.zalvonor.baselibrary;

public class RoutePath {
    private static final String PREFIX = "/base/";
    //鉴权提示页面
    public static final String AUTH_TIP_ACTIVITY = PREFIX+"AuthTipActivity";
    public static final String DEGRADE = PREFIX+"DegradeService";
    public static final String DEGRADE_TIP = PREFIX+"DegradeTipActivity";
}
