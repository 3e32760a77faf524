/*
 * Holds the data for one physical record under audit as a serializable bean: a nested PhysicalInfo
 * plus its own key, creation date, location codes and city name, ad count, background image in
 * three forms, brief text, an optional HelperInfo and two flags. Every field is read and written
 * only through plain getters and setters with no checks or conversions, so callers decide what the
 * values mean. String fields start as empty strings rather than null, except the two background
 * image payloads.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PhysicalInfoAudit implements Serializable {

    /**
     * Created eagerly so getPhysicalInfo returns a non-null object until setPhysicalInfo replaces
     * it, possibly with null.
     */
    private PhysicalInfo physicalInfo = new PhysicalInfo();
	
	private String keyid = "".intern();
	
	private String createDate = "".intern();
	
	private String yocashComs = "".intern();
	
	private String countryCode = "".intern();
	
	private String cityCode = "".intern();
	
	private String cityName = "".intern();
	
	/**
	 * The count is kept as text and defaults to "0", so callers must parse it themselves before
	 * doing arithmetic.
	 */
	private String adCount = "0".intern();
	
	private String backgroundImgUrl = "".intern();
	
	/**
	 * The image as raw bytes, the image as Base64 text and the URL above are three separate
	 * fields; setting one does not update the others, and these two stay null until set.
	 */
	private byte[] backgroundImageByte; 
	
	private String backgroundBase64Str;
	
	private String brief = "".intern();
	
	/**
	 * Stays null until setHelperInfo is called, so readers must check it before use.
	 */
	private HelperInfo helperInfo ;
	
	private boolean checkStatus = false;
	
	private boolean foodSquare;
	

    public PhysicalInfo getPhysicalInfo() {
		return physicalInfo;
	}

	public void setPhysicalInfo(PhysicalInfo physicalInfo) {
		this.physicalInfo = physicalInfo;
	}

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getYocashComs() {
		return yocashComs;
	}

	public void setYocashComs(String yocashComs) {
		this.yocashComs = yocashComs;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAdCount() {
		return adCount;
	}

	public void setAdCount(String adCount) {
		this.adCount = adCount;
	}

	public String getBackgroundImgUrl() {
		return backgroundImgUrl;
	}

	public void setBackgroundImgUrl(String backgroundImgUrl) {
		this.backgroundImgUrl = backgroundImgUrl;
	}

	public byte[] getBackgroundImageByte() {
		return backgroundImageByte;
	}

	public void setBackgroundImageByte(byte[] backgroundImageByte) {
		this.backgroundImageByte = backgroundImageByte;
	}

	public String getBackgroundBase64Str() {
		return backgroundBase64Str;
	}

	public void setBackgroundBase64Str(String backgroundBase64Str) {
		this.backgroundBase64Str = backgroundBase64Str;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public HelperInfo getHelperInfo() {
		return helperInfo;
	}

	public void setHelperInfo(HelperInfo helperInfo) {
		this.helperInfo = helperInfo;
	}

	public boolean isCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(boolean checkStatus) {
		this.checkStatus = checkStatus;
	}

	public boolean isFoodSquare() {
		return foodSquare;
	}

	public void setFoodSquare(boolean foodSquare) {
		this.foodSquare = foodSquare;
	}

}
