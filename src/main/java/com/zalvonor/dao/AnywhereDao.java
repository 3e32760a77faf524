/*
 * Handles the anywhere-cash requests: reading the caller's anywhere-cash information, looking up
 * redeem details for a code, and redeeming by id. Each method builds path parameters from its
 * arguments and posts with no body bean through the shared NetelRestTemplate. The JSON reply is
 * parsed by GsonUtil into the listener's result type. The two redeem calls put their own value
 * before the token in the path list, while the information call sends the token alone.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.RedeemInfoResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnywhereDao {

    private AnywhereDao(){}
    /**
     * Single eager instance behind the private constructor; every caller shares it.
     */
    private static AnywhereDao anywhereDao = new AnywhereDao();

    public static AnywhereDao shareInstance(){
        return anywhereDao;
    }

    public void getAnywhereCashInfo(String token,
                                    SuccessListener<AnywhereCashResult> success, ErrorListener... errorListener) {
        // The token is the one path value. POST is used even though no body bean is set.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        final ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/token/yocash/getPersonAnywhereCash", pathParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<AnywhereCashResult> type = new TypeToken<AnywhereCashResult>() {
                };
                AnywhereCashResult anywhereCashResult = (AnywhereCashResult) GsonUtil.jsonToObj(o.toString(), new AnywhereCashResult(), type);
                if (null != success) {
                    success.onSuccess(anywhereCashResult);
                }
            }
        }, errorListener);
    }


    public void getYpRedeemCashInfo(String token, String code,
                                    SuccessListener<RedeemInfoResult> success, ErrorListener... errorListener) {
        // ArrayList keeps insertion order, so the code takes the first slot and the token the
        // second. This is the reverse of the token-first order used by most calls in this package.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(code);
        pathParams.add(token);
        final ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/token/yocash/getRedeemCashInfo", pathParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<RedeemInfoResult> type = new TypeToken<RedeemInfoResult>() {
                };
                RedeemInfoResult redeemInfoResult = (RedeemInfoResult) GsonUtil.jsonToObj(o.toString(), new RedeemInfoResult(), type);
                if (null != success) {
                    success.onSuccess(redeemInfoResult);
                }
            }
        }, errorListener);
    }

    public void anywhereCashRedeem(String token, String id,SuccessListener<AnywhereCashResult> success5, ErrorListener... errorListener) {
        // Uses the same id-then-token order as the redeem-info lookup. The reply is parsed as an
        // AnywhereCashResult, even though the local variable below is named after
        // RedeemInfoResult.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(id);
        pathParams.add(token);
        final ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/token/yocash/anywherecashRedeem", pathParams);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<AnywhereCashResult> type = new TypeToken<AnywhereCashResult>() {
                };
                AnywhereCashResult redeemInfoResult = (AnywhereCashResult) GsonUtil.jsonToObj(o.toString(), new AnywhereCashResult(), type);
                // success5 is this method's success listener and is null-checked like the others.
                if (null != success5) {
                    success5.onSuccess(redeemInfoResult);
                }
            }
        }, errorListener);
    }
}
