/*
 * Requests print data for an order on a given USB printer through BillPrinterDao, sending the auth
 * token from LocalParamers. The PrintDataResult is handed to the caller's listener only when one
 * is given.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.management.dao.BillPrinterDao;

/**
 * 小票打印业务类
 */
public class BillPrinterBusiness {

    private static BillPrinterBusiness billPrinterBusiness = new BillPrinterBusiness();

    public static BillPrinterBusiness shareInstance() {
        return billPrinterBusiness;
    }

    /**
     * Holds no fields. The DAO is looked up on each call instead of being cached like in the other
     * business classes.
     */
    private BillPrinterBusiness() {
    }

    /**
     * 小票打印
     *
     * @param orderId
     * @param usbPrinterInfo
     * @param successListener
     * @param errorListeners
     */

    public void billPrinter(String orderId, UsbPrinterInfo usbPrinterInfo, final SuccessListener<PrintDataResult> successListener, ErrorListener... errorListeners) {
        // The token is read at call time, so the current auth token is always the one sent.
        String authToken = LocalParamers.shareInstance().getAuthToken();

        BillPrinterDao.
                shareInstance().
                billPrinter(authToken, orderId, usbPrinterInfo, new SuccessListener<PrintDataResult>() {
                    @Override
                    public void onSuccess(PrintDataResult data) {
                        if (successListener != null) {
                            successListener.onSuccess(data);
                        }
                    }
                }, errorListeners);
    }
}
