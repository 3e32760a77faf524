/*
 * Gives three calls on the backend's call bells: fetching all bells, saving one and deleting one,
 * through an eagerly built singleton. Each call builds a ReqeustBean with the one-argument
 * constructor, then sets the token path parameter and any parameter bean through setters before
 * passing it to NetelRestTemplate. Replies arrive as JSON on an inner listener. That listener
 * parses them with GsonUtil into BellResults or YPRestResult and forwards them to the caller's
 * listener when one is given.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.common.wsbean.result.BellResults;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BellsDao {

    /**
     * Single shared instance created at class load; shareInstance hands it out.
     */
    private static BellsDao bellsDao = new BellsDao();

    private BellsDao() {

    }

    public static BellsDao shareInstance() {
        return bellsDao;
    }

    /**
     * 呼唤铃列表信息
     *
     * @param token
     * @param sucListener
     * @param errLisetners
     */
    public void getBells(String token, final SuccessListener<BellResults> sucListener, ErrorListener... errLisetners) {
        // getBells sends only the token, with no parameter bean.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/bell/getBells");
        // Path parameters are set after construction rather than passed to the constructor.
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<BellResults> t = new TypeToken<BellResults>() {
                };
                // Parsed into BellResults; a null sucListener simply drops the result.
                BellResults bellResults = GsonUtil.jsonToObj(result.toString(), new BellResults(), t);
                if (sucListener != null) sucListener.onSuccess(bellResults);
            }
        }, errLisetners);
    }

    /**
     * 添加/修改呼唤铃信息
     *
     * @param token
     * @param bellInfo
     * @param sucListener
     * @param errListeners
     */
    public void saveOrUpdatelBell(String token, BellInfo bellInfo, final SuccessListener<YPRestResult> sucListener, ErrorListener... errListeners) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/bell/saveBell");
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        reqeustBean.setPathParam(pathParam);
        // The bell is wrapped in a one-element Object array as the parameter bean.
        reqeustBean.setParameterBean(new Object[]{bellInfo});
        // Posted, and the reply is read only as a generic YPRestResult.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> t = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new YPRestResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errListeners);

    }

    /**
     * 删除呼唤铃
     *
     * @param token
     * @param bellInfo
     * @param sucListener
     * @param errListeners
     */
    public void deleteBell(String token, BellInfo bellInfo, final SuccessListener<YPRestResult> sucListener, ErrorListener... errListeners) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/bell/delBell");
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        reqeustBean.setPathParam(pathParam);
        reqeustBean.setParameterBean(new Object[]{bellInfo});
        // Deletion is sent with requestByGet, with bellInfo attached as the parameter bean.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> t = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new YPRestResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errListeners);
    }

}
