/*
 * Fetches gift data for a corporation name through the shared DAO and gives the caller the first
 * gift, or null. Unlike the other business classes here, it reads and passes no token.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.YoFunGiftInfo;
import com.zalvonor.common.wsbean.result.SignInGiftResult;
import com.zalvonor.dao.SignInGiftDao;

/**
 * <b>功能描述：</b> 签到有礼
 */
public class SignInGiftBusiness {

    /**
     * Eagerly created single instance.
     */
    private static SignInGiftBusiness signInGiftBusiness = new SignInGiftBusiness();
    private SignInGiftDao  signInGiftDao;

    private SignInGiftBusiness() {
        this.signInGiftDao = SignInGiftDao.shareInstance();
    }

    public static SignInGiftBusiness shareInstance() {
        return signInGiftBusiness;
    }

    public void getSignInGifts(String corpName, final SuccessListener<YoFunGiftInfo> success, ErrorListener ... errors) {
        signInGiftDao.getSignInGifts(corpName, new SuccessListener<SignInGiftResult>() {
            @Override
            public void onSuccess(SignInGiftResult result) {
                if (success != null) {
                    YoFunGiftInfo info =null;
                    // A null result, a null array and an empty array all yield null; for an array
                    // of three gifts, only element 0 is passed on.
                    if(result!=null&& result.getYoFunGiftInfos()!=null&&result.getYoFunGiftInfos().length>0) {
                        info = result.getYoFunGiftInfos()[0];
                    }
                    success.onSuccess(info);
                }
            }
        },errors);
    }
}
