/*
 * Reads and saves a shop's Wi-Fi settings through the mbcardmanager endpoints, using one shared
 * instance. getMertWifi sends the token and shopId as a GET and decodes a GetWifiInfoResult.
 * saveOrUpdateWifi POSTs a MertWifiInfo body with the token in the path and decodes a
 * YPRestResult. Both methods re-serialise the template's JSONObject, parse it with GsonUtil, and
 * hand the result to the listener only when it is not null.
 */
package com.zalvonor.management.dao;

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

/**
 * WIFI管理 dao
 */

public class WifiDao {

    /**
     * Eager instance shared by every caller. The private constructor leaves shareInstance as the
     * only access point.
     */
    private static WifiDao wifiDao = new WifiDao();

    private WifiDao() {
    }

    public static WifiDao shareInstance() {
        return wifiDao;
    }


    /**
     *获取wifi
     * @param token
     * @param shopId
     * @param listener
     * @param errorListener
     */
    public void getMertWifi(String token,String shopId,final SuccessListener<GetWifiInfoResult> listener, ErrorListener... errorListener) {
        // The token goes first and shopId second, and ReqeustBean takes the list in that order.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        // Built from path parameters only, so the GET carries no body.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/mbcardmanager/getmertwifi",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<GetWifiInfoResult> typeToken = new TypeToken<GetWifiInfoResult>() {
                };
                // The JSON text is parsed into a fresh GetWifiInfoResult through the TypeToken and
                // then cast from Object.
                GetWifiInfoResult rest = (GetWifiInfoResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetWifiInfoResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 保存wifi 修改wifi
     * @param token
     * @param mertWifiInfo
     * @param listener
     * @param errorListener
     */
    public void saveOrUpdateWifi(String token,MertWifiInfo mertWifiInfo,final SuccessListener<YPRestResult> listener, ErrorListener... errorListener) {
        // Built from the URL alone, with the path list and body attached through setters
        // afterwards.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/mbcardmanager/savewifi");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        // One call covers both creating and changing the settings, per the doc comment. Which of
        // the two happens depends on the MertWifiInfo content, since nothing here distinguishes
        // them.
        Object[] param = {mertWifiInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                // Decoded as the generic YPRestResult, so the caller receives only the common
                // result fields.
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

}
