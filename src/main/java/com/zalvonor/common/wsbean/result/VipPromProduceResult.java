/*
 * Returns an array of VipPromProduceInfo with the inherited status fields, defaulting to a
 * zero-length array rather than null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipPromProduceInfo;

public class VipPromProduceResult extends YPRestResult {

	private VipPromProduceInfo[] prodAry = new VipPromProduceInfo[0];

	public VipPromProduceInfo[] getProdAry() {
		return prodAry;
	}

	public void setProdAry(VipPromProduceInfo[] prodAry) {
		this.prodAry = prodAry;
	}

}
