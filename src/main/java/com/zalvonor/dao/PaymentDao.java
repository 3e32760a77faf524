/*
 * Wraps the payment-related server calls as methods on one shared instance. Each method packs its
 * arguments into a ReqeustBean and sends it through NetelRestTemplate with GET or POST; the
 * arguments become positional path parameters, a one-element body array, or both. In every method
 * an anonymous SuccessListener<JSONObject> turns the JSON reply back into a string, maps it
 * through GsonUtil and a TypeToken onto that method's result type, and passes the result to the
 * caller's listener. Error listeners are forwarded untouched, so failure handling rests with
 * NetelRestTemplate and the caller. No state is kept beyond the singleton, so the methods can be
 * called in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CalcDiscountSearchInfo;
import com.zalvonor.common.wsbean.info.CasherGwQrcodeInfo;
import com.zalvonor.common.wsbean.info.CasherOrderPayInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.CasherPayTypeResult;
import com.zalvonor.common.wsbean.result.CustomPayWayResult;
import com.zalvonor.common.wsbean.result.DiscountResult;
import com.zalvonor.common.wsbean.result.PayResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashConfirmResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 支付有关的接口调用
 */
public class PaymentDao {

    /**
     * Private, so shareInstance is the only way to get a PaymentDao.
     */
    private PaymentDao() {
    }

    /**
     * Created eagerly when the class is initialized, so shareInstance never returns null and needs
     * no lazy check.
     */
    private static PaymentDao aliPayDao = new PaymentDao();

    public static PaymentDao shareInstance() {
        return aliPayDao;
    }
    //阿里支付获取订单信息
    public void getAliPayPre(CasherGwQrcodeInfo casherOrderPayInfo,String token,final SuccessListener<YPRestResult> success, final ErrorListener... erroes){
        // Path parameters are positional; here the token is the only one and sits in slot 0.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        // The body is an array of beans with a single slot, which holds the QR code info for this
        // request.
        Object[] parameterBean = new Object[1];
        parameterBean[0] = casherOrderPayInfo;

        // The three-argument constructor takes the address, the path list and the body array, in
        // that order.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/alipaypretrade", pathParam, parameterBean);

        // POST carrying both path and body parameters; the anonymous listener converts the reply
        // before the caller sees it, and erroes is passed on unchanged.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The TypeToken is an anonymous subclass so the generic target type is kept at
                // runtime; GsonUtil also receives a fresh YPRestResult, and its Object return
                // value is cast back to that type.
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>(){};
                // response.toString() turns the JSONObject back into text because GsonUtil works
                // from a JSON string.
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(),new YPRestResult(),typeToken);
                // A null success listener is allowed: the reply is still parsed and then dropped.
                if(success!= null){
                    success.onSuccess(result);
                }
            }
        },erroes);
    }

    //获取二维码支付信息
    public void getPayQR(String token, final SuccessListener<YoCashConfirmResult> success, final ErrorListener... erroes){
        // Only the token is sent, as the single path parameter, with no body bean.
        List<String> paramList = new ArrayList<>();
        paramList.add(token);
        // The two-argument constructor (address plus path list) is used because this call has no
        // body.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/preqrcodestr",paramList);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoCashConfirmResult> typeToken = new TypeToken<YoCashConfirmResult>() {};
                // Converted the same way as in getAliPayPre, but onto YoCashConfirmResult.
                YoCashConfirmResult result =(YoCashConfirmResult) GsonUtil.jsonToObj(response.toString(),new YoCashConfirmResult(),typeToken);
                if(success!=null){
                    success.onSuccess(result);
                }

            }
        }, erroes);
    }
    //获取二维码支付状态
    public void getPayStatus(String token,final SuccessListener<PayResult> success, final ErrorListener... erroes){
        // Each call sends one status request with the token; any repeated polling has to be driven
        // by the caller.
        List<String> paramList = new ArrayList<>();
        paramList.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yocashpay/tradepaystatus",paramList);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>(){

            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<PayResult> typeToken = new TypeToken<PayResult>() {};
                // The reply is mapped onto PayResult and reaches the caller only through the
                // success listener.
                PayResult result =(PayResult) GsonUtil.jsonToObj(response.toString(),new PayResult(),typeToken);
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },erroes);
    }

    //微信支付获取二维码
    public void getWetChatPay(CasherGwQrcodeInfo casherOrderPayInfo,String token,final SuccessListener<YPRestResult> success, final ErrorListener... erroes){
        // Built exactly like getAliPayPre, with the same argument and result types; only the
        // endpoint differs.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = casherOrderPayInfo;

        // Same path-plus-body layout as the other gateway call: token in slot 0, the info bean as
        // the only body element.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/wechatpretrade", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>(){};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(),new YPRestResult(),typeToken);
                if(success!= null){
                    success.onSuccess(result);
                }
            }
        },erroes);



    }

        //现金支付
    public void cashPay(CasherOrderPayInfo payInfo,String token,final SuccessListener<YoShopOrderResult> success, final ErrorListener... erroes){
        // Token as the single path parameter and the CasherOrderPayInfo as the body; the reply is
        // read as a YoShopOrderResult.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = payInfo;

        // Shares its argument type with otherPay, so the same CasherOrderPayInfo can be prepared
        // for either and only the endpoint decides the payment kind.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/moneypayorder", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopOrderResult> typeToken = new TypeToken<YoShopOrderResult>() {
                        };
                        // The fresh YoShopOrderResult passed alongside the TypeToken is handed to
                        // GsonUtil for the conversion.
                        YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );
    }
    //查询支付方式
    public void getPayWay(String token,String orderNo,final SuccessListener<CasherPayTypeResult>success,final ErrorListener... erroes){

        // Order matters: the token goes first and orderNo second, so token "t1" and order "A100"
        // give the list ["t1", "A100"] as it is handed to the request bean.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);
        pathParam.add(orderNo);

        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getpaystatus", pathParam);
        // This lookup uses GET, unlike the payment calls, and sends path parameters only, with no
        // body bean.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherPayTypeResult> typeToken = new TypeToken<CasherPayTypeResult>() {
                };
                // The reply is mapped onto CasherPayTypeResult; a null success listener means the
                // parsed value is discarded.
                CasherPayTypeResult result = (CasherPayTypeResult) GsonUtil.jsonToObj(response.toString(), new CasherPayTypeResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                    return;
                }
            }
        },erroes
        );

    }

    //充值卡支付
    public void nfCardPay(RefillCardPayInfo payInfo, final SuccessListener<YoShopOrderResult> success, final ErrorListener... erroes){
        // No token path parameter here: the card pay info bean is the only input.
        Object[] parameterBean = new Object[1];
        parameterBean[0] = payInfo;

        // This constructor takes just the address and the body array, with no path list.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/refillcardpay", parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopOrderResult> typeToken = new TypeToken<YoShopOrderResult>() {
                        };
                        YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );
    }

    //其它订单支付
    public void otherPay(CasherOrderPayInfo payInfo,String token,final SuccessListener<YoShopOrderResult> success, final ErrorListener... erroes){
        // Same request layout and result type as cashPay (token path parameter, CasherOrderPayInfo
        // body); only the endpoint differs.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = payInfo;

        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/otherpayorder", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YoShopOrderResult> typeToken = new TypeToken<YoShopOrderResult>() {
                        };
                        YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );

    }

    //取消支付
    public void cancelPay(CasherUpdateStatusInfo info, String ypOrderNo, final SuccessListener<YPRestResult> success, final ErrorListener... erroes){
        // The path parameter here is the order number, not a token; the CasherUpdateStatusInfo
        // goes in the body.
        List<String> pathParam = new ArrayList<>();
        pathParam.add(ypOrderNo);

        Object[] parameterBean = new Object[1];
        parameterBean[0] = info;

        // Address, path list holding the order number, then the one-element body, in constructor
        // order.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/cancelPay", pathParam, parameterBean);

        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                        };
                        YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(response.toString(), new YPRestResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );

    }

    /**
     * Sends four positional path parameters in the order token, orderNo, cipherNo, userNo, with no
     * body. Every parameter is a String, so swapped arguments still compile but put values in the
     * wrong slots.
     */
    public void cipherPay(String token,String orderNo,
                          String cipherNo,String userNo,final SuccessListener<YoShopOrderResult>success,final ErrorListener... erroes){
        List<String> list = new ArrayList<>();
        list.add(token);
        list.add(orderNo);
        list.add(cipherNo);
        list.add(userNo);

        // POST with path parameters only; the reply maps onto YoShopOrderResult, the same type the
        // other order payments return.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshop/yoshoporderforCipher", list);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> typeToken = new TypeToken<YoShopOrderResult>() {
                };
                YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        },erroes);
    }

    /**
     * GET with the token as the only path parameter; the reply maps onto CustomPayWayResult, the
     * type getOpenOtherTypeWays also yields.
     */
    public void getOpenCashTypeWays(String token,final SuccessListener<CustomPayWayResult>success,final ErrorListener... erroes){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        // Path-only request: no body array is built for this lookup.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getopencashtypeways", pathParam);

        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<CustomPayWayResult> typeToken = new TypeToken<CustomPayWayResult>() {
                        };
                        CustomPayWayResult result = (CustomPayWayResult) GsonUtil.jsonToObj(response.toString(), new CustomPayWayResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );

    }

    /**
     * Mirrors getOpenCashTypeWays step for step except for the endpoint, so callers can handle
     * both results with the same code.
     */
    public void getOpenOtherTypeWays(String token,final SuccessListener<CustomPayWayResult>success,final ErrorListener... erroes){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(token);

        // Token is again the sole path parameter and GET is used, so nothing is sent in a body.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getopenothertypeways", pathParam);

        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<CustomPayWayResult> typeToken = new TypeToken<CustomPayWayResult>() {
                        };
                        CustomPayWayResult result = (CustomPayWayResult) GsonUtil.jsonToObj(response.toString(), new CustomPayWayResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(result);
                            return;
                        }
                    }
                },erroes
        );

    }

    /**
     * POST without a token: the CalcDiscountSearchInfo bean is the whole request, and the reply is
     * mapped onto DiscountResult.
     */
    public void calcGatewayDiscount(CalcDiscountSearchInfo calInfo, final SuccessListener<DiscountResult> success, final ErrorListener... erroes){
        Object[] parameterBean = new Object[1];
        parameterBean[0] = calInfo;

        // Address plus body array only, the same constructor form as nfCardPay.
        ReqeustBean requestBean = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/calc_gateway_discount", parameterBean);


        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TypeToken<DiscountResult> typeToken = new TypeToken<DiscountResult>() {};
                        // Parsed with a TypeToken and a fresh DiscountResult, like every other
                        // reply in this class.
                        DiscountResult result =(DiscountResult) GsonUtil.jsonToObj(response.toString(),new DiscountResult(),typeToken);
                        if(success!= null){
                            success.onSuccess(result);
                        }
                    }
                },erroes
        );

    }
}
