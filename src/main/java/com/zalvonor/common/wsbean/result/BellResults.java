/*
 * Result wrapper holding a list of BellInfo entries. The list starts as an empty ArrayList, and
 * the getter returns that same list, so callers can add to it directly.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.BellInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BellResults  extends YPRestResult implements Serializable{
	
	private static final long serialVersionUID = 5288796261704558430L;
	
	private List<BellInfo> bellInfo = new ArrayList<BellInfo>();

	public List<BellInfo> getBellInfo() {
		return bellInfo;
	}

	public void setBellInfo(List<BellInfo> bellInfo) {
		this.bellInfo = bellInfo;
	}
	
	

}
