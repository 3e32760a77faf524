/*
 * Manages a merchant's delivery fees through three POST endpoints. The read is keyed by merchant
 * id and branch number; the save and delete calls send the merchant id as the only path value plus
 * one body object. Each reply's JSON is turned, with a TypeToken, into a MertFreightResult or
 * YPRestResult and passed to the caller's success listener when one is given. Error listeners go
 * straight to the shared NetelRestTemplate. The instance is built eagerly when the class loads.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.MertFreightResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FreightDao {

    private static FreightDao freightDao = new FreightDao();

    private FreightDao() {
    }

    public static FreightDao shareInstance() {
        return freightDao;
    }

    /**
     * 获取配送费
     */
    public void getFreights(String mertId, String branchNo,SuccessListener<MertFreightResult> success, ErrorListener... error) {
        // Branch number follows the merchant id in the path list, so "M1" and "B2" give
        // ["M1","B2"]; no body is sent, and both values go through the constructor.
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(branchNo);
        ReqeustBean requestBean = new ReqeustBean("https://api.example/yp/rest/yoshopmanager/mertfreights",value);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MertFreightResult> token = new TypeToken<MertFreightResult>() {};
                MertFreightResult result = (MertFreightResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new MertFreightResult(),token);
                if(success != null) { success.onSuccess(result); }
            }
        }, error);
    }

    /**
     * 添加或修改配送费
     */
    public void saveOrUpdateFreight(String mertId, MertFreightInfo mertFreightInfo,
                                    SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Unlike getFreights, the bean is built from the URL alone, then given its path values and
        // body through setters before it is sent.
        ReqeustBean requestBean = new ReqeustBean("https://api.example/yp/rest/yoshopmanager/savemertfreight");
        List<String> value = new ArrayList<>();
        value.add(mertId);
        requestBean.setPathParam(value);
        // The body is a one-element array; a null freight info still produces an array of length
        // one.
        Object[] obj = {mertFreightInfo};
        requestBean.setParameterBean(obj);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if(success != null) { success.onSuccess(result); }
            }
        }, error);
    }

    /**
     * 删除配送费
     */
    public void deleteFreight(String mertId, RemoveInfo deliveryFeeInfo,
                              SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Same request shape as the save call: one merchant-id path value set through setPathParam
        // and a body set through setParameterBean.
        ReqeustBean requestBean = new ReqeustBean("https://api.example/yp/rest/yoshopmanager/delmertfreight");
        List<String> value = new ArrayList<>();
        value.add(mertId);
        requestBean.setPathParam(value);
        // A RemoveInfo, not a MertFreightInfo, is the body here, wrapped in a one-element array
        // like the save call.
        Object[] obj = {deliveryFeeInfo};
        requestBean.setParameterBean(obj);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The reply is read as a plain YPRestResult, the same type the save call uses.
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if(success != null) { success.onSuccess(result); }
            }
        }, error);
    }

}
