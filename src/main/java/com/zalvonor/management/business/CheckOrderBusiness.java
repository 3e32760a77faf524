/*
 * Keeps one shared instance that forwards order queries to CheckOrderDao and reads a stored token
 * from LocalParamers before each request. Each method gives the DAO its own listener. That
 * listener passes the result on only when the caller's listener is non-null, and the caller's
 * error listeners go to the DAO as given. The first two queries unwrap a GetPosResult into its
 * order header array; the other three pass a single GetPoResult through unchanged. getporesult
 * sends the YP token, and every other method sends the auth token.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.management.dao.CheckOrderDao;

public class CheckOrderBusiness {

    /**
     * Built eagerly when the class loads, so shareInstance needs no lock and returns the same
     * object on every call.
     */
    private static CheckOrderBusiness checkOrderBusiness = new CheckOrderBusiness();
    private CheckOrderDao checkOrderDao;

    private CheckOrderBusiness() {
        // The DAO is fetched once here and kept for the life of the shared instance.
        checkOrderDao = CheckOrderDao.shareInstance();
    }

    public static CheckOrderBusiness shareInstance() {
        return checkOrderBusiness;
    }

    /**
     * 查询订单
     */
    public void checkOrder(CasherOrderSearchInfo casherOrderSearchInfo,
                           final SuccessListener<GetPoResult[]> success, ErrorListener... error) {
        // The token is read on every call, so a token changed in LocalParamers later is used by
        // the next request.
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The error varargs array is forwarded as is; a caller that passes no error listener sends
        // an empty array.
        checkOrderDao.checkOrder(casherOrderSearchInfo, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult result) {
                if (success != null) {
                    // Only the header array reaches the caller, and any other data carried by
                    // GetPosResult is dropped here.
                    success.onSuccess(result.getOrderHeaders());
                }
            }
        }, error);
    }

    /**
     * 查询订单
     * */
    public void getYoshopSelfOrder(final SuccessListener<GetPoResult[]> success, ErrorListener... error){
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Takes no search info, unlike checkOrder, so only the auth token reaches the DAO for this
        // query.
        checkOrderDao.yoshopSelfOrder(authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null){
                    success.onSuccess(getPosResult.getOrderHeaders());
                }
            }
        }, error);
    }
    /**
     * 获取支付完成的订单的信息
     *
     * @param orderNo 订单号
     */
    public void checkPaidOrderToGetPoResult(String orderNo, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();

        // The order number goes to the DAO after the token, and the result reaches the caller
        // unchanged.
        checkOrderDao.checkPaidOrderToGetPoResult(authToken, orderNo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 获取YOSHOP订单的全部的信息
     *
     * @param orderNo 订单号
     */
    public void checkYoShopOrderInfo(String orderNo, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();

        // Same shape as checkPaidOrderToGetPoResult but through a different DAO query, again with
        // the auth token and order number.
        checkOrderDao.checkYoShopOrderInfo(authToken, orderNo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult getPoResult) {
                if (success != null) {
                    success.onSuccess(getPoResult);
                }
            }
        }, error);
    }



    public void getporesult(String orderNo, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        // This is the only query in this class that authenticates with the YP token instead of the
        // auth token.
        String ypToken = LocalParamers.shareInstance().getYPToken();

        checkOrderDao.getporesult(ypToken, orderNo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult getPoResult) {
                if (success != null) {
                    success.onSuccess(getPoResult);
                }
            }
        }, error);
    }
}
