/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: one position fix, its city and the
 * name of the place there.
 */
package com.amap.api.location;

public class AMapLocation {

    private double latitude;
    private double longitude;
    private String city;
    private String poiName;

    AMapLocation(double latitude, double longitude, String city, String poiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.poiName = poiName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }

    // Only successful fixes are delivered (0: no error).
    public int getErrorCode() {
        return 0;
    }
}
