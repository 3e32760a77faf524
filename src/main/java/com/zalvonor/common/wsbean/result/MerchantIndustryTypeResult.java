/*
 * Carries a list of MerchantIndustryType entries in a YPRestResult subtype; the list starts empty,
 * and getIndustryTypes hands out that same list, so callers can add to it in place.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MerchantIndustryType;

import java.util.ArrayList;
import java.util.List;

public class MerchantIndustryTypeResult extends YPRestResult {
    private static final long serialVersionUID = -904670864946185338L;
    private List<MerchantIndustryType> industryTypes = new ArrayList();

    public List<MerchantIndustryType> getIndustryTypes() {
        return this.industryTypes;
    }

    public void setIndustryTypes(List<MerchantIndustryType> industryTypes) {
        this.industryTypes = industryTypes;
    }
}
