/*
 * Fetches ticket reprint requests and sends an approval decision, both through
 * RefillPrintApprovalDao with the token held in LocalParamers. Both methods follow the same path:
 * read the token, then call the DAO with a private success listener, passing the caller's error
 * listeners straight through.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.info.VipCardRefillPrintManageInfo;
import com.zalvonor.common.wsbean.result.VipCardRefillPrintManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.RefillPrintApprovalDao;

import java.util.List;

/**
 * 补打小票审批
 */
public class RefillPrintApprovalBusiness {
    /**
     * Eager singleton; the private constructor keeps it the only instance.
     */
    private static RefillPrintApprovalBusiness refillPrintApprovalBusiness = new RefillPrintApprovalBusiness();
    private RefillPrintApprovalDao refillPrintApprovalDao = RefillPrintApprovalDao.shareInstance();

    private RefillPrintApprovalBusiness() {
    }

    public static RefillPrintApprovalBusiness shareInstance() {
        return refillPrintApprovalBusiness;
    }

    /**
     * 获取补打小票列表
     */
    public void getRefillPrint(SysManageSearchInfo info, final SuccessListener<List<VipCardRefillPrintManageInfo>> success, final ErrorListener... listeners) {
        // Fetched per request, so it reflects whatever token is stored at the moment of the call.
        String token = LocalParamers.shareInstance().getYPToken();
        refillPrintApprovalDao.getRefillPrint(token, info, new SuccessListener<VipCardRefillPrintManageResult>() {
            @Override
            public void onSuccess(VipCardRefillPrintManageResult result) {
                if (success != null) {
                    // Only the list inside the result reaches the caller; with a null success
                    // listener the response is simply ignored.
                    success.onSuccess(result.getVipCardRefillPrintManageInfos());
                }
            }
        }, listeners);
    }

    /**
     * 补打小票审批
     */
    public void approvalRefillPrint(SysManageApprovalInfo info, final SuccessListener<Void> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The DAO's YPRestResult is not forwarded; the caller learns only that the approval call
        // succeeded, receiving null as the Void value.
        refillPrintApprovalDao.approvalRefillPrint(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }
}
