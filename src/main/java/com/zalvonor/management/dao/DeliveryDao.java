/*
 * Sends two order actions for a merchant. Each is built from the merchant id and an order
 * identifier as ordered path values with no body, and each turns the JSON reply into a
 * YPRestResult for the caller's listener. delivery posts its request, while reprint uses GET. The
 * instance is created eagerly at class load and holds no other state.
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

public class DeliveryDao {
    private static DeliveryDao deliveryDao=new DeliveryDao();


    private DeliveryDao() {
    }

    public static DeliveryDao shareInstance() {
        return deliveryDao;
    }

    /**
     * 更改配送状态
     */
    public void delivery(String mertId,String orderNo,
                         SuccessListener<YPRestResult> success, ErrorListener... errorListener) {

        // Merchant id must be added before the order number; swapping the two adds swaps the path
        // values sent, e.g. ["M1","N3"] would become ["N3","M1"].
        List<String> values = new ArrayList<>();
        values.add(mertId);
        values.add(orderNo);
        ReqeustBean requestBean=new ReqeustBean("https://api.example/yp/rest/cashregister/delivery",values);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token=new TypeToken<YPRestResult>() {};
                YPRestResult restResult= (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(),new YPRestResult(),token);
                // A null success listener is tolerated; the conversion still runs and its result
                // is dropped.
                if(null!=success){success.onSuccess(restResult);}
            }
        }, errorListener);
    }

    /**
     * 重印电子小票
     */
    public void reprint(String mertId, String orderId,
                        SuccessListener<YPRestResult> success, ErrorListener... error) {

        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(orderId);
        ReqeustBean requestbean = new ReqeustBean("https://api.example/yp/rest/cashregister/reprint", value);
        // Unlike delivery, this goes through requestByGet, though both calls pass their two path
        // values through the constructor in the same order.
        NetelRestTemplate.shareInstance().requestByGet(requestbean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
}
