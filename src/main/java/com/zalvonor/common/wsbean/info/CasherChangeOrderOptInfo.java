/*
 * Describes one cashier change to an order: the operation text, the cashier uuid, the order keyid,
 * a change quantity, the merchant option vo involved and an old flag. Strings start empty except
 * the quantity, and oldFlag starts true.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.vo.MertOptionVo;

import java.io.Serializable;

public class CasherChangeOrderOptInfo implements Serializable {

	private String opt = "".intern();
	private String casheruuid = "".intern();
	private String orderKeyid = "".intern();
	/**
	 * The quantity is a string that defaults to "1", so a request that never calls the setter
	 * changes one unit; callers parse it themselves.
	 */
	private String changeQty = "1".intern();
	private MertOptionVo mertOptionVo;
	private boolean oldFlag = true;

	public String getOpt() {
		return opt;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	public String getCasheruuid() {
		return casheruuid;
	}

	public void setCasheruuid(String casheruuid) {
		this.casheruuid = casheruuid;
	}

	public String getOrderKeyid() {
		return orderKeyid;
	}

	public void setOrderKeyid(String orderKeyid) {
		this.orderKeyid = orderKeyid;
	}

	public String getChangeQty() {
		return changeQty;
	}

	public void setChangeQty(String changeQty) {
		this.changeQty = changeQty;
	}

	public MertOptionVo getMertOptionVo() {
		return mertOptionVo;
	}

	public void setMertOptionVo(MertOptionVo mertOptionVo) {
		this.mertOptionVo = mertOptionVo;
	}

	public boolean isOldFlag() {
		return oldFlag;
	}

	public void setOldFlag(boolean oldFlag) {
		this.oldFlag = oldFlag;
	}

}
