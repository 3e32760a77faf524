/*
 * Groups the country list, dynamic code and account activation REST calls behind an eagerly built
 * singleton. Each method builds a ReqeustBean from an endpoint plus, where needed, a one-element
 * body array and an ordered path list, then sends it through NetelRestTemplate. On success the
 * JSONObject is reparsed with GsonUtil into the result type before the optional listener is
 * called. Only getCountryCode uses GET, and error listeners are forwarded untouched to the
 * template.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.info.DysnCodeInfo;
import com.zalvonor.common.wsbean.result.CheckPhoneCodeResult;
import com.zalvonor.common.wsbean.result.CountryResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CountryCodeDao {
    /**
     * Created when the class is initialised, so shareInstance needs no null check and always
     * returns this one object.
     */
    private static CountryCodeDao countryCodeDao = new CountryCodeDao();

    private CountryCodeDao() {

    }

    public static CountryCodeDao shareInstance() {
        return countryCodeDao;
    }

    /**
     * Sends no path or body values; the whole reply parses into CountryResult.
     */
    public void getCountryCode(final SuccessListener<CountryResult> success, final ErrorListener... failures) {
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/country/ypcountries");
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CountryResult> type = new TypeToken<CountryResult>() {};
                CountryResult countryResult = (CountryResult) GsonUtil.jsonToObj(jsonObject.toString(), new CountryResult(), type);
                // A null listener lets the call run, with its parsed result discarded.
                if (success != null) {
                    success.onSuccess(countryResult);
                }
            }
        }, failures);
    }


    /**
     * The code request carries only the DysnCodeInfo body, built with the URL-and-body
     * constructor; no ids go in the path.
     */
    public void getDysnCode(DysnCodeInfo dysnCodeInfo, final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        Object[] param = {dysnCodeInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/dysn/getdysncode", param);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, failures);
    }

    /**
     * Same request shape as activePersonAccount, with the ActiveAcctInfo as the sole body object;
     * only the endpoint differs.
     */
    public void reActivePersonAccount(ActiveAcctInfo activeAcctInfo, final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        Object[] param = {activeAcctInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/token/person/reactiveusers", param);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, failures);
    }

    /**
     * Sends the ActiveAcctInfo as the only body object with no path values and parses the reply
     * into YPRestResult.
     */
    public void activePersonAccount(ActiveAcctInfo activeAcctInfo,final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        Object[] param = {activeAcctInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/token/person/activeusers", param);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, failures);
    }


    /**
     * The only call here with both path values and a body: rid then toke form the ordered path
     * list, and the DysnCodeInfo is the body. The reply is parsed as CheckPhoneCodeResult rather
     * than the YPRestResult that getDysnCode returns.
     */
    public void checkDysnCode(String rid, String toke, DysnCodeInfo dysnCodeInfo, final SuccessListener<CheckPhoneCodeResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(toke);
        Object[] param = {dysnCodeInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/dysn/checkdysncode",pathParam, param);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CheckPhoneCodeResult> type = new TypeToken<CheckPhoneCodeResult>() {};
                CheckPhoneCodeResult result = (CheckPhoneCodeResult) GsonUtil.jsonToObj(jsonObject.toString(), new CheckPhoneCodeResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, failures);
    }
}
