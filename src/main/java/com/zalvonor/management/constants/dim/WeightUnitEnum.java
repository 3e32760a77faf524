/*
 * Enumerates weight units, each with a short code such as "KG" and a string resource id for its
 * label.
 */
package com.zalvonor.management.constants.dim;

import com.zalvonor.management.R;

public enum WeightUnitEnum {
    G("G", R.string.weight_unit_g), KG("KG", R.string.weight_unit_kg), LB("LB", R.string.weight_unit_lb),
    C("C", R.string.weight_unit_c),T("T", R.string.weight_unit_t);
    private int typeName;
    private String typeCode;

    /**
     * Takes the code first and the resource id second; typeName holds that id, not text.
     */
    private WeightUnitEnum(String typeCode, int typeName) {
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public int getTypeName() {
        return typeName;
    }
}
