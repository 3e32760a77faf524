/*
 * Wraps the payment data-access calls so that screens deal only in request objects and callbacks.
 * Most methods first read the merchant auth token from the application's merchant info at call
 * time. Each then forwards to the shared PaymentDao with an inner listener that adapts the result:
 * it passes the response through, replaces it with null, or unwraps a list. Error listeners go to
 * the DAO unchanged, so failures never pass through this class. The class keeps no per-call state,
 * and callers reach it through shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CalcDiscountSearchInfo;
import com.zalvonor.common.wsbean.info.CasherGwQrcodeInfo;
import com.zalvonor.common.wsbean.info.CasherOrderPayInfo;
import com.zalvonor.common.wsbean.info.CasherUpdateStatusInfo;
import com.zalvonor.common.wsbean.info.CustomPayWayInfo;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.CasherPayTypeResult;
import com.zalvonor.common.wsbean.result.CustomPayWayResult;
import com.zalvonor.common.wsbean.result.DiscountResult;
import com.zalvonor.common.wsbean.result.PayResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashConfirmResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.dao.PaymentDao;

import java.util.List;

public class PaymentBusiness {
    /**
     * The single instance, created when the class loads and returned by shareInstance for every
     * caller.
     */
    private static PaymentBusiness aliPayBusiness = new PaymentBusiness();

    /**
     * Fetched once when the singleton is built, so every method here uses the same DAO object.
     */
    private PaymentDao paymentDao = PaymentDao.shareInstance();

    /**
     * Private so that shareInstance is the only way to get an instance.
     */
    private PaymentBusiness() {

    }

    public static PaymentBusiness shareInstance() {
        return aliPayBusiness;
    }

    /**
     * The response body is dropped and success receives null, so callers learn only that the
     * request succeeded. A null success is allowed and simply ignores the result.
     */
    public void getAliPayPre(CasherGwQrcodeInfo casherGwQrcodeInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        // The token is looked up on every call, so a token replaced between calls is picked up. If
        // the merchant info is null, this throws NullPointerException before any request is sent.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.getAliPayPre(casherGwQrcodeInfo, authToken, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) success.onSuccess(null);
            }
        }, errorListeners);
    }

    /**
     * Same flow as getAliPayPre, using the DAO's getWetChatPay; success again receives null
     * instead of the YPRestResult.
     */
    public void getWetChatPay(CasherGwQrcodeInfo casherGwQrcodeInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.getWetChatPay(casherGwQrcodeInfo, authToken, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) success.onSuccess(null);
            }
        }, errorListeners);
    }

    /**
     * Sends no auth token; only the order code goes to the DAO, and the YoCashConfirmResult is
     * handed over as is.
     */
    public void getPayQR(String orderCode, final SuccessListener<YoCashConfirmResult> success, ErrorListener... errorListeners) {
        paymentDao.getPayQR(orderCode, new SuccessListener<YoCashConfirmResult>() {
            @Override
            public void onSuccess(YoCashConfirmResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    /**
     * Like getPayQR, this needs only the order code and passes the PayResult straight through.
     */
    public void getPayStatus(String orderCode, final SuccessListener<PayResult> success, ErrorListener... errorListeners) {
        paymentDao.getPayStatus(orderCode, new SuccessListener<PayResult>() {
            @Override
            public void onSuccess(PayResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    /**
     * Sends the pay info together with the merchant token and returns the resulting
     * YoShopOrderResult unchanged.
     */
    public void cashPay(CasherOrderPayInfo casherOrderPayInfo, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.cashPay(casherOrderPayInfo, authToken, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    public void getPayWay(String orderCode, final SuccessListener<CasherPayTypeResult> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The DAO takes the order code first and the token second, which is the reverse of the
        // order used by the info-object methods.
        paymentDao.getPayWay( orderCode,authToken, new SuccessListener<CasherPayTypeResult>() {
            @Override
            public void onSuccess(CasherPayTypeResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    /**
     * Takes a RefillCardPayInfo despite the parameter name and sends no merchant token with it.
     */
    public void nfCardPay(RefillCardPayInfo casherOrderPayInfo, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListeners) {
        paymentDao.nfCardPay(casherOrderPayInfo, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }
    /**
     * Same flow as cashPay, but routed to the DAO's otherPay.
     */
    public void otherPay(CasherOrderPayInfo casherOrderPayInfo, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.otherPay(casherOrderPayInfo, authToken, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    /**
     * As with the QR pre-requests, the YPRestResult is discarded and success is called with null.
     */
    public void cancelPay(CasherUpdateStatusInfo casherUpdateStatusInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.cancelPay(casherUpdateStatusInfo, authToken, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) success.onSuccess(null);
            }
        }, errorListeners);
    }

    /**
     * The caller supplies auth directly instead of the merchant token, and all four strings are
     * forwarded unchanged.
     */
    public void cipherPay(String nfTradeCode,String cipherId, String cipherPwd, String auth, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListeners) {
        paymentDao.cipherPay(nfTradeCode, cipherId, cipherPwd, auth, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }

    public void getOpenCashTypeWays(final SuccessListener<List<CustomPayWayInfo>> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.getOpenCashTypeWays(authToken, new SuccessListener<CustomPayWayResult>() {
            @Override
            public void onSuccess(CustomPayWayResult response) {
                // The list is unwrapped from the result before it is delivered. The null check
                // covers only success, so a null response would throw NullPointerException inside
                // this callback.
                if (success != null) success.onSuccess(response.getCustomPayWayInfos());
            }
        }, errorListeners);
    }

    /**
     * Same as getOpenCashTypeWays, but calls the DAO's getOpenOtherTypeWays; the list is unwrapped
     * in the same way.
     */
    public void getOpenOtherTypeWays(final SuccessListener<List<CustomPayWayInfo>> success, ErrorListener... errorListeners) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        paymentDao.getOpenOtherTypeWays(authToken, new SuccessListener<CustomPayWayResult>() {
            @Override
            public void onSuccess(CustomPayWayResult response) {
                if (success != null) success.onSuccess(response.getCustomPayWayInfos());
            }
        }, errorListeners);
    }

    /**
     * Sends no auth token and forwards to the DAO method calcGatewayDiscount, passing the
     * DiscountResult through unchanged.
     */
    public void getCalcGatewayDiscount(CalcDiscountSearchInfo calcDiscountSearchInfo, final SuccessListener<DiscountResult> success, ErrorListener... errorListeners) {
        paymentDao.calcGatewayDiscount(calcDiscountSearchInfo, new SuccessListener<DiscountResult>() {
            @Override
            public void onSuccess(DiscountResult response) {
                if (success != null) success.onSuccess(response);
            }
        }, errorListeners);
    }
}
