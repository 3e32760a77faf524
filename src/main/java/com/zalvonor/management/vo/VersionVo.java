/*
 * Extends the fetched version info with the locally held version string, so one object carries
 * both.
 */
package com.zalvonor.management.vo;

import com.zalvonor.management.wsbean.info.VersionInfo;

/**
 * 版本信息
 *
 */
public class VersionVo extends VersionInfo{

    /**
     * 本地版本号
     */
    private String localVersion;

    /**
     * Copies only the upgrade URL, version and release time; localVersion is left unchanged.
     */
    public void packageValueBy(VersionInfo versionInfo){
        this.setUpgradeUrl(versionInfo.getUpgradeUrl());
        this.setVersion(versionInfo.getVersion());
        this.setReleaseTime(versionInfo.getReleaseTime());
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }
}
