/*
 * Wraps FreightDao for a merchant's freight settings: listing them, saving or updating one
 * MertFreightInfo, and removing areas described by a RemoveInfo. All three calls send the YP token
 * read from LocalParamers at call time, and only the list call also sends mertCode. The list call
 * unwraps MertFreightResult into its list, while save and delete drop the YPRestResult and report
 * success with null.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.MertFreightResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.FreightDao;

import java.util.List;

public class FreightBusiness {

    private static FreightBusiness freightBusiness = new FreightBusiness();
    private FreightDao freightDao;

    private FreightBusiness() {
        freightDao = FreightDao.shareInstance();
    }

    public static FreightBusiness shareInstance() {
        return freightBusiness;
    }

    /**
     * 获取运费列表
     */
    public void getFreights(final SuccessListener<List<MertFreightInfo>> success, ErrorListener... error) {
        String yPToken = LocalParamers.shareInstance().getYPToken();
        String mertCode = LocalParamers.shareInstance().getMertCode();
        // The YP token and the merchant code together select whose freight list is returned.
        freightDao.getFreights(yPToken, mertCode, new SuccessListener<MertFreightResult>() {
            @Override
            public void onSuccess(MertFreightResult freightResult) {
                // The list is taken from the result before the listener check, then handed on as
                // this getter returns it, with no copying or filtering here.
                List<MertFreightInfo> results = freightResult.getListMertFreightInfo();
                if (success != null) {
                    success.onSuccess(results);
                }
            }
        }, error);
    }

    /**
     * 更新运费
     */
    public void saveOrUpdatelFreight( MertFreightInfo mertFreightInfo, final SuccessListener<Void> success, ErrorListener... error) {
        String yPToken = LocalParamers.shareInstance().getYPToken();
        // One call serves both saving and updating, and this layer passes mertFreightInfo
        // unchanged with no merchant code added.
        freightDao.saveOrUpdateFreight(yPToken,mertFreightInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }

    /**
     * 删除运送范围中区域
     */
    public void deleteFreight(RemoveInfo removeInfo, final SuccessListener<Void> success, ErrorListener... error) {
        String yPToken = LocalParamers.shareInstance().getYPToken();
        // The removal is described entirely by removeInfo, and success comes back as null with the
        // server's reply dropped.
        freightDao.deleteFreight(yPToken, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, error);
    }
}
