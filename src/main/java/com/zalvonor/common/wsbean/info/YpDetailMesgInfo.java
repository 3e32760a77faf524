/*
 * Holds one detail message line: its creation date as text, the body, and a flag for its source,
 * set and read through plain accessors.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YpDetailMesgInfo implements Serializable {

	private String createDate;
	/**
	 * Boxed, so setMtMesg(null) is stored as is and getMtMesg then returns null.
	 */
	private Boolean isMtMesg = false; // 信息来源 false:来自系统 true:来自ME
	private String contents;

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public Boolean getMtMesg() {
		return isMtMesg;
	}

	public void setMtMesg(Boolean isMtMesg) {
		this.isMtMesg = isMtMesg;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

}
