/*
 * Removes products from an order, or cuts product quantities, through RemoveOrderProdsDao using
 * the management merchant's auth token. Both methods hand the DAO's GetPosResult back to the
 * caller unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CasherCutOrderProdQtylInfo;
import com.zalvonor.common.wsbean.info.CasherOrderDetailInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.dao.RemoveOrderProdsDao;

public class RemoveOrderProdsBusiness {
    private static RemoveOrderProdsBusiness removeOrderProdsBusiness = new RemoveOrderProdsBusiness();
    private RemoveOrderProdsDao removeOrderProdsDao = RemoveOrderProdsDao.shareInstance();

    private RemoveOrderProdsBusiness() {
    }

    public static RemoveOrderProdsBusiness shareInstance() {
        return removeOrderProdsBusiness;
    }

    /**
     * POS端商户退订单商品
     */
    public void removeOrderProds(String orderID, CasherOrderDetailInfo info, final SuccessListener<GetPosResult> success, final ErrorListener... listeners) {
        // Read fresh on each call from CommonApplication, so it must be available before this
        // method is called.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The arguments here are ordered as order id, token, then the detail info.
        removeOrderProdsDao.removeOrderProds(orderID, authToken, info, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, listeners);
    }

    public void cutOrderProds(CasherCutOrderProdQtylInfo info, final SuccessListener<GetPosResult> success, final ErrorListener... listeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // This changes the caller's own info object before sending. The request therefore always
        // carries false for this flag, and the caller sees the change afterwards.
        info.setOldFlag(false);
        // Here the info comes before the token, the reverse of removeOrderProds, so keep each
        // order when editing either call.
        removeOrderProdsDao.cutOrderProds(info, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult posResult) {
                if (success != null) {
                    success.onSuccess(posResult);
                }
            }
        }, listeners);
    }
}
