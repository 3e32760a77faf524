/*
 * Wraps BellsDao for listing, calling, saving and deleting bells. Listing and calling turn the DAO
 * result into a plain list or string. Save and delete only signal completion with null. Only
 * saveOrUpdatelBell attaches the YP token from LocalParamers.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.common.wsbean.result.BellResults;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.BellsDao;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class BellsBusiness {
    private static BellsBusiness bellsBusiness = new BellsBusiness();

    private BellsDao bellsDao;

    private BellsBusiness() {
        bellsDao = BellsDao.shareInstance();
    }

    public static BellsBusiness shareInstance() {
        return bellsBusiness;
    }


    /**
     * Gives an empty ArrayList when the result or its bell list is null or empty. Otherwise it
     * passes on the result's own list.
     */
    public void getBells(String mercode, final SuccessListener<List<BellInfo>> success,
                         ErrorListener... errorListeners) {
        bellsDao.getBells(mercode, new SuccessListener<BellResults>() {
            @Override
            public void onSuccess(BellResults result) {
                if (success != null) {
                    List<BellInfo> bellInfos = new ArrayList<BellInfo>();
                    if (result != null && result.getBellInfo() != null &&
                            result.getBellInfo().size() > 0) {
                        bellInfos = result.getBellInfo();
                    }
                    success.onSuccess(bellInfos);
                }
            }
        }, errorListeners);
    }


    /**
     * If ValidateUtil flags either the merchant code or the booth code, the method returns before
     * any request is made, and no listener is called.
     */
    public void callBell(String mercode, String boothCode, String rmk, final SuccessListener<String>
            success, ErrorListener... errorListeners) {
        if (ValidateUtil.validateEmpty(mercode) || ValidateUtil.validateEmpty(boothCode))//验证不为空
        {
            return;
        }

        bellsDao.callBell(mercode, boothCode, rmk, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    // Falls back to an empty string when the result or its rmk is null, so success
                    // never receives null.
                    String reult = "";
                    if (result != null && result.getRmk() != null) {
                        reult = result.getRmk();
                    }
                    success.onSuccess(reult);
                }
            }
        }, errorListeners);
    }


    /**
     * Attaches the current token. No error listeners are passed, so only success can be observed
     * here.
     */
    public void saveOrUpdatelBell(BellInfo bellInfo, final SuccessListener<Void> success) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        bellsDao.saveOrUpdatelBell(tokenSting, bellInfo,
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                });
    }

    /**
     * Sends no token, unlike the save method. It passes both the bell code and the bell info, and
     * success receives null.
     */
    public void deleteBell(String bellCode, BellInfo bellInfo, final SuccessListener<Void> success) {
        bellsDao.deleteBell(bellCode, bellInfo,
                new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                });
    }
}
