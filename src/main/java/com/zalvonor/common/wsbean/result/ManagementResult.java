/*
 * Returns a management name, a list of ManagementMerchantInfo entries and a token id as a
 * YPRestResult subtype.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;

import java.util.ArrayList;
import java.util.List;

public class ManagementResult extends YPRestResult {
    private static final long serialVersionUID = -8847375624764077561L;
    /**
     * "".intern() yields the same instance as the literal "", since string literals are already
     * interned, so the default is simply an empty string.
     */
    private String managementName = "".intern();
    private List<ManagementMerchantInfo> merchantInfos = new ArrayList();
    /**
     * Left null by default, unlike the other two fields, so reading it before setTokenId gives
     * null.
     */
    private String tokenId;

    public String getManagementName() {
        return this.managementName;
    }

    public void setManagementName(String managementName) {
        this.managementName = managementName;
    }

    public List<ManagementMerchantInfo> getMerchantInfos() {
        return this.merchantInfos;
    }

    public void setMerchantInfos(List<ManagementMerchantInfo> merchantInfos) {
        this.merchantInfos = merchantInfos;
    }

    public String getTokenId() {
        return this.tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
