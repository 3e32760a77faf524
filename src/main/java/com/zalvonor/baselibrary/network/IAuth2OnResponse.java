/*
 * Contract for issuing a request; the error listeners are varargs, so callers may pass none.
 */
package com.zalvonor.baselibrary.network;

import org.json.JSONObject;

public interface IAuth2OnResponse {
    /**
     * 请求服务接口。
     * <p>
     * 调用者可传入自己所需要的错误回调.
     */

    void requestAuth2OnResponse(int httpMode, ReqeustBean reqeustBean, SuccessListener<JSONObject> sucessListener, ErrorListener... errorListener);
}
