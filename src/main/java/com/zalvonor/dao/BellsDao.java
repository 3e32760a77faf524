/*
 * Manages call bells: listing the bells tied to a token, sending a call to a shop, saving or
 * updating a bell, and deleting one. Each method fills a path-parameter list that starts with the
 * token and, for save and delete, attaches a BellInfo as a one-element body. Requests go through
 * the shared NetelRestTemplate: listing and deleting by GET, calling and saving by POST. Replies
 * are parsed with GsonUtil into BellResults for the listing and YPRestResult for the rest. Each
 * result is then passed to the success listener when one is given.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.common.wsbean.result.BellResults;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BellsDao {

    private BellsDao(){}

    /**
     * Eager singleton returned by shareInstance; it holds no per-request state.
     */
    private static BellsDao bellsDao = new BellsDao();

    public static BellsDao shareInstance(){
        return bellsDao;
    }

    /**
     * 获取用户绑定的呼叫器的事件接口
     *
     * @param token
     * @param success
     * @param errorListener
     */
    public void getBells(String token, final SuccessListener<BellResults> success, ErrorListener... errorListener) {
        // The bean is made from the endpoint alone and the token list is set afterwards with
        // setPathParam.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/bell/getBells");
        reqeustBean.setPathParam(pathParams);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<BellResults> type = new TypeToken<BellResults>() {
                };
                BellResults bellResults = (BellResults) GsonUtil.jsonToObj(o.toString(), new BellResults(), type);
                if (null != success) {
                    success.onSuccess(bellResults);
                }
            }
        }, errorListener);
    }

    /**
     * 发送呼叫事件接口
     *
     * @param token
     * @param success
     * @param errorListener
     */
    public void callBell(String token, String bellTypeId, String shopid, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Three path values in fixed insertion order: token, bell type id, then shop id. The call
        // carries no body and goes by POST.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(bellTypeId);
        pathParams.add(shopid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/bell/callBell");
        reqeustBean.setPathParam(pathParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }

    /**
     * 添加/更新呼叫事件接口
     *
     * @param token
     * @param bellinfo
     * @param success
     * @param errorListener
     */
    public void saveOrUpdatelBell(String token, BellInfo bellinfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // One method and one endpoint serve both saving and updating. The token is the path value
        // and the BellInfo is the one-element body.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/bell/saveBell");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        reqeustBean.setPathParam(pathParams);
        Object[] objects = {bellinfo};
        reqeustBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);

    }

    /**
     * 删除呼叫事件
     *
     * @param token
     * @param bellinfo
     * @param success
     * @param errorListener
     */
    public void deleteBell(String token, BellInfo bellinfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Built like the save request, with the BellInfo as the body, but dispatched through
        // requestByGet rather than requestByPost.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/bell/delBell");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        reqeustBean.setPathParam(pathParams);
        Object[] objects = {bellinfo};
        reqeustBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                // As in the other listeners, a null success discards the parsed reply, and parse
                // errors are not caught here.
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }




}
