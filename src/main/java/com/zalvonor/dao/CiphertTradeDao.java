/*
 * Wraps two payment calls: fetching a cipher-text transaction report and cancelling one such
 * transaction. The report call posts a token plus a ReportInfo body and yields a
 * YocashTxRptResult. The cancel call posts only the serial number and trade id and yields a
 * TransactionResult. Both parse the JSON reply with GsonUtil and forward it to a listener only
 * when one is given.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CiphertTradeDao {

    /**
     * Eager single instance, handed out by shareInstance; the constructor is private.
     */
    private static CiphertTradeDao tradeDao = new CiphertTradeDao();

    private CiphertTradeDao() {
    }

    public static CiphertTradeDao shareInstance() {
        return tradeDao;
    }

    /**
     * 检索密文交易报表
     */
    public void getCipHertTrade(String token, ReportInfo info, final SuccessListener<YocashTxRptResult> success, ErrorListener... listeners) {
        // The token alone goes in the string list; the report filters go as the body parameter.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/ciphertxreport", list, params);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YocashTxRptResult> type = new TypeToken<YocashTxRptResult>() {
                };
                // A fresh YocashTxRptResult is supplied for GsonUtil to fill according to the type
                // token.
                YocashTxRptResult result = (YocashTxRptResult) GsonUtil.jsonToObj(object.toString(), new YocashTxRptResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 密文交易撤消
     *
     * @param serialno 收银台编号
     * @param tradeId  交易凭证
     */
    public void cipherCancel(String serialno, String tradeId, final SuccessListener<TransactionResult> successListener, ErrorListener... errorListeners) {
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);
        wsParams.add(tradeId);

        // Cancellation posts to the commonrefund endpoint with no body, so only the two strings
        // identify the trade.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/commonrefund", wsParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<TransactionResult> type = new TypeToken<TransactionResult>() {
                };
                TransactionResult tradeResult = (TransactionResult) GsonUtil.jsonToObj(result.toString(), new TransactionResult(), type);
                if (successListener != null) {
                    successListener.onSuccess(tradeResult);
                }
            }
        }, errorListeners);
    }
}
