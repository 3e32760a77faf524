/*
 * Sends a merchant's order removal through RemoveOrderDao and reports success without passing on
 * any result data.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.RemoveOrderDao;

/**
 * 退单操作
 */
public class RemoveOrderBusiness {
    private static RemoveOrderBusiness removeOrderBusiness = new RemoveOrderBusiness();
    private RemoveOrderDao removeOrderDao = RemoveOrderDao.shareInstance();

    private RemoveOrderBusiness() {
    }

    public static RemoveOrderBusiness shareInstance() {
        return removeOrderBusiness;
    }

    /**
     * POS端商户退单操作
     */
    public void removeOrder(String orderId, final SuccessListener<Void> success, final ErrorListener... listeners) {
        // Unlike the option and reprint calls, the token comes from the management merchant info
        // in CommonApplication rather than LocalParamers, so that merchant info has to be present
        // when this runs.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The order id comes before the token in this DAO's argument list.
        removeOrderDao.removeOrder(orderId, authToken, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }
}
