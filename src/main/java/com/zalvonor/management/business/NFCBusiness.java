/*
 * Looks up the details of a refill card by its refill number through NFCDao and passes the DAO
 * result straight to the caller when a success listener is given.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.management.dao.NFCDao;

/**
 * NFC卡的相关业务逻辑处理类
 */

public class NFCBusiness {
    /**
     * Single shared instance built at class load; the private constructor limits creation to this
     * field.
     */
    private static NFCBusiness aliPayBusiness = new NFCBusiness();

    private NFCDao nfcDao;

    private NFCBusiness() {
        nfcDao = NFCDao.shareInstance();
    }

    public static NFCBusiness shareInstance() {
        return aliPayBusiness;
    }

    /**
     * 获取NFC 的详细的用户充值卡信息
     * @param refillNo
     * @param success 请求成功后的回调，回调的是这笔NFC充值卡的详细信息
     * @param errorListener
     */
    public void getNFCInfo(String refillNo , final SuccessListener<GetRefillCardResult> success, ErrorListener
            ... errorListener){
        // refillNo goes to the DAO exactly as received.
        nfcDao.getNFCInfo(refillNo, new SuccessListener<GetRefillCardResult>() {
            @Override
            public void onSuccess(GetRefillCardResult getRefillCardResult) {
                if (success != null) {
                    //请求完成之后回调的是查询得到的充值卡详情
                    success.onSuccess(getRefillCardResult);
                }
            }
        }, errorListener);
    }

}
