/*
 * Stores one delivery address or self-pickup choice in t_receipt_address through ORMLite, and is
 * Serializable so the object can be written as a byte stream. getYsorderAddress() chooses the text
 * shown for the order: the typed address, or a pickup label from a string resource.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.R;

import java.io.Serializable;

/**
 * 收货地址
 */
@DatabaseTable(tableName = "t_receipt_address")
public class ReceiptAddressBean implements Serializable{

	/**
	 * Filled in by the database on insert through ORMLite's generatedId.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * 收货人
	 */
	@DatabaseField
	private String receiverName;
	/**
	 * 联系号码
	 */
	@DatabaseField
	private String contactNumber;
	/**
	 * 收货地址
	 */
	@DatabaseField
	private String address;
	/**
	 * 运费主键
	 */
	@DatabaseField
	private String fretKeyId;
	/**
	 * 自取子商户名称
	 */
	@DatabaseField
	private String pickUpChildMert;
	/**
	 * 自取子商户编号
	 */
	@DatabaseField
	private String pickUpChildMerchantCode;
	/**
	 * 是否自取
	 */
	@DatabaseField
	private boolean isPickUp;
	/**
	 * 	桌台号或房间号
	 */
	@DatabaseField
	private String phoneOrNo;
	/**
	 * 运费
	 */
	@DatabaseField
	private Double freight;

	/**
	 * When isPickUp is true, the stored address is ignored and the resource text takeaway_pickup
	 * is returned, with the child store's name appended if present.
	 */
	public String getYsorderAddress() {
		if (isPickUp) {
			// Reads the string through the static ArouterBaseActivity.context, which must be
			// non-null whenever a pickup address is read.
			String strAdd = ArouterBaseActivity.context.getString(R.string.takeaway_pickup);
			// Null and empty names both add nothing. A name such as East gives the pickup text
			// followed by (East).
			if (pickUpChildMert != null && !"".equals(pickUpChildMert)) {
				strAdd += "(" + pickUpChildMert + ")";
			}
			return strAdd;
		} else {
			// The delivery case returns the address as stored, which may be null.
			return address;
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getFretKeyId() {
		return fretKeyId;
	}

	public void setFretKeyId(String fretKeyId) {
		this.fretKeyId = fretKeyId;
	}

	public String getPickUpChildMert() {
		return pickUpChildMert;
	}

	public void setPickUpChildMert(String pickUpChildMert) {
		this.pickUpChildMert = pickUpChildMert;
	}

	public String getPickUpChildMerchantCode() {
		return pickUpChildMerchantCode;
	}

	public void setPickUpChildMerchantCode(String pickUpChildMerchantCode) {
		this.pickUpChildMerchantCode = pickUpChildMerchantCode;
	}

	public boolean isPickUp() {
		return isPickUp;
	}

	/**
	 * The boolean field is named isPickUp, so the setter parameter is pickUp and the assignment
	 * needs no this.
	 */
	public void setPickUp(boolean pickUp) {
		isPickUp = pickUp;
	}

	public String getPhoneOrNo() {
		return phoneOrNo;
	}

	public void setPhoneOrNo(String phoneOrNo) {
		this.phoneOrNo = phoneOrNo;
	}

	/**
	 * Boxed Double, so an unset freight reads as null rather than 0.
	 */
	public Double getFreight() {
		return freight;
	}

	public void setFreight(Double freight) {
		this.freight = freight;
	}
}
