/*
 * Fetches business report data in four forms: totals and daily figures, each for a single mert and
 * for a group. Every method passes the CashReportSearchInfo to the ReqeustBean constructor as a
 * one-element bean array, sends it by POST through NetelRestTemplate and parses the JSON reply
 * into the report result class for that endpoint. The search info is not inspected or changed
 * here, so the caller must fill it in. Error listeners are passed through unchanged, and a missing
 * success listener simply drops the parsed result.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.MertBusinessDailyRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessGroupDailyRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessGroupTotalRptResult;
import com.zalvonor.common.wsbean.result.MertBusinessTotalRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.baselibrary.util.GsonUtil;

import org.json.JSONObject;

/**
 * 商家统计相关
 */
public class MertBusinessReportDao {
    /**
     * The shared instance is created eagerly, when the class is initialized.
     */
    private static MertBusinessReportDao mertBusinessReportDao = new MertBusinessReportDao();
    /**
     * Returns the eagerly created shared instance.
     */
    public static MertBusinessReportDao shareInstance(){
        return mertBusinessReportDao;
    }

    /**
     * Total report for one search. Each endpoint here has its own result class, so the URL, the
     * TypeToken and the fresh result instance in a callback must all refer to the same report
     * type.
     */
    public void getBusinessTotalRpt( final CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessTotalRptResult> success,
                                             ErrorListener... listeners){
        // Giving the bean array to the constructor sets the URL and the parameter bean in one
        // statement; no path parameters are added.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/cashreport/get_business_total_rpt", new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<MertBusinessTotalRptResult> mertBusinessTotalRptResultTypeToken = new TypeToken<MertBusinessTotalRptResult>() {
                };
                MertBusinessTotalRptResult result = GsonUtil.jsonToObj(response.toString(),new MertBusinessTotalRptResult(),mertBusinessTotalRptResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Daily counterpart of getBusinessTotalRpt: it takes the same search info, posts to the daily
     * endpoint and parses the reply into MertBusinessDailyRptResult.
     */
    public void getBusinessBailyRpt( final CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessDailyRptResult> success,
                                             ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/cashreport/get_business_daily_rpt", new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<MertBusinessDailyRptResult> mertBusinessDailyRptResultTypeToken =
                        new TypeToken<MertBusinessDailyRptResult>() {};
                MertBusinessDailyRptResult result =
                        GsonUtil.jsonToObj(response.toString(),new MertBusinessDailyRptResult(),mertBusinessDailyRptResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Group-level total report; the request shape is the same as above, and the reply is parsed
     * into MertBusinessGroupTotalRptResult.
     */
    public void businessGroupTotalRpt(CashReportSearchInfo searchInfo,final SuccessListener<MertBusinessGroupTotalRptResult> success,
                                             ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/cashreport/get_business_group_total_rpt", new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<MertBusinessGroupTotalRptResult> mertBusinessGroupTotalRptResultTypeToken =
                        new TypeToken<MertBusinessGroupTotalRptResult>() {};
                MertBusinessGroupTotalRptResult result =
                        GsonUtil.jsonToObj(response.toString(),new MertBusinessGroupTotalRptResult(),mertBusinessGroupTotalRptResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Group-level daily report; the request shape is the same as above, and the reply is parsed
     * into MertBusinessGroupDailyRptResult.
     */
    public void businessGroupDailyRpt( CashReportSearchInfo searchInfo, final SuccessListener<MertBusinessGroupDailyRptResult> success,
                                              ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/cashreport/get_business_group_daily_rpt", new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
               TypeToken<MertBusinessGroupDailyRptResult> mertBusinessGroupDailyRptResultTypeToken =
                       new TypeToken<MertBusinessGroupDailyRptResult>() {};
               MertBusinessGroupDailyRptResult result =
                       GsonUtil.jsonToObj(response.toString(),new MertBusinessGroupDailyRptResult(),mertBusinessGroupDailyRptResultTypeToken);
               if (success != null)
                   success.onSuccess(result);
            }
        },listeners);
    }
}
