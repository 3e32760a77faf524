package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and any field
 * change alters it.
 */
public class CasherOrderSearchInfo implements Serializable {
	private String casheruuid = "".intern();
	private String memberCode = "".intern();
	private String payStatus = "".intern();
	private String searchValue = "".intern();
	/**
	 * The page number is text defaulting to "1", and nothing here checks that it is a positive
	 * number.
	 */
	private String reqPage = "1".intern();
	private String txKeyid = "".intern();
	private String tableKeyid = "".intern();
	/**
	 * The bean property for this field is named "getDetail" and is reached through isGetDetail and
	 * setGetDetail. Renaming the field or the accessors changes the property name that bean-based
	 * mapping uses.
	 */
	private boolean getDetail = true;
	/**
	 * getDetail and oldFlag start true, while checkTakeOut and hasSubTable start false. A freshly
	 * constructed instance keeps these values until a setter runs.
	 */
	private boolean oldFlag = true;
	private boolean checkTakeOut = false;
	private boolean hasSubTable = false;

	public boolean isCheckTakeOut() {
		return checkTakeOut;
	}

	public void setCheckTakeOut(boolean checkTakeOut) {
		this.checkTakeOut = checkTakeOut;
	}

	/**
	 * @return the casheruuid
	 */
	public String getCasheruuid() {
		return casheruuid;
	}

	/**
	 * @param casheruuid
	 *            the casheruuid to set
	 */
	public void setCasheruuid(String casheruuid) {
		this.casheruuid = casheruuid;
	}

	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode
	 *            the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return the payStatus
	 */
	public String getPayStatus() {
		return payStatus;
	}

	/**
	 * @param payStatus
	 *            the payStatus to set
	 */
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * @return the searchValue
	 */
	public String getSearchValue() {
		return searchValue;
	}

	/**
	 * @param searchValue
	 *            the searchValue to set
	 */
	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	/**
	 * @return the reqPage
	 */
	public String getReqPage() {
		return reqPage;
	}

	/**
	 * @param reqPage
	 *            the reqPage to set
	 */
	public void setReqPage(String reqPage) {
		this.reqPage = reqPage;
	}

	/**
	 * @return the txKeyid
	 */
	public String getTxKeyid() {
		return txKeyid;
	}

	/**
	 * @param txKeyid
	 *            the txKeyid to set
	 */
	public void setTxKeyid(String txKeyid) {
		this.txKeyid = txKeyid;
	}

	/**
	 * @return the tableKeyid
	 */
	public String getTableKeyid() {
		return tableKeyid;
	}

	/**
	 * @param tableKeyid
	 *            the tableKeyid to set
	 */
	public void setTableKeyid(String tableKeyid) {
		this.tableKeyid = tableKeyid;
	}

	/**
	 * @return the getDetail
	 */
	public boolean isGetDetail() {
		return getDetail;
	}

	/**
	 * @param getDetail
	 *            the getDetail to set
	 */
	public void setGetDetail(boolean getDetail) {
		this.getDetail = getDetail;
	}

	public boolean isOldFlag() {
		return oldFlag;
	}

	public void setOldFlag(boolean oldFlag) {
		this.oldFlag = oldFlag;
	}

	public boolean isHasSubTable() {
		return hasSubTable;
	}

	public void setHasSubTable(boolean hasSubTable) {
		this.hasSubTable = hasSubTable;
	}
}
