/*
 * Holds one add-on attached to a product line, with its name, quantity, price, index and remark,
 * as a serializable bean. Setters store values as given, including null. The getters for quantity,
 * price, index and remark turn null into 0, 0.0, 0 and an empty string.
 */
package com.zalvonor.yocloud.bean;

import java.io.Serializable;

public class ProductAttachBean implements Serializable{

	private static final long serialVersionUID = 7003905781202829261L;
	
	private String attachName;
	private Integer attachQty;
	private Double attachPrice;
	private Long idx;
	private String remark;
	
	public String getAttachName() {
		return attachName;
	}
	public void setAttachName(String attachName) {
		this.attachName = attachName;
	}
	public Integer getAttachQty() {
		// For example, after setAttachQty(null) this returns 0 rather than null.
		return attachQty==null?0:attachQty;
	}
	public void setAttachQty(Integer attachQty) {
		this.attachQty = attachQty;
	}
	public Double getAttachPrice() {
		return attachPrice==null?0.0:attachPrice;
	}
	public void setAttachPrice(Double attachPrice) {
		this.attachPrice = attachPrice;
	}
	public Long getIdx() {
		return idx==null?0:idx;
	}
	public void setIdx(Long idx) {
		this.idx = idx;
	}
	public String getRemark() {
		return remark==null?"":remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
