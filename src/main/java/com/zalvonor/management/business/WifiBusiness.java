/*
 * Singleton that reads and saves the current merchant's Wi-Fi settings through the shared WifiDao,
 * using the YP token from LocalParamers on each call.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertWifiInfo;
import com.zalvonor.common.wsbean.result.GetWifiInfoResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.WifiDao;

public class WifiBusiness {

    private static WifiBusiness wifiBusiness = new WifiBusiness();

    private WifiDao wifiDao;

    private WifiBusiness() {
        wifiDao = WifiDao.shareInstance();
    }

    public static WifiBusiness shareInstance() {
        return wifiBusiness;
    }

    /**
     * Passes the token first and then the merchant code, and hands the full GetWifiInfoResult to
     * the listener unchanged.
     */
    public void getMertWifi(SuccessListener<GetWifiInfoResult> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        wifiDao.getMertWifi(token, mertCode, successListener, errorListeners);
    }

    /**
     * Adds no merchant code, so the merchant is identified only by what mertWifiInfo carries.
     * Success is reported as null, and the YPRestResult is dropped.
     */
    public void saveOrUpdateWifi(MertWifiInfo mertWifiInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        wifiDao.saveOrUpdateWifi(token, mertWifiInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
