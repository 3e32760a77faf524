/*
 * Joins a given Wi-Fi network: turns Wi-Fi on if needed, waits for it to come up, drops any saved
 * configuration with the same SSID, then adds, enables and reconnects to a new one. The
 * constructor gets the WifiManager from the application context. getWifi blocks its thread for up
 * to about ten seconds while Wi-Fi starts.
 */
package com.zalvonor.plugins;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 连接商户的Wi-Fi，在后台线程中调用（会等待Wi-Fi打开）
 */
public class WifiAdmin {

    //等待Wi-Fi打开的最长次数，每次500毫秒
    private static final int WAIT_ENABLE_COUNT = 20;

    private WifiManager wifiManager;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 连接指定的Wi-Fi：密码为空时按开放网络，否则按 WPA/WPA2 连接
     */
    public void getWifi(String ssid, String pwd) {
        // A missing service or an empty SSID does nothing.
        if (wifiManager == null || ssid == null || "".equals(ssid)) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        int count = 0;
        while (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED && count < WAIT_ENABLE_COUNT) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends the attempt without connecting.
                return;
            }
            count++;
        }
        // Still not enabled after 20 waits of 500 ms (about 10 seconds): give up.
        if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            return;
        }

        // Saved configurations hold SSIDs in double quotes, so the name is quoted for both the
        // match and the new config; MyShop becomes "MyShop".
        String quotedSsid = "\"" + ssid + "\"";
        // 去掉已保存的同名配置，用新密码重新添加
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration existing : configs) {
                if (quotedSsid.equals(existing.SSID)) {
                    wifiManager.removeNetwork(existing.networkId);
                }
            }
        }

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quotedSsid;
        if (pwd == null || "".equals(pwd)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // A quoted preSharedKey is read as a text passphrase rather than a hex key.
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure, and then nothing is enabled.
        if (networkId != -1) {
            // true disables the other saved networks, so the device attaches to this one.
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        }
    }
}
