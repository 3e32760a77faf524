/*
 * Serializable holder for one merchant entry: three plain strings, a list of MerchantInfo, a list
 * of VipPromOrderHeaderInfo records and one MemberCardInfo. The constructor creates the two lists
 * empty and the card object fresh, so a new instance can be filled by adding to its lists straight
 * away. Every getter returns the stored reference and every setter replaces it, with no copying or
 * checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 优惠券商户信息   
 *
 */
public class VipPromOrderMertInfo implements Serializable {

	/**
	 * The three string fields have no default and read as null until their setters run.
	 */
	private String memberCode;		//商户号
	private String memberName;      //商户名称
	private String memberLogo;		//商户logo
	private List<MerchantInfo> mertInfos;	//门店列表
	private List<VipPromOrderHeaderInfo> orderHeaderInfos;  //单据列表
	private MemberCardInfo memberCardInfo; //会员卡信息
	
	/**
	 * Each new instance gets its own lists and card object, so two instances never share them
	 * unless a setter hands the same reference to both.
	 */
	public VipPromOrderMertInfo(){
		mertInfos = new ArrayList<MerchantInfo>();
		orderHeaderInfos = new ArrayList<VipPromOrderHeaderInfo>();
		memberCardInfo = new MemberCardInfo();
	}
	
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberLogo() {
		return memberLogo;
	}
	public void setMemberLogo(String memberLogo) {
		this.memberLogo = memberLogo;
	}
	public List<MerchantInfo> getMertInfos() {
		return mertInfos;
	}
	public void setMertInfos(List<MerchantInfo> mertInfos) {
		this.mertInfos = mertInfos;
	}
	public List<VipPromOrderHeaderInfo> getOrderHeaderInfos() {
		return orderHeaderInfos;
	}
	public void setOrderHeaderInfos(List<VipPromOrderHeaderInfo> orderHeaderInfos) {
		this.orderHeaderInfos = orderHeaderInfos;
	}
	public MemberCardInfo getMemberCardInfo() {
		return memberCardInfo;
	}
	public void setMemberCardInfo(MemberCardInfo memberCardInfo) {
		this.memberCardInfo = memberCardInfo;
	}
}
