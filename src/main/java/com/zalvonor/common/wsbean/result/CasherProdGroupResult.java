/*
 * Result wrapper for a list of product groups. The list has no initializer, so
 * getProductGroupInfos returns null until a setter is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;

import java.util.List;

public class CasherProdGroupResult extends YPRestResult {

	private List<YoShopProdGroupInfo> productGroupInfos;

	public List<YoShopProdGroupInfo> getProductGroupInfos() {
		return productGroupInfos;
	}

	public void setProductGroupInfos(List<YoShopProdGroupInfo> productGroupInfos) {
		this.productGroupInfos = productGroupInfos;
	}
	
	
}
