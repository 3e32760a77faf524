/*
 * Reads and saves a merchant's Wi-Fi settings through the shared WifiDao, using the locally stored
 * YP token for both calls. The read passes the caller's listener straight to the DAO. The save
 * wraps it, so the caller only learns that the request completed.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertWifiInfo;
import com.zalvonor.common.wsbean.result.GetWifiInfoResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.WifiDao;

public class WifiBusiness {

    private static WifiBusiness wifiBusiness = new WifiBusiness();
    private WifiDao wifiDao;
    private WifiBusiness() {
        this.wifiDao = WifiDao.shareInstance();
    }

    public static WifiBusiness shareInstance() {
        return wifiBusiness;
    }

    public void getMertWifi(String po, SuccessListener<GetWifiInfoResult> listener, ErrorListener ... errorListeners){
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // No wrapping: the full GetWifiInfoResult, and the listener as given, go through the DAO
        // unchanged.
        wifiDao.getMertWifi(tokenId,po,listener,errorListeners);
    }

    public void saveOrUpdateWifi(MertWifiInfo wifiInfo, final SuccessListener<Void> listener, ErrorListener ... errorListeners){
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The save response body is dropped; a non-null listener receives null.
        wifiDao.saveOrUpdateWifi(tokenId, wifiInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if(listener != null){
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
