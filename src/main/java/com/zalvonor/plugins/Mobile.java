/*
 * A public static field that any code may read or overwrite; it starts empty.
 */
package com.zalvonor.plugins;

/**
 * 手机所在地区标志：定位服务判断在中国大陆时置为 "CN"
 */
public class Mobile {
    public static String COUNTRY_FLAG = "";
}
