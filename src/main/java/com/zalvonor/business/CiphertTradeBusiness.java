/*
 * Fetches and reverses small-account transactions. Each call reads the stored token from
 * LocalParamers and hands the request to the shared CiphertTradeDao. It then reshapes the DAO's
 * result into what the caller's success listener expects. The class is an eagerly created
 * singleton; both methods are asynchronous, and the error listeners pass through untouched.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.dao.CiphertTradeDao;

import java.util.Arrays;
import java.util.List;

public class CiphertTradeBusiness {

    private static CiphertTradeBusiness tradeBusiness = new CiphertTradeBusiness();

    private CiphertTradeDao tradeDao = CiphertTradeDao.shareInstance();

    private CiphertTradeBusiness() {

    }

    public static CiphertTradeBusiness shareInstance() {
        return tradeBusiness;
    }

    // 查询小额账户交易信息
    public void getCipHertTrade(ReportInfo info, final SuccessListener<List<YocashTxInfo>> success, ErrorListener... errorListener) {
        // The token is read on every call rather than kept in a field, so a token replaced between
        // calls is used by the next request.
        String token = LocalParamers.shareInstance().getYPToken();

        tradeDao.getCipHertTrade(token,info, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult body) {
                if (success != null) {
                    // Arrays.asList wraps the returned array in a fixed-size list backed by it, so
                    // callers can read or set entries but not add or remove them.
                    List<YocashTxInfo> resultInfos = Arrays.asList(body.getTxInfos());
                    success.onSuccess(resultInfos);
                }
            }
        }, errorListener);
    }

    // 小额账户冲销
    public void cipherCancel(String keyId, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        tradeDao.cipherCancel(token,keyId, new SuccessListener<TransactionResult>() {
            @Override
            public void onSuccess(TransactionResult body) {
                if (success != null) {
                    // The reversal result body is dropped; the caller only learns that the request
                    // succeeded.
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

}
