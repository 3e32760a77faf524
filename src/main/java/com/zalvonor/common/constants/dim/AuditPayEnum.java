/*
 * Payment statuses, each pairing a string code with a localized label, that can be turned into an
 * ItemDialogBean or looked up by code.
 */
package com.zalvonor.common.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.R;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;

/**
 * 支付状态
 */
public enum AuditPayEnum {
    /**
     * Labels come from CommonApplication's context when the enum first initializes, so that
     * context must already exist by then.
     */
    UNPAY("0", CommonApplication.getContextObject().getString(
            R.string.enum_nopaid)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    PAY("1", CommonApplication.getContextObject().getString(
            R.string.enum_alreadypaid)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    FREE("2", CommonApplication.getContextObject().getString(
            R.string.enum_exempt)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    };

    /**
     * Each constant builds its bean from the label first, then the code.
     */
    public abstract ItemDialogBean toItemBean();

    private String typeCode;
    private String typeName;

    /**
     * Linear scan that returns the label whose code equals type; for example "1" gives PAY's
     * label. Unknown or null input yields "", since equals is called on the stored code.
     */
    public static String matchTypeName(String type) {
        for (AuditPayEnum auditPay : AuditPayEnum.values()) {
            if (auditPay.getTypeCode().equals(type)) {
                return auditPay.getTypeName();
            }
        }
        return "";
    }

    AuditPayEnum(String typeCode, String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

}
