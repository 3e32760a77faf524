/*
 * Sends the outcome of a PayPal payment to the server through PayPalDao, pairing the app's order
 * code with the PayPal approval id. Callers use the single eager instance from shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.PayResponseInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.PayPalDao;

public class PayPalBusiness {

    private static PayPalBusiness payPalBusiness = new PayPalBusiness();

    private PayPalBusiness() {

    }

    public static PayPalBusiness shareInstance() {
        return payPalBusiness;
    }

    private PayPalDao payPalDao = PayPalDao.shareInstance();

    /**
     * Reports the PayPal approval id against the order code. The success listener is empty; a
     * failure goes to the caller's error listeners.
     */
    public void payResponse(String orderCode, String approvaId, ErrorListener... error) {
        // The order code goes in as the app's order code and the approval id as the PayPal order
        // code, so the server can match the two.
        PayResponseInfo payResponseInfo = new PayResponseInfo();
        payResponseInfo.setYpOrderCode(orderCode);
        payResponseInfo.setPaypalOrderCode(approvaId);
        payPalDao.payResponse(payResponseInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {

            }
        }, error);
    }


}
