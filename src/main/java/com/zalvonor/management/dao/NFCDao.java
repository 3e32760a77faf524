/*
 * Reads card data for the current session through a singleton. getNFCInfo combines the locally
 * stored YP token with the given password and sends both as path parameters in a GET. The reply is
 * parsed into a GetRefillCardResult and passed to the success listener.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * NFC相关请求类
 */

public class NFCDao {
    private NFCDao(){

    }

    /**
     * The only instance, held under the name aliPayDao; shareInstance returns it.
     */
    private static NFCDao aliPayDao  = new NFCDao();

    public static NFCDao shareInstance(){
        return aliPayDao;
    }

    /**
     * 获取NFC信息
     */
    public void getNFCInfo( String password, final SuccessListener<GetRefillCardResult> success, ErrorListener... listeners){
        List<String> params = new ArrayList<>();
        // The token is read from LocalParamers on every call, so whatever token is stored at that
        // moment is sent.
        String token = LocalParamers.shareInstance().getYPToken();
        params.add(token);
        params.add(password);
        // Path parameters go in through the constructor, token first and then the password.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mbcardtx/getbalance",params);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<GetRefillCardResult> getRefillCardResultTypeToken = new TypeToken<GetRefillCardResult>() {
                };
                GetRefillCardResult result = GsonUtil.jsonToObj(response.toString(), new GetRefillCardResult(), getRefillCardResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }
}
