/*
 * Holds a memberCode and memberName and presents them as an action-sheet item: getItemCode returns
 * the code and getItemName the name.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class MerchantChildInfo implements IActionSheetItem, Serializable {
    private String memberCode = "".intern();
    private String memberName = "".intern();

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Setting memberCode also changes what getItemCode returns, since both read the same
        // field.
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    @Override
    public String getItemCode() {
        return memberCode;
    }

    @Override
    public String getItemName() {
        return memberName;
    }

    @Override
    public String getAddContent() {
        // Returns null, so this item supplies no extra content.
        return null;
    }
}
