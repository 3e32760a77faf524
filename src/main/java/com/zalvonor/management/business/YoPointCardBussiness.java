/*
 * Sends the merchant's membership-card, card-terms and point-card refill requests to one shared
 * DAO. Each call adds the session token read from LocalParamers at call time, and some also add
 * the merchant code. Most public methods wrap the caller's success listener in an adapter that
 * unwraps or drops the raw result before passing it on. Error listeners go straight to the DAO
 * unchanged. The singleton is built eagerly when the class loads, and its constructor fetches the
 * DAO singleton then, so the DAO must be obtainable at that point.
 */
package com.zalvonor.management.business;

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
     * Created during class initialisation, so shareInstance never returns null and needs no
     * lazy-init locking.
     */
    private static YoPointCardBussiness yopointBusiness=new YoPointCardBussiness();
    /**
     * Set once in the private constructor and never reassigned; every public method delegates
     * through it.
     */
    private YoPointCardDao yopointDao;
    public static YoPointCardBussiness shareInstance(){
        return yopointBusiness;
    }

    /**
     * 構造函數(私有)
     */
    private YoPointCardBussiness(){
        yopointDao=YoPointCardDao.shareInstance();
    }

    /**
     * 獲取商家 vipcard
     * @param success
     * @param listeners
     */
    public void getMerchantVipcard(final SuccessListener<List<YoPointCardInfo>> success, ErrorListener... listeners){
        // Token and merchant code are read on every call rather than cached, so values changed in
        // LocalParamers between calls are used by the next request.
        String mertCode= LocalParamers.shareInstance().getMertCode();
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcard(ypToken, mertCode, new SuccessListener<YoPointCardResult>() {
            @Override
            public void onSuccess(YoPointCardResult yoPointCardResult) {
                // With a null success listener the request is still sent and its result is simply
                // dropped.
                if (success!=null){
                    List<YoPointCardInfo> cardInfos = new ArrayList<>();
                    // A null result, a null array and an empty array all leave the empty ArrayList
                    // in place, so the caller never receives null. For example, a three-element
                    // array from getCardInfos becomes a three-element list.
                    if (yoPointCardResult!=null&&yoPointCardResult.getCardInfos()!=null
                            &&yoPointCardResult.getCardInfos().length>0){
                        // Arrays.asList gives a fixed-size list backed by the returned array: set
                        // works, but add or remove throws UnsupportedOperationException. The
                        // empty-case ArrayList has no such limit.
                        cardInfos = Arrays.asList(yoPointCardResult.getCardInfos());
                    }
                    success.onSuccess(cardInfos);
                }
            }
        },listeners);
    }

    /**
     * 保存&編輯 vipcard
     * @param cardinfo
     * @param success
     * @param listeners
     */
    public void saveOrUpdateVipcard(YoPointCardInfo cardinfo, final SuccessListener<Void> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Only the token is added; which card is saved or updated is carried entirely by cardinfo.
        yopointDao.saveOrUpdateVipcard(ypToken, cardinfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    // The server reply is ignored, and null is delivered as the Void value;
                    // success only signals that the call completed.
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * vipcard排序
     * @param info
     * @param success
     * @param listeners
     */
    public void sortVipCard(ChangeSortInfo info,final SuccessListener<Void> success,ErrorListener... listeners){
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The new order is carried by ChangeSortInfo as given; this layer adds only the token.
        yopointDao.sortVipCard(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    success.onSuccess(null);
                }
            }
        },listeners);
    }

    /**
     * 獲取會員卡條款
     * @param success
     * @param listeners
     */
    public void getMerchantVipcardTerms(final SuccessListener<MertVipCardTermsInfo> success, ErrorListener... listeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcardTerms(ypToken, mertCode, new SuccessListener<MertVipCardTermsResult>() {
            @Override
            public void onSuccess(MertVipCardTermsResult result) {
                if (success != null) {
                    // Only the terms object inside the response reaches the caller; the rest of
                    // the result is discarded.
                    success.onSuccess(result.getMertVipCardTermsInfo());
                }
            }
        }, listeners);
    }

    /**
     * 保存(編輯)會員卡條款
     * @param info
     * @param success
     * @param listeners
     */
    public void saveOrUpdateMerchantVipcardTerms(MertVipCardTermsInfo info, final SuccessListener<Void> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Same token-only pattern as saveOrUpdateVipcard: the reply is dropped and success gets
        // null.
        yopointDao.saveOrUpdateMerchantVipcardTerms(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 獲取 點卡
     *
     * @param success
     * @param listeners
     */
    public void getMerchantVipcardRefillinfo(final SuccessListener<MertVipCardRefillInfo> success, ErrorListener... listeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yopointDao.getMerchantVipcardRefillinfo(ypToken, mertCode, new SuccessListener<MertVipCardRefillResult>() {
            @Override
            public void onSuccess(MertVipCardRefillResult result) {
                if (success != null) {
                    // Unwraps just the refill info from the response, mirroring
                    // getMerchantVipcardTerms.
                    success.onSuccess(result.getMertVipCardRefillInfo());
                }
            }
        }, listeners);
    }

    /**
     * 保存(編輯) 點卡
     *
     * @param info
     * @param success
     * @param listeners
     */
    public void saveOrUpdateMerchantVipcardRefill(MertVipCardRefillInfo info, final SuccessListener<Void> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yopointDao.saveOrUpdateMerchantVipcardRefill(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 開通會員卡服務
     *
     * @param info
     * @param success
     * @param listeners
     */
    public void openVipCardService(MertVipCardTermsInfo info, final SuccessListener<BillPaymentResult> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Takes the same terms info type as saveOrUpdateMerchantVipcardTerms, but the result here
        // is a BillPaymentResult.
        yopointDao.openVipCardService(ypToken, info, new SuccessListener<BillPaymentResult>() {
            @Override
            public void onSuccess(BillPaymentResult billPaymentResult) {
                if (success != null) {
                    // The payment result is forwarded whole, unlike the save methods, which reduce
                    // their reply to null.
                    success.onSuccess(billPaymentResult);
                }
            }
        }, listeners);
    }

    /**
     * 開通會員卡服務(免費)
     *
     * @param info
     * @param success
     * @param listeners
     */
    public void openVipCardNoPayService(MertVipCardTermsInfo info, final SuccessListener<YPRestResult> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Follows the same flow as openVipCardService, but the DAO replies with a plain
        // YPRestResult, which is passed on unchanged.
        yopointDao.openVipCardNoPayService(ypToken, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult billPaymentResult) {
                if (success != null) {
                    success.onSuccess(billPaymentResult);
                }
            }
        }, listeners);
    }

    /**
     * 開通點卡充值服務(需要支付)
     *
     * @param info
     * @param success
     * @param listeners
     */
    public void openVipCardrEfillService(MertVipCardRefillInfo info, final SuccessListener<BillPaymentResult> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The caller's listener goes to the DAO directly with no adapter, so a null success
        // listener reaches the DAO as null and any null handling is the DAO's.
        yopointDao.openVipCardrEfillService(ypToken, info, success, listeners);
    }

}
