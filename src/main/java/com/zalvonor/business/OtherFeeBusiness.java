/*
 * Reads and saves the merchant's other-fee settings through OtherFeeDao and sends the local-server
 * init and init-confirmation requests. A fetched OtherFeeInfo is cached on CommonApplication, and
 * getOtherFeeInfoByMerchantCode reads that cache first. The write and init calls send the token
 * stored in LocalParamers and report success with null. Callers use the shared eager instance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.InitLocalServerInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.result.GetOtherFeeResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.OtherFeeDao;

public class OtherFeeBusiness {

    private static OtherFeeBusiness otherFeeBusiness = new OtherFeeBusiness();

    private OtherFeeBusiness() {

    }

    public static OtherFeeBusiness shareInstance() {
        return otherFeeBusiness;
    }

    private OtherFeeDao otherFeeDao = OtherFeeDao.shareInstance();


    /**
     * 获取其他费率
     *
     * @param merchantCode
     */
    public OtherFeeInfo getOtherFeeInfoByMerchantCode(String merchantCode) {
        // Returns the cached value. When nothing is cached yet, this call returns null and only
        // starts a fetch with no listener. A later call returns the value once the fetch has
        // stored it.
        OtherFeeInfo otherFeeInfo = CommonApplication.getInstance().getOtherFeeInfo();
        if (otherFeeInfo == null) {
            // 如果为空
            getOtherFee(merchantCode, null);
        }
        return otherFeeInfo;
    }

    /**
     * 获取其他费率
     *
     * @param merchantCode
     */
    public void getOtherFee(String merchantCode, final SuccessListener<OtherFeeInfo> success, ErrorListener... errors) {

        otherFeeDao.getOtherFee(merchantCode, new SuccessListener<GetOtherFeeResult>() {
            @Override
            public void onSuccess(GetOtherFeeResult result) {
                // The cache is written before the caller's listener runs, so code in that listener
                // already sees the new value through CommonApplication.
                CommonApplication.getInstance().setOtherFeeInfo(result.getOtherFeeInfo());
                if (success != null) {
                    success.onSuccess(result.getOtherFeeInfo());
                }
            }
        }, errors);
    }


    /**
     * 客户端保存或修改其他费率信息
     *
     * @param otherFeeInfo
     */
    public void saveOrUpdateOtherFee(OtherFeeInfo otherFeeInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        // The token is read on each call; the server's result body is dropped and the listener
        // gets null.
        String authToken = LocalParamers.shareInstance().getYPToken();
        otherFeeDao.saveOrUpdateOtherFee(authToken, otherFeeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 初始化咱们的本地服务
     *
     * @param initLocalServerInfo
     * @param success
     * @param errors
     */
    public void initlocaldata(InitLocalServerInfo initLocalServerInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String authToken = LocalParamers.shareInstance().getYPToken();
        // Only success or failure reaches the caller; the YPRestResult is discarded.
        otherFeeDao.initlocaldata(authToken, initLocalServerInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }

    /**
     * 验证初始化成功
     *
     * @param initLocalServerInfo
     * @param success
     * @param errors
     */
    public void initlocaldatasuccess(InitLocalServerInfo initLocalServerInfo, final SuccessListener<Void> success, ErrorListener... errors) {
        String authToken = LocalParamers.shareInstance().getYPToken();
        // Same pattern as initlocaldata, sent to the confirmation call.
        otherFeeDao.initlocaldatasuccess(authToken, initLocalServerInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errors);
    }


}
