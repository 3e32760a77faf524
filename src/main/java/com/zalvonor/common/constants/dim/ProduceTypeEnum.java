/*
 * Product types whose int codes 0, 1 and 2 follow declaration order, so each code here equals the
 * constant's ordinal().
 */
package com.zalvonor.common.constants.dim;

/**
 * 产品类型(0:单品;1:有规格套餐;2:无规格套餐)
 */
public enum ProduceTypeEnum {
    SINGLE_PRODUCE("单品", 0), PACK_HAS_SPEC("有规格的套餐", 1), PACK_NO_SPEC(
            "无规格的套餐", 2);

    private String typeName;
    private int typeCode;

    ProduceTypeEnum(String typeName, int typeCode) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getypeName() {
        return typeName;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
