/*
 * Holds a version number with its release time and upgrade URL as strings, each starting as an
 * empty string so a field that is never set reads as empty rather than null.
 */
package com.zalvonor.management.wsbean.info;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    /**
     * The setters accept null, so the empty default only lasts until a setter is called.
     */
    private String releaseTime = "".intern();
    private String upgradeUrl = "".intern();
    private String version = "".intern();

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
