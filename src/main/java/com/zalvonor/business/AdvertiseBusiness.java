/*
 * Fetches advertisements through AdvertiseDao and reshapes them for callers. Each method reads a
 * merchant code or the current city code, calls the DAO, and handles the AdvertisingResult in an
 * anonymous SuccessListener before calling the caller's listener. Error listeners go to the DAO
 * unchanged. The start-screen method does not return the ads: it either clears the stored ad image
 * in LocalParamers or hands the first ad's URL to ImageUtil.toBase64, then signals completion.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.AdvertisingInfo;
import com.zalvonor.common.wsbean.result.AdvertisingResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.AdvertiseDao;
import com.zalvonor.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdvertiseBusiness {
    /**
     * Created eagerly when the class loads. The private constructor makes shareInstance the only
     * way to reach it.
     */
    private static AdvertiseBusiness advertiseBusiness = new AdvertiseBusiness();

    private AdvertiseDao advertiseDao;

    private AdvertiseBusiness() {
        advertiseDao = AdvertiseDao.shareInstance();
    }

    public static AdvertiseBusiness shareInstance() {
        return advertiseBusiness;
    }


    /**
     * Reduces the merchant's ads to their image URLs and skips ads whose URL is null, so three ads
     * with one null URL give a two-item list. When the result or its ad array is null or empty,
     * the caller still gets a callback with an empty list.
     */
    public void getMerchantAdv(String mercCode, final SuccessListener<List<String>> success,
                               ErrorListener... errorListeners) {
        advertiseDao.getMerchantAdv(mercCode, new SuccessListener<AdvertisingResult>() {
            @Override
            public void onSuccess(AdvertisingResult result) {
                if (success != null) {
                    List<String> advInfoStrs = new ArrayList<String>();
                    if (result != null && result.getMertAppAdvs() != null &&
                            result.getMertAppAdvs().length > 0) {
                        AdvertisingInfo[] advInfos = result.getMertAppAdvs();
                        for (int i = 0; i < advInfos.length; i++) {
                            AdvertisingInfo advInfo = advInfos[i];
                            if (advInfo.getImageUrl() != null) {
                                advInfoStrs.add(advInfo.getImageUrl());
                            }
                        }

                    }
                    success.onSuccess(advInfoStrs);
                }
            }
        }, errorListeners);
    }


    /**
     * The city code is read when the method is called. If no ads come back, success is never
     * called. Arrays.asList returns a fixed-size list, so the caller cannot add to it or remove
     * from it.
     */
    public void getCurrentCityMainScreenAdv(final SuccessListener<List<AdvertisingInfo>> success,
                                            ErrorListener... errorListeners) {
        String cityCode = LocalParamers.shareInstance().getCityCode();
        advertiseDao.getMainScreenAdv(cityCode, new SuccessListener<AdvertisingResult>() {
            @Override
            public void onSuccess(AdvertisingResult result) {
                if (success != null && result != null && result.getAdvInfos() != null &&
                        result.getAdvInfos().length > 0) {
                    success.onSuccess(Arrays.asList(result.getAdvInfos()));
                }
            }
        }, errorListeners);
    }

    /**
     * Only the first ad in the result is used. Success is always called with an empty string,
     * whatever branch ran. No error listeners are passed, so failures reach only the DAO's
     * defaults.
     */
    public void loadCurrentCityStartScreenAdvToMemory(final SuccessListener<String> success) {
        String cityCode = LocalParamers.shareInstance().getCityCode();
        advertiseDao.getStartScreenAdv(cityCode, new SuccessListener<AdvertisingResult>() {
            @Override
            public void onSuccess(AdvertisingResult result) {
                if (result != null && result.getAdvInfos() != null &&
                        result.getAdvInfos().length > 0) {
                    String imageUrl;
                    imageUrl = result.getAdvInfos()[0].getImageUrl();
                    // A URL containing this marker counts as no ad, so the stored image is cleared
                    // just as it is for a null URL.
                    if (imageUrl == null || imageUrl.contains("banner_forAds_2a")) {
                        LocalParamers.shareInstance().setAdsImage(null);
                    } else {
                        ImageUtil.toBase64(imageUrl);
                    }
                } else {
                    LocalParamers.shareInstance().setAdsImage(null);
                }
                if (success != null) {
                    success.onSuccess("");
                }
            }
        });
    }


    /**
     * Reports a click for the merchant and ignores the response. No error listeners are passed.
     */
    public void getClickadv(String mertCode) {

        advertiseDao.clickadv(mertCode, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {

            }
        });
    }

}
