/*
 * Serializable detail row for a points entry: transaction date, transaction code, a poCode and a
 * transaction type value, all strings that start empty and are returned as stored with no parsing.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 积分详细
 */
public class VipPromOrderDetailInfo implements Serializable{

	private String txDate="".intern();
	private String txCode="".intern();
	private String poCode="".intern();
	private String txTypeValue="".intern();
	
	public String getTxDate() {
		return txDate;
	}
	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}
	public String getTxCode() {
		return txCode;
	}
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}
	public String getPoCode() {
		return poCode;
	}
	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}
	public String getTxTypeValue() {
		return txTypeValue;
	}
	public void setTxTypeValue(String txTypeValue) {
		this.txTypeValue = txTypeValue;
	}
	
	
}
