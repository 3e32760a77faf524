/*
 * Sends three order-related requests to the remote REST service through the shared
 * NetelRestTemplate and turns each JSON reply into a typed result. Each method puts its string
 * arguments into a path-parameter list and any body object into an array, builds a ReqeustBean,
 * and issues a POST or a GET. On success the reply is parsed with Gson and handed to the caller's
 * listener. Error listeners are passed through unchanged.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyOrderDao {

    /**
     * Created when the class is initialised, so shareInstance never returns null and needs no
     * locking.
     */
    private static MyOrderDao myOrderDao = new MyOrderDao();

    private MyOrderDao(){}

    public static MyOrderDao shareInstance(){
        return myOrderDao;
    }


    /**
     * Posts reportInfo as the request body with the token as the only path parameter, and reads
     * the reply as a YocashTxRptResult, the same result type merchantOrders uses.
     */
    public void getMyOder(String token, ReportInfo reportInfo,
                          final SuccessListener<YocashTxRptResult> success ,
                          ErrorListener ... errors){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] paramBeans = {reportInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/yoshop/personcodporeport",pathParam,paramBeans);

        // Only the success path is wrapped here; errors reaches the template as it arrived, so an
        // empty varargs array means no error listener.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YocashTxRptResult> resultTypeToken = new TypeToken<YocashTxRptResult>() {
                };
                YocashTxRptResult result  = GsonUtil.jsonToObj(data.toString(), new YocashTxRptResult(), resultTypeToken);
                // The listener is optional: with null the request still runs and the parsed result
                // is dropped.
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },errors );

    }


    /**
     * 作废交易
     * @param token 员工token
     * @param loginName 权限人登录名
     */
    public void cancelTrans(String token, String loginName,
                                    final SuccessListener<YPRestResult> success,
                                    ErrorListener ... errors){
        // The token must come first and loginName second, since the list order is the order
        // ReqeustBean receives them.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(loginName);

        // This constructor takes no body array, so the two path strings are the call's only
        // inputs.
        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/yoshop/personcanceltrans", pathParams);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YPRestResult> resultTypeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(data.toString(), new YPRestResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }


    /**
     * 获取订单信息接口
     * @param token 员工token
     * @param orderNo 订单号
     */
    public void merchantOrders(String token, String orderNo,
                                    final SuccessListener<YocashTxRptResult> success,
                                    ErrorListener ... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(orderNo);

        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/token/yoshop/merchant_orders", pathParams);

        // Unlike the other two methods this one uses GET, so the token and order number are all
        // that is sent.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<YocashTxRptResult> resultTypeToken = new TypeToken<YocashTxRptResult>() {};
                YocashTxRptResult result = GsonUtil.jsonToObj(data.toString(), new YocashTxRptResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }

}
