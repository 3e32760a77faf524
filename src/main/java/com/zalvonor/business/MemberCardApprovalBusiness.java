/*
 * Forwards member-card approval and deposit requests to MemberCardApprovalDao, adding the token
 * read from LocalParamers on each call. The two query methods pass the caller's listener straight
 * to the dao, so the dao's result type reaches the caller unchanged. The three action methods wrap
 * the reply and report success with null, dropping the YPRestResult. Errors go directly to the
 * given errorListeners.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SysApprovalOpenVipInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.VipCardDepositManageResult;
import com.zalvonor.common.wsbean.result.VipCardRefillOpenManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.MemberCardApprovalDao;

public class MemberCardApprovalBusiness {
    private static MemberCardApprovalBusiness memberCardApprovalBusiness = new MemberCardApprovalBusiness();
    private MemberCardApprovalDao memberCardApprovalDao = MemberCardApprovalDao.shareInstance();

    private MemberCardApprovalBusiness() {
    }

    public static MemberCardApprovalBusiness shareInstance() {
        return memberCardApprovalBusiness;
    }

    /**
     * 开通及充值申请
     */
    public void getOpenRefillMerts(SysManageSearchInfo queryInfo, final SuccessListener<VipCardRefillOpenManageResult> listener,
                                   ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The caller's listener goes to the dao without a wrapper, so any null check on it is left
        // to the dao.
        memberCardApprovalDao.getOpenRefillMerts(ypToken, queryInfo, listener, errorListeners);
    }

    /**
     * 审核开通申请
     *
     * @param info
     * @param listener
     * @param errorListeners
     */
    public void approvalOpenRefillMerts(SysApprovalOpenVipInfo info, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The YPRestResult is discarded; the listener only learns that the approval call
        // succeeded, and it is skipped when null.
        memberCardApprovalDao.approvalOpenRefillMerts(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 中止或重新启用
     *
     * @param info
     * @param listener
     * @param errorListeners
     */
    public void stopOrStartVipRefill(SysManageApprovalInfo info, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // This works like approvalOpenRefillMerts: success is reported with null, and the reply
        // body is not passed on.
        memberCardApprovalDao.stopOrStartVipRefill(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 存款申请
     *
     * @param sysManageSearchInfo
     * @param listener
     * @param errorListeners
     */
    public void getManageDeposits(SysManageSearchInfo sysManageSearchInfo, final SuccessListener<VipCardDepositManageResult> listener, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // As with getOpenRefillMerts, the listener is handed to the dao directly and receives its
        // VipCardDepositManageResult unchanged.
        memberCardApprovalDao.getManageDeposits(ypToken, sysManageSearchInfo, listener, errorListeners);
    }


    /**
     * 存款审批
     *
     * @param sysApprovalOpenVipInfo
     * @param listener
     * @param errorListeners
     */
    public void approvalDeposits(SysManageApprovalInfo sysApprovalOpenVipInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {

        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Takes a SysManageApprovalInfo despite the parameter name and reports success with null,
        // ignoring the reply content.
        memberCardApprovalDao.approvalDeposits(ypToken, sysApprovalOpenVipInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
