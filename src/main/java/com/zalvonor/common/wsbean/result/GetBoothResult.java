/*
 * Holds a list of BoothInfo entries, empty by default.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.BoothInfo;

import java.util.ArrayList;
import java.util.List;

public class GetBoothResult extends YPRestResult {

	private List<BoothInfo> boothInfos = new ArrayList<BoothInfo>();

	/**
	 * Returns the live list, so a caller may add entries to it directly instead of calling
	 * setBoothInfos.
	 */
	public List<BoothInfo> getBoothInfos() {
		return boothInfos;
	}

	public void setBoothInfos(List<BoothInfo> boothInfos) {
		this.boothInfos = boothInfos;
	}
	
	
	

}
