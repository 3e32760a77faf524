/*
 * Wraps three cash-register queries: an order search, a check for a paid order by trade id, and a
 * trade result lookup. The search posts a CasherOrderSearchInfo body with the serial number and
 * returns a GetPosResult. The other two send only the serial number and trade id as string
 * parameters and return a GetPoResult. The paid-order check goes out as POST and the result lookup
 * as GET under a different path prefix. Each success reply is parsed with GsonUtil and passed on
 * only to a non-null listener.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckOrderDao {
    /**
     * Created once when the class loads and returned by shareInstance.
     */
    private static CheckOrderDao checkOrderDao = new CheckOrderDao();

    private CheckOrderDao() {
    }

    public static CheckOrderDao shareInstance() {
        return checkOrderDao;
    }

    /**
     * 订单检索
     *
     * @param info     订单检索信息
     * @param serialno 收银台编号
     */
    public void checkOrder(CasherOrderSearchInfo info, String serialno, final SuccessListener<GetPosResult> successListener, ErrorListener... errorListeners) {
        // Search criteria go in the body; the serial number is the single string parameter.
        Object[] params = new Object[]{info};
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/yoshoptxs", wsParams, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {
                };
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(), new GetPosResult(), type);
                // The unbraced if guards only the next statement, the forwarding call.
                if (successListener != null)
                    successListener.onSuccess(getPosResult);
            }
        }, errorListeners);
    }

    /**
     * 根据TradeId查询已付款的订单
     *
     * @param serialno 收银台编号
     * @param tradeId  TradeId
     */
    public void checkPaidOrderToGetPoResult(String serialno, String tradeId, final SuccessListener<GetPoResult> successListener, ErrorListener... errorListeners) {
        // Serial number first, then trade id; no body array is built, so the two-argument
        // ReqeustBean constructor is used even though the request is a POST.
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);
        wsParams.add(tradeId);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/checkOrderPaidNoDetail", wsParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPoResult> type = new TypeToken<GetPoResult>() {
                };
                // Parsed into the same GetPoResult type that getporesult returns.
                GetPoResult tradeResult = (GetPoResult) GsonUtil.jsonToObj(result.toString(), new GetPoResult(), type);
                if (successListener != null) {
                    successListener.onSuccess(tradeResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 交易结果查询
     *
     * @param serialno 收银台编号
     * @param tradeId  交易流水
     */
    public void getporesult(String serialno, String tradeId, final SuccessListener<GetPoResult> successListener, ErrorListener... errorListeners) {
        // Same two string parameters as checkPaidOrderToGetPoResult, but sent by GET to the
        // token/yoshopapp path instead of cashregister.
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);
        wsParams.add(tradeId);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshopapp/getporesult", wsParams);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPoResult> type = new TypeToken<GetPoResult>() {
                };
                GetPoResult getPosResult = (GetPoResult) GsonUtil.jsonToObj(result.toString(), new GetPoResult(), type);
                if (successListener != null)
                    successListener.onSuccess(getPosResult);
            }
        }, errorListeners);
    }
}
