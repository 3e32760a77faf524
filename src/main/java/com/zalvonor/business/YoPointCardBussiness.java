/*
 * Turns the merchant membership-card calls on YoPointCardDao into results the caller can use,
 * through one shared instance. Each method reads the token from LocalParamers, passes it with the
 * request object to the DAO, and forwards the caller's ErrorListener varargs unchanged, so failure
 * handling is left entirely to the caller. Successful replies are unwrapped: the card query
 * becomes a List, the terms and refill queries yield their inner info object, saves and sorts
 * signal completion with null, and the card-opening calls pass their result object through. No
 * state is kept apart from the DAO reference.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.common.wsbean.result.MertVipCardRefillResult;
import com.zalvonor.common.wsbean.result.MertVipCardTermsResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoPointCardResult;
import com.zalvonor.dao.YoPointCardDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YoPointCardBussiness {
    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static YoPointCardBussiness yopointBusiness = new YoPointCardBussiness();

    private YoPointCardDao yopointDao = YoPointCardDao.shareInstance();

    private YoPointCardBussiness() {
    }

    public static YoPointCardBussiness shareInstance() {
        return yopointBusiness;
    }

    /**
     * 获取商家所有会员卡类型配置
     *
     * @param merCode 商家代码
     * @param success 装载完毕回调信息
     * @param errors
     */
    public void getMerchantVipcard(String merCode, final SuccessListener<List<YoPointCardInfo>> success, ErrorListener... errors) {
        // The token is read on every call, so a token stored after login is picked up by the next
        // request.
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcard(token, merCode, new SuccessListener<YoPointCardResult>() {
            @Override
            public void onSuccess(YoPointCardResult response) {
                if (success != null) {
                    // The caller always receives a non-null list: an empty ArrayList when the
                    // reply or its card array is null or empty, otherwise a fixed-size
                    // Arrays.asList view of the reply's array, which rejects add and remove.
                    List<YoPointCardInfo> yoPts = new ArrayList<YoPointCardInfo>();
                    if (response != null && response.getCardInfos() != null && response.getCardInfos().length > 0) {
                        // Example: a reply with two cards gives a list of size 2, while a reply
                        // with a zero-length array leaves the empty ArrayList in place.
                        yoPts = Arrays.asList(response.getCardInfos());
                    }
                    success.onSuccess(yoPts);
                }
            }
        }, errors);
    }

    /**
     * 保存或更新会员卡信息
     *
     * @param yoPointCardInfo
     * @param success
     * @param errors
     */
    public void saveOrUpdateVipcard(YoPointCardInfo yoPointCardInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.saveOrUpdateVipcard(token, yoPointCardInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    // The server's YPRestResult is dropped, and null only signals that the save
                    // finished.
                    success.onSuccess(null);
                }

            }
        }, errors);
    }

    /**
     * 会员卡排序
     *
     * @param changeSortInfo
     * @param success
     * @param errors
     */
    public void sortVipCard(ChangeSortInfo changeSortInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.sortVipCard(token, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    // As with the save, only completion is reported; the caller does not get the
                    // resulting order back.
                    success.onSuccess(null);
                }

            }
        }, errors);
    }

    /**
     * 获取商家会员卡服务条款
     *
     * @param merCode
     * @param success
     * @param errors
     */
    public void getMerchantVipcardTerms(String merCode, final SuccessListener<MertVipCardTermsInfo> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcardTerms(token, merCode, new SuccessListener<MertVipCardTermsResult>() {
            @Override
            public void onSuccess(MertVipCardTermsResult response) {
                if (success != null) {
                    // Unlike the card list, the reply is not checked for null here, and the inner
                    // terms object is passed on exactly as returned.
                    success.onSuccess(response.getMertVipCardTermsInfo());
                }
            }
        }, errors);
    }

    /**
     * 保存或更新会员卡服务条款
     *
     * @param yoPointCardTermInfo
     * @param success
     * @param errors
     */
    public void saveOrUpdateMerchantVipcardTerms(MertVipCardTermsInfo yoPointCardTermInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.saveOrUpdateMerchantVipcardTerms(token, yoPointCardTermInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    success.onSuccess(null);
                }

            }
        }, errors);
    }

    /**
     * 获取商家充值限额信息
     *
     * @param merCode
     * @param success
     * @param errors
     */
    public void getMerchantVipcardRefillinfo(String merCode, final SuccessListener<MertVipCardRefillInfo> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcardRefillinfo(token, merCode, new SuccessListener<MertVipCardRefillResult>() {
            @Override
            public void onSuccess(MertVipCardRefillResult response) {
                if (success != null) {
                    // Only the inner refill-limit info reaches the caller, not the surrounding
                    // result.
                    success.onSuccess(response.getMertVipCardRefillInfo());
                }
            }
        }, errors);
    }

    /**
     * 更改商家充值限额信息
     *
     * @param mertVipCardRefillInfo
     * @param success
     * @param errors
     */
    public void saveOrUpdateMerchantVipcardRefill(MertVipCardRefillInfo mertVipCardRefillInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.saveOrUpdateMerchantVipcardRefill(token, mertVipCardRefillInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    success.onSuccess(null);
                }

            }
        }, errors);
    }

    /**
     * 用户开通会员卡服务
     *
     * @param openVipCardService
     * @param success
     * @param errors
     */
    public void openVipCardService(MertVipCardTermsInfo openVipCardService, final SuccessListener<BillPaymentResult> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.openVipCardService(token, openVipCardService, new SuccessListener<BillPaymentResult>() {
            @Override
            public void onSuccess(BillPaymentResult response) {
                if (success != null) {
                    // The full BillPaymentResult is forwarded, unlike the save methods, which
                    // report null.
                    success.onSuccess(response);
                }

            }
        }, errors);
    }

    /**
     * 用户开通无需支付的会员卡服务
     * @param openVipCardService
     * @param success
     * @param errors
     */
    public void openVipCardNoPayService(MertVipCardTermsInfo openVipCardService, final SuccessListener<YPRestResult> success, ErrorListener... errors){
        String token = LocalParamers.shareInstance().getYPToken();
        yopointDao.openVipCardNoPayService(token,openVipCardService,new SuccessListener<YPRestResult>() {

            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null){
                    // The raw YPRestResult is passed on, so the caller can read the server status
                    // for a card opened without payment.
                    success.onSuccess(response);
                }
            }
        },errors);
    }

    /**
     * 用户给会员卡充值
     *
     * @param mertVipCardRefillInfo
     * @param success
     * @param errors
     */
    public void openVipCardrEfillService(MertVipCardRefillInfo mertVipCardRefillInfo, final SuccessListener<BillPaymentResult> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The caller's listener goes to the DAO directly, with no wrapper, so it receives the
        // DAO's BillPaymentResult as is, and a null listener is passed along rather than checked
        // here.
        yopointDao.openVipCardrEfillService(token, mertVipCardRefillInfo, success, errors);
    }
}
