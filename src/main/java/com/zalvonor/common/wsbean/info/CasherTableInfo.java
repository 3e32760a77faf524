package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CasherTableInfo implements Serializable {
	/**
	 * reqPage is text defaulting to "1", and no range check is made here.
	 */
	private String reqPage = "1".intern();
	private String memberCode = "".intern();
	private String tableGroupKeyid = "".intern();
	/**
	 * The bean property is named "getUnCheck", which is why the accessors are doubled as
	 * getGetUnCheck and setGetUnCheck. Renaming either one changes the property name used in bean
	 * mapping. The value is text defaulting to "0".
	 */
	private String getUnCheck = "0";
	
	/**
	 * @return the reqPage
	 */
	public String getReqPage() {
		return reqPage;
	}
	/**
	 * @param reqPage the reqPage to set
	 */
	public void setReqPage(String reqPage) {
		this.reqPage = reqPage;
	}
	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}
	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	/**
	 * @return the tableGroupKeyid
	 */
	public String getTableGroupKeyid() {
		return tableGroupKeyid;
	}
	/**
	 * @param tableGroupKeyid the tableGroupKeyid to set
	 */
	public void setTableGroupKeyid(String tableGroupKeyid) {
		this.tableGroupKeyid = tableGroupKeyid;
	}
	/**
	 * @return the getUnCheck
	 */
	public String getGetUnCheck() {
		return getUnCheck;
	}
	/**
	 * @param getUnCheck the getUnCheck to set
	 */
	public void setGetUnCheck(String getUnCheck) {
		this.getUnCheck = getUnCheck;
	}
}
