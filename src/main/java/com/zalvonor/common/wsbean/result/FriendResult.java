/*
 * Returns a page of FriendInfo entries together with an int total page count.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.FriendInfo;

public class FriendResult extends YPRestResult {

	private static final long serialVersionUID = -3240284534602791783L;

	private FriendInfo[] friendInfotAry;
	
	private int totalPages = 0;

	/**
	 * Returns null until setFriendInfotAry is called.
	 */
	public FriendInfo[] getFriendInfotAry() {
		return friendInfotAry;
	}

	public void setFriendInfotAry(FriendInfo[] friendInfotAry) {
		this.friendInfotAry = friendInfotAry;
	}

	/**
	 * totalPages defaults to 0 and is set separately, not computed from the array's length.
	 */
	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

}
