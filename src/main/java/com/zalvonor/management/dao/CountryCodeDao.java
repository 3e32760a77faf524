/*
 * Fetches the country list with a GET to one fixed URL that takes no path values or body, and
 * turns the JSON reply into a CountryResult for the caller's listener. The single instance is
 * built eagerly when the class loads, so shareInstance needs no null check.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.CountryResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import org.json.JSONObject;

public class CountryCodeDao {

    private static CountryCodeDao countryCodeDao = new CountryCodeDao();

    private CountryCodeDao() {
    }

    public static CountryCodeDao shareInstance() {
        return countryCodeDao;
    }

    /**
     * 獲取國家代碼
     */
    public void getCountryCode(SuccessListener<CountryResult> success, ErrorListener... error) {
        // With no path values or body, every call sends the same request; a null success listener
        // means the converted result is discarded.
        ReqeustBean requestBean = new ReqeustBean("https://api.example/yp/rest/country/ypcountries");
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CountryResult> token = new TypeToken<CountryResult>() {};
                CountryResult result = (CountryResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CountryResult(), token);
                if(success != null) { success.onSuccess(result); }
            }
        }, error);
    }
}
