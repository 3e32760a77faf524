/*
 * Holds two int map zoom values, one for mainland China and one for elsewhere, as their comments
 * say.
 */
package com.zalvonor.constants.dim;

/**
 * 地图级别缩放常量
 */
public class MapConstants {

    public final static int China_Mainland = 17;    // 中国大陆级别

    public final static int unChina_Mainland = 34; // 海外级别
}
