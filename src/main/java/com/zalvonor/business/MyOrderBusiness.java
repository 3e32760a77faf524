/*
 * Order requests for the current user and for a merchant, each sent through MyOrderDao with the
 * token read from LocalParamers at call time. Listing returns the transaction array as a list,
 * cancellation reports only completion, and merchant orders forward the full report result.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.dao.MyOrderDao;

import java.util.Arrays;
import java.util.List;

/**
 * 订单相关业务逻辑类
 */

public class MyOrderBusiness {
    
    /**
     * Eagerly created instance shared by all callers.
     */
    private static MyOrderBusiness myOrderBusiness = new MyOrderBusiness();
    
    private MyOrderDao myOrderDao = MyOrderDao.shareInstance();
    
    private MyOrderBusiness() {}

    public static MyOrderBusiness shareInstance() {
        return myOrderBusiness;
    }

    /**
     * 获取订单列表
     * @param reportInfo
     * @param success
     * @param errorListeners
     */
    public void getMyOrder(ReportInfo reportInfo, final SuccessListener<List<YocashTxInfo>> success,
                           ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        myOrderDao.getMyOder(tokenId, reportInfo, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult data) {
                if (success != null) {
                    // Built only when a listener exists; Arrays.asList wraps the array in a
                    // fixed-size list, so add or remove on it throws
                    // UnsupportedOperationException.
                    List<YocashTxInfo> yocashTxInfos = Arrays.asList(data.getTxInfos());
                    success.onSuccess(yocashTxInfos);
                }
            }
        }, errorListeners);
    }

    /**
     * 取消订单
     * @param transactionId: 订单id
     * @param success
     * @param errorListeners
     */
    public void cancelTrans(String transactionId, final SuccessListener<Void> success,
                                         ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // transactionId is passed as given; the YPRestResult is dropped and success receives null.
        myOrderDao.cancelTrans(tokenId, transactionId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 商家订单列表
     * @param keyId
     * @param success
     * @param errorListeners
     */
    public void getMerchantOrders(String keyId, SuccessListener<YocashTxRptResult> success,
                                                   ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // keyId is sent after the token, and the full YocashTxRptResult reaches the caller, unlike
        // getMyOrder, which extracts only the transactions.
        myOrderDao.merchantOrders(tokenId, keyId, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult data) {
                if (success != null && success != null) {
                    success.onSuccess(data);
                }
            }
        }, errorListeners);

    }

}
