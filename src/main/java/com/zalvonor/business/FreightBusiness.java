/*
 * Lists, saves and deletes a merchant's freight rules through FreightDao, each call using the
 * LocalParamers token read at call time. Listing passes the DAO's list through as is. Save and
 * delete report only completion and drop the response body.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.MertFreightResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.FreightDao;

import java.util.List;

public class FreightBusiness {

    /**
     * Eager singleton; the private constructor forces callers through shareInstance.
     */
    private static FreightBusiness freightBusiness = new FreightBusiness();

    private FreightDao freightDao = FreightDao.shareInstance();

    private FreightBusiness() {

    }

    public static FreightBusiness shareInstance() {
        return freightBusiness;
    }

    // 获取运费列表
    public void getFreights(String merchantCode, final SuccessListener<List<MertFreightInfo>> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        freightDao.getFreights(token, merchantCode, new SuccessListener<MertFreightResult>() {
            @Override
            public void onSuccess(MertFreightResult body) {

                // The list is read before the listener check and forwarded exactly as the DAO
                // returned it, with no null-to-empty conversion.
                List<MertFreightInfo> resultInfos = body.getListMertFreightInfo();

                if (success != null) {
                    success.onSuccess(resultInfos);
                }

            }
        }, errorListener);
    }

    // 保存运费
    public void saveOrUpdatelFreight(MertFreightInfo mertFreightInfo, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Both new and changed rules go through this single saveOrUpdateFreight call.
        freightDao.saveOrUpdateFreight(token, mertFreightInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }


    // 删除运费条件
    public void deleteFreight(RemoveInfo info, final SuccessListener<Void> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // The RemoveInfo is forwarded unchanged, and the deletion is reported without any result
        // data.
        freightDao.deleteFreight(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListener);
    }

}
