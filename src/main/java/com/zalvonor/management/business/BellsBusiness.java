/*
 * Thin callback layer over BellsDao for listing, saving and deleting bells. Listing is keyed by
 * the merchant code from LocalParamers. Saving sends the YP token, and deletion uses a merchant
 * code passed in by the caller. Each wrapper forwards only when a listener was given, and save and
 * delete report completion with null instead of the server result.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.common.wsbean.result.BellResults;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.BellsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声管理业务层
 */
public class BellsBusiness {
    /**
     * Eager singleton; BellsDao is fetched once, in the private constructor.
     */
    private static BellsBusiness bellsBusiness = new BellsBusiness();

    private BellsDao bellsDao;

    private BellsBusiness() {
        bellsDao = BellsDao.shareInstance();
    }

    public static BellsBusiness shareInstance() {
        return bellsBusiness;
    }

    /**
     * 获取铃声列表
     *
     * @param successListener
     * @param errorListeners
     */
    public void getBells(final SuccessListener<List<BellInfo>> successListener, ErrorListener... errorListeners) {
        final String mertCode = LocalParamers.shareInstance().getMertCode();
        bellsDao.getBells(mertCode, new SuccessListener<BellResults>() {
            @Override
            public void onSuccess(BellResults data) {
                if (successListener != null) {
                    List<BellInfo> bellInfos = new ArrayList<>();
                    // The caller never receives null. A null result, a null list or an empty list
                    // all become a new empty ArrayList, and otherwise the server's own list is
                    // passed on.
                    if (data != null && data.getBellInfo() != null && data.getBellInfo().size() > 0) {
                        bellInfos = data.getBellInfo();
                    }
                    successListener.onSuccess(bellInfos);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或者更新铃声
     *
     * @param bellInfo
     * @param successListener
     */
    public void saveOrUpdatelBell(BellInfo bellInfo, final SuccessListener<Void> successListener) {
        String token = LocalParamers.shareInstance().getYPToken();
        // This method takes no error listeners, so the DAO is called without any and failures are
        // not reported back.
        bellsDao.saveOrUpdatelBell(token, bellInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        });
    }

    /**
     * 删除铃声
     *
     * @param mertCode
     * @param bellInfo
     * @param successListener
     */
    public void deleteBell(String mertCode, BellInfo bellInfo, final SuccessListener<Void> successListener) {
        // No token is sent here. The merchant code comes from the caller and not from
        // LocalParamers, and no error listeners are passed.
        bellsDao.deleteBell(mertCode, bellInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        });
    }
}
