/*
 * Sends booth-management requests for a user to a remote REST service and hands typed results back
 * through callbacks. Each public method puts the user id (and, for stopping, also the booth id)
 * into an ordered string list. It wraps any request object as the single body parameter and gives
 * both to NetelRestTemplate's shared instance. The success callback turns the returned JSONObject
 * into the method's result type with GsonUtil and forwards it to the caller's listener, while the
 * error listeners go to the template untouched. The one eagerly built instance is the only state,
 * and no call depends on another.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoothsManagerDao {
    /**
     * Built when the class loads, so shareInstance always returns this same object without
     * locking, and the private constructor stops any other instance from being made.
     */
    private static BoothsManagerDao boothsManagerDao = new BoothsManagerDao();
    private BoothsManagerDao(){};
    public static BoothsManagerDao shareInstance(){
        return boothsManagerDao;
    }
    /**
     * Fetches the booths matching the search info by POST: the user id is the only list entry and
     * info is the sole parameter object. The result arrives only through success, never as a
     * return value.
     */
    public void getBooths(String userId, YoShopManageSearchInfo info, final SuccessListener<GetBoothResult> success, ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/yoshopmanager/getbooths";
        List<String> restArray = new ArrayList<>();
        restArray.add(userId);
        Object[] params = new Object[1];
        params[0] = info;
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        // The anonymous listener runs when the template reports success. Parsing happens even when
        // success is null, and the parsed result is then simply dropped.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The empty braces create an anonymous subclass, which lets Gson read the full
                // GetBoothResult type at runtime despite generic erasure.
                TypeToken<GetBoothResult> token = new TypeToken<GetBoothResult>() {};
                GetBoothResult getBoothResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetBoothResult(), token);
                if(success!=null){
                    success.onSuccess(getBoothResult);
                }
            }
        },error);
    }
    public void saveBooths(String userId, BoothInfo info, final SuccessListener<YPRestResult> success, ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/yoshopmanager/savebooths";
        List<String> restArray = new ArrayList<>();
        restArray.add(userId);
        Object[] params = new Object[1];
        params[0] = info;
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },error);
    }


    /**
     * Unlike the other methods, this sends a GET with no body. Both ids go in the list, user id
     * first and booth id second, and the request bean receives them in that order, so swapping the
     * adds swaps the values sent.
     */
    public void stopBooths(String userId,String boothId, final SuccessListener<YPRestResult> success, ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/yoshopmanager/stopbooths";
        List<String> restArray = new ArrayList<>();
        restArray.add(userId);
        restArray.add(boothId);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },error);
    }
    /**
     * Has the same POST shape as saveBooths, with a RemoveInfo as the body object and the shared
     * YPRestResult as the reply type.
     */
    public void deleteBooths(String userId, RemoveInfo info, final SuccessListener<YPRestResult> success, ErrorListener... error){
        String url = "https://www.shop.example/yp/rest/yoshopmanager/deletebooths";
        List<String> restArray = new ArrayList<>();
        restArray.add(userId);
        Object[] params = new Object[1];
        params[0] = info;
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {};
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },error);
    }
}
