package com.zalvonor.yocloud;

/**
 * 
 * 常量
 */
public class Yocloud {

	// 纸张大小
	public static final String PRINTER_TYPE_80 = "80";
	/**
	 * Paper size codes as strings; SizeEnum holds the same two sizes as enum values.
	 */
	public static final String PRINTER_TYPE_58 = "58";
	public static final String PRINTER_CMD_DRIVER = "driver";
	/**
	 * PRINTER_CMD_DRIVER and PRINTER_CMD_ESC are the two command mode names, kept as plain
	 * strings.
	 */
	public static final String PRINTER_CMD_ESC = "esc";

	// 类型:

	/**
	 * po POS单
	 */
	public static final String BILLTYPE_ORDER = "order";
	/**
	 * product 产品厨房单
	 */
	public static final String BILLTYPE_PRODUCT = "product";
	/**
	 * productCheck 产品清单
	 */
	public static final String BILLTYPE_PRODUCT_CHECK = "productCheck";
	/**
	 * bill 账单
	 */
	public static final String BILLTYPE_BILL = "bill";
	/**
	 * cashier 收银账单
	 */
	public static final String BILLTYPE_CASHIER = "cashier";
	/**
	 * consumer 客户账单
	 */
	public static final String BILLTYPE_CONSUMER = "consumer";
	/**
	 * 通知
	 */
	public static final String BILLTYPE_NOTICE = "notice";
	/**
	 * 澳门厨房单
	 */
	public static final String BILLTYPE_PRODUCT_MACAUFOOD = "productMacauFood";
	/**
	 * 澳门客户账单
	 */
	public static final String BILLTYPE_CONSUMER_MACAUFOOD = "consumerMacauFood";

	// 编码

	/**
	 * TC 套餐
	 */
	public static final String PRODTYPE_TC = "TC";
	/**
	 * ZH 组品
	 */
	public static final String PRODTYPE_ZH = "ZH";
	/**
	 * CO 组品下的配置
	 */
	public static final String PRODTYPE_CO = "CO";

	// 语言

	/**
	 * zh-TW 中文
	 */
	public static final String LANG_TW = "zh-TW";

	/**
	 * en-US 英文
	 */
	public static final String LANG_EN = "en-US";

	/**
	 * zh-CN 简体中文
	 */
	public static final String LANG_CN = "zh-CN";

}
