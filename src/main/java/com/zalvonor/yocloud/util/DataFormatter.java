/*
 * Turns an order into the list of text lines to print, for a given bill type and page width.
 */
package com.zalvonor.yocloud.util;

import com.zalvonor.yocloud.bean.OrderBean;

import java.util.List;

public interface DataFormatter {

	public List<String> getPrintContent(String lang,OrderBean order,String billType,String voucherName,PageWidth pageWith) throws Exception;
	
}
