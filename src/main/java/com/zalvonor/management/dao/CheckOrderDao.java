/*
 * Queries cash-register and shop orders on a remote REST service and returns parsed results
 * through callbacks. Two methods reply with GetPosResult: a search that posts a
 * CasherOrderSearchInfo body under a user id, and a body-less POST that carries only dtxn. The
 * other three reply with GetPoResult and put dtxn plus a second identifier in the list; two of
 * them use POST and getporesult uses GET. Each method hands its ReqeustBean to NetelRestTemplate's
 * shared instance, converts the JSON reply with GsonUtil inside an anonymous success listener, and
 * forwards it only when a listener was given.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckOrderDao {
    /**
     * Eagerly created at class load, so shareInstance always returns this same object without
     * synchronization; the private constructor blocks other instances.
     */
    private static CheckOrderDao checkOrderDao = new CheckOrderDao();
    private CheckOrderDao() {
    }
    public static CheckOrderDao shareInstance() {
        return checkOrderDao;
    }
    /**
     * Unlike the other methods here, this one takes the search object first and a user id instead
     * of dtxn. The search info is the sole body parameter, and the user id is the only list entry.
     */
    public void checkOrder(CasherOrderSearchInfo casherOrderSearchInfo, String userId, final SuccessListener<GetPosResult> success,ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/cashregister/yoshoptxs";
        Object [] params = new Object[1];
        params[0] = casherOrderSearchInfo;
        List<String> restArray = new ArrayList<>();
        restArray.add(userId);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPosResult> token = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPosResult(), token);
                if(success!=null){
                    success.onSuccess(getPosResult);
                }
            }
        },error);
    }
    /**
     * Uses the two-argument ReqeustBean, so dtxn is the only value sent, yet the request still
     * goes by POST.
     */
    public void yoshopSelfOrder(String dtxn, final SuccessListener<GetPosResult> success,ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/yoshopordermanager/yoshop_self_order";
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPosResult> token = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPosResult(), token);
                if(success!=null){
                    success.onSuccess(getPosResult);
                }
            }
        },error);
    }


    /**
     *此接口是确认支付前检测相关责任
     */
    public void checkPaidOrderToGetPoResult(String dtxn,String txn, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        // dtxn must be added before txn because the bean receives the list in insertion order;
        // reversing the adds would send the two values in swapped positions.
        String urlString= "https://www.shop.example/yp/rest/cashregister/checkOrderPaidNew";
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        restArray.add(txn);
        ReqeustBean reqeustBean =new ReqeustBean(urlString,restArray);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous subclass captures GetPoResult as a full runtime type for Gson; the
                // parsed result is forwarded only if success is non-null.
                TypeToken<GetPoResult> token = new TypeToken<GetPoResult>() {};
                GetPoResult getPoResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPoResult(), token);
                if(success!=null){
                    success.onSuccess(getPoResult);
                }
            }
        },error);
    }
    /**
     * 查询无双订单
     */
    public void checkYoShopOrderInfo(String dtxn,String txn, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        // Builds the same request as checkPaidOrderToGetPoResult except for the endpoint: dtxn
        // then txn, no body, sent by POST, with a GetPoResult reply.
        String urlString="https://www.shop.example/yp/rest/cashregister/yoshoporderdetail";
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        restArray.add(txn);
        ReqeustBean reqeustBean =new ReqeustBean(urlString,restArray);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPoResult> token = new TypeToken<GetPoResult>() {};
                GetPoResult poResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPoResult(), token);
                if(success!=null){
                    success.onSuccess(poResult);
                }
            }
        },error);
    }
    /**
     * The only GetPoResult query sent by GET. Its second list entry is activityId rather than txn,
     * still placed after dtxn.
     */
    public void getporesult(String dtxn,String activityId, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        String url = "https://www.shop.example/yp/rest/token/yoshopapp/getporesult";
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        restArray.add(activityId);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPoResult> token = new TypeToken<GetPoResult>() {};
                GetPoResult poResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPoResult(), token);
                if(success!=null){
                    success.onSuccess(poResult);
                }
            }
        },error);
    }
}
