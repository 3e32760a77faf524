/*
 * Reports a completed payment to the remote service by posting the payment details and handing the
 * parsed YPRestResult to an optional listener. The eagerly created singleton holds no other state.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PayResponseInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import org.json.JSONObject;

public class PayPalDao {


    private static PayPalDao payPalDao = new PayPalDao();

    private PayPalDao(){

    }

    public static PayPalDao shareInstance(){
        return payPalDao;
    }

    /**
     * 用户付款成功后，服务器端处理业务流程相应接口
     */
    public void payResponse(PayResponseInfo payInfo,final SuccessListener<YPRestResult> success, ErrorListener ... errors){

        // setPathParam is never called on this bean, so payInfo in the body is the request's only
        // input.
        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/gatewaypay/paypalpaidsucc");

        Object[] parameterBeans = {payInfo};
        requestBean.setParameterBean(parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new YPRestResult(), resultTypeToken);
                // A null listener means the parsed reply is discarded.
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }



}
