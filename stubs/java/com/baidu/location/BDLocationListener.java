/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; its native
 * part is not loaded. Written from the app's callers: told of each position fix.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
