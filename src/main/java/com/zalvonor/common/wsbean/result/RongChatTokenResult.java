/*
 * Wraps one RongTokenInfo with the inherited status fields; the field is null until set, and
 * nothing here builds or checks the token.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.RongTokenInfo;

public class RongChatTokenResult extends YPRestResult {
	
	private static final long serialVersionUID = 7940982640536577681L;
	private RongTokenInfo rongTokenInfo;

	public RongTokenInfo getRongTokenInfo() {
		return rongTokenInfo;
	}

	public void setRongTokenInfo(RongTokenInfo rongTokenInfo) {
		this.rongTokenInfo = rongTokenInfo;
	}
	
	

}
