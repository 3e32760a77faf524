/*
 * Wraps the management DAO's login, binding and query calls. Login results are stored in local
 * parameters and on the application object, and simpler values are then handed to the caller's
 * listeners. Both login paths, phone login and casher bind or login, run their matching saveInfo
 * overload inside the DAO success callback, so stored tokens and the logout flag change only after
 * a non-null result arrives. Later calls such as the token login, call-bell, unprinted-count and
 * notice requests read the merchant code, auth token or YP token back from LocalParamers, so one
 * of the login paths must have saved them first. Error listeners go straight through to the DAO.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherBindMertInfo;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.UserCallBellInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.UserCallBellResult;
import com.zalvonor.common.wsbean.result.YoPointNoticeResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.common.wsbean.search.YoPointNoticeSearchInfo;
import com.zalvonor.management.dao.ManagementDao;
import com.zalvonor.common.localcache.ACache;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagementBusiness {
    /**
     * Eagerly built single instance; the private constructor keeps every caller on this shared
     * object through shareInstance.
     */
    private static ManagementBusiness managementBusiness = new ManagementBusiness();
    private LocalParamers localParamers;
    private ManagementDao managementDao;

    /**
     * Caches the shared LocalParamers and ManagementDao once, so every method works against the
     * same stores.
     */
    private ManagementBusiness() {
        localParamers = LocalParamers.shareInstance();
        managementDao = ManagementDao.shareInstance();
    }

    public static ManagementBusiness shareInstance() {
        return managementBusiness;
    }


    /**
     * Only raises the logout flag; the stored phone number, password and tokens stay in place, and
     * either saveInfo clears the flag again on the next successful login.
     */
    public void logOut() {
        localParamers.saveLogoutFlag(true);
    }

    /**
     * Stores the phone login credentials and the result. When yopadToStartYomo is set, it finds
     * where the already selected merchant sits in the returned list and saves that position for
     * the spinner. It then records the result on CommonApplication, saves the YP token and clears
     * the logout flag.
     */
    private void saveInfo(String phoneCode, String phonePwd, ManagementResult managementResult) {
        LocalParamers.shareInstance().saveBindPhoneNum(phoneCode);
        LocalParamers.shareInstance().saveLoginPwd(phonePwd);
        if (CommonApplication.yopadToStartYomo) {
            //获取已选择的商铺位置
            ManagementMerchantInfo managementMerchantInfo = CommonApplication.getInstance()
                    .getManagementMerchantInfo();

            List<ManagementMerchantInfo> managementMerchantInfoList = managementResult.getMerchantInfos();
            if (managementMerchantInfoList.size() > 0) {
                for (int i = 0; i < managementMerchantInfoList.size(); i++) {
                    // Compares merchant codes. With no selected merchant nothing is saved, and if
                    // several entries match, the last matching index overwrites the earlier ones;
                    // for example, the selected code at positions 1 and 3 leaves 3 saved.
                    if (managementMerchantInfo != null && managementMerchantInfo.getMerchantCode()
                            .equals(managementMerchantInfoList.get(i).getMerchantCode())) {
                        LocalParamers.shareInstance().saveSpinnerMerchant(i);
                    }
                }
            }
        }
        CommonApplication.getInstance().setLocalAppManagement(managementResult);
        localParamers.saveYPToken(managementResult.getTokenId());
        localParamers.saveLogoutFlag(false);
    }

    /**
     * 登录
     *
     * @param phoneCode
     * @param phonePwd
     * @param success
     */
    public void managementLogin(final String phoneCode, final String phonePwd, final SuccessListener<String> success, ErrorListener... errorListener) {
        // The password reaches the DAO unchanged through this local copy.
        String pw = phonePwd;

        managementDao.managementLogin(phoneCode, pw, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult managementResult) {
                // Starts empty, so the caller still gets a callback, with an empty remark, when
                // the DAO delivers a null result; in that case nothing is saved.
                String rmk = "";
                if (managementResult != null) {
                    saveInfo(phoneCode, phonePwd, managementResult);
                    rmk = managementResult.getRmk();
                }
                if (success != null) success.onSuccess(rmk);
            }
        }, errorListener);
    }


    /**
     * 车头绑商户
     *
     * @param casherBindMertInfo 车头绑商户的实体类
     * @param success            请求成功的回调
     * @param errorListener      请求失败的回调
     */
    public void bindmert(final CasherBindMertInfo casherBindMertInfo, final SuccessListener<String> success, ErrorListener... errorListener) {
        // Same callback shape as managementLogin, but saves through the CasherBindMertInfo
        // overload, which also stores the merchant code and auth token.
        managementDao.bindmert(casherBindMertInfo, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult managementResult) {
                String rmk = "";
                if (managementResult != null) {
                    saveInfo(casherBindMertInfo, managementResult);
                    rmk = managementResult.getRmk();
                }
                if (success != null) success.onSuccess(rmk);
            }
        }, errorListener);
    }

    /**
     * 储存车头绑商户信息
     *
     * @param casherBindMertInfo 车头绑商户的实体类
     */
    private void saveInfo(CasherBindMertInfo casherBindMertInfo, ManagementResult managementResult) {
        // Persists the bind credentials, then makes the first merchant of the result the active
        // one. Its code and auth token go to both LocalParamers and CommonApplication, together
        // with the result's token id, and the whole result is cached under the key
        // managementResult.
        LocalParamers.shareInstance().saveBindPhoneNum(casherBindMertInfo.getPhoneCode());
        LocalParamers.shareInstance().saveLoginPwd(casherBindMertInfo.getPhonePwd());
        // Expects the result to carry at least one merchant; only index 0 is used, whatever else
        // the list holds.
        ManagementMerchantInfo managementMerchantInfo = managementResult.getMerchantInfos().get(0);
        /**
         * 保存商铺编码、token
         */
        localParamers.saveMerchantCode(managementMerchantInfo.getMerchantCode());
        localParamers.saveAuthToken(managementMerchantInfo.getAuthToken());
        localParamers.saveYPToken(managementResult.getTokenId());
        // Clearing the logout flag here marks the device as logged in again after logOut set it.
        localParamers.saveLogoutFlag(false);
        // The same merchant, code and tokens are also set on CommonApplication, so the persisted
        // and in-memory copies both hold the values from this result.
        CommonApplication.getInstance().setManagementMerchantInfo(managementMerchantInfo);
        CommonApplication.getInstance().setMerchantCode(managementMerchantInfo.getMerchantCode());
        CommonApplication.getInstance().setAuthToken(managementMerchantInfo.getAuthToken());
        CommonApplication.getInstance().setTokenId(managementResult.getTokenId());
        // 保存登录客户信息
        CommonApplication.getInstance().setLocalAppManagement(managementResult);
        //缓存登录结果
        ACache.get(CommonApplication.getContextObject()).put("managementResult", managementResult);
    }

    /**
     * 通过商户tokenID登录
     */
    public void managementLoginByTokenId(final SuccessListener<ManagementResult> success, ErrorListener... errorListener) {
        // Reads the YP token stored by an earlier successful login; the result goes to the caller
        // as is and nothing is stored here.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        managementDao.managementLoginByTokenId(tokenId,
                new SuccessListener<ManagementResult>() {
                    @Override
                    public void onSuccess(ManagementResult managementResult) {
                        if (success != null) success.onSuccess(managementResult);
                    }
                }, errorListener);
    }

    /**
     * 车头登录
     *
     * @param casherBindMertInfo 车头登录的实体
     * @param success            请求成功后回调
     * @param errorListener      请求失败后回调
     */
    public void managementNoLogin(final CasherBindMertInfo casherBindMertInfo, final SuccessListener<ManagementResult> success,
                                  ErrorListener... errorListener) {
        // Uses the DAO's CasherBindMertInfo login. A non-null result is stored exactly as for
        // bindmert, and the raw result, possibly null, is then passed on.
        managementDao.managementLogin(casherBindMertInfo, new SuccessListener<ManagementResult>() {
            @Override
            public void onSuccess(ManagementResult managementResult) {
                if (managementResult != null) {
                    saveInfo(casherBindMertInfo, managementResult);
                }
                if (success != null) success.onSuccess(managementResult);
            }
        }, errorListener);
    }

    /**
     * 获取已呼叫
     *
     * @param success       请求成功后回调
     * @param errorListener 请求失败后回调
     */
    public void getUserCalledBells(final SuccessListener<List<UserCallBellInfo>> success, ErrorListener... errorListener) {
        // The merchant code comes from local storage; if it is empty, the method returns without a
        // request and without calling either listener.
        String mertCode = LocalParamers.shareInstance().getMertCode();
        if (ValidateUtil.validateEmpty(mertCode)) {
            return;
        }
        managementDao.getUserCalledBells(mertCode, new SuccessListener<UserCallBellResult>() {
            @Override
            public void onSuccess(UserCallBellResult userCallBellResult) {
                if (success != null) {
                    //无数据时回调空列表
                    List<UserCallBellInfo> lstcust = new ArrayList<>();
                    // Falls back to the new empty list when the result, its list, or the list's
                    // size is empty, so the caller never receives null.
                    List<UserCallBellInfo> userCallBells =
                            (userCallBellResult != null && userCallBellResult.getUserCallBellInfos()
                                    != null && userCallBellResult.getUserCallBellInfos().size() > 0) ?
                                    userCallBellResult.getUserCallBellInfos() : lstcust;
                    success.onSuccess(userCallBells);
                }
            }
        }, errorListener);
    }

    /**
     * 呼叫铃已读未读条数的获取
     * @param phoneCode
     * @param success
     * @param errorListener
     */
    public void getNoReadCallBellsSize(String phoneCode, final SuccessListener<Integer> success, ErrorListener... errorListener) {
        // An empty phone code also ends the call silently, with no listener invoked.
        if (ValidateUtil.validateEmpty(phoneCode)) {
            return;
        }
        managementDao.getNoReadCallBellsSize(phoneCode, new SuccessListener<UserCallBellResult>() {
            @Override
            public void onSuccess(UserCallBellResult userCallBellResult) {
                if (success != null){
                    // Hands over only the unread count from the result.
                    success.onSuccess(userCallBellResult.getNoReadBellsSize());
                }
            }
        }, errorListener);
    }

    /**
     * 获取会员交易历史数据
     *
     * @param info
     * @param success
     * @param errorListener
     */
    public void getMemberCardTransHis(SearchTxInfo info, final SuccessListener<List<YocashTxInfo>> success, ErrorListener... errorListener) {
        managementDao.getMemberCardTransHis(info, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult yocashTxRptResult) {
                if (success != null) {
                    //无数据时回调空列表
                    List<YocashTxInfo> yocashTxInfos = new ArrayList<>();
                    // The result holds an array, which Arrays.asList wraps in a fixed-size list
                    // that callers cannot add to or remove from. The no-data case instead yields a
                    // modifiable ArrayList.
                    yocashTxInfos = (yocashTxRptResult != null && yocashTxRptResult.getTxInfos()
                            != null && yocashTxRptResult.getTxInfos().length > 0) ?
                            Arrays.asList(yocashTxRptResult.getTxInfos()) : yocashTxInfos;
                    success.onSuccess(yocashTxInfos);
                }
            }

        }, errorListener);
    }

    /**
     * 获取未打印条数和已打印的数据条数
     *
     * @param success
     * @param errorListener
     */
    public void getUnPrintNum(final SuccessListener<CasherUnPrintResult> success, ErrorListener... errorListener) {
        // The merchant code and auth token are read from LocalParamers on every call, so they
        // reflect the most recent saveInfo.
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String authToken = LocalParamers.shareInstance().getAuthToken();
        String merchantCode = ValidateUtil.validateEmpty(mertCode) ? LocalParamers.shareInstance().getMertCode() : mertCode;
        managementDao.getUnPrintNum(merchantCode, authToken, new SuccessListener<CasherUnPrintResult>() {
            @Override
            public void onSuccess(CasherUnPrintResult casherUnPrintResult) {
                if (success != null) {
                    success.onSuccess(casherUnPrintResult);
                }
            }
        }, errorListener);
    }

    /*
        * 获得系统消息的业务逻辑类
        * */
    public void getSystemNotice(final SuccessListener<YoPointNoticeResult> success, ErrorListener... listeners) {
        //组装查询参数
        YoPointNoticeSearchInfo noticeSearchInfo = new YoPointNoticeSearchInfo();
        // The notice query is keyed by the stored YP token rather than by the merchant code.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        noticeSearchInfo.setTokenid(tokenId);
        //获取系统消息类型为1，即系统通知
        noticeSearchInfo.setNoticeType("1");
        //将信息传入dao层，并进行网络请求
        managementDao.systemNotice(noticeSearchInfo, new SuccessListener<YoPointNoticeResult>() {
            @Override
            public void onSuccess(YoPointNoticeResult noticeResult) {
                //界面显示回调
                if (success != null) {
                    success.onSuccess(noticeResult);
                }
            }
        }, listeners);
    }

}
