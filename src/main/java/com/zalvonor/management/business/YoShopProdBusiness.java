/*
 * Sends shop-product requests to one shared DAO: listing, saving, deleting, sorting, discounting
 * and marking products as recommended, plus listing cloud printers. Each method reads the session
 * token from LocalParamers at call time, and the printer list also reads the merchant code. On
 * success, the caller receives either one field of the result or null. Error listeners pass
 * through unchanged. The instance is created eagerly at class load, and its private constructor
 * binds the DAO singleton.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdDiscInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdManageResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.YoShopProdDao;

import java.util.List;

public class YoShopProdBusiness {
    /**
     * Eager static instance, so shareInstance never returns null.
     */
    private static YoShopProdBusiness yoShopProdBusiness=new YoShopProdBusiness();
    private YoShopProdDao yoShopProdDao;
    public static YoShopProdBusiness shareInstance(){
        return yoShopProdBusiness;
    }

    /**
     * 构造函数(私有)
     */
    private YoShopProdBusiness(){
        yoShopProdDao=YoShopProdDao.shareInstance();
    }

    /**
     * 商户查看商品
     * @param yoShopManageSearchInfo
     * @param success
     * @param listeners
     */
    public void getYoShopProds(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<List<YoShopProdManageInfo>> success,
        ErrorListener... listeners){
        // Only the token is added; the product query itself is whatever yoShopManageSearchInfo
        // carries.
        String ypToken=LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.getYoShopProds(ypToken, yoShopManageSearchInfo, new SuccessListener<GetYoShopProdManageResult>() {
            @Override
            public void onSuccess(GetYoShopProdManageResult result) {
                if (success!=null){
                    // Only the product array from the result reaches the caller. Unlike
                    // getMerchantVipcard, there is no null or empty check, so whatever getProdAry
                    // returns is passed on as is.
                    success.onSuccess(result.getProdAry());
                }
            }
        },listeners);
    }

    /**
     * 云打印列表
     * @param success
     * @param listeners
     */
    public void getYoShopProdsPrints(final SuccessListener<List<CloudPrinterInfo>> success,ErrorListener... listeners){
        String merchantCode = LocalParamers.shareInstance().getMertCode();
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.getYoShopProdsPrints(ypToken, merchantCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult result) {
                if (success != null) {
                    // Forwards getPrinters unchanged, with no null or empty substitution.
                    success.onSuccess(result.getPrinters());
                }
            }
        }, listeners);
    }

    /**
     * 商品保存或编辑
     * @param yoShopProdManageInfo
     * @param success
     * @param listeners
     */
    public void saveOrUpdateProd(YoShopProdManageInfo yoShopProdManageInfo, final SuccessListener<String> success,ErrorListener... listeners){
        String ypToken = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.saveOrUpdateProd(ypToken, yoShopProdManageInfo, new SuccessListener<YPAddRestResult>() {
            @Override
            public void onSuccess(YPAddRestResult result) {
                if (success != null) {
                    // The caller gets only the key id string from the save response; the rest of
                    // YPAddRestResult is dropped.
                    success.onSuccess(result.getKeyid());
                }
            }
        }, listeners);
    }

    /**
     * 商品删除
     * @param removeInfo
     * @param success
     * @param listeners
     */
    public void deleteProd(RemoveInfo removeInfo,final SuccessListener<Void> success,ErrorListener... listeners){
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The reply is discarded and null is sent as the Void value, so success means only that
        // the call completed.
        yoShopProdDao.deleteProd(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 商品排序
     * @param changeSortInfo
     * @param success
     * @param listeners
     */
    public void sortProds(ChangeSortInfo changeSortInfo,final SuccessListener<Void> success,ErrorListener... listeners){
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Ordering data travels in ChangeSortInfo, the same type used by
        // YoPointCardBussiness.sortVipCard.
        yoShopProdDao.sortProds(ypToken, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        },
                listeners);
    }

    /**
     * 商品打折
     * @param yoShopProdDiscInfo
     * @param success
     * @param listeners
     */
    public void setProdsDiscount(YoShopProdDiscInfo yoShopProdDiscInfo,
                                 final SuccessListener<Void> success,ErrorListener... listeners){
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The discount settings are passed through exactly as given; only the token is added here.
        yoShopProdDao.setProdsDiscount(ypToken, yoShopProdDiscInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        },
                listeners);
    }

    /**
     * 商品推荐
     * @param removeInfo
     * @param success
     * @param listeners
     */
    public void setProdsRecommend(RemoveInfo removeInfo, final SuccessListener<Void> success, ErrorListener... listeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Takes the same RemoveInfo type as deleteProd, and the success callback again receives
        // null.
        yoShopProdDao.setProdsRecommend(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }
}
