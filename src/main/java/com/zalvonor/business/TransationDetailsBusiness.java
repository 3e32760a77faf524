/*
 * Fetches transaction detail records for a report query. The local YP token and the ReportInfo go
 * to the shared TransationDetailsDao, and the returned TxReportResult is reduced to a list of
 * TxInfo for the caller.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.TxInfo;
import com.zalvonor.common.wsbean.result.TxReportResult;
import com.zalvonor.dao.TransationDetailsDao;

import java.util.Arrays;
import java.util.List;

public class TransationDetailsBusiness {

    /**
     * Eager singleton; its DAO reference is fetched once, in the private constructor.
     */
    private static TransationDetailsBusiness detailsBusiness = new TransationDetailsBusiness();
    private TransationDetailsDao detailsDao;

    private TransationDetailsBusiness() {
        this.detailsDao = TransationDetailsDao.shareInstance();
    }

    public static TransationDetailsBusiness shareInstance() {
        return detailsBusiness;
    }

    public void getDetails(ReportInfo reportInfo, final SuccessListener<List<TxInfo>> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        detailsDao.getDetails(tokenId, reportInfo, new SuccessListener<TxReportResult>() {
            @Override
            public void onSuccess(TxReportResult txReportResult) {
                if (listener != null) {
                    // Arrays.asList wraps the returned array as a fixed-size list backed by it, so
                    // receivers can replace elements but cannot add or remove them.
                    listener.onSuccess(Arrays.asList(txReportResult.getTxInfos()));
                }
            }
        }, errorListeners);
    }

}
