/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: the client that locates. Each
 * start or request gives the listeners one fix, on the main thread, from the setting read in
 * standin.StandInLocation; while it is unset no fix is delivered.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.StandInLocation;

public class LocationClient {

    private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The options change nothing here (see LocationClientOption).
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (!started) {
            return;
        }
        StandInLocation.post(new Runnable() {
            @Override
            public void run() {
                deliverFix();
            }
        });
    }

    // A client stopped in the meantime delivers nothing.
    private void deliverFix() {
        double[] fix = StandInLocation.fix();
        if (!started || fix == null) {
            return;
        }
        // The address is that of the given place at the fix, if any; its address is the street.
        StandInLocation.Place place = StandInLocation.nearest(fix[0], fix[1]);
        BDLocation location = place == null
                ? new BDLocation(fix[0], fix[1], "", "", "", "")
                : new BDLocation(fix[0], fix[1], place.city, "", place.address, "");
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
