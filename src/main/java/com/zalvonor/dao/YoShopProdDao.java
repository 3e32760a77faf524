/*
 * Client-side calls for product management: recommended and managed product lists, the printers
 * attached to a product, and saving, deleting, sorting, discounting and recommending products.
 * Each method sends a ReqeustBean through the shared NetelRestTemplate and, on success, rebuilds
 * the JSON response into a typed result with GsonUtil before handing it to an optional listener.
 * The three read calls pass their path list and any body straight to the ReqeustBean constructor.
 * The five write calls instead build the bean from the URL alone, then set the token path list and
 * a one-element body array through setters. All write calls except saveOrUpdateProd parse into
 * YPRestResult, and the singleton carries no state, so calls are independent of one another.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdDiscInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProdSearchInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdManageResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reached only through shareInstance; instances hold no per-call state.
 */
public class YoShopProdDao {

    /**
     * Created once during class initialization, so every caller shares this object.
     */
    private static YoShopProdDao yoShopProdDao = new YoShopProdDao();

    private YoShopProdDao() {

    }

    /**
     * Returns the single instance built by the static initializer.
     */
    public static YoShopProdDao shareInstance() {
        return yoShopProdDao;
    }

    /**
     * 获取推荐商品
     *
     * @param token
     * @param searchInfo
     * @param successListener
     * @param errorListeners
     */
    public void getYoShopRecommProds(String token, YoShopProdSearchInfo searchInfo,
                                     SuccessListener<GetYoShopProdResult> successListener,
                                     ErrorListener... errorListeners) {
        // The token is the only path parameter, and the search criteria go in the body.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = new Object[1];
        parms[0] = searchInfo;
        // Takes the same YoShopProdSearchInfo and parses into the same GetYoShopProdResult as the
        // app-side product list call in the shop DAO, but uses its own endpoint.
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/token/yoshop/yoshopprodsapp"
                , pathParam, parms);
        // POST because the search object must be sent as the body.
        NetelRestTemplate.shareInstance().requestByPost(
                reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The anonymous TypeToken subclass keeps the result type available to Gson
                        // at runtime.
                        TypeToken<GetYoShopProdResult> typeToken = new
                                TypeToken<GetYoShopProdResult>() {
                                };
                        GetYoShopProdResult result = GsonUtil.jsonToObj(response.toString(), new
                                        GetYoShopProdResult(),
                                typeToken
                        );
                        // A null success listener is allowed; the parsed result is then discarded.
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * yoshop管理端商品列表
     *
     * @param merchantAppToken yoshop管理端的token
     * @param searchInfo       搜索对象
     * @param errorListeners
     */
    public void getYoShopProds(String merchantAppToken,
                               YoShopManageSearchInfo searchInfo,
                               SuccessListener<GetYoShopProdManageResult> successListener,
                               ErrorListener... errorListeners) {
        // The manager-side list takes YoShopManageSearchInfo rather than the app-side search type
        // and parses into GetYoShopProdManageResult.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(merchantAppToken);
        Object[] params = new Object[1];
        params[0] = searchInfo;
        // Path list and one-element body array go straight into the constructor, unlike the write
        // calls below, which use setters.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/yoshopprodsmanage",
                pathParam, params);
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<GetYoShopProdManageResult> typeToken =
                                new TypeToken<GetYoShopProdManageResult>() {
                                };
                        // A fresh result instance and matching TypeToken are passed on every call,
                        // so nothing is shared between responses.
                        GetYoShopProdManageResult result =
                                GsonUtil.jsonToObj(response.toString(),
                                        new GetYoShopProdManageResult(),
                                        typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 商品打印机
     *
     * @param merchantAppToken
     * @param merchantProdId
     * @param successListener
     * @param errorListeners
     */
    public void getYoShopProdsPrints(String merchantAppToken, String merchantProdId,
                                     SuccessListener<CloudPrinterResult> successListener, ErrorListener...
                                             errorListeners) {
        // Token first, then product id; ReqeustBean receives them in list order.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(merchantAppToken);
        pathParam.add(merchantProdId);
        // No body array, so the two-argument constructor is used.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/smartprinter/getproductprinters",
                pathParam
        );
        // GET, since both inputs are in the path; the response parses into CloudPrinterResult.
        NetelRestTemplate.shareInstance().requestByGet(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<CloudPrinterResult> typeToken =
                                new TypeToken<CloudPrinterResult>() {
                                };
                        CloudPrinterResult printerResult = GsonUtil.jsonToObj(response.toString(),
                                new CloudPrinterResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(printerResult);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 保存或修改商品信息
     *
     * @param merchantAppToken
     * @param prodManageInfo
     */
    public void saveOrUpdateProd(String merchantAppToken,
                                 YoShopProdManageInfo prodManageInfo,
                                 SuccessListener<YPAddRestResult> successListener,
                                 ErrorListener... errorListeners) {
        // Created from the URL alone, so the path list and body are attached through setters
        // before sending.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/saveyoshopprod"
        );
        // A new single-element list per call holding just the merchant app token.
        List<String> pathParm = new ArrayList<>();
        pathParm.add(merchantAppToken);
        // Both setters must run before requestByPost, because the bean is handed to the template
        // right after them.
        requestBean.setPathParam(pathParm);
        // The body is a fresh one-element array wrapping prodManageInfo.
        requestBean.setParameterBean(new Object[]{prodManageInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // This is the one write call that parses into YPAddRestResult rather than
                        // YPRestResult.
                        TypeToken<YPAddRestResult> typeToken =
                                new TypeToken<YPAddRestResult>() {
                                };
                        YPAddRestResult restResult = GsonUtil.jsonToObj(response.toString(),
                                new YPAddRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(restResult);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 删除商品信息
     *
     * @param merchantAppToken
     * @param removeInfo
     */
    public void deleteProd(String merchantAppToken, RemoveInfo removeInfo,
                           SuccessListener<YPRestResult> successListener,
                           ErrorListener... errorListeners) {
        // Same setter-based construction as saveOrUpdateProd, with a RemoveInfo body instead.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/delyoshopprods"
        );
        List<String> pathParm = new ArrayList<>();
        pathParm.add(merchantAppToken);
        requestBean.setPathParam(pathParm);
        // RemoveInfo is also the body type of setProdsRecommend; the two calls differ only in
        // endpoint.
        requestBean.setParameterBean(new Object[]{removeInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        // The reply parses into the shared YPRestResult, like the sorting,
                        // discount and recommend calls.
                        YPRestResult restResult = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(restResult);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 商品排序
     *
     * @param merchantAppToken
     * @param changeSortInfo
     * @param successListener
     * @param errorListeners
     */
    public void sortProds(String merchantAppToken, ChangeSortInfo changeSortInfo,
                          SuccessListener<YPRestResult> successListener,
                          ErrorListener... errorListeners) {
        // Built like the other write calls; the ChangeSortInfo body carries the ordering.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/sortyoshopprods"
        );
        List<String> pathParm = new ArrayList<>();
        pathParm.add(merchantAppToken);
        requestBean.setPathParam(pathParm);
        // One-element body array with the sort info at index 0.
        requestBean.setParameterBean(new Object[]{changeSortInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult restResult = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(restResult);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 设置商品折扣
     *
     * @param merchantAppToken
     * @param prodDiscInfo
     * @param successListener
     * @param errorListeners
     */
    public void setProdsDiscount(String merchantAppToken, YoShopProdDiscInfo prodDiscInfo,
                                 SuccessListener<YPRestResult> successListener,
                                 ErrorListener... errorListeners) {
        // Same setter pattern, carrying a YoShopProdDiscInfo body.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/discyoshopprods"
        );
        List<String> pathParm = new ArrayList<>();
        pathParm.add(merchantAppToken);
        requestBean.setPathParam(pathParm);
        // The discount info is wrapped alone in a fresh array.
        requestBean.setParameterBean(new Object[]{prodDiscInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult restResult = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(restResult);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 设置商品推荐
     *
     * @param merchantAppToken
     * @param removeInfo
     * @param successListener
     * @param errorListeners
     */
    public void setProdsRecommend(String merchantAppToken, RemoveInfo removeInfo,
                                  SuccessListener<YPRestResult> successListener, ErrorListener...
                                          errorListeners) {
        // Sends a RemoveInfo body, the same type deleteProd uses, so the endpoint alone separates
        // recommending from deleting.
        ReqeustBean requestBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/yoshopmanager/recommyoshopprods"
        );
        List<String> pathParm = new ArrayList<>();
        pathParm.add(merchantAppToken);
        requestBean.setPathParam(pathParm);
        // Body and path are set before the POST below, as in each write call here.
        requestBean.setParameterBean(new Object[]{removeInfo});
        NetelRestTemplate.shareInstance().requestByPost(requestBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult restResult = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(restResult);
                        }
                    }
                }, errorListeners);
    }

}
