/*
 * Maps the two sex options to a label read from string resources through BaseActivity.context at
 * class load and a long code, 1 or 2, and offers lookups that fall back to Boy.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

//  personsex  1表示boy 2表示girl
public enum PersonSexEnum {

    Boy(BaseActivity.context.getString(R.string.sex_boy), 1L),
    Girl(BaseActivity.context.getString(R.string.sex_girl), 2L);

    private String typeName;
    private long typeCode;

    private PersonSexEnum(String _typeName, long _typeCode) {
        this.typeName = _typeName;
        this.typeCode = _typeCode;
    }

    /**
     * Builds a new list on each call, in declaration order, turning the long code into text, so
     * Boy becomes an item with code "1".
     */
    public static List<ItemDialogBean> getDialogItems() {
        List<ItemDialogBean> items = new ArrayList<ItemDialogBean>();
        for (PersonSexEnum pse : PersonSexEnum.values()) {
            items.add(new ItemDialogBean(pse.getTypeName(), "" + pse.getTypeCode()));
        }
        return items;
    }

    /**
     * Starts from Boy's label and replaces it only on a code match, so 2 gives Girl's label while
     * 0 or 3 gives Boy's; matchType below uses the same fallback.
     */
    public static String matchTypeName(long _typeCode) {
        String result = Boy.getTypeName();
        for (PersonSexEnum pse : PersonSexEnum.values()) {
            if (pse.getTypeCode() == _typeCode) {
                result = pse.getTypeName();
                break;
            }
        }
        return result;
    }

    public static PersonSexEnum matchType(long _typeCode) {
        PersonSexEnum result = Boy;
        for (PersonSexEnum pse : PersonSexEnum.values()) {
            if (pse.getTypeCode() == _typeCode) {
                result = pse;
                break;
            }
        }
        return result;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Each constant is a single shared instance, so this and setTypeCode change the value every
     * user of the constant sees.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(long typeCode) {
        this.typeCode = typeCode;
    }

}
