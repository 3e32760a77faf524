/*
 * Reports whether paying an order succeeded through a single flag that defaults to false, so an
 * unset result reads as a failed payment.
 */
package com.zalvonor.common.wsbean.result;

/**
* 按单支付结果集
*/
public class YoShopOrderPayResult extends YPRestResult{

	private static final long serialVersionUID = -6311123500616503617L;
	
	//true支付成功 false支付失败
	private boolean payStatus = false;

	public boolean isPayStatus() {
		return payStatus;
	}

	public void setPayStatus(boolean payStatus) {
		this.payStatus = payStatus;
	}
	

}
