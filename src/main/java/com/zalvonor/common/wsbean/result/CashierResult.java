/*
 * Holds a list of CashierInfo entries behind one getter and setter, extending YPRestResult.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CashierInfo;

import java.util.List;

/**
 * @Description:查询收款员返回结果类
 */
public class CashierResult extends YPRestResult {

    // 收款员列表
    private List<CashierInfo> cashierInfos;

    /**
     * Returns null until setCashierInfos is called, because the field has no initializer.
     */
    public List<CashierInfo> getCashierInfos() {
        return cashierInfos;
    }

    public void setCashierInfos(List<CashierInfo> cashierInfos) {
        this.cashierInfos = cashierInfos;
    }
}
