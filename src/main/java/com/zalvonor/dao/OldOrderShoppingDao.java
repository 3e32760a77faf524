/*
 * Posts cash-register order edits, a table-user check and a one-step order creation to the remote
 * service, each through NetelRestTemplate.requestByPost. Every method puts its string arguments
 * into a path-parameter list and wraps its info object as the single body element. On success it
 * converts the JSON reply with GsonUtil into the matching result type, then calls the optional
 * listener. Error listeners are forwarded unchanged, and the eagerly built singleton keeps no
 * other fields.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.CheckUserInfo;
import com.zalvonor.common.wsbean.result.CheckUserResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OldOrderShoppingDao {

    private static OldOrderShoppingDao oldOrderShoppingDao= new OldOrderShoppingDao();

    private OldOrderShoppingDao(){

    }

    public static OldOrderShoppingDao shareInstance(){
        return oldOrderShoppingDao;
    }


    /**
     * Adds the products in condetail to the existing order orderno; the path parameters go token
     * then order number, and the reply is parsed as a GetPosResult.
     */
    public void oldOrderShopping(String token, String orderno, CasherProdDetailInfo condetail, final SuccessListener<GetPosResult> success, ErrorListener ... errors){

        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);
        urlParams.add(orderno);
        Object[] parameterBeans = {condetail};

        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/cashregister/addprodstoorder", urlParams,parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The anonymous TypeToken subclass keeps the full type for Gson, which a plain
                // class literal would not.
                TypeToken<GetPosResult> resultTypeToken = new TypeToken<GetPosResult>() {
                };
                GetPosResult result = GsonUtil.jsonToObj(data.toString(), new GetPosResult(), resultTypeToken);
                // Skipped when success is null; the request has still been sent by then.
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * Takes the same inputs and result type as oldOrderShopping but hits a different endpoint and
     * lists condetail first, so callers switching between the two must reorder their arguments.
     */
    public void reviseOrder(CasherProdDetailInfo condetail,String token,String orderNo,final SuccessListener<GetPosResult> success, ErrorListener ... errors){
        Object[] parameterBeans = {condetail};

        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);
        urlParams.add(orderNo);

        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/cashregister/reviseprodstoordernew", urlParams,parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<GetPosResult> resultTypeToken = new TypeToken<GetPosResult>() {};
                GetPosResult result = GsonUtil.jsonToObj(data.toString(), new GetPosResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }


    /**
     * No path-parameter list is built here, so no token is passed in; condetail as the body is the
     * only input.
     */
    public void checkuser(CheckUserInfo condetail,final SuccessListener<CheckUserResult> success, ErrorListener ... errors){
        Object[] parameterBeans = {condetail};
        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/wechat/check_table_user",parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<CheckUserResult> resultTypeToken = new TypeToken<CheckUserResult>() {};
                CheckUserResult result = GsonUtil.jsonToObj(data.toString(), new CheckUserResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);

    }

    /**
     * 一键下单接口
     */
    public void addtoorder(CasherProdDetailInfo condetail,String token,final SuccessListener<GetPoResult> success, ErrorListener ... errors){

        // Only the token goes in the path: unlike the two revise calls there is no order number,
        // and the reply is parsed as GetPoResult rather than GetPosResult.
        List<String> urlParams = new ArrayList<>();
        urlParams.add(token);

        Object[] parameterBeans = {condetail};

        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/order/addto_order", urlParams,parameterBeans);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<GetPoResult> resultTypeToken = new TypeToken<GetPoResult>() {};
                GetPoResult result = GsonUtil.jsonToObj(data.toString(), new GetPoResult(), resultTypeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        }, errors);


    }


}
