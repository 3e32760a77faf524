/*
 * Fetches a person's consumption-card transaction report and hands it to the caller as a
 * YocashTxRptResult. The token goes in the path, and the ReportInfo query is the request's one
 * parameter.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExpenseCardDao {

    /**
     * Eager singleton; the private constructor keeps this the only instance.
     */
    private static ExpenseCardDao cardDao = new ExpenseCardDao();

    private ExpenseCardDao() {

    }

    public static ExpenseCardDao shareInstance() {
        return cardDao;
    }

    /**
     * 查看消费卡交易记录
     */
    public void getExpenseCard(String token, ReportInfo info, final SuccessListener<YocashTxRptResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // This constructor form takes a parameter array as well as the path; here the array holds
        // only the ReportInfo.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/yocash/personyocashtxreport", path, new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YocashTxRptResult> type = new TypeToken<YocashTxRptResult>() {
                };
                YocashTxRptResult result = (YocashTxRptResult) GsonUtil.jsonToObj(jsonObject.toString(), new YocashTxRptResult(), type);
                // With a null listener the parsed result is dropped and no callback is made.
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }
}
