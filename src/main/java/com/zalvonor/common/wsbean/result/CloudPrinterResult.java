/*
 * Bundles a printer language string with a list of CloudPrinterInfo entries, both given non-null
 * defaults so a caller gets an empty string and an empty list when nothing is set.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CloudPrinterInfo;

import java.util.ArrayList;
import java.util.List;

public class CloudPrinterResult extends YPRestResult {

	private static final long serialVersionUID = -1857480815390759190L;

	private String printerLanguage = "".intern();
	
	/**
	 * Starts as an empty ArrayList; setPrinters replaces the reference, so passing null makes
	 * getPrinters return null.
	 */
	private List<CloudPrinterInfo> printers = new ArrayList<CloudPrinterInfo>();
	
	public String getPrinterLanguage() {
		return printerLanguage;
	}

	public void setPrinterLanguage(String printerLanguage) {
		this.printerLanguage = printerLanguage;
	}

	public List<CloudPrinterInfo> getPrinters() {
		return printers;
	}

	public void setPrinters(List<CloudPrinterInfo> printers) {
		this.printers = printers;
	}
	
}
