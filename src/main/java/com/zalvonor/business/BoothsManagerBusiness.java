/*
 * Manages single booths through BoothsManagerDao: list, save, stop and delete. Each method reads
 * the YP token from LocalParamers when called and sends it first, followed by the request data.
 * Error listeners go straight to the DAO. The list method passes on the result's booth list. The
 * other three call success with null only to signal completion.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.BoothsManagerDao;

import java.util.List;

public class BoothsManagerBusiness {
    /**
     * Single instance, created eagerly. Callers get it through shareInstance.
     */
    private static BoothsManagerBusiness boothsManagerBusiness = new BoothsManagerBusiness();

    private BoothsManagerDao boothsManagerDao;

    private BoothsManagerBusiness() {
        boothsManagerDao = BoothsManagerDao.shareInstance();
    }

    public static BoothsManagerBusiness shareInstance() {
        return boothsManagerBusiness;
    }

    /**
     * Sends the search info with the token and passes the result's booth list to the caller
     * unchanged. It does not substitute an empty list, unlike the bell and city list methods.
     */
    public void getBooths(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<List<BoothInfo>> success,
                          ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsManagerDao.getBooths(tokenSting, yoShopManageSearchInfo, new SuccessListener<GetBoothResult>() {
            @Override
            public void onSuccess(GetBoothResult result) {
                if (success != null) {
                    success.onSuccess(result.getBoothInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * Saves the given booth under the current token. The response body is dropped, and success
     * receives null.
     */
    public void saveBooths(BoothInfo boothInfo, final SuccessListener<Void> success,
                           ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsManagerDao.saveBooths(tokenSting, boothInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Sends only the booth code, not a full BoothInfo, to stop that booth. Success receives null
     * once the DAO succeeds.
     */
    public void stopBooths(String boothCode, final SuccessListener<Void> success,
                           ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsManagerDao.stopBooths(tokenSting, boothCode, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * The RemoveInfo names the booths to delete. The DAO's YPRestResult is dropped, and success
     * receives null.
     */
    public void deleteBooths(RemoveInfo removeInfo, final SuccessListener<Void> success,
                           ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsManagerDao.deleteBooths(tokenSting, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }


}
