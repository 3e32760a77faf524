/*
 * Sends tie-in sales requests to the shared sales match DAO, using the locally stored YP token
 * read anew on each call. The list calls hand the caller either the DAO result or the product list
 * taken from it. Save and delete reduce the result to a null passed to a Void listener, so callers
 * learn only that the call succeeded. Error listeners pass straight to the DAO.
 */
package com.zalvonor.business;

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
import com.zalvonor.dao.SalesMatchDao;

import java.util.List;

/**
 * <b>功能描述：</b> 促销搭售
 */
public class SalesMatchBusiness {

    /**
     * Eagerly built single instance, reached only through shareInstance.
     */
    private static SalesMatchBusiness salesMatchBusiness = new SalesMatchBusiness();
    private SalesMatchDao             salesMatchDao;

    private SalesMatchBusiness() {
        this.salesMatchDao = SalesMatchDao.shareInstance();
    }

    public static SalesMatchBusiness shareInstance() {
        return salesMatchBusiness;
    }

    public void getSalesMatch(YoShopManageSearchInfo yoShopManageSearchInfo,
            SuccessListener<GetSalesPromMatchResult> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The caller's listener goes to the DAO unwrapped, so it receives the full result and no
        // null check happens here.
        salesMatchDao.getSalesMatch(token, yoShopManageSearchInfo, success, errors);
    }

    public void saveSalesMatch(SalesPromMatchInfo salesPromMatchInfo, final SuccessListener<Void> success,
            ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The server reply is dropped, and success is signalled with null because the listener
        // type is Void.
        salesMatchDao.saveSalesMatch(token, salesPromMatchInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    public void deleteSalesMatch(String addtime, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The single key is wrapped in a one-element keyids array inside the RemoveInfo that
        // deleteSalesMatch takes; for example, a key "k1" becomes the array {"k1"}.
        RemoveInfo removeInfo = new RemoveInfo();
        removeInfo.setKeyids(new String[] { addtime });
        salesMatchDao.deleteSalesMatch(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    public void getSalesProduces(YoShopManageSearchInfo yoShopManageSearchInfo,
            final SuccessListener<List<YoShopProdManageInfo>> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        salesMatchDao.getSalesProduces(token, yoShopManageSearchInfo, new SuccessListener<GetYoShopProdManageResult>() {

            @Override
            public void onSuccess(GetYoShopProdManageResult result) {
                if (success != null) {
                    // Only the product array is handed on, and it is read after the listener
                    // check.
                    success.onSuccess(result.getProdAry());
                }
            }
        } , errors);
    }

    /**
     * 排序
     * @param changeSortInfo
     * @param errors
     */
    public void sortSalesmatch(ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Unlike save and delete, the sort reply is forwarded whole to the caller.
        salesMatchDao.sortsalesmatch(token, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errors);
    }
}
