/*
 * Carries a list of keyids for one batch operation; the list starts null, and the setter stores
 * the caller's list itself.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.List;

/**
 * 批量操作的集合
 */
public class BatchOperationInfo implements Serializable {

	private List<String> keyids;

	public List<String> getKeyids() {
		return keyids;
	}

	public void setKeyids(List<String> keyids) {
		this.keyids = keyids;
	}

}
