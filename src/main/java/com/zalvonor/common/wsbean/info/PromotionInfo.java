/*
 * Serializable promotion listing that bundles merchant details, promotion text and dates, images,
 * delivery limits, seven flags, an optional nested VipPromProduceInfo and a distance. Its only
 * behaviour is ordering: compareTo sorts by distance, so every item in a list needs a distance
 * before the list is sorted. Most String fields start empty, but logImgUrl, mechantCode, optTm and
 * starLevel start null, so readers must handle both. Java derives the serialized version id from
 * the class shape, so any field change makes earlier serialized copies unreadable.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PromotionInfo implements Serializable, Comparable<PromotionInfo> {
    /**
     * backGroundUrl, cardImage, imgUrl and smImgUrl are stored exactly as given; nothing here
     * builds or checks a URL.
     */
    private String backGroundUrl = "".intern();
    private String cardImage = "".intern();
    private String cardTerms = "".intern();
    /**
     * cashValue, stampValue, typeValue and ypValue are text with no conversion or range check, so
     * any text, empty included, passes through.
     */
    private String cashValue = "".intern();
    private String cityName = "".intern();
    private String currencyCode = "".intern();
    /**
     * dateEd and dateFr are plain strings; this class never parses them or checks that one falls
     * before the other.
     */
    private String dateEd = "".intern();
    private String dateFr = "".intern();
    private String drtDesc = "".intern();
    private String email = "".intern();
    private String fansDesc = "".intern();
    private String imgUrl = "".intern();
    /**
     * keyId is only a string. equals and hashCode are inherited from Object, so two instances with
     * the same keyId are still different elements in a HashSet.
     */
    private String keyId = "".intern();
    /**
     * latt and longt are strings, unlike the Double distance, which is stored separately and never
     * computed from them here.
     */
    private String latt = "".intern();
    /**
     * Starts null, unlike most text fields here.
     */
    private String logImgUrl;
    private String longt = "".intern();
    /**
     * maxDeliveryAmt, minDeliveryAmt and minDeliveryOrderAmt are text with no relation enforced
     * between them, so nothing here checks that a minimum stays below the maximum.
     */
    private String maxDeliveryAmt = "".intern();
    /**
     * mechantCode starts null like logImgUrl, so a fresh instance returns null here but empty text
     * for mertName.
     */
    private String mechantCode;
    private String mertAddress = "".intern();
    private String mertBrief = "".intern();
    private String mertCount = "".intern();
    private String mertName = "".intern();
    private String mertTel = "".intern();
    private String minDeliveryAmt = "".intern();
    private String minDeliveryOrderAmt = "".intern();
    /**
     * optTm, and starLevel below, also start null rather than empty.
     */
    private String optTm;
    private String otherDesc = "".intern();
    /**
     * promType is free text; no check limits it to a known set of values.
     */
    private String promDesc = "".intern();
    private String promName = "".intern();
    private String promType = "".intern();
    private String smImgUrl = "".intern();
    private String stampValue = "".intern();
    private String starLevel;
    private String takeAwayTime = "".intern();
    private String typeValue = "".intern();
    /**
     * Starts null. The setter keeps the given instance, and default Java serialization must also
     * write whatever object is stored here.
     */
    private VipPromProduceInfo vipPromProduceInfo;
    private String webSite = "".intern();
    private String ypDomain = "".intern();
    private String ypValue = "".intern();
    /**
     * The seven flags are primitive booleans, so an unset flag reads false and cannot be told
     * apart from one set to false.
     */
    private boolean closeStore;
    private boolean hadStamp;
    private boolean hadWelGift;
    private boolean hadYocash;
    private boolean hasAnywhere;
    private boolean hasMemberCard;
    private boolean supportTakeout;
    /**
     * Boxed Double that starts null. compareTo calls methods on it directly, so it must be set on
     * both items before any sort or comparison.
     */
    private Double distance;

    public String getBackGroundUrl() {
        return backGroundUrl;
    }

    public void setBackGroundUrl(String backGroundUrl) {
        this.backGroundUrl = backGroundUrl;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getCardTerms() {
        return cardTerms;
    }

    public void setCardTerms(String cardTerms) {
        this.cardTerms = cardTerms;
    }

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDateEd() {
        return dateEd;
    }

    public void setDateEd(String dateEd) {
        this.dateEd = dateEd;
    }

    public String getDateFr() {
        return dateFr;
    }

    public void setDateFr(String dateFr) {
        this.dateFr = dateFr;
    }

    public String getDrtDesc() {
        return drtDesc;
    }

    public void setDrtDesc(String drtDesc) {
        this.drtDesc = drtDesc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFansDesc() {
        return fansDesc;
    }

    public void setFansDesc(String fansDesc) {
        this.fansDesc = fansDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getLatt() {
        return latt;
    }

    public void setLatt(String latt) {
        this.latt = latt;
    }

    public String getLogImgUrl() {
        return logImgUrl;
    }

    public void setLogImgUrl(String logImgUrl) {
        this.logImgUrl = logImgUrl;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public String getMaxDeliveryAmt() {
        return maxDeliveryAmt;
    }

    public void setMaxDeliveryAmt(String maxDeliveryAmt) {
        this.maxDeliveryAmt = maxDeliveryAmt;
    }

    public String getMechantCode() {
        return mechantCode;
    }

    public void setMechantCode(String mechantCode) {
        this.mechantCode = mechantCode;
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

    public String getMertCount() {
        return mertCount;
    }

    public void setMertCount(String mertCount) {
        this.mertCount = mertCount;
    }

    public String getMertName() {
        return mertName;
    }

    public void setMertName(String mertName) {
        this.mertName = mertName;
    }

    public String getMertTel() {
        return mertTel;
    }

    public void setMertTel(String mertTel) {
        this.mertTel = mertTel;
    }

    public String getMinDeliveryAmt() {
        return minDeliveryAmt;
    }

    public void setMinDeliveryAmt(String minDeliveryAmt) {
        this.minDeliveryAmt = minDeliveryAmt;
    }

    public String getMinDeliveryOrderAmt() {
        return minDeliveryOrderAmt;
    }

    public void setMinDeliveryOrderAmt(String minDeliveryOrderAmt) {
        this.minDeliveryOrderAmt = minDeliveryOrderAmt;
    }

    public String getOptTm() {
        return optTm;
    }

    public void setOptTm(String optTm) {
        this.optTm = optTm;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    public String getPromDesc() {
        return promDesc;
    }

    public void setPromDesc(String promDesc) {
        this.promDesc = promDesc;
    }

    public String getPromName() {
        return promName;
    }

    public void setPromName(String promName) {
        this.promName = promName;
    }

    public String getPromType() {
        return promType;
    }

    public void setPromType(String promType) {
        this.promType = promType;
    }

    public String getSmImgUrl() {
        return smImgUrl;
    }

    public void setSmImgUrl(String smImgUrl) {
        this.smImgUrl = smImgUrl;
    }

    public String getStampValue() {
        return stampValue;
    }

    public void setStampValue(String stampValue) {
        this.stampValue = stampValue;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getTakeAwayTime() {
        return takeAwayTime;
    }

    public void setTakeAwayTime(String takeAwayTime) {
        this.takeAwayTime = takeAwayTime;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public VipPromProduceInfo getVipPromProduceInfo() {
        return vipPromProduceInfo;
    }

    public void setVipPromProduceInfo(VipPromProduceInfo vipPromProduceInfo) {
        this.vipPromProduceInfo = vipPromProduceInfo;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getYpDomain() {
        return ypDomain;
    }

    public void setYpDomain(String ypDomain) {
        this.ypDomain = ypDomain;
    }

    public String getYpValue() {
        return ypValue;
    }

    public void setYpValue(String ypValue) {
        this.ypValue = ypValue;
    }

    public boolean isCloseStore() {
        return closeStore;
    }

    public void setCloseStore(boolean closeStore) {
        this.closeStore = closeStore;
    }

    public boolean isHadStamp() {
        return hadStamp;
    }

    public void setHadStamp(boolean hadStamp) {
        this.hadStamp = hadStamp;
    }

    public boolean isHadWelGift() {
        return hadWelGift;
    }

    public void setHadWelGift(boolean hadWelGift) {
        this.hadWelGift = hadWelGift;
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

    public boolean isSupportTakeout() {
        return supportTakeout;
    }

    public void setSupportTakeout(boolean supportTakeout) {
        this.supportTakeout = supportTakeout;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * 按距离由近到远排序, 排序前须先设好距离
     */
    @Override
    public int compareTo(PromotionInfo another) {
        // Delegates to Double.compareTo. Comparing 2.5 against 1.0 returns a positive value, so
        // 1.0 sorts first; equal distances return 0, and NaN sorts after every number. A null
        // distance on either side throws NullPointerException. Because equal distances compare as
        // 0, a TreeSet or TreeMap treats two promotions at the same distance as one element and
        // keeps only the first. A stable sort such as Collections.sort leaves ties in input order.
        return this.getDistance().compareTo(another.getDistance());
    }
}
