/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here
 * does not serve. Written from the app's callers: told when the map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
