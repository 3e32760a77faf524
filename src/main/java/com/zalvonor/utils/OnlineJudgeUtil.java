/*
 * Tests connectivity by running the system ping command once against one of two fixed hosts,
 * chosen by code, and reports whether it exited with status 0.
 */
package com.zalvonor.utils;

import android.util.Log;

import java.io.IOException;

/**
 * 判断是否连网
 */
public class OnlineJudgeUtil {
    static final String TAG = "OnlineJudgeUtil";
    public static boolean getOnlineResult(int nCode) {
        boolean isPing = false;
        Process p = null;
        try {
            // Any code other than 0x11 or 0x22 starts no process, so the result is false.
            if(nCode == 0x11)
                p = Runtime.getRuntime().exec("ping -c 1 -w 4 " + "www.baidu.com");//-c 1：ping 1次，-w 4：超时时间为4秒
            else if( nCode == 0x22)
                p = Runtime.getRuntime().exec("ping -c 1 -w 4 " + "www.google.com");//-c 1：ping 1次，-w 4：超时时间为4秒
            if(p != null){
                // waitFor blocks the calling thread until ping exits, up to about 4 seconds.
                int status = p.waitFor();
                if (status == 0) {
                    isPing = true;
                    Log.d(TAG, "Ping sucessful");
                } else {
                    Log.d(TAG, "Ping failed");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag is set again so the caller can still see the interruption.
            Thread.currentThread().interrupt();
        } finally {
            // destroy runs on every path, including after an exception.
            if (p != null)
                p.destroy();
        }
        return isPing;
    }


}
