/*
 * Sends the cashier-side online-shop requests. The first six methods pass their arguments
 * unchanged to the shared com.zalvonor.dao.YoShopDao held in shopDao. The other four build a
 * ReqeustBean themselves, with the cashier token as the first path parameter, and post it through
 * NetelRestTemplate. Replies to the status and print-time calls are parsed into YPRestResult by
 * the nested YPRestResultListener, while placing an order parses a GetPoResult inline.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BatchOperationInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopProdManageInfoResult;
import com.zalvonor.management.network.RestUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银端网店订单、商品相关请求。与用户端相同的请求交给 com.zalvonor.dao.YoShopDao，
 * 这里只有收银端自己的下单、改状态和改打印时间。
 */
public class YoShopDao {

    /**
     * Eager singleton; the private constructor leaves shareInstance as the only access.
     */
    private static YoShopDao yoShopDao = new YoShopDao();
    /**
     * Taken once, when this singleton is built, so every delegating call goes to the same shared
     * instance.
     */
    private com.zalvonor.dao.YoShopDao shopDao = com.zalvonor.dao.YoShopDao.shareInstance();

    private YoShopDao() {
    }

    public static YoShopDao shareInstance() {
        return yoShopDao;
    }

    public void getYoShopProdGroups(String merchantAppToken, SuccessListener<GetYoShopProdGroupResult> successListener,
                                    ErrorListener... errorListeners) {
        // Pure delegation: nothing is parsed here, and the listeners get whatever the shared dao
        // delivers.
        shopDao.getYoShopProdGroups(merchantAppToken, successListener, errorListeners);
    }

    public void getYoshopProdGroupChild(String merchantAppToken, SuccessListener<GetYoShopProdGroupResult> successListener,
                                        ErrorListener... errorListeners) {
        shopDao.getYoshopProdGroupChild(merchantAppToken, successListener, errorListeners);
    }

    public void getYoShopProdManagerInfo(String token, String merchantProdId, SuccessListener<YoShopProdManageInfoResult> successListener,
                                         ErrorListener... errorListeners) {
        shopDao.getYoShopProdManagerInfo(token, merchantProdId, successListener, errorListeners);
    }

    public void resell(String token, BatchOperationInfo info, SuccessListener<YPRestResult> successListener,
                       ErrorListener... errorListeners) {
        shopDao.resell(token, info, successListener, errorListeners);
    }

    public void suspend(String token, BatchOperationInfo info, SuccessListener<YPRestResult> successListener,
                        ErrorListener... errorListeners) {
        shopDao.suspend(token, info, successListener, errorListeners);
    }

    public void chanSettleStatus(String token, CasherUpdateStatusInfo info, SuccessListener<YPRestResult> successListener,
                                 ErrorListener... errorListeners) {
        shopDao.chanSettleStatus(token, info, successListener, errorListeners);
    }

    /**
     * 收银端下单
     *
     * @param poHeaderInfo 订单
     * @param token        收银端令牌
     */
    public void setCashierOrder(YoShopPoHeaderInfo poHeaderInfo, String token, final SuccessListener<GetPoResult> successListener,
                                ErrorListener... errorListeners) {
        // The token is the only path parameter and the order header is the only body object.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = {poHeaderInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.SETORDER, pathParam, parms);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetPoResult> typeToken = new TypeToken<GetPoResult>() {
                };
                // Parsed into GetPoResult, then passed on unless the listener is null.
                GetPoResult result = GsonUtil.jsonToObj(response.toString(), new GetPoResult(), typeToken);
                if (successListener != null) {
                    successListener.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 更改订单状态
     *
     * @param token 收银端令牌
     * @param keyid 订单主键
     */
    public void chanStatus(String token, String keyid, final SuccessListener<YPRestResult> successListener,
                           ErrorListener... errorListeners) {
        // Token first, then the order key; the list is handed to ReqeustBean in this order, so
        // swapping the adds would send the key in the token's place.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        pathParam.add(keyid);
        // No body objects: this constructor takes only the URL and the path parameters.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.CHANGE_STATUS, pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new YPRestResultListener(successListener), errorListeners);
    }

    /**
     * 更改订单结算状态（自助订单）
     */
    public void changesettlestatus(String token, CasherUpdateStatusInfo info, final SuccessListener<YPRestResult> successListener,
                                   ErrorListener... errorListeners) {
        // Unlike chanSettleStatus, which goes through the shared dao, this posts to
        // RestUrl.CHANGE_SETTLE_STATUS itself, with the token in the path and info as the body.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        Object[] parms = {info};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.CHANGE_SETTLE_STATUS, pathParam, parms);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new YPRestResultListener(successListener), errorListeners);
    }

    /**
     * 修改订单的预设打印时间
     *
     * @param keyid     订单主键
     * @param token     收银端令牌
     * @param printTime 打印时间 yyyy-MM-dd HH:mm:ss
     */
    public void reviseprinttime(String keyid, String token, String printTime, final SuccessListener<YPRestResult> successListener,
                                ErrorListener... errorListeners) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        // The body is a hand-built JSON object holding keyid and printTime, not a serialised bean.
        JSONObject param = new JSONObject();
        try {
            param.put("keyid", keyid);
            param.put("printTime", printTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This constructor takes the JSON body directly, so the path parameters are set afterwards
        // with setPathParam.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.REVISEPRINTTIME, param);
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new YPRestResultListener(successListener), errorListeners);
    }

    /**
     * 返回结果按 YPRestResult 解析
     */
    private static class YPRestResultListener implements SuccessListener<JSONObject> {
        /**
         * The caller's listener; when it is null, the parsed result is dropped.
         */
        private final SuccessListener<YPRestResult> successListener;

        YPRestResultListener(SuccessListener<YPRestResult> successListener) {
            this.successListener = successListener;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The same TypeToken parse as the inline listeners, shared by chanStatus,
            // changesettlestatus and reviseprinttime.
            TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
            };
            YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
            if (successListener != null) {
                successListener.onSuccess(result);
            }
        }
    }
}
