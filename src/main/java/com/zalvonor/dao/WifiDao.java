/*
 * Singleton client for two REST calls about Wi-Fi data keyed by a merchant id. getMertWifi sends a
 * GET with the merchant and customer ids. saveOrUpdateWifi sends a POST with the merchant id in
 * the path and a MertWifiInfo as the body. Both turn the JSON reply into a typed result with
 * GsonUtil and call the success listener only when it is not null; error listeners are passed
 * through unchanged.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.MertWifiInfo;
import com.zalvonor.common.wsbean.result.GetWifiInfoResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WifiDao {


    private WifiDao() {

    }

    public static WifiDao shareInstance() {
        return wifiDao;
    }

    /**
     * Declared after shareInstance, but static fields are initialized with the class, before any
     * static method can run, so shareInstance always returns this instance.
     */
    private static WifiDao wifiDao = new WifiDao();

    public void getMertWifi(String mertId, String custId, SuccessListener<GetWifiInfoResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(mertId);
        paths.add(custId);
        // Here the path list goes to the two-argument constructor instead of setPathParam; mertId
        // comes first and custId second.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardmanager/getmertwifi", paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                GetWifiInfoResult result = new GetWifiInfoResult();
                TypeToken<GetWifiInfoResult> typeToken = new TypeToken<GetWifiInfoResult>() {
                };
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    public void saveOrUpdateWifi(String mertId, MertWifiInfo info, SuccessListener<YPRestResult> success, ErrorListener... error) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/mbcardmanager/savewifi");
        List<String> paths = new ArrayList<>();
        paths.add(mertId);
        reqeustBean.setPathParam(paths);
        // Path and body are both set on the same bean: the merchant id as the only path value and
        // the info object as the only body element.
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult result = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
}
