/*
 * Throttles button clicks using one static timestamp that all callers share.
 */
package com.zalvonor.utils;

public class ButtonUtil {

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    /**
     * 判断两次点击的间隔，如果小于1000，则认为是多次无效点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = false;
        // Returns true for the first call, or for a call at least 1000 ms after the previous one.
        // The time is saved even for rejected calls, so taps at 0, 600 and 1200 ms give true,
        // false, false.
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME
                || lastClickTime == 0) {
            flag = true;
        }
        lastClickTime = currentTime;
        return flag;
    }

    /*清除时间缓存,方便参与下一次*/
    public static void clearLastClickTime(){lastClickTime = 0;}
}
