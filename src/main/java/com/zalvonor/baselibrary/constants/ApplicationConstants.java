/*
 * Shared constants for request tagging, the response fields read as code and message with their
 * status values, the local storage file name and a time interval.
 */
package com.zalvonor.baselibrary.constants;

public class ApplicationConstants {
    public static  String VOLLEY_REQUEST_TAG = "jsonrequest";
    public static final String REST_SUCCESS_STATUS = "00";
    public static final String REST_CODE = "rcd";
    public static final String REST_MSG = "rmk";

    //认证失败
    public static final String REST_AUTH2_FAILD = "02";
    //本地存储的文件名
    public static final String LOCAL_STORAGE_FILE = "localStorage.xml";


    /**
     * Evaluates to 3,600,000, which is one hour if read as milliseconds.
     */
    public static final long SHOW_ERROR_MSG_INTERVAL = 1 * 1000 * 60 * 60;



}
