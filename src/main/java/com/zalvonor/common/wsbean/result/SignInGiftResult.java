/*
 * Returns an array of YoFunGiftInfo plus a text field sResult, beside the inherited status fields.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoFunGiftInfo;

public class SignInGiftResult extends YPRestResult {
	private static final long serialVersionUID = -1711810291918863536L;
	/**
	 * Defaults to a zero-length array so loops work on an unfilled result; sResult, by contrast,
	 * starts null.
	 */
	private YoFunGiftInfo[] yoFunGiftInfos = new YoFunGiftInfo[0];
	private String sResult;

	public YoFunGiftInfo[] getYoFunGiftInfos() {
		return yoFunGiftInfos;
	}

	public void setYoFunGiftInfos(YoFunGiftInfo[] yoFunGiftInfos) {
		this.yoFunGiftInfos = yoFunGiftInfos;
	}

	public String getsResult() {
		return sResult;
	}

	public void setsResult(String sResult) {
		this.sResult = sResult;
	}

}
