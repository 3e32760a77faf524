/*
 * Wraps an array of CountryInfo for return to the caller.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CountryInfo;

public class CountryResult extends YPRestResult {

	private static final long serialVersionUID = 2084845934714020521L;

	private CountryInfo[] countryAry;

	/**
	 * Returns null until setCountryAry is called; the stored array is returned without copying.
	 */
	public CountryInfo[] getCountryAry() {
		return countryAry;
	}

	public void setCountryAry(CountryInfo[] countryAry) {
		this.countryAry = countryAry;
	}

}
