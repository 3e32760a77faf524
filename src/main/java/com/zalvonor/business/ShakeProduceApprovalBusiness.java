/*
 * Lists and approves ShakeProdManageInfo items through the shared approval DAO, reading the
 * locally stored YP token on each call. The list query takes the info list out of the result,
 * while approval drops the reply and reports success with null. Error listeners go to the DAO
 * unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ShakeProdManageInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.ShakeProdManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.ShakeProduceApprovalDao;

import java.util.List;

/**
 * <b>功能描述：</b> 摇一摇审核
 */
public class ShakeProduceApprovalBusiness {

    /**
     * Eagerly built single instance; the constructor fetches the DAO once.
     */
    private static ShakeProduceApprovalBusiness shakeProduceApprovalBusiness = new ShakeProduceApprovalBusiness();
    private ShakeProduceApprovalDao             shakeProduceApprovalDao;

    private ShakeProduceApprovalBusiness() {
        this.shakeProduceApprovalDao = ShakeProduceApprovalDao.shareInstance();
    }

    public static ShakeProduceApprovalBusiness shareInstance() {
        return shakeProduceApprovalBusiness;
    }

    public void getShakeProduct(SysManageSearchInfo sysManageCrcInfo,
            final SuccessListener<List<ShakeProdManageInfo>> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The search object is passed on as given, together with the token.
        shakeProduceApprovalDao.getShakeProduct(token, sysManageCrcInfo, new SuccessListener<ShakeProdManageResult>() {
            @Override
            public void onSuccess(ShakeProdManageResult result) {
                if (success != null) {
                    // The listener receives only the info list, which is read after the null
                    // check.
                    success.onSuccess(result.getShakeProdManageInfos());
                }
            }
        }, errors);
    }

    public void approvalShakeProd(SysManageApprovalInfo sysManageApprovalInfo, final SuccessListener<Void> success,
            ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The approval request is passed as given, and the caller's Void listener gets null on
        // success.
        shakeProduceApprovalDao.approvalShakeProd(token, sysManageApprovalInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }
}
