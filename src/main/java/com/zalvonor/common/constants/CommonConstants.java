package com.zalvonor.common.constants;

/**
 * @description 所有模块通用常量
 */
public class CommonConstants {

    /**
     * 区号常量
     */
    public static final String DEFAULT_AREA_CODE = "853";

    /**
     * 默认城市code
     */
    public static final String DEFAULT_CITY_CODE = "0853001";

    /**
     * localStorage存储文件名
     */
    public static final String LOCAL_STORAGE_FILE = "localStorage.xml";
}
