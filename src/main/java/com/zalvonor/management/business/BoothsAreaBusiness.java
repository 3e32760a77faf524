/*
 * Lists, saves and deletes seating areas by forwarding to BoothsAreaDao with the YP token, which
 * is read from LocalParamers at each call. Reads unwrap GetBoothGroupResult to its list of
 * BoothGroupInfo, and writes report success with null. Error listeners are passed through
 * unchanged, and with a null success listener the result is dropped.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.BoothsAreaDao;

import java.util.List;

/**
 * 入座区管理业务
 */
public class BoothsAreaBusiness {
    /**
     * Eager singleton; its constructor caches BoothsAreaDao in boothsAreaDao.
     */
    private static BoothsAreaBusiness boothsAreaBusiness = new BoothsAreaBusiness();

    public static BoothsAreaBusiness shareInstance() {
        return boothsAreaBusiness;
    }

    private BoothsAreaDao boothsAreaDao;

    private BoothsAreaBusiness() {
        boothsAreaDao = BoothsAreaDao.shareInstance();
    }

    /**
     * 获取对应商家下的入座区数据
     *
     * @param yoShopManageSearchInfo
     * @param successListener
     * @param errorListeners
     */
    public void getBoothsArea(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<List<BoothGroupInfo>> successListener, ErrorListener... errorListeners) {
        // The token is read per call, so a token stored after this object was created is still
        // used.
        String token = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.getBoothsArea(token, yoShopManageSearchInfo, new SuccessListener<GetBoothGroupResult>() {
            @Override
            public void onSuccess(GetBoothGroupResult data) {
                if (successListener != null) {
                    // The list is passed on without a null or empty check, so the caller must
                    // handle whatever the server returned.
                    successListener.onSuccess(data.getBoothGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * 保存入座区数据
     *
     * @param boothGroupInfo
     * @param successListener
     * @param errorListeners
     */
    public void saveBoothsArea(BoothGroupInfo boothGroupInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.saveBoothsArea(token, boothGroupInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    // The YPRestResult is dropped, and the caller only gets a null completion
                    // signal.
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除入座区数据
     *
     * @param removeInfo
     * @param successListener
     * @param errorListeners
     */
    public void deleteBoothsArea(RemoveInfo removeInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        boothsAreaDao.deleteBoothsArea(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    // As with saving, deletion reports completion with null and discards the
                    // server result.
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
