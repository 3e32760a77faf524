/*
 * Single-method singleton that asks the voucher DAO to mark a transaction's order as paid, sending
 * along the manager name and merchant code stored in LocalParamers.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.management.dao.VerifyVoucherDao;
import com.zalvonor.management.wsbean.result.CheckTransResult;

public class VerifyVoucherBusiness {
    private static VerifyVoucherBusiness verifyVoucherBusiness=new VerifyVoucherBusiness();

    private VerifyVoucherBusiness(){}

    public static VerifyVoucherBusiness shareInstance(){

        return verifyVoucherBusiness;
    }

    /**
     * Holds no DAO field: the DAO singleton is looked up on every call and receives the caller's
     * listener directly, so CheckTransResult arrives unchanged.
     */
    public void updateOrderPaid(String transID, SuccessListener<CheckTransResult> successListener, ErrorListener... errorListeners){
        String user= LocalParamers.shareInstance().getMangerName();
        String mertCode= LocalParamers.shareInstance().getMertCode();
        VerifyVoucherDao.shareInstance().updateOrderPaid(user,mertCode,transID,successListener,errorListeners);
    }
}
