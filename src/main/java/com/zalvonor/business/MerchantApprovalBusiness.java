/*
 * Merchant administration requests, two queries and three write actions, each forwarded to
 * MerchantApprovalDao with the current token. Each method reads the token through the stored
 * LocalParamers reference at call time, passes an anonymous SuccessListener to the DAO and hands
 * the error listeners through untouched. The write actions drop the YPRestResult and report only
 * completion with a null Void, while the queries pass either the helper list or the whole
 * MerchantManageResult to the caller.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.HelperInfo;
import com.zalvonor.common.wsbean.info.PhysicalInfoAudit;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.WebShopInfoAudit;
import com.zalvonor.common.wsbean.result.HelperResult;
import com.zalvonor.common.wsbean.result.MerchantManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.MerchantApprovalDao;

import java.util.List;

/**
 * @Description: MerchantApprovalBusiness
 */

public class MerchantApprovalBusiness {
    
    /**
     * Eagerly created shared instance; the fields below are resolved once when it is built.
     */
    private static MerchantApprovalBusiness merchantApprovalBusiness = new MerchantApprovalBusiness();
    
    /**
     * Held for the instance's lifetime, but getYPToken is still called per request so the current
     * token is sent each time.
     */
    private LocalParamers localParamers = LocalParamers.shareInstance();
    
    private MerchantApprovalDao merchantApprovalDao = MerchantApprovalDao.shareInstance();
    
    private MerchantApprovalBusiness() {}

    public static MerchantApprovalBusiness shareInstance() {
        return merchantApprovalBusiness;
    }

    /**
     * 获取helper列表
     * @param success
     * @param errorListeners
     */
    public void getHelpers(final SuccessListener<List<HelperInfo>> success, 
                           ErrorListener... errorListeners) {
        String tokenId = localParamers.getYPToken();
        merchantApprovalDao.getHelpers(tokenId, new SuccessListener<HelperResult>() {
            @Override
            public void onSuccess(HelperResult data) {
                if (success != null) {
                    // The helper list from the result is handed over as-is, without turning a null
                    // list into an empty one.
                    success.onSuccess(data.getHelpers());
                }
            }
        }, errorListeners);
    }

    /**
     * 获取最新开业的商家
     * @param success
     * @param errorListeners
     */
    public void getNewOpenMerchants(final SuccessListener<MerchantManageResult> success,
                                    ErrorListener... errorListeners) {
        String tokenId = localParamers.getYPToken();
        merchantApprovalDao.getNewOpenMerchants(tokenId, new SuccessListener<MerchantManageResult>() {
            @Override
            public void onSuccess(MerchantManageResult data) {
                if (success != null) {
                    // The whole MerchantManageResult is forwarded rather than an extracted list.
                    success.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 审核实体商户
     * @param success
     * @param errorListeners
     */
    public void approvalMerchant(PhysicalInfoAudit physicalInfoAudit,
                                                final SuccessListener<Void> success,
                                                ErrorListener... errorListeners) {
        String tokenId = localParamers.getYPToken();
        // physicalInfoAudit is passed on unchanged; success reports only that the request
        // completed, with null, since the YPRestResult is dropped.
        merchantApprovalDao.approvalMerchant(tokenId, physicalInfoAudit,
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult data) {
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 审核直购商户
     * @param success
     * @param errorListeners
     */
    public void approvalWebshop(WebShopInfoAudit webShopInfoAudit,
                                             final SuccessListener<Void> success,
                                             ErrorListener... errorListeners) {
        String tokenId = localParamers.getYPToken();
        // Same completion-only flow as approvalMerchant, for a WebShopInfoAudit.
        merchantApprovalDao.approvalWebshop(tokenId, webShopInfoAudit,
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult data) {
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                }, errorListeners);
    }

    /**
     * 删除商户
     * @param success
     * @param errorListeners
     */
    public void deleteMerchant(RemoveInfo removeInfo,
                                            final SuccessListener<Void> success,
                                            ErrorListener... errorListeners) {
        String tokenId = localParamers.getYPToken();
        // Same completion-only reporting; removeInfo is sent unchanged.
        merchantApprovalDao.deleteMerchant(tokenId, removeInfo,
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult data) {
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                }, errorListeners);
    }
}
