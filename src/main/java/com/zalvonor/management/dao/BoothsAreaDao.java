/*
 * Handles booth areas on the backend: fetching them by a search filter, saving one and deleting
 * one, all as POST requests through an eagerly created singleton. Every method puts the token in
 * the path parameters, wraps its single argument in a one-element Object array as the parameter
 * bean and passes the ReqeustBean to NetelRestTemplate. The inner success listener parses the JSON
 * reply with GsonUtil, into GetBoothGroupResult for the fetch and YPRestResult for the other two.
 * It hands the result to the caller's listener if that is not null; error listeners go to the
 * template unchanged.
 */
package com.zalvonor.management.dao;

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
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoothsAreaDao {

    /**
     * Built when the class loads; shareInstance always returns this instance.
     */
    private static BoothsAreaDao boothsAreaDao = new BoothsAreaDao();

    private BoothsAreaDao() {
    }

    public static BoothsAreaDao shareInstance() {
        return boothsAreaDao;
    }

    /**
     * 获取铺位信息
     *
     * @param token
     * @param yoShopManageSearchInfo
     * @param sucListener
     * @param errLisetners
     */
    public void getBoothsArea(String token, YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<GetBoothGroupResult> sucListener, ErrorListener... errLisetners) {
        // Only the token travels in the path; the filter values travel in the parameter bean.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        Object[] parameterBean = {yoShopManageSearchInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/yoshopmanager/getboothsGroup", pathParam, parameterBean);
        // The read uses requestByPost, like the two writes.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // TypeToken keeps the generic type for GsonUtil, which fills the fresh
                // GetBoothGroupResult from the reply text.
                TypeToken<GetBoothGroupResult> t = new TypeToken<GetBoothGroupResult>() {
                };
                GetBoothGroupResult getBoothGroupResult = GsonUtil.jsonToObj(result.toString(), new GetBoothGroupResult(), t);
                // Skipped when no success listener is given, so a caller may fire the request and
                // ignore the reply.
                if (sucListener != null) sucListener.onSuccess(getBoothGroupResult);
            }
        }, errLisetners);
    }

    /**
     * 添加/修改铺位区域信息
     *
     * @param token
     * @param boothGroupInfo
     * @param sucListener
     * @param errLisetners
     */
    public void saveBoothsArea(String token, BoothGroupInfo boothGroupInfo, final SuccessListener<YPRestResult> sucListener, ErrorListener... errLisetners) {
        // Adding and editing both go through the one saveboothsgroup endpoint.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        Object[] parameterBean = {boothGroupInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/yoshopmanager/saveboothsgroup", pathParam, parameterBean);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> t = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new YPRestResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errLisetners);
    }

    /**
     * 删除铺位区域信息
     *
     * @param token
     * @param removeInfo
     * @param sucListener
     * @param errLisetners
     */
    public void deleteBoothsArea(String token, RemoveInfo removeInfo, final SuccessListener<YPRestResult> sucListener, ErrorListener... errLisetners) {
        // Deletion takes a RemoveInfo instead of a BoothGroupInfo, and the reply is only a generic
        // YPRestResult.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        Object[] parameterBean = {removeInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/yoshopmanager/deleteboothsgroup", pathParam, parameterBean);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> t = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new YPRestResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errLisetners);
    }

}
