/*
 * Extends PromotionInfo with one member card's data: identifiers, name and images, value and
 * status counters, rate, dates and term, conversion figures, cache fields, WiFi values and a city
 * code. Most accessors are plain, but three spots add logic. getCardValue never returns a negative
 * number, setCardTerm turns null into "", and hasWifi reports whether a WiFi id string is present.
 * Counters and conversions are longs, while the cash value, dates and validity period are kept as
 * strings.
 */
package com.zalvonor.common.wsbean.info;

public class MemberCardInfo extends PromotionInfo {
	private static final long serialVersionUID = 3177337001455653763L;
	/**
	 * String fields start as "", so unset values read as empty text rather than null, except where
	 * another literal is given below.
	 */
	private String cardKeyid= "".intern();
	private String createDate= "".intern();
	private String cardCode= "".intern();
	private long cardValue= 0L;
	private long cardStatus= 0L;
	/**
	 * Kept as text with a two-decimal default, separate from the long cardValue; this class never
	 * converts between the two.
	 */
	private String cardCashValue = "0.00";
	private String mertCardCode= "".intern();
	private String cardName= "".intern();
	private String cardImgUrl= "".intern();
	/**
	 * Starts at -1 rather than 0, and getRateValue returns it unchanged, so the value stays -1
	 * until setRateValue is called.
	 */
	private long rateValue= -1L;
	private String rateName= "".intern();
	private String endDate= "".intern();
	private String cardTerm= "".intern();//字符串
	private long scoreToYp= 0L;
	private long cardValueToYp= 0L;
	private String cardCodeFormat= "".intern();
	private String logImgUrlCache= "".intern();
	private String cardImgUrlCache= "".intern();
	/**
	 * Defaults to "1", unlike the empty defaults around it.
	 */
	private String cacheFlag= "1";
	/**
	 * Defaults to the text "0" rather than a number or "".
	 */
	private String validPeriod= "0";// 有效期
    private String wifiIdds = "".intern();
    private String wifiPwd = "".intern();
    private String cityCode = "".intern();

    /**
     * True only when wifiIdds is neither null nor "". A string of spaces still counts as present
     * because nothing is trimmed, and wifiPwd is not consulted.
     */
    public boolean hasWifi() {
        return wifiIdds != null && !"".equals(wifiIdds);
    }

    public String getCacheFlag() {
		return cacheFlag;
	}
	public void setCacheFlag(String cacheFlag) {
		this.cacheFlag = cacheFlag;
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
	 * Clamps the stored value at zero on read: 120 returns 120, while 0 and -50 both return 0. The
	 * setter stores negatives as given, so the field itself can still hold them.
	 */
	public long getCardValue() {
		if(cardValue > 0L){
			return cardValue;
		}
		return 0L;
	}
	public void setCardValue(long cardValue) {
		this.cardValue = cardValue;
	}
	public long getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(long cardStatus) {
		this.cardStatus = cardStatus;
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
		this.cardImgUrl= cardImgUrl;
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
		// Null is replaced with "", so after this setter runs getCardTerm does not return null.
		// Other values, including blank strings, are stored as given.
		if(cardTerm == null){
			this.cardTerm= "";
		}else{
			this.cardTerm= cardTerm;
		}
	}
	public long getScoreToYp() {
		return scoreToYp;
	}
	public void setScoreToYp(long scoreToYp) {
		this.scoreToYp = scoreToYp;
	}
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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
	public String getCardCashValue() {
		return cardCashValue;
	}

	public void setCardCashValue(String cardCashValue) {
		this.cardCashValue = cardCashValue;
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

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }
}
