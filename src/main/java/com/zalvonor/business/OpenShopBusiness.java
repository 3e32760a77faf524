/*
 * Submits physical-store and web-shop opening details to OpenShopDao, each with the token stored
 * in LocalParamers. The server's YPRestResult is dropped and the caller's listener gets null, so a
 * call only signals success or failure. The instance is shared through shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.PhysicalInfo;
import com.zalvonor.common.wsbean.info.WebShopInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.OpenShopDao;

public class OpenShopBusiness {

    private static OpenShopBusiness openShopBusiness = new OpenShopBusiness();

    public static OpenShopBusiness shareInstance() {
        return openShopBusiness;
    }

    /**
     * This builds its own DAO with new rather than asking for a shared instance.
     */
    private OpenShopDao openShopDao = new OpenShopDao();


    /**
     * 开店 提交实体店
     *
     * @param mitlocalpointofsaleInfo
     * @param success
     * @param errors
     */
    public void openPhysical(PhysicalInfo mitlocalpointofsaleInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        // The token is read on every call, so a token stored after startup is used.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        openShopDao.openPhysical(tokenId, mitlocalpointofsaleInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    // The result body is ignored; only the fact of success reaches the caller.
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 提交线上店铺
     *
     * @param mitlocalpointofsaleInfo
     * @param success
     * @param errors
     */
    public void openWebShop(WebShopInfo mitlocalpointofsaleInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        openShopDao.openWebshop(tokenId, mitlocalpointofsaleInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }


}
