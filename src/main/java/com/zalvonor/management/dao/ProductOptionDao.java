/*
 * Sends the product-option and option-group requests of the shop-management service through the
 * shared NetelRestTemplate. Every method posts merchantId as the one path value and a single info
 * object as the body. It then parses the JSON reply with GsonUtil into the typed result the
 * caller's listener expects. Options and option groups each have four calls: list, save, sort and
 * delete. The instance is created eagerly and holds no state, so calls share nothing and can run
 * in any order. Three ways of building the ReqeustBean appear: path list in the constructor with a
 * body setter, setters after a URL-only constructor, and a three-argument constructor.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetOptionGroupResult;
import com.zalvonor.common.wsbean.result.MertOptionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品规格网络请求
 */
public class ProductOptionDao {

    /**
     * Built once at class load; shareInstance hands out this same object to every caller.
     */
    private static ProductOptionDao productOptionDao = new ProductOptionDao();

    public static ProductOptionDao shareInstance() {
        return productOptionDao;
    }

    /**
     * Private so no second instance can be made outside shareInstance.
     */
    private ProductOptionDao() {
    }

    /**
     * 获取商品规格列表
     *
     * @param merchantId 商户ID
     * @param info       查询信息
     * @param success    成功回调
     */
    public void getProductOptions(String merchantId, MertOptionSearchInfo info, final SuccessListener<MertOptionResult> success, ErrorListener... errorListeners) {
        // merchantId is the only path value; the search criteria go in the body, so even this read
        // is sent by POST.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/mertoptions", paths);
        // The body is an Object array holding just the search info; a null info is still placed in
        // the array as its one element.
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the concrete result type available to
                // Gson at runtime.
                TypeToken<MertOptionResult> type = new TypeToken<MertOptionResult>() {
                };
                MertOptionResult serviceResult = (MertOptionResult) GsonUtil.jsonToObj(result.toString(), new MertOptionResult(), type);
                // A null listener is allowed: parsing still happens, and the result is discarded.
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或者新增商品规格
     */
    public void saveOrUpdatelProductOption(String merchantId, MertOptionInfo mertOptionInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Built from the URL alone, then given merchantId as its only path value and the option as
        // the only body element.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/savemertoptions");
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        reqeustBean.setPathParam(paths);
        reqeustBean.setParameterBean(new Object[]{mertOptionInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                // The reply becomes the generic YPRestResult, so the caller gets the generic
                // result type rather than an option-specific one.
                YPRestResult serviceResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除商品规格
     */
    public void deleteProductOption(String merchantId, RemoveInfo removeInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same pattern as save: merchantId in the path, the RemoveInfo as the sole body element,
        // and a YPRestResult back.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/delmertoptions");
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        reqeustBean.setPathParam(paths);
        reqeustBean.setParameterBean(new Object[]{removeInfo});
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

    /**
     * 商品规格排序
     */
    public void sortProductOption(String merchantId, ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Sort uses the same pattern: merchantId in the path and the ChangeSortInfo, carrying the
        // sort ids and values, as the body.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/sortmertoptions");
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

    /**
     * 获取商品属性组列表
     *
     * @param merchantId        商户ID
     * @param yoShopManageSearchInfo 商品属性组条件查询
     * @param success           查询成功后的回调
     */
    public void getOptiongroups(String merchantId, YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<GetOptionGroupResult> success, ErrorListener... errorListeners) {
        // The option-group calls below build the bean in one step from URL, path list and body
        // array instead of using setters.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        // The array literal holds only the search criteria, so the request carries a single body
        // object.
        Object[] parameterBeans = {yoShopManageSearchInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/getoptiongroup", paths, parameterBeans);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetOptionGroupResult> type = new TypeToken<GetOptionGroupResult>() {};
                // Unlike the option calls, this reply is parsed into GetOptionGroupResult, the one
                // group-specific result type in this file.
                GetOptionGroupResult serviceResult = (GetOptionGroupResult) GsonUtil.jsonToObj(result.toString(), new GetOptionGroupResult(), type);
                if (success != null) {
                    success.onSuccess(serviceResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或者更新商品属性组
     *
     * @param merchantId      商户ID
     * @param optionGroupInfo 商品属性组
     * @param success         成功回调
     */
    public void saveOptiongroup(String merchantId, OptionGroupInfo optionGroupInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The group to save is the single body element, and merchantId the single path value; the
        // reply is read as YPRestResult.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        Object[] parameterBeans = {optionGroupInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/saveoptiongroup", paths, parameterBeans);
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


    /**
     * 商品属性组排序
     *
     * @param merchantId      商户主键 id
     * @param changeSortInfo  排序id和排序值
     * @param success         排序成功回调
     */
    public void sortOptiongroup(String merchantId, ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The ChangeSortInfo, carrying the sort ids and values, is the only body element.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        Object[] parameterBeans = {changeSortInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/sortoptiongroup", paths, parameterBeans);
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


    /**
     * 删除商品属性组
     *
     * @param merchantId 商户主键ID
     * @param info 删除的id集合
     * @param success 删除成功的回调
     */
    public void deleteOptiongroup(String merchantId, RemoveInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The RemoveInfo with the ids to delete is sent as the only body element.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        Object[] parameterBeans = {info};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/deleteoptiongroup", paths, parameterBeans);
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
