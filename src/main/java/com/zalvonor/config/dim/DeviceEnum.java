/*
 * Lists the two YPDEV parameter values. Each pairs a display name with a code string, both set
 * once in the private constructor and then only read through the getters.
 */
package com.zalvonor.config.dim;

/**
 * YPDEV参数值
 */
public enum DeviceEnum {
    /** 主平台 */
    YOPOINT_APP("YoPoint", "YP_DEV_ZALVONOR_POS_APP"),
    YOMO("YoMo", "YP_DEV_ZALVONOR_YOMO");

    private String typeName;
    private String typeCode;

    private DeviceEnum(String typeName, String typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
