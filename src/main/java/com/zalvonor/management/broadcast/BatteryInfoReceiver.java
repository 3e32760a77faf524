/*
 * Turns battery-change broadcasts into a percentage stored on the shared CommonApplication.
 */
package com.zalvonor.management.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalvonor.common.CommonApplication;

/**
 * 电量变化广播监听
 */
public class BatteryInfoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            // A missing extra falls back to level 0 and scale 100.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // For example, level 45 on a scale of 50 gives 45*100/50 = 90. A scale of zero or less
            // keeps the raw level, which avoids dividing by zero.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level is stored as a percentage, 0..100, which the dashboard shows.
            int battery = scale > 0 ? level * 100 / scale : level;
            CommonApplication.getInstance().setBattery(battery);
        }
    }
}
