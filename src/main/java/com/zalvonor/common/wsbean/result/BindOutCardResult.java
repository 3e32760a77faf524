/*
 * Result wrapper returning the YoCashInfo tied to a card binding; yoCashInfo stays null until
 * setYoCashInfo is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoCashInfo;

public class BindOutCardResult extends YPRestResult{

	private static final long serialVersionUID = -243849354295486012L;
	private YoCashInfo yoCashInfo;

	public YoCashInfo getYoCashInfo() {
		return yoCashInfo;
	}

	public void setYoCashInfo(YoCashInfo yoCashInfo) {
		this.yoCashInfo = yoCashInfo;
	}
}
