/*
 * Changes the products on a cash-register order: removing products tied to a cashier token,
 * cutting quantities and removing one order detail. All three calls POST through the shared
 * NetelRestTemplate and parse the JSON reply with GsonUtil for the caller's listener. The first
 * two send one info object as the body and return GetPosResult. removeOrderDetail sends only path
 * values and returns GetPoResult.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherCutOrderProdQtylInfo;
import com.zalvonor.common.wsbean.info.CasherOrderDetailInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收银台的菜品操纵
 * */
public class RemoveOrderProdsDao {
    /**
     * Created eagerly at class load; shareInstance returns this single stateless object.
     */
    private static RemoveOrderProdsDao removeOrderProdsDao = new RemoveOrderProdsDao();

    public static RemoveOrderProdsDao shareInstance(){  return removeOrderProdsDao; }

    /**
     * Private so shareInstance is the only access point.
     */
    private RemoveOrderProdsDao(){}


    /**
     * 收银台删除订单的菜品
     * @param merchantId 商户id
     * @param poToken 收银台token
     * @param removecashorderdetailinfo 操纵信息集合
     * @param success 成功回调
     */
    public void removeOrderProds(String merchantId, String poToken, CasherOrderDetailInfo removecashorderdetailinfo,final SuccessListener<GetPosResult> success, ErrorListener... errorListeners){
        // Path order is merchantId then poToken; the detail info with the products to remove is
        // the only body element.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(poToken);
        Object[] objects = new Object[]{removecashorderdetailinfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/removeorderprods",paths,objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {};
                // The reply is parsed into GetPosResult, the same type cutOrderProds returns.
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(),new GetPosResult(),type);
                if (success != null)
                    success.onSuccess(getPosResult);
            }
        },errorListeners);
    }

    /**
     * 修改订单数量
     * @param info 修改信息
     * @param merchantId 商户id
     * @param success 成功回调
     * */
    public void cutOrderProds(CasherCutOrderProdQtylInfo info, String merchantId,final SuccessListener<GetPosResult> success, ErrorListener... errorListeners){
        // The parameter order here is info first, then merchantId, the reverse of the other
        // methods, so callers must take care not to swap them; merchantId is the only path value.
        Object[] objects = new Object[]{info};
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/cutorderprods",paths,objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPosResult> type = new TypeToken<GetPosResult>() {};
                GetPosResult getPosResult = (GetPosResult) GsonUtil.jsonToObj(result.toString(),new GetPosResult(),type);
                if (success != null)
                    success.onSuccess(getPosResult);
            }
        },errorListeners);
    }

    /**
     * 移除某一订单的订单详情
     * @param merchantId 商户id
     * @param orderId 订单id
     * @param detailId 订单详情id
     * @param success 成功回调
     *
     * */
    public void removeOrderDetail(String merchantId, String orderId,String detailId,final SuccessListener<GetPoResult> success, ErrorListener... errorListeners){
        // Three path values in order: merchantId, orderId, detailId; the request is a POST with no
        // body and goes to a different service path from the other two methods.
        List<String> paths = new ArrayList<>();
        paths.add(merchantId);
        paths.add(orderId);
        paths.add(detailId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/yopos/remove_order_detail",paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<GetPoResult> type = new TypeToken<GetPoResult>() {};
                // The reply type is GetPoResult, not GetPosResult, despite the variable name;
                // listeners for this call must expect the single-order result.
                GetPoResult getPosResult = (GetPoResult) GsonUtil.jsonToObj(result.toString(),new GetPoResult(),type);
                if (success != null)
                    success.onSuccess(getPosResult);
            }
        },errorListeners);
    }

}
