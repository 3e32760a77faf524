/*
 * Lists the three approval states, each pairing a string code "0", "1" or "2" with a display label
 * read from string resources through CommonApplication's context. The labels are read once, when
 * the enum class is first initialized, so that context must already exist by then.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.yopoint.R;

public enum ApprovalStatusEnum {
    APPROVALING("0", CommonApplication.getContextObject().getString(R.string.advertise_approving)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    NOTPASS("1", CommonApplication.getContextObject().getString(R.string.advertise_failed)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    PASS("2", CommonApplication.getContextObject().getString(R.string.advertise_pass)) {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    };

    private String typeCode;
    private String typeName;

    /**
     * Scans values() in declaration order and returns the label of the first constant whose code
     * equals the argument, so "2" gives PASS's label; an unknown or null code gives an empty
     * string.
     */
    public static String matchTypeName(String _typeCode) {
        for (ApprovalStatusEnum ase : ApprovalStatusEnum.values()) {
            if (ase.getTypeCode().equals(_typeCode)) {
                return ase.getTypeName();
            }
        }
        return "";
    }

    private ApprovalStatusEnum(String _typeCode, String _typeName) {
        this.typeCode = _typeCode;
        this.typeName = _typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public abstract ItemDialogBean toItemBean();
}
