/*
 * Provides YoShop product operations for a merchant on top of YoShopProdDao, through a single
 * shared instance. Every method adds the token stored in LocalParamers, passes the caller's
 * ErrorListener varargs straight to the DAO, and converts the reply into what the caller needs: a
 * product or printer list, the key id of a saved product, or null to mark completion. The
 * recommended-products query is the only method that builds its own request object, with fixed
 * page and group values.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdDiscInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.info.YoShopProdSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdManageResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.YoShopProdDao;

import java.util.Arrays;
import java.util.List;

public class YoShopProdBusiness {
    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    private static YoShopProdBusiness yoShopProdBusiness = new YoShopProdBusiness();
    private YoShopProdDao yoShopProdDao = YoShopProdDao.shareInstance();

    private YoShopProdBusiness() {

    }

    public static YoShopProdBusiness shareInstance() {
        return yoShopProdBusiness;
    }

    public void getYoShopRecommProdsByMemberCode(String memberCode, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errors) {
        // The query is built here: the member code comes from the caller, the page is fixed at "1"
        // so only the first page of results is requested, and the group is fixed at "RECOMM".
        YoShopProdSearchInfo searchInfo = new YoShopProdSearchInfo();
        searchInfo.setMtCode(memberCode);
        searchInfo.setReqPage("1");
        searchInfo.setGrpCode("RECOMM");
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.getYoShopRecommProds(token, searchInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult response) {
                // The list is built before the listener check and without a null check on the
                // reply; Arrays.asList wraps the reply's array in a fixed-size list.
                List<YoShopProduceInfo> ret = Arrays.asList(response.getProdAryRecom());
                if (success != null) {
                    success.onSuccess(ret);
                }
            }
        }, errors);
    }

    /**
     * 请求所有YoShop产品List
     *
     * @param merSearchInfo
     * @param success
     * @param errors
     */
    public void getYoShopProds(YoShopManageSearchInfo merSearchInfo, final SuccessListener<List<YoShopProdManageInfo>> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.getYoShopProds(token, merSearchInfo, new SuccessListener<GetYoShopProdManageResult>() {
            @Override
            public void onSuccess(GetYoShopProdManageResult response) {
                if (success != null) {
                    // The product list from the reply is handed over as is, without copying or
                    // filtering.
                    success.onSuccess(response.getProdAry());
                }
            }
        }, errors);


    }

    /**
     * 请求所有打印机
     *
     * @param merCode
     * @param success
     * @param errors
     */
    public void getYoShopProdsPrints(String merCode, final SuccessListener<List<CloudPrinterInfo>> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.getYoShopProdsPrints(token, merCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult response) {
                if (success != null) {
                    // The printer list is passed on exactly as the reply holds it.
                    success.onSuccess(response.getPrinters());
                }
            }
        }, errors);
    }

    /**
     * 保存数据或更新数据
     *
     * @param yoShopProdManageInfo
     */
    public void saveOrUpdateProd(YoShopProdManageInfo yoShopProdManageInfo, final SuccessListener<String> successListener, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.saveOrUpdateProd(token, yoShopProdManageInfo, new SuccessListener<YPAddRestResult>() {
            @Override
            public void onSuccess(YPAddRestResult response) {
                if (successListener != null) {
                    // Only the key id of the saved product reaches the caller, so a newly created
                    // product can be referred to afterwards; the rest of YPAddRestResult is
                    // dropped.
                    successListener.onSuccess(response.getKeyid());
                }

            }
        }, errors);
    }

    /**
     * 删除产品
     *
     * @param removeInfo
     * @param success
     * @param errors
     */
    public void deleteProd(RemoveInfo removeInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.deleteProd(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    // The caller receives null, which only signals that the removal finished.
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 排序产品
     *
     * @param changeSortInfo
     * @param success
     * @param errors
     */
    public void sortProds(ChangeSortInfo changeSortInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.sortProds(token, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    // Only completion is reported; the new order is not returned.
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 设置优惠
     *
     * @param discInfo
     * @param success
     * @param errors
     */
    public void setProdsDiscount(YoShopProdDiscInfo discInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        yoShopProdDao.setProdsDiscount(token, discInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    // The server's result is dropped, and null marks completion.
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 设置产品推荐
     *
     * @param removeInfo
     * @param success
     * @param errors
     */
    public void setProdsRecommend(RemoveInfo removeInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String token = LocalParamers.shareInstance().getYPToken();
        // This method takes the same RemoveInfo type as deleteProd to carry the products it
        // applies to, and reports completion with null.
        yoShopProdDao.setProdsRecommend(token, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }
}
