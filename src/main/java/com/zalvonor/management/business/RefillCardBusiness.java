/*
 * Sends refill card activation, payment, member top-up and query requests through RefillCardDao,
 * each with the YP token read from LocalParamers at call time. It also parses codes out of strings
 * returned by a payment platform. The payment and top-up methods first build a RefillCardPayInfo
 * that additionally carries the auth token and merchant code from LocalParamers. Here the caller's
 * listeners go straight to the DAO without any wrapping.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RefillCardPayInfo;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.management.dao.RefillCardDao;
import com.zalvonor.management.wsbean.result.MemberCardTxResult;

public class RefillCardBusiness {
    private static RefillCardBusiness instance = new RefillCardBusiness();
    private RefillCardDao refillCardDao;

    private RefillCardBusiness(){
        refillCardDao = RefillCardDao.shareInstance();
    }

    public static RefillCardBusiness shareInstance(){
        return instance;
    }

    /**
     * The caller's success listener is passed straight to the DAO, so it receives the
     * GetRefillCardResult exactly as the DAO delivers it.
     */
    public void activeCard(String refillCode, final SuccessListener<GetRefillCardResult> success, ErrorListener... errs){
        String token = LocalParamers.shareInstance().getYPToken();
        refillCardDao.activeCard(token,refillCode,success,errs);
    }

    public void payRefillCard(String refillCode, String value, final SuccessListener<TransactionResult> success,
                              ErrorListener... errs){
        // Two tokens travel with the request: the auth token inside the body and the YP token as a
        // separate DAO argument.
        RefillCardPayInfo refillCardPayInfo = new RefillCardPayInfo();
        refillCardPayInfo.setAuthToken(LocalParamers.shareInstance().getAuthToken());
        refillCardPayInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        refillCardPayInfo.setRefillcode(refillCode);
        refillCardPayInfo.setTxvalue(value);
        String token = LocalParamers.shareInstance().getYPToken();
        refillCardDao.payRefillCard(token,refillCardPayInfo ,success,errs);
    }



    /**
     * 获取支付平台返回的校验码
     *
     * @param getcheckCode
     * @return
     */
    public String extractCheckCode(String getcheckCode) {
        String checkCode = "";
        // Returns everything after the first "YPA=", e.g. "abYPA=123" gives index 2 and
        // substring(6) = "123"; without the marker it returns an empty string, and a null argument
        // throws NullPointerException.
        int i = getcheckCode.indexOf("YPA=");
        if (i >= 0) {
            checkCode = getcheckCode.substring(i + 4);
        }

        return checkCode;
    }


    /**
     * 获取支付平台返回的充值券号
     *
     * @param paymentQRCode
     * @return
     */
    public String extractRefillCode(String paymentQRCode) {
        String refillcode = "";
        // Keeps only what follows the first colon, e.g. "x:y:z" yields "y:z"; with no colon the
        // result is an empty string.
        int i = paymentQRCode.indexOf(":");
        if (i >= 0) {
            refillcode = paymentQRCode.substring(i + 1);
        }
        return refillcode;
    }

    /**
     * 会员充值
     *
     * @param refillCode 充值券号
     * @param txValue    充值金额
     */
    public void refillCardMt(String refillCode, String txValue, final SuccessListener<MemberCardTxResult> successListener, ErrorListener... err) {
        // Built exactly like the request in payRefillCard, but sent to a different DAO call whose
        // success yields a MemberCardTxResult.
        RefillCardPayInfo refillCardPayInfo = new RefillCardPayInfo();
        refillCardPayInfo.setAuthToken(LocalParamers.shareInstance().getAuthToken());
        refillCardPayInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
        refillCardPayInfo.setRefillcode(refillCode);
        refillCardPayInfo.setTxvalue(txValue);
        String token = LocalParamers.shareInstance().getYPToken();
        refillCardDao.refillCardMt(token,refillCardPayInfo,successListener,err);
    }


        /**
     * 查询充值券
     *
     * @param refillCode  充值券号
     */
    public void queryRefillCard(String refillCode, final SuccessListener<MemberCardTxResult> successListener, ErrorListener... err) {

        // Only the YP token and the raw code are sent; no RefillCardPayInfo is built for a query.
        String token = LocalParamers.shareInstance().getYPToken();
        refillCardDao.queryRefillCard(token,refillCode,successListener,err);
    }

}
