/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here
 * does not serve. Written from the app's callers: the camera moves.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
