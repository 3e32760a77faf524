/*
 * Result bean that adds a list of AdpackageManageInfo entries to YPRestResult. The list starts
 * empty, not null, and the getter returns the stored list itself, so edits by a caller change this
 * result.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AdpackageManageInfo;

import java.util.ArrayList;
import java.util.List;

public class AdpackageManageResult extends YPRestResult {
    private List<AdpackageManageInfo> adpackageManageInfos = new ArrayList<AdpackageManageInfo>();

    public List<AdpackageManageInfo> getAdpackageManageInfos() {
        return adpackageManageInfos;
    }

    public void setAdpackageManageInfos(List<AdpackageManageInfo> adpackageManageInfos) {
        this.adpackageManageInfos = adpackageManageInfos;
    }
}
