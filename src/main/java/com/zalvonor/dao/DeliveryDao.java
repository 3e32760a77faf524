/*
 * Sends two cash-register calls for one sale, identified by a token and a sale serial number, and
 * gives each JSON reply to the caller's listener after converting it to YPRestResult. Both methods
 * build the same two-element path list and differ only in endpoint and HTTP verb. They share no
 * state, so they can be called in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeliveryDao {

    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, and shareInstance returns it.
     */
    private static DeliveryDao deliveryDao = new DeliveryDao();

    private DeliveryDao() {

    }

    public static DeliveryDao shareInstance() {
        return deliveryDao;
    }

    /**
     * 配送
     */
    public void delivery(String token, String saleSerno, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // The token goes in first and the sale serial second; ReqeustBean receives the list in
        // that order.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(saleSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/cashregister/delivery", path);
        // Sent as a POST, whereas reprint uses GET. The error listeners go to the template
        // untouched, and an empty varargs array is passed on as is.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 重新打印
     */
    public void reprint(String token, String saleSerno, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(saleSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/cashregister/reprint", path);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }
}
