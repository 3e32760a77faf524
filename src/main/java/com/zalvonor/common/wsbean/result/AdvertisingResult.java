/*
 * Result wrapper for two advertising arrays, one general and one for merchant apps.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AdvertisingInfo;

public class AdvertisingResult extends YPRestResult {

	private static final long serialVersionUID = -1711810291918863536L;
	/**
	 * Both arrays start empty rather than null, so callers can loop over them without a null
	 * check.
	 */
	private AdvertisingInfo[] advInfos = new AdvertisingInfo[0];
	
	private AdvertisingInfo[] mertAppAdvs = new AdvertisingInfo[0];

	public AdvertisingInfo[] getAdvInfos() {
		return advInfos;
	}

	public void setAdvInfos(AdvertisingInfo[] advInfos) {
		this.advInfos = advInfos;
	}
	public AdvertisingInfo[] getMertAppAdvs() {
		return mertAppAdvs;
	}

	public void setMertAppAdvs(AdvertisingInfo[] mertAppAdvs) {
		this.mertAppAdvs = mertAppAdvs;
	}

}
