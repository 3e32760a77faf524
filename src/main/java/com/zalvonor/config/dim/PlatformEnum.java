/*
 * Lists the two mobile app platforms. Each pairs a name with a code that, for both constants, is
 * the same string; the values are set in the private constructor and only read afterwards.
 */
package com.zalvonor.config.dim;

/**
 * 移动应用平台
 */
public enum PlatformEnum {
    /** 主平台 */
    PLATFORM_YOPOINT("YoPoint", "YoPoint"),
    PLATFORM_YOMO("YoMo", "YoMo");

    private String typeName;
    private String typeCode;

    private PlatformEnum(String typeName, String typeCode) {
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
