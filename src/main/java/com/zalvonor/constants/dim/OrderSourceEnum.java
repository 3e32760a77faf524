/*
 * Lists the seven channels an order can come from, each with a label read from string resources
 * through CommonApplication's context and a string code from "0" to "6". Labels are fixed when the
 * enum class is first initialized, so the context must be ready by then. Each constant can turn
 * itself into an ItemDialogBean for the action-sheet views.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.yopoint.R;

/**
 *  订单来源
 */
public enum OrderSourceEnum {

    YoWeb(CommonApplication.getContextObject().getString(R.string.report_YoWeb), "0") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoWechat(CommonApplication.getContextObject().getString(R.string.weChat), "1") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoApp(CommonApplication.getContextObject().getString(R.string.report_YoApp), "2") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoAppManager(CommonApplication.getContextObject().getString(R.string.report_YoAppManager), "3") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoBot(CommonApplication.getContextObject().getString(R.string.report_YoBot), "4") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoPos(CommonApplication.getContextObject().getString(R.string.report_YoPos), "5") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    },
    YoPad(CommonApplication.getContextObject().getString(R.string.report_YoPad), "6") {
        @Override
        public ItemDialogBean toItemBean() {
            return new ItemDialogBean(getTypeName(), getTypeCode());
        }
    };
    /**
     * Holds the display label that getTypeName returns; the inherited Enum.name() still returns
     * the identifier, such as YoWeb.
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
     * Takes the label first and the code second, the reverse of ApprovalStatusEnum's constructor.
     */
    private OrderSourceEnum(String _name, String _typeCode) {
        this.name = _name;
        this.typeCode = _typeCode;
    }

    /**
     * Every constant overrides this the same way, passing label then code to the ItemDialogBean
     * constructor.
     */
    public abstract ItemDialogBean toItemBean();
}
