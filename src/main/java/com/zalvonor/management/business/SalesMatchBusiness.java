/*
 * Forwards sales-match requests to SalesMatchDao, reading the YP token from LocalParamers on each
 * call. The listing call passes the caller's listener straight through. Save and delete report
 * success as a null Void, the product lookup returns only the product array, and sort forwards the
 * whole result. Delete wraps the single key in a one-element RemoveInfo array. Error listeners
 * always go to the DAO unchanged.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromMatchResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.SalesMatchDao;

import java.util.List;

public class SalesMatchBusiness {

    /**
     * Eager singleton; the private constructor leaves shareInstance() as the only way to reach it.
     */
    private static SalesMatchBusiness salesMatchBusiness = new SalesMatchBusiness();
    private SalesMatchDao salesMatchDao = SalesMatchDao.shareInstance();

    private SalesMatchBusiness() {
    }

    public static SalesMatchBusiness shareInstance() {
        return salesMatchBusiness;
    }

    public void getSalesMatch(YoShopManageSearchInfo searchInfo, final SuccessListener<GetSalesPromMatchResult> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The caller's listener is handed over as is, so this method does not guard a null success
        // listener.
        salesMatchDao.getSalesMatch(ypToken, searchInfo, success, error);
    }

    public void saveSalesMatch(SalesPromMatchInfo info, final SuccessListener<Void> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        salesMatchDao.saveSalesMatch(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    // Only completion is reported: the YPRestResult is discarded and null is
                    // passed as the Void.
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void deleteSalesMatch(String keyid, final SuccessListener<Void> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        RemoveInfo removeInfo = new RemoveInfo();
        // The DAO takes a RemoveInfo holding an array of keys; here the single key becomes a
        // one-element array, so each call sends exactly one key.
        String[] keyids = {keyid};
        removeInfo.setKeyids(keyids);
        salesMatchDao.deleteSalesMatch(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void getSalesProduces(YoShopManageSearchInfo searchInfo, final SuccessListener<List<YoShopProdManageInfo>> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        salesMatchDao.getSalesProduces(ypToken, searchInfo, new SuccessListener<GetYoShopProdManageResult>() {
            @Override
            public void onSuccess(GetYoShopProdManageResult result) {
                if (success != null) {
                    // Only the product array is forwarded; the rest of GetYoShopProdManageResult
                    // is dropped.
                    success.onSuccess(result.getProdAry());
                }
            }
        }, error);
    }

    /**
     * Unlike save and delete, sorting passes the full YPRestResult to the caller.
     */
    public void sortSalesmatch(ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The success listener is wrapped; the error listeners go straight to the DAO.
        salesMatchDao.sortsalesmatch(ypToken, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
}
