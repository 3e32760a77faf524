/*
 * Queries orders through CheckOrderDao using one shared instance. checkOrder and
 * checkPaidOrderToGetPoResult send the management merchant's auth token, while getporesult sends
 * the YP token stored in LocalParamers. Every success callback may be null, and error listeners
 * are passed through unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.dao.CheckOrderDao;

/**
 * 订单查询Business
 */
public class CheckOrderBusiness {

    private static CheckOrderBusiness checkOrderBusiness = new CheckOrderBusiness();

    private CheckOrderDao checkOrderDao;

    private CheckOrderBusiness() {
        this.checkOrderDao = CheckOrderDao.shareInstance();
    }

    public static CheckOrderBusiness shareInstance() {
        return checkOrderBusiness;
    }

    /**
     * 查询订单
     *
     * @param orderSearchInfo
     */
    public void checkOrder(CasherOrderSearchInfo orderSearchInfo, final SuccessListener<GetPoResult[]> success, ErrorListener... errorListeners) {
        // 授权票据
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The DAO replies with a GetPosResult, and only its array of order headers is passed on to
        // the caller.
        checkOrderDao.checkOrder(orderSearchInfo, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult response) {
                if (success != null) {
                    success.onSuccess(response.getOrderHeaders());
                }
            }
        }, errorListeners);
    }

    /**
     * 查询已支付的订单
     *
     * @param orderId
     */
    public void checkPaidOrderToGetPoResult(String orderId, final SuccessListener<GetPoResult> success, ErrorListener... errorListeners) {
        // 授权票据
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // This DAO call takes the token first and the order id second, the reverse of the argument
        // order the caller uses.
        checkOrderDao.checkPaidOrderToGetPoResult(authToken, orderId, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult response) {
                if (success != null) {
                    success.onSuccess(response);
                }
            }
        }, errorListeners);
    }

    /**
     * S端查询订单
     *
     * @param orderId
     */
    public void getporesult(String orderId, final SuccessListener<GetPoResult> success, ErrorListener... errorListeners) {
        // 授权票据
        String lYPToken = LocalParamers.shareInstance().getYPToken();
        // Uses the locally stored YP token instead of the merchant auth token, so it does not
        // depend on the management merchant info being loaded.
        checkOrderDao.getporesult(lYPToken, orderId, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult response) {
                if (success != null) {
                    success.onSuccess(response);
                }
            }
        }, errorListeners);
    }
}
