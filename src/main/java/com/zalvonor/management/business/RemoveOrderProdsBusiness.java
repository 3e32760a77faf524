/*
 * Removes product lines, cuts quantities and deletes single detail entries of an order through
 * RemoveOrderProdsDao, reading the auth token from LocalParamers on each call. Each method wraps
 * the caller's success listener so that a null listener is skipped. The DAO's result object is
 * passed through unchanged, and error listeners go directly to the DAO.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherCutOrderProdQtylInfo;
import com.zalvonor.common.wsbean.info.CasherOrderDetailInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.management.dao.RemoveOrderProdsDao;

public class RemoveOrderProdsBusiness {
    private static RemoveOrderProdsBusiness removeOrderProdsBusiness = new RemoveOrderProdsBusiness();
    private RemoveOrderProdsDao removeOrderProdsDao;

    private RemoveOrderProdsBusiness() {
        removeOrderProdsDao = RemoveOrderProdsDao.shareInstance();
    }

    public static RemoveOrderProdsBusiness shareInstance() {
        return removeOrderProdsBusiness;
    }

    /**
     * The DAO takes the order number first, then the token, then the detail info; the GetPosResult
     * it delivers is returned to the caller as is.
     */
    public void removeOrderProds(String poNum, CasherOrderDetailInfo cod, final SuccessListener<GetPosResult> success, ErrorListener... errorListeners) {
        String authToken = LocalParamers.shareInstance().getAuthToken();

        removeOrderProdsDao.removeOrderProds(poNum, authToken, cod, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, errorListeners);

    }


    /**
     * 退菜
     *
     * @param ccop
     * @param success
     * @param errorListeners
     */
    public void cutOrderProds(CasherCutOrderProdQtylInfo ccop, final SuccessListener<GetPosResult> success, ErrorListener... errorListeners) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Cleared before every send, so any flag the caller set is overwritten, and the caller's
        // own CasherCutOrderProdQtylInfo object is left holding false afterwards.
        ccop.setOldFlag(false);
        removeOrderProdsDao.cutOrderProds(ccop, authToken, new SuccessListener<GetPosResult>() {
            @Override
            public void onSuccess(GetPosResult getPosResult) {
                if (success != null) {
                    success.onSuccess(getPosResult);
                }
            }
        }, errorListeners);

    }

    /**
     * 删除指定订单中的某条消费项
     *
     * @param poNum
     * @param ordeDtilNum
     * @param success
     * @param errorListeners
     */
    public void removeOrderDetail(String poNum, String ordeDtilNum, final SuccessListener<GetPoResult> success, ErrorListener... errorListeners) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Argument order differs from removeOrderProds: the detail number comes after the token,
        // and the result type is GetPoResult rather than GetPosResult.
        removeOrderProdsDao.removeOrderDetail(poNum, authToken, ordeDtilNum, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult getPoResult) {
                if (success != null) {
                    success.onSuccess(getPoResult);
                }
            }
        }, errorListeners
        );
    }
}
