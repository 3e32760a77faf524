/*
 * Gives item kinds a label and a string code from "1" to "4". The first three labels are read
 * through BaseActivity.context when the enum class first loads, so that context must be set by
 * then.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

/**
 * 商品信息的枚举
 * A．商品；  1
 * B．打包项； 2
 * C．公共项；3
 * D．任吃    4
 */
public enum InfoTypeEnum {
    Prod(BaseActivity.context.getString(R.string.love_prod),"1"),
    Pack(BaseActivity.context.getString(R.string.shopcart_pack),"2"),
    Charge(BaseActivity.context.getString(R.string.setting_charge),"3"),
    /**
     * This label is fixed Chinese text, not a string resource.
     */
    CasualEat("任吃","4");

    private String typeName;
    private String typeCode;

    private InfoTypeEnum(String _typeName,String typeCode){
        this.typeName=_typeName;
        this.typeCode=typeCode;
    }


    public String getypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

}
