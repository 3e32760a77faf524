/*
 * Sends two cash-register order edits to the remote POS service as POST requests and hands the
 * decoded GetPosResult to the caller. A single instance is created eagerly and reached through
 * shareInstance; it holds no mutable state, so the two calls do not depend on each other. Each
 * method builds a ReqeustBean from path parameters and a one-element body array and lets
 * NetelRestTemplate send it. On success the JSON reply is turned into a GetPosResult through
 * GsonUtil before the success listener runs, and any error listeners go to the template unchanged.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherCutOrderProdQtylInfo;
import com.zalvonor.common.wsbean.info.CasherOrderDetailInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RemoveOrderProdsDao {
    /**
     * Created when the class loads; the constructor is private, so this is the only instance
     * shareInstance can return.
     */
    private static RemoveOrderProdsDao removeOrderProdsDao = new RemoveOrderProdsDao();

    private RemoveOrderProdsDao() {
    }
    public static RemoveOrderProdsDao shareInstance() {
        return removeOrderProdsDao;
    }

    /**
     * Path parameters are added in the order token, then posTrxId, and cashOrder is the request
     * body. success may be null, in which case the reply is still decoded but not delivered.
     */
    public void removeOrderProds(String token, String posTrxId, CasherOrderDetailInfo cashOrder, SuccessListener<GetPosResult> success, ErrorListener... error) {
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(posTrxId);
        Object[] objectlist = {cashOrder};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashregister/removeorderprods", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The anonymous TypeToken subclass keeps the full GetPosResult type so GsonUtil
                // can decode into it.
                TypeToken<GetPosResult> listType = new TypeToken<GetPosResult>() {
                };
                GetPosResult getPosResult = new GetPosResult();
                getPosResult = (GetPosResult) GsonUtil.jsonToObj(object.toString(), getPosResult, listType);
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, error);
    }
    /**
     * Unlike removeOrderProds, the body object comes first in the argument list and only the token
     * goes into the path.
     */
    public void cutOrderProds(CasherCutOrderProdQtylInfo cutOrderProds,String token,SuccessListener<GetPosResult> success, ErrorListener... error){
        Object[] objectlist = {cutOrderProds};
        List<String> vlist = new ArrayList<>();
        vlist.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashregister/cutorderprods", vlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<GetPosResult> listType = new TypeToken<GetPosResult>() {
                };
                GetPosResult getPosResult = new GetPosResult();
                getPosResult = (GetPosResult) GsonUtil.jsonToObj(object.toString(), getPosResult, listType);
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, error);
    }
}
