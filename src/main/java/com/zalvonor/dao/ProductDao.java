/*
 * Fetches catalogue data through the shared NetelRestTemplate: product groups, products,
 * single-product details and settlement order detail. Each method lays out its inputs as
 * positional path parameters with the token first, adds a one-element body array for the search
 * calls, and sends the request by POST or GET. Its anonymous listener parses the JSON reply with
 * GsonUtil onto the typed result and passes it on when a success listener was given. Error
 * listeners go straight through to the template. Only the eager singleton is held, so the calls
 * are independent of one another.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.CasherProdGroupResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductDao {

    /**
     * Private, so the static instance below is the only ProductDao.
     */
    private ProductDao() {
    }

    /**
     * Initialized with the class, so shareInstance always returns this same object.
     */
    private static ProductDao productDao = new ProductDao();

    public static ProductDao shareInstance() {
        return productDao;
    }
    //根据条件查询所有分组
    public void getProductGroups(CasherProdSearchInfo prodSearchInfo,String token,final SuccessListener<CasherProdGroupResult> success,final ErrorListener... errors){
        // The token is the only path parameter; the search conditions travel in the
        // CasherProdSearchInfo body.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = prodSearchInfo;

        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/yoshopprodgroups", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherProdGroupResult> typeToken = new TypeToken<CasherProdGroupResult>(){};
                // Mapped onto CasherProdGroupResult through an anonymous TypeToken and a fresh
                // instance; a null success listener discards it.
                CasherProdGroupResult result = (CasherProdGroupResult) GsonUtil.jsonToObj(response.toString(),new CasherProdGroupResult(),typeToken);
                if (success!=null){
                    success.onSuccess(result);
                }

            }
        },errors);

    }

    //根据条件查询所有商品
    public  void getProducts(CasherProdSearchInfo prodSearchInfo,String token,final SuccessListener<CasherGroupProdsResult> success, final ErrorListener... errors){
        // Takes the same search bean and path layout as getProductGroups but calls a different
        // endpoint and yields CasherGroupProdsResult.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = prodSearchInfo;

        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/yoshopprods", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherGroupProdsResult> typeToken = new TypeToken<CasherGroupProdsResult>(){};
                CasherGroupProdsResult result = (CasherGroupProdsResult) GsonUtil.jsonToObj(response.toString(),new CasherGroupProdsResult(),typeToken);
                if (success!=null){
                    success.onSuccess(result);
                    return;
                }
            }
        },errors);
    }

    public void getManagerUseProductInfo(String token,String shopId,final SuccessListener<CasherGroupProdsResult>success,final ErrorListener... erroes){
        // Order is token then shopId, so "t1" and "S7" give ["t1", "S7"]; GET is used, so there is
        // no body.
        List<String> list = new ArrayList<>();
        list.add(token);
        list.add(shopId);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/yoshopprodsinfo", list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherGroupProdsResult> typeToken = new TypeToken<CasherGroupProdsResult>() {
                };
                CasherGroupProdsResult result = (CasherGroupProdsResult) GsonUtil.jsonToObj(response.toString(), new CasherGroupProdsResult(),typeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },erroes);

    }
    /**
     * Adds prodId as a third path parameter after token and shopId, and returns the same
     * CasherGroupProdsResult type as getManagerUseProductInfo, though from a different endpoint.
     */
    public void getYoShopProductInfo(String token,String shopId,String prodId,final SuccessListener<CasherGroupProdsResult>success,final ErrorListener... erroes){

        List<String> list = new ArrayList<>();
        list.add(token);
        list.add(shopId);
        list.add(prodId);

        // The list order token, shopId, prodId is the order the request bean receives.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshopapp/yoshopprodsinfo", list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherGroupProdsResult> typeToken = new TypeToken<CasherGroupProdsResult>() {};
                CasherGroupProdsResult result = (CasherGroupProdsResult) GsonUtil.jsonToObj(response.toString(), new CasherGroupProdsResult(),typeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },erroes);

    }
    //订单结算查询订单明细
    public void getSettleOrderGetPoResult(String token, CasherOrderSearchInfo casherOrderSearchInfo, final SuccessListener<GetPoResult> success, final ErrorListener... erroes){
        // Unlike the other methods here, the search bean is the second argument, after the token;
        // the token still goes in the path and the bean in the body.
        List<String> pathParam  =  new ArrayList<>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = casherOrderSearchInfo;

        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/yoshoporderdetailnew", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<GetPoResult> typeToken = new TypeToken<GetPoResult>() {
                        };
                        // The settlement detail is mapped onto GetPoResult and delivered only if a
                        // success listener was passed.
                        GetPoResult result = (GetPoResult) GsonUtil.jsonToObj(response.toString(), new GetPoResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );

    }
}
