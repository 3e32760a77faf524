/*
 * Order sources, each pairing a localized label with a string code. Every constant overrides
 * toItemBean the same way, turning itself into an ItemDialogBean built from the label, then the
 * code.
 */
package com.zalvonor.common.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.R;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;

/**
 * 订单来源
 */
public enum OrderSourceEnum {
    /**
     * Labels are resolved through CommonApplication's context during enum initialization. The
     * context must therefore exist before the first reference to any constant, and the labels stay
     * in the language active at that moment.
     */
    YoWeb(CommonApplication.getContextObject().getString(R.string.report_YoWeb),
            "0") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }

    },
    YoWechat(CommonApplication.getContextObject().getString(R.string.weChat),
            "1") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoApp(CommonApplication.getContextObject().getString(R.string.report_YoApp),
            "2") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoAppManager(CommonApplication.getContextObject().getString(
            R.string.report_YoAppManager), "3") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoBot(CommonApplication.getContextObject().getString(
            R.string.report_YoBot), "4") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoPos(CommonApplication.getContextObject().getString(
            R.string.report_YoPos), "5") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoPad(CommonApplication.getContextObject().getString(
            R.string.report_YoPad), "6") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    /**
     * Codes skip "7" and "8", so a code cannot be derived from ordinal(); YoScale is "9" although
     * it is the eighth constant.
     */
    YoScale(CommonApplication.getContextObject().getString(
            R.string.report_YoScale), "9") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    /**
     * YoScan's code "10" is a string, so lexical sorting would place it before "2".
     */
    YoScan(CommonApplication.getContextObject().getString(R.string.yomo_simple), "10") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    };

    public abstract ItemDialogBean toItemBean();

    /**
     * name holds the localized label that getTypeName returns.
     */
    private String name;
    private String typeCode;

    public String getTypeName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Arguments run label first and code second, the reverse of AuditPayEnum's constructor; keep
     * this order when adding constants.
     */
    OrderSourceEnum(String name, String typeCode) {
        this.name = name;
        this.typeCode = typeCode;
    }
}
