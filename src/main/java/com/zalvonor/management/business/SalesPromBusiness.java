/*
 * Forwards sales promotion requests to SalesPromDao, with the YP token read from LocalParamers on
 * each call. The listing call passes the caller's listener straight through. Save, delete and
 * status save wrap the listener so the caller sees only a null Void on success, and they skip the
 * callback when it is null. Delete sends its key in a one-element RemoveInfo array. The status
 * save builds a new SalesPromInfo that holds only the key and the merchant code.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.SalesPromDao;

public class SalesPromBusiness {

    private static SalesPromBusiness salesPromBusiness = new SalesPromBusiness();
    private SalesPromDao salesPromDao = SalesPromDao.shareInstance();

    private SalesPromBusiness() {
    }

    public static SalesPromBusiness shareInstance() {
        return salesPromBusiness;
    }

    public void getSalesProm(YoShopManageSearchInfo searchInfo, final SuccessListener<GetSalesPromResult> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The listener goes to the DAO unwrapped, so a null success listener is not guarded here.
        salesPromDao.getSalesProm(ypToken, searchInfo, success, error);
    }

    public void saveSalesProm(SalesPromInfo salesPromInfo, final SuccessListener<Void> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        salesPromDao.saveSalesProm(ypToken, salesPromInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    // The YPRestResult is dropped; callers learn only that the save finished.
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void deleteSalesProm(String keyid, final SuccessListener<Void> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        RemoveInfo removeInfo = new RemoveInfo();
        // A single key is wrapped in a one-element array, because RemoveInfo carries keys as an
        // array.
        String[] keyids = {keyid};
        removeInfo.setKeyids(keyids);
        salesPromDao.deleteSalesProm(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void saveSalesPromStatue(String keyid, final SuccessListener<Void> success, ErrorListener... error) {
        String memberCode = LocalParamers.shareInstance().getMertCode();
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Only keyid and memberCode are set on this new object; its other fields stay as the
        // SalesPromInfo constructor leaves them.
        SalesPromInfo salesPromInfo = new SalesPromInfo();
        salesPromInfo.setKeyid(keyid);
        salesPromInfo.setMemberCode(memberCode);
        salesPromDao.saveSalesPromStatue(ypToken, salesPromInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

}
