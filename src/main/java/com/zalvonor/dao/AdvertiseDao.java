/*
 * Fetches advertisements for the client: the start-screen and main-page ads for a city, the
 * merchant-side ads for a token, and a click counter for one ad. Every method builds a one-item
 * path-parameter list and sends it through the shared NetelRestTemplate. The JSON reply is
 * converted with GsonUtil before it reaches the success listener. None of the calls attaches a
 * body bean. The two city calls and the click call use GET, while the merchant call uses POST. The
 * class holds only its singleton, so the calls are independent of each other.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.AdvertisingResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvertiseDao {

    private AdvertiseDao() {
    }

    /**
     * Eager singleton built at class load; shareInstance just returns this reference.
     */
    private static AdvertiseDao advertiseDao = new AdvertiseDao();

    public static AdvertiseDao shareInstance() {
        return advertiseDao;
    }

    /**
     * 获取用户所在城市的启动页广告
     *
     * @param cityId
     * @param success
     * @param errorListener
     */
    public void getStartScreenAdv(String cityId,
                           SuccessListener<AdvertisingResult> success, ErrorListener... errorListener) {
        // The city id is the sole path value and no body bean is set.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(cityId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/advertising/appscreen/city", pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<AdvertisingResult> type = new TypeToken<AdvertisingResult>() {
                };
                // The reply is turned back into text so GsonUtil can parse it. Any exception
                // thrown while parsing is not caught in this listener, so it escapes to whatever
                // invoked onSuccess.
                AdvertisingResult advResult = (AdvertisingResult) GsonUtil.jsonToObj(o.toString(), new AdvertisingResult(), type);
                if (null != success) {
                    success.onSuccess(advResult);
                }
            }
        }, errorListener);
    }

    /**
     * 获取主页的广告
     *
     * @param cityId
     * @param success
     * @param errorListener
     */
    public void getMainScreenAdv(String cityId,
                                 SuccessListener<AdvertisingResult> success, ErrorListener... errorListener) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(cityId);
        // Identical in shape to the start-screen request; only the endpoint differs, and both
        // yield an AdvertisingResult.
        final ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/advertising/app/cityadvs", pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<AdvertisingResult> type = new TypeToken<AdvertisingResult>() {
                };
                AdvertisingResult advResult = (AdvertisingResult) GsonUtil.jsonToObj(o.toString(), new AdvertisingResult(), type);
                if (null != success) {
                    success.onSuccess(advResult);
                }
            }
        }, errorListener);
    }

    /**
     * 获取商家端的广告
     *
     * @param token
     * @param success
     * @param errorListener
     */
    public void getMerchantAdv(String token,
                               SuccessListener<AdvertisingResult> success, ErrorListener... errorListener) {
        // Merchant ads are keyed by the caller's token rather than a city and are sent by POST,
        // still without a body bean.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/advertising/mertappads", pathParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<AdvertisingResult> type = new TypeToken<AdvertisingResult>() {
                };
                AdvertisingResult advResult = (AdvertisingResult) GsonUtil.jsonToObj(o.toString(), new AdvertisingResult(), type);
                if (null != success) {
                    success.onSuccess(advResult);
                }
            }
        }, errorListener);
    }


    /**
     * 广告点击计数
     */
    public void clickadv(String advId,
                         SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Records one click for the given ad id. The reply is parsed as the generic YPRestResult
        // rather than as an advertising result.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(advId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/advertising/clickadv", pathParams);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                // As elsewhere, passing null for success lets a caller count a click without
                // handling the reply.
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }

}
