/*
 * Result bean that adds a list of VipCardRefillOpenManageInfo to YPRestResult. The list starts
 * empty rather than null. The getter returns the same list object, so additions made through it
 * change this result, and the setter stores any value it is given.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipCardRefillOpenManageInfo;

import java.util.ArrayList;
import java.util.List;

public class VipCardRefillOpenManageResult extends YPRestResult {
    private List<VipCardRefillOpenManageInfo> vipCardRefillOpenManageInfos = new ArrayList<VipCardRefillOpenManageInfo>();

    public List<VipCardRefillOpenManageInfo> getVipCardRefillOpenManageInfos() {
        return vipCardRefillOpenManageInfos;
    }

    public void setVipCardRefillOpenManageInfos(List<VipCardRefillOpenManageInfo> vipCardRefillOpenManageInfos) {
        this.vipCardRefillOpenManageInfos = vipCardRefillOpenManageInfos;
    }
}
