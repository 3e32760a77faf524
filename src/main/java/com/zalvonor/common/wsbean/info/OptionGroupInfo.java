/*
 * Describes an option group: its identifying strings, a choose count, an int amount, an array of
 * option views and a list of product options. copy() is the only method with logic. It builds a
 * new group field by field, gives it its own array and list, and copies each list element with
 * that element's own copy().
 */
package com.zalvonor.common.wsbean.info;

import com.zalvonor.common.vo.MertOptionVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionGroupInfo implements Serializable {
    private String keyid = "".intern();
    private String memberCode = "".intern();
    private String groupName = "".intern();
    /**
     * A count kept as text and never parsed here.
     */
    private String chooseCount = "".intern();
    private int optionAmt;
    private MertOptionVo[] optInfoAry;
    /**
     * Starts as an empty list, so copy() can iterate it even on a fresh group. Setting null here
     * makes copy() throw NullPointerException.
     */
    private List<ProduceOptionInfo> optionProductInfo = new ArrayList<ProduceOptionInfo>();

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    public int getOptionAmt() {
        return optionAmt;
    }

    public void setOptionAmt(int optionAmt) {
        this.optionAmt = optionAmt;
    }

    public MertOptionVo[] getOptInfoAry() {
        return optInfoAry;
    }

    public void setOptInfoAry(MertOptionVo[] optInfoAry) {
        this.optInfoAry = optInfoAry;
    }

    public List<ProduceOptionInfo> getOptionProductInfo() {
        return optionProductInfo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this group.
     */
    public void setOptionProductInfo(List<ProduceOptionInfo> optionProductInfo) {
        this.optionProductInfo = optionProductInfo;
    }

    /**
     * 深复制: 选项逐个复制, 改动副本的选项不影响原组
     */
    public OptionGroupInfo copy() {
        // Strings are immutable, so sharing them with the copy is harmless; only the array and the
        // list need their own instances.
        OptionGroupInfo groupInfo = new OptionGroupInfo();
        groupInfo.setKeyid(this.getKeyid());
        groupInfo.setMemberCode(this.getMemberCode());
        groupInfo.setGroupName(this.getGroupName());
        groupInfo.setChooseCount(this.getChooseCount());
        groupInfo.setOptionAmt(this.getOptionAmt());
        // clone() makes a new array of the same length holding the same MertOptionVo references.
        // Replacing a slot in the copy leaves the original alone, but changing a shared element
        // shows in both groups.
        groupInfo.setOptInfoAry(this.getOptInfoAry() == null ? null : this.getOptInfoAry().clone());
        // A new list, so adding or removing options on the copy leaves the original's list
        // unchanged.
        List<ProduceOptionInfo> options = new ArrayList<ProduceOptionInfo>();
        // Iterates the current list in order, so the copy keeps the same order. A null element
        // would throw at option.copy().
        for (ProduceOptionInfo option : this.getOptionProductInfo()) {
            options.add(option.copy());
        }
        groupInfo.setOptionProductInfo(options);
        return groupInfo;
    }
}
