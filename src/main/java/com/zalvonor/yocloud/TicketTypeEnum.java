package com.zalvonor.yocloud;

/**
 * 
 * POS单类型
 * 
 */
public enum TicketTypeEnum {
	/**
	 * 快捷补打
	 */
	notice,
	/**
	 * 埋单 账单
	 */
	bill,
	/**
	 * 收银 账单
	 */
	cashier,
	/**
	 * 顾客账单
	 */
	consumer,
	/**
	 * Rendered by BillOrder.
	 */
	order,
	/**
	 * 厨房账单
	 */
	product,
	/**
	 * 产品清单
	 */
	productCheck,
	/**
	 * 澳门厨房账单
	 */
	productMacauFood
}
