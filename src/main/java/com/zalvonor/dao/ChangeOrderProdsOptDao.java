/*
 * Wraps three cash-register calls that change the options on an order's products: cut options, add
 * options and save a product's custom options. All three take the same CasherChangeOrderOptInfo
 * body and a cash-register serial number. Each posts through NetelRestTemplate and answers with a
 * GetPosResult parsed by GsonUtil. They differ only in the endpoint path, so a change to the
 * request or parsing pattern has to be made in all three; access goes through the single
 * shareInstance object.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChangeOrderProdsOptDao {

    /**
     * Eager singleton; the private constructor below prevents a second instance.
     */
    private static ChangeOrderProdsOptDao changeOrderProdsOptDao = new ChangeOrderProdsOptDao();

    private ChangeOrderProdsOptDao() {}

    public static ChangeOrderProdsOptDao shareInstance() {
        return changeOrderProdsOptDao;
    }

    /**
     * 删减订单商品选项
     */
    public void cutOrderProdsOpt(CasherChangeOrderOptInfo info, String serialno,
                                 final SuccessListener<GetPosResult> successListener, ErrorListener... errorListeners) {
        // The serial number, not a login token, is the only string parameter here; the option
        // change goes as the body.
        Object[] params = new Object[]{info};
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/cutorderprodsopt", wsParams, params);
        // The listener parameters are final so this anonymous callback can capture them.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(), new GetPosResult(), type);
                // Skipping the call on null lets callers fire the request without handling its
                // result.
                if(successListener != null) {
                    successListener.onSuccess(getPosResult);
                }
            }
        },errorListeners);
    }

    /**
     * 新增订单商品选项
     */
    public void addOrderProdsOpt(CasherChangeOrderOptInfo info, String serialno,
                                 final SuccessListener<GetPosResult> successListener, ErrorListener... errorListeners) {
        Object[] params = new Object[]{info};
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);

        // Identical to cutOrderProdsOpt apart from the endpoint; the same info type describes the
        // options to add.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/addorderprodsopt", wsParams, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(), new GetPosResult(), type);
                if(successListener != null) {
                    successListener.onSuccess(getPosResult);
                }
            }
        },errorListeners);
    }

    /**
     * 修改商品自定义选项
     */
    public void saveProdCustomOpt(CasherChangeOrderOptInfo info, String serialno,
                                 final SuccessListener<GetPosResult> successListener, ErrorListener... errorListeners) {
        Object[] params = new Object[]{info};
        List<String> wsParams = new ArrayList<>();
        wsParams.add(serialno);

        // Also returns GetPosResult, so callers of all three methods can handle the reply with one
        // listener type.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/saveprodscustomopt", wsParams, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(), new GetPosResult(), type);
                if(successListener != null) {
                    successListener.onSuccess(getPosResult);
                }
            }
        },errorListeners);
    }
}
