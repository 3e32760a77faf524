/*
 * Opens a physical store or a web shop by posting the shop details, with the caller's token as the
 * path parameter, to the remote service and passing the parsed reply to a listener. Unlike the
 * other DAOs here it has a public constructor and no shared instance, so callers create their own.
 * It holds no fields, so separate instances behave alike.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PhysicalInfo;
import com.zalvonor.common.wsbean.info.WebShopInfo;
import com.zalvonor.common.wsbean.result.GetPersonAccResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpenShopDao {


    public OpenShopDao(){

    }

    /**
     * 开通实体店店铺
     */
    public void openPhysical(String token,PhysicalInfo physicalInfo,final SuccessListener<YPRestResult> success, ErrorListener ... errors){
        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);

        // The array is typed PhysicalInfo[] rather than Object[]; it still holds a single element,
        // the body.
        PhysicalInfo[] parameterBeans = {physicalInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.yp-service.example/yp/rest/openshop/physical", urlParams,parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new GetPersonAccResult(), resultTypeToken);
                // With a null listener the reply is parsed and then dropped.
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }

    /**
     * 开通WEB店
     */
    public void openWebshop(String token,WebShopInfo webShopInfo,final SuccessListener<YPRestResult> success, ErrorListener ... errors){
        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);

        // The shape is the same as openPhysical; only the body type and the endpoint differ.
        WebShopInfo[] parameterBeans = {webShopInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.yp-service.example/yp/rest/openshop/webshop", urlParams,parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new GetPersonAccResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }
}
