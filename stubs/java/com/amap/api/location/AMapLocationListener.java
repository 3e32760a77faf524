/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: told of each position fix.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
