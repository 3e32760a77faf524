/*
 * Returns a list of UserCallBellInfo entries and an unread count, beside the inherited status
 * fields; the list starts empty and is returned as the same reference.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.UserCallBellInfo;

import java.util.ArrayList;
import java.util.List;

public class UserCallBellResult extends YPRestResult {

	private static final long serialVersionUID = 1L;

	private List<UserCallBellInfo> userCallBellInfos = new ArrayList<UserCallBellInfo>();
	
	/**
	 * Set separately from the list and defaults to 0; nothing here keeps it in step with the
	 * list's contents, so callers must set both.
	 */
	private int noReadBellsSize;

	public List<UserCallBellInfo> getUserCallBellInfos() {
		return userCallBellInfos;
	}

	public void setUserCallBellInfos(List<UserCallBellInfo> userCallBellInfos) {
		this.userCallBellInfos = userCallBellInfos;
	}

	public int getNoReadBellsSize() {
		return noReadBellsSize;
	}

	public void setNoReadBellsSize(int noReadBellsSize) {
		this.noReadBellsSize = noReadBellsSize;
	}
}
