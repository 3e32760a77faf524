/*
 * Click listener that forwards a click to onMultiClick only if at least one second has passed
 * since the last click it accepted.
 */
package com.zalvonor.common.view.listener;

import android.view.View;

public abstract class OnMultiClickListener implements android.view.View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so every instance shares one window: an accepted click at 5000 ms blocks clicks on
     * any other button until 6000 ms (5600 - 5000 = 600 < 1000 is dropped).
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
