/*
 * Result bean that adds a list of VipCardDepositManageInfo to YPRestResult. The list starts empty,
 * not null. The getter returns that list itself, and the setter replaces it with whatever is
 * passed, null included.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipCardDepositManageInfo;

import java.util.ArrayList;
import java.util.List;

public class VipCardDepositManageResult extends YPRestResult {
    private List<VipCardDepositManageInfo> vipCardDepositManageInfos = new ArrayList<VipCardDepositManageInfo>();

    public List<VipCardDepositManageInfo> getVipCardDepositManageInfos() {
        return vipCardDepositManageInfos;
    }

    public void setVipCardDepositManageInfos(List<VipCardDepositManageInfo> vipCardDepositManageInfos) {
        this.vipCardDepositManageInfos = vipCardDepositManageInfos;
    }
}
