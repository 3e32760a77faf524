/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: the client that locates. Each start
 * gives the listener one fix, on the main thread, from the setting read in
 * standin.StandInLocation; while it is unset no fix is delivered.
 */
package com.amap.api.location;

import android.content.Context;

import standin.StandInLocation;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option changes nothing here (see AMapLocationClientOption).
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        StandInLocation.post(new Runnable() {
            @Override
            public void run() {
                deliverFix();
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    // A client stopped in the meantime delivers nothing.
    private void deliverFix() {
        double[] fix = StandInLocation.fix();
        if (!started || listener == null || fix == null) {
            return;
        }
        // The city and place name are those of the given place at the fix, if any.
        StandInLocation.Place place = StandInLocation.nearest(fix[0], fix[1]);
        listener.onLocationChanged(place == null
                ? new AMapLocation(fix[0], fix[1], "", "")
                : new AMapLocation(fix[0], fix[1], place.city, place.name));
    }
}
