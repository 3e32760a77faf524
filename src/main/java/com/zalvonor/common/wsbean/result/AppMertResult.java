/*
 * Result wrapper carrying an array of AppMertInfo entries and one ManagementSysInfo.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AppMertInfo;
import com.zalvonor.common.wsbean.info.ManagementSysInfo;

public class AppMertResult  extends YPRestResult {

	private static final long serialVersionUID = -1208264526827948138L;
	
	/**
	 * The array starts empty, but appSysInfo has no initializer, so getAppSysInfo returns null
	 * until setAppSysInfo is called.
	 */
	private AppMertInfo[] appMertInfos = new AppMertInfo[0];
	
	private ManagementSysInfo appSysInfo;

	public AppMertInfo[] getAppMertInfos() {
		return appMertInfos;
	}

	public void setAppMertInfos(AppMertInfo[] appMertInfos) {
		this.appMertInfos = appMertInfos;
	}

	public ManagementSysInfo getAppSysInfo() {
		return appSysInfo;
	}

	public void setAppSysInfo(ManagementSysInfo appSysInfo) {
		this.appSysInfo = appSysInfo;
	}
}
