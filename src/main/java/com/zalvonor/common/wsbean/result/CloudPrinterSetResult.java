/*
 * Groups five string settings, three for Wi-Fi and two naming the printer and its service address,
 * each exposed through its own getter and setter with no checks between them.
 */
package com.zalvonor.common.wsbean.result;

public class CloudPrinterSetResult extends YPRestResult {

	private static final long serialVersionUID = 3475207482599263354L;
	
	/**
	 * All five fields start as empty strings, so each getter returns an empty string rather than
	 * null unless its setter stores null.
	 */
	private String wifiName = "".intern();		//	wifi名称
	private String wifiPwd = "".intern();		//	wifi密码
	private String wifiType = "".intern();		//	wifi类型
	
	private String psn = "".intern();			//	打印机的序列号
	private String serviceUrl = "".intern();	//	智能打印的服务url地址

	public String getWifiName() {
		return wifiName;
	}

	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}

	public String getWifiPwd() {
		return wifiPwd;
	}

	public void setWifiPwd(String wifiPwd) {
		this.wifiPwd = wifiPwd;
	}

	public String getPsn() {
		return psn;
	}

	public void setPsn(String psn) {
		this.psn = psn;
	}

	/**
	 * The accessors for wifiType come after those for psn; this order has no effect on behaviour.
	 */
	public String getWifiType() {
		return wifiType;
	}

	public void setWifiType(String wifiType) {
		this.wifiType = wifiType;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

}
