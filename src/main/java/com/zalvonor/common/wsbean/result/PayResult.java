/*
 * Reports a payment status, a gateway order code and an order type as strings, and nests
 * OrderTypeEnum, which lists the numeric order-type codes; the class does no conversion between
 * the String field and the enum.
 */
package com.zalvonor.common.wsbean.result;

public class PayResult extends YPRestResult {

	private String payStatus = "".intern();
	private String gwOrderCode = "".intern();
	
	public enum OrderTypeEnum{
		PersonConsume(0),//个人消费
		Coupon(1),//优惠券
		MertConsumeMemberCard(2),//商家消费会员卡
		MertConsumeRefillCard(3);//商家消费储值卡
		
		private int type;
		
		OrderTypeEnum(int type){
			this.type = type;
		}

		/**
		 * Returns the code given to the constructor, 0 to 3 in declaration order; this matches
		 * each constant's position but is stored apart from ordinal().
		 */
		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
	
	//支付单中的订单类型
	private String orderType = "".intern();
	
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public String getGwOrderCode() {
		return gwOrderCode;
	}
	public void setGwOrderCode(String gwOrderCode) {
		this.gwOrderCode = gwOrderCode;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	
	
	
	
}
