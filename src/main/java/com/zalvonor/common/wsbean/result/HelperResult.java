/*
 * Wraps a list of HelperInfo in a YPRestResult subtype; the field has no initializer, so
 * getHelpers returns null until setHelpers runs.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.HelperInfo;

import java.util.List;

public class HelperResult extends YPRestResult {
    private List<HelperInfo> helpers;

    public List<HelperInfo> getHelpers() {
        return this.helpers;
    }

    public void setHelpers(List<HelperInfo> helpers) {
        this.helpers = helpers;
    }
}
