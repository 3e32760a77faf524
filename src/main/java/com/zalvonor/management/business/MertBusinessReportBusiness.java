/*
 * Requests merchant sales reports through MertBusinessReportDao for a CashReportSearchInfo query.
 * The two total reports unwrap one info object from the result before calling back, while the two
 * daily reports pass the whole result object through. Every method skips the callback when the
 * success listener is null and hands the error listeners to the DAO untouched.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;
import com.zalvonor.common.wsbean.info.MertOpenRptInfo;
import com.zalvonor.common.wsbean.result.MertBusinessDailyRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessGroupDailyRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessGroupTotalRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessTotalRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.dao.MertBusinessReportDao;

/**
 * 统计报表业务类
 */

public class MertBusinessReportBusiness {
    /**
     * Eagerly created shared instance returned by shareInstance.
     */
    private static MertBusinessReportBusiness mertBusinessReportBusiness = new MertBusinessReportBusiness();

    /**
     * Set once when the singleton is built, so every report call goes through the same DAO
     * instance.
     */
    private MertBusinessReportDao mertBusinessReportDao = MertBusinessReportDao.shareInstance();

    public static MertBusinessReportBusiness shareInstance() {
        return mertBusinessReportBusiness;
    }

    /**
     * 请求统计报表总计销售信息
     *
     * @param searchInfo    查询条件
     * @param successResult 请求成功后回调，回调的是总计销售的的商家报表的数据
     * @param errorListener
     */
    public void getBusinessTotalRpt(CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessDailyRptInfo> successResult,
                                    ErrorListener... errorListener) {
        // The searchInfo is forwarded unchanged; whatever range or merchant it holds is decided by
        // the caller.
        mertBusinessReportDao.getBusinessTotalRpt(searchInfo, new SuccessListener<MertBusinessTotalRptResult>() {
            @Override
            public void onSuccess(MertBusinessTotalRptResult businessTotalRptResult) {
                if (successResult != null) {
                    // Only the MertBusinessDailyRptInfo carried by the total result is returned,
                    // not the result wrapper.
                    successResult.onSuccess(businessTotalRptResult.getMertBusinessDailyRptInfo());
                }
            }
        }, errorListener);
    }

    /**
     * 请求统计报表日销售信息
     *
     * @param searchInfo    查询条件
     * @param successResult 请求成功后回调，回调的是日销售的商家报表的数据
     * @param errorListener
     */
    public void getBusinessBailyRpt(CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessDailyRptResult> successResult,
                                    ErrorListener... errorListener) {
        //调用DAO层接口，并传入参数
        mertBusinessReportDao.getBusinessBailyRpt(searchInfo, new SuccessListener<MertBusinessDailyRptResult>() {
            // The result is passed on whole, so the caller reads its fields itself.
            @Override
            public void onSuccess(MertBusinessDailyRptResult businessTotalRptResult) {
                //请求完成之后的回调函数
                if (successResult != null) {
                    //界面回调回主函数进行显示数据
                    successResult.onSuccess(businessTotalRptResult);
                }
            }
        }, errorListener);
    }

    /**
     * 请求开台统计总计销售信息
     *
     * @param searchInfo    查询条件
     * @param successResult 请求成功后回调，回调的是总计销售的的商家报表的数据
     * @param errorListener
     */
    public void getBusinessGroupTotalRpt(CashReportSearchInfo searchInfo, final SuccessListener<MertOpenRptInfo> successResult,
                                         ErrorListener... errorListener) {
        //调用DAO层接口，并传入参数
        mertBusinessReportDao.businessGroupTotalRpt(searchInfo, new SuccessListener<MertBusinessGroupTotalRptResult>() {
            // Mirrors getBusinessTotalRpt for the table-opening statistics: it calls the DAO's
            // businessGroupTotalRpt and unwraps getMertOpenRptInfo.
            @Override
            public void onSuccess(MertBusinessGroupTotalRptResult mertBusinessTotalRptResult) {
                if (successResult != null) {
                    //将开台统计数据返回给界面
                    successResult.onSuccess(mertBusinessTotalRptResult.getMertOpenRptInfo());
                }
            }
        }, errorListener);
    }

    /**
     * 请求开台统计日销售信息
     *
     * @param searchInfo    查询条件
     * @param successResult 请求成功后回调，回调的是日销售的商家报表的数据
     * @param errorListener
     */
    public void getBusinessGroupDailyRpt(CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessGroupDailyRptResult> successResult,
                                         ErrorListener... errorListener) {
        //调用DAO层的接口，并传入参数
        mertBusinessReportDao.businessGroupDailyRpt(searchInfo, new SuccessListener<MertBusinessGroupDailyRptResult>() {
            // The daily group report keeps the whole result, like getBusinessBailyRpt.
            @Override
            public void onSuccess(MertBusinessGroupDailyRptResult mertBusinessTotalRptResult) {
                //数据获取成功后的回调，回调的是具体的数据
                if (successResult != null) {
                    //将数据返回给界面进行显示
                    successResult.onSuccess(mertBusinessTotalRptResult);
                }
            }
        }, errorListener);
    }

}
