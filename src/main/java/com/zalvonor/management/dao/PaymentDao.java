/*
 * Wraps the cashier register's payment web calls: QR and scan pre-trades, cash, other-method and
 * refill-card payments, cancellation, pay-status queries, pay-method lists, orders without
 * products and discount calculation. Every method puts its string arguments, usually just the
 * token, into a list and puts an info object into an Object array when it has one. It then builds
 * a ReqeustBean with its endpoint and sends it through NetelRestTemplate, by POST or by GET for
 * the three pay-method lookups. The JSONObject reply is turned back into text, parsed by GsonUtil
 * into the method's result type and handed to the success listener when one is given, while error
 * listeners go straight to the template. The methods return nothing, so results arrive only
 * through the callbacks, and apart from its eager singleton the class holds no state and imposes
 * no call order of its own.
 */
package com.zalvonor.management.dao;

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
import com.zalvonor.common.wsbean.result.CasherPayMethodResult;
import com.zalvonor.common.wsbean.result.CustomPayWayResult;
import com.zalvonor.common.wsbean.result.DiscountResult;
import com.zalvonor.common.wsbean.result.PayResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashConfirmResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PaymentDao {
    /**
     * Built by the static initializer when the class is first initialised, which the JVM does once
     * under its own lock, so shareInstance needs no synchronisation and every caller gets this
     * object.
     */
    private static PaymentDao aliPayDao = new PaymentDao();

    /**
     * Private, so the instance above is the only one and all callers share it; the class has no
     * other fields, so sharing carries no data from one call to the next.
     */
    private PaymentDao() {
    }

    public static PaymentDao shareInstance() {
        return aliPayDao;
    }

    /**
     * 预请求产生支付宝二维码
     */
    public void getAliPayPre(CasherGwQrcodeInfo gwQrcodeInfo, String token, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        // The QR info becomes the single body object and the token the single string value; both
        // containers are made fresh on each call, so overlapping requests never share them.
        Object[] object = new Object[]{gwQrcodeInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/alipaypretrade", stringList, object);
        // The result reaches the caller only through this listener, since the method returns
        // nothing; the error listeners are handed to the template unchanged, and with none given
        // Java passes an empty array.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // TypeToken's constructor is protected, so this empty anonymous subclass is what
                // lets Gson read the full generic result type at runtime.
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                // The JSONObject is turned back into text for GsonUtil, which also gets a new
                // empty YPRestResult and the type token; what GsonUtil returns is the object
                // passed on.
                YPRestResult restResult = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                // A null success listener is allowed: the request is still sent and the parsed
                // result is simply dropped.
                if (success != null) {
                    success.onSuccess(restResult);
                }
            }
        }, error);
    }

    /**
     * Same flow as getAliPayPre against the gateway pre-trade endpoint, but with the token first
     * in the signature; in the request it is still the only string value and the QR info the only
     * body.
     */
    public void getPrePay(String token, CasherGwQrcodeInfo gwQrcodeInfo, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        Object[] object = new Object[]{gwQrcodeInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/gatepaypretrade", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult restResult = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(restResult);
                }
            }
        }, error);
    }


    /**
     * Builds a string-only request with no body: token is added before yocashToken and the list
     * keeps that order, so swapping the two adds swaps which value sits first.
     */
    public void getPayQR(String token, String yocashToken, final SuccessListener<YoCashConfirmResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        stringList.add(yocashToken);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/token/yocashpay/payqrcodestr", stringList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoCashConfirmResult> type = new TypeToken<YoCashConfirmResult>() {
                };
                // The reply is parsed as YoCashConfirmResult rather than the YPRestResult of the
                // pre-trade calls.
                YoCashConfirmResult payResult = GsonUtil.jsonToObj(response.toString(), new YoCashConfirmResult(), type);
                if (success != null) {
                    success.onSuccess(payResult);
                }
            }
        }, error);
    }

    /**
     * Asks for the pay status with the token as its only value; each call is one request, so any
     * repeat loop, interval or stop condition is left to the caller.
     */
    public void getPayStatus(String token, final SuccessListener<PayResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        // Sent by POST although it carries no body, unlike the GET pay-method lookups.
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/token/yocashpay/tradepaystatus", stringList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<PayResult> type = new TypeToken<PayResult>() {
                };
                PayResult payResult = GsonUtil.jsonToObj(response.toString(), new PayResult(), type);
                if (success != null) {
                    success.onSuccess(payResult);
                }
            }
        }, error);
    }

    /**
     * Mirrors getAliPayPre exactly, info first and token second in the signature, against the
     * wechat pre-trade endpoint.
     */
    public void getWetChatPay(CasherGwQrcodeInfo gwQrcodeInfo, String token, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        Object[] object = new Object[]{gwQrcodeInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/wechatpretrade", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult restResult = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(restResult);
                }
            }
        }, error);
    }

    /**
     * 现金收款
     */
    public void cashPay(CasherOrderPayInfo casherOrderPayInfo, String token, final SuccessListener<YoShopOrderResult> success, ErrorListener... error) {
        // Unlike the pre-trade calls, the body is an order-pay info and the reply is read as
        // YoShopOrderResult; otherPay builds the same request shape.
        Object[] object = new Object[]{casherOrderPayInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/moneypayorder", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {
                };
                YoShopOrderResult cashResult = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(cashResult);
                }
            }
        }, error);
    }

    /**
     * 获取支付方式
     */
    public void getPayWay(String token, final SuccessListener<CasherPayMethodResult> success, ErrorListener... error) {
        // Reads the pay methods by GET instead of POST, so only the token list is built and no
        // body array exists.
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/getcasherpaytype", stringList);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherPayMethodResult> type = new TypeToken<CasherPayMethodResult>() {
                };
                // Same toString-then-parse step as every other call here; only the target type
                // changes from method to method.
                CasherPayMethodResult result = GsonUtil.jsonToObj(response.toString(), new CasherPayMethodResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }

            }
        }, error);
    }

    /**
     * Takes no token: ReqeustBean is built from the endpoint and the refill-card info alone, so
     * this request carries no string values.
     */
    public void nfCardPay(RefillCardPayInfo refillCardPayInfo, final SuccessListener<YoShopOrderResult> success, ErrorListener... error) {
        Object[] object = new Object[]{refillCardPayInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/refillcardpay", object);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {
                };
                // The refill-card, cash and other-pay calls all yield YoShopOrderResult, so one
                // listener type can serve each of them.
                YoShopOrderResult result = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Same arguments and request shape as cashPay; only the endpoint differs.
     */
    public void otherPay(CasherOrderPayInfo casherOrderPayInfo, String token, final SuccessListener<YoShopOrderResult> success, ErrorListener... error) {
        Object[] object = new Object[]{casherOrderPayInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/otherpayorder", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {
                };
                YoShopOrderResult result = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Token comes first in the signature, like getPrePay; the QR info and token go to the
     * scan-user-pay endpoint.
     */
    public void scanUserPay(String token, CasherGwQrcodeInfo gwQrcodeInfo, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        Object[] object = new Object[]{gwQrcodeInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/scanuserpay", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {
                };
                YoShopOrderResult result = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Posts the status-update info as the body with the token as its only value, and returns a
     * plain YPRestResult.
     */
    public void cancelPay(CasherUpdateStatusInfo updateStatusInfo, String token, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        Object[] object = new Object[]{updateStatusInfo};
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/cancelPay", stringList, object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Sends four string values and no body, added as token, serviceToken, appId, userId; the list
     * keeps that order, so a new or reordered parameter shifts every value after it.
     */
    public void cipherPay(String token, String serviceToken, String appId, String userId, final SuccessListener<YoShopOrderResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        stringList.add(serviceToken);
        stringList.add(appId);
        stringList.add(userId);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/token/yoshop/yoshoporderforCipher", stringList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {
                };
                YoShopOrderResult result = GsonUtil.jsonToObj(response.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Fetched by GET with just the token, like getPayWay, but parsed as CustomPayWayResult.
     */
    public void getOpenCashTypeWays(String token, final SuccessListener<CustomPayWayResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/getopencashtypeways", stringList);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CustomPayWayResult> type = new TypeToken<CustomPayWayResult>() {
                };
                CustomPayWayResult result = GsonUtil.jsonToObj(response.toString(), new CustomPayWayResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Identical to getOpenCashTypeWays apart from the endpoint, so both callers receive the same
     * CustomPayWayResult shape.
     */
    public void getOpenOtherTypeWays(String token, final SuccessListener<CustomPayWayResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/getopenothertypeways", stringList);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CustomPayWayResult> type = new TypeToken<CustomPayWayResult>() {
                };
                CustomPayWayResult result = GsonUtil.jsonToObj(response.toString(), new CustomPayWayResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Posts token then shopId with no body; the reply is read as a plain YPRestResult.
     */
    public void genNoProductOrder(String token, String shopId, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> stringList = new ArrayList<String>();
        stringList.add(token);
        stringList.add(shopId);
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/token/yoshop/genNoProductOrder", stringList);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Like nfCardPay, builds the request from the discount search info alone, with no token list,
     * and reads the reply as DiscountResult.
     */
    public void calcDiscount(CalcDiscountSearchInfo calcDiscountSearchInfo, final SuccessListener<DiscountResult> success, ErrorListener... error) {
        Object[] object = new Object[]{calcDiscountSearchInfo};
        ReqeustBean requestBean = new ReqeustBean("https://www.cashier.example/yp/rest/cashregister/calc_gateway_discount", object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<DiscountResult> type = new TypeToken<DiscountResult>() {
                };
                DiscountResult result = GsonUtil.jsonToObj(response.toString(), new DiscountResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }

            }
        }, error);
    }
}
