/*
 * Sends a customer print request with the stored auth token, the caller's paramer string and a
 * UsbPrinterInfo. It passes the PrintDataResult to the caller's listener when one is given, and
 * error listeners go straight to the DAO.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.management.dao.CustomerPtringterDao;

public class CustomerPtringterBusiness {

    private static CustomerPtringterBusiness customerPtringterBusiness = new CustomerPtringterBusiness();

    public static CustomerPtringterBusiness shareInstance(){
        return customerPtringterBusiness;
    }

    /**
     * The constructor sets up no state, so the DAO is fetched through its own shareInstance on
     * each request.
     */
    private CustomerPtringterBusiness(){

    }

    public void getCustomerPtringter(String paramer, UsbPrinterInfo info,
                                     final SuccessListener<PrintDataResult> success, ErrorListener...error){

        // The token is read per call, so the latest stored auth token is used.
        String authToken = LocalParamers.shareInstance().getAuthToken();

        CustomerPtringterDao.shareInstance().customerPtringter(authToken, paramer, info, new SuccessListener<PrintDataResult>() {
            @Override
            public void onSuccess(PrintDataResult result) {
                if (success !=null){
                    success.onSuccess(result);
                }
            }
        }, error);
    }

}
