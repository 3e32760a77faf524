/*
 * Holds one sort key and a direction flag. A new instance sorts ascending on an empty key until
 * set.
 */
package com.zalvonor.common.wsbean.info;

/**
 *	排序
 */
public class ChangeSortInfo {
	
	private String keyid = "".intern() ;
	private boolean sortAsc = true ;
	
	public String getKeyid() {
		return keyid;
	}
	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}
	public boolean isAsc() {
		return sortAsc;
	}
	public void setAsc(boolean sortAsc) {
		this.sortAsc = sortAsc;
	}

}
