/*
 * Serializable holder that groups one product record, a list of detail records and a
 * remaining-days string. The constructor fills the product and list slots with fresh empty
 * objects, so callers can read them or add to the list without null checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipPromOrderHeaderInfo implements Serializable {
	
	private String remainDays;	//记账有效期（剩余天数）
	private VipPromProduceInfo vipPromProduceInfo;	  //商品
	private List<VipPromOrderDetailInfo> couponDetailList;	//卡券列表
	
	/**
	 * Only the product and the list are pre-filled here; remainDays starts as null until
	 * setRemainDays is called.
	 */
	public VipPromOrderHeaderInfo(){
		vipPromProduceInfo= new VipPromProduceInfo();
		couponDetailList = new ArrayList<VipPromOrderDetailInfo>();	
	}
	
	public String getRemainDays() {
		return remainDays;
	}
	public void setRemainDays(String remainDays) {
		this.remainDays = remainDays;
	}
	public VipPromProduceInfo getVipPromProduceInfo() {
		return vipPromProduceInfo;
	}
	public void setVipPromProduceInfo(VipPromProduceInfo vipPromProduceInfo) {
		this.vipPromProduceInfo = vipPromProduceInfo;
	}
	public List<VipPromOrderDetailInfo> getCouponDetailList() {
		return couponDetailList;
	}
	/**
	 * Stores the caller's list reference directly, so later changes made by either side are seen
	 * by both; passing null replaces the empty default with null.
	 */
	public void setCouponDetailList(List<VipPromOrderDetailInfo> couponDetailList) {
		this.couponDetailList = couponDetailList;
	}

}
