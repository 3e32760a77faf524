/*
 * Keeps the app's small settings and session values under fixed string keys, reading and writing
 * them through the inherited get and put methods and reached through one shared instance. Several
 * getters look first at values CommonApplication holds in memory, such as the merchant info, auth
 * token and token id, and fall back to the stored copy. Some values are generated on first read
 * and saved, so later reads return the same value. clearLocalData resets the account entries so
 * the next read starts over. NetelRestTemplate reads and clears the stored request credentials
 * here to decide when to fetch new ones.
 */
package com.zalvonor.common.localstore.paramer;

import com.zalvonor.baselibrary.localstore.paramer.LocalParamerStore;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.R;
import com.zalvonor.common.util.IdUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocalParamers extends LocalParamerStore {

    /**
     * The single shared instance, created once by the static block when the class loads, so
     * shareInstance never returns a new object.
     */
    private static LocalParamers localParamers;

    static {
        if (localParamers == null) {
            localParamers = new LocalParamers();
        }
    }

    public static LocalParamers shareInstance() {
        return localParamers;
    }



    /**
     * Prefers the merchant code from the logged-in merchant info held in memory. Otherwise it
     * reads the "merchantCode" key, the same key saveMerchantCode writes through MERT_CODE.
     */
    public String getMertCode() {

        String mertCode = "";

        if(CommonApplication.getInstance().managementMerchantInfo != null){
            mertCode = CommonApplication.getInstance().managementMerchantInfo.
                    getMerchantCode();
        }else{
            mertCode = getString("merchantCode");
        }

        return mertCode;
    }

    /**
     * Returns an empty string rather than failing when no merchant info is held yet.
     */
    public String getMangerName() {
        // 首次启动时还没有登录的商家(打印设置在登录前初始化)
        return CommonApplication.getInstance().getManagementMerchantInfo() == null ? ""
                : CommonApplication.getInstance().getManagementMerchantInfo().getAuthName();
    }

    /**
     * Unlike getMangerName, reads the merchant info with no null check, so it needs a merchant to
     * be set in CommonApplication.
     */
    public String getAuthName() {

        return CommonApplication.getInstance().getManagementMerchantInfo().getAuthName();

    }

    private static final String EXTRA_DOWNLOAD_ID = "extra_download_id";

    public long getDownloadId() {
        // Falls back to -1 when no id is stored.
        return getLong(EXTRA_DOWNLOAD_ID, -1);
    }

    public void saveDownloadId(long id) {
        putLong(EXTRA_DOWNLOAD_ID, id);
    }

    private static final String DOWNLOAD_APK_PATH = "downloadApk";

    public String getDownloadApkPath() {
        return getString(DOWNLOAD_APK_PATH);
    }

    public void saveDownloadApkPath(String path) {
        putString(DOWNLOAD_APK_PATH, path);
    }

    private static final String LOGIN_PWD = "pwd";

    public void saveLoginPwd(String pwd) {
        putString(LOGIN_PWD, pwd);
    }

    public String getLoginPwd() {
        return getString(LOGIN_PWD);
    }


    private static final String SYSTEM_LANGUAGE = "language";

    /**
     * Writes the language to the base library's own store as well as this one, so both stores hold
     * the same value.
     */
    public void saveSystemLanguage(String language) {
        com.zalvonor.baselibrary.localstore.paramer.LocalParamers.shareInstance().saveSystemLanguage(language);
        putString(SYSTEM_LANGUAGE, language);
    }

    public String getSytemLanguage() {
        return getString(SYSTEM_LANGUAGE);
    }

    private static final String AUTH2KEY = "auth2Key";

    public void saveAuth2Key(String auth2Key) {
        putString(AUTH2KEY, auth2Key);
    }

    public String getAuth2Key() {
        // The empty-string default matters: NetelRestTemplate treats an empty key or secret as
        // absent and fetches a new pair.
        return getString(AUTH2KEY, "");
    }

    private static final String AUTH2SECRETKEY = "auth2SecretKey";

    public void saveAuth2SecretKey(String auth2SecretKey) {
        putString(AUTH2SECRETKEY, auth2SecretKey);
    }

    public String getAuth2SecretKey() {
        return getString(AUTH2SECRETKEY, "");
    }

    // 喜爱商家列表
    private static final String LOVE_MERCHANT = "loveMerchantList";

    /**
     * 添加喜爱商家
     */
    public void saveLoveMerchant(String merCode) {

        // Rebuilds the set in a LinkedHashSet, dropping any existing copy of merCode and then
        // adding it last, so a re-added code moves to the end of the order handed to putStringSet.
        // Example: stored {a, b}, saving a writes {b, a}.
        Set<String> strLoveMerSet = getLoveMerchant();
        Set<String> set = new LinkedHashSet<>();

        // When validateEmpty reports the code as empty, only a null code clears the list (the else
        // branch). Any other empty-reported value leaves the list unchanged.
        if (!ValidateUtil.validateEmpty(merCode)) {

            Iterator<String> it = strLoveMerSet.iterator();

            while (it.hasNext()) {
                String mer = it.next();
                if (!merCode.equals(mer)) {
                    set.add(mer);
                }
            }
            set.add(merCode);
            putStringSet(LOVE_MERCHANT, set);
        } else if (merCode == null) {
            //null清空喜爱商家列表
            putStringSet(LOVE_MERCHANT, set);
        }
    }

    /**
     * 删除喜爱商家
     */
    public void deleteLoveMerchat(String merCode) {

        // Writes back every stored code except merCode. If merCode is absent, the same codes are
        // written again.
        Set<String> strLoveMerSet = getLoveMerchant();
        Set<String> set = new LinkedHashSet<>();

        Iterator<String> it = strLoveMerSet.iterator();

        while (it.hasNext()) {
            String mer = it.next();
            if (!merCode.equals(mer)) {
                set.add(mer);
            }
        }
        putStringSet(LOVE_MERCHANT, set);
    }

    /**
     * 获取喜爱商家
     */
    public Set<String> getLoveMerchant() {

        return getStringSet(LOVE_MERCHANT);
    }



    private static final String AREA_CODE = "area_code";

    public void saveAreaCode(String path) {
        putString(AREA_CODE, path);
    }

    public String getAreaCode() {
        // Falls back to a fixed default code when none is saved. getCityCode does the same.
        return getString(AREA_CODE, "853");
    }


    private static final String CITY_CODE = "city_code";

    public void saveCityCode(String path) {
        putString(CITY_CODE, path);
    }

    public String getCityCode() {
        return getString(CITY_CODE, "0853001");
    }


    private static final String CITY_NAME = "city_name";

    public void saveCityName(String name) {
        putString(CITY_NAME, name);
    }

    public String getCityName() {
        // The default name comes from a string resource, so it follows the app's resource locale.
        return getString(CITY_NAME, CommonApplication.getInstance().getString(R.string.defaultCityName));
    }

    private static final String MERT_CODE = "merchantCode";

    /**
     * 保存商家码
     *
     * @param mertCode
     */
    public void saveMerchantCode(String mertCode) {

        putString(MERT_CODE, mertCode);
    }

    private static final String AUTH_TOKEN = "authToken";

    /**
     * 保存认证令牌
     *
     * @param token
     */
    public void saveAuthToken(String token) {
        putString(AUTH_TOKEN, token);
    }

    /**
     * 获取认证令牌，应用内没有时读取本地保存的
     */
    public String getAuthToken() {

        // An in-memory token wins only when it is non-null and non-empty. Otherwise the token
        // saved by saveAuthToken is returned, which may itself be null or empty.
        String token = CommonApplication.getInstance().getAuthToken();

        if (token != null && !"".equals(token)) {
            return token;
        } else {
            token = getString(AUTH_TOKEN);
        }
        return token;
    }

    private static final String YP_TOKEN = "ypToken";

    public void saveYPToken(String ypToken) {
        putString(YP_TOKEN, ypToken);
    }

    public String getYPToken() {

        // Tries three sources in order: the token id held in memory, then the stored token, then a
        // newly generated 32-character value.
        String token = CommonApplication.getInstance().getTokenId();

        if (token == null || "".equals(token)) {
            token = getString(YP_TOKEN);

            if (token == null || "".equals(token)) {
                token = IdUtil.getCharAndNumr(32);
                // Saving the generated value means later calls return the same token instead of a
                // new random one. NetelRestTemplate sends this value when it requests credentials.
                saveYPToken(token);
            }
        }

        return token;
    }

    // 促销搜索历史编码
    private static final String PROMOTION_SEARCH_HISTORY_CODE = "promotionSearchHisCode";

    public void savePromotionSearchHisCode(Set<String> set) {
        putStringSet(PROMOTION_SEARCH_HISTORY_CODE, set);
    }

    public Set<String> getPromotionSearchHisCode() {
        return getStringSet(PROMOTION_SEARCH_HISTORY_CODE);
    }

    // 促销搜索历史名称
    private static final String PROMOTION_SEARCH_HISTORY_NAME = "promotionSearchHisName";

    public void savePromotionSearchHisName(Set<String> set) {
        putStringSet(PROMOTION_SEARCH_HISTORY_NAME, set);
    }

    public Set<String> getPromotionSearchHisName() {
        return getStringSet(PROMOTION_SEARCH_HISTORY_NAME);
    }

    private static final String IS_CREATED_PWD = "isCreatedPwd";

    public void saveIsCreatePwd(boolean isCreated) {
        putBoolean(IS_CREATED_PWD, isCreated);
    }

    public boolean getIsCreatePwd() {
        return getBoolean(IS_CREATED_PWD);
    }

    private static final String IS_ACTIVITED_PWD = "isActivitedPwd";

    public void saveIsActivitedPwd(boolean isActivited) {
        putBoolean(IS_ACTIVITED_PWD, isActivited);
    }

    public boolean getIsActivitedPwd() {
        return getBoolean(IS_ACTIVITED_PWD);
    }

    private static final String ACCOUNT_LOGIN_PWD = "accountLoginPwd";

    public void saveLocalAccountLoginPwd(String pwd) {
        putString(ACCOUNT_LOGIN_PWD, pwd);
    }

    public String getLocalAccountLoginPwd() {
        return getString(ACCOUNT_LOGIN_PWD);
    }

    private static final String ACCOUNT_EMAIL = "accountEmail";

    public void saveLocalAccountEmail(String email) {
        putString(ACCOUNT_EMAIL, email);
    }

    public String getLocalAccountEmail() {
        return getString(ACCOUNT_EMAIL);
    }

    private static final String ACCOUNT_LOGOUT_FLAG = "accountLogoutFlag";

    public void saveAccountLogoutFlag(boolean flag) {
        putBoolean(ACCOUNT_LOGOUT_FLAG, flag);
    }

    public boolean getAccountLogoutFlag(boolean defValue) {
        return getBoolean(ACCOUNT_LOGOUT_FLAG, defValue);
    }

    //年份
    private static final String YEAR = "year";

    public void saveYear(int year) {
        putInt(YEAR, year);
    }

    public int getYear(int defYear) {
        return getInt(YEAR, defYear);
    }

    // 启动次数统计
    private static final String START_APP_COUNT = "startAppCount";

    public void saveStartAppCount(int count) {
        putInt(START_APP_COUNT, count);
    }

    public int getStartAppCount() {
        return getInt(START_APP_COUNT);
    }

    private static final String RONG_TOKEN = "rongToken";

    public void saveRongToken(String token) {
        putString(RONG_TOKEN, token);
    }

    private static final String LOGOUT_FLAG = "logoutFlag";

    public void saveLogoutFlag(boolean flag) {
        putBoolean(LOGOUT_FLAG, flag);
    }

    public boolean getLogoutFlag(boolean defaultFlag) {
        return getBoolean(LOGOUT_FLAG, defaultFlag);
    }

    // 保存商家列表选中的position
    private static final String SPINNER_SELECTED_MERCHANT = "spinnerMerchant";

    public void saveSpinnerMerchant(int position) {
        putInt(SPINNER_SELECTED_MERCHANT, position);
    }

    public int getSpinnerMerchant() {
        return getInt(SPINNER_SELECTED_MERCHANT);
    }

    /**
     * Writes an empty set instead of removing the key, so a later read finds an empty set.
     * clearPromotionSearchHisName does the same.
     */
    public void clearPromotionSearchHisCode() {
        Set<String> set = new LinkedHashSet<>();
        putStringSet(PROMOTION_SEARCH_HISTORY_CODE, set);
    }

    public void clearPromotionSearchHisName() {
        Set<String> set = new LinkedHashSet<>();
        putStringSet(PROMOTION_SEARCH_HISTORY_NAME, set);
    }

    private static final String YOUBUDDY_AUTOUPDATE_DATE = "youbuddyAutoUpdate";

    public void saveYobuddyAutoupdateDate(String date) {
        putString(YOUBUDDY_AUTOUPDATE_DATE, date);
    }

    public String getYobuddyAutoupdateDate(String defaultvalue) {
        return getString(YOUBUDDY_AUTOUPDATE_DATE, defaultvalue);
    }

    private static final String ONDESTROY = "ondestroy";

    public void setOnDestroyIdetity(String activityname) {
        putString(ONDESTROY, activityname);
    }

    public String getOnDestroyIdetity() {
        return getString(ONDESTROY);
    }

    private static final String PHONE_NUM = "phone_num";

    public String getBindPhoneNum() {
        return getString(PHONE_NUM);
    }

    public void saveBindPhoneNum(String phoneNum) {
        putString(PHONE_NUM, phoneNum);
    }

    private static final String ANYWHERE_DEFAULT = "anywhererulebackground_default";

    public void setAnyWhereDefaultBackground(String url) {
        putString(ANYWHERE_DEFAULT, url);
    }

    public String getAnyWhereDefaultBackground() {
        return getString(ANYWHERE_DEFAULT);
    }

    private static final String LAUNCH_AD = "loadadimage";

    public void setAdsImage(String url) {
        putString(LAUNCH_AD, url);
    }

    public String getAdsImage() {
        return getString(LAUNCH_AD);
    }

    /**
     * Resets only the account entries: phone number, local UUID, password-created and
     * password-activated flags, account logout flag and account password. Tokens and credentials
     * stay in place. Because the UUID becomes empty, the next getLocalUUid call builds and saves a
     * new one.
     */
    public void clearLocalData() {
        saveBindPhoneNum("");
        saveLocalUUID("");
        saveIsCreatePwd(false);
        saveAccountLogoutFlag(false);
        saveIsActivitedPwd(false);
        saveLocalAccountLoginPwd("");
    }


    private static final String PREVIOUS_MERT_CODE = "previousMertCode";

    public String getPreMertCode() {
        return getString(PREVIOUS_MERT_CODE);
    }

    public void savePreMertCode(String code) {
        putString(PREVIOUS_MERT_CODE, code);
    }

    private static final String PRE_MERT_NAME = "preMertName";

    public String getPreMertName() {
        return getString(PRE_MERT_NAME);
    }

    public void savePreMertName(String name) {
        putString(PRE_MERT_NAME, name);
    }

    private static final String PRINTER_OPEN_FLAG = "openFlag";

    public boolean getPrinterOpenFlag() {

        return getBoolean(PRINTER_OPEN_FLAG);

    }

    public void savePrinterOpenFlag(boolean flag) {
        putBoolean(PRINTER_OPEN_FLAG, flag);
    }


    private static final String FREE_SERVICE_STATUS = "free_service_status";

    public void saveFreeServiceStatus(boolean status) {

        putBoolean(FREE_SERVICE_STATUS, status);

    }

    public boolean isFreeService() {

        return getBoolean(FREE_SERVICE_STATUS, false);

    }


    private static final String VOICE_SETTING = "voice_setting";

    public void saveVoiceSetting(boolean setting) {

        putBoolean(VOICE_SETTING, setting);

    }

    public boolean getVoiceSetting() {

        return getBoolean(VOICE_SETTING, false);

    }

    private static final String UUID = "uuid";

    public void saveLocalUUID(String uuid) {
        putString(UUID, uuid);
    }

    public String getLocalUUid() {
        // When the stored UUID is empty, builds a new one by joining a fixed prefix, the device
        // UUID, a 20-character random string and a fixed suffix. It saves the result so later
        // calls return the same value until clearLocalData empties it.
        String uuid = getString(UUID);
        //产生本地随机UUID
        if (ValidateUtil.validateEmpty(uuid)) {
            StringBuffer uuidBult = new StringBuffer();

            String random = IdUtil.getRandomStr(20);

            // Retries the random part once if the first call returns an empty string. A second
            // empty result is used as is.
            if (ValidateUtil.validateEmpty(random)) {

                random = IdUtil.getRandomStr(20);

            }

            uuidBult.append("A@G");
            uuidBult.append(IdUtil.getDeviceUUID());
            uuidBult.append(random);
            uuidBult.append(":5.1.1");

            saveLocalUUID(uuidBult.toString());

            uuid = uuidBult.toString();

        }

        return uuid;
    }

    private static final String PAKE_UP = "pakeUp";

    public void savePakeUp(boolean pakeUp) {
        putBoolean(PAKE_UP, pakeUp);
    }

    public boolean getPakeUp() {
        return getBoolean(PAKE_UP);
    }

    /**
     * Returns a new list, so callers can change it without touching the list CommonApplication
     * holds. When there is no list, the result is an empty list.
     */
    public List<String> getSearchProds() {

        List<String> prods = CommonApplication.getSearchProds();
        if (prods == null) {
            prods = new ArrayList<String>();
        }
        List<String> copy = new ArrayList<>();
        copy.addAll(prods);
        return copy;


    }

    /**
     * Works on the list CommonApplication holds, keeping at most 10 codes with the newest first.
     */
    public void saveSearchProd(String prdCode) {

        List<String> prods = CommonApplication.getSearchProds();

        // Removes an existing copy first, so a repeated search moves to the front instead of
        // appearing twice. If the code was present and the list held 10, this removal leaves 9, so
        // the trim below does not run.
        if (prods.contains(prdCode)) {

            int index = prods.indexOf(prdCode);
            prods.remove(index);

        }

        // Drops the oldest entry at the end when the list is full. Example: [a..j] holds 10, and
        // saving k gives [k, a..i].
        if (prods.size() == 10) {

            int index = prods.size() - 1;
            prods.remove(index);

        }

        // Insertion at index 0 is what keeps the newest search first.
        prods.add(0, prdCode);

        CommonApplication.setSearchProds(prods);
    }

    private final static String QR_CODE_FLAG = "qrCodeFlag";

    public boolean getPrintQrCodeFlag() {
        // Unlike most flags here, this one defaults to true when nothing is stored.
        return getBoolean(QR_CODE_FLAG, true);
    }

    public void savePrintQrCodeFlag(boolean flag) {
        putBoolean(QR_CODE_FLAG, flag);
    }

    //用户同意使用协议和隐私权政策
    private final static String AGREEMENT_AND_PRIVACY = "agreement_privacy";

    public boolean getAgreeToAgreementServicesAndPrivacyPolicy() {
        return getBoolean(AGREEMENT_AND_PRIVACY);
    }


    public void saveAgreeToAgreementServicesAndPrivacyPolicy(boolean flag) {
        putBoolean(AGREEMENT_AND_PRIVACY, flag);
    }
}
