/*
 * Shifts a WGS-84 latitude and longitude into GCJ-02 by adding a computed offset to each.
 * transformLat and transformLon give raw offsets from the position measured against a fixed
 * origin, and wgs_gcj_encrypts turns them into degrees with the ellipsoid's radii of curvature at
 * the input latitude. Input ranges are not checked.
 */
package com.zalvonor.utils;

/**
 * 坐标转换：WGS-84（GPS）转 GCJ-02（中国大陆地图使用的坐标）
 */
public class CoordinateConversion {

    // 克拉索夫斯基椭球参数
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinateConversion() {
    }

    /**
     * WGS-84 坐标加偏为 GCJ-02 坐标
     */
    public static Point wgs_gcj_encrypts(double wgLat, double wgLon) {
        // Both polynomials take the longitude difference first and the latitude difference second.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic is now 1 - e²·sin²(lat), the term both radii below are built from.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by the meridian radius times π/180 turns the raw latitude offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Same for longitude with the parallel's radius A/√magic·cos(lat); as cos(lat) nears zero
        // the offset grows very large.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new Point(wgLat + dLat, wgLon + dLon);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
