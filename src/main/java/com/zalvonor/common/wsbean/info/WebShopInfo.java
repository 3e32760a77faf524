/*
 * Serializable record of a shop's profile: shop, company, contact, login and bank details held as
 * strings that all default to "", plus two images as raw byte arrays and a PhoneAuthorize object,
 * which default to null. Every accessor stores or returns its value as given, with no trimming,
 * checks or copies. As a result, array contents and the nested object are shared with whoever set
 * them.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class WebShopInfo implements Serializable {
	private static final long serialVersionUID = 5987880291447791310L;
	private String memberName = "";//店铺名称
	private String shopType = "";//类型
	private String industryType = "";//行业类型
	/**
	 * Currency is kept as free text; nothing in this class ties it to a list of codes.
	 */
	private String currencyType = "";// 币种
	private String companyName = "";// 公司名称
	private String acContactName = "";// 联系人姓名
	private String acContactTel = "";// 联系人电话
	private String acContactEmail = "";// 联系人邮箱
	private String city = "";// 城市
	private String businessLicense = "";// 营业执照编号
	/**
	 * Defaults to null rather than an empty array, so readers must check for null before using its
	 * length or contents.
	 */
	private byte[] busLicenseImageByte;// 营业执照图片
	/**
	 * Starts null and stays null until setPhoneAuthorize is called; no default object is created.
	 */
	private PhoneAuthorize phoneAuthorize;// 手机号码
	private String loginname = "";// 登录名
	private String password = "";// 密码
	/**
	 * The class never compares this with password; the two values are stored and returned
	 * independently.
	 */
	private String confirmPassword = "";// 确认密码
	private String bankName = "";//银行名称
	private String bankAcNumber = "";//银行卡号
	private String bankAcName = "";//银行户号
	private String swift = "";//国际CODE
	private String midbank = "";//中间银行CODE
	/**
	 * The logo text and logoImageByte are kept independent, and neither is derived from the other
	 * here.
	 */
	private String logo = "";
	private byte[] logoImageByte;
	
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getShopType() {
		return shopType;
	}
	public void setShopType(String shopType) {
		this.shopType = shopType;
	}
	public String getIndustryType() {
		return industryType;
	}
	public void setIndustryType(String industryType) {
		this.industryType = industryType;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getAcContactName() {
		return acContactName;
	}
	public void setAcContactName(String acContactName) {
		this.acContactName = acContactName;
	}
	public String getAcContactTel() {
		return acContactTel;
	}
	public void setAcContactTel(String acContactTel) {
		this.acContactTel = acContactTel;
	}
	public String getAcContactEmail() {
		return acContactEmail;
	}
	public void setAcContactEmail(String acContactEmail) {
		this.acContactEmail = acContactEmail;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getBusinessLicense() {
		return businessLicense;
	}
	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}
	public String getLoginname() {
		return loginname;
	}
	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getConfirmPassword() {
		return confirmPassword;
	}
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
	/**
	 * Returns the stored array itself, so writing into the result changes this object's data.
	 */
	public byte[] getBusLicenseImageByte() {
		return busLicenseImageByte;
	}
	/**
	 * Keeps the caller's array reference, so later writes into that array show through
	 * getBusLicenseImageByte.
	 */
	public void setBusLicenseImageByte(byte[] busLicenseImageByte) {
		this.busLicenseImageByte = busLicenseImageByte;
	}
	public PhoneAuthorize getPhoneAuthorize() {
		return phoneAuthorize;
	}
	public void setPhoneAuthorize(PhoneAuthorize phoneAuthorize) {
		this.phoneAuthorize = phoneAuthorize;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBankAcNumber() {
		return bankAcNumber;
	}
	public void setBankAcNumber(String bankAcNumber) {
		this.bankAcNumber = bankAcNumber;
	}
	public String getBankAcName() {
		return bankAcName;
	}
	public void setBankAcName(String bankAcName) {
		this.bankAcName = bankAcName;
	}
	public String getSwift() {
		return swift;
	}
	public void setSwift(String swift) {
		this.swift = swift;
	}
	public String getMidbank() {
		return midbank;
	}
	public void setMidbank(String midbank) {
		this.midbank = midbank;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public byte[] getLogoImageByte() {
		return logoImageByte;
	}
	/**
	 * Same shared-reference behaviour as setBusLicenseImageByte: the array is stored as passed,
	 * without a copy.
	 */
	public void setLogoImageByte(byte[] logoImageByte) {
		this.logoImageByte = logoImageByte;
	}

}
