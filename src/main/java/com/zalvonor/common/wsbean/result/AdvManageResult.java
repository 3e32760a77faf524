/*
 * Result wrapper that carries two advertising pages, the general list and the open-screen list.
 * Each starts as an empty AdvManagePage, so the getters return non-null until a setter stores
 * null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AdvManagePage;

public class AdvManageResult extends YPRestResult {

    private AdvManagePage advertisingInfos = new AdvManagePage();
	//开屏广告列表
	private AdvManagePage openAdvertisingInfos = new AdvManagePage();

	public AdvManagePage getAdvertisingInfos() {
		return advertisingInfos;
	}

	public void setAdvertisingInfos(AdvManagePage advertisingInfos) {
		this.advertisingInfos = advertisingInfos;
	}

	public AdvManagePage getOpenAdvertisingInfos() {
		return openAdvertisingInfos;
	}

	public void setOpenAdvertisingInfos(AdvManagePage openAdvertisingInfos) {
		this.openAdvertisingInfos = openAdvertisingInfos;
	}

}
