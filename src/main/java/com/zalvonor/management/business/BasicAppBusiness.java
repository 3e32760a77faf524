/*
 * Wraps image upload and removal plus app version checks as callback layers around BasicAppDao,
 * reading the needed token from LocalParamers at each call. Image calls send the YP token and the
 * version lookup sends the auth token. getVersionVo and isNeedToUpgrade both go through
 * getLatestVersion, then pair or compare the server's version with the installed version name from
 * getLocalVersion. upgradeApp starts an APK download through DownloadApk when DownLoadUtils allows
 * it, and otherwise calls skipToDownloadManager.
 */
package com.zalvonor.management.business;

import android.content.pm.PackageInfo;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpImageAddResult;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.dao.BasicAppDao;
import com.zalvonor.management.utils.DownLoadUtils;
import com.zalvonor.management.utils.DownloadApk;
import com.zalvonor.management.utils.VersionUtil;
import com.zalvonor.management.vo.VersionVo;
import com.zalvonor.management.wsbean.info.VersionInfo;
import com.zalvonor.management.wsbean.result.VersionResult;

/**
 * 基本功能业务类
 */

public class BasicAppBusiness {

    /**
     * Eager singleton, so BasicAppDao.shareInstance runs when this class is first loaded.
     */
    private static BasicAppBusiness basicAppBusiness = new BasicAppBusiness();

    private BasicAppDao basicAppDao;

    public static BasicAppBusiness shareInstance() {
        return basicAppBusiness;
    }

    private BasicAppBusiness() {
        basicAppDao = BasicAppDao.shareInstance();
    }

    /**
     * 添加图片
     *
     * @param imgInfo         图片信息
     * @param successListener 添加成功后图片信息Id
     * @param errorListeners  错误监听
     */
    public void addImage(ImgInfo imgInfo, final SuccessListener<YpImageAddResult> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The wrapper forwards the result only when a success listener was given. Errors go
        // straight to errorListeners without passing through this class.
        basicAppDao.addImage(token, imgInfo, new SuccessListener<YpImageAddResult>() {
            @Override
            public void onSuccess(YpImageAddResult data) {
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除图片
     *
     * @param imgRemoveInfo
     * @param successListener
     * @param errorListeners
     */
    public void removeImage(ImgRemoveInfo imgRemoveInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        basicAppDao.removeImage(token, imgRemoveInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (successListener != null) {
                    // The server's YPRestResult is dropped, so the caller only learns that removal
                    // succeeded and receives null.
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取YOMO版本信息
     */
    public void getVersionVo(final SuccessListener<VersionVo> success) {
        // No error listeners are passed on, so a failed lookup never reaches the caller of
        // getVersionVo.
        getLatestVersion(new SuccessListener<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo data) {
                VersionVo versionVo = new VersionVo();
                versionVo.setLocalVersion(getLocalVersion());
                // The local version is set first, then packageValueBy copies the server's
                // VersionInfo into the same object.
                versionVo.packageValueBy(data);
                if (success != null) {
                    success.onSuccess(versionVo);
                }
            }
        });
    }


    /**
     * 检查版本更新
     *
     * @param successListener
     * @param errorListeners
     */
    private void getLatestVersion(final SuccessListener<VersionInfo> successListener, ErrorListener... errorListeners) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        basicAppDao.getLatestVersion(authToken, new SuccessListener<VersionResult>() {
            @Override
            public void onSuccess(VersionResult data) {

                if (successListener != null) {
                    // The VersionInfo inside the result is passed on without a null check.
                    successListener.onSuccess(data.getVersionInfo());

                }
            }
        }, errorListeners);
    }

    /**
     * 获取当前版本
     *
     * @return
     */
    private String getLocalVersion() {
        String version = "";
        try {
            // Reads versionName from the package manager through BaseActivity.context, and any
            // exception is only printed.
            PackageInfo packageInfo = BaseActivity.context.getPackageManager().getPackageInfo(BaseActivity.context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty version name, including one left empty by a failed lookup, becomes
        // "0.0.0", so callers always get a non-empty string.
        if (version == null || "".equals(version)) {
            version = "0.0.0";
        }
        return version;
    }


    /**
     * 版本更新
     *
     * @param updateUrl
     */
    public void upgradeApp(String updateUrl) {

        if (DownLoadUtils.getInstance(CommonApplication.getContextObject()).canDownload()) {
            DownloadApk.downloadApk(CommonApplication.getContextObject(), updateUrl, "更新YOMO", "YOMO");
        } else {
            DownLoadUtils.getInstance(CommonApplication.getContextObject()).skipToDownloadManager();
        }
    }

    /**
     * 是否需要升级
     *
     * @param success
     */
    public void isNeedToUpgrade(final SuccessListener<Boolean> success) {
        // Like getVersionVo, this passes no error listeners, so a failed lookup produces no
        // callback at all.
        getLatestVersion(new SuccessListener<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo data) {
                try {
                    String localVersion = getLocalVersion();
                    // The server version is passed first. Only a positive result counts as needing
                    // an upgrade, and zero or a negative result gives false.
                    int i = VersionUtil.compareVersion(data.getVersion(), localVersion);
                    Boolean isUpgrade = false;
                    if (i > 0) {
                        isUpgrade = true;
                    }
                    if (success != null) {
                        // Any exception in this block, including one from compareVersion, is
                        // swallowed, and success is then never called.
                        success.onSuccess(isUpgrade);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
