/*
 * Wraps a list of AdvManageInfo entries as one serializable page object.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvManagePage implements Serializable {
    private List<AdvManageInfo> advManageInfos = new ArrayList<AdvManageInfo>();

    public List<AdvManageInfo> getAdvManageInfos() {
        return advManageInfos;
    }

    /**
     * Replaces the list reference, so passing null makes getAdvManageInfos return null instead of
     * the initial empty list.
     */
    public void setAdvManageInfos(List<AdvManageInfo> advManageInfos) {
        this.advManageInfos = advManageInfos;
    }
}
