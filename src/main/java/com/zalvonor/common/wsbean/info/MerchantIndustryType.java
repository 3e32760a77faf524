/*
 * Pairs a typeCode with its typeName, both starting as "" and stored without checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MerchantIndustryType implements Serializable {
    private String typeCode = "".intern();
    private String typeName = "".intern();

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
