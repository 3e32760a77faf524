/*
 * Adds products to an existing order or revises one. Both methods send the mert and shop numbers
 * as ordered path parameters, with a CasherProdDetailInfo as the single parameter bean. They post
 * the request through NetelRestTemplate and pass the parsed GetPoResult to the success listener.
 * The singleton holds no state, so the two calls do not depend on each other.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 老订单 加购
 */
public class OldOrderShoppingDao {
    /**
     * Eager static instance; the private constructor below keeps it the only one.
     */
    private static OldOrderShoppingDao oldOrderShoppingDao = new OldOrderShoppingDao();
    private OldOrderShoppingDao(){}
    public static OldOrderShoppingDao shareInstance(){
        return oldOrderShoppingDao;
    }

    /**
     * Arguments come in the order mertNo, shopNo, then the detail info. reviseOrder takes the
     * detail info first, so check the order when calling either one.
     */
    public void oldOrderShopping(final String mertNo, final String shopNo, final CasherProdDetailInfo info,
                                 final SuccessListener<GetPoResult> success, ErrorListener... listeners){
        List<String> params = new ArrayList<>();
        params.add(mertNo);
        params.add(shopNo);
        // The three-argument constructor carries the path parameters and the parameter bean
        // together, so no setter calls are needed afterwards.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/yopos/addtoorder",params,new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetPoResult> typeToken = new TypeToken<GetPoResult>() {
                };
                GetPoResult result = GsonUtil.jsonToObj(response.toString(),new GetPoResult(),typeToken);
                if(success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Same request shape and result type as oldOrderShopping, posted to the revise_order endpoint.
     * Despite the different argument order of the method, the path order stays mertNo then shopNo.
     */
    public void reviseOrder(CasherProdDetailInfo detailInfo, String mertNo, String shopNo, final SuccessListener<GetPoResult> success, ErrorListener... listeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(mertNo);
        pathParam.add(shopNo);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/yopos/revise_order", pathParam, new Object[]{detailInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetPoResult> typeToken = new TypeToken<GetPoResult>() {
                };
                GetPoResult result = GsonUtil.jsonToObj(response.toString(), new GetPoResult(), typeToken);;
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }
}
