/*
 * Describes one printer as a serializable bean that can be picked from an action sheet. The item
 * code is keyId, the label is printName, and there is no additional content. Its string fields
 * start as the empty string and its six boolean flags start false, so a new instance has every
 * print option switched off until setters run. No method combines or validates fields; each
 * accessor simply reads or writes one field.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

/**
 * 打印机信息
 *
 */
public class CloudPrinterInfo implements Serializable,IActionSheetItem {
	
	private static final long serialVersionUID = 2139524170200241776L;
	/**
	 * Used as the action-sheet item code, so two printers with equal keyId give the same code. It
	 * reads "" when unset.
	 */
	private String keyId = "".intern();
	private String printPort = "".intern();
	/**
	 * Used as the action-sheet label, so an unnamed printer shows "".
	 */
	private String printName = "".intern();
	private String printerScn="".intern();
	private String printerModel="".intern();
	private String printerIp="".intern();
	private String printerType="".intern();
	/**
	 * Print-job switches, all false on a new instance. Each has an is/set pair, and nothing here
	 * checks how they combine.
	 */
	private boolean produceStatus;
	private boolean bookingStatus;
	private boolean customerStatus;//打印客户联
	private boolean checkProductStatus;//点菜单
	private boolean voucherStatus;//打印兑换单
	private boolean orderVoucherStatus;//打印预订劵
	
	public String getKeyId() {
		return keyId;
	}
	public void setKeyId( String keyId ) {
		this.keyId = keyId;
	}
	public String getPrintPort() {
		return printPort;
	}
	public void setPrintPort( String printPort ) {
		this.printPort = printPort;
	}
	public String getPrintName() {
		return printName;
	}
	public void setPrintName( String printName ) {
		this.printName = printName;
	}
	public String getPrinterScn() {
		return printerScn;
	}
	public void setPrinterScn( String printerScn ) {
		this.printerScn = printerScn;
	}
	public String getPrinterModel() {
		return printerModel;
	}
	public void setPrinterModel( String printerModel ) {
		this.printerModel = printerModel;
	}
	public String getPrinterIp() {
		return printerIp;
	}
	public void setPrinterIp( String printerIp ) {
		this.printerIp = printerIp;
	}
	public boolean isProduceStatus() {
		return produceStatus;
	}
	public void setProduceStatus( boolean produceStatus ) {
		this.produceStatus = produceStatus;
	}
	public boolean isBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus( boolean bookingStatus ) {
		this.bookingStatus = bookingStatus;
	}
	/**
	 * Returns keyId, not printName, so any selection that matches by code depends on keyId being
	 * filled.
	 */
	@Override
	public String getItemCode() {
		return keyId;
	}
	@Override
	public String getItemName() {
		return printName;
	}
	/**
	 * Returns null, leaving the item with no additional content.
	 */
	@Override
	public String getAddContent() {
		return null;
	}
	public boolean isCustomerStatus() {
		return customerStatus;
	}
	public void setCustomerStatus( boolean customerStatus ) {
		this.customerStatus = customerStatus;
	}
	public boolean isCheckProductStatus() {
		return checkProductStatus;
	}
	public void setCheckProductStatus( boolean checkProductStatus ) {
		this.checkProductStatus = checkProductStatus;
	}
	public boolean isVoucherStatus() {
		return voucherStatus;
	}
	public void setVoucherStatus( boolean voucherStatus ) {
		this.voucherStatus = voucherStatus;
	}
	public boolean isOrderVoucherStatus() {
		return orderVoucherStatus;
	}
	public void setOrderVoucherStatus( boolean orderVoucherStatus ) {
		this.orderVoucherStatus = orderVoucherStatus;
	}
	/**
	 * Declared with the other strings but accessed last. It starts as "" and is not used by the
	 * action-sheet methods.
	 */
	public String getPrinterType() {
		return printerType;
	}
	public void setPrinterType( String printerType ) {
		this.printerType = printerType;
	}
}
