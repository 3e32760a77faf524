/*
 * Wraps the shop, order and cash-register calls the client makes as REST requests whose results
 * come back through listeners rather than return values. Most methods put a token or order id into
 * a path-parameter list and, where the call carries a request object, wrap that object in a
 * one-element body array before building a ReqeustBean and handing it to the shared
 * NetelRestTemplate. On success, an anonymous listener turns the JSONObject back into text and
 * lets GsonUtil rebuild a typed result, which it passes to the caller's listener if one was given.
 * The error listeners go to the template unchanged, and this class adds no failure handling of its
 * own. The single instance holds no fields besides itself, so calls share no state and can be made
 * in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BatchOperationInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.info.YoShopProdSearchInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdGroupResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.common.wsbean.result.YoShopProdInfoResult;
import com.zalvonor.common.wsbean.result.YoShopProdManageInfoResult;
import com.zalvonor.common.wsbean.result.YoShopProdSearchResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stateless facade over the REST template, reached only through shareInstance because the
 * constructor is private.
 */
public class YoShopDao {

    /**
     * Created eagerly during class initialization, which the JVM runs once, so every caller of
     * shareInstance gets this same object without any locking.
     */
    private static YoShopDao yoShopDao = new YoShopDao();

    /**
     * Private so no second instance can be made outside the class.
     */
    private YoShopDao() {

    }

    /**
     * Returns the eagerly built singleton, which is assigned during class initialization before
     * any caller can reach this method.
     */
    public static YoShopDao shareInstance() {
        return yoShopDao;
    }

    /**
     * yoshopapp 获取商品信息
     */
    public void getYoShopProds(String token, CasherProdSearchInfo searchInfo,
                               SuccessListener<CasherGroupProdsResult> successListener,
                               ErrorListener... errorListeners) {
        // The token is the only path parameter, and the search criteria travel in the body
        // instead.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        // The body is a one-element Object array with the criteria at index 0; nothing here checks
        // searchInfo for null before it is sent.
        Object[] parms = new Object[1];
        parms[0] = searchInfo;
        // This overload is chosen when the caller's criteria are a CasherProdSearchInfo and the
        // listener expects CasherGroupProdsResult. The overload below takes YoShopProdSearchInfo,
        // hits a different endpoint and parses a different result type.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshopapp/yoshopprodsby"
                , pathParam, parms);
        // POST because the criteria go in the body. errorListeners is forwarded as is, so calling
        // with no error listeners leaves failure handling entirely to the template.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The anonymous subclass lets Gson read the result type at runtime, which
                        // a plain type variable would lose to erasure.
                        TypeToken<CasherGroupProdsResult> typeToken =
                                new TypeToken<CasherGroupProdsResult>() {
                                };
                        // The JSONObject is serialized back to a string and parsed again, so the
                        // result is built only from what the response JSON holds.
                        CasherGroupProdsResult result = GsonUtil.jsonToObj(response.toString(),
                                new CasherGroupProdsResult(),
                                typeToken);
                        // The success listener is optional: with null the request still runs, and
                        // the parsed result is built and then dropped.
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 获取yoshop商品信息
     *
     * @param token
     * @param searchInfo
     * @param successListener
     * @param errorListeners
     */
    public void getYoShopProds(String token, YoShopProdSearchInfo searchInfo,
                               SuccessListener<GetYoShopProdResult> successListener,
                               ErrorListener... errorListeners) {
        // Same token-in-path, criteria-in-body layout as the overload above; only the criteria
        // type, endpoint and result type differ.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = new Object[1];
        parms[0] = searchInfo;
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshop/prodsbygroup"
                , pathParam, parms);
        // POST because the YoShopProdSearchInfo body must be sent along with the path token.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<GetYoShopProdResult> typeToken =
                                new TypeToken<GetYoShopProdResult>() {
                                };
                        // Parsed into GetYoShopProdResult, so callers of this overload must supply
                        // a listener typed for that result.
                        GetYoShopProdResult result = GsonUtil.jsonToObj(response.toString(),
                                new GetYoShopProdResult(),
                                typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * Needs only the merchant app token; there is no body, so this uses the two-argument
     * ReqeustBean constructor.
     */
    public void getYoShopProdGroups(String merchantAppToken,
                                    SuccessListener<GetYoShopProdGroupResult> successListener,
                                    ErrorListener... errorListeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(merchantAppToken);
        // Built without a body array, matching the GET request that follows.
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/token/yoshop/yoshopprodgroupdisplay"
                ,pathParam
        );
        // GET, since everything the request carries is in the path parameter list.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The group list and the child-group list share GetYoShopProdGroupResult,
                        // so both group calls parse responses the same way.
                        TypeToken<GetYoShopProdGroupResult> typeToken =
                                new TypeToken<GetYoShopProdGroupResult>(){};
                        GetYoShopProdGroupResult result = GsonUtil.jsonToObj(response.toString(),
                                new GetYoShopProdGroupResult(),
                                typeToken);
                        if(successListener != null){
                            successListener.onSuccess(result);
                        }
                    }
                }
                ,errorListeners
        );
    }

    /**
     * Mirrors getYoShopProdGroups against the child-group endpoint. It sends only the token and no
     * parent group id.
     */
    public void getYoshopProdGroupChild(String merchantAppToken,
                                        SuccessListener<GetYoShopProdGroupResult> successListener,
                                        ErrorListener... errorListeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(merchantAppToken);
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/token/yoshop/yoshopprodgroupchild"
                ,pathParam
        );
        // GET with the token as the sole path parameter, like the display-group call above.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<GetYoShopProdGroupResult> typeToken =
                                new TypeToken<GetYoShopProdGroupResult>(){};
                        GetYoShopProdGroupResult result = GsonUtil.jsonToObj(response.toString(),
                                new GetYoShopProdGroupResult(),
                                typeToken);
                        if(successListener != null){
                            successListener.onSuccess(result);
                        }
                    }
                }
                ,errorListeners
        );
    }

    /**
     * 获取商品信息
     *
     * @param token
     * @param merchantProdId
     * @param successListener
     * @param errorListeners
     */
    public void getYoShopProdInfo(String token, String merchantProdId,
                                  SuccessListener<YoShopProdInfoResult> successListener,
                                  ErrorListener... errorListeners) {
        // Two path parameters in a fixed order, token first and product id second. ReqeustBean
        // receives them in list order, so swapping the adds changes which value lands in which
        // position.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        pathParam.add(merchantProdId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshop/getshopprodinfo",
                pathParam);
        // GET, because both inputs are path parameters and there is no body.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopProdInfoResult> typeToken =
                                new TypeToken<YoShopProdInfoResult>() {
                                };
                        // A fresh YoShopProdInfoResult is handed to GsonUtil with the matching
                        // TypeToken each time, so no result object is reused between calls.
                        YoShopProdInfoResult result = GsonUtil.jsonToObj(response.toString(), new
                                YoShopProdInfoResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 获取商品详细信息
     *
     * @param token
     * @param merchantProdId
     * @param successListener
     * @param errorListeners
     */
    public void getYoShopProdManagerInfo(String token, String merchantProdId,
                                          SuccessListener<YoShopProdManageInfoResult> successListener,
                                          ErrorListener... errorListeners) {
        // Same token and product-id pair, in the same order, as getYoShopProdInfo, but sent to the
        // manager-side endpoint.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        pathParam.add(merchantProdId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/yoshopmanager/getyoshopprodinfo",
                pathParam);
        // GET again; the listener is typed for YoShopProdManageInfoResult rather than the app-side
        // YoShopProdInfoResult.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopProdManageInfoResult> typeToken =
                                new TypeToken<YoShopProdManageInfoResult>() {
                                };
                        YoShopProdManageInfoResult result = GsonUtil.jsonToObj(response.toString(), new
                                YoShopProdInfoResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 新建订单
     *
     * @param token
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void createOrder(String token, YoShopPoHeaderInfo info, SuccessListener<NewYoShopOrderResult>
            successListener, ErrorListener... errorListeners) {
        // The token goes in the path and the order header in the body. The parsed
        // NewYoShopOrderResult is the same type createOrderFirst yields, so one handler can serve
        // both.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = new Object[1];
        parms[0] = info;
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/order/set_order", pathParam, parms);
        // POST, since the YoShopPoHeaderInfo has to travel in the body.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<NewYoShopOrderResult> typeToken =
                                new TypeToken<NewYoShopOrderResult>() {
                                };
                        NewYoShopOrderResult result = GsonUtil.jsonToObj(response.toString(),
                                new NewYoShopOrderResult(),
                                typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 生成订单
     *
     * @param poHeaderInfo
     * @param token
     * @param successListener
     * @param errorListeners
     */
    public void setOrder(YoShopPoHeaderInfo poHeaderInfo, String token, SuccessListener<YoShopOrderResult> successListener,
                         ErrorListener... errorListeners) {
        // Takes the same header type as createOrder, but with the arguments reversed (header
        // first, token second). It goes to the cash-register endpoint and parses a
        // YoShopOrderResult instead.
        Object[] parms = new Object[1];
        parms[0] = poHeaderInfo;
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        // The body array is filled before the path list here, but each is built independently, so
        // that order has no effect on the request.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/cashregister/yoshoporder",
                pathParam, parms);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> typeToken = new TypeToken<YoShopOrderResult>() {
                };
                // The result keeps the YoShopOrderResult type chosen by the TypeToken and reaches
                // the caller only if a listener was given.
                YoShopOrderResult setOrderResult = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(),
                        typeToken);
                if (successListener != null) {
                    successListener.onSuccess(setOrderResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 取消订单
     *
     * @param token
     * @param id
     * @param successListener
     * @param errorListeners
     */
    public void cancelTransaction(String token, String id,
                                    SuccessListener<YPRestResult> successListener,
                                    ErrorListener... errorListeners) {
        // Token first, then the transaction id, both as path parameters; nothing else identifies
        // the transaction.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        pathParam.add(id);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshop/personcanceltrans",
                pathParam);
        // Sent as POST even though the ReqeustBean was built from path parameters alone, with no
        // body array.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        // Parsed into the generic YPRestResult, the type shared by the other
                        // status-changing calls here: resell, suspend and chanSettleStatus.
                        YPRestResult result = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 按关键词搜索商品
     *
     * @param token
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void searchOrder(String token, YoShopProdSearchInfo info,
                            SuccessListener<YoShopProdSearchResult> successListener,
                            ErrorListener... errorListeners) {
        // Sends a keyword product search. The YoShopProdSearchInfo body carries the criteria, and
        // the response parses into YoShopProdSearchResult.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = new Object[1];
        parms[0] = info;
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/token/yoshop/searchprodsbykeywords", pathParam, parms);
        // POST so the search object can travel in the body, the same way the product-list calls
        // send their criteria.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopProdSearchResult> typeToken =
                                new TypeToken<YoShopProdSearchResult>() {
                                };
                        YoShopProdSearchResult result = GsonUtil.jsonToObj(response.toString(),
                                new YoShopProdSearchResult(),
                                typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 查询订单是否支付完成
     *
     * @param poId
     * @param successListener
     * @param errorListeners
     */
    public void checkOrderPaid(String poId,
                               SuccessListener<YoShopOrderPayResult> successListener,
                               ErrorListener... errorListeners) {
        // The order id is the only path parameter, and no token is sent with this request.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(poId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshop/checkOrderPaid",
                pathParam);
        // Each call makes exactly one GET, so any repeated checking while waiting for payment has
        // to be driven by the caller.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopOrderPayResult> typeToken =
                                new TypeToken<YoShopOrderPayResult>() {
                                };
                        YoShopOrderPayResult result = GsonUtil.jsonToObj(response.toString(),
                                new YoShopOrderPayResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 整单重结
     *
     * @param token
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void resell(String token, BatchOperationInfo info,
                       SuccessListener<YPRestResult> successListener,
                       ErrorListener... errorListeners) {
        // Token in the path and a BatchOperationInfo in the body. suspend below uses the identical
        // layout and result type and differs only in endpoint, so keep the two in step when
        // changing the body.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        // Named objects here but plays the same role as parms elsewhere: a one-element body array.
        Object[] objects = new Object[1];
        objects[0] = info;
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/cashregister/resell",
                pathParam, objects
        );
        // POST, parsing into YPRestResult like the other status calls.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult result = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 挂单
     *
     * @param token
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void suspend(String token, BatchOperationInfo info,
                        SuccessListener<YPRestResult> successListener,
                        ErrorListener... errorListeners) {
        // Built exactly like resell; the endpoint is the only difference.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] objects = new Object[1];
        objects[0] = info;
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/cashregister/suspend",
                pathParam, objects
        );
        // The response goes through the same YPRestResult parsing as resell, so one handler can
        // serve both.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult result = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 改变订单结账状态
     *
     * @param token
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void chanSettleStatus(String token, CasherUpdateStatusInfo info,
                                 SuccessListener<YPRestResult> successListener,
                                 ErrorListener... errorListeners) {
        // CasherUpdateStatusInfo is the body, and the token is the only path parameter.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = new Object[1];
        parms[0] = info;
        ReqeustBean reqeustBean = new ReqeustBean(
                "https://api.shop-service.example/yp/rest/cashregister/changesettlestatus", pathParam, parms);
        // POST with the status info in the body; the reply parses into the shared YPRestResult.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean,
                new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken =
                                new TypeToken<YPRestResult>() {
                                };
                        YPRestResult result = GsonUtil.jsonToObj(response.toString(),
                                new YPRestResult(), typeToken);
                        if (successListener != null) {
                            successListener.onSuccess(result);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 在订单支付成功前创建订单
     *
     * @param info
     * @param successListener
     * @param errorListeners
     */
    public void createOrderFirst(YoShopPoHeaderInfo info, SuccessListener<NewYoShopOrderResult> successListener,
                                 ErrorListener... errorListeners) {
        // Sends no token or path list at all; the header info in the body is the only input.
        Object[] parms = new Object[1];
        parms[0] = info;
        // This ReqeustBean constructor takes only the URL and the body array, without a
        // path-parameter list.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-service.example/yp/rest/token/yoshop/yoshopmertapporderbef", parms);
        // Parsed as NewYoShopOrderResult, the same type createOrder returns.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<NewYoShopOrderResult> typeToken = new TypeToken<NewYoShopOrderResult>() {
                };
                NewYoShopOrderResult createOrderResult = GsonUtil.jsonToObj(response.toString(), new
                        NewYoShopOrderResult(), typeToken);
                if (successListener != null) {
                    successListener.onSuccess(createOrderResult);
                }
            }
        }, errorListeners);
    }
}
