/*
 * Wraps a single PayGrpDateCashRptInfo report object with the inherited status fields; the field
 * starts null and stays null until the setter is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;

public class PayGrpDateCashRptResult extends YPRestResult {
	private PayGrpDateCashRptInfo payGrpDateCashRptInfo;

	public PayGrpDateCashRptInfo getPayGrpDateCashRptInfo() {
		return payGrpDateCashRptInfo;
	}

	public void setPayGrpDateCashRptInfo(
			PayGrpDateCashRptInfo payGrpDateCashRptInfo) {
		this.payGrpDateCashRptInfo = payGrpDateCashRptInfo;
	}
}
