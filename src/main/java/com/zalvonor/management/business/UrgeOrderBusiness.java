/*
 * Singleton that sends order product info to the urge-order DAO with the auth token read at call
 * time. It then reports success to the caller with null and drops the YPRestResult.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderProdInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.UrgerOrderDao;

public class UrgeOrderBusiness {
    private static UrgeOrderBusiness urgeOrderBusiness = new UrgeOrderBusiness();

    private UrgerOrderDao urgerOrderDao;

    private UrgeOrderBusiness() {
        urgerOrderDao = UrgerOrderDao.shareInstance();
    }

    public static UrgeOrderBusiness shareInstance() {
        return urgeOrderBusiness;
    }

    /**
     * The DAO takes the product info before the token. Errors reach the error listeners unchanged,
     * and a null success listener is skipped.
     */
    public void urgerOrder(CasherOrderProdInfo casherOrderProdInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        urgerOrderDao.urgerOrder(casherOrderProdInfo, token, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

}
