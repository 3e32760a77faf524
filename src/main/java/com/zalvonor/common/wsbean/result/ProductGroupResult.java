/*
 * Carries a list of ProductGroupChildInfo entries in the field topProductGroup, beside the
 * inherited status fields; the list is null until set and is returned as stored.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;

import java.util.List;

public class ProductGroupResult extends YPRestResult{

	private static final long serialVersionUID = 1814376412853716868L;
	
	private List<ProductGroupChildInfo> topProductGroup;

	public List<ProductGroupChildInfo> getTopProductGroup() {
		return topProductGroup;
	}

	public void setTopProductGroup(List<ProductGroupChildInfo> topProductGroup) {
		this.topProductGroup = topProductGroup;
	}
	
	
}
