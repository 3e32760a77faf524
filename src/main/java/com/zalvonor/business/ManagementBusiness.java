/*
 * Handles the merchant back-office session and merchant lookups through ManagementDao. A login
 * stores the ManagementResult in CommonApplication and clears the saved logout flag; logOut
 * removes the stored result and sets the flag. getUnPrintNum reads its auth token from
 * CommonApplication's management merchant info, so that info must be set before it runs. Several
 * lookups return without any callback when the merchant id is empty. The isPhysicalShop and
 * isWebShop checks sort merchant ids by their first letter.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.MertAppManagerResult;
import com.zalvonor.common.wsbean.result.UserCallBellResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.dao.ManagementDao;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagementBusiness {
    private static ManagementBusiness managementBusiness = new ManagementBusiness();
    private ManagementDao managementDao = ManagementDao.shareInstance();
    private LocalParamers localParamers = LocalParamers.shareInstance();

    public static ManagementBusiness shareInstance() {
        return managementBusiness;
    }

    private ManagementBusiness() {
    }

    /**
     * The stored management result is removed before the logout flag is saved, so code reading
     * either value sees the session as ended.
     */
    public void logOut() {
        CommonApplication.getInstance().setLocalAppManagement(null);
        localParamers.saveLogoutFlag(true);
    }

    /**
     * 商家后台登录
     *
     * @param userName
     * @param mertPass
     * @param listener
     * @param errorListeners
     */
    public void managementLogin(String userName, String mertPass, final SuccessListener<String> listener, ErrorListener... errorListeners) {
        managementDao.managementLogin(userName, mertPass, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult managementResult) {
                // When the result is null, nothing is stored and the listener still receives the
                // empty message.
                String message = "";
                if (managementResult != null) {
                    CommonApplication.getInstance().setLocalAppManagement(managementResult);
                    // The logout flag is cleared only when a result actually came back.
                    localParamers.saveLogoutFlag(false);
                    message = managementResult.getRmk();
                }

                if (listener != null) {
                    listener.onSuccess(message);
                }
            }
        }, errorListeners);
    }

    /**
     * 根据Token登录商家后台并保存商家信息
     *
     * @param listener
     * @param errorListeners
     */
    public void managementLoginByTokenId(final SuccessListener<ManagementResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        managementDao.managementLoginByTokenId(ypTokenId, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult data) {
                // Unlike managementLogin, this path stores the result but leaves the logout flag
                // unchanged.
                if(data != null){
                    CommonApplication.getInstance().setLocalAppManagement(data);
                }

                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }


    /**
     * 获取呼叫铃事件列表
     *
     * @param merId
     * @param listener
     * @param errorListeners
     */
    public void getUserCalledBells(String merId, final SuccessListener<List<UserCallBellInfo>> listener, ErrorListener... errorListeners) {
        // An empty merchant id returns at once with neither a success nor an error callback, so
        // the caller gets no answer.
        if (ValidateUtil.validateEmpty(merId)) {
            return;
        }

        managementDao.getUserCalledBells(merId, new SuccessListener<UserCallBellResult>() {
            @Override
            public void onSuccess(UserCallBellResult data) {
                if (listener != null) {
                    List<UserCallBellInfo> userCallBellInfos = new ArrayList<>();
                    // The listener receives an empty list rather than null when the reply or its
                    // list is missing or empty.
                    if (data != null && data.getUserCallBellInfos() != null && data.getUserCallBellInfos().size() > 0) {
                        userCallBellInfos = data.getUserCallBellInfos();
                    }
                    listener.onSuccess(userCallBellInfos);
                }
            }
        }, errorListeners);
    }


    /**
     * 获取呼叫铃未读数量
     *
     * @param ypMertId
     * @param listener
     * @param errorListeners
     */
    public void getNoReadCallBellsSize(String ypMertId, final SuccessListener<Integer> listener, ErrorListener... errorListeners) {
        if (ValidateUtil.validateEmpty(ypMertId)) {
            return;
        }

        managementDao.getNoReadCallBellsSize(ypMertId, new SuccessListener<UserCallBellResult>() {
            @Override
            public void onSuccess(UserCallBellResult data) {
                if (listener != null) {
                    // A null reply is reported as 0 unread bells.
                    listener.onSuccess(data != null ? data.getNoReadBellsSize() : 0);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取交易历史记录
     *
     * @param queryInfo
     * @param listener
     * @param errorListeners
     */
    public void getMemberCardTransHis(SearchTxInfo queryInfo, final SuccessListener<List<YocashTxInfo>> listener, ErrorListener... errorListeners) {
        managementDao.getMemberCardTransHis(queryInfo, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult data) {
                if (listener != null) {
                    List<YocashTxInfo> list = new ArrayList<>();
                    if (data != null && data.getTxInfos() != null && data.getTxInfos().length > 0) {
                        // This is a fixed-size view of the response array, so the listener cannot
                        // add to it.
                        list = Arrays.asList(data.getTxInfos());
                    }

                    listener.onSuccess(list);
                }
            }
        }, errorListeners);
    }


    /**
     * 查询该商家是否开通App
     *
     * @param merId
     * @param listener
     * @param errorListeners
     */
    public void isInstantMessaging(String merId, final SuccessListener<MertAppManagerResult> listener, ErrorListener... errorListeners) {
        // As with the bell lookups, an empty id ends the call silently, with no callback of either
        // kind.
        if (ValidateUtil.validateEmpty(merId)) {
            return;
        }

        managementDao.isInstantMessaging(merId, new SuccessListener<MertAppManagerResult>() {

            @Override
            public void onSuccess(MertAppManagerResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 是否是实体店
     *
     * @param mercId
     * @return
     */
    public boolean isPhysicalShop(String mercId) {
        // The prefix check is case-sensitive. For example, "M12" gives true, while "m12", "Y12"
        // and any id rejected by validateEmpty give false.
        boolean ret = false;
        if (!ValidateUtil.validateEmpty(mercId)) {
            if (mercId.startsWith("M")) {
                ret = true;
            }
        }
        return ret;
    }

    public boolean isWebShop(String mercId) {
        // This mirrors isPhysicalShop with prefix "Y". For example, "Y7" gives true and "M7" gives
        // false, so an id matches at most one of the two checks.
        boolean ret = false;
        if (!ValidateUtil.validateEmpty(mercId)) {
            if (mercId.startsWith("Y")) {
                ret = true;
            }
        }
        return ret;
    }
    public void getUnPrintNum(String merId,final SuccessListener<CasherUnPrintResult> listener, ErrorListener... errorListeners) {
        // The auth token is read at call time from the merchant info held by CommonApplication,
        // not from LocalParamers like the other calls.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        managementDao.getUnPrintNum(merId, authToken, new SuccessListener<CasherUnPrintResult>() {
            @Override
            public void onSuccess(CasherUnPrintResult casherUnPrintResult) {
                if (listener != null) {
                    listener.onSuccess(casherUnPrintResult);
                }
            }
        }, errorListeners);
    }


}
