/*
 * Sends promotion list, save, delete and status requests to the shared promotion DAO with the
 * locally stored YP token. The list query passes the caller's listener straight through. Each
 * change call wraps the listener, drops the server reply and reports success as null.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SalesPromInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetSalesPromResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.SalesPromDao;

/**
 * <b>功能描述：</b> 促销列表
 */
public class SalesPromBusiness {

    /**
     * Single instance created when the class is initialised.
     */
    private static SalesPromBusiness salesPromBusiness = new SalesPromBusiness();
    private SalesPromDao             salesPromDao;

    private SalesPromBusiness() {
        this.salesPromDao = SalesPromDao.shareInstance();
    }

    public static SalesPromBusiness shareInstance() {
        return salesPromBusiness;
    }

    public void getSalesProm(YoShopManageSearchInfo yoShopManageSearchInfo,
            SuccessListener<GetSalesPromResult> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The listener is forwarded unwrapped, so it receives the full result and no null check
        // happens here.
        salesPromDao.getSalesProm(token, yoShopManageSearchInfo, success, errors);
    }

    public void saveSalesProm(SalesPromInfo salesPromInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The wrapper signals success with null, since the caller's listener is typed Void.
        salesPromDao.saveSalesProm(token, salesPromInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    public void deleteSalesProm(String addtime, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The key becomes the only element of keyids in the removal request.
        RemoveInfo removeInfo = new RemoveInfo();
        removeInfo.setKeyids(new String[] { addtime });
        salesPromDao.deleteSalesProm(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    public void saveSalesPromStatue(String addtime, String status, final SuccessListener<Void> success,
            ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The fresh SalesPromInfo carries only the key and the status: the status string is stored
        // in its memberCode field, and no other field is set here.
        SalesPromInfo info = new SalesPromInfo();
        info.setKeyid(addtime);
        info.setMemberCode(status);
        // Success again reaches the caller as null, and the reply is dropped.
        salesPromDao.saveSalesPromStatue(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }
}
