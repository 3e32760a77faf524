/*
 * Wraps four shop-management web calls for individual booths: search, save, disable and delete.
 * Search, save and delete post a token plus one request object through NetelRestTemplate, while
 * disabling sends a GET carrying only the token and a booth id. Each success callback re-parses
 * the JSONObject with GsonUtil into its result type and forwards it only if a listener was given.
 * Error listeners go to the template untouched, and the single instance from shareInstance holds
 * no state.
 */
package com.zalvonor.dao;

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
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoothsManagerDao {

    /**
     * Built once at class load; shareInstance always returns this same object.
     */
    private static BoothsManagerDao boothsManagerDao = new BoothsManagerDao();

    private BoothsManagerDao() {
    }

    public static BoothsManagerDao shareInstance() {
        return boothsManagerDao;
    }

    /**
     * 检索摊位信息
     */
    public void getBooths(String token, YoShopManageSearchInfo info, final SuccessListener<GetBoothResult> success, ErrorListener... listeners) {
        // The token goes in the string list; the YoShopManageSearchInfo filter is the single body
        // parameter.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/getbooths", list, params);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<GetBoothResult> type = new TypeToken<GetBoothResult>() {
                };
                // A fresh GetBoothResult is passed to GsonUtil together with the type token
                // describing what to build.
                GetBoothResult result = (GetBoothResult) GsonUtil.jsonToObj(object.toString(), new GetBoothResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 保存摊位信息
     */
    public void saveBooths(String token, BoothInfo info, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        // The reply is only the shared YPRestResult, so callers learn the outcome but get no booth
        // data back.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/savebooths", list, params);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(object.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 停用摊位信息
     */
    public void stopBooths(String token, String boothId, final SuccessListener<YPRestResult> success, ErrorListener... listeners){
        // Unlike the other calls, no body object is built: the booth id follows the token in the
        // string list, and the two-argument ReqeustBean constructor is used.
        List<String> list = new ArrayList<>();
        list.add(token);
        list.add(boothId);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/stopbooths", list);
        // GET rather than POST, matching the lack of a body; errors still flow to the passed
        // listeners.
        NetelRestTemplate.shareInstance().requestByGet(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(object.toString() , new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 删除摊位信息
     */
    public void deleteBooths(String token, RemoveInfo info, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        // Delete identifies booths through a RemoveInfo body, the same type BoothsAreaDao uses for
        // deleting areas.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/deletebooths", list, params);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(object.toString(), new YPRestResult(), type);
                // With a null listener the request still runs and its parsed result is discarded.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }
}
