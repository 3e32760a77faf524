/*
 * Maps one stored message row in the ORMLite table "t_ypmessage" and converts it to and from the
 * YpMessageInfo transfer object. The converting constructor copies every value from an info object
 * into the bean's columns, and toYpMessageInfo copies them back into a new info object. Two fields
 * take no part in that copy: the database-assigned id and the local readFlag. On the way out,
 * readFlag overrides the info's readMsg, so the read state an info object shows is the one kept
 * locally. Implementing Serializable lets whole beans be passed or persisted as Java objects as
 * well as stored as rows.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.info.YpMessageInfo;

import java.io.Serializable;

/**
 * 本地消息Bean
 */
@DatabaseTable(tableName = "t_ypmessage")
public class YpMessageBean implements Serializable {
    /**
     * The database assigns this key when the row is inserted, and ORMLite writes it back into the
     * field. Neither conversion copies it, so a bean built from an info object holds 0 until it is
     * saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The converting constructor never sets this, so it starts false for a bean built from an info
     * object. toYpMessageInfo sends it out as the info's readMsg, which makes it the read state
     * callers actually see.
     */
    @DatabaseField
    private boolean readFlag;
    /**
     * The defaults of 5, 5 and 0 on these three ints apply only to beans made with the no-arg
     * constructor. The converting constructor always replaces them with the info's values.
     */
    @DatabaseField
    private int msgType = 5;//消息类型
    @DatabaseField
    private int msgTypeValue = 5;
    @DatabaseField
    private int winValue = 0;
    @DatabaseField
    private String allImgScn;
    @DatabaseField
    private String allKeyIds;
    @DatabaseField
    private String imgScn;// 本环中奖图片的部分
    @DatabaseField
    private String imgQty;
    @DatabaseField
    private boolean imgWin;
    @DatabaseField
    private boolean getYp;
    /**
     * This is filled from the incoming info, but its value never reaches toYpMessageInfo's result,
     * because readFlag is set over it there.
     */
    @DatabaseField
    private boolean readMsg;
    @DatabaseField
    private boolean sysFlag;
    @DatabaseField
    private boolean sendFr;
    @DatabaseField
    private boolean sendTo;
    @DatabaseField
    private boolean expired;
    @DatabaseField
    private String sendToNo;
    @DatabaseField
    private String sendDate;
    @DatabaseField
    private String endDateLg;
    @DatabaseField
    private String msgId;
    @DatabaseField
    private String promTitle;
    @DatabaseField
    private String updateTitle;
    @DatabaseField
    private String lstKeyId;
    @DatabaseField
    private String msgContents;//描述
    @DatabaseField
    private String msgImgUrl;
    @DatabaseField
    private String msgShareImgUrl;
    @DatabaseField
    private String msgCreateDate;
    @DatabaseField
    private String endDate;
    @DatabaseField
    private String liveDate;
    @DatabaseField
    private String mertName;//商家名
    @DatabaseField
    private String optTm;
    @DatabaseField
    private String mertAddress;
    @DatabaseField
    private String mertTel;
    @DatabaseField
    private boolean giftFlag;
    @DatabaseField
    private String logImgUrl;
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private String mechantCode;
    @DatabaseField
    private String cashValue;
    @DatabaseField
    private String ypValue;

    /**
     * ORMLite needs this no-arg constructor to create an instance for each row it reads; it then
     * fills the fields from the columns. A bean made here directly keeps the field defaults and
     * null strings until setters are called.
     */
    public YpMessageBean() {
    }

    /**
     * Copies all 37 values from the info object one by one, so messageInfo must not be null or the
     * first getter call throws. id and readFlag are left alone, so a new local record counts as
     * unread (readFlag false) whatever the server-side readMsg says. Strings are assigned by
     * reference and booleans and ints by value, with no checks.
     */
    public YpMessageBean(YpMessageInfo messageInfo) {
        this.msgType = messageInfo.getMsgType();
        this.msgTypeValue = messageInfo.getMsgTypeValue();
        this.winValue = messageInfo.getWinValue();
        this.allImgScn = messageInfo.getAllImgScn();
        this.allKeyIds = messageInfo.getAllKeyIds();
        this.imgScn = messageInfo.getImgScn();
        this.imgQty = messageInfo.getImgQty();
        this.imgWin = messageInfo.isImgWin();
        this.getYp = messageInfo.isGetYp();
        this.readMsg = messageInfo.isReadMsg();
        this.sysFlag = messageInfo.isSysFlag();
        this.sendFr = messageInfo.isSendFr();
        this.sendTo = messageInfo.isSendTo();
        this.expired = messageInfo.isExpired();
        this.sendToNo = messageInfo.getSendToNo();
        this.sendDate = messageInfo.getSendDate();
        this.endDateLg = messageInfo.getEndDateLg();
        this.msgId = messageInfo.getMsgId();
        this.promTitle = messageInfo.getPromTitle();
        this.updateTitle = messageInfo.getUpdateTitle();
        this.lstKeyId = messageInfo.getLstKeyId();
        this.msgContents = messageInfo.getMsgContents();
        this.msgImgUrl = messageInfo.getMsgImgUrl();
        this.msgShareImgUrl = messageInfo.getMsgShareImgUrl();
        this.msgCreateDate = messageInfo.getMsgCreateDate();
        this.endDate = messageInfo.getEndDate();
        this.liveDate = messageInfo.getLiveDate();
        this.mertName = messageInfo.getMertName();
        this.optTm = messageInfo.getOptTm();
        this.mertAddress = messageInfo.getMertAddress();
        this.mertTel = messageInfo.getMertTel();
        this.giftFlag = messageInfo.isGiftFlag();
        this.logImgUrl = messageInfo.getLogImgUrl();
        this.imgUrl = messageInfo.getImgUrl();
        this.mechantCode = messageInfo.getMechantCode();
        this.cashValue = messageInfo.getCashValue();
        this.ypValue = messageInfo.getYpValue();
    }

    /**
     * Builds a fresh info object each call, so changing the result does not touch this bean. A
     * round trip info to bean to info gives back the same values in every field but one: readMsg
     * ends up equal to readFlag, which is false unless setReadFlag was called. For example, a
     * server message with readMsg true comes back with readMsg false until the bean is marked read
     * locally.
     */
    public YpMessageInfo toYpMessageInfo() {
        YpMessageInfo messageInfo = new YpMessageInfo();
        messageInfo.setMsgType(getMsgType());
        messageInfo.setMsgTypeValue(getMsgTypeValue());
        messageInfo.setWinValue(getWinValue());
        messageInfo.setAllImgScn(getAllImgScn());
        messageInfo.setAllKeyIds(getAllKeyIds());
        messageInfo.setImgScn(getImgScn());
        messageInfo.setImgQty(getImgQty());
        messageInfo.setImgWin(isImgWin());
        messageInfo.setGetYp(isGetYp());
        messageInfo.setReadMsg(isReadMsg());
        messageInfo.setSysFlag(isSysFlag());
        messageInfo.setSendFr(isSendFr());
        messageInfo.setSendTo(isSendTo());
        messageInfo.setExpired(isExpired());
        messageInfo.setSendToNo(getSendToNo());
        messageInfo.setSendDate(getSendDate());
        messageInfo.setEndDateLg(getEndDateLg());
        messageInfo.setMsgId(getMsgId());
        messageInfo.setPromTitle(getPromTitle());
        messageInfo.setUpdateTitle(getUpdateTitle());
        messageInfo.setLstKeyId(getLstKeyId());
        messageInfo.setMsgContents(getMsgContents());
        messageInfo.setMsgImgUrl(getMsgImgUrl());
        messageInfo.setMsgShareImgUrl(getMsgShareImgUrl());
        messageInfo.setMsgCreateDate(getMsgCreateDate());
        messageInfo.setEndDate(getEndDate());
        messageInfo.setLiveDate(getLiveDate());
        messageInfo.setMertName(getMertName());
        messageInfo.setOptTm(getOptTm());
        messageInfo.setMertAddress(getMertAddress());
        messageInfo.setMertTel(getMertTel());
        messageInfo.setGiftFlag(isGiftFlag());
        messageInfo.setLogImgUrl(getLogImgUrl());
        messageInfo.setImgUrl(getImgUrl());
        messageInfo.setMechantCode(getMechantCode());
        messageInfo.setReadMsg(isReadFlag());
        messageInfo.setCashValue(getCashValue());
        messageInfo.setYpValue(getYpValue());

        return messageInfo;
    }

    /**
     * Returns 0 for a bean that has not been inserted yet, because the field is only set once the
     * database generates the key.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgTypeValue() {
        return msgTypeValue;
    }

    public void setMsgTypeValue(int msgTypeValue) {
        this.msgTypeValue = msgTypeValue;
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

    /**
     * This returns the stored copy of the info's readMsg, which can differ from what
     * toYpMessageInfo reports. Use isReadFlag to learn the read state that callers of the
     * conversion see.
     */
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

    /**
     * endDateLg is kept as a String column, like every date field here, and stored without any
     * parsing or format check.
     */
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

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public String getOptTm() {
        return optTm;
    }

    public void setOptTm(String optTm) {
        this.optTm = optTm;
    }

    public String getMertAddress() {
        return mertAddress;
    }

    public void setMertAddress(String mertAddress) {
        this.mertAddress = mertAddress;
    }

    public String getMertTel() {
        return mertTel;
    }

    public void setMertTel(String mertTel) {
        this.mertTel = mertTel;
    }

    public boolean isGiftFlag() {
        return giftFlag;
    }

    public void setGiftFlag(boolean giftFlag) {
        this.giftFlag = giftFlag;
    }

    public String getLogImgUrl() {
        return logImgUrl;
    }

    public void setLogImgUrl(String logImgUrl) {
        this.logImgUrl = logImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMechantCode() {
        return mechantCode;
    }

    public void setMechantCode(String mechantCode) {
        this.mechantCode = mechantCode;
    }

    /**
     * Only setReadFlag changes this, and it is the value that reaches the info's readMsg. Marking
     * a message read locally therefore means setting this and then updating the row.
     */
    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * cashValue and ypValue are copied as text in both directions. Any numeric parsing is left to
     * the code that reads them.
     */
    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getYpValue() {
        return ypValue;
    }

    public void setYpValue(String ypValue) {
        this.ypValue = ypValue;
    }

}
