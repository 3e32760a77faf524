/*
 * Result bean that adds a list of MemberCardTransAndRefilInfo entries to YPRestResult. The list
 * starts empty rather than null, and the getter returns the stored list itself, so callers that
 * add to it change this result.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MemberCardTransAndRefilInfo;

import java.util.ArrayList;
import java.util.List;

public class MemberCardTransAndRefillDailyResult extends YPRestResult {
    private List<MemberCardTransAndRefilInfo> memberCardTransAndRefilInfos = new ArrayList<MemberCardTransAndRefilInfo>();

    public List<MemberCardTransAndRefilInfo> getMemberCardTransAndRefilInfos() {
        return memberCardTransAndRefilInfos;
    }

    public void setMemberCardTransAndRefilInfos(List<MemberCardTransAndRefilInfo> memberCardTransAndRefilInfos) {
        this.memberCardTransAndRefilInfos = memberCardTransAndRefilInfos;
    }
}
