/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: how the client should locate. The
 * position here is the set one, so the mode changes nothing.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
