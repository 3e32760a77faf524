/*
 * Eagerly built singleton that forwards stored-value refill report queries to the shared report
 * DAO. Each typed result is passed on to the caller's success listener, which may be null, and
 * error listeners go through unchanged. It also holds a simple length rule on merchant codes.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.MemberCardRefillSearchInfo;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillDailyResult;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillTotalResult;
import com.zalvonor.management.dao.StoredValueReportDao;

public class StoredValueReportBusiness {
    private StoredValueReportDao storedValueReportDao;
    private static StoredValueReportBusiness storedValueReportBusiness = new StoredValueReportBusiness();

    /**
     * Public, unlike the other singletons in this package, so extra instances can be created; each
     * one still binds the same shared DAO.
     */
    public StoredValueReportBusiness() {
        storedValueReportDao = StoredValueReportDao.shareInstance();
    }

    public static StoredValueReportBusiness shareInstance() {
        return storedValueReportBusiness;
    }

    /**
     * The search criteria reach the DAO unchanged; the wrapper only adds a null check before
     * forwarding the total result. getRefillDailyRpt works the same way for the daily result.
     */
    public void getRefillTotalRpt(MemberCardRefillSearchInfo memberCardRefillSearchInfo, final SuccessListener<MemberCardTransAndRefillTotalResult> successListener, ErrorListener... errorListeners) {
        storedValueReportDao.refillTotalRpt(memberCardRefillSearchInfo, new SuccessListener<MemberCardTransAndRefillTotalResult>() {
            @Override
            public void onSuccess(MemberCardTransAndRefillTotalResult result) {
                if (successListener != null) {
                    successListener.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    public void getRefillDailyRpt(MemberCardRefillSearchInfo memberCardRefillSearchInfo, final SuccessListener<MemberCardTransAndRefillDailyResult> successListener, ErrorListener... errorListeners) {
        storedValueReportDao.refillDailyRpt(memberCardRefillSearchInfo, new SuccessListener<MemberCardTransAndRefillDailyResult>() {
            @Override
            public void onSuccess(MemberCardTransAndRefillDailyResult result) {
                if (successListener != null) {
                    successListener.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * Decides purely by length: a 14-character code returns true and a 15-character one returns
     * false. A null code throws NullPointerException when length() is called.
     */
    public boolean isHeadoffice(String mertCode) {
        if (mertCode.length()>14){
            return false;
        }
        return true;
    }
}
