/*
 * Sends custom e-card create, image upload, update, delete and fetch requests, each by POST,
 * through one eagerly created instance. Every method puts its identifiers into an ordered path
 * list, and the three calls that carry a CustomEcardInfo also put it in a one-element body array,
 * before handing the ReqeustBean to NetelRestTemplate. The success callback reparses the
 * JSONObject with GsonUtil, into CustomEcardAddResult for writes and CustomEcardResult for
 * getCustomEcard, and passes it on only when a listener was given. Error listeners go straight to
 * the template.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;
import com.zalvonor.common.wsbean.result.CustomEcardAddResult;
import com.zalvonor.common.wsbean.result.CustomEcardResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomEcardDao {
    /**
     * Built at class initialisation; the private constructor keeps it the only instance.
     */
    private static CustomEcardDao customEcardDao = new CustomEcardDao();

    private CustomEcardDao() {
    }

    public static CustomEcardDao shareInstance() {
        return customEcardDao;
    }

    /**
     * Creates an e-card for rid, with the whole card definition sent as the body.
     */
    public void addCustomEcard(final String rid,CustomEcardInfo customEcardInfo, final SuccessListener<CustomEcardAddResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        Object[] par = {customEcardInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/customecard/addecard");
        reqeustBean.setParameterBean(par);
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CustomEcardAddResult> type = new TypeToken<CustomEcardAddResult>() {};
                CustomEcardAddResult result = (CustomEcardAddResult) GsonUtil.jsonToObj(jsonObject.toString(), new CustomEcardAddResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Same request shape as addCustomEcard, with rid in the path and CustomEcardInfo as body, so
     * any image content sent must already be held in that info object.
     */
    public void uploadCustomEcardImage(final String rid, CustomEcardInfo customEcardInfo, final SuccessListener<CustomEcardAddResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        Object[] par = {customEcardInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/customecard/uploadImage");
        reqeustBean.setParameterBean(par);
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CustomEcardAddResult> type = new TypeToken<CustomEcardAddResult>() {};
                CustomEcardAddResult result = (CustomEcardAddResult) GsonUtil.jsonToObj(jsonObject.toString(), new CustomEcardAddResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Same shape again, with only the endpoint differing; all three writes share
     * CustomEcardAddResult.
     */
    public void updateCustomEcard(final String rid, CustomEcardInfo customEcardInfo, final SuccessListener<CustomEcardAddResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        Object[] par = {customEcardInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/customecard/uptecard");
        reqeustBean.setParameterBean(par);
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CustomEcardAddResult> type = new TypeToken<CustomEcardAddResult>() {};
                CustomEcardAddResult result = (CustomEcardAddResult) GsonUtil.jsonToObj(jsonObject.toString(), new CustomEcardAddResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Keyed by appid then ecardLabel rather than rid. No body is sent, so those two path values
     * alone pick the card.
     */
    public void deleteCustomEcard(final String appid, final String ecardLabel, final SuccessListener<CustomEcardAddResult> success, final ErrorListener... failures) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(appid);
        pathParam.add(ecardLabel);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/customecard/delecard");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Writes a fixed marker to standard output each time a delete reply arrives,
                // before parsing.
                System.out.println("goooooooo");
                TypeToken<CustomEcardAddResult> type = new TypeToken<CustomEcardAddResult>() {};
                CustomEcardAddResult result = (CustomEcardAddResult) GsonUtil.jsonToObj(jsonObject.toString(), new CustomEcardAddResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Fetches the e-card data for rid by POST with no body; only this read parses into
     * CustomEcardResult.
     */
    public void getCustomEcard(final String rid, final SuccessListener<CustomEcardResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/customecard/getecardinfo");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CustomEcardResult> type = new TypeToken<CustomEcardResult>() {};
                // Parsing happens before the null check, so the reply is still parsed when no
                // listener was given.
                CustomEcardResult result = (CustomEcardResult) GsonUtil.jsonToObj(jsonObject.toString(), new CustomEcardResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }
}
