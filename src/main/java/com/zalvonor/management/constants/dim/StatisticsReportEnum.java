/*
 * Lists the statistics reports, each with a localized title and a string code. Titles are fetched
 * once through BaseActivity.context during enum class initialization. That context must exist
 * before first use, and titles stay in the language active at that moment.
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

public enum StatisticsReportEnum {
	Cashierreport(BaseActivity.context.getString(R.string.cashierreport_title), "01"), 
	BusinessSchedule(BaseActivity.context.getString(R.string.business_schedule), "02"), 
	BusinessReport(BaseActivity.context.getString(R.string.business_report), "03"), 
	StoredValueReport(BaseActivity.context.getString(R.string.stored_value_report), "04"),
	Classify(BaseActivity.context.getString(R.string.classify_sales), "05"), 
	ProduceSales(BaseActivity.context.getString(R.string.produce_sales), "06"), 
	CashCounter(BaseActivity.context.getString(R.string.cash_counter), "07"),
	CipherPayDetails(BaseActivity.context.getString(R.string.cipherPay_details), "08"), 
	OptionReport(BaseActivity.context.getString(R.string.option_report), "09"),
	/**
	 * Its code is "010", three characters, while the others run from "01" to "09".
	 */
	StoreManagerOrdersReport(BaseActivity.context.getString(R.string.storeManager_ordersReport), "010");
	
	private String name;
	private String code;
	
	private StatisticsReportEnum(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}
}
