/*
 * Lists, saves, stops and deletes tables by forwarding to BoothsManagerDao with the YP token,
 * which is read from LocalParamers at each call. A search object selects the tables to list, a
 * BoothInfo is saved or updated, a key id stops one table and a RemoveInfo deletes them. The read
 * returns the BoothInfo list from GetBoothResult, writes report null, and errors go to the passed
 * error listeners unchanged.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BoothInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetBoothResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.BoothsManagerDao;

import java.util.List;

/**
 * 桌位管理业务类
 */
public class BoothsManagerBusiness {

    /**
     * Eager singleton; its constructor caches BoothsManagerDao once.
     */
    private static BoothsManagerBusiness boothsManagerBusiness = new BoothsManagerBusiness();

    public static BoothsManagerBusiness shareInstance() {
        return boothsManagerBusiness;
    }

    private BoothsManagerDao boothsManagerDao;

    private BoothsManagerBusiness() {
        boothsManagerDao = BoothsManagerDao.shareInstance();
    }

    /**
     * 获取桌位列表
     *
     * @param yoShopManageSearchInfo
     * @param successListener
     * @param errorListeners
     */
    public void getBooths(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<List<BoothInfo>> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The search criteria are passed to the DAO as given and are not checked or changed here.
        boothsManagerDao.getBooths(token, yoShopManageSearchInfo, new SuccessListener<GetBoothResult>() {
            @Override
            public void onSuccess(GetBoothResult data) {
                if (successListener != null) {
                    // getBoothInfos is passed on as-is and may be null or empty, so the caller
                    // must handle both.
                    successListener.onSuccess(data.getBoothInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或更新 桌位信息
     *
     * @param boothInfo
     * @param successListener
     * @param errorListeners
     */
    public void saveBooths(BoothInfo boothInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Save also covers updates, as the Javadoc says. The server result is dropped and the
        // listener is called with null.
        boothsManagerDao.saveBooths(token, boothInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 停用桌位
     *
     * @param boothKeyId
     * @param successListener
     * @param errorListeners
     */
    public void stopBooths(String boothKeyId, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Stopping sends only the table's key id string, not a full BoothInfo.
        boothsManagerDao.stopBooths(token, boothKeyId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除桌位
     *
     * @param removeInfo
     * @param successListener
     * @param errorListeners
     */
    public void deleteBooths(RemoveInfo removeInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        boothsManagerDao.deleteBooths(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    // Completion is signalled with null, and no data from the YPRestResult reaches
                    // the caller.
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }
}
