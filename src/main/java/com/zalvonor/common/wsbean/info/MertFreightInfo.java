/*
 * Carries one freight entry as strings and also serves as an action-sheet row through
 * IActionSheetItem. The sheet reads keyid as the item code and areaDesc as the label, so a chosen
 * row leads back to this record by keyid. Every string field starts empty, so an unset field reads
 * as empty rather than null.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class MertFreightInfo implements IActionSheetItem, Serializable {
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String areaDesc = "".intern();
    private String feeValue = "".intern();
    private String noFeeValue = "".intern();
    /**
     * Fee values are kept as text and never parsed here, so any numeric check or arithmetic is
     * left to the caller.
     */
    private String taxValue = "".intern();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public void setFeeValue(String feeValue) {
        this.feeValue = feeValue;
    }

    public String getNoFeeValue() {
        return noFeeValue;
    }

    public void setNoFeeValue(String noFeeValue) {
        this.noFeeValue = noFeeValue;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Returns keyid, not memberCode, so a selection from the sheet identifies the entry itself.
     */
    @Override
    public String getItemCode() {
        return keyid;
    }

    @Override
    public String getItemName() {
        return areaDesc;
    }

    /**
     * Always null, so the sheet gets no extra content for any freight row.
     */
    @Override
    public String getAddContent() {
        return null;
    }
}
