/*
 * Sends the sales promotion match requests: listing matches, listing the related products, saving,
 * deleting and reordering. Every method posts to the shared rest template with the token as the
 * only path value and one search or info object as the body. It then turns the JSON reply into a
 * result bean through GsonUtil and a TypeToken and passes it to the success listener when one was
 * given, while error listeners pass through unchanged. One eagerly created instance with no other
 * state serves all callers, so calls may come in any order.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromMatchResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SalesMatchDao {

    /**
     * Private so only the static instance below exists.
     */
    private SalesMatchDao() {
    }

    /**
     * Built at class initialisation, so shareInstance always has an instance to return without
     * locking.
     */
    private static SalesMatchDao salesMatchDao = new SalesMatchDao();

    public static SalesMatchDao shareInstance() {
        return salesMatchDao;
    }

    /**
     * 获取特价商品搭配信息集合
     */
    public void getSalesMatch(String ypToken, YoShopManageSearchInfo searchInfo, SuccessListener<GetSalesPromMatchResult> success, ErrorListener... errors) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        // The search bean becomes the one-element body array.
        Object[] object = new Object[]{searchInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.report-host.example/yp/rest/yoshopmanager/getsalesmatch", pathParams, object);

        // The anonymous listener only parses and forwards; failure handling stays with the
        // template and the given error listeners.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous subclass keeps the generic result type readable at runtime for the
                // Gson-based conversion; being held as a raw TypeToken, the result comes back
                // untyped and is cast.
                TypeToken getSalesPromMatchResult = new TypeToken<GetSalesPromMatchResult>() {
                };
                GetSalesPromMatchResult result = (GetSalesPromMatchResult) GsonUtil.jsonToObj(response.toString(), new GetSalesPromMatchResult(), getSalesPromMatchResult);
                // A null success listener is allowed; the parsed result is then discarded.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 保存
     */
    public void saveSalesMatch(String ypToken, final SalesPromMatchInfo salesPromMatchInfo, SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // The bean is built with the URL only and filled through setters before it is passed to
        // the template, giving the same token path value and one-element body as the constructor
        // form in getSalesMatch.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.report-host.example/yp/rest/yoshopmanager/savesalesmatch");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        reqeustBean.setPathParam(pathParams);
        // The match info to save is the single body element.
        reqeustBean.setParameterBean(new Object[]{salesPromMatchInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken ypRestResult = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), ypRestResult);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 删除
     */
    public void deleteSalesMatch(String ypToken, RemoveInfo removeInfo, SuccessListener<YPRestResult> success, ErrorListener... errors) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.report-host.example/yp/rest/yoshopmanager/deletesalesmatch");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        reqeustBean.setPathParam(pathParams);
        // The removal info is the single body element; the listener receives the generic rest
        // result.
        reqeustBean.setParameterBean(new Object[]{removeInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken ypRestResult = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), ypRestResult);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 获取 特价 搭卖 商品集合
     */
    public void getSalesProduces(String ypToken, YoShopManageSearchInfo searchInfo, SuccessListener<GetYoShopProdManageResult> success, ErrorListener... errors) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.report-host.example/yp/rest/yoshopmanager/getsalesprods");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        reqeustBean.setPathParam(pathParams);
        // Product lookup uses the same search bean type as getSalesMatch but yields a product
        // manage result.
        reqeustBean.setParameterBean(new Object[]{searchInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken getYoShopProdManageResult = new TypeToken<GetYoShopProdManageResult>() {
                };
                GetYoShopProdManageResult result = (GetYoShopProdManageResult) GsonUtil.jsonToObj(response.toString(), new GetYoShopProdManageResult(), getYoShopProdManageResult);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }


    /**
     * 特价搭卖 排序
     */
    public void sortsalesmatch(String ypToken, ChangeSortInfo changeSortInfo, SuccessListener<YPRestResult> success, ErrorListener... errors) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.report-host.example/yp/rest/yoshopmanager/sortsalesmatch");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        reqeustBean.setPathParam(pathParams);
        // The sort change info is the single body element; the reply is parsed as the generic rest
        // result.
        reqeustBean.setParameterBean(new Object[]{changeSortInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken ypRestResult = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), ypRestResult);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }
}
