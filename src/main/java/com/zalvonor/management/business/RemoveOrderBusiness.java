/*
 * Deletes an order by its number through RemoveOrderDao, with or without a reason, and reports
 * success to the caller without any result data.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.RemoveOrderDao;

/**
 *@title 订单删除
 */

public class RemoveOrderBusiness  {
    private static RemoveOrderBusiness removeOrderBusiness = new RemoveOrderBusiness();
    private RemoveOrderDao removeOrderDao;

    private RemoveOrderBusiness(){
        removeOrderDao = RemoveOrderDao.shareInstance();
    }
    public static RemoveOrderBusiness shareInstance(){
        return removeOrderBusiness;
    }

    public void removeOrder(String poNum, final SuccessListener<Void> success, ErrorListener... errorListeners){
        // This class sends the auth token from LocalParamers, not the YP token, and passes it
        // after the order number.
        String authToken = LocalParamers.shareInstance().getAuthToken();
        removeOrderDao.removeOrder(poNum, authToken, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    // The YPRestResult is discarded; a non-null listener only learns that removal
                    // succeeded, receiving null.
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Same flow as the two-argument overload, but the reason goes to a separate four-argument DAO
     * method, placed after the token.
     */
    public void removeOrder(String poNum, String reason, final SuccessListener<Void> success, ErrorListener... errorListeners){
        String authToken = LocalParamers.shareInstance().getAuthToken();
        removeOrderDao.removeOrder(poNum, authToken, reason, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
