/*
 * Manages product groups: listing them, saving or updating one, deleting one and reordering them,
 * each as a single request through the shared NetelRestTemplate. Listing sends the token and shop
 * id as path parameters. The three changing calls construct the ReqeustBean from the address
 * alone, then set a token path list and a one-element body array through setters. Each anonymous
 * listener maps the JSON reply through GsonUtil onto its typed result and hands it to a non-null
 * success listener, while error listeners pass through unchanged.
 */
package com.zalvonor.dao;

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
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductGroupDao {

    /**
     * Private, so shareInstance is the only access point.
     */
    private ProductGroupDao() {

    }

    /**
     * Eager singleton, so it is never null when shareInstance runs.
     */
    private static ProductGroupDao productGroupDao = new ProductGroupDao();

    public static ProductGroupDao shareInstance() {
        return productGroupDao;
    }

    /**
     * Shares its name with ProductDao.getProductGroups but sends token and shopId as path
     * parameters by POST with no body, and yields ProductGroupResult.
     */
    public void getProductGroups(String token, String shopId, final SuccessListener<ProductGroupResult> success, final ErrorListener... errors) {
        List<String> list = new ArrayList<>();
        list.add(token);
        list.add(shopId);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/mertprodgroups", list);

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ProductGroupResult> typeToken = new TypeToken<ProductGroupResult>() {
                };
                // A null success listener is tolerated; the parsed ProductGroupResult is then
                // dropped.
                ProductGroupResult result = (ProductGroupResult) GsonUtil.jsonToObj(response.toString(), new ProductGroupResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    public void saveOrUpdateProductGroup(String token, ProductGroupInfo groupInfo, final SuccessListener<ProductGroupInfoResult> success, final ErrorListener... erroes) {
        // Only the address goes into the constructor; the path list and body are filled in by
        // setters afterwards.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/savemertprodgroups");
        List<String> list = new ArrayList<>();
        list.add(token);
        // Both setters run before requestByPost receives the bean, so the request carries the
        // token and the group info when it is sent.
        reqeustBean.setPathParam(list);
        // The array literal gives a one-element body holding the group info, the same shape the
        // constructor-based calls build by hand.
        reqeustBean.setParameterBean(new Object[]{groupInfo});

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ProductGroupInfoResult> typeToken = new TypeToken<ProductGroupInfoResult>() {
                };
                // The reply maps onto ProductGroupInfoResult rather than the list result type used
                // by getProductGroups.
                ProductGroupInfoResult result = (ProductGroupInfoResult) GsonUtil.jsonToObj(response.toString(), new ProductGroupInfoResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                    return;
                }
            }
        }, erroes);
    }

    /**
     * What to remove is described by the RemoveInfo body; the reply maps onto a plain YPRestResult
     * rather than a group type.
     */
    public void deleteProductGroup(String token, RemoveInfo info, final SuccessListener<YPRestResult> success, final ErrorListener... error) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/delemertprodgroups");
        List<String> list = new ArrayList<>();
        list.add(token);
        reqeustBean.setPathParam(list);
        // Token in the path and the RemoveInfo as the single body element, set in the same order
        // as in saveOrUpdateProductGroup.
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                        };
                        YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                }, error
        );
    }

    /**
     * The new ordering is carried by the ChangeSortInfo body; like deleteProductGroup, it returns
     * a plain YPRestResult.
     */
    public void sortProductGroup(String token, ChangeSortInfo sortInfo, final SuccessListener<YPRestResult> success, final ErrorListener... error) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/sortmertprodgroups");
        List<String> list = new ArrayList<>();
        list.add(token);
        reqeustBean.setPathParam(list);
        reqeustBean.setParameterBean(new Object[]{sortInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                        };
                        // Parsed through an anonymous TypeToken and a fresh YPRestResult, then
                        // passed on only if a success listener was given.
                        YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                }, error
        );
    }
}
