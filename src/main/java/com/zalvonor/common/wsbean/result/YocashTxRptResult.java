package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YocashTxInfo;

/**
 * The trans history report can be set into this.
 */
public class YocashTxRptResult extends YPRestResult {

    private static final long serialVersionUID = 6569143824330802176L;

    /**
     * The tx collection for report.
     */
    private YocashTxInfo[] txInfos = new YocashTxInfo[0];

    /**
     * Returns the stored array itself, so changes made by the caller show in this result.
     */
    public YocashTxInfo[] getTxInfos() {
        return txInfos;
    }

    public void setTxInfos(YocashTxInfo[] txInfos) {
        this.txInfos = txInfos;
    }
}
