/*
 * Holds one product group's record: its key, its parent's key, code, name, member code and level,
 * all strings defaulting to empty so getters return non-null values until a setter stores null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class ProductGroupInfo implements Serializable{

	private static final long serialVersionUID = 1029890614551847333L;
	/**
	 * The parent is stored only as a key string and is not resolved here; ProductGroupChildInfo
	 * builds hierarchies by nesting objects instead.
	 */
	private String parentKeyid = "".intern();
	private String keyid = "".intern();
	private String grpCode = "".intern();
	private String grpName = "".intern();
	private String memberCode = "".intern();
	/**
	 * The level is text, not a number, so ordering or comparing levels needs parsing by the
	 * caller.
	 */
	private String level ="".intern();
    public String getParentKeyid() {
		return parentKeyid;
	}
	public void setParentKeyid(String parentKeyid) {
		this.parentKeyid = parentKeyid;
	}
	public String getKeyid() {
		return keyid;
	}
	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}
	public String getGrpCode() {
		return grpCode;
	}
	public void setGrpCode(String grpCode) {
		this.grpCode = grpCode;
	}
	public String getGrpName() {
		return grpName;
	}
	public void setGrpName(String grpName) {
		this.grpName = grpName;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	
}
