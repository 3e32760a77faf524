/*
 * Forms the common base of the result classes: a serialisable bean of status and session fields
 * that each subclass inherits and extends with its own payload.
 */
package com.zalvonor.common.wsbean.result;

import java.io.Serializable;

public class YPRestResult implements Serializable{
	
	private static final long serialVersionUID = -8580825303590686934L;
	/**
	 * rcd starts as "00" and the other strings as "", so a fresh result carries those defaults
	 * until a setter overwrites them; setters store null as given.
	 */
	private String rcd="00";
	private String rmk="".intern();
	private String actDate="".intern();
	private String sessionId="".intern();
	private String imeCode="".intern();
	private String nkName="".intern();
	
	public String getRcd() {
		return rcd;
	}
	public void setRcd(String rcd) {
		this.rcd = rcd;
	}
	public String getRmk() {
		return rmk;
	}
	public void setRmk(String rmk) {
		this.rmk = rmk;
	}
	public String getActDate() {
		return actDate;
	}
	public void setActDate(String actDate) {
		this.actDate = actDate;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getImeCode() {
		return imeCode;
	}
	public void setImeCode(String imeCode) {
		this.imeCode = imeCode;
	}

	public String getNkName() {
		return nkName;
	}

	public void setNkName(String nkName) {
		this.nkName = nkName;
	}

	
}
