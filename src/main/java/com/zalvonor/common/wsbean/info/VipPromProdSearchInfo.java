/*
 * Serializable search-request holder with a page number kept as text, defaulting to "1", and three
 * string criteria that default to empty.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Desc ： 优惠券搜索信息
 *
 */
public class VipPromProdSearchInfo implements Serializable{
	private String reqPage = "1".intern();
	/**
	 * These three fields are public, so code can assign them directly and skip the setters; the
	 * getters return whatever was last assigned either way.
	 */
	public String memberCode = "".intern();
	public String searchKeyWord = "".intern();  //搜索关键字
	public String cityCode = "".intern();   //城市码
	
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
	public String getSearchKeyWord() {
		return searchKeyWord;
	}
	public void setSearchKeyWord(String searchKeyWord) {
		this.searchKeyWord = searchKeyWord;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
}
