/*
 * Deletes an order over GET: the app id and order number go in that order as positional string
 * parameters. The reply is parsed into a YPRestResult for the listener. The class keeps no state
 * beyond its eager singleton.
 */
package com.zalvonor.dao;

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

public class RemoveOrderDao {
    private static RemoveOrderDao removeOrderDao = new RemoveOrderDao();
    private RemoveOrderDao(){}
    public static RemoveOrderDao shareInstance(){
        return removeOrderDao;
    }

    /**
     * The order of the list matters to the request, so the app id must be added before the order
     * number.
     */
    public void removeOrder(String appid, String orderNo, final SuccessListener<YPRestResult> successListener, ErrorListener... error){
        List<String> param = new ArrayList<>();
        param.add(appid);
        param.add(orderNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/cashregister/removeorder", param);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {};
                YPRestResult ypRestResult = GsonUtil.jsonToObj(object.toString(),new YPRestResult(), typeToken);
                // With no success listener the parsed result is dropped; errors go to the
                // forwarded error listeners.
                if (successListener != null){
                    successListener.onSuccess(ypRestResult);
                }
            }
        }, error);
    }
}
