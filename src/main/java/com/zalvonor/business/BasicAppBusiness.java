/*
 * Groups app-wide requests and local bookkeeping. Network methods call BasicAppDao, mostly with
 * the YP token from LocalParamers, and pass results to the caller's listener. Two loaders write
 * results into shared state instead: the city list in CommonApplication and the saved year in
 * LocalParamers. Two local methods do not use the network: the start counter stored in
 * LocalParamers, and the upgrade check, which compares the two version strings held in
 * VersionConstants.
 */
package com.zalvonor.business;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.info.LeaveYpMessageInfo;
import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;
import com.zalvonor.common.wsbean.result.CitysResult;
import com.zalvonor.common.wsbean.result.ServerTimeResult;
import com.zalvonor.common.wsbean.result.ShopTypeSupportResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpImageAddResult;
import com.zalvonor.constants.VersionConstants;
import com.zalvonor.dao.BasicAppDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BasicAppBusiness {
    private static BasicAppBusiness basicAppBusiness = new BasicAppBusiness();
    private static AccountBusiness accountBusiness = AccountBusiness.shareInstance();

    private LocalParamers localParamers;
    private BasicAppDao basicAppDao;

    private BasicAppBusiness() {
        localParamers = LocalParamers.shareInstance();
        basicAppDao = BasicAppDao.shareInstance();
    }

    public static BasicAppBusiness shareInstance() {
        return basicAppBusiness;
    }


    /**
     * Returns an empty ArrayList when the result has no cities. Otherwise it returns a fixed-size
     * list backed by the result's array.
     */
    public void getCitys(final SuccessListener<List<CityInfo>> success,
                         ErrorListener... errorListeners) {
        basicAppDao.getCitys(new SuccessListener<CitysResult>() {
            @Override
            public void onSuccess(CitysResult result) {
                if (success != null) {
                    List<CityInfo> cityInfos = new ArrayList<CityInfo>();
                    if (result != null && result.getCityAry() != null &&
                            result.getCityAry().length > 0) {
                        cityInfos = Arrays.asList(result.getCityAry());
                    }
                    success.onSuccess(cityInfos);
                }
            }
        }, errorListeners);
    }


    /**
     * Appends the fetched cities to the application-wide list. That list is not cleared first, so
     * each call adds the cities again.
     */
    public void loadCitysToMemory() {
        basicAppDao.getCitys(new SuccessListener<CitysResult>() {
            @Override
            public void onSuccess(CitysResult result) {
                List<CityInfo> cityInfos = new ArrayList<CityInfo>();
                if (result != null && result.getCityAry() != null &&
                        result.getCityAry().length > 0) {
                    cityInfos = Arrays.asList(result.getCityAry());
                }
                CommonApplication.getInstance().getCityInfos().addAll(cityInfos);
            }
        });
    }

    /**
     * Saves the server's year only when it is strictly greater than the year LocalParamers returns
     * for the device's current calendar year. An equal or lower year leaves the stored value
     * alone.
     */
    public void loadServerTimeToLocal() {
        basicAppDao.getServerTime(new SuccessListener<ServerTimeResult>() {
            @Override
            public void onSuccess(ServerTimeResult result) {
                if (result != null && result.getYear() >
                        localParamers.getYear(Calendar.getInstance().get(Calendar.YEAR))) {
                    localParamers.saveYear(result.getYear());
                }
            }
        });
    }

    /**
     * Collects the package names of every installed package and checks them for the store app's
     * package name. It needs BaseActivity.context to be set before it runs.
     */
    private boolean googlePlayIsAvilible() {
        PackageManager packageManager = BaseActivity.context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains("com.android.vending");
    }



    /**
     * Sends the message under the fixed merchant code "system01" with the current token. Success
     * receives null. No error listeners are passed.
     */
    public void leaveMsgToNetelByMessageContext(String message, final SuccessListener<Void> success) {
        String tokenSting = localParamers.getYPToken();
        LeaveYpMessageInfo leaveYpMessageInfo = new LeaveYpMessageInfo();
        leaveYpMessageInfo.setMsgContent(message);
        leaveYpMessageInfo.setMertCode("system01");
        basicAppDao.leaveMsgToMerch(tokenSting, leaveYpMessageInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        });
    }





    /**
     * Stops counting at 1000. A stored 999 becomes 1000 and is saved. A stored 1000 gives 1001,
     * which is not saved, so the count stays at 1000.
     */
    public void addStartAppCount() {
        int tempSum = localParamers.getStartAppCount();
        tempSum = tempSum + 1;
        if (tempSum <= 1000) {
            localParamers.saveStartAppCount(tempSum);
        }
    }



    /**
     * Returns true only when compareVersion returns a positive number. Any exception thrown while
     * comparing is swallowed and gives false.
     */
    public boolean isNeedUpgrade() {
        try {
            int compareResult = VersionConstants.compareVersion(VersionConstants.serverVersion,
                    VersionConstants.localVersion);
            if (compareResult > 0) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Uploads the image info under the current token. The caller receives the DAO's add result
     * unchanged.
     */
    public void addImage(ImgInfo imgInfo, final SuccessListener<YpImageAddResult> success,
                         ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        basicAppDao.addImage(tokenSting, imgInfo, new SuccessListener<YpImageAddResult>() {
            @Override
            public void onSuccess(YpImageAddResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }


    /**
     * The DAO's YPRestResult is dropped, and success receives null only to signal completion.
     */
    public void removeImage(ImgRemoveInfo imgRemoveInfo, final SuccessListener<Void> success,
                            ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        basicAppDao.removeImage(tokenSting, imgRemoveInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Passes the caller only the ShopTypeSupportInfo taken from the result, not the whole result.
     */
    public void getShopTypeSupport(String shopType, final SuccessListener<ShopTypeSupportInfo> success,
                            ErrorListener... errorListeners) {
        String tokenSting = LocalParamers.shareInstance().getYPToken();
        basicAppDao.getShopTypeSupport(tokenSting, shopType, new SuccessListener<ShopTypeSupportResult>() {
            @Override
            public void onSuccess(ShopTypeSupportResult result) {
                if (success != null) {
                    success.onSuccess(result.getShopTypeSupportInfo());
                }
            }
        }, errorListeners);
    }

}
