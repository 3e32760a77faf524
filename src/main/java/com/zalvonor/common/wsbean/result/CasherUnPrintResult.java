/*
 * Result wrapper holding pending-work counts for a checkout, such as unprinted, unsettled,
 * unread-bell, customer and held orders, all stored as strings. For four of them an int accessor
 * turns the text into a number, giving 0 when ValidateUtil.validateEmpty reports it empty.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.baselibrary.util.ValidateUtil;

public class CasherUnPrintResult  extends YPRestResult {

	/**
	 * Unlike the other counts this one has no default and is null until set. getUnPrintOrdersInt
	 * passes that value to ValidateUtil.validateEmpty before Integer.valueOf sees it.
	 */
	private String unPrintOrders;
	
	private String unsettleOrders = "0";
	
	private String unReadBellQty = "0";

	// 非0且非1(未处理的顾客下单)
	private String selfOrderQty = "0";
	//台位下单挂单的数量；
	private String holdOrderQty = "0";

	public String getUnPrintOrders() {
		return unPrintOrders;
	}
	
	/**
	 * Text such as "12" yields 12. Text that is not a whole number, like "1.5", makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public int getUnPrintOrdersInt(){
		if (ValidateUtil.validateEmpty(unPrintOrders)) {
			return 0;
		}
		return Integer.valueOf(unPrintOrders);
	}

	public void setUnPrintOrders(String unPrintOrders) {
		this.unPrintOrders = unPrintOrders;
	}

	public String getUnsettleOrders() {
		return unsettleOrders;
	}

	public int getUnsettleOrdersInt() {
		if (ValidateUtil.validateEmpty(unsettleOrders)) {
			return 0;
		}
		return Integer.valueOf(unsettleOrders);

	}

	public void setUnsettleOrders(String unsettleOrders) {
		this.unsettleOrders = unsettleOrders;
	}

	public String getUnReadBellQty() {
		return unReadBellQty;
	}

	public int getUnReadBellQtyInt() {
		if (ValidateUtil.validateEmpty(unReadBellQty)) {
			return 0;
		}
		return Integer.valueOf(unReadBellQty);
	}

	public void setUnReadBellQty(String unReadBellQty) {
		this.unReadBellQty = unReadBellQty;
	}

	public String getSelfOrderQty() {
		return selfOrderQty;
	}

	public int getSelfOrderQtyInt() {
		if (ValidateUtil.validateEmpty(selfOrderQty)) {
			return 0;
		}
		return Integer.valueOf(selfOrderQty);
	}

	public void setSelfOrderQty(String selfOrderQty) {
		this.selfOrderQty = selfOrderQty;
	}

	public String getHoldOrderQty() {
		return holdOrderQty;
	}

	public void setHoldOrderQty(String holdOrderQty) {
		this.holdOrderQty = holdOrderQty;
	}
}
