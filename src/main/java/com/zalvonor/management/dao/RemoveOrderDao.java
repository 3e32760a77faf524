/*
 * Removes a cash-register order with a single GET through the shared NetelRestTemplate, offered in
 * two overloads. The overloads differ only in whether an order token is appended to the path, and
 * both parse the reply into YPRestResult for the caller's listener.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 移除订单类
 * */
public class RemoveOrderDao {
    /**
     * Eager singleton: created at class load and returned by shareInstance to every caller.
     */
    private static RemoveOrderDao removeOrderDao = new RemoveOrderDao();

    public static RemoveOrderDao shareInstance(){
        return removeOrderDao;
    }

    /**
     * Private so no other instance can be made.
     */
    private RemoveOrderDao(){}

    /**
     * 移除订单
     * */
    public void removeOrder(String merchantId, String orderId, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        // Path values are merchantId then orderId; the request has no body.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(orderId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/removeorder",paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult getPoResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(),new YPRestResult(),type);
                // A null listener is allowed; the parsed result is then discarded.
                if (success != null)
                    success.onSuccess(getPoResult);

            }
        },errorListeners);
    }

    /**
     * 移除订单
     * @param merchantId 商户id
     * @param orderId 订单id
     * @param orderToken 订单token
     * @param success 成功回调
     * */
    public void removeOrder(String merchantId, String orderId, final String orderToken, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The token is the third path value, after merchantId and orderId; ArrayList accepts null,
        // so a null token is still added to the list.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(orderId);
        paths.add(orderToken);
        // Same endpoint and GET method as the two-argument overload; only the longer path list
        // differs.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/removeorder",paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult getPoResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(),new YPRestResult(),type);
                if (success != null)
                    success.onSuccess(getPoResult);            }
        },errorListeners);
    }
}
