/*
 * Queries stored-value card transactions matching a report filter through ExpenseCardDao, using
 * the LocalParamers token, and hands the caller the transactions as a list.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.info.YocashTxInfo;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.dao.ExpenseCardDao;

import java.util.Arrays;
import java.util.List;

public class ExpenseCardBusiness {

    /**
     * Eager singleton; the private constructor keeps callers on shareInstance.
     */
    private static ExpenseCardBusiness cardBusiness = new ExpenseCardBusiness();

    private ExpenseCardDao cardDao = ExpenseCardDao.shareInstance();

    private ExpenseCardBusiness() {

    }

    public static ExpenseCardBusiness shareInstance() {
        return cardBusiness;
    }

    // 查询储值卡交易
    public void getExpenseCard(ReportInfo info, final SuccessListener<List<YocashTxInfo>> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        cardDao.getExpenseCard(token, info, new SuccessListener<YocashTxRptResult>() {
            @Override
            public void onSuccess(YocashTxRptResult rptResult) {
                if (success != null) {
                    // The array is wrapped only when a success listener exists. The list is
                    // fixed-size and backed by the response's array.
                    List<YocashTxInfo> resultInfos = Arrays.asList(rptResult.getTxInfos());
                    success.onSuccess(resultInfos);
                }
            }
        }, errorListener);
    }
}
