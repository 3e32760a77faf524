/*
 * Carries a cashier's name and auth token, and lets a cashier appear in an action sheet with the
 * name serving as both the item's code and its label.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class CashierInfo implements Serializable, IActionSheetItem{

	/**
	 * Stored and returned unchanged, and never exposed through the action-sheet methods.
	 */
	private String authToken;
	private String cashierName;
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken( String authToken ) {
		this.authToken = authToken;
	}
	public String getCashierName() {
		return cashierName;
	}
	public void setCashierName( String cashierName ) {
		this.cashierName = cashierName;
	}
	@Override
	public String getItemCode() {
		// Same value as getItemName, so two cashiers with equal names share an item code.
		return cashierName;
	}
	@Override
	public String getItemName() {
		return cashierName;
	}
	@Override
	public String getAddContent() {
		return null;
	}

}
