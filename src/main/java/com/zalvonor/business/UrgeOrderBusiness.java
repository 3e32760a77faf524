/*
 * Sends an urge request for an ordered product through the shared UrgerOrderDao, authenticated
 * with the management merchant's auth token, and reports success to the caller as null.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CasherOrderProdInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.UrgerOrderDao;

public class UrgeOrderBusiness {
    private static UrgeOrderBusiness urgeOrderBusiness = new UrgeOrderBusiness();
    private UrgerOrderDao urgerOrderDao;

    private UrgeOrderBusiness() {
        this.urgerOrderDao = UrgerOrderDao.shareInstance();
    }

    public static UrgeOrderBusiness shareInstance() {
        return urgeOrderBusiness;
    }

    public void urgerOrder(CasherOrderProdInfo orderProdInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        // Unlike the classes here that read the local YP token, this one needs management merchant
        // info to be present, since getAuthToken is called on it directly.
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        urgerOrderDao.urgerOrder(orderProdInfo, tokenId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
