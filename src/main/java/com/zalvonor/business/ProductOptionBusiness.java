/*
 * Wraps the option and option-group calls of ProductOptionDao for callers that only want to pass a
 * request object and listeners. Each public method reads the current token from LocalParamers. It
 * then hands the request, a private success listener and the caller's error listeners to the
 * matching DAO method, and does nothing else itself. The private listener drops the callback if
 * the caller gave no success listener. Otherwise it forwards one of three things: the option list
 * taken out of the result, null for Void callers, or the result object unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetOptionGroupResult;
import com.zalvonor.common.wsbean.result.MertOptionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.ProductOptionDao;

import java.util.List;

public class ProductOptionBusiness {
    /**
     * Created eagerly when the class loads, so every shareInstance call returns this same object
     * and the DAO below is looked up only once.
     */
    private static ProductOptionBusiness productOptionBusiness = new ProductOptionBusiness();
    private ProductOptionDao productOptionDao = ProductOptionDao.shareInstance();

    /**
     * Private so the static field stays the only instance.
     */
    private ProductOptionBusiness() {
    }

    public static ProductOptionBusiness shareInstance() {
        return productOptionBusiness;
    }

    /**
     * 获取商品可选项列表
     */
    public void getProductOptions(MertOptionSearchInfo info, final SuccessListener<List<MertOptionInfo>> success, final ErrorListener... listeners) {
        // Read on every call rather than cached, so a token stored after this singleton was built
        // is still the one sent.
        String token = LocalParamers.shareInstance().getYPToken();
        productOptionDao.getProductOptions(token, info, new SuccessListener<MertOptionResult>() {
            @Override
            public void onSuccess(MertOptionResult result) {
                // Only the list is passed on; nothing else in MertOptionResult reaches the caller.
                List<MertOptionInfo> mertOptionInfos = result.getMertOptionInfos();
                // A null success listener is allowed: the request still goes out and its result is
                // simply dropped.
                if (success != null) {
                    success.onSuccess(mertOptionInfos);
                }
            }
        }, listeners);
    }

    /**
     * 保存商品可选项
     */
    public void saveOrUpdatelProductOption(MertOptionInfo info, final SuccessListener<Void> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The DAO hands back a YPRestResult, but it is discarded here.
        productOptionDao.saveOrUpdatelProductOption(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    // Null is the only value a Void listener can receive, so the caller learns
                    // only that the save succeeded.
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 删除商品可选项
     */
    public void deleteProductOption(RemoveInfo info, final SuccessListener<Void> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Same pattern as the save call: the result is dropped and the caller gets null.
        productOptionDao.deleteProductOption(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 商品可选项排序
     */
    public void sortProductOption(ChangeSortInfo info, final SuccessListener<Void> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // The sort request is passed through as given, with no checks on it here.
        productOptionDao.sortProductOption(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, listeners);
    }

    /**
     * 获取商品可选项组列表
     */
    public void getOptiongroups(YoShopManageSearchInfo info, final SuccessListener<GetOptionGroupResult> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Unlike the option list call, the group list arrives as the whole GetOptionGroupResult,
        // so the caller must unpack it.
        productOptionDao.getOptiongroups(token, info, new SuccessListener<GetOptionGroupResult>() {
            @Override
            public void onSuccess(GetOptionGroupResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 保存商品可选项组
     */
    public void saveOptiongroup(OptionGroupInfo info, final SuccessListener<YPRestResult> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        // Group writes hand the YPRestResult through, while the option-level save, delete and sort
        // methods above replace it with null.
        productOptionDao.saveOptiongroup(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }

    /**
     * 商品可选项组排序
     */
    public void sortOptiongroup(ChangeSortInfo info, final SuccessListener<YPRestResult> success, final ErrorListener... listeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        productOptionDao.sortOptiongroup(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }
    /**
     * 删除商品可选项组
     */
    public void deleteOptiongroup(RemoveInfo info, final SuccessListener<YPRestResult> success, final ErrorListener... listeners){
        String token = LocalParamers.shareInstance().getYPToken();
        // listeners is the varargs array as received; it may be empty, and it is passed on here
        // without being checked.
        productOptionDao.deleteOptiongroup(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, listeners);
    }
}
