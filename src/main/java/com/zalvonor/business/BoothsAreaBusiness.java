/*
 * Manages booth groups through BoothsAreaDao. Each method reads the YP token from LocalParamers
 * when called, sends it with the request object, and passes error listeners to the DAO. Reads
 * return the group list from the result. Save and delete call success with null.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.BoothsAreaDao;

import java.util.List;

public class BoothsAreaBusiness {
    /**
     * Single instance, created eagerly. The private constructor makes shareInstance the only way
     * to get it.
     */
    private static BoothsAreaBusiness boothsAreaBusiness = new BoothsAreaBusiness();

    private BoothsAreaDao boothsAreaDao;

    private BoothsAreaBusiness() {
        boothsAreaDao = BoothsAreaDao.shareInstance();
    }

    public static BoothsAreaBusiness shareInstance() {
        return boothsAreaBusiness;
    }

    /**
     * Filters with the given search info and passes the result's group list straight to the
     * caller. There is no empty-list fallback as in the other list methods.
     */
    public void getBoothsArea(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<List<BoothGroupInfo>> success,
                              ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.getBoothsArea(tokenSting, yoShopManageSearchInfo, new SuccessListener<GetBoothGroupResult>() {
            @Override
            public void onSuccess(GetBoothGroupResult result) {
                if (success != null) {
                    success.onSuccess(result.getBoothGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * Saves one booth group under the current token. Success receives null once the DAO reports
     * success.
     */
    public void saveBoothsArea(BoothGroupInfo boothGroupInfo, final SuccessListener<Void> success,
                               ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.saveBoothsArea(tokenSting, boothGroupInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * The RemoveInfo picks the groups to delete. Success receives null, and the DAO's YPRestResult
     * is dropped.
     */
    public void deleteBoothsArea(RemoveInfo removeInfo, final SuccessListener<Void> success,
                               ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.deleteBoothsArea(tokenSting, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
