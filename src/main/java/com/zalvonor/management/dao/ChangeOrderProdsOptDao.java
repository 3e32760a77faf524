/*
 * Sends cashier changes to an order's products to a remote REST service, covering cutting, adding
 * and saving custom options. All three methods share one shape: the CasherChangeOrderOptInfo
 * becomes the single body parameter, dtxn is the only list entry, and the request goes by POST
 * through NetelRestTemplate's shared instance. On success the JSON reply is parsed into a
 * GetPosResult with GsonUtil and passed on only if the caller supplied a listener. Error listeners
 * pass straight through to the template.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChangeOrderProdsOptDao {
    /**
     * Created eagerly at class load, so every shareInstance call returns this one object, and the
     * private constructor prevents any other instance.
     */
    private static ChangeOrderProdsOptDao changeOrderProdsOptDao = new ChangeOrderProdsOptDao();
    private ChangeOrderProdsOptDao(){}
    public static ChangeOrderProdsOptDao shareInstance(){
        return changeOrderProdsOptDao;
    }
    /**
     * @param dtxn 登陆凭证
     */
    public void cutOrderProdsOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo,String dtxn, final SuccessListener<GetPosResult> success,ErrorListener... error){
        // Posts a cut of products from an order. The caller learns the outcome only through
        // success, and when success is null the parsed result is discarded.
        String url = "https://www.shop.example/yp/rest/cashregister/cutorderprodsopt";
        Object [] params = new Object[1];
        params[0] = casherChangeOrderOptInfo;
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous TypeToken subclass keeps the GetPosResult type visible to Gson at
                // runtime.
                TypeToken<GetPosResult> token = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPosResult(), token);
                if(success!=null){
                    success.onSuccess(getPosResult);
                }
            }
        },error);
    }
    /**
     * @param dtxn 登陆凭证
     */
    public void addOrderProdsOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo,String dtxn,final SuccessListener<GetPosResult> success,ErrorListener... error){
        // Identical to cutOrderProdsOpt apart from the endpoint, so any change to the shared
        // request or reply shape has to be repeated in all three methods to keep them consistent.
        String url = "https://www.shop.example/yp/rest/cashregister/addorderprodsopt";
        Object [] params = new Object[1];
        params[0] = casherChangeOrderOptInfo;
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPosResult> token = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPosResult(), token);
                if(success!=null){
                    success.onSuccess(getPosResult);
                }
            }
        },error);
    }
    /**
     * @param dtxn 登陆凭证
     */
    public void saveProdCustomOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo, String dtxn, final SuccessListener<GetPosResult> success, ErrorListener... error){
        // Saves custom product options with the same body object, credential position and
        // GetPosResult reply as the add and cut calls.
        String url = "https://www.shop.example/yp/rest/cashregister/saveprodscustomopt";
        Object [] params = new Object[1];
        params[0] = casherChangeOrderOptInfo;
        List<String> restArray = new ArrayList<>();
        restArray.add(dtxn);
        ReqeustBean reqeustBean =new ReqeustBean(url,restArray,params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetPosResult> token = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetPosResult(), token);
                if(success!=null){
                    success.onSuccess(getPosResult);
                }
            }
        },error);
    }
}
