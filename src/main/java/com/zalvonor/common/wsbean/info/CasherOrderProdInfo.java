package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CasherOrderProdInfo implements Serializable{
	/**
	 * A fixed version of 1L keeps serialized forms readable across compatible field changes.
	 * Change it only when old streams must be rejected.
	 */
	private static final long serialVersionUID = 1L;
	private String opt = "".intern();
	private String casheruuid = "".intern();
	private String orderKeyid = "".intern();
	/**
	 * Starts as an empty mutable list. The getter returns that same list and the setter keeps the
	 * caller's reference, so edits are shared both ways.
	 */
	private List<String> orderDetailKeyid = new ArrayList<String>();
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
	 * @return the casheruuid
	 */
	public String getCasheruuid() {
		return casheruuid;
	}
	/**
	 * @param casheruuid the casheruuid to set
	 */
	public void setCasheruuid(String casheruuid) {
		this.casheruuid = casheruuid;
	}
	/**
	 * @return the orderKeyid
	 */
	public String getOrderKeyid() {
		return orderKeyid;
	}
	/**
	 * @param orderKeyid the orderKeyid to set
	 */
	public void setOrderKeyid(String orderKeyid) {
		this.orderKeyid = orderKeyid;
	}
	/**
	 * @return the orderDetailKeyid
	 */
	public List<String> getOrderDetailKeyid() {
		return orderDetailKeyid;
	}
	/**
	 * @param orderDetailKeyid the orderDetailKeyid to set
	 */
	public void setOrderDetailKeyid(List<String> orderDetailKeyid) {
		this.orderDetailKeyid = orderDetailKeyid;
	}
}
