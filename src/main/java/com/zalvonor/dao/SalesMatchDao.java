/*
 * Wraps the yoshopmanager sales-match POST endpoints, one method per endpoint, reached through a
 * single shared instance. Each method puts oid in as the only path parameter and the given info
 * bean as the only body parameter of a ReqeustBean, then hands the request to the shared
 * NetelRestTemplate. On success it turns the returned JSON into that method's result type with
 * GsonUtil. Results reach the caller only through the success callback, never as a return value.
 * The error listeners are passed on untouched, so NetelRestTemplate decides what happens on
 * failure. No state is kept between calls, so nothing here requires them in any order.
 */
package com.zalvonor.dao;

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

//促销堆机操作
public class SalesMatchDao {
    /**
     * Created once when the class is initialized, and the private constructor below stops any
     * other instance from being made, so shareInstance always returns this one object.
     */
    private static SalesMatchDao salesMatchDao = new SalesMatchDao();
    private SalesMatchDao(){}
    public static SalesMatchDao shareInstance(){
        return salesMatchDao;
    }


    /**
     * Passes the path list and body array straight to the ReqeustBean constructor, while the other
     * methods in this class build the bean from the URL alone and set both values afterwards.
     */
    public void getSalesMatch(String oid, YoShopManageSearchInfo info, SuccessListener<GetSalesPromMatchResult> success, ErrorListener... errorListeners){
        List<String> paramList=new ArrayList<>();
        paramList.add(oid);
        Object[] objects={info};
        ReqeustBean requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/getsalesmatch",paramList,objects);
        // The anonymous listener turns the raw JSONObject callback into the typed result the
        // caller asked for.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous TypeToken subclass is how the type is captured here; it tells
                // GsonUtil to build a GetSalesPromMatchResult from the response text, alongside
                // the fresh instance passed next to it.
                TypeToken<GetSalesPromMatchResult> listTypeToken=new TypeToken<GetSalesPromMatchResult>() {};
                GetSalesPromMatchResult result= GsonUtil.jsonToObj(response.toString(),new GetSalesPromMatchResult(),listTypeToken);
                // A null success is accepted; the parsed result is then dropped without any error.
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }


    /**
     * Saves the match in info under oid: setPathParam gives oid as the sole path parameter and
     * setParameterBean gives info as the sole body element.
     */
    public void saveSalesMatch(String oid, SalesPromMatchInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/savesalesmatch");
        List<String> pathParams=new ArrayList<>();
        pathParams.add(oid);
        requestBean.setPathParam(pathParams);
        Object[] objects={info};
        requestBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> listTypeToken=new TypeToken<YPRestResult>() {};
                // The reply is parsed only as a plain YPRestResult, not as a match-specific type.
                YPRestResult result= GsonUtil.jsonToObj(response.toString(),new YPRestResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }


    /**
     * Removes what the RemoveInfo bean names under oid; the request is built exactly like
     * saveSalesMatch and differs only in endpoint and body type.
     */
    public void deleteSalesMatch(String oid, RemoveInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/deletesalesmatch");
        List<String> pathParams=new ArrayList<>();
        pathParams.add(oid);
        requestBean.setPathParam(pathParams);
        Object[] objects={info};
        requestBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> listTypeToken=new TypeToken<YPRestResult>() {};
                YPRestResult result= GsonUtil.jsonToObj(response.toString(),new YPRestResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }


    //获取已添加的商品列表
    public void getSalesProduces(String oid, YoShopManageSearchInfo info, SuccessListener<GetYoShopProdManageResult> success, ErrorListener... errorListeners){
     // Builds the request the same setter-based way as saveSalesMatch but calls getsalesprods and
     // parses the reply as GetYoShopProdManageResult, so the success callback gets a product
     // result rather than a bare status.
     ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/getsalesprods");
        List<String> pathParams=new ArrayList<>();
        pathParams.add(oid);
        requestBean.setPathParam(pathParams);
        Object[] objects={info};
        requestBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetYoShopProdManageResult> listTypeToken=new TypeToken<GetYoShopProdManageResult>() {};
                GetYoShopProdManageResult result= GsonUtil.jsonToObj(response.toString(),new GetYoShopProdManageResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }

    /**
     * Sends a ChangeSortInfo for oid to the sort endpoint; as in the other write calls, the reply
     * is reduced to a YPRestResult and reaches the caller only when success is non-null.
     */
    public void sortsalesmatch(String oid, ChangeSortInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/sortsalesmatch");
        List<String> pathParams=new ArrayList<>();
        pathParams.add(oid);
        requestBean.setPathParam(pathParams);
        Object[] objects={info};
        requestBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> listTypeToken=new TypeToken<YPRestResult>() {};
                YPRestResult result= GsonUtil.jsonToObj(response.toString(),new YPRestResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }

}
