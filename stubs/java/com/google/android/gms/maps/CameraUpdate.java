/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here
 * does not serve. Written from the app's callers: a move of the camera to a point and
 * zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
