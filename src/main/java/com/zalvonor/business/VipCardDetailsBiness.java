/*
 * Queries member-card transaction reports and details through VipCardDetailsDao, always with the
 * locally stored YP token. Two methods forward the DAO's result bean unchanged behind a
 * null-listener guard. The merchant report instead turns its YocashTxInfo array into a list.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.dao.VipCardDetailsDao;

import java.util.Arrays;
import java.util.List;

public class VipCardDetailsBiness {
    /**
     * No constructor is declared, so the class keeps the default public one. It holds no DAO field
     * and looks up VipCardDetailsDao.shareInstance on every call.
     */
    private static VipCardDetailsBiness vipCardDetailsBiness = new VipCardDetailsBiness();

    public static VipCardDetailsBiness shareInstance() {
        return vipCardDetailsBiness;
    }

    /**
     * 优CASH会员卡消费记录明细
     *
     * @param reportInfo
     * @param listener
     * @param errorListener
     */
    public void getMemberCardTxReport(ReportInfo reportInfo, final SuccessListener<YocashTxRptResult> listener, ErrorListener... errorListener) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The wrapper adds only the null-listener check, so the caller gets the same
        // YocashTxRptResult object the DAO delivered.
        VipCardDetailsDao.shareInstance().memberCardTxReport(tokenId, reportInfo, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult yocashTxRptResult) {
                if (listener != null) {
                    listener.onSuccess(yocashTxRptResult);
                }
            }
        }, errorListener);
    }

    /**
     * 优CASH会员卡交易明细查询
     * @param po
     * @param success
     * @param errorListeners
     */
    public void getYoShopMemberCardTxDetail(String po, final SuccessListener<GetPoResult> success, ErrorListener... errorListeners) {
        String tokeId = LocalParamers.shareInstance().getYPToken();
        // The purchase-order string is sent after the token; the GetPoResult is passed on
        // untouched.
        VipCardDetailsDao.shareInstance().yoShopMemberCardTxDetail(tokeId, po, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult getPoResult) {
                if (success != null) {
                    success.onSuccess(getPoResult);
                }
            }
        }, errorListeners);
    }

    /*
    优CASH会员卡商家消费记录
     */
    public void getMemberCardMertTxReport(String yocashMemberId, ReportInfo reportInfo, final SuccessListener<List<YocashTxInfo>> success, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        VipCardDetailsDao.shareInstance().memberCardMertTxReport(tokenId, yocashMemberId, reportInfo, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult yocashTxRptResult) {
                if (success != null) {
                    // The list is a fixed-size view over the array from getTxInfos, so receivers
                    // cannot add or remove entries.
                    success.onSuccess(Arrays.asList(yocashTxRptResult.getTxInfos()));
                }
            }
        }, errorListeners);
    }
}
