/*
 * Carries a report for a YPRestResult response: one OptionDateCashRptTotalInfo summary plus a list
 * of OptionDateCashRptInfo rows.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.common.wsbean.info.OptionDateCashRptTotalInfo;

import java.util.ArrayList;
import java.util.List;

public class OptionDateCashRptResult extends YPRestResult {
    private static final long serialVersionUID = -6713516583376516273L;
    /**
     * No initializer, so getTotalInfo returns null until setTotalInfo runs, while the row list
     * starts empty.
     */
    private OptionDateCashRptTotalInfo totalInfo;
    /**
     * The summary is not computed from these rows here; the two are set independently, and this
     * list is handed out by reference.
     */
    private List<OptionDateCashRptInfo> optionDateCashRpts = new ArrayList();

    public List<OptionDateCashRptInfo> getOptionDateCashRpts() {
        return this.optionDateCashRpts;
    }

    public void setOptionDateCashRpts(List<OptionDateCashRptInfo> optionDateCashRpts) {
        this.optionDateCashRpts = optionDateCashRpts;
    }

    public OptionDateCashRptTotalInfo getTotalInfo() {
        return this.totalInfo;
    }

    public void setTotalInfo(OptionDateCashRptTotalInfo totalInfo) {
        this.totalInfo = totalInfo;
    }
}
