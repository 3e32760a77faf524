/*
 * Singleton client for a group of token-scoped payment and messaging REST calls. Each method puts
 * its string arguments into an ordered path list, optionally adds one body object, and sends a GET
 * or POST through the shared NetelRestTemplate. In the callback it turns the JSONObject reply into
 * a typed result with GsonUtil and a TypeToken, then hands that result to the success listener
 * when the listener is non-null. The path list is passed through the two-argument constructor,
 * through the three-argument constructor together with a body, or through setPathParam;
 * recommentsfriends instead writes the token into the URL text. The methods keep no state and need
 * no call order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.BindUpmpCardInfo;
import com.zalvonor.common.wsbean.info.FriendsPhonenums;
import com.zalvonor.common.wsbean.info.ReqYoBdYpInfo;
import com.zalvonor.common.wsbean.info.YocashPayInfo;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.BindUpmpCardResult;
import com.zalvonor.common.wsbean.result.GetYocashResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashTransactionResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * YoCash
 */

public class YoCashDao {

    /**
     * Created once during class initialization, which the JVM performs under its own lock, so
     * shareInstance needs no synchronization.
     */
    private static YoCashDao yoCashDao = new YoCashDao();

    private YoCashDao() {

    }

    public static YoCashDao shareInstance() {
        return yoCashDao;
    }

    /**
     * Sent as a POST with the token as the only path parameter; the reply becomes an
     * AnywhereCashResult.
     */
    public void getPersonAnywhereCash(String tokenID, SuccessListener<AnywhereCashResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocash/getPersonAnywhereCash", paths);
        // The error varargs are forwarded as the array the caller passed, which is empty when no
        // error listener was given.
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                AnywhereCashResult result = new AnywhereCashResult();
                TypeToken<AnywhereCashResult> typeToken = new TypeToken<AnywhereCashResult>() {
                };
                // jsonToObj is given the fresh AnywhereCashResult, and its return value replaces
                // that instance, so the listener receives what GsonUtil returns.
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                // With no success listener the parsed result is discarded, and nothing else is
                // done with it.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);

    }

    /**
     * Same single-token path shape as getPersonAnywhereCash, but sent as a GET and parsed as
     * GetYocashResult.
     */
    public void getPersonYoCash(String tokenID, SuccessListener<GetYocashResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocash/personyocashpayway", paths);
        NetelRestTemplate.shareInstance().requestByGet(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                GetYocashResult result = new GetYocashResult();
                TypeToken<GetYocashResult> typeToken = new TypeToken<GetYocashResult>() {
                };
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 支付网关绑定账号
     *
     * @param tokenID
     * @param accoid
     * @param success
     * @param error
     */
    public void bindPersonYoCash(String tokenID, String accoid, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // tokenID must be added before accoid; the list reaches the bean through its two-argument
        // constructor.
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        paths.add(accoid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/yocashgatewaybind", paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult result = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * POST with the token as the only path value and the card info as the body; the success
     * listener is typed for BindUpmpCardResult.
     */
    public void bindUmpCard(String tokenid, BindUpmpCardInfo bindUpmpCardInfo, SuccessListener<BindUpmpCardResult> success, ErrorListener... errorListeners) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenid);
        // The info object is wrapped as the only element of the body array, and the path list and
        // body go together into the three-argument constructor.
        Object[] body = {bindUpmpCardInfo};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/yocashummpcdbind", paths, body);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // raw token: the template object passed here is a YPRestResult
                TypeToken typeToken = new TypeToken<BindUpmpCardResult>() {
                };
                BindUpmpCardResult bindUpmpCardResult = (BindUpmpCardResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                if (success != null) {
                    success.onSuccess(bindUpmpCardResult);
                }
            }
        }, errorListeners);
    }

    /**
     * POST whose single path parameter is id, attached through setPathParam after the bean is
     * built rather than through the constructor; the reply is a YPRestResult.
     */
    public void failPay(String id, SuccessListener<YPRestResult> success, ErrorListener... error) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/gatewaypay/paidfail");
        ArrayList<String> strings = new ArrayList<>();
        strings.add(id);
        reqeustBean.setPathParam(strings);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult yPRestResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                yPRestResult = GsonUtil.jsonToObj(response.toString(), yPRestResult, typeToken);
                if (success != null) {
                    success.onSuccess(yPRestResult);
                }
            }
        }, error);
    }

    /**
     * Token in the path and the ReqYoBdYpInfo as the one body element, sent as a POST, with a
     * YPRestResult back.
     */
    public void askYobuddyYopoint(String tokenID, ReqYoBdYpInfo info, SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        Object[] body = {info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/ypmsg/yobdyypreq", paths, body);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult ypRestResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                ypRestResult = GsonUtil.jsonToObj(response.toString(), ypRestResult, typeToken);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    /**
     * Same path-plus-body shape as askYobuddyYopoint, but the reply is parsed as
     * YoCashTransactionResult, which is what the success listener receives.
     */
    public void getCommonpay(String tokenID, YocashPayInfo info, SuccessListener<YoCashTransactionResult> success, ErrorListener... errorListeners) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        Object[] body = {info};
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/commonpay", paths, body);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                YoCashTransactionResult result = new YoCashTransactionResult();
                TypeToken<YoCashTransactionResult> typeToken = new TypeToken<YoCashTransactionResult>() {
                };
                result = GsonUtil.jsonToObj(response.toString(), result, typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }


    /**
     * @param tokenid       tokenid
     * @param friendTokenid friendTokenid
     * @param success       success
     * @param errorListener errorListener
     */
    public void sendToFriend(String tokenid, String friendTokenid, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // tokenid goes first and friendTokenid second, and the request is sent as a GET with no
        // body.
        List<String> paths = new ArrayList<>();
        paths.add(tokenid);
        paths.add(friendTokenid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/sendnotic/tofriend", paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult ypRestResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                ypRestResult = GsonUtil.jsonToObj(response.toString(), ypRestResult, typeToken);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }

    /**
     * The paging values arrive as strings and are added after the token in the order tokenId,
     * pagenum, pagesize, with no range check here, so a value such as 0 or -1 is sent as given.
     */
    public void showLastSendPayPage(String tokenId, String pagenum, String pagesize, SuccessListener<YoCashTransactionResult> success, ErrorListener... errorListeners) {
        List<String> paths = new ArrayList<>();
        paths.add(tokenId);
        paths.add(pagenum);
        paths.add(pagesize);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocash/showlastsendpaypage", paths);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YoCashTransactionResult yoCashTransactionResult = new YoCashTransactionResult();
                TypeToken<YoCashTransactionResult> typeToken = new TypeToken<YoCashTransactionResult>() {
                };
                yoCashTransactionResult = GsonUtil.jsonToObj(response.toString(), yoCashTransactionResult, typeToken);
                if (success != null) {
                    success.onSuccess(yoCashTransactionResult);
                }
            }
        }, errorListeners);
    }


    /**
     * 易付提现至易币
     * @param tokenID 用户tokenid
     * @param mertid 商户id
     * @param transout 金额
     * @param success 成功
     * @param errorListeners 错误
     */
    public void sendToCashToYofan(String tokenID, String mertid, String transout, SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The amount is a string path parameter, third after the token and the merchant id, so no
        // parsing happens here; a value like 12.50 is added to the list exactly as the caller
        // wrote it.
        List<String> paths = new ArrayList<>();
        paths.add(tokenID);
        paths.add(mertid);
        paths.add(transout);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocash/sendtocashtoyofan", paths);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult yoCashTransactionResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                yoCashTransactionResult = GsonUtil.jsonToObj(response.toString(), yoCashTransactionResult, typeToken);
                if (success != null) {
                    success.onSuccess(yoCashTransactionResult);
                }
            }
        }, errorListeners);
    }

    /**
     * @param tokenid 用户tokenid
     * @param phones  通讯录号码
     * @param success  success
     * @param errorListeners errorListeners
     */
    public void recommentsfriends(String tokenid, FriendsPhonenums phones, SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The FriendsPhonenums object becomes the single body element; unlike the other methods,
        // the token goes into the URL text rather than into a path list.
        Object[] body = {phones};
        String url = "https://api.shop.example/yp/rest/token/person/ypusers/@tokenid/recommentsfriends";
        // String.replace swaps every literal @tokenid for the token, so a tokenid of abc makes
        // that part read ypusers/abc/recommentsfriends; a null tokenid makes replace throw
        // NullPointerException before any request is built.
        url = url.replace("@tokenid", tokenid);
        // Only the finished URL and the body array are passed to this constructor.
        ReqeustBean bean = new ReqeustBean(url, body);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult ypRestResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                ypRestResult = GsonUtil.jsonToObj(response.toString(), ypRestResult, typeToken);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListeners);
    }
}
