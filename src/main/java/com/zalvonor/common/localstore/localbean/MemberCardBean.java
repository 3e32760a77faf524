/*
 * Maps one member card row of the ORMLite table t_member_card to a Java object and converts
 * between that row and the MemberCardInfo web-service bean. The copying constructor reads every
 * shared property from a MemberCardInfo through its getters. toMemberCardInfo writes the same set
 * of properties back into a new MemberCardInfo, so a record can be stored locally and later handed
 * to code that expects the service type. The generated id, isSupportCustomAdition and
 * operationTime exist only on the local row: neither conversion touches them, so they must be set
 * through their own setters before saving. The empty no-argument constructor is what ORMLite uses
 * to build instances when it reads rows.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.info.MemberCardInfo;

import java.util.Date;

/**
 * 会员卡信息存储类
 */
@DatabaseTable(tableName = "t_member_card")
public class MemberCardBean {

    /**
     * Primary key that ORMLite assigns on insert because generatedId is true. The initial 0 marks
     * a bean that has not been saved, and after a create call the database key replaces it.
     * Neither MemberCardInfo conversion copies this field, so a bean built from service data
     * always starts at 0 and is treated as a new row.
     */
    @DatabaseField(generatedId = true)
    private int id = 0;

    @DatabaseField
    private String wifiIdds;
    @DatabaseField
    private String wifiPwd;
    @DatabaseField
    private String cityCode;
    @DatabaseField
    private String cardKeyid;
    /**
     * createDate, endDate, dateFr, dateEd and optTm are kept as plain text exactly as received.
     * Nothing in this class parses them or checks their format, unlike operationTime, which is a
     * real Date column.
     */
    @DatabaseField
    private String createDate;
    @DatabaseField
    private String cardCode;
    /**
     * cardValue and cardStatus are primitive longs, so a bean that never had them set holds 0
     * rather than null. Code that reads them cannot tell an unset value from a real zero.
     */
    @DatabaseField
    private long cardValue;
    @DatabaseField
    private long cardStatus;
    /**
     * Held as text, unlike the numeric cardValue above. Both conversions pass it through
     * unchanged, with no conversion between the two forms.
     */
    @DatabaseField
    private String cardCashValue;
    @DatabaseField
    private String mertCardCode;
    @DatabaseField
    private String cardName;
    @DatabaseField
    private String cardImgUrl;
    /**
     * Another primitive long like cardValue, defaulting to 0. It sits next to rateName, a separate
     * text column that is copied independently.
     */
    @DatabaseField
    private long rateValue;
    @DatabaseField
    private String rateName;
    @DatabaseField
    private String endDate;
    @DatabaseField
    private String cardTerm;
    /**
     * scoreToYp and cardValueToYp are primitive longs as well, so the same rule applies: 0 both
     * when unset and when stored as zero.
     */
    @DatabaseField
    private long scoreToYp;
    @DatabaseField
    private long cardValueToYp;
    @DatabaseField
    private String cardCodeFormat;
    /**
     * logImgUrlCache, cardImgUrlCache and cacheFlag are persisted with the rest of the row and
     * copied in both directions. Whatever values the service bean carries therefore survive a save
     * and reload.
     */
    @DatabaseField
    private String logImgUrlCache;
    @DatabaseField
    private String cardImgUrlCache;
    @DatabaseField
    private String cacheFlag;
    @DatabaseField
    private String validPeriod;
    @DatabaseField
    private String keyId;
    /**
     * The five flags are primitive booleans that default to false. A bean built from service data
     * stores exactly the flag values it was given, and the row cannot distinguish an unknown value
     * from false.
     */
    @DatabaseField
    private boolean hadWelGift;
    @DatabaseField
    private boolean hadStamp;
    @DatabaseField
    private boolean hadYocash;
    @DatabaseField
    private boolean hasAnywhere;
    @DatabaseField
    private boolean hasMemberCard;
    @DatabaseField
    private String ypDomain;
    @DatabaseField
    private String backGroundUrl;
    @DatabaseField
    private String logImgUrl;
    @DatabaseField
    private String imgUrl;
    @DatabaseField
    private String smImgUrl;
    @DatabaseField
    private String mertName;
    @DatabaseField
    private String mechantCode;
    @DatabaseField
    private String starLevel;
    @DatabaseField
    private String mertAddress;
    @DatabaseField
    private String mertBrief;
    @DatabaseField
    private String mertTel;
    @DatabaseField
    private String fansDesc;
    @DatabaseField
    private String otherDesc;
    @DatabaseField
    private String promName;
    @DatabaseField
    private String promDesc;
    /**
     * Coordinates are stored as strings. This class never converts them to numbers or checks their
     * range.
     */
    @DatabaseField
    private String longt;
    @DatabaseField
    private String latt;
    @DatabaseField
    private String dateFr;
    @DatabaseField
    private String dateEd;
    @DatabaseField
    private String webSite;
    @DatabaseField
    private String email;
    @DatabaseField
    private String optTm;
    @DatabaseField
    private String drtDesc;
    @DatabaseField
    private String promType;
    @DatabaseField
    private String ypValue;
    @DatabaseField
    private String cashValue;
    @DatabaseField
    private String typeValue;
    @DatabaseField
    private String cardTerms;
    @DatabaseField
    private String cardImage;
    @DatabaseField
    private String stampValue;
    @DatabaseField
    private String currencyCode;
    /**
     * Persisted, but set only through its own setter. Neither the MemberCardInfo constructor nor
     * toMemberCardInfo reads or writes it, so a bean built from service data leaves it null.
     */
    @DatabaseField
    private String isSupportCustomAdition;

    /**
     * DataType.DATE makes ORMLite store this as a date column instead of serialising the object.
     * Like isSupportCustomAdition, it is outside both conversions: it stays null unless
     * setOperationTime is called and is not carried into toMemberCardInfo's result.
     */
    @DatabaseField(dataType = DataType.DATE)
    private Date operationTime;

    /**
     * Left empty for ORMLite, which creates instances reflectively when it maps query results and
     * then fills the fields itself.
     */
    public MemberCardBean() {
    }

    /**
     * Copies each shared property from the service bean through this class's setters, one getter
     * call per column. A null argument throws NullPointerException on the first getter call,
     * before any field is set. id, isSupportCustomAdition and operationTime keep their defaults of
     * 0, null and null.
     */
    public MemberCardBean(MemberCardInfo memberCardInfo) {
        this.setWifiIdds(memberCardInfo.getWifiIdds());
        this.setWifiPwd(memberCardInfo.getWifiPwd());
        this.setCityCode(memberCardInfo.getCityCode());
        this.setCardKeyid(memberCardInfo.getCardKeyid());
        this.setCreateDate(memberCardInfo.getCreateDate());
        this.setCardCode(memberCardInfo.getCardCode());
        // The numeric getters feed the long setters directly. No range, sign or status-code check
        // is applied, so any value the service bean holds is stored as is.
        this.setCardValue(memberCardInfo.getCardValue());
        this.setCardStatus(memberCardInfo.getCardStatus());
        this.setCardCashValue(memberCardInfo.getCardCashValue());
        this.setMertCardCode(memberCardInfo.getMertCardCode());
        this.setCardName(memberCardInfo.getCardName());
        this.setCardImgUrl(memberCardInfo.getCardImgUrl());
        this.setRateValue(memberCardInfo.getRateValue());
        this.setRateName(memberCardInfo.getRateName());
        this.setEndDate(memberCardInfo.getEndDate());
        this.setCardTerm(memberCardInfo.getCardTerm());
        this.setScoreToYp(memberCardInfo.getScoreToYp());
        this.setCardValueToYp(memberCardInfo.getCardValueToYp());
        this.setCardCodeFormat(memberCardInfo.getCardCodeFormat());
        this.setLogImgUrlCache(memberCardInfo.getLogImgUrlCache());
        this.setCardImgUrlCache(memberCardInfo.getCardImgUrlCache());
        this.setCacheFlag(memberCardInfo.getCacheFlag());
        this.setValidPeriod(memberCardInfo.getValidPeriod());
        this.setKeyId(memberCardInfo.getKeyId());
        // The flags are read through MemberCardInfo's isXxx accessors and stored without change.
        this.setHadWelGift(memberCardInfo.isHadWelGift());
        this.setHadStamp(memberCardInfo.isHadStamp());
        this.setHadYocash(memberCardInfo.isHadYocash());
        this.setHasAnywhere(memberCardInfo.isHasAnywhere());
        this.setHasMemberCard(memberCardInfo.isHasMemberCard());
        this.setYpDomain(memberCardInfo.getYpDomain());
        this.setBackGroundUrl(memberCardInfo.getBackGroundUrl());
        this.setLogImgUrl(memberCardInfo.getLogImgUrl());
        this.setImgUrl(memberCardInfo.getImgUrl());
        this.setSmImgUrl(memberCardInfo.getSmImgUrl());
        this.setMertName(memberCardInfo.getMertName());
        this.setMechantCode(memberCardInfo.getMechantCode());
        this.setStarLevel(memberCardInfo.getStarLevel());
        this.setMertAddress(memberCardInfo.getMertAddress());
        this.setMertBrief(memberCardInfo.getMertBrief());
        this.setMertTel(memberCardInfo.getMertTel());
        this.setFansDesc(memberCardInfo.getFansDesc());
        this.setOtherDesc(memberCardInfo.getOtherDesc());
        this.setPromName(memberCardInfo.getPromName());
        this.setPromDesc(memberCardInfo.getPromDesc());
        this.setLongt(memberCardInfo.getLongt());
        this.setLatt(memberCardInfo.getLatt());
        this.setDateFr(memberCardInfo.getDateFr());
        this.setDateEd(memberCardInfo.getDateEd());
        this.setWebSite(memberCardInfo.getWebSite());
        this.setEmail(memberCardInfo.getEmail());
        this.setOptTm(memberCardInfo.getOptTm());
        this.setDrtDesc(memberCardInfo.getDrtDesc());
        this.setPromType(memberCardInfo.getPromType());
        this.setYpValue(memberCardInfo.getYpValue());
        this.setCashValue(memberCardInfo.getCashValue());
        this.setTypeValue(memberCardInfo.getTypeValue());
        this.setCardTerms(memberCardInfo.getCardTerms());
        this.setCardImage(memberCardInfo.getCardImage());
        this.setStampValue(memberCardInfo.getStampValue());
        // Last copied property. A MemberCardInfo property that should persist needs a field,
        // getter and setter here, plus one line in this constructor and one in toMemberCardInfo.
        // Without all of these it is lost on the round trip.
        this.setCurrencyCode(memberCardInfo.getCurrencyCode());
    }

    /**
     * Builds a new MemberCardInfo by reading each persisted property through this bean's getters,
     * mirroring the copying constructor line for line. A service bean passed through the
     * constructor and back here therefore comes out with the same values for every copied
     * property. This bean is not modified. The local id, isSupportCustomAdition and operationTime
     * are not carried over.
     */
    public MemberCardInfo toMemberCardInfo() {
        MemberCardInfo memberCardInfo = new MemberCardInfo();

        memberCardInfo.setWifiIdds(this.getWifiIdds());
        memberCardInfo.setWifiPwd(this.getWifiPwd());
        memberCardInfo.setCityCode(this.getCityCode());
        memberCardInfo.setCardKeyid(this.getCardKeyid());
        memberCardInfo.setCreateDate(this.getCreateDate());
        memberCardInfo.setCardCode(this.getCardCode());
        // Primitive values go across unchanged, so a card value or status of 0 on this bean
        // becomes 0 on the service bean as well.
        memberCardInfo.setCardValue(this.getCardValue());
        memberCardInfo.setCardStatus(this.getCardStatus());
        memberCardInfo.setCardCashValue(this.getCardCashValue());
        memberCardInfo.setMertCardCode(this.getMertCardCode());
        memberCardInfo.setCardName(this.getCardName());
        memberCardInfo.setCardImgUrl(this.getCardImgUrl());
        memberCardInfo.setRateValue(this.getRateValue());
        memberCardInfo.setRateName(this.getRateName());
        memberCardInfo.setEndDate(this.getEndDate());
        memberCardInfo.setCardTerm(this.getCardTerm());
        memberCardInfo.setScoreToYp(this.getScoreToYp());
        memberCardInfo.setCardValueToYp(this.getCardValueToYp());
        memberCardInfo.setCardCodeFormat(this.getCardCodeFormat());
        memberCardInfo.setLogImgUrlCache(this.getLogImgUrlCache());
        memberCardInfo.setCardImgUrlCache(this.getCardImgUrlCache());
        memberCardInfo.setCacheFlag(this.getCacheFlag());
        memberCardInfo.setValidPeriod(this.getValidPeriod());
        memberCardInfo.setKeyId(this.getKeyId());
        memberCardInfo.setHadWelGift(this.isHadWelGift());
        memberCardInfo.setHadStamp(this.isHadStamp());
        memberCardInfo.setHadYocash(this.isHadYocash());
        memberCardInfo.setHasAnywhere(this.isHasAnywhere());
        memberCardInfo.setHasMemberCard(this.isHasMemberCard());
        memberCardInfo.setYpDomain(this.getYpDomain());
        memberCardInfo.setBackGroundUrl(this.getBackGroundUrl());
        memberCardInfo.setLogImgUrl(this.getLogImgUrl());
        memberCardInfo.setImgUrl(this.getImgUrl());
        memberCardInfo.setSmImgUrl(this.getSmImgUrl());
        memberCardInfo.setMertName(this.getMertName());
        memberCardInfo.setMechantCode(this.getMechantCode());
        memberCardInfo.setStarLevel(this.getStarLevel());
        memberCardInfo.setMertAddress(this.getMertAddress());
        memberCardInfo.setMertBrief(this.getMertBrief());
        memberCardInfo.setMertTel(this.getMertTel());
        memberCardInfo.setFansDesc(this.getFansDesc());
        memberCardInfo.setOtherDesc(this.getOtherDesc());
        memberCardInfo.setPromName(this.getPromName());
        memberCardInfo.setPromDesc(this.getPromDesc());
        memberCardInfo.setLongt(this.getLongt());
        memberCardInfo.setLatt(this.getLatt());
        memberCardInfo.setDateFr(this.getDateFr());
        memberCardInfo.setDateEd(this.getDateEd());
        memberCardInfo.setWebSite(this.getWebSite());
        memberCardInfo.setEmail(this.getEmail());
        memberCardInfo.setOptTm(this.getOptTm());
        memberCardInfo.setDrtDesc(this.getDrtDesc());
        memberCardInfo.setPromType(this.getPromType());
        memberCardInfo.setYpValue(this.getYpValue());
        memberCardInfo.setCashValue(this.getCashValue());
        memberCardInfo.setTypeValue(this.getTypeValue());
        memberCardInfo.setCardTerms(this.getCardTerms());
        memberCardInfo.setCardImage(this.getCardImage());
        memberCardInfo.setStampValue(this.getStampValue());
        memberCardInfo.setCurrencyCode(this.getCurrencyCode());

        // Each call returns a separate instance. Later edits to this bean do not show up in an
        // object returned earlier.
        return memberCardInfo;
    }

    /**
     * Returns 0 until ORMLite has inserted or loaded the row. After that it holds the database key
     * that ORMLite update and delete calls use to find the row.
     */
    public int getId() {
        return id;
    }

    /**
     * Changing the id makes later ORMLite update or delete calls on this bean act on the row with
     * that key instead.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getWifiIdds() {
        return wifiIdds;
    }

    public void setWifiIdds(String wifiIdds) {
        this.wifiIdds = wifiIdds;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCardKeyid() {
        return cardKeyid;
    }

    public void setCardKeyid(String cardKeyid) {
        this.cardKeyid = cardKeyid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /**
     * Returns 0 for a card value that was never set, the same as a stored zero.
     */
    public long getCardValue() {
        return cardValue;
    }

    public void setCardValue(long cardValue) {
        this.cardValue = cardValue;
    }

    /**
     * Returned as a raw number; this class attaches no meaning to particular status values.
     */
    public long getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(long cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardCashValue() {
        return cardCashValue;
    }

    public void setCardCashValue(String cardCashValue) {
        this.cardCashValue = cardCashValue;
    }

    public String getMertCardCode() {
        return mertCardCode;
    }

    public void setMertCardCode(String mertCardCode) {
        this.mertCardCode = mertCardCode;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public long getRateValue() {
        return rateValue;
    }

    public void setRateValue(long rateValue) {
        this.rateValue = rateValue;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCardTerm() {
        return cardTerm;
    }

    public void setCardTerm(String cardTerm) {
        this.cardTerm = cardTerm;
    }

    public long getScoreToYp() {
        return scoreToYp;
    }

    public void setScoreToYp(long scoreToYp) {
        this.scoreToYp = scoreToYp;
    }

    public long getCardValueToYp() {
        return cardValueToYp;
    }

    public void setCardValueToYp(long cardValueToYp) {
        this.cardValueToYp = cardValueToYp;
    }

    public String getCardCodeFormat() {
        return cardCodeFormat;
    }

    public void setCardCodeFormat(String cardCodeFormat) {
        this.cardCodeFormat = cardCodeFormat;
    }

    public String getLogImgUrlCache() {
        return logImgUrlCache;
    }

    public void setLogImgUrlCache(String logImgUrlCache) {
        this.logImgUrlCache = logImgUrlCache;
    }

    public String getCardImgUrlCache() {
        return cardImgUrlCache;
    }

    public void setCardImgUrlCache(String cardImgUrlCache) {
        this.cardImgUrlCache = cardImgUrlCache;
    }

    public String getCacheFlag() {
        return cacheFlag;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public boolean isHadWelGift() {
        return hadWelGift;
    }

    public void setHadWelGift(boolean hadWelGift) {
        this.hadWelGift = hadWelGift;
    }

    public boolean isHadStamp() {
        return hadStamp;
    }

    public void setHadStamp(boolean hadStamp) {
        this.hadStamp = hadStamp;
    }

    public boolean isHadYocash() {
        return hadYocash;
    }

    public void setHadYocash(boolean hadYocash) {
        this.hadYocash = hadYocash;
    }

    public boolean isHasAnywhere() {
        return hasAnywhere;
    }

    public void setHasAnywhere(boolean hasAnywhere) {
        this.hasAnywhere = hasAnywhere;
    }

    public boolean isHasMemberCard() {
        return hasMemberCard;
    }

    public void setHasMemberCard(boolean hasMemberCard) {
        this.hasMemberCard = hasMemberCard;
    }

    public String getYpDomain() {
        return ypDomain;
    }

    public void setYpDomain(String ypDomain) {
        this.ypDomain = ypDomain;
    }

    public String getBackGroundUrl() {
        return backGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        this.backGroundUrl = backGroundUrl;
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

    public String getSmImgUrl() {
        return smImgUrl;
    }

    public void setSmImgUrl(String smImgUrl) {
        this.smImgUrl = smImgUrl;
    }

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public String getMechantCode() {
        return mechantCode;
    }

    public void setMechantCode(String mechantCode) {
        this.mechantCode = mechantCode;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getMertAddress() {
        return mertAddress;
    }

    public void setMertAddress(String mertAddress) {
        this.mertAddress = mertAddress;
    }

    public String getMertBrief() {
        return mertBrief;
    }

    public void setMertBrief(String mertBrief) {
        this.mertBrief = mertBrief;
    }

    public String getMertTel() {
        return mertTel;
    }

    public void setMertTel(String mertTel) {
        this.mertTel = mertTel;
    }

    public String getFansDesc() {
        return fansDesc;
    }

    public void setFansDesc(String fansDesc) {
        this.fansDesc = fansDesc;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getPromName() {
        return promName;
    }

    public void setPromName(String promName) {
        this.promName = promName;
    }

    public String getPromDesc() {
        return promDesc;
    }

    public void setPromDesc(String promDesc) {
        this.promDesc = promDesc;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public String getLatt() {
        return latt;
    }

    public void setLatt(String latt) {
        this.latt = latt;
    }

    public String getDateFr() {
        return dateFr;
    }

    public void setDateFr(String dateFr) {
        this.dateFr = dateFr;
    }

    public String getDateEd() {
        return dateEd;
    }

    public void setDateEd(String dateEd) {
        this.dateEd = dateEd;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOptTm() {
        return optTm;
    }

    public void setOptTm(String optTm) {
        this.optTm = optTm;
    }

    public String getDrtDesc() {
        return drtDesc;
    }

    public void setDrtDesc(String drtDesc) {
        this.drtDesc = drtDesc;
    }

    public String getPromType() {
        return promType;
    }

    public void setPromType(String promType) {
        this.promType = promType;
    }

    public String getYpValue() {
        return ypValue;
    }

    public void setYpValue(String ypValue) {
        this.ypValue = ypValue;
    }

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getCardTerms() {
        return cardTerms;
    }

    public void setCardTerms(String cardTerms) {
        this.cardTerms = cardTerms;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getStampValue() {
        return stampValue;
    }

    public void setStampValue(String stampValue) {
        this.stampValue = stampValue;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Despite the is prefix, this returns the stored String unchanged; it is not a boolean
     * accessor. It is also the only reader of this field in the class.
     */
    public String getIsSupportCustomAdition() {
        return isSupportCustomAdition;
    }

    /**
     * The only way this column gets a value, because the MemberCardInfo constructor does not set
     * it.
     */
    public void setIsSupportCustomAdition(String isSupportCustomAdition) {
        this.isSupportCustomAdition = isSupportCustomAdition;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference alters this bean's value before the next save.
     */
    public Date getOperationTime() {
        return operationTime;
    }

    /**
     * Keeps the caller's Date reference as given, and null clears it. Because the MemberCardInfo
     * conversions skip this field, it has to be set here for the row to record an operation time.
     */
    public void setOperationTime(Date operationTime) {
        this.operationTime = operationTime;
    }
}
