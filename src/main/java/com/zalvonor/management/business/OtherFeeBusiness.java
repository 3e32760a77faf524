/*
 * Wraps the other-fee DAO behind one shared instance and reads the merchant code and YP token from
 * local parameters for each request. Fee info that a fetch returns is stored on the application
 * object. getOtherFeeInfoByMerchantCode reads it back from there as a cache. The save, data-sync
 * and sync-success calls forward to the DAO and report success with no payload. Error listeners
 * pass straight through to the DAO.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.InitLocalServerInfo;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.result.GetOtherFeeResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.dao.OtherFeeDao;

/**
 * Description：
 * 杂费Business层
 */

public class OtherFeeBusiness {
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only instance
     * handed out by shareInstance.
     */
    private static OtherFeeBusiness otherFeeBusiness = new OtherFeeBusiness();

    private OtherFeeDao otherFeeDao;

    private OtherFeeBusiness() {
        otherFeeDao = OtherFeeDao.shareInstance();
    }

    public static OtherFeeBusiness shareInstance() {
        return otherFeeBusiness;
    }

    /**
     * Returns the cached fee info at once and starts a fetch when there is none or it was stored
     * for another merchant. The returned value is the one read before that fetch, so a refreshed
     * value appears only on a later call, after the fetch's success callback has stored it.
     */
    public OtherFeeInfo getOtherFeeInfoByMerchantCode(){
        OtherFeeInfo feeInfo = CommonApplication.getInstance().getOtherFeeInfo();
        String mcode = LocalParamers.shareInstance().getMertCode();
        if(feeInfo == null){
            getOtherFee(null);
        }else{
            //判断存储的mcode与当前的是否一致，如果不一致，从服务端拉取
            if(!mcode.equals(feeInfo.getMemberCode())){
                getOtherFee(null);
            }
        }
        return feeInfo;
    }

    /**
     * 获取消费清单
     *
     * @param errorListeners
     */
    public void getOtherFee(final SuccessListener<OtherFeeInfo> success, final ErrorListener... errorListeners) {
        String mcode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        otherFeeDao.getOtherFee(token, mcode, new SuccessListener<GetOtherFeeResult>() {
            @Override
            public void onSuccess(GetOtherFeeResult data) {
                // The cache is written before the caller's listener runs, so the listener and any
                // later cache read see the same value, and a null success listener still updates
                // the cache.
                CommonApplication.getInstance().setOtherFeeInfo(data.getOtherFeeInfo());
                if(success!=null) {
                    success.onSuccess(data.getOtherFeeInfo());
                }
            }
        }, errorListeners);
    }


    /**
     * 保存或更新其他消费清单
     *
     * @param otherFeeInfo
     * @param errorListeners
     */
    public void saveOrUpdateOtherFee(OtherFeeInfo otherFeeInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        // These other-fee requests authenticate with the YP token, while the payment calls use the
        // auth token.
        String token = LocalParamers.shareInstance().getYPToken();
        otherFeeDao.saveOrUpdateOtherFee(token, otherFeeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }


    /**
     * 数据同步
     */
    public void initlocaldata(InitLocalServerInfo initLocalServerInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        otherFeeDao.initlocaldata(token, initLocalServerInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 初始化成功
     * @param dataInfo
     * @param success
     * @param errorListeners
     */
    public void initlocaldatasuccess(InitLocalServerInfo dataInfo, final SuccessListener<Void> success, final ErrorListener... errorListeners) {
        String  token = LocalParamers.shareInstance().getYPToken();
        otherFeeDao.initlocaldatasuccess(token, dataInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if(success!=null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

}
