/*
 * Calls the member-card transaction endpoints for card refills: reading a card by serial, paying,
 * refilling and fetching an order's result. The two reads (activeCard and queryRefillCard) send
 * GET requests with every value in the path and no body. The pay and refill calls send POST with
 * merchantId in the path and the RefillCardPayInfo as the body. Each reply is parsed with GsonUtil
 * into the result type its listener expects. refillCardMt and queryRefillCard both produce
 * MemberCardTxResult, so one handler type can consume either reply.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值界面数据操作类
 * */
public class RefillCardDao {
    /**
     * Created eagerly at class load; shareInstance always returns this one object, and it keeps no
     * per-call state.
     */
    private static RefillCardDao refillCardDao = new RefillCardDao();

    public static RefillCardDao shareInstance(){
        return refillCardDao;
    }

    /**
     * Private so shareInstance is the only way to get the instance.
     */
    private RefillCardDao(){}

    /**
     * 读卡
     * @param merchantId 商户id
     * @param serial 卡序列号
     *
     * */
    public void activeCard(String merchantId,String serial,final SuccessListener<GetRefillCardResult> success,ErrorListener ... errorListeners){
        // Path order is merchantId then serial; this call is a GET, and the bean is built from the
        // URL alone and gets only the path list.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(merchantId);
        pathParams.add(serial);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardtx/activecard");
        reqeustBean.setPathParam(pathParams);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the concrete GetRefillCardResult type for
                // Gson at runtime.
                TypeToken<GetRefillCardResult> type = new TypeToken<GetRefillCardResult>() {};
                GetRefillCardResult getRefillCardResult = (GetRefillCardResult) GsonUtil.jsonToObj(result.toString(),new GetRefillCardResult(),type);
                // The braceless if guards only the next statement; with a null listener the parsed
                // card result is just dropped.
                if (success != null)
                    success.onSuccess(getRefillCardResult);
            }
        },errorListeners);
    }

    /**
     * 支付
     * @param merchantId 商户id
     * @param refillCardPayInfo 订单信息
     * @param success 成功回调
     *
     * */
    public void payRefillCard(String merchantId, RefillCardPayInfo refillCardPayInfo, final SuccessListener<TransactionResult> success, ErrorListener... errorListeners){
        // Only merchantId is a path value; the payment details travel as the single body element
        // of a POST.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        Object[] parameterBeans = {refillCardPayInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardtx/payrefillcard",paths,parameterBeans);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<TransactionResult> type = new TypeToken<TransactionResult>() {};
                // Payment replies are read as TransactionResult, unlike refillCardMt, which takes
                // the same input type but yields MemberCardTxResult.
                TransactionResult transactionResult = (TransactionResult) GsonUtil.jsonToObj(result.toString(),new TransactionResult(),type);
                if (success != null)
                    success.onSuccess(transactionResult);
            }
        },errorListeners);
    }

    /**
     * 充值
     * @param merchantId 商户id
     * @param refillCardPayInfo 充值信息
     * @param success 成功回调
     *
     * */
    public void refillCardMt(String merchantId, RefillCardPayInfo refillCardPayInfo, final SuccessListener<MemberCardTxResult> success, ErrorListener ... errorListeners){
        // Same request shape as payRefillCard — merchantId in the path, RefillCardPayInfo as the
        // body — but sent to a different endpoint.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        Object[] parameterBeans = {refillCardPayInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardtx/refillCardMt",paths,parameterBeans);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<MemberCardTxResult> type = new TypeToken<MemberCardTxResult>() {};
                MemberCardTxResult memberCardTxResult = (MemberCardTxResult) GsonUtil.jsonToObj(result.toString(),new MemberCardTxResult(),type);
                if (success != null)
                    success.onSuccess(memberCardTxResult);
            }
        },errorListeners);
    }

    /**
     * 获取结果
     * @param merchantId 商户id
     * @param orderId 订单id
     * @param success 成功回调
     * */
    public void queryRefillCard(String merchantId, String orderId, final SuccessListener<MemberCardTxResult> success, ErrorListener... errorListeners){
        // orderId is the second path value after merchantId; like activeCard this is a GET, and
        // the bean gets its path list after construction.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(orderId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardtx/queryrefillcard");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<MemberCardTxResult> type = new TypeToken<MemberCardTxResult>() {};
                // Parsed into MemberCardTxResult, the same type refillCardMt returns.
                MemberCardTxResult memberCardTxResult = (MemberCardTxResult) GsonUtil.jsonToObj(result.toString(),new MemberCardTxResult(),type);
                if (success != null)
                    success.onSuccess(memberCardTxResult);
            }
        },errorListeners);
    }
}
