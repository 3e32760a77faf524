/*
 * Language codes and region codes kept as plain strings; the two groups are separate and nothing
 * here links them.
 */
package com.zalvonor.baselibrary.constants;

public class LanguageConstants {

    //中文简体
    public static final String ZH_CN = "zh-cn";
    //中文繁体
    public static final String ZH_TW = "zh-tw";;
    //英文
    public  static final String EN = "en";


    //中国
    public  static final String CN = "CN";
    //台湾
    public static final String TW = "TW";
    // 美国
    public static final String US = "US";

}
