/*
 * Singleton client for a group of member-promotion REST calls. Each public method puts its
 * arguments on a ReqeustBean, either as an ordered list of path parameters or as a one-element
 * body array. It sends the bean by GET or POST through the shared NetelRestTemplate. In the
 * success callback it turns the returned JSONObject into a typed result with GsonUtil and a Gson
 * TypeToken. Results reach the caller only through the SuccessListener, because every method
 * returns void, and the ErrorListener varargs are forwarded unchanged. The methods keep no state
 * beyond the singleton itself, so they can be called in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.VipPromSearchInfo;
import com.zalvonor.common.wsbean.info.VipPromSendInfo;
import com.zalvonor.common.wsbean.result.GetVipPromProdResult;
import com.zalvonor.common.wsbean.result.GetYoShopOrderDetailResult;
import com.zalvonor.common.wsbean.result.VipPromOrderResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderPayResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipPromProduceDao {
    /**
     * Built eagerly when the class is initialized, which the JVM does once and under its own lock,
     * so every shareInstance call sees this same instance without extra synchronization.
     */
    private static VipPromProduceDao vipPromProduceDao = new VipPromProduceDao();

    public static VipPromProduceDao shareInstance() {
        return vipPromProduceDao;
    }

    /**
     * Private so that the static field stays the only instance; the class has no instance fields,
     * so there is nothing to set up here.
     */
    private VipPromProduceDao() {

    }

    /**
     * described 获取会员产品列表
     *
     * @param mertid mertid
     * @param custid custid
     * @param success success
     */
    public void getVipPromProds(String mertid, String custid, SuccessListener<GetVipPromProdResult> success, ErrorListener... error) {

        // The list keeps the order of the adds, and that is the order the values are handed to
        // setPathParam, so mertid must stay before custid; swapping these two lines swaps the
        // values sent.
        List<String> paths = new ArrayList<>();
        paths.add(mertid);
        paths.add(custid);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/vippromprods_shop");
        reqeustBean.setPathParam(paths);
        // Sent as a GET. The anonymous listener adapts the raw JSONObject callback to the caller's
        // typed listener, while the error varargs are passed straight through, so a caller that
        // gives no error listener forwards an empty array.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                GetVipPromProdResult getVipPromProdResult = new GetVipPromProdResult();
                // The anonymous subclass keeps the generic type GetVipPromProdResult available at
                // runtime, which Gson needs to know what class to build from the JSON text.
                TypeToken<GetVipPromProdResult> typeToken = new TypeToken<GetVipPromProdResult>() {
                };
                // The fresh instance is passed to jsonToObj and the variable is then replaced by
                // whatever jsonToObj returns, so the listener receives that returned object.
                getVipPromProdResult = GsonUtil.jsonToObj(response.toString(), getVipPromProdResult, typeToken);
                // A null success listener is allowed: the response is still parsed and the result
                // is simply dropped.
                if (success != null) {
                    success.onSuccess(getVipPromProdResult);
                }
            }
        }, error);

    }

    /**
     * Looks up orders for one phone number with a GET; the number is the only path parameter, and
     * the reply is parsed as GetYoShopOrderDetailResult.
     */
    public void getVipPromOrders(String phonenum, SuccessListener<GetYoShopOrderDetailResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(phonenum);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/membervippromprods");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                GetYoShopOrderDetailResult getYoShopOrderDetailResult = new GetYoShopOrderDetailResult();
                TypeToken<GetYoShopOrderDetailResult> typeToken = new TypeToken<GetYoShopOrderDetailResult>() {
                };
                getYoShopOrderDetailResult = GsonUtil.jsonToObj(response.toString(), getYoShopOrderDetailResult, typeToken);
                if (success != null) {
                    success.onSuccess(getYoShopOrderDetailResult);
                }
            }
        }, error);
    }

    /**
     * Unlike the path-parameter methods, the VipPromSendInfo goes in as the single element of the
     * body array given to the constructor, and the call is a POST with no path list.
     */
    public void sendVipPromOrder(VipPromSendInfo Info, SuccessListener<YPRestResult> success, ErrorListener... error) {
        Object[] objs = new Object[1];
        objs[0] = Info;
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/sendvippromorder", objs);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult ypRestResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                ypRestResult = GsonUtil.jsonToObj(response.toString(), ypRestResult, typeToken);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    /**
     * POST with two path parameters in the order note then qrcodeid; the reply is parsed as
     * YPRestResult.
     */
    public void shareVipPromOrder(String note, String qrcodeid, SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(note);
        paths.add(qrcodeid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/sharevippromorder");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult getYoShopOrderDetailResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                getYoShopOrderDetailResult = GsonUtil.jsonToObj(response.toString(), getYoShopOrderDetailResult, typeToken);
                if (success != null) {
                    success.onSuccess(getYoShopOrderDetailResult);
                }
            }
        }, error);
    }

    /**
     * POST with three path parameters in the fixed order mertid, custid, mobinum; reordering the
     * adds changes which value lands in which position.
     */
    public void useVipPromOrder(String mertid, String custid, String mobinum, SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(mertid);
        paths.add(custid);
        paths.add(mobinum);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/usevippromprods");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult getYoShopOrderDetailResult = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                getYoShopOrderDetailResult = GsonUtil.jsonToObj(response.toString(), getYoShopOrderDetailResult, typeToken);
                if (success != null) {
                    success.onSuccess(getYoShopOrderDetailResult);
                }
            }
        }, error);
    }

    /**
     * GET keyed by the order number alone, parsed as YoShopOrderPayResult, the same result type
     * deleteVipPromOrder hands back; the error listeners are forwarded the same way as in the
     * other methods.
     */
    public void getVoucherUseStatue(String orderNum, SuccessListener<YoShopOrderPayResult> success, ErrorListener... errorListeners) {
        List<String> paths = new ArrayList<>();
        paths.add(orderNum);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshop/checkOrderPaid_New");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YoShopOrderPayResult getYoShopOrderDetailResult = new YoShopOrderPayResult();
                TypeToken<YoShopOrderPayResult> typeToken = new TypeToken<YoShopOrderPayResult>() {
                };
                getYoShopOrderDetailResult = GsonUtil.jsonToObj(response.toString(), getYoShopOrderDetailResult, typeToken);
                if (success != null) {
                    success.onSuccess(getYoShopOrderDetailResult);
                }
            }
        }, errorListeners);
    }

    /**
     * POST with mertid then qrcodeid as path parameters, parsed as YoShopOrderPayResult.
     */
    public void deleteVipPromOrder(String mertid, String qrcodeid, SuccessListener<YoShopOrderPayResult> success, ErrorListener... error) {
        List<String> paths = new ArrayList<>();
        paths.add(mertid);
        paths.add(qrcodeid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/vipprom/deletevippromprods");
        reqeustBean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YoShopOrderPayResult getYoShopOrderDetailResult = new YoShopOrderPayResult();
                TypeToken<YoShopOrderPayResult> typeToken = new TypeToken<YoShopOrderPayResult>() {
                };
                getYoShopOrderDetailResult = GsonUtil.jsonToObj(response.toString(), getYoShopOrderDetailResult, typeToken);
                if (success != null) {
                    success.onSuccess(getYoShopOrderDetailResult);
                }
            }
        }, error);
    }

    /**
     * POST whose body is the single VipPromSearchInfo and which has no path list; the parsed
     * VipPromOrderResult is handed on as returned.
     */
    public void getvippromorder(VipPromSearchInfo vipPromSearchInfo,SuccessListener<VipPromOrderResult> success,ErrorListener... error){
        Object[] objects = new Object[1];
        objects[0] = vipPromSearchInfo;
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/wechat/getvippromorder",objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                VipPromOrderResult result = new VipPromOrderResult();
                TypeToken<VipPromOrderResult> typeToken = new TypeToken<VipPromOrderResult>() {};
                result = GsonUtil.jsonToObj(response.toString(),result,typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        },error);
    }

    /**
     * POST with mchntCode then cardNo as path parameters, set through setPathParam after the bean
     * is built; the result arrives as a YPRestResult.
     */
    public void rechargecoupon(String mchntCode,String cardNo,SuccessListener<YPRestResult> success,ErrorListener... errorListeners){
        List<String> paths = new ArrayList<>();
        paths.add(mchntCode);
        paths.add(cardNo);
        ReqeustBean bean = new ReqeustBean("https://api.shop.example/yp/rest/wechat/rechargecoupon");
        bean.setPathParam(paths);
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                YPRestResult resultYoshop = new YPRestResult();
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                resultYoshop = GsonUtil.jsonToObj(response.toString(), resultYoshop, typeToken);
                if (success != null) {
                    success.onSuccess(resultYoshop);
                }
            }
        },errorListeners);
    }
}
