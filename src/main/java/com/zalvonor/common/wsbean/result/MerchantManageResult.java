/*
 * Pairs two lists, PhysicalInfoAudit and WebShopInfoAudit entries, in one YPRestResult response;
 * both start as empty ArrayLists.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PhysicalInfoAudit;
import com.zalvonor.common.wsbean.info.WebShopInfoAudit;

import java.util.ArrayList;
import java.util.List;

public class MerchantManageResult extends YPRestResult {
    private List<PhysicalInfoAudit> physicalInfos = new ArrayList();
    private List<WebShopInfoAudit> webShopInfos = new ArrayList();

    /**
     * Returns the live list, so appending to it changes this result; the setters replace a list by
     * reference, and null is stored as given.
     */
    public List<PhysicalInfoAudit> getPhysicalInfos() {
        return this.physicalInfos;
    }

    public void setPhysicalInfos(List<PhysicalInfoAudit> physicalInfos) {
        this.physicalInfos = physicalInfos;
    }

    public List<WebShopInfoAudit> getWebShopInfos() {
        return this.webShopInfos;
    }

    public void setWebShopInfos(List<WebShopInfoAudit> webShopInfos) {
        this.webShopInfos = webShopInfos;
    }
}
