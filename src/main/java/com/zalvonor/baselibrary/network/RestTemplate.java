/*
 * Sends JSON requests through Volley's request queue and routes the replies to SuccessListener and
 * ErrorListener callbacks. doRequestImp builds a JsonObjectRequest from a ReqeustBean and attaches
 * the shared static headers. Its deliverResponse inspects the "rcd"/"rmk" envelope: "00" goes to
 * success, "02" is handed to the IAuth2OnResponse hook with the original arguments, and any other
 * code becomes an error carrying "message&&&code". The error path splits that string back into
 * message and code, then calls the caller's first ErrorListener or a built-in one that shows
 * toasts.
 */
package com.zalvonor.baselibrary.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.R;
import com.zalvonor.baselibrary.constants.ApplicationConstants;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RestTemplate {
    private IAuth2OnResponse auth2OnResponse;
    /**
     * Must be set before a response with rcd "02" arrives; if none is set, the resulting exception
     * is passed to the error listener instead.
     */
    public void setAuth2OnResponse(IAuth2OnResponse auth2OnResponse){
        this.auth2OnResponse = auth2OnResponse;
    }
    public static RestTemplate shareInstance(){
        return rpcRestUtil;
    }

    /**
     * Writes into the static headers map, so every instance shares and rewrites the same three
     * entries.
     */
    public RestTemplate(){
        headers.put(CONT_TYPE, CONT_TYPE_V);
        headers.put(CONNT, CONNT_V);
        headers.put(CONT_LANGUE, CONT_LANGUE_V);
    }

    public void requestByPost(ReqeustBean requestBean, SuccessListener<JSONObject> success, ErrorListener... error){
        doRequest(Request.Method.POST, requestBean, success, error);
    }

    public void requestByGet(ReqeustBean requestBean, SuccessListener<JSONObject> success, ErrorListener... error){
        doRequest(Request.Method.GET, requestBean, success, error);
    }

    /**
     * error is a varargs array whose first element alone is used; an empty array selects the
     * built-in toast listener.
     */
    public void doRequest(int method, ReqeustBean requestBean, SuccessListener<JSONObject> success, ErrorListener... error){
        doRequestImp(method, requestBean, success, error);
    }

    static final String CONT_TYPE = "Content-Type";
    static final String CONT_TYPE_V = "application/json;charset=utf-8";
    static final String CONNT = "Connection";
    static final String CONNT_V = "keep-alive";
    static final String CONT_LANGUE = "Content-Language";
    /**
     * Computed once when the class loads, so a later change of the application's language does not
     * change this header.
     */
    static final String CONT_LANGUE_V = BaseApplication.getInstance().getLocalLanguage().getTypeCode();
    /**
     * A response body exactly equal to this text is parsed as no JSON object.
     */
    static final String TWO_ZERO = "00".intern();
    static final String CONNECT_EXCEPTION = "ConnectException";
    static final String SOCKET_EXCEPTION = "SocketException";
    static final String HTTP_STATUS_500_STR = "500";
    static final String HTTP_STATUS_400_STR = "400";
    static final String NET_STR = "net";
    static final String JSON_STR = "JSON";
    static final String SYSTEM_STR = "System";
    static final String JAVA_STR = "java";

    static final int HTTP_STATUS_500 = 500;
    static final int TOAST_DURATION = 3000;

    /**
     * getHeaders returns this same map for every request, so a change here applies to all later
     * requests.
     */
    public static final Map<String, String> headers = new HashMap<String, String>();
    // must be created after headers and CONT_LANGUE_V are initialized
    private static RestTemplate rpcRestUtil = new RestTemplate();

    /**
     * Any exception while building or queuing the request is swallowed, and neither listener is
     * called.
     */
    protected void doRequestImp(final int method, final ReqeustBean requestBean, final SuccessListener<JSONObject> success, final ErrorListener... error){
        try {
            Response.Listener<JSONObject> volleySuccessListener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A null response, as produced by an empty body or a "00" body, reaches no
                    // callback.
                    if (response != null) {
                        SuccessListener<JSONObject> l = success;
                        if (l != null) {
                            l.onSuccess(response);
                        }
                    }
                }
            };
            Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        ErrorListener errorListener = error != null && error.length != 0 ? error[0] : new ErrorListener() {
                            @Override
                            public void onError(NetWorkError netWorkError) {
                                String errorMsg = netWorkError.getErrorMessage();
                                if(errorMsg != null && !"".intern().equals(errorMsg)){
                                    String httpStatus = netWorkError.getStatusCode();
                                    // Texts containing ConnectException, SocketException, "net",
                                    // "400" or "JSON", or status "500", count as network problems.
                                    // They are toasted only when more than an hour (60 * 60 * 1000
                                    // = 3,600,000 ms) has passed since the recorded time, or when
                                    // none is recorded. OkHttpStack also writes that timestamp
                                    // when a call throws, which restarts the hour.
                                    if(errorMsg.indexOf(CONNECT_EXCEPTION) >= 0 ||
                                            HTTP_STATUS_500_STR.intern().equals(httpStatus) ||
                                            errorMsg.indexOf(SOCKET_EXCEPTION) >= 0 ||
                                            errorMsg.indexOf(NET_STR) >= 0 ||
                                            errorMsg.indexOf(HTTP_STATUS_400_STR) >= 0 ||
                                            errorMsg.indexOf(JSON_STR) >= 0){
                                        long lastShow = BaseApplication.getInstance().getNetWorkErroMsgLastShowTime();
                                        long nowTime = System.currentTimeMillis();
                                        if(nowTime - lastShow > 60 * 60 * 1000 || lastShow == 0){
                                            BaseApplication.getInstance().setNetWorkErroMsgLastShowTime(nowTime);
                                            ToastView.showFaild(errorMsg, TOAST_DURATION);
                                        }
                                    }else if(errorMsg.indexOf(JAVA_STR) >= 0 || errorMsg.indexOf(SYSTEM_STR) >= 0){
                                        ToastView.showFaild(BaseApplication.getInstance().getString(R.string.systemError), TOAST_DURATION);
                                        Log.e("volleyErrorListener", "error===" + errorMsg);
                                    }else{
                                        // Anything else, such as a server rmk message, is shown as
                                        // a plain tip.
                                        ToastView.showNormalTips(errorMsg, TOAST_DURATION);
                                    }
                                }

                            }
                        };
                        String errorMsg = volleyError.getMessage();
                        final String defaultErrorMsg = "Please try again....";
                        final String serverError = "Network Exception(Code:";
                        String errorCode = "".intern();
                        final String intern = "".intern();
                        // Supplies a message when Volley gave none. Status 500 becomes code "500"
                        // with the default text. Any other status, such as 404, becomes "Network
                        // Exception(Code:404)" with an empty code. No response at all gives the
                        // default text.
                        if (errorMsg == null && volleyError.networkResponse != null) {
                            if (volleyError.networkResponse.statusCode == HTTP_STATUS_500) {
                                errorCode = HTTP_STATUS_500_STR;
                                errorMsg = defaultErrorMsg;
                            } else {
                                errorMsg = serverError + volleyError.networkResponse.statusCode + ")";
                            }
                        } else if (errorMsg == null) {
                            errorMsg = defaultErrorMsg;
                        }
                        final String schilt = "&&&".intern();
                        // Splits the "message&&&code" form built in deliverResponse: "Token
                        // invalid&&&05" gives message "Token invalid" and code "05", since no code
                        // was set above. split takes a regex, but "&&&" contains no special
                        // characters.
                        String[] errorMsgArr = errorMsg.split(schilt);
                        String errorMessage = "";
                        if (errorMsgArr != null && errorMsgArr.length > 0) {
                            errorMessage = errorMsgArr[0];
                        }
                        if (errorCode.equals(intern) && errorMsgArr != null && errorMsgArr.length > 1) {
                            errorCode = errorMsgArr[1];
                        }
                        errorListener.onError(new NetWorkError(errorMessage, errorCode));
                    } catch (Exception e) {
                    }

                    try {
                        // The loading indicator is dismissed on every error, even when the
                        // listener threw.
                        Loading.cancel();
                    } catch (Exception e) {
                    }
                }
            };
            JsonObjectRequest request = null;

            JSONObject jsonObject = requestBean.getJsonObjParam();
            try {
                // A non-empty parameterBean takes priority over jsonObjParam: its first element is
                // serialized with GsonUtil and parsed back into a JSONObject. If either step
                // fails, jsonObjParam is sent.
                if (requestBean.getParameterBean() != null && requestBean.getParameterBean().length > 0) {
                    String json = GsonUtil.toJson(requestBean.getParameterBean()[0]);
                    jsonObject = new JSONObject(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request = new JsonObjectRequest(method,requestBean.getServerURL(), jsonObject, volleySuccessListener, volleyErrorListener){
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    String jsonString = null;
                    try {
                    // Decodes the body as UTF-8. A null body or one equal to "00" gives a
                    // successful but null result, and any parse failure becomes a ParseError that
                    // Volley passes to the error listener.
                    if (response.data != null) {
                        jsonString = new String(response.data, "UTF-8");
                    }
                    JSONObject jsonObject = null;
                        if (jsonString != null && !TWO_ZERO.equals(jsonString)) {
                            SoftReference<JSONObject> value = new SoftReference<>(new JSONObject(jsonString));
                            jsonObject = value.get();
                        }
                        return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
                    }catch (RuntimeException e){
                        return Response.error(new ParseError(e));
                    }catch (Throwable e){
                        return Response.error(new ParseError(e));
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return headers;
                }

                @Override
                protected void deliverResponse(JSONObject response) {
                    try {
                        // Only a response carrying both rcd and rmk is checked; anything else,
                        // including null, goes straight to the success listener. Both fields are
                        // cast to String, so a numeric rcd throws and is reported through the
                        // error listener with the exception's message.
                        if (response != null && response.has("rcd") && response.has("rmk")) {
                            String errorCode = (String) response.get("rcd");
                            String errorMessage = (String) response.get("rmk");
                            if ("00".equals(errorCode)) {
                                volleySuccessListener.onResponse(response);
                            } else if("02".equals(errorCode)){
                                // Passes the original method, bean and listeners so the hook can
                                // re-issue the request; neither listener is called here.
                                auth2OnResponse.requestAuth2OnResponse(method, requestBean, success, error);
                            } else {
                                String errArrStr = errorMessage + "&&&".intern() + errorCode;
                                VolleyError vErr = new VolleyError(errArrStr);
                                volleyErrorListener.onErrorResponse(vErr);
                            }
                        } else {
                            volleySuccessListener.onResponse(response);
                        }
                    } catch (Throwable e) {
                        VolleyError volleyError = new VolleyError(e.getMessage());
                        volleyErrorListener.onErrorResponse(volleyError);
                    }
                }

            };
            // 7000 ms timeout, no retries, backoff multiplier 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(7000, 0, 1.0f));
            // The common tag lets all of these requests be cancelled together from the queue.
            request.setTag(ApplicationConstants.VOLLEY_REQUEST_TAG);
            BaseApplication.getRequestQueue().add(request);
        }catch (Throwable t){
        }
    }

}
