/*
 * Result bean that adds a list of VipCardRefillPrintManageInfo to YPRestResult. The list starts
 * empty rather than null. The getter hands back the stored list rather than a copy, and the setter
 * stores any value it is given, null included.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.VipCardRefillPrintManageInfo;

import java.util.ArrayList;
import java.util.List;

public class VipCardRefillPrintManageResult extends YPRestResult {
    private List<VipCardRefillPrintManageInfo> vipCardRefillPrintManageInfos = new ArrayList<VipCardRefillPrintManageInfo>();

    public List<VipCardRefillPrintManageInfo> getVipCardRefillPrintManageInfos() {
        return vipCardRefillPrintManageInfos;
    }

    public void setVipCardRefillPrintManageInfos(List<VipCardRefillPrintManageInfo> vipCardRefillPrintManageInfos) {
        this.vipCardRefillPrintManageInfos = vipCardRefillPrintManageInfos;
    }
}
