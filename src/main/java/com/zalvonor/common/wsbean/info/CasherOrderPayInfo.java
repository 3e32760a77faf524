package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Amounts and the rate are kept as decimal text. revValue, oddValue and cpValue default to "0" and
 * curRate to "1", so an untouched instance parses to zero amounts at rate one.
 */
public class CasherOrderPayInfo implements Serializable {
	private String orderHeaderKeyid = "".intern();
	private String casheruuid = "".intern();
	private String revValue = "0".intern();
	private String oddValue = "0".intern();
	private String mtwayKeyId = "".intern();
	private String curRate = "1".intern();
	private String opt = "".intern();
	private String cpCode = "".intern();
	/**
	 * Any setter may store null or non-numeric text, and nothing here validates it, so whoever
	 * parses these values must tolerate both.
	 */
	private String cpValue = "0".intern();

	public String getOpt() {
		return opt;
	}

	public void setOpt(String opt) {
		this.opt = opt;
	}

	/**
	 * @return the orderHeaderKeyid
	 */
	public String getOrderHeaderKeyid() {
		return orderHeaderKeyid;
	}

	/**
	 * @param orderHeaderKeyid
	 *            the orderHeaderKeyid to set
	 */
	public void setOrderHeaderKeyid(String orderHeaderKeyid) {
		this.orderHeaderKeyid = orderHeaderKeyid;
	}

	/**
	 * @return the casheruuid
	 */
	public String getCasheruuid() {
		return casheruuid;
	}

	/**
	 * @param casheruuid
	 *            the casheruuid to set
	 */
	public void setCasheruuid(String casheruuid) {
		this.casheruuid = casheruuid;
	}

	/**
	 * @return the revValue
	 */
	public String getRevValue() {
		return revValue;
	}

	/**
	 * @param revValue
	 *            the revValue to set
	 */
	public void setRevValue(String revValue) {
		this.revValue = revValue;
	}

	/**
	 * @return the oddValue
	 */
	public String getOddValue() {
		return oddValue;
	}

	/**
	 * @param oddValue
	 *            the oddValue to set
	 */
	public void setOddValue(String oddValue) {
		this.oddValue = oddValue;
	}

	/**
	 * @return the mtwayKeyId
	 */
	public String getMtwayKeyId() {
		return mtwayKeyId;
	}

	/**
	 * @param mtwayKeyId
	 *            the mtwayKeyId to set
	 */
	public void setMtwayKeyId(String mtwayKeyId) {
		this.mtwayKeyId = mtwayKeyId;
	}

	/**
	 * @return the curRate
	 */
	public String getCurRate() {
		return curRate;
	}

	/**
	 * @param curRate
	 *            the curRate to set
	 */
	public void setCurRate(String curRate) {
		this.curRate = curRate;
	}

	public String getCpCode() {
		return cpCode;
	}

	public void setCpCode(String cpCode) {
		this.cpCode = cpCode;
	}

	public String getCpValue() {
		return cpValue;
	}

	public void setCpValue(String cpValue) {
		this.cpValue = cpValue;
	}
}
