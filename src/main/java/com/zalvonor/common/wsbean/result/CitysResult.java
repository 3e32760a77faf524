/*
 * Wraps an array of CityInfo for return to the caller.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CityInfo;

public class CitysResult extends YPRestResult {

	private static final long serialVersionUID = -7839213860201450289L;

	private CityInfo[] cityAry;

	/**
	 * Returns null until setCityAry runs; the same array reference is stored and returned.
	 */
	public CityInfo[] getCityAry() {
		return cityAry;
	}

	public void setCityAry(CityInfo[] cityAry) {
		this.cityAry = cityAry;
	}

}
