/*
 * Forwards product-group queries and edits to ProductGroupDao and passes a simple value from each
 * reply to the caller's success listener. Every method reads the YP token from LocalParamers
 * first, and the error listeners go to the DAO unchanged.
 */
package com.zalvonor.business;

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
import com.zalvonor.dao.ProductGroupDao;

import java.util.List;

public class ProductGroupBusiness {

    /**
     * Eager singleton built when the class loads; the constructor is private, so shareInstance
     * always returns this instance.
     */
    private static ProductGroupBusiness productGroupBusiness = new ProductGroupBusiness();

    private ProductGroupDao productGroupDao;

    private ProductGroupBusiness() {
        productGroupDao = ProductGroupDao.shareInstance();
    }

    public static ProductGroupBusiness shareInstance() {
        return productGroupBusiness;
    }

    public void getProductGroups(String productGroupKey, final SuccessListener<List<ProductGroupChildInfo>> success, final ErrorListener... error) {
        final String ypUser = LocalParamers.shareInstance().getYPToken();

        productGroupDao.getProductGroups(ypUser, productGroupKey, new SuccessListener<ProductGroupResult>() {

            @Override
            public void onSuccess(ProductGroupResult productGroupResult) {
                // Only the top-level group children are passed on; the list may be null if the
                // reply carries none.
                List<ProductGroupChildInfo> topProductGroup = productGroupResult.getTopProductGroup();
                if (success != null) {
                    success.onSuccess(topProductGroup);
                }
            }
        }, error);
    }

    public void saveOrUpdateProductGroup(ProductGroupInfo productGroupInfo, final SuccessListener<String> success, final ErrorListener... error) {
        final String ypUser = LocalParamers.shareInstance().getYPToken();

        productGroupDao.saveOrUpdateProductGroup(ypUser, productGroupInfo, new SuccessListener<ProductGroupInfoResult>() {
            @Override
            public void onSuccess(ProductGroupInfoResult instance) {
                if (success != null) {
                    // The caller gets the key id of the saved group. If the reply has no group
                    // info, this throws inside the callback and the listener is not called.
                    success.onSuccess(instance.getProductGroupInfo().getKeyid());
                }
            }
        }, error);
    }

    public void deleteProductGroup(RemoveInfo removeInfo, final SuccessListener<Void> success, final ErrorListener... error) {
        final String ypUser = LocalParamers.shareInstance().getYPToken();

        productGroupDao.deleteProductGroup(ypUser, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult instance) {
                // The reply body is ignored; success is signalled with a null Void value.
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    public void sortProductGroup(ChangeSortInfo changeSortInfo, final SuccessListener<Void> success, final ErrorListener... error) {
        final String ypUser = LocalParamers.shareInstance().getYPToken();

        productGroupDao.sortProductGroup(ypUser, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult instance) {
                // As with deletion, the reply is dropped and the listener receives null.
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

}
