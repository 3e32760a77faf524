/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves; its native part is
 * not loaded. Written from the app's callers: marker images from drawables.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
