/*
 * Yo transaction source record extending YoPointTxInfo with an incoming Yo amount, zero by
 * default, and a stamp flag, false by default.
 */
package com.zalvonor.common.wsbean.info;

/**
 * Yo交易来源表
 */
public class TxInfo extends YoPointTxInfo {
	private static final long serialVersionUID = -1237228989274530918L;
	/**
	 * 传入的Yo值
	 */
	private int yp=0;
	private boolean stampFlag=false;

	public int getYp() {
		return yp;
	}

	public void setYp(int yp) {
		this.yp = yp;
	}

	public boolean isStampFlag() {
		return stampFlag;
	}

	public void setStampFlag(boolean stampFlag) {
		this.stampFlag = stampFlag;
	}

}
