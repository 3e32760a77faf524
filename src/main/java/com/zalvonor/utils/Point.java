/*
 * Latitude and longitude in degrees, fixed at construction, as returned by the coordinate
 * conversion.
 */
package com.zalvonor.utils;

/**
 * 经纬度坐标点
 */
public class Point {
    private double lat;
    private double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
