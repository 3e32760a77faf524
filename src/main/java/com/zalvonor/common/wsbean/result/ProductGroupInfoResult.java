/*
 * Wraps one ProductGroupInfo with the inherited status fields; the field is null until the setter
 * runs.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ProductGroupInfo;

public class ProductGroupInfoResult extends YPRestResult {

	private ProductGroupInfo productGroupInfo;

	public ProductGroupInfo getProductGroupInfo() {
		return productGroupInfo;
	}

	public void setProductGroupInfo(ProductGroupInfo productGroupInfo) {
		this.productGroupInfo = productGroupInfo;
	}

}
