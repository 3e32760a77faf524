/*
 * Holds a country code and name and exposes them to an action sheet, with ctCd as the item code,
 * ctNm as the label, and no additional content.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

/**
 * 国家信息
 *
 */
public class CountryInfo implements Serializable, IActionSheetItem {
	
	private static final long serialVersionUID = 5999168267877314237L;
	
	/**
	 * Both fields start null, so an unset instance yields a null code and a null label.
	 */
	private String ctCd;
	private String ctNm;
	
	public String getCtCd() {
		return ctCd;
	}
	public void setCtCd( String ctCd ) {
		this.ctCd = ctCd;
	}
	public String getCtNm() {
		return ctNm;
	}
	public void setCtNm( String ctNm ) {
		this.ctNm = ctNm;
	}
	
	@Override
	public String getItemCode() {
		return ctCd;
	}
	@Override
	public String getItemName() {
		return ctNm;
	}
	@Override
	public String getAddContent() {
		return null;
	}

}
