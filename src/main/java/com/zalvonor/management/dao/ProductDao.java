/*
 * Loads product and order data for the cashier register: grouped product lists by search filter or
 * by shop, a settlement order's detail, and a change of guest count. Each call on the one eager
 * instance puts the token and any other strings into a list, adds a search-info body where there
 * is one, and sends both through NetelRestTemplate. It uses POST for everything but the per-shop
 * product info, which goes by GET. The JSONObject reply is parsed by GsonUtil into
 * CasherGroupProdsResult or GetPoResult and passed to the success listener if it is not null,
 * while error listeners pass through untouched.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductDao {
    /**
     * Created when the class is initialised; with the private constructor it stays the only
     * instance.
     */
    private static ProductDao productDao = new ProductDao();

    private ProductDao() {
    }

    public static ProductDao shareInstance() {
        return productDao;
    }

    /**
     * The search filter is the only body object and the token the only string value.
     */
    public void getProducts(CasherProdSearchInfo casherProdSearchInfo, String token, final SuccessListener<CasherGroupProdsResult> success, ErrorListener... error) {
        Object[] object = new Object[]{casherProdSearchInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/yoshopprods", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject string) {
                TypeToken<CasherGroupProdsResult> type = new TypeToken<CasherGroupProdsResult>() {
                };
                // toString turns the JSONObject back into JSON text for GsonUtil, while the
                // anonymous TypeToken subclass above carries the full result type.
                CasherGroupProdsResult groupProdsResult = GsonUtil.jsonToObj(string.toString(), new CasherGroupProdsResult(), type);
                if (success != null) {
                    success.onSuccess(groupProdsResult);
                }
            }
        }, error);
    }

    /**
     * 获取可用商品信息
     */
    public void getManagerUseProductInfo(String token, String shopID, final SuccessListener<CasherGroupProdsResult> success, ErrorListener... error) {
        // Sent by GET with token then shopID and no body; like getProducts, it yields a
        // CasherGroupProdsResult.
        List<String> stringList = new ArrayList<>();
        stringList.add(token);
        stringList.add(shopID);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/yoshopprodsinfo", stringList);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject string) {
                TypeToken<CasherGroupProdsResult> type = new TypeToken<CasherGroupProdsResult>() {};
                CasherGroupProdsResult result = GsonUtil.jsonToObj(string.toString(), new CasherGroupProdsResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * The list and the body array are separate ReqeustBean arguments, so building the list before
     * the array has no effect on the request.
     */
    public void getSettleOrderGetPoResult(String token, CasherOrderSearchInfo casherOrderSearchInfo, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        Object[] object = new Object[]{casherOrderSearchInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/yoshoporderdetailnew", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<GetPoResult> type = new TypeToken<GetPoResult>() {
                };
                GetPoResult result = GsonUtil.jsonToObj(object.toString(), new GetPoResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * The guest count travels as a String after token and shopId, so the caller must already have
     * turned it into text; the reply is read as the same GetPoResult as the order detail.
     */
    public void reviseGuestQty(String token, String shopId, String qty, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        stringList.add(shopId);
        stringList.add(qty);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/reviseguestqty", stringList);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<GetPoResult> type = new TypeToken<GetPoResult>() {
                };
                // With a null success listener the parsed result is simply dropped.
                GetPoResult result = GsonUtil.jsonToObj(object.toString(), new GetPoResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
}
