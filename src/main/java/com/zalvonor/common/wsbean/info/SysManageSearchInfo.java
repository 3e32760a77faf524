/*
 * Search request for system-manager queries: page number and merchant code as strings plus an
 * optional advert type filter. The page defaults to "1" and the merchant code to empty, while
 * advType stays null until set.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 系统负责人，查询使用的请求
 */
public class SysManageSearchInfo implements Serializable{
	/**
	 * 当前页
	 */
	private String reqPage="1".intern();
	/**
	 * 当前商户的商户号
	 */
	private String memberCode="".intern();
	/**
	 * Maps each advert kind to its numeric code: Banner is 0 and Open is 1.
	 */
	public static enum AdvTypeEnum{
		Banner(0), Open(1);
		private int advType;
		AdvTypeEnum(int advType){
			this.advType=advType;
		}
		public int getAdvType() {
			return advType;
		}
		public void setAdvType(int advType) {
			this.advType = advType;
		}
	}
	private AdvTypeEnum advType;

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

	public AdvTypeEnum getAdvType() {
		return advType;
	}

	public void setAdvType(AdvTypeEnum advType) {
		this.advType = advType;
	}
	
}
