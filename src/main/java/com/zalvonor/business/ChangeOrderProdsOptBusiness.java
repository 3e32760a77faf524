/*
 * Sends changes to an existing order's products to the order service through
 * ChangeOrderProdsOptDao: cutting dishes, adding dishes and saving custom product options. One
 * shared instance is created when the class loads. Each call reads the management merchant's auth
 * token at the moment it is made, passes the request and error listeners on unchanged, and wraps
 * the success callback so that it may be null.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.dao.ChangeOrderProdsOptDao;

public class ChangeOrderProdsOptBusiness {

    private static ChangeOrderProdsOptBusiness changeOrderProdsOptBusiness = new ChangeOrderProdsOptBusiness();

    private ChangeOrderProdsOptDao changeOrderProdsOptDao;

    private ChangeOrderProdsOptBusiness() {
        this.changeOrderProdsOptDao = ChangeOrderProdsOptDao.shareInstance();
    }

    public static ChangeOrderProdsOptBusiness shareInstance() {
        return changeOrderProdsOptBusiness;
    }

    /**
     * 退菜
     *
     * @param casherChangeOrderOptInfo
     */
    public void cutOrderProdsOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo, final SuccessListener<GetPosResult> success, ErrorListener... errorListeners) {
        // 授权票据
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The token comes from getManagementMerchantInfo on every call, so that merchant info must
        // be present before any of these methods is used.
        changeOrderProdsOptDao.cutOrderProdsOpt(casherChangeOrderOptInfo, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult response) {
                // A null success listener is allowed; in that case the response is simply dropped.
                if (success != null) {
                    success.onSuccess(response);
                }
            }
        }, errorListeners);
    }

    /**
     * 加菜
     *
     * @param casherChangeOrderOptInfo
     */
    public void addOrderProdsOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo, final SuccessListener<GetPosResult> success, ErrorListener... errorListeners) {
        // 授权票据
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Same flow as cutting dishes, except the add endpoint on the DAO is called.
        changeOrderProdsOptDao.addOrderProdsOpt(casherChangeOrderOptInfo, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存商品自定义选项
     *
     * @param casherChangeOrderOptInfo
     */
    public void saveProdCustomOpt(CasherChangeOrderOptInfo casherChangeOrderOptInfo, final SuccessListener<GetPosResult> success, ErrorListener... errorListeners) {
        // 授权票据
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Same flow again, except the custom-option save on the DAO is called.
        changeOrderProdsOptDao.saveProdCustomOpt(casherChangeOrderOptInfo, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, errorListeners);
    }
}
