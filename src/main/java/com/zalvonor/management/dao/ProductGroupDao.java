/*
 * Wraps the product-group endpoints of the shop-management REST service behind one shared
 * instance. Each public method fills a ReqeustBean with the merchant id (and, for the lookup, the
 * shop id) plus an optional body object. It sends the bean by POST through the shared
 * NetelRestTemplate and turns the JSON reply into a typed result for the caller's success
 * listener. The methods keep no state between calls, so they may be called in any order. Error
 * listeners go straight to the template, so failures are handled however that template uses them.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.ProductGroupInfoResult;
import com.zalvonor.common.wsbean.result.ProductGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品组model
 */
public class ProductGroupDao {

    /**
     * Created eagerly when the class is loaded, so shareInstance never returns null and needs no
     * locking; the JVM's class initialization yields exactly one instance.
     */
    private static ProductGroupDao productGroupDao = new ProductGroupDao();

    public static ProductGroupDao shareInstance() {
        return productGroupDao;
    }

    /**
     * Private so that shareInstance is the only way to reach the object.
     */
    private ProductGroupDao() {
    }

    /**
     * 获取商品组
     */
    public void getProductGroups(String merchantId, String shopId, final SuccessListener<ProductGroupResult> success, ErrorListener... errorListeners) {
        // Order matters here: merchantId is added first and shopId second, and the list goes into
        // the bean's constructor; this lookup attaches no body.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(shopId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/mertprodgroups", paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The anonymous TypeToken subclass lets Gson see the full target type at runtime;
                // the fresh ProductGroupResult and the cast match what GsonUtil.jsonToObj is given
                // and returns.
                TypeToken<ProductGroupResult> type = new TypeToken<ProductGroupResult>() {};
                ProductGroupResult serviceResult = (ProductGroupResult) GsonUtil.jsonToObj(result.toString(), new ProductGroupResult(), type);
                // A null listener is allowed: the reply is still parsed, but the result is simply
                // dropped.
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或者新增商品组
     */
    public void saveOrUpdateProductGroup(String merchantId, ProductGroupInfo info, final SuccessListener<ProductGroupInfoResult> success, ErrorListener... errorListeners) {
        // Unlike the lookup, the bean is built from the URL alone and gets its path list and body
        // afterward; only merchantId goes into the path, and the group travels as the single
        // element of the body array.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/savemertprodgroups");
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        reqeustBean.setPathParam(paths);
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<ProductGroupInfoResult> type = new TypeToken<ProductGroupInfoResult>() {};
                // The reply is parsed into ProductGroupInfoResult, not ProductGroupResult, so save
                // callers get the group-info result type rather than the list type used by
                // getProductGroups.
                ProductGroupInfoResult serviceResult = (ProductGroupInfoResult) GsonUtil.jsonToObj(result.toString(), new ProductGroupInfoResult(), type);
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除商品组
     */
    public void deleteProductGroup(String merchantId, RemoveInfo removeInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same build as save: merchantId as the one path value and the RemoveInfo as the sole body
        // element.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/delemertprodgroups");
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        reqeustBean.setPathParam(paths);
        reqeustBean.setParameterBean(new Object[]{removeInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                // The reply is parsed into the generic YPRestResult rather than a group-specific
                // type.
                YPRestResult serviceResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 商品组排序
     */
    public void sortProductGroup(String merchantId, ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same shape as delete: merchantId in the path, the ChangeSortInfo as the only body
        // element, and the reply read as YPRestResult.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/sortmertprodgroups");
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        reqeustBean.setPathParam(paths);
        reqeustBean.setParameterBean(new Object[]{changeSortInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult serviceResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

}
