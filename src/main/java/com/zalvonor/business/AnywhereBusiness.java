/*
 * Forwards three cash-code requests to AnywhereDao. Each one reads the YP token from LocalParamers
 * at call time, sends it with its arguments, and passes the DAO's result unchanged to the caller's
 * listener when one is given. Error listeners go to the DAO.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.RedeemInfoResult;
import com.zalvonor.dao.AnywhereDao;

public class AnywhereBusiness {
    /**
     * Single instance, created eagerly. Callers reach it through shareInstance.
     */
    private static AnywhereBusiness accountBusiness = new AnywhereBusiness();

    private LocalParamers localParamers;
    private AnywhereDao anywhereDao;

    private AnywhereBusiness() {
        localParamers = LocalParamers.shareInstance();
        anywhereDao = AnywhereDao.shareInstance();
    }

    public static AnywhereBusiness shareInstance() {
        return accountBusiness;
    }


    /**
     * The result is passed on exactly as received, including null. Callers must handle an empty or
     * null cash result themselves.
     */
    public void getAnywhereCashInfo(final SuccessListener<AnywhereCashResult> success,
                                    ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        anywhereDao.getAnywhereCashInfo(tokenSting, new SuccessListener<AnywhereCashResult>() {
            @Override
            public void onSuccess(AnywhereCashResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }


    /**
     * Looks up redeem details for one cash code. The DAO receives the code first and the token
     * second.
     */
    public void getYpRedeemCashInfo(String cashCode, final SuccessListener<RedeemInfoResult>
            success, ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        anywhereDao.getYpRedeemCashInfo(cashCode, tokenSting, new SuccessListener<RedeemInfoResult>() {
            @Override
            public void onSuccess(RedeemInfoResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }


    /**
     * Asks the DAO to redeem the given cash code under the current token. The caller gets the
     * AnywhereCashResult the DAO returns, with no checks on it.
     */
    public void anywhereCashRedeem(String cashCode, final SuccessListener<AnywhereCashResult>
            success, ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        anywhereDao.anywhereCashRedeem(cashCode, tokenSting, new SuccessListener<AnywhereCashResult>() {
            @Override
            public void onSuccess(AnywhereCashResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

}
