/*
 * Wraps a list of MertOptionInfo in a YPRestResult subtype; the list has no initializer, so
 * getMertOptionInfos returns null until setMertOptionInfos is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertOptionInfo;

import java.util.List;

public class MertOptionResult extends YPRestResult {
    private static final long serialVersionUID = 4544797457177592768L;
    private List<MertOptionInfo> mertOptionInfos;

    public List<MertOptionInfo> getMertOptionInfos() {
        return this.mertOptionInfos;
    }

    public void setMertOptionInfos(List<MertOptionInfo> mertOptionInfos) {
        this.mertOptionInfos = mertOptionInfos;
    }
}
