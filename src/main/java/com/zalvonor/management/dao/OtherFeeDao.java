/*
 * Reads and saves other-fee settings and drives local-data initialization through a stateless
 * singleton. Each method builds a ReqeustBean, sends it through NetelRestTemplate and uses
 * GsonUtil to parse the JSON reply into either GetOtherFeeResult or the generic YPRestResult.
 * initlocaldata is the only call that takes its base address from the caller's
 * InitLocalServerInfo. initlocaldatasuccess sends the same kind of bean to a fixed endpoint.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.InitLocalServerInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.result.GetOtherFeeResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 其他费用Dao
 */
public class OtherFeeDao {
    private static OtherFeeDao otherFee = new OtherFeeDao();

    private OtherFeeDao() {

    }

    public static OtherFeeDao shareInstance() {
        return otherFee;
    }

    /**
     * Sends a GET with mertNo and then schop as path parameters and parses the reply into
     * GetOtherFeeResult.
     */
    public void getOtherFee(String mertNo, String schop, SuccessListener<GetOtherFeeResult> success, ErrorListener... listeners) {
        List<String> pathList = new ArrayList<>();
        pathList.add(mertNo);
        pathList.add(schop);
        ReqeustBean requestBaen = new ReqeustBean("https://www.shop.example/yp/rest/yoshopmanager/getotherfee", pathList);
        NetelRestTemplate.shareInstance().requestByGet(requestBaen, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetOtherFeeResult> typeToken = new TypeToken<GetOtherFeeResult>() {
                };
                GetOtherFeeResult result = GsonUtil.jsonToObj(response.toString(), new GetOtherFeeResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);

    }

    /**
     * Only mertNo goes in the path; the fee settings are sent as the parameter bean, and the reply
     * is a generic YPRestResult.
     */
    public void saveOrUpdateOtherFee(String mertNo, OtherFeeInfo otherFeeInfo, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/yoshopmanager/otherfeesetting");
        List<String> params = new ArrayList<>();
        params.add(mertNo);
        requestBean.setPathParam(params);
        requestBean.setParameterBean(new Object[]{otherFeeInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }


    /**
     * Both value and its local server URL must be non-null, because contains is called on the URL
     * directly.
     */
    public void initlocaldata(String mertNo, InitLocalServerInfo value, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        String localServerUrl = value.getLocalServerUrl();
        // Local server addresses without a scheme default to plain http
        if (!localServerUrl.contains("http")) {
            localServerUrl = "http://" + localServerUrl;
        }
        // Unlike every other call in this class, the base address comes from the caller, and the
        // fixed sync path is appended to it.
        ReqeustBean requestBean = new ReqeustBean(localServerUrl + "/yp/rest/token/syndata/initlocaldata");
        List<String> params = new ArrayList<>();
        params.add(mertNo);
        requestBean.setPathParam(params);
        requestBean.setParameterBean(new Object[]{value});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    /**
     * Posts to a fixed endpoint rather than to the local server, with the same InitLocalServerInfo
     * bean. The id is the only path parameter, placed just as mertNo is in initlocaldata.
     */
    public void initlocaldatasuccess(String mertId, InitLocalServerInfo value, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/syndata/initlocaldatasuccess");
        List<String> params = new ArrayList<>();
        params.add(mertId);
        requestBean.setPathParam(params);
        requestBean.setParameterBean(new Object[]{value});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }
}
