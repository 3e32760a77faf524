/*
 * Fetches the sign-in gift list for oid from a single POST endpoint, through one shared instance,
 * and passes the parsed SignInGiftResult to the caller's callback.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.SignInGiftResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//签到赠送操作
public class SignInGiftDao {
    private static SignInGiftDao signInGiftDao = new SignInGiftDao();
    private SignInGiftDao(){}
    public static SignInGiftDao shareInstance(){
        return signInGiftDao;
    }

    /**
     * Unlike the methods in the other DAO classes, no parameter bean is set here: the request
     * carries oid as its one path parameter and nothing else.
     */
    public void getSignInGifts(String oid, SuccessListener<SignInGiftResult> success, ErrorListener... errorListeners){
        List<String> paramList=new ArrayList<>();
        paramList.add(oid);
        ReqeustBean requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/signingift/getsigningifts");
        requestBean.setPathParam(paramList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<SignInGiftResult> listTypeToken=new TypeToken<SignInGiftResult>() {};
                // GsonUtil gets the response text, a fresh SignInGiftResult and the token; with a
                // null success, the result is dropped.
                SignInGiftResult result= GsonUtil.jsonToObj(response.toString(),new SignInGiftResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }

}
