/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here
 * does not serve. Written from the app's callers: the map of a SupportMapFragment:
 * where the camera looks and the markers, which the fragment's view shows.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    CameraUpdate camera;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    View view;

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        redraw();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        markers.clear();
        redraw();
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
