/*
 * Holds the string names under which the app saves and reads its local key-value settings. The
 * constants have default (package-private) access, so only classes in this package can refer to
 * them. Because each string itself is the storage key, it must stay unique and unchanged: editing
 * a value means data saved under the old string is no longer found.
 */
package com.zalvonor.common.localstore.paramer;

/**
 * 本地数据存储临时KEY
 */
public class LocalParamerKeys {
    static final String SYSTEMLANGUAGE = "language"; //设置语言
    static final String PROMOTION_SEARCH_HIS_CODE = "promotionSearchHisCode"; //活动标签的搜索历史code
    static final String PROMOTION_SEARCH_HIS_NAME = "promotionSearchHisName"; //活动标签的搜索历史name
    static final String RONGTOKEN = "rongToken"; //融云token
    /**
     * Area, city name and city code are kept under three separate keys, so each one is read and
     * written on its own.
     */
    static final String AREA_CODE = "area_code"; //地域ID
    static final String CITY_NAME = "city_name"; //城市name
    static final String CITY_CODE = "city_code"; //城市code
    /**
     * The constant's name and its stored string differ here ("preMertName"). Lookups go by the
     * string, so renaming the constant is harmless but changing the string is not.
     */
    static final String PREVIOUSMERTCODE = "previousMertCode"; //之前商家ID
    static final String PREVIOUSMERTNAME = "preMertName"; //之前商家名字
    static final String SPINNERMERCHANT = "spinnerMerchant"; //商家ID
    static final String LOADADIMAGE = "loadadimage"; //广告imageURL
    static final String ONDESTROY = "ondestroy"; //记录是否销毁
    static final String QRCODE_FLAG = "qrCodeFlag"; //SCAN_MERTCODE二维码中的文字menu code
    static final String AUTHTOKEN = "authToken";
    static final String LOGOUTFLAG = "logoutFlag"; //登出
    static final String ISPAKEUP = "pakeUp";
    static final String IS_CREATED_PWD = "isCreatedPwd";
    static final String IS_ACTIVITED_PWD = "isActivitedPwd";
    static final String FREE_SERVICE_STATUS = "free_service_status"; //是否开通免费活动
    //默认图片下载完成标识
    static final String ANYWHERERULEBACKGROUND_DEFAULT = "anywhererulebackground_default",
            YOBUDDY_AUTOUPDATE_DATE = "youbuddyAutoUpdate",
            DOWNLOAD_APK_PATH = "downloadApk";

    //协议
    static final String AGREEMENT_PRIVACY = "agreement_privacy";//隐私政策

    /**
     * The account email and login password are kept under these two separate keys.
     */
    static final String LOCAL_ACCOUNT_EMAIL = "accountEmail";
    static final String LOCAL_ACCOUNT_LOGIN_PWD = "accountLoginPwd";

    //个人中心
    static final String UUID = "uuid";
    static final String BIND_PHONENUM = "phone_num";
    static final String YEAR = "year";
    static final String PWD = "pwd";

    static final String MERCHANTCODE = "merchantCode"; //SCAN_MERTCODE二维码中的数字menu code

    //设置
    static final String PRINT_OPEN_FLAG = "openFlag"; //打印开启标识
    static final String VOICE_SETTING = "voice_setting";//打开声音设置
    static final String LOVE_MERCHANT = "loveMerchantList"; //我最爱的商家
    static final String START_APP_COUNT = "startAppCount";//开启app次数
    /**
     * These two keys hold the authentication key and its matching secret, which are stored
     * separately.
     */
    static final String AUTH2_KEY = "auth2Key";//认证的key
    static final String AUTH2_SECRET_KEY = "auth2SecretKey";//认证的密钥
    static final String YP_TOKEN = "ypToken";//ypToken
    static final String ACCOUNT_LOGOUTFLAG = "accountLogoutFlag";//账号登出标识
}
