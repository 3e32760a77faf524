/*
 * Reads and saves merchant fee settings and drives local-server data initialisation against REST
 * endpoints through NetelRestTemplate. getOtherFee is a GET carrying only the token. The other
 * three POST an info object as the body with the token as path parameter, building the ReqeustBean
 * from its URL and then setting the path and body through setters. initlocaldata is the one call
 * aimed at a caller-supplied host rather than the fixed service, while initlocaldatasuccess sends
 * the same kind of info to the fixed service.
 */
package com.zalvonor.dao;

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

public class OtherFeeDao {

    private static OtherFeeDao otherFee = new OtherFeeDao();

    private OtherFeeDao(){
    }

    public static OtherFeeDao shareInstance(){
        return otherFee;
    }
    /**
     * Only the token is sent; the fee details come back as a GetOtherFeeResult.
     */
    public void getOtherFee(String token,
               final SuccessListener<GetOtherFeeResult> success,
               ErrorListener ... errors){


        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);

        ReqeustBean payResponseResultReqeustBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/yoshop/getmertfeeinfo", pathParams);

        NetelRestTemplate.shareInstance().
                requestByGet(payResponseResultReqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        TypeToken<GetOtherFeeResult> resultTypeToken = new TypeToken<GetOtherFeeResult>() {};
                        GetOtherFeeResult result = GsonUtil.jsonToObj(data.toString(), new GetOtherFeeResult(), resultTypeToken);
                        // The result is handed on only when a listener was given.
                        if (success != null) {
                            success.onSuccess(result);
                        }
                    }
                },errors);


    }




    /**
     * 其他费用的添加
     */
    public void saveOrUpdateOtherFee(String token,OtherFeeInfo otherFeeInfo,
                                final SuccessListener<YPRestResult> success,
                                ErrorListener ... errors){

        // Built from the URL alone; the path parameters and body are set on it below, before
        // requestByPost receives the bean.
        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/yoshopmanager/otherfeesetting");

        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        requestBean.setPathParam(pathParams);

        Object[] parameterBeans = {otherFeeInfo};
        requestBean.setParameterBean(parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new YPRestResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 初始化本地服务器
     */
    public void initlocaldata(String token, InitLocalServerInfo initLocalServerInfo, final SuccessListener<YPRestResult> success, ErrorListener ... errors){

        // initLocalServerInfo and its URL must both be non-null, or this line throws
        // NullPointerException before anything is sent.
        String localServerUrl = initLocalServerInfo.getLocalServerUrl();
        if(!localServerUrl.contains("http")){
            localServerUrl ="http://"+localServerUrl;
        }


        // Only the host part comes from the caller; the service path joined after it is fixed.
        ReqeustBean requestBean = new ReqeustBean(localServerUrl+"/yp/rest/token/syndata/initlocaldata");

        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);
        requestBean.setPathParam(urlParams);

        // The same info object that supplied the host also goes out as the request body.
        Object[] parameterBeans = {initLocalServerInfo};
        requestBean.setParameterBean(parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new YPRestResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }

    /**
     * 数据初始化成功接口
     * @param token 员工token
     * @param initLocalServerInfo 数据
     */
    public void initlocaldatasuccess(String token, InitLocalServerInfo initLocalServerInfo,
                                     final SuccessListener<YPRestResult> success,
                                     ErrorListener ... errors){

        // Unlike initlocaldata, this goes to the fixed service host rather than the local server,
        // though it sends the same kind of info object.
        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/syndata/initlocaldatasuccess");

        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);
        requestBean.setPathParam(urlParams);

        Object[] parameterBeans = {initLocalServerInfo};
        requestBean.setParameterBean(parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new YPRestResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }


}
