package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding a
 * field changes it.
 */
public class CasherUpdateStatusInfo implements Serializable {
	/**
	 * Starts as an empty mutable list. The getter and setter share the reference with the caller,
	 * and a null passed in replaces the empty default.
	 */
	private List<String> orderHeaderKeyids = new ArrayList<String>();
	private String casheruuid = "".intern();
	private String opt = "".intern();
	private String updateType = "".intern();
	
	/**
	 * @return the orderHeaderKeyids
	 */
	public List<String> getOrderHeaderKeyids() {
		return orderHeaderKeyids;
	}
	/**
	 * @param orderHeaderKeyids the orderHeaderKeyids to set
	 */
	public void setOrderHeaderKeyids(List<String> orderHeaderKeyids) {
		this.orderHeaderKeyids = orderHeaderKeyids;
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
	 * @return the updateType
	 */
	public String getUpdateType() {
		return updateType;
	}
	/**
	 * @param updateType the updateType to set
	 */
	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}
}
