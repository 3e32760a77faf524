/*
 * Adds credential handling to the Volley-based RestTemplate through one shared instance. Before
 * each GET or POST, doRequest gets a key and secret from getAuth2, either stored or freshly
 * fetched from the auth endpoint, puts them in the shared headers and then calls doRequestImp. Two
 * static values link the requests: isGetingAuth2 marks a credential fetch in progress, and
 * getAuth2FaildCount counts credential failures. Any successful response resets that count to
 * zero. When the base class reports a credential failure through the registered hook, the stored
 * pair is cleared and the request is retried a limited number of times.
 */
package com.zalvonor.common.network;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.R;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.IAuth2OnResponse;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.RestTemplate;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.config.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 结合本地业务实现并扩展的通用模板
 */
public class NetelRestTemplate extends RestTemplate {
    final static String TOKEN_KEY = "tokenKey";
    final static String TOKEN = "token";
    final static String DEV_FLAG = "ypdevice";
    /**
     * The device header value comes from Configuration and is sent with every request.
     */
    final static String YPDEV_VALUE = Configuration.YPDEV_VALUE.getTypeCode();
    /**
     * Set while a credential fetch is in flight, so other requests wait instead of starting a
     * second fetch.
     */
    static boolean isGetingAuth2 = false;
    /**
     * Shared by all requests. It is reset by any successful response and raised by each credential
     * failure.
     */
    static int getAuth2FaildCount = 0;

    private static NetelRestTemplate netelRestTemplate;

    static {
        if (netelRestTemplate == null) {
            netelRestTemplate = new NetelRestTemplate();
        }
    }

    public NetelRestTemplate() {
        // The auth2OnResponse field initializer runs before this constructor body, so the hook is
        // already non-null when it is registered.
        setAuth2OnResponse(auth2OnResponse);
    }

    public static NetelRestTemplate shareInstance() {
        return netelRestTemplate;
    }

    /**
     * POST 请求
     */
    @Override
    public void requestByPost(final ReqeustBean requestBean, final SuccessListener<JSONObject> success,
                              final ErrorListener... error) {
        doRequest(Request.Method.POST, requestBean, success, error);
    }

    @Override
    public void requestByGet(final ReqeustBean requestBean, final SuccessListener<JSONObject> success,
                             final ErrorListener... error) {
        doRequest(Request.Method.GET, requestBean, success, error);
    }

    /**
     * 访问网络的方法
     *
     * @param method
     * @param requestBean
     * @param success
     * @param error
     */
    @Override
    public void doRequest(final int method, final ReqeustBean requestBean, final SuccessListener<JSONObject>
            success, final ErrorListener... error) {
        // Wraps the caller's listener so that a successful response also resets the failure
        // counter before passing the response on.
        final SuccessListener<JSONObject> resetCountSuccess = new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                getAuth2FaildCount = 0;
                if (null != success) {
                    success.onSuccess(response);
                }
            }
        };
        getAuth2(new SuccessListener<Auth2>() {
            @Override
            public void onSuccess(Auth2 response) {
                // The language header is set again on every request, so a language change applies
                // from the next call.
                headers.put("Content-Language", BaseApplication.getInstance().getLocalLanguage().getTypeCode());
                // The flag is checked again here because getAuth2 also reports success with empty
                // stored values while another fetch is in flight. In that case the request waits
                // 3000 ms and then reads whatever pair was saved by then.
                if (isGetingAuth2) {
                    // 验证码获取中，延迟后使用本地保存的验证码
                    CommonApplication.golbleHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            String auth2Key = LocalParamers.shareInstance().getAuth2Key();
                            String auth2SecretKey = LocalParamers.shareInstance().getAuth2SecretKey();
                            headers.put(TOKEN_KEY, auth2Key);
                            headers.put(TOKEN, auth2SecretKey);
                            headers.put(DEV_FLAG, YPDEV_VALUE);

                            doRequestImp(method, requestBean, resetCountSuccess, error);
                        }
                    }, 3000);
                    return;
                } else {

                    headers.put(TOKEN_KEY, response.getAuth2Key());
                    headers.put(TOKEN, response.getAuth2KeySecretKey());
                    headers.put(DEV_FLAG, YPDEV_VALUE);
                }
                //执行网络请求
                doRequestImp(method, requestBean, resetCountSuccess, error);
            }
        }, error);
    }


    /**
     * Three cases. If both stored values are non-empty, reports them at once. If either is empty
     * and no fetch is running, sets the flag and POSTs the YP token to the auth endpoint. If a
     * fetch is already running, reports the current stored values, which doRequest then handles by
     * waiting.
     */
    private void getAuth2(final SuccessListener<Auth2> success, final ErrorListener... errorListeners) {

        String auth2Key = LocalParamers.shareInstance().getAuth2Key();
        String auth2SecretKey = LocalParamers.shareInstance().getAuth2SecretKey();

        if ("".equals(auth2Key) || "".equals(auth2SecretKey)) {
            if (!isGetingAuth2) {
                isGetingAuth2 = true;

                List<String> values = new ArrayList<>();
                values.add(LocalParamers.shareInstance().getYPToken());

                ReqeustBean reqeustBean = new ReqeustBean(RestUrl.AUTH_TOKEN, values);
                // Calls doRequestImp directly rather than doRequest, so the credential request
                // does not go back through getAuth2.
                doRequestImp(Request.Method.POST, reqeustBean, new SuccessListener<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject response) {

                                // The flag is cleared before the response is parsed or passed on,
                                // so waiting requests can see the outcome.
                                isGetingAuth2 = false;

                                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                                };
                                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(response.toString(),
                                        new YPRestResult(), type);

                                if (null != success) {
                                    Auth2 auth2;
                                    // The response's imeCode becomes the key and its sessionId the
                                    // secret. Both are saved so later requests skip the fetch.
                                    String auth2Key = ypRestResult.getImeCode();
                                    String auth2SecretKey = ypRestResult.getSessionId();
                                    LocalParamers.shareInstance().saveAuth2Key(auth2Key);
                                    LocalParamers.shareInstance().saveAuth2SecretKey(auth2SecretKey);

                                    auth2 = new Auth2(auth2Key, auth2SecretKey);

                                    success.onSuccess(auth2);
                                }
                            }
                        }

                        , new ErrorListener() {
                            @Override
                            public void onError(NetWorkError error) {

                                // Clears the flag on failure too, so the next request can try
                                // again. Only the first error listener is told.
                                isGetingAuth2 = false;
                                if (errorListeners != null && errorListeners.length != 0) {
                                    errorListeners[0].onError(error);
                                }
                            }
                        });
            } else if (null != success) {
                success.onSuccess(new Auth2(auth2Key, auth2SecretKey));
            }
        } else {
            if (null != success) {
                Auth2 auth2 = new Auth2(auth2Key, auth2SecretKey);
                success.onSuccess(auth2);
            }
        }
    }

    /**
     * Forces a new fetch by emptying both stored values, then retries. Because the count is
     * shared, the first and second failures retry, and the third reports a system error. Example:
     * counts 1 and 2 call doRequest again, and count 3 calls error[0].
     */
    IAuth2OnResponse auth2OnResponse = new IAuth2OnResponse() {
        @Override
        public void requestAuth2OnResponse(int method, ReqeustBean requestBean, SuccessListener<JSONObject> success,
                                           ErrorListener... error) {
            LocalParamers.shareInstance().saveAuth2Key("");
            LocalParamers.shareInstance().saveAuth2SecretKey("");
            getAuth2FaildCount++;

            if (getAuth2FaildCount <= 2) {
                doRequest(method, requestBean, success, error);
            } else if (error != null && error.length != 0) {
                error[0].onError(new NetWorkError(BaseApplication.getInstance().getString(R.string.systemError)));
            }
        }
    };
}
