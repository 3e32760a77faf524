/*
 * Serializable named time window for a merchant code that can be listed as an action-sheet item.
 * keyid doubles as the item code and timeName as the item name. beginTime and endTime are plain
 * strings, and nothing checks their format or order.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;

public class ReportTimesInfo implements IActionSheetItem, Serializable {
    private String keyid = "".intern();
    private String mertCode = "".intern();
    private String timeName = "".intern();
    private String beginTime = "".intern();
    private String endTime = "".intern();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getMertCode() {
        return mertCode;
    }

    public void setMertCode(String mertCode) {
        this.mertCode = mertCode;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String getItemCode() {
        // Same value as getKeyid, so setKeyid also changes the item code.
        return keyid;
    }

    @Override
    public String getItemName() {
        // Same value as getTimeName, so an empty timeName gives an empty item name.
        return timeName;
    }

    @Override
    public String getAddContent() {
        // Always null; this item has no additional content.
        return null;
    }
}
