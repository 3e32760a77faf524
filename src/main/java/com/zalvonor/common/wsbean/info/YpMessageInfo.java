/*
 * Describes one message-center entry on top of the promotion fields inherited from PromotionInfo:
 * its type, image markers, read and claim state, send and expiry dates, title, body and image
 * links. Every field has a non-null default, and each pair of accessors only stores or returns it;
 * nothing here derives one field from another. Counts and dates such as imgQty, liveDate and
 * sendToNo are kept as strings, so callers parse them when they need numbers.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * @category 消息中心
 */
public class YpMessageInfo extends PromotionInfo implements Serializable{

	/**
	 * msgType and msgTypeValue both start at 5 and are set independently; nothing here keeps them
	 * equal.
	 */
	private int msgType = 5;
	private int msgTypeValue = 5;

	/**
	 * The default 0 is neither of the two values listed in the note, so an untouched instance
	 * belongs to neither case.
	 */
	private int winValue = 0;// 1 pp 2 红包(批量删除消息中心用，除了红包，其余都是批量处理)
	private String allImgScn = "";
	private String allKeyIds = "";
	private String imgScn = "";// 图片标识，每张图片为5的倍数 msCd=imgScn*5 for year
	/**
	 * Starts as "0" rather than empty, so parsing it as an integer works on an untouched instance.
	 */
	private String imgQty = "0";// imgQty为1 对应流程图 msType==8 、msType !=8 图片标识
	private boolean imgWin = false;
	// true 领取后弹出优拍或分享红包的礼物消息(达到红包阈值），
	// 注意此时没有优拍礼物，因为消息来自MT WIN
	// false 领取分享或其它一般消息（没中奖)
	// 没有优拍礼物，因为消息来自系统

	private boolean getYp = false;// 是否领取优拍包
	private boolean readMsg = false;// 是否读过消息内容
	private boolean sysFlag = false;// true 系统消息 ; false 商户消息
	private boolean sendFr = false;
	private boolean sendTo = false;
	private boolean expired = false;// 已过期或关闭 不可领取
	private String sendToNo = "";// 随机发送至nn个客户 0:全部
	private String sendDate = "";
	/**
	 * endDateLg and endDate are separate fields; setting one leaves the other unchanged.
	 */
	private String endDateLg = "";
	private String msgId = "";

	private String promTitle = "";// 抢到优拍的/消息的标题
	private String updateTitle = "";

	private String lstKeyId = "";
	private String msgContents = "";
	private String msgImgUrl = "";
	private String msgShareImgUrl = "";
	private String msgCreateDate = "";

	private String endDate = "";// yyyy-MM-dd过期时间
	/**
	 * Defaults to "0", just outside the positive range the note describes, and nothing here
	 * recomputes it from endDate.
	 */
	private String liveDate = "0";// 大于0，过期时间减去今日时间
	private boolean giftFlag = false;// true领取优拍礼物信息 false普通信息


	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getWinValue() {
		return winValue;
	}

	public void setWinValue(int winValue) {
		this.winValue = winValue;
	}

	public String getAllImgScn() {
		return allImgScn;
	}

	public void setAllImgScn(String allImgScn) {
		this.allImgScn = allImgScn;
	}

	public String getAllKeyIds() {
		return allKeyIds;
	}

	public void setAllKeyIds(String allKeyIds) {
		this.allKeyIds = allKeyIds;
	}

	public String getImgScn() {
		return imgScn;
	}

	public void setImgScn(String imgScn) {
		this.imgScn = imgScn;
	}

	public String getImgQty() {
		return imgQty;
	}

	public void setImgQty(String imgQty) {
		this.imgQty = imgQty;
	}

	public boolean isImgWin() {
		return imgWin;
	}

	public void setImgWin(boolean imgWin) {
		this.imgWin = imgWin;
	}

	public boolean isGetYp() {
		return getYp;
	}

	public void setGetYp(boolean getYp) {
		this.getYp = getYp;
	}

	public boolean isReadMsg() {
		return readMsg;
	}

	public void setReadMsg(boolean readMsg) {
		this.readMsg = readMsg;
	}

	public boolean isSysFlag() {
		return sysFlag;
	}

	public void setSysFlag(boolean sysFlag) {
		this.sysFlag = sysFlag;
	}

	public boolean isSendFr() {
		return sendFr;
	}

	public void setSendFr(boolean sendFr) {
		this.sendFr = sendFr;
	}

	public boolean isSendTo() {
		return sendTo;
	}

	public void setSendTo(boolean sendTo) {
		this.sendTo = sendTo;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public String getSendToNo() {
		return sendToNo;
	}

	public void setSendToNo(String sendToNo) {
		this.sendToNo = sendToNo;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getEndDateLg() {
		return endDateLg;
	}

	public void setEndDateLg(String endDateLg) {
		this.endDateLg = endDateLg;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getPromTitle() {
		return promTitle;
	}

	public void setPromTitle(String promTitle) {
		this.promTitle = promTitle;
	}

	public String getUpdateTitle() {
		return updateTitle;
	}

	public void setUpdateTitle(String updateTitle) {
		this.updateTitle = updateTitle;
	}

	public String getLstKeyId() {
		return lstKeyId;
	}

	public void setLstKeyId(String lstKeyId) {
		this.lstKeyId = lstKeyId;
	}

	public String getMsgContents() {
		return msgContents;
	}

	public void setMsgContents(String msgContents) {
		this.msgContents = msgContents;
	}

	public String getMsgImgUrl() {
		return msgImgUrl;
	}

	public void setMsgImgUrl(String msgImgUrl) {
		this.msgImgUrl = msgImgUrl;
	}

	public String getMsgShareImgUrl() {
		return msgShareImgUrl;
	}

	public void setMsgShareImgUrl(String msgShareImgUrl) {
		this.msgShareImgUrl = msgShareImgUrl;
	}

	public String getMsgCreateDate() {
		return msgCreateDate;
	}

	public void setMsgCreateDate(String msgCreateDate) {
		this.msgCreateDate = msgCreateDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getLiveDate() {
		return liveDate;
	}

	public void setLiveDate(String liveDate) {
		this.liveDate = liveDate;
	}

	public boolean isGiftFlag() {
		return giftFlag;
	}

	public void setGiftFlag(boolean giftFlag) {
		this.giftFlag = giftFlag;
	}

	/**
	 * Returns its own field, not getMsgType; the two are stored apart and can differ.
	 */
	public int getMsgTypeValue() {
		return msgTypeValue;
	}

	public void setMsgTypeValue(int msgTypeValue) {
		this.msgTypeValue = msgTypeValue;
	}
}
