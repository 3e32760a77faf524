/*
 * Describes one product option for management: its key, name, code, URL, price and whether the
 * product can be matched, with plain accessors and no validation.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ProduceManageOptionInfo implements Serializable {
	
	private String optKeyid = "".intern();
	
	private String optName = "".intern();
	
	private String optCode = "".intern();
	
	private String optUrl = "".intern();
	
	/**
	 * The price is stored as text defaulting to "0.00"; nothing here parses or checks it, so any
	 * string set is returned unchanged.
	 */
	private String priceValue = "0.00".intern();
	
	private boolean prodCanMatch = false;

	public String getOptKeyid() {
		return optKeyid;
	}

	public void setOptKeyid(String optKeyid) {
		this.optKeyid = optKeyid;
	}

	public String getOptName() {
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getOptCode() {
		return optCode;
	}

	public void setOptCode(String optCode) {
		this.optCode = optCode;
	}

	public String getOptUrl() {
		return optUrl;
	}

	public void setOptUrl(String optUrl) {
		this.optUrl = optUrl;
	}

	public String getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}

	public boolean isProdCanMatch() {
		return prodCanMatch;
	}

	public void setProdCanMatch(boolean prodCanMatch) {
		this.prodCanMatch = prodCanMatch;
	}
	

}
