/*
 * Holds one merchant's management settings as a serializable bean. Feature switches are booleans,
 * while modes and Y/N flags are strings, alongside identity, display and authorization values.
 * Most fields are set and read through plain accessors, and an instance shares no state with
 * anything else. The only derived values come from the merchant code: getMerchantCode substitutes
 * "" when the stored code is judged empty, and isSubbranch and isPhysicalStore test that result's
 * length and first character. Some fields are reachable through two getters, and the two open-card
 * mode fields also through two setters, each pair acting on the same storage.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;

/**
 * <pre>
 * Title:商户信息管理
 * Description: 商户信息管理
 * </pre>
 */
public class ManagementMerchantInfo implements Serializable {

    /**
     * String fields start as the interned empty string, which is the same object as the literal
     * "". A new instance therefore returns "" rather than null from these getters; authToken and
     * authName are the exceptions.
     */
    private String keyid = "".intern();
    private String merchantCode = "".intern();
    private String merchantName = "".intern();
    private String merchantLogo = "".intern();
    private String merchantBackUrl = "".intern();//商户CMS后台预览地址
    private String canRefillPrintCard = "".intern();//Y-是，N-否
    private String canBook = "".intern();
    private String canDoRefill = "".intern();//是否可进行充值动作
    private String canActiveRefill = "".intern();
    private String canCashier = "".intern();
    private String imStatus = "".intern();
    private String cipherStatus = "".intern();
    /**
     * The boolean switches start false, so a feature stays off until its setter turns it on;
     * initSquareData below is the only one that starts true.
     */
    private boolean findOrderStatus = false;//查找订单
    private boolean vipCardStatus = false;  //会员卡
    private boolean yoProd = false;//微商城开关
    private boolean yoType = false;//商品设置
    private boolean yoMix = false; //组合营销
    private boolean yoFreight = false;//运费模板
    private boolean bellStatus = false;
    private boolean hadMessage = false;
    private String starLevel = "".intern();
    private String fansDesc = "".intern();
    private boolean hadStamp = false;
    private boolean hadYocash = false;
    private boolean hasAnywhere = false;
    private boolean hasMemberCard = false;
    /**
     * Read and written both through get/setOpenVipCardStatus and through
     * get/setOpenVipCardStatusNew. The default "" is none of the listed modes.
     */
    private String openVipCardStatusNew = "".intern();//会员卡开卡模式，C-纯POS，P-纯充值，B-充值/POS
    /**
     * Shares the same double accessor pairs as the open-card mode above. Its default "" is none of
     * the listed modes J, R or O.
     */
    private String openVipCardRefillStatusNew = "".intern();//充值模式 J-交易录入，R-充值录入，O-充值/交易录入
    private boolean wifiStatus = false;
    private boolean yoOtherFee = false;//增值费
    private String merchantQrcode = "".intern();//商户二维码
    /**
     * The default "" equals none of the listed codes Y, N, YA or YD.
     */
    private String tableStatus = "".intern();//是否有餐台，Y/N,YA表附加费,YD表减成
    private boolean foodSquare = false;
    private boolean initSquareData = true;//是否初始化饭城数据
    private String boothGroupStatus = "".intern();//档口点单
    private String boothStatus = "".intern();//扫码点单
    /**
     * Initialized with the plain literal rather than intern(), which yields the same interned
     * empty string as the fields above.
     */
    private String industryType = "";//行业类型
    private String mbPropertyKeyid = "";//参数ID
    private boolean salesPromStatus = false;//在线营销设置
    private boolean backCtrStatus = false;  //后台结分控制
    private boolean cashRptStatus = false;//现金报表
    private boolean groupSettingStatus = false;//微信群组设置
    /**
     * authToken and authName have no initializer, so unlike the other string fields they stay null
     * until set, and their getters return null.
     */
    private String authToken ;// token
    private String authName;
    private boolean payLaterStatus = false;
    private boolean cancelOrderStatus = false;
    private boolean periodSettingStatus = false;// 档期设置
    private String currencyCode = "";//币种代码

    public boolean isCancelOrderStatus() {
        return cancelOrderStatus;
    }

    public void setCancelOrderStatus(boolean cancelOrderStatus) {
        this.cancelOrderStatus = cancelOrderStatus;
    }

    /**
     * All state comes from the field initializers and later setter calls.
     */
    public ManagementMerchantInfo(){
    }

    /**
     * Decides subbranch status purely by length: a merchant code of more than 14 characters
     * counts. A 15-character code returns true and a 14-character one false. It reads through
     * getMerchantCode, so an empty or unset code becomes "" and gives false.
     */
    public boolean isSubbranch(){
        return getMerchantCode().length()>14;
    }

    /**
     * True when the merchant code begins with an uppercase "M". The test is case-sensitive, so
     * "m001" returns false, and an empty code returns false because "" does not start with "M".
     */
    public boolean isPhysicalStore(){
        return getMerchantCode().startsWith("M");
    }

    /**
     * Returns "" whenever ValidateUtil.validateEmpty judges the stored code empty, and otherwise
     * the stored value as is. isSubbranch and isPhysicalStore go through this getter instead of
     * the raw field.
     */
    public String getMerchantCode() {
        if (ValidateUtil.validateEmpty(merchantCode)) {
            return "";
        }
        return merchantCode;
    }

    /**
     * Stores the value unchanged; within this class, the code is turned into "" only on read, in
     * getMerchantCode.
     */
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getCanRefillPrintCard() {
        return canRefillPrintCard;
    }

    public void setCanRefillPrintCard(String canRefillPrintCard) {
        this.canRefillPrintCard = canRefillPrintCard;
    }

    public String getCanBook() {
        return canBook;
    }

    public void setCanBook(String canBook) {
        this.canBook = canBook;
    }

    public String getCanDoRefill() {
        return canDoRefill;
    }

    public void setCanDoRefill(String canDoRefill) {
        this.canDoRefill = canDoRefill;
    }

    public String getCanActiveRefill() {
        return canActiveRefill;
    }

    public void setCanActiveRefill(String canActiveRefill) {
        this.canActiveRefill = canActiveRefill;
    }

    public String getCanCashier() {
        return canCashier;
    }

    public void setCanCashier(String canCashier) {
        this.canCashier = canCashier;
    }

    public String getImStatus() {
        return imStatus;
    }

    public void setImStatus(String imStatus) {
        this.imStatus = imStatus;
    }

    public String getCipherStatus() {
        return cipherStatus;
    }

    public void setCipherStatus(String cipherStatus) {
        this.cipherStatus = cipherStatus;
    }

    public boolean isHadMessage() {
        return hadMessage;
    }

    public void setHadMessage(boolean hadMessage) {
        this.hadMessage = hadMessage;
    }

    public String getMerchantBackUrl() {
        return merchantBackUrl;
    }

    public void setMerchantBackUrl(String merchantBackUrl) {
        this.merchantBackUrl = merchantBackUrl;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getFansDesc() {
        return fansDesc;
    }

    public void setFansDesc(String fansDesc) {
        this.fansDesc = fansDesc;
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

    /**
     * Returns the same field as isYoProd further down, so the two getters always agree and
     * setYoProd serves both. The same pairing holds for yoType, yoMix, yoFreight and bellStatus.
     */
    public boolean getYoProd() {
        return yoProd;
    }

    public void setYoProd(boolean yoProd) {
        this.yoProd = yoProd;
    }

    public boolean getYoType() {
        return yoType;
    }

    public void setYoType(boolean yoType) {
        this.yoType = yoType;
    }

    public boolean getYoMix() {
        return yoMix;
    }

    public void setYoMix(boolean yoMix) {
        this.yoMix = yoMix;
    }

    public boolean getYoFreight() {
        return yoFreight;
    }

    public void setYoFreight(boolean yoFreight) {
        this.yoFreight = yoFreight;
    }

    public boolean getBellStatus() {
        return bellStatus;
    }

    public void setBellStatus(boolean bellStatus) {
        this.bellStatus = bellStatus;
    }

    public boolean isVipCardStatus() {
        return vipCardStatus;
    }

    public void setVipCardStatus(boolean vipCardStatus) {
        this.vipCardStatus = vipCardStatus;
    }

    /**
     * Mirrors getYoProd over the same field. The is-getters for yoType, yoMix, yoFreight and
     * bellStatus that follow likewise mirror their get-getters one for one.
     */
    public boolean isYoProd() {
        return yoProd;
    }

    public boolean isYoType() {
        return yoType;
    }

    public boolean isYoMix() {
        return yoMix;
    }

    public boolean isYoFreight() {
        return yoFreight;
    }

    public boolean isBellStatus() {
        return bellStatus;
    }

    /**
     * Alias for getOpenVipCardStatusNew, since both return openVipCardStatusNew.
     * setOpenVipCardStatus and setOpenVipCardStatusNew overwrite that one field, so whichever is
     * called last decides the value.
     */
    public String getOpenVipCardStatus() {
        return openVipCardStatusNew;
    }

    public void setOpenVipCardStatus(String openVipCardStatusNew) {
        this.openVipCardStatusNew = openVipCardStatusNew;
    }

    /**
     * Alias for getOpenVipCardRefillStatusNew over the same field. Its setter and
     * setOpenVipCardRefillStatusNew overwrite each other, so the last call wins.
     */
    public String getOpenVipCardRefillStatus() {
        return openVipCardRefillStatusNew;
    }

    public void setOpenVipCardRefillStatus(String openVipCardRefillStatusNew) {
        this.openVipCardRefillStatusNew = openVipCardRefillStatusNew;
    }

    public boolean isWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(boolean wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }

    public String getOpenVipCardStatusNew() {
        return openVipCardStatusNew;
    }

    public void setOpenVipCardStatusNew(String openVipCardStatusNew) {
        this.openVipCardStatusNew = openVipCardStatusNew;
    }

    public String getOpenVipCardRefillStatusNew() {
        return openVipCardRefillStatusNew;
    }

    public void setOpenVipCardRefillStatusNew(String openVipCardRefillStatusNew) {
        this.openVipCardRefillStatusNew = openVipCardRefillStatusNew;
    }

    public boolean isYoOtherFee() {
        return yoOtherFee;
    }

    public void setYoOtherFee(boolean yoOtherFee) {
        this.yoOtherFee = yoOtherFee;
    }

    public String getMerchantQrcode() {
        return merchantQrcode;
    }

    public void setMerchantQrcode(String merchantQrcode) {
        this.merchantQrcode = merchantQrcode;
    }

    public boolean isFoodSquare() {
        return foodSquare;
    }

    public void setFoodSquare(boolean foodSquare) {
        this.foodSquare = foodSquare;
    }

    /**
     * Returns true on a new instance, unlike every other boolean switch here, until
     * setInitSquareData(false) is called.
     */
    public boolean isInitSquareData() {
        return initSquareData;
    }

    public void setInitSquareData(boolean initSquareData) {
        this.initSquareData = initSquareData;
    }

    public String getBoothGroupStatus() {
        return boothGroupStatus;
    }

    public void setBoothGroupStatus(String boothGroupStatus) {
        this.boothGroupStatus = boothGroupStatus;
    }

    public String getBoothStatus() {
        return boothStatus;
    }

    public void setBoothStatus(String boothStatus) {
        this.boothStatus = boothStatus;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getMbPropertyKeyid() {
        return mbPropertyKeyid;
    }

    public void setMbPropertyKeyid(String mbPropertyKeyid) {
        this.mbPropertyKeyid = mbPropertyKeyid;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public boolean isSalesPromStatus() {
        return salesPromStatus;
    }

    public void setSalesPromStatus(boolean salesPromStatus) {
        this.salesPromStatus = salesPromStatus;
    }

    public boolean isBackCtrStatus() {
        return backCtrStatus;
    }

    public void setBackCtrStatus(boolean backCtrStatus) {
        this.backCtrStatus = backCtrStatus;
    }

    public boolean isCashRptStatus() {
        return cashRptStatus;
    }

    public void setCashRptStatus(boolean cashRptStatus) {
        this.cashRptStatus = cashRptStatus;
    }

    public boolean isGroupSettingStatus() {
        return groupSettingStatus;
    }

    public void setGroupSettingStatus(boolean groupSettingStatus) {
        this.groupSettingStatus = groupSettingStatus;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public boolean isPayLaterStatus() {
        return payLaterStatus;
    }

    public void setPayLaterStatus(boolean payLaterStatus) {
        this.payLaterStatus = payLaterStatus;
    }

    public boolean isFindOrderStatus() {
        return findOrderStatus;
    }

    public void setFindOrderStatus(boolean findOrderStatus) {
        this.findOrderStatus = findOrderStatus;
    }

    public boolean isPeriodSettingStatus() {
        return periodSettingStatus;
    }

    public void setPeriodSettingStatus(boolean periodSettingStatus) {
        this.periodSettingStatus = periodSettingStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Static accessor that returns the serialization version constant, 1L, without needing an
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Fixed version id for Java serialization. Changing it makes streams written under the old
     * value fail to deserialize into this class with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
}
