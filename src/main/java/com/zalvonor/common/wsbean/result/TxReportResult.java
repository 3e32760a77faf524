/*
 * Returns an array of TxInfo with the inherited status fields. It starts as a zero-length array,
 * so an unfilled result iterates as empty.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TxInfo;

public class TxReportResult extends YPRestResult {

	private static final long serialVersionUID = -8344898894263332090L;
	private TxInfo[] txInfos = new TxInfo[0];

	public TxInfo[] getTxInfos() {
		return txInfos;
	}

	public void setTxInfos(TxInfo[] txInfos) {
		this.txInfos = txInfos;
	}

}
