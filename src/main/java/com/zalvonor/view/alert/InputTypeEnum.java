/*
 * Maps each edit-box input kind to the flag bits EditText.setInputType takes; NUMBER_DECIMAL
 * combines the number class with the decimal flag.
 */
package com.zalvonor.view.alert;

import android.text.InputType;

/**
 * 编辑对话框输入框的输入类型，typeCode 即 EditText.setInputType 的参数
 */
public enum InputTypeEnum {
    /**
     * 带小数点的数字
     */
    NUMBER_DECIMAL(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    private int typeCode;

    InputTypeEnum(int typeCode) {
        this.typeCode = typeCode;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
