/*
 * Collects app-wide constants: event and broadcast names, REST response field names and status
 * codes, time intervals, counts, default codes and a storage file name. Most are final.
 * PRINTERTHREADSTART, REFRESHCART, REFRESHOPTION, REFRESH_VOUCHER_DATA and VOLLEY_REQUEST_TAG are
 * not, so any code can reassign them for all readers.
 */
package com.zalvonor.constants;

/**
 * 常量集合
 */
public class YopointConstants {

    /**
     * Not final, so its value can be changed at run time.
     */
    public static String PRINTERTHREADSTART = "printerthreadstart";
    public static String REFRESHCART = "refreshcart";
    public static String REFRESHOPTION = "refreshoption";
    /**
     * The default city code begins with DEFAULT_AREA_CODE "853" followed by "001".
     */
    public static final String DEFAULT_CITY_CODE = "0853001";
    public static final String DEFAULT_AREA_CODE = "853";
    public static final String JS_TO_ACTIVITY_PARAMERS_NAME = "paramers";
    public static final String STR_YES = "YES";
    public static final String STR_NO = "NO";

    /**
     * The two photo selection types are distinct ints, 1 and 2, so callers can switch on them.
     */
    public static final int SELECTPHOTO_TYPE_PERSONPORTRAIT = 1;
    public static final int SELECTPHOTO_TYPE_OPENSHOPPHOTO = 2;

    public static final String NO_DIM = "0";

    public static final int CALCU_APP_START_MAX_COUNT = 1000;

    /**
     * 刷新代金券以及订单列表
     */
    public static String REFRESH_VOUCHER_DATA = "refresh_voucher_data";

    //YP服务器状态
    /**
     * YP服务器响应成功
     */
    public static final String REST_SUCCESS_STATUS = "00";

    /** 服务器错误消息字段response status code - all under */
    public static final String REST_CODE = "rcd";
    /**
     * A response's status is read from the "rcd" field and its message from "rmk". "00"
     * (REST_SUCCESS_STATUS) marks success and "02" marks a user who is not logged in.
     */
    public static final String REST_MSG = "rmk";

    /** 用户未登录 */
    public static final String REST_AUTH2_FAILD = "02";

    //    错误日志信息时间间隔,单位毫秒
    public static final long SHOW_ERROR_MSG_INTERVAL = 1800000L;

    //    队列请求标记
    public static String VOLLEY_REQUEST_TAG = "jsonrequest";

    /**
     * Read as milliseconds, like SHOW_ERROR_MSG_INTERVAL (1800000, thirty minutes), this is five
     * minutes.
     */
    public static final long MERT_DATA_REQUEST_DURING_TIME = 300000L;

    //局部变量存储文件
    public static final String LOCAL_STORAGE_FILE = "localStorage.xml";

    public static final int APP_MARK_NEED_START_COUNT = 3;

    /**
     * Compared with an industry type string, where "02" denotes the restaurant trade.
     */
    public static final String INDUTYPE_RESTAURANT = "02"; //餐饮业

    //向PHP界面转发数据接口名
    public static final String DROIDGAP_JS_INTERFACE = "forwardGap";
    /**
     * These three names share the "MerchantLoveCount" stem and differ only by the up, add and sub
     * prefix.
     */
    public static final String UP_MERCHANT_LOVE_COUNT = "upMerchantLoveCount";
    public static final String ADD_MERCHANT_LOVE_COUNT = "addMerchantLoveCount";
    public static final String SUB_MERCHANT_LOVE_COUNT = "subMerchantLoveCount";

    /**
     * Broadcast name for the finished loading of JS data. Like the broadcast names below, it must
     * match exactly on both the sending and receiving side.
     */
    public static final String BROADCAST_LOAD_JS_DATA_FINISHED = "loadJsData";

    /** 广播刷新在线卡券 */
    public static final String BROADCAST_FRSH_ECARD = "frshEcard";

    /** 广播刷新无领卡*/
    public static final String BROADCAST_NO_COLLAR_CARD = "refreshNoCollarCard";

    /** 广播更新密码设置和激活状态 */
    public static final String BROADCAST_UPDATE_PWD_ACTIVE_STATU = "updatePwdActiveStatu";
    /** 广播转赠电子卡 */
    public static final String BROADCAST_VOUCHTRANSFER = "vouchTransfer";

    /** 广播微信转赠电子卡*/
    public static final String BROADCAST_SHAREVOUCHTRANSFER = "vouchTransferShare";


    /** 广播删除电子会员卡 */
    public static final String BROADCAST_DELETE_MEMBERCARD = "deleteMemberCard";

    /** 广播会员交易 */
    public static final String BROADCAST_MEMBE_RTRANSATION = "memberTransAtion";

    /*** 会员卡号*/
    public static final String CHEN_DA_WEN_MEMBER_CODE = "M9999999999999";


}
