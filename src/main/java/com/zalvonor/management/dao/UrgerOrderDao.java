/*
 * Sends an urge request for an order through one shared instance. urgerOrder puts the token in the
 * path list and wraps the CasherOrderProdInfo as the body. It POSTs the request through
 * NetelRestTemplate and hands the Gson-decoded YPRestResult to the listener when one is given.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderProdInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 催单
 */

public class UrgerOrderDao {


    /**
     * Eager shared instance. Its private constructor leaves shareInstance as the only access
     * point.
     */
    private static UrgerOrderDao urgerOrderDao = new UrgerOrderDao();

    private UrgerOrderDao() {
    }

    public static UrgerOrderDao shareInstance() {
        return urgerOrderDao;
    }


    /**
     * The body bean comes before the token in the argument list. A null listener makes the decoded
     * result be discarded, and the error listeners pass straight through to the template.
     */
    public void urgerOrder(CasherOrderProdInfo casherOrderProdInfo,String token,final SuccessListener<YPRestResult> listener, ErrorListener... errorListener) {
        Object[] objects={casherOrderProdInfo};
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);

        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yopos/urge_order",pathParams,objects);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                // The JSON is re-serialised and parsed into a fresh YPRestResult with the help of
                // the TypeToken, then cast back to that type.
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

}
