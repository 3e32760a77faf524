/*
 * Serializable bean whose fields hold an operation code, product and spec keys, an array of
 * YoShopPoDetailInfo entries, detail keys, a remark, a boolean flag, a token, an order source, two
 * key lists and a UsbPrinterInfo. Each field starts non-null, so a bean whose fields are never set
 * still reads as empty values rather than null. Setters store the value they are passed, null
 * included. Getters hand back the held list, array and printer objects themselves, so edits made
 * through them change this bean.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CasherProdDetailInfo implements Serializable{
	private String opt = "".intern();
	private String prodKeyId = "".intern();
	private String prodSpecKeyId = "".intern();
	/**
	 * A zero-length array rather than null, so a loop over getProdAry() on a fresh bean runs zero
	 * times.
	 */
	private YoShopPoDetailInfo[] prodAry = new YoShopPoDetailInfo[]{};
	private List<String> delDetailKeyids = new ArrayList<>();
	private String remark = "".intern();
	private boolean oldFlag = true;
	/**
	 * Not interned like the other defaults, but a string literal is pooled by the language anyway,
	 * so the value is the same.
	 */
	private String tokenId = "";

	public  String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	/**
	 * Declared after the accessors that use it; field order in a class body does not affect
	 * methods.
	 */
	private String orderSource = "".intern();
	private List<String> oddOptRmkKeyIds = new ArrayList<String>();

	private List<String> oddOptKeyIds = new ArrayList<String>();

	/**
	 * Each new bean builds its own UsbPrinterInfo, so getUsbPrinterInfo() is non-null unless a
	 * caller sets null.
	 */
	private UsbPrinterInfo usbPrinterInfo = new UsbPrinterInfo();

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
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
	 * @return the prodAry
	 */
	public YoShopPoDetailInfo[] getProdAry() {
		return prodAry;
	}
	/**
	 * @param prodAry the prodAry to set
	 */
	public void setProdAry(YoShopPoDetailInfo[] prodAry) {
		this.prodAry = prodAry;
	}
	/**
	 * @return the prodKeyId
	 */
	public String getProdKeyId() {
		return prodKeyId;
	}
	/**
	 * @param prodKeyId the prodKeyId to set
	 */
	public void setProdKeyId(String prodKeyId) {
		this.prodKeyId = prodKeyId;
	}
	/**
	 * @return the prodSpecKeyId
	 */
	public String getProdSpecKeyId() {
		return prodSpecKeyId;
	}
	/**
	 * @param prodSpecKeyId the prodSpecKeyId to set
	 */
	public void setProdSpecKeyId(String prodSpecKeyId) {
		this.prodSpecKeyId = prodSpecKeyId;
	}
	/**
	 * @return the delDetailKeyids
	 */
	public List<String> getDelDetailKeyids() {
		return delDetailKeyids;
	}
	/**
	 * @param delDetailKeyids the delDetailKeyids to set
	 */
	public void setDelDetailKeyids(List<String> delDetailKeyids) {
		this.delDetailKeyids = delDetailKeyids;
	}
	public boolean isOldFlag() {
		return oldFlag;
	}
	public void setOldFlag(boolean oldFlag) {
		this.oldFlag = oldFlag;
	}
	/**
	 * @return the usbPrinterInfo
	 */
	public UsbPrinterInfo getUsbPrinterInfo() {
		return usbPrinterInfo;
	}
	/**
	 * @param usbPrinterInfo the usbPrinterInfo to set
	 */
	public void setUsbPrinterInfo(UsbPrinterInfo usbPrinterInfo) {
		this.usbPrinterInfo = usbPrinterInfo;
	}
	
	public void setOddOptRmkKeyIds(List<String> oddOptRmkKeyIds) {
		this.oddOptRmkKeyIds = oddOptRmkKeyIds;
	}
	public List<String> getOddOptRmkKeyIds() {
		return oddOptRmkKeyIds;
	}

	public List<String> getOddOptKeyIds() {
		return oddOptKeyIds;
	}

	public void setOddOptKeyIds(List<String> oddOptKeyIds) {
		this.oddOptKeyIds = oddOptKeyIds;
	}
}
