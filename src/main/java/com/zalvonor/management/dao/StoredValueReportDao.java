/*
 * Fetches the stored-value refill reports from the server: a total and a per-day breakdown. Each
 * method wraps the search info in a ReqeustBean for its RestUrl and posts it through the shared
 * NetelRestTemplate. The JSON reply is parsed into a typed result with GsonUtil and then handed to
 * the caller's success listener. Error listeners go to the template unchanged, so the success
 * listener is called only from a parsed reply.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.MemberCardRefillSearchInfo;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillDailyResult;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillTotalResult;
import com.zalvonor.management.network.RestUrl;

import org.json.JSONObject;

/**
 * 储值（会员卡充值）报表
 */
public class StoredValueReportDao {
    /**
     * Eager singleton. Both reports send the search info as the only body object.
     */
    private static StoredValueReportDao storedValueReportDao = new StoredValueReportDao();

    /**
     * Private, so shareInstance is the only way to reach the dao.
     */
    private StoredValueReportDao() {
    }

    public static StoredValueReportDao shareInstance() {
        return storedValueReportDao;
    }

    /**
     * 充值汇总
     */
    public void refillTotalRpt(MemberCardRefillSearchInfo searchInfo, final SuccessListener<MemberCardTransAndRefillTotalResult> success,
                               ErrorListener... listeners) {
        // There are no path parameters; the search info is the whole POST body.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.GET_REFILL_TOTAL_RPT, new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous TypeToken subclass keeps the generic result type available to Gson
                // at run time.
                TypeToken<MemberCardTransAndRefillTotalResult> typeToken = new TypeToken<MemberCardTransAndRefillTotalResult>() {
                };
                // The JSONObject is turned back into text so GsonUtil can parse it into the total
                // result.
                MemberCardTransAndRefillTotalResult result = GsonUtil.jsonToObj(response.toString(), new MemberCardTransAndRefillTotalResult(), typeToken);
                // A null success listener is allowed; the reply is then parsed and dropped.
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    /**
     * 充值每日明细
     */
    public void refillDailyRpt(MemberCardRefillSearchInfo searchInfo, final SuccessListener<MemberCardTransAndRefillDailyResult> success,
                               ErrorListener... listeners) {
        // Same flow as refillTotalRpt; only the URL and the parsed result type differ.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.GET_REFILL_DAILL_RPT, new Object[]{searchInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<MemberCardTransAndRefillDailyResult> typeToken = new TypeToken<MemberCardTransAndRefillDailyResult>() {
                };
                MemberCardTransAndRefillDailyResult result = GsonUtil.jsonToObj(response.toString(), new MemberCardTransAndRefillDailyResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }
}
