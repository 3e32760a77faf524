/*
 * Sends delivery and reprint requests for an order number with the stored auth token and reports
 * success without data. The YPRestResult is dropped and the caller's listener receives null. Both
 * methods share one DeliveryDao held by the shared instance, and error listeners pass straight
 * through.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.DeliveryDao;

public class DeliveryBusiness {

    /**
     * Creating this instance at class load runs the field initializer below, so the DAO is fetched
     * before shareInstance is first used.
     */
    private static DeliveryBusiness deliveryBusiness = new DeliveryBusiness();
    /**
     * No constructor is declared, so Java supplies a public default one; each instance made
     * through it also holds DeliveryDao.shareInstance().
     */
    private DeliveryDao mDeliveryDao = DeliveryDao.shareInstance();

    public static DeliveryBusiness shareInstance() {
        return deliveryBusiness;
    }

    public void delivery(String orderNo,
                         final SuccessListener<Void> success, ErrorListener... error) {

        String authToken = LocalParamers.shareInstance().getAuthToken();
        mDeliveryDao.delivery(authToken, orderNo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    // The listener type is Void, so success is signalled with null and the
                    // server's reply is not passed on.
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void reprint(String orderNo,
                         final SuccessListener<Void> success, ErrorListener... error) {

        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Same flow as delivery, but through the DAO's reprint call with the same token and order
        // number.
        mDeliveryDao.reprint(authToken, orderNo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }
}
