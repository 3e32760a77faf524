package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds cut-quantity data as plain Serializable fields. Every String field starts non-null. cutQty
 * is text defaulting to "1", and nothing here checks that it is numeric.
 */
public class CasherCutOrderProdQtylInfo implements Serializable{
	private String opt = "".intern();
	private String casheruuid = "".intern();
	private String orderKeyid = "".intern();
	private String cutQty = "1".intern();
	/**
	 * The setter keeps the caller's list itself, so later changes on either side are shared.
	 * Passing null replaces the empty default.
	 */
	private List<String> optKeyids = new ArrayList<String>();
	/**
	 * A new instance starts with oldFlag true until it is set.
	 */
	private boolean oldFlag = true;
	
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
	 * @return the optKeyids
	 */
	public List<String> getOptKeyids() {
		return optKeyids;
	}
	/**
	 * @param optKeyids the optKeyids to set
	 */
	public void setOptKeyids(List<String> optKeyids) {
		this.optKeyids = optKeyids;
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
	 * @return the cutQty
	 */
	public String getCutQty() {
		return cutQty;
	}
	/**
	 * @param cutQty the cutQty to set
	 */
	public void setCutQty(String cutQty) {
		this.cutQty = cutQty;
	}
	public boolean isOldFlag() {
		return oldFlag;
	}
	public void setOldFlag(boolean oldFlag) {
		this.oldFlag = oldFlag;
	}
}
