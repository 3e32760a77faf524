/*
 * Marks an order as paid through the voucher-verification endpoint using one shared instance.
 * updateOrderPaid builds a token, shopId and orderNo path list and sends it by GET with no body.
 * The reply is decoded by GsonUtil into a CheckTransResult, which is passed to the listener if it
 * is not null.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.management.wsbean.result.CheckTransResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 核销凭证
 */

public class VerifyVoucherDao {

    /**
     * Eager singleton created at class initialisation, with no other fields, so no state is shared
     * between calls.
     */
    private static VerifyVoucherDao verifyVoucherDao = new VerifyVoucherDao();

    private VerifyVoucherDao() {

    }

    public static VerifyVoucherDao shareInstance() {
        return verifyVoucherDao;
    }

    /**
     * All three inputs travel as path parameters in the order added below. The result comes back
     * only through the listener, and error listeners are forwarded unchanged.
     */
    public void updateOrderPaid(String token,String shopId,String orderNo, final SuccessListener<CheckTransResult> listener, ErrorListener... errorListener) {

        List<String> pathParams = new ArrayList<>();

        pathParams.add(token);
        pathParams.add(shopId);
        pathParams.add(orderNo);

        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshop/updateOrderPaid",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CheckTransResult> typeToken = new TypeToken<CheckTransResult>() {
                };
                // The response is re-serialised to text and parsed into a fresh CheckTransResult,
                // then cast from the Object that GsonUtil returns.
                CheckTransResult rest = (CheckTransResult) GsonUtil.jsonToObj(jsonObject.toString(), new CheckTransResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

}
