/*
 * Serializable query holder with a page number kept as text, defaulting to "1", and three string
 * criteria that default to empty. Those three are public fields, so direct assignment bypasses the
 * setters.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class VipPromSearchInfo implements Serializable{
	private String reqPage = "1".intern();
	public String memberCode ="".intern();    //商户号
	public String tokenid ="".intern();          // 唯一号
	/**
	 * Nothing here limits this to particular values; any string set is returned as is.
	 */
	public String searchType = "".intern();       //查询类型或记录数("MyGoodList"：GOOD数据，空为TODAY数据）
	public String getReqPage() {
		return reqPage;
	}
	public void setReqPage(String reqPage) {
		this.reqPage = reqPage;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getTokenid() {
		return tokenid;
	}
	public void setTokenid(String tokenid) {
		this.tokenid = tokenid;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

}
