/*
 * Wraps one ShopTypeSupportInfo with the inherited status fields. The field starts as a fresh
 * instance, so the getter returns non-null unless the setter is given null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;

public class ShopTypeSupportResult extends YPRestResult {

	private static final long serialVersionUID = 1L;

	private ShopTypeSupportInfo shopTypeSupportInfo = new ShopTypeSupportInfo();

	public ShopTypeSupportInfo getShopTypeSupportInfo() {
		return shopTypeSupportInfo;
	}

	public void setShopTypeSupportInfo(ShopTypeSupportInfo shopTypeSupportInfo) {
		this.shopTypeSupportInfo = shopTypeSupportInfo;
	}
	
	
}
