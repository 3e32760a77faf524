/*
 * Listens for a broadcast, reads the current Wi-Fi connection from the system Wi-Fi service and
 * stores a signal level from 0 to 4 in the shared CommonApplication instance. A level of 0 is also
 * stored when there is no connection.
 */
package com.zalvonor.management.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.management.base.BaseActivity;

/**
 * Wifi连接广播监听
 */
public class WifiManagerBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int strength = obtainWifiInfo();
        CommonApplication.getInstance().setWifiStrength(strength);
    }

    /**
     * 将连接的wifi连接信号赋值
     *
     * @return
     */
    private int obtainWifiInfo() {
        int strength = 0;
        // The service is looked up through the static BaseActivity.context and not the receiver's
        // own context, so that field must already be set when a broadcast arrives.
        WifiManager wifiManager = (WifiManager) BaseActivity.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null BSSID is treated as not connected, so strength stays 0. Otherwise the RSSI is
        // mapped onto five levels, 0 to 4.
        if (wifiInfo.getBSSID() != null) {
            // WiFi已连接，则判断信号强度 RSSI,5个等级
            strength = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
        }
        return strength;
    }


}
