/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves; its native part is
 * not loaded. Written from the app's callers: the image of a marker.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
