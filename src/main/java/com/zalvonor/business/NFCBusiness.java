/*
 * Looks up NFC refill information for one card key id and forwards the DAO's GetRefillCardResult
 * unchanged to the caller.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.dao.NFCDao;

/**
 * @Description: 加载NFC相关信息
 */

public class NFCBusiness {

    private static NFCBusiness aliPayBusiness = new NFCBusiness();

    private NFCDao nfcDao = NFCDao.shareInstance();

    private NFCBusiness() {
    }

    public static NFCBusiness shareInstance() {
        return aliPayBusiness;
    }


    /**
     * 获取NFC充值信息
     * @param cardkeyid
     * @param success
     * @param error
     */
    public void getNFCInfo(String cardkeyid, final SuccessListener<GetRefillCardResult> success, ErrorListener... error) {
        // No token is read here; only the card key id goes to the DAO, unlike the token-based
        // requests of the other business classes.
        nfcDao.getNFCInfo(cardkeyid, new SuccessListener<GetRefillCardResult>() {
            @Override
            public void onSuccess(GetRefillCardResult data) {
                if(success!=null){
                    success.onSuccess(data);
                }
            }
        }, error);
    }




}
