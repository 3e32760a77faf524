/*
 * Query-parameter holder with three string filters that start as null and a page number that
 * starts at 1. Its setter accepts any int, including 0 or negatives, without checks.
 */
package com.zalvonor.common.wsbean.info;

/**
 * Desc ： 优惠券查询参数
 *
 */
public class VipPromotionQueryInfo {

	private static final long serialVersionUID = -4445371035430529539L;
	
	private String searchContent;		//搜索内容
	private String cityCode;			//城市编码
	private String industry;			//行业
	/**
	 * Unlike the reqPage strings of VipPromSearchInfo and VipPromProdSearchInfo, the page here is
	 * an int, so callers pass a number rather than text.
	 */
	private int pageNo = 1;				//分页

	public String getSearchContent() {
		return searchContent;
	}
	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getIndustry() {
		return industry;
	}
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
}
