/*
 * Returns one YoShopProdManageInfo object on top of what YPRestResult holds, and that field starts
 * null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;

public class YoShopProdManageInfoResult  extends YPRestResult{


	/**
	 * Declared without implements Serializable in this class, so it only takes effect if
	 * YPRestResult is serializable.
	 */
	private static final long serialVersionUID = -14723512045718538L;
	
	private YoShopProdManageInfo yoShopProdManageInfo;

	public YoShopProdManageInfo getYoShopProdManageInfo() {
		return yoShopProdManageInfo;
	}

	public void setYoShopProdManageInfo(YoShopProdManageInfo yoShopProdManageInfo) {
		this.yoShopProdManageInfo = yoShopProdManageInfo;
	}

}
