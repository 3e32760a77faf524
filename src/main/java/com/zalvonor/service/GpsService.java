/*
 * Background service that, when created, picks a location manager from the network operator's
 * country code and starts it, setting a shared running flag until it is destroyed. Baidu is chosen
 * for code 460, for code 0, or when the one-shot googleToBaidu flag is set; otherwise the Google
 * manager is created.
 */
package com.zalvonor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.plugins.Mobile;
import com.zalvonor.yopointapp.BaiDuLocationManager;
import com.zalvonor.yopointapp.GoogleLocationManager;

public class GpsService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        initLocation();
    }

    private void initLocation() {
        int countryCode = 0;
        TelephonyManager telMamager = (TelephonyManager)this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The length check guarantees substring(0, 3) has three characters; an operator string
        // that is missing or shorter leaves countryCode at 0, which selects Baidu.
        if(telMamager.getNetworkOperator()!=null&&telMamager.getNetworkOperator().length()>2){
            countryCode = Integer.parseInt(telMamager.getNetworkOperator().substring(0, 3));
        }

        CommonApplication.serviceRuning = true;

        Log.i("GpsService","startGpsService---------googleToBaidu/countryCode----"+CommonApplication.googleToBaidu+"/"+countryCode);
        if((countryCode==460||countryCode==0)||CommonApplication.googleToBaidu){
            Mobile.COUNTRY_FLAG = "CN";
            // Cleared so the next start goes back to the country-code check unless the flag is set
            // again.
            CommonApplication.googleToBaidu = false;
            BaiDuLocationManager.getInstance().create(GpsService.this);
        }else{
            GoogleLocationManager.getInstance().create(GpsService.this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        CommonApplication.serviceRuning = false;
        Log.i("GpsService","------stop gps service-------");
    }
}
