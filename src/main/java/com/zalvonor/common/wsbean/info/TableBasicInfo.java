/*
 * Serializable base definition of a run of tables for one merchant: a prefix, a start and end
 * table number, the owning table group and the shop's cloud printer info. All string fields
 * default to empty and the printer reference to null. The range bounds are strings, and no code
 * here checks that the start is not above the end.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 桌台基础信息---不可以修改
 */
public class TableBasicInfo implements Serializable{

	/**
	 * 主键ID
	 */
	private String keyid="".intern();
	
	/**
	 * 当前商户的商户号
	 */
	private String memberCode="".intern();

	/**
	 * 桌号前缀 A : xxx
	 */
	private String tablePrefix="".intern();

	/**
	 * 开始桌号
	 */
	private String tableNoFrom="".intern();

	/**
	 * 结束桌号
	 */
	private String tableNoTo="".intern();

	/**
	 * 所属桌台组
	 */
	private String tableGroupKeyid="".intern();

	/**
	 * 当前店铺的云打印信息
	 */
	private CloudPrinterInfo cloudPrinterInfo;
	
	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTablePrefix() {
		return tablePrefix;
	}

	public void setTablePrefix(String tablePrefix) {
		this.tablePrefix = tablePrefix;
	}

	public String getTableNoFrom() {
		return tableNoFrom;
	}

	public void setTableNoFrom(String tableNoFrom) {
		this.tableNoFrom = tableNoFrom;
	}

	public String getTableNoTo() {
		return tableNoTo;
	}

	public void setTableNoTo(String tableNoTo) {
		this.tableNoTo = tableNoTo;
	}

	public String getTableGroupKeyid() {
		return tableGroupKeyid;
	}

	public void setTableGroupKeyid(String tableGroupKeyid) {
		this.tableGroupKeyid = tableGroupKeyid;
	}

	/**
	 * Returns null unless setCloudPrinterInfo was called, so callers must check before use.
	 */
	public CloudPrinterInfo getCloudPrinterInfo() {
		return cloudPrinterInfo;
	}

	/**
	 * Stores the reference itself, so later changes to the passed printer object are seen through
	 * this instance.
	 */
	public void setCloudPrinterInfo(CloudPrinterInfo cloudPrinterInfo) {
		this.cloudPrinterInfo = cloudPrinterInfo;
	}
}
