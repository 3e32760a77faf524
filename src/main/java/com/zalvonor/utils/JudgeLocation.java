/*
 * Wraps LocationManager checks: whether the GPS or network provider is switched on and, through
 * isEnableLocate, a best-effort last position classified by isLocationOutOfChina. The position is
 * taken from the network provider's last fix, then GPS, then the coordinates kept in
 * CommonApplication.
 */
package com.zalvonor.utils;

import android.location.Location;
import android.location.LocationManager;

import com.zalvonor.common.CommonApplication;

/**
 * 判断定位相关功能类
 */
public class JudgeLocation {

    /**
     * 判断定位是否可用
     *
     * @return
     * @throws Exception
     */
    public static Boolean isEnableLocate(LocationManager locationManager) throws Exception {
        // The Boolean result has three states, and null means "unknown". A caller that unboxes it
        // must handle null.
        if (null == locationManager) {
            return null;
        }
        double lat = 0.0;
        double lng = 0.0;
        Location location = null;
        // getLastKnownLocation throws SecurityException without location permission. That
        // exception leaves through the method's throws clause.
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (null != location) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        } else {
            location = locationManager.getLastKnownLocation(
                    LocationManager.GPS_PROVIDER);
            if (null != location) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            } else {
                lat = CommonApplication.getInstance().getLat();
                lng = CommonApplication.getInstance().getLng();
            }
        }
        // (0, 0) is treated as no position, so a genuine fix at exactly 0,0 also counts as
        // unknown.
        if (lat == 0.0 && lng == 0.0) {
            return null;
        } else {
            return isLocationOutOfChina(lat, lng);
        }
    }

    /**
     * 判断GPS是否可用
     *
     * @param locationManager
     * @return
     */
    public static boolean isEnableGps(LocationManager locationManager) {
        if (null == locationManager) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * 判断网络是否可用
     *
     * @param locationManager
     * @return
     */
    public static boolean isEnableNetwork(LocationManager locationManager) {
        if (null == locationManager) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 判断国内经纬度
     *
     * @param lat
     * @param lon
     * @return
     */
    public static boolean isLocationOutOfChina(double lat, double lon) {
        // The method returns false only inside this outer box and outside both sub-boxes. For
        // example, lat 39.9, lon 116.4 returns false.
        if (lon > 73.3 && lon < 135.0547 && lat < 53.33
                && lat > 3.51) {
            // A point inside the outer box that also falls in either marked sub-box skips this
            // return and ends up true.
            if (!(lon > 113.540056 && lon < 113.610159 && lat > 22.112644 && lat < 22.220262)//澳门location
                    && !(lon > 113.821225 && lon < 114.575514 && lat > 22.118119 && lat < 22.549239)//香港location
                    ) {
                return false;
            }
        }
        return true;
    }
}
