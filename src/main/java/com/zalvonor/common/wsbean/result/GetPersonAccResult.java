/*
 * Holds one PersonAccInfo object behind a getter and setter.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PersonAccInfo;

public class GetPersonAccResult extends YPRestResult {

	private static final long serialVersionUID = -2695150243887105724L;

	private PersonAccInfo personAccInfo;

	/**
	 * Returns null until setPersonAccInfo is called, since the field has no initializer.
	 */
	public PersonAccInfo getPersonAccInfo() {
		return personAccInfo;
	}

	public void setPersonAccInfo(PersonAccInfo personAccInfo) {
		this.personAccInfo = personAccInfo;
	}

}
