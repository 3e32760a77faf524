/*
 * Serializable record for one game gift entry with eight strings defaulting to "" or "0". Only
 * getRestNum and getSendYoPoint normalise their value on read, turning null or "" into "0". Every
 * other accessor passes values straight through and can return null.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Desc 游戏礼品卡数据
 *
 */
public class YoFunGiftInfo implements Serializable {

	private static final long serialVersionUID = -1205464826670369923L;

	private String keyid = "".intern();			//标识主健,
	private String gameTitle = "".intern();		//游戏标题
	private String imgUrl = "".intern();		//游戏大图URL
	private String restNum = "0".intern();		//剩余份数

	private String sendYoPoint  = "0".intern();	//赠送YOPOINT总额
	private String smallImgUrl = "".intern();		//游戏略图URL
	private String merchMemberName = "".intern();		//商户名称
	private String gameDesc = "".intern();		//游戏说明

	public String getGameTitle() {
		return gameTitle;
	}

	public void setGameTitle(String gameTitle) {
		this.gameTitle = gameTitle;
	}

	/**
	 * After setRestNum(null) or setRestNum("") this returns "0", while "3" comes back as "3". The
	 * field itself keeps null or "". A blank such as " " is not treated as empty and is returned
	 * as is.
	 */
	public String getRestNum() {
		if (restNum == null || "".equals(restNum)) {
			return "0";
		} else {
			return restNum;
		}
	}

	public void setRestNum(String restNum) {
		this.restNum = restNum;
	}

	/**
	 * Same null-or-empty-to-"0" rule as getRestNum: the stored field is left unchanged and only
	 * the returned value is replaced.
	 */
	public String getSendYoPoint() {
		if (sendYoPoint == null || "".equals(sendYoPoint)) {
			return "0";
		} else {
			return sendYoPoint;
		}
	}

	public void setSendYoPoint(String sendYoPoint) {
		this.sendYoPoint = sendYoPoint;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getSmallImgUrl() {
		return smallImgUrl;
	}

	public void setSmallImgUrl(String smallImgUrl) {
		this.smallImgUrl = smallImgUrl;
	}

	public String getMerchMemberName() {
		return merchMemberName;
	}

	public void setMerchMemberName(String merchMemberName) {
		this.merchMemberName = merchMemberName;
	}

	public String getGameDesc() {
		return gameDesc;
	}

	public void setGameDesc(String gameDesc) {
		this.gameDesc = gameDesc;
	}

}
