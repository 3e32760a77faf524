package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Every field starts as an empty string rather than null. Each setter accepts null and stores it
 * as given, with no format check.
 */
public class CasherGwQrcodeInfo implements Serializable{
	/**
	 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
	 * removing or retyping a field changes it and breaks reading previously serialized instances.
	 */
	private String opt = "".intern();
	private String txKeyid = "".intern();
	private String ipAddress = "".intern();
	private String jsCode = "".intern();
	private String authCode = "".intern();
	private String authToken = "".intern();
	private String chanelCode = "".intern();
	private String paymentId = "".intern();
	
	/**
	 * @return the opt
	 */
	public String getOpt() {
		return opt;
	}
	/**
	 * @param opt the opt to set
	 */
	public void setOpt(String opt) {
		this.opt = opt;
	}
	/**
	 * @return the txKeyid
	 */
	public String getTxKeyid() {
		return txKeyid;
	}
	/**
	 * @param txKeyid the txKeyid to set
	 */
	public void setTxKeyid(String txKeyid) {
		this.txKeyid = txKeyid;
	}
	/**
	 * @return the ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}
	/**
	 * @param ipAddress the ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	/**
	 * @return the jsCode
	 */
	public String getJsCode() {
		return jsCode;
	}
	/**
	 * @param jsCode the jsCode to set
	 */
	public void setJsCode(String jsCode) {
		this.jsCode = jsCode;
	}
	/**
	 * @return the authCode
	 */
	public String getAuthCode() {
		return authCode;
	}
	/**
	 * @param authCode the authCode to set
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}
	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	/**
	 * @return the chanelCode
	 */
	public String getChanelCode() {
		return chanelCode;
	}
	/**
	 * @param chanelCode the chanelCode to set
	 */
	public void setChanelCode(String chanelCode) {
		this.chanelCode = chanelCode;
	}
	/**
	 * @return the paymentId
	 */
	public String getPaymentId() {
		return paymentId;
	}
	/**
	 * @param paymentId the paymentId to set
	 */
	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}
}
