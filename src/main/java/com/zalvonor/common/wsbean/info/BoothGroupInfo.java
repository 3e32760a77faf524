/*
 * Represents a group of booths belonging to a member, holding its booth list and exposing itself
 * as an action-sheet item whose code is keyid and whose name is groupCode.
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.view.actionsheet.IActionSheetItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BoothGroupInfo implements IActionSheetItem, Serializable {
    private String keyid = "".intern();
    /**
     * Unlike the other strings, groupCode has no initializer and is null until set, so getItemName
     * returns null for a fresh group.
     */
    private String groupCode;
    private String groupDesc = "".intern();
    private String memberCode = "".intern();
    /**
     * Starts as an empty mutable list that the getter returns directly, so callers can add to it
     * in place; setBoothInfos swaps the whole reference.
     */
    private List<BoothInfo> boothInfos = new ArrayList<BoothInfo>();

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public List<BoothInfo> getBoothInfos() {
        return boothInfos;
    }

    public void setBoothInfos(List<BoothInfo> boothInfos) {
        this.boothInfos = boothInfos;
    }

    @Override
    public String getItemCode() {
        return keyid;
    }

    @Override
    public String getItemName() {
        return groupCode;
    }

    @Override
    public String getAddContent() {
        // Returns null, so this item supplies no extra content.
        return null;
    }
}
