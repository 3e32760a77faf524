/*
 * Result of a version request: the common REST result fields plus the version info, which is null
 * until set.
 */
package com.zalvonor.management.wsbean.result;

import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.wsbean.info.VersionInfo;

public class VersionResult extends YPRestResult {
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
