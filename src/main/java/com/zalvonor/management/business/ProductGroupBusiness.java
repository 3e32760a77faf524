/*
 * Sends product group requests (list, save or update, delete, sort) through the shared
 * ProductGroupDao, using the YP token from LocalParamers, plus the merchant code as org id when
 * listing. Each callback hands the caller only the part of the result it needs: the top group
 * list, the saved group's key id, or null for delete and sort. A null success listener is allowed,
 * and the error listeners are passed to the DAO unchanged.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.ProductGroupInfoResult;
import com.zalvonor.common.wsbean.result.ProductGroupResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.ProductGroupDao;

import java.util.List;

/**
 * <p>
 * Description: 商品分类业务 </p>
 */
public class ProductGroupBusiness {

    /**
     * Created eagerly; the private constructor leaves shareInstance as the only access point.
     */
    private static ProductGroupBusiness productGroupBusiness = new ProductGroupBusiness();

    private ProductGroupDao productGroupDao;

    private ProductGroupBusiness() {
        productGroupDao = ProductGroupDao.shareInstance();
    }

    public static ProductGroupBusiness shareInstance() {
        return productGroupBusiness;
    }

    /**
     * 获取商品群组
     */
    public void getProductGroups(final SuccessListener<List<ProductGroupChildInfo>> success, ErrorListener... errorListener) {
        String orgId = LocalParamers.shareInstance().getMertCode();
        String yPToken = LocalParamers.shareInstance().getYPToken();
        productGroupDao.getProductGroups(yPToken, orgId, new SuccessListener<ProductGroupResult>() {
            @Override
            public void onSuccess(ProductGroupResult data) {
                // Only the top group list is passed on; the rest of the result is dropped.
                List<ProductGroupChildInfo> productGroupChildInfoList = data.getTopProductGroup();
                if (success != null) {
                    success.onSuccess(productGroupChildInfoList);
                }
            }
        }, errorListener);
    }

    /**
     * 添加或更新商品分类
     */
    public void saveOrUpdateProductGroup(ProductGroupInfo productGroupInfo, final SuccessListener<String> success, final ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        productGroupDao.saveOrUpdateProductGroup(ypToken, productGroupInfo, new SuccessListener<ProductGroupInfoResult>() {
            @Override
            public void onSuccess(ProductGroupInfoResult data) {
                if (success != null) {
                    // The listener gets only the key id of the returned group, not the whole group
                    // info.
                    success.onSuccess(data.getProductGroupInfo().getKeyid());
                }
            }
        }, errorListener);
    }

    /**
     * 删除商品分组
     */
    public void deleteProductGroup(RemoveInfo removeInfo, final SuccessListener<Void> success, final ErrorListener... errorListener) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        productGroupDao.deleteProductGroup(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (success != null) {
                    // The result content is ignored; success only signals completion, with null
                    // for Void.
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

    /**
     * 商品分组排序
     */
    public void sortProductGroup(ChangeSortInfo changeSortInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        productGroupDao.sortProductGroup(ypToken, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (success != null) {
                    // As with delete, the result is ignored and success receives null.
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

}
