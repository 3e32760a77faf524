/*
 * Wraps the yoshopmanager sales-promotion POST endpoints for fetching, saving, deleting and saving
 * the status of promotions, all through one shared instance. Every method sends oid as the single
 * path parameter and its info bean as the single body parameter through NetelRestTemplate. The
 * JSON reply is parsed with GsonUtil into the method's result type and passed to the success
 * callback if one was given. Error listeners go through unchanged, and no state is shared between
 * calls.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//组合优惠操作
public class SalesPromDao {
    /**
     * Created eagerly at class initialization; with the private constructor, this is the only
     * instance shareInstance ever returns.
     */
    private static SalesPromDao salesPromDao = new SalesPromDao();
    private SalesPromDao(){}
    public static SalesPromDao shareInstance(){
        return salesPromDao;
    }

    /**
     * Puts oid and the search info into the three-argument ReqeustBean constructor, unlike the
     * write methods below, which set both values through setters after construction.
     */
    public void getSalesProm(String oid, YoShopManageSearchInfo info, SuccessListener<GetSalesPromResult> success, ErrorListener... errorListeners){
        List<String> paramList=new ArrayList<>();
        paramList.add(oid);
        Object[] objects={info};
        ReqeustBean requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/getsalesprom",paramList,objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The TypeToken subclass names GetSalesPromResult so that GsonUtil builds that
                // type from the response text.
                TypeToken<GetSalesPromResult> listTypeToken=new TypeToken<GetSalesPromResult>() {};
                GetSalesPromResult result= GsonUtil.jsonToObj(response.toString(),new GetSalesPromResult(),listTypeToken);
                // With a null success the parsed result is simply discarded.
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }


    /**
     * Posts the whole SalesPromInfo for oid to the save endpoint and reduces the reply to a
     * generic YPRestResult.
     */
    public void saveSalesProm(String oid,SalesPromInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/savesalesprom");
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


    /**
     * Deletes what the RemoveInfo bean names under oid; the request is built the same way as
     * saveSalesProm, and only the endpoint and body type change.
     */
    public void deleteSalesProm(String oid, RemoveInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/deletesalesprom");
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


    /**
     * Takes the same SalesPromInfo type as saveSalesProm but posts it to the savesalespromstatus
     * endpoint, so the two calls differ only in the URL the bean is sent to.
     */
    public void saveSalesPromStatue(String oid,SalesPromInfo info, SuccessListener<YPRestResult> success, ErrorListener... errorListeners){
        ReqeustBean   requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/yoshopmanager/savesalespromstatus");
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
