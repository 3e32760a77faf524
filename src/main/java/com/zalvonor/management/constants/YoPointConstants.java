/*
 * Constants for photo-selection types, yes/no strings, scan callback keys, a broadcast action, an
 * industry type, barcode format names and a permission request code. PRINTERTHREADSTART is the
 * only non-final field.
 */
package com.zalvonor.management.constants;

/**
 * 本地所需常量
 */

public class YoPointConstants {
    public static final int SELECTPHOTO_TYPE_PERSONPORTRAIT=1;//人员头像
    public static final int SELECTPHOTO_TYPE_OPENSHOPPHOTO=2;//开店照片

    public static final String CHEN_DA_WEN_MEMBER_CODE="M9999999999999";

    public static final String STR_YES = "YES";
    public static final String STR_NO = "NO";

    /*二维码扫描回调CODE*/
    public static final String CODE_VALUE = "codeValue";
    /*二维码扫描回调*/
    public static final int RESULT_FLAG = 999;
    /*会员交易回调接受广播*/
    public static final String BROADCAST_MEMBE_RTRANSATION = "memberTransAtion";
    /*餐饮类型*/
    public static final String INDUTYPE_RESTAURANT = "02";
    /* 条码扫描类型*/
    public static final String UPC_A = "UPC-A&UPC_A";
    /**
     * Each barcode constant, like UPC_A above, joins several spellings of one format name with
     * '&'.
     */
    public static final String EAN_8 = "EAN-8&EAN_8";
    public static final String EAN_13 = "EAN-13&EAN_13";
    public static final String QR_CODE = "QR_CODE&QRCode&QR-Code";
    public static final String CODE_128 = "CODE_128&CODE-128&Code128";
    public static final String UPC_E = "UPC-E&UPC_E";

    /**
     * Request code for permission requests; it has the same value, 1, as
     * SELECTPHOTO_TYPE_PERSONPORTRAIT.
     */
    public static final int REQUEST_PERMISSIONS = 1;//请求权限

    // 打印线程启动
    public static String PRINTERTHREADSTART = "printerthreadstart";
}
