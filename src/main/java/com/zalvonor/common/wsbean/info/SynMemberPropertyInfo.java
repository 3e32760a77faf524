/*
 * Serializable pair of identifiers, a record's keyid and the keyid of its owner, held as plain
 * strings with no validation; both start null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class SynMemberPropertyInfo implements Serializable{
	
	private String keyid;

	private String ownerKeyid;

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getOwnerKeyid() {
		return ownerKeyid;
	}

	public void setOwnerKeyid(String ownerKeyid) {
		this.ownerKeyid = ownerKeyid;
	}

}
