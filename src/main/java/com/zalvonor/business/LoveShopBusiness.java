/*
 * Turns the bookmarked-promotion reply from LoveShopDao into a plain list for the caller, through
 * one shared instance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.dao.LoveShopDao;

import java.util.Arrays;
import java.util.List;

public class LoveShopBusiness {
    private static LoveShopBusiness loveShopBusiness = new LoveShopBusiness();
    private LoveShopDao loveShopdao = LoveShopDao.shareInstance();

    private LoveShopBusiness() {
    }

    public static LoveShopBusiness shareInstance() {
        return loveShopBusiness;
    }

    /**
     * 获取收集的所有商品
     * @param promotionQueryInfo
     * @param success
     * @param errorListeners
     */
    public void getLoveShopData(PromotionQueryInfo promotionQueryInfo, final SuccessListener<List<PromotionInfo>> success,
                                ErrorListener... errorListeners) {
        // No token is added here; the query object is passed to the dao exactly as given.
        loveShopdao.getBookmarkPromotion(promotionQueryInfo, new SuccessListener<PromotionResult>() {
            @Override
            public void onSuccess(PromotionResult data) {
                // Success is reported only for a non-empty promotion array. A null or empty reply
                // gives the caller no callback at all, while network errors still reach
                // errorListeners.
                if (success != null && data != null && data.getPromotionAry() != null && data.getPromotionAry().length > 0) {
                    success.onSuccess(Arrays.asList(data.getPromotionAry()));
                }
            }
        }, errorListeners);
    }

}
