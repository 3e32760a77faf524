/*
 * Wraps three shop-management web calls for booth areas: search, save and delete. Each method puts
 * the token in a string list and the request object in a one-element parameter array, then posts
 * them through the shared NetelRestTemplate. On success it turns the returned JSONObject into a
 * typed result with GsonUtil and hands it to the caller's listener. Callers reach the methods
 * through the one instance from shareInstance, which keeps no state between calls.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoothsAreaDao {

    /**
     * Created eagerly when the class loads, so shareInstance needs no locking and every caller
     * shares this object.
     */
    private static BoothsAreaDao boothsAreaDao = new BoothsAreaDao();

    /**
     * Private so the static field stays the only instance.
     */
    private BoothsAreaDao() {
    }

    public static BoothsAreaDao shareInstance() {
        return boothsAreaDao;
    }

    /**
     * 检索店铺区域信息
     */
    public void getBoothsArea(String token, YoShopManageSearchInfo info, final SuccessListener<GetBoothGroupResult> success, ErrorListener... listeners) {
        // The token is the only string parameter; the search criteria travel separately as the
        // request's object parameter.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/getboothsGroup", list, params);
        // Error listeners go straight to the template; only the success path is wrapped here, to
        // convert the payload.
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The anonymous TypeToken subclass keeps the generic result type available at
                // runtime for Gson.
                TypeToken<GetBoothGroupResult> type = new TypeToken<GetBoothGroupResult>() {
                };
                GetBoothGroupResult result = (GetBoothGroupResult) GsonUtil.jsonToObj(object.toString(), new GetBoothGroupResult(), type);
                // A null success listener is allowed: the request is still sent and the parsed
                // result is dropped.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 保存区域信息
     */
    public void saveBoothsArea(String token, BoothGroupInfo info, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        // Same shape as getBoothsArea, but the body is a BoothGroupInfo and the reply is only the
        // generic YPRestResult.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/saveboothsgroup", list, params);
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
     * 删除区域信息
     */
    public void deleteBoothsArea(String token, RemoveInfo info, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        // Deletion sends a RemoveInfo rather than a bare id, so the target is whatever that object
        // identifies.
        List<String> list = new ArrayList<>();
        list.add(token);
        Object[] params = new Object[]{info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/deleteboothsgroup", list, params);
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
}
