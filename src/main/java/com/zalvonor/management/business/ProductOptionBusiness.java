/*
 * Wraps the option and option-group requests of ProductOptionDao so callers need not supply the
 * session token. Each public method reads the YP token from LocalParamers at call time, passes it
 * with the caller's request object to the matching DAO method, and adapts the DAO's success
 * callback. The option list call unwraps the list from its result. Option save, delete and sort
 * report success with null, while the option-group calls forward the result object as is. Error
 * listeners go straight to the DAO, and all callers share one eagerly built instance from
 * shareInstance.
 */
package com.zalvonor.management.business;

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
import com.zalvonor.management.dao.ProductOptionDao;

import java.util.List;

/**
 * @title 商品选项组
 */

public class ProductOptionBusiness {
    /**
     * Created when the class loads, so the DAO below is fetched once and every caller of
     * shareInstance works through the same object.
     */
    private static ProductOptionBusiness productOptionBusiness = new ProductOptionBusiness();
    private ProductOptionDao productOptionDao;

    private ProductOptionBusiness() {
        productOptionDao = ProductOptionDao.shareInstance();
    }

    public static ProductOptionBusiness shareInstance() {
        return productOptionBusiness;
    }

    /**
     * 获取菜单选项
     *
     * @param mertOpSearch
     * @param success
     * @param errorListeners
     */
    public void getProductOptions(MertOptionSearchInfo mertOpSearch,
                                  final SuccessListener<List<MertOptionInfo>> success,
                                  ErrorListener... errorListeners) {

        // Read on each call rather than cached, so a token changed in LocalParamers is used by the
        // next request.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        productOptionDao.getProductOptions(ypToken, mertOpSearch, new SuccessListener<MertOptionResult>() {
            @Override
            public void onSuccess(MertOptionResult mertOptionResult) {
                // Unwraps the list from the result, so the caller gets the bare List of
                // MertOptionInfo rather than the MertOptionResult wrapper.
                List<MertOptionInfo> optionInfos = mertOptionResult.getMertOptionInfos();
                // A null success listener is allowed; the result is then dropped while the request
                // itself still runs.
                if (success != null) {
                    success.onSuccess(optionInfos);
                }
            }
        }, errorListeners);
    }

    /**
     * 添加菜单选项
     *
     * @param productOptionInfo
     * @param errorListeners
     */
    public void saveOrUpdatelProductOption(MertOptionInfo productOptionInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        // Same token handling as getProductOptions; per its name, one method both saves and
        // updates, and the DAO receives the MertOptionInfo as given.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        productOptionDao.saveOrUpdatelProductOption(ypToken, productOptionInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult productOptionResult) {
                if (success != null) {
                    // The server's YPRestResult is discarded; the caller only learns that the call
                    // succeeded, receiving null as the Void value.
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除选项
     *
     * @param removeInfo
     * @param success
     * @param errorListeners
     */
    public void deleteProductOption(RemoveInfo removeInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Whatever YPRestResult arrives on the DAO's success path is treated as a completed
        // deletion; the caller gets null.
        productOptionDao.deleteProductOption(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult productOptionResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 排序
     *
     * @param sortInfo
     * @param success
     * @param errorListeners
     */
    public void sortProductOption(ChangeSortInfo sortInfo, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The ChangeSortInfo is passed through unaltered, and success again carries null rather
        // than the YPRestResult.
        productOptionDao.sortProductOption(ypToken, sortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult productOptionResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取商家选择组信息
     *
     * @param yoShopManageSearchInfo
     */
    public void getOptiongroups(YoShopManageSearchInfo yoShopManageSearchInfo, final SuccessListener<GetOptionGroupResult> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Unlike the option methods above, the option-group methods hand the DAO's result object
        // itself to the caller.
        productOptionDao.getOptiongroups(ypToken, yoShopManageSearchInfo, new SuccessListener<GetOptionGroupResult>() {
            @Override
            public void onSuccess(GetOptionGroupResult getOptionGroupResult) {
                if (success != null) {
                    success.onSuccess(getOptionGroupResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 保存或者修改选择组
     *
     * @param optionGroupInfo
     * @param success
     * @param errorListeners
     */
    public void saveOptiongroup(OptionGroupInfo optionGroupInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Per its doc, this one call both saves and modifies a group; the YPRestResult is handed
        // back so the caller can inspect it.
        productOptionDao.saveOptiongroup(ypToken, optionGroupInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult getOptionGroupResult) {
                if (success != null) {
                    success.onSuccess(getOptionGroupResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 对商家选择组排序
     *
     * @param changeSortInfo
     */
    public void sortOptiongroup(ChangeSortInfo changeSortInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Uses the same ChangeSortInfo type as sortProductOption but a separate DAO method, and
        // returns the YPRestResult instead of null.
        productOptionDao.sortOptiongroup(ypToken, changeSortInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult getOptionGroupResult) {
                if (success != null) {
                    success.onSuccess(getOptionGroupResult);
                }
            }
        }, errorListeners);
    }

    /**
     * 商家删除选择组
     *
     * @param removeInfo
     * @param success
     * @param errorListeners
     */
    public void deleteOptiongroup(RemoveInfo removeInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // Takes the same RemoveInfo type as deleteProductOption; the DAO method called, not the
        // argument type, decides whether an option or a group is removed.
        productOptionDao.deleteOptiongroup(ypToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult getOptionGroupResult) {
                if (success != null) {
                    success.onSuccess(getOptionGroupResult);
                }
            }
        }, errorListeners);
    }
}
