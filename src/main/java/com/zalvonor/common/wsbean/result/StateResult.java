/*
 * Adds one boolean flag to the inherited status fields; it defaults to false until set.
 */
package com.zalvonor.common.wsbean.result;

public class StateResult extends YPRestResult {

	private boolean boolState;

	public boolean isBoolState() {
		return boolState;
	}

	public void setBoolState(boolean boolState) {
		this.boolState = boolState;
	}
	
	
}
