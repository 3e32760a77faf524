/*
 * Thin layer over the payment DAO. Most methods read a credential from local parameters, forward
 * the request, and relay success through a wrapper that skips a null listener. Wrappers typed Void
 * discard the server result and call back with null, while the others hand the DAO result on
 * unchanged. The two pay-way list methods unwrap the list from their result. Error listeners
 * always go straight to the DAO. genNoProductOrder and calcDiscount pass the caller's listener
 * directly, so for those two there is no null guard.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CalcDiscountSearchInfo;
import com.zalvonor.common.wsbean.info.CasherGwQrcodeInfo;
import com.zalvonor.common.wsbean.info.CasherOrderPayInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.CasherPayMethodResult;
import com.zalvonor.common.wsbean.result.CustomPayWayResult;
import com.zalvonor.common.wsbean.result.DiscountResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashConfirmResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.management.dao.PaymentDao;

import java.util.List;

/**
 * Description：
 * 支付类Business
 */

public class PaymentBusiness {
    /**
     * Single eagerly created instance, returned by shareInstance. The private constructor prevents
     * others.
     */
    private static PaymentBusiness aliPayBusiness = new PaymentBusiness();

    private PaymentDao paymentDao;

    private PaymentBusiness() {
        paymentDao = PaymentDao.shareInstance();
    }

    public static PaymentBusiness shareInstance() {
        return aliPayBusiness;
    }

    /**
     * The auth token is passed in the DAO argument named customId, and success carries no data.
     */
    public void getAliPayPre(CasherGwQrcodeInfo casherGwQrcodeInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String customId = LocalParamers.shareInstance().getAuthToken();
        paymentDao.getAliPayPre(casherGwQrcodeInfo, customId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null)
                    success.onSuccess(null);
            }
        },errorListeners);
    }

    public void getWetChatPay(CasherGwQrcodeInfo casherGwQrcodeInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String customId = LocalParamers.shareInstance().getAuthToken();
        paymentDao.getWetChatPay(casherGwQrcodeInfo, customId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null)
                    success.onSuccess(null);
            }
        }, errorListeners);
    }

    /**
     * 微信/支付宝 预支付
     * @param casherOrderPayInfo
     * @param success
     * @param errorListeners
     */
    public void getPrePay(CasherGwQrcodeInfo casherOrderPayInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        // Token comes first here and the order info second, the reverse of the order used by
        // getAliPayPre and getWetChatPay.
        String token = LocalParamers.shareInstance().getAuthToken();
        paymentDao.getPrePay(token, casherOrderPayInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null)
                    success.onSuccess(null);
            }
        }, errorListeners);
    }

    /**
     * 二维码支付
     *
     * @param errorListeners
     */
    public void getPayQR(String token, String payToken, final SuccessListener<YoCashConfirmResult> success, final ErrorListener... errorListeners) {
        // Both tokens come from the caller rather than from local parameters, and the confirm
        // result is handed on as received.
        paymentDao.getPayQR(token, payToken, new SuccessListener<YoCashConfirmResult>() {
            @Override
            public void onSuccess(YoCashConfirmResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }

    /**
     * 现金支付
     *
     * @param casherOrderPayInfo
     * @param errorListeners
     */
    public void cashPay(CasherOrderPayInfo casherOrderPayInfo, final SuccessListener<YoShopOrderResult> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        // Order info precedes the token in the DAO call, as in otherPay and cancelPay, and the
        // resulting order is returned to the caller.
        paymentDao.cashPay(casherOrderPayInfo, token, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }


    /**
     * 获取支付方式
     */
    public void getPayWay(final SuccessListener<CasherPayMethodResult> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        paymentDao.getPayWay(token, new SuccessListener<CasherPayMethodResult>() {
            @Override
            public void onSuccess(CasherPayMethodResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }


    /**
     * 会员储值卡支付
     * @param refillCardPayInfo
     * @param errorListeners
     */
    public void nfCardPay(RefillCardPayInfo refillCardPayInfo, final SuccessListener<YoShopOrderResult> success
    , final ErrorListener... errorListeners) {
        // No credential is read from local parameters: the DAO receives only the card pay info and
        // the callbacks.
        paymentDao.nfCardPay(refillCardPayInfo, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }


    /**
     * 扫码用户支付前校验
     *
     * @param casherGwQrcodeInfo
     * @param errorListeners
     */
    public void scanUserPay(CasherGwQrcodeInfo casherGwQrcodeInfo, final SuccessListener<YPRestResult> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        // Returns the raw REST result, so the caller can inspect the outcome of the pre-payment
        // check itself.
        paymentDao.scanUserPay(token, casherGwQrcodeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }

    /**
     * 其他方式支付
     *
     * @param casherOrderPayInfo
     * @param errorListeners
     */
    public void otherPay(CasherOrderPayInfo casherOrderPayInfo, final SuccessListener<YoShopOrderResult> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        paymentDao.otherPay(casherOrderPayInfo, token, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }


    /**
     * 取消支付
     *
     * @param casherUpdateStatusInfo 取消支付参数
     * @param errorListeners
     */
    public void cancelPay(CasherUpdateStatusInfo casherUpdateStatusInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        // Completion only: the REST result is discarded and the listener gets null.
        paymentDao.cancelPay(casherUpdateStatusInfo, token, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null)
                    success.onSuccess(null);
            }
        }, errorListeners);
    }


    /**
     * 秘钥支付
     * @param cipherCode
     * @param cipherValue
     * @param cipherExtra
     * @param success
     * @param errorListeners
     */
    public void cipherPay(String cipherCode,String cipherValue,String cipherExtra, final SuccessListener<YoShopOrderResult> success, final ErrorListener... errorListeners) {
        // The merchant code is what this call sends in the token position, followed by the three
        // cipher strings in their given order.
        String token = LocalParamers.shareInstance().getMertCode();
        paymentDao.cipherPay(token, cipherCode, cipherValue, cipherExtra, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult data) {
                if(success!=null)
                    success.onSuccess(data);
            }
        }, errorListeners);
    }


    /**
     * 获取开启的现金支付方式
     */
    public void getOpenCashTypeWays(final SuccessListener<List<CustomPayWayInfo>> success, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        paymentDao.getOpenCashTypeWays(token, new SuccessListener<CustomPayWayResult>() {
            @Override
            public void onSuccess(CustomPayWayResult data) {
                if(success!=null){
                    // Only the list inside the result is passed on, so callers never see the
                    // wrapper object.
                    success.onSuccess(data.getCustomPayWayInfos());
                }
            }
        },errorListeners);
    }


    /**
     * 获取开启的其他支付方式
     */
    public void getOpenOtherTypeWays(final SuccessListener<List<CustomPayWayInfo>> success, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        // Same unwrapping as getOpenCashTypeWays, but against the DAO's other-type endpoint.
        paymentDao.getOpenOtherTypeWays(token, new SuccessListener<CustomPayWayResult>() {
            @Override
            public void onSuccess(CustomPayWayResult data) {
                if(success!=null){
                    success.onSuccess(data.getCustomPayWayInfos());
                }
            }
        },errorListeners);
    }


    /**
     * 无商品订单
     */
    public void genNoProductOrder(String price, final SuccessListener<YPRestResult> listener, final ErrorListener... errorListeners) {
        String merCode = LocalParamers.shareInstance().getMertCode();
        // The price string is sent as given, together with the merchant code, and the listener
        // reaches the DAO without a null guard.
        paymentDao.genNoProductOrder(merCode, price, listener, errorListeners);
    }


    /**
     * 计算最优折扣
     * @param calcDiscountSearchInfo
     * @param listener
     * @param errorListeners
     */
    public void calcDiscount(CalcDiscountSearchInfo calcDiscountSearchInfo, final SuccessListener<DiscountResult> listener, final ErrorListener... errorListeners) {
        // Pure pass-through: no credential is added and both listeners reach the DAO unchanged.
        paymentDao.calcDiscount(calcDiscountSearchInfo, listener, errorListeners);
    }

}
