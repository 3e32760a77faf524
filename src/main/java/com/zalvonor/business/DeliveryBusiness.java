/*
 * Sends order shipment and reprint requests through DeliveryDao, authenticating with the
 * management merchant's auth token from CommonApplication. Both methods discard the response body
 * and only signal completion to the success listener, if one is given.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.DeliveryDao;

public class DeliveryBusiness {
    /**
     * Eager single instance returned by shareInstance.
     */
    private static DeliveryBusiness deliveryBusiness = new DeliveryBusiness();
    private DeliveryDao mDeliveryDao = DeliveryDao.shareInstance();

    public static DeliveryBusiness shareInstance() {
        return deliveryBusiness;
    }

    /** 订单发货 */
    public void delivery(String orderId, final SuccessListener<Void> success, ErrorListener... errorListener) {
        // The token is read on each call from the management merchant info held by
        // CommonApplication.
        String token = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        mDeliveryDao.delivery(token, orderId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /** 重新打印 */
    public void reprint(String orderId, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        // Same flow as delivery, differing only in the DAO method that is called.
        mDeliveryDao.reprint(token, orderId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

}
