/*
 * Fetches a shop's preset data: presetData posts the token and shop id, with no body object,
 * through NetelRestTemplate, parses the JSONObject reply into a PresetDataResult and hands it to
 * the success listener when one is given.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.PresetDataResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Single shared instance, created when the class loads. Unlike PaymentDao and ProductDao, it
 * parses with the baselibrary GsonUtil rather than com.zalvonor.management.utils.GsonUtil.
 */
public class PresetDataDao {
    private static PresetDataDao presetDataDao = new PresetDataDao();

    public static PresetDataDao shareInstance() {
        return presetDataDao;
    }

    private PresetDataDao() {
    }

    /**
     * Token is added before shopId and ReqeustBean receives them in that order; error listeners
     * pass to the template untouched.
     */
    public void presetData(String token, String shopId, final SuccessListener<PresetDataResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<>();
        stringList.add(token);
        stringList.add(shopId);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/getpresetdata", stringList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous subclass lets Gson see the full result type; a null success
                // listener drops the parsed result while the request still goes out.
                TypeToken<PresetDataResult> type = new TypeToken<PresetDataResult>() {};
                PresetDataResult restResult = GsonUtil.jsonToObj(response.toString(),new PresetDataResult(), type);
                if (success != null) {
                    success.onSuccess(restResult);
                }
            }
        }, error);
    }
}
