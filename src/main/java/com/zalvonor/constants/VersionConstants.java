/*
 * Keeps the local and server app version strings, both starting at "5.0.1", and compares version
 * strings. When the class loads, localVersion is replaced with the installed package's versionName
 * if a context exists and the name is not empty. serverVersion changes only if some code assigns
 * it, since both fields are public and not final.
 */
package com.zalvonor.constants;

import android.content.pm.PackageInfo;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;

/**
 * APP版本相关常量
 */
public class VersionConstants {

    /** 本地版本 */
    public static String localVersion = "5.0.1";
    /** 服务器版本 */
    public static String serverVersion = "5.0.1";

    static {
        // Any failure from the package manager is printed and swallowed, which leaves the default
        // version in place.
        try {
            // The static block runs once per class load. If the context is still null at that
            // moment, the lookup is skipped and not retried.
            if (BaseActivity.context != null) {
                PackageInfo packageInfo =
                        BaseActivity.context.getPackageManager().
                                getPackageInfo(BaseActivity.context.getPackageName(), 0);
                if (!(ValidateUtil.validateEmpty(packageInfo.versionName))) {
                    localVersion = packageInfo.versionName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 版本比较
     *
     * @param thisVersion
     * @param otherVersion
     * @return if thisVersion < otherVersion, return a negative integer<br>
     *         if thisVersion = otherVersion, return 0<br>
     *         if thisVersion > otherVersion, return a positive integer<br>
     * @throws Exception
     */
    public static int compareVersion(String thisVersion, String otherVersion)
            throws Exception {
        // Nulls are rejected with a plain Exception, which callers must catch.
        if (thisVersion == null || otherVersion == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = thisVersion.split("\\.");
        String[] versionArr2 = otherVersion.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // Segments are compared by length first, then lexicographically. For digit-only segments
        // without leading zeros this gives numeric order: in "5.10" against "5.9", "10" is longer
        // than "9", so diff is 1. Equal-length segments give the character difference, so "5.1"
        // against "5.3" returns -2, not -1.
        while (idx < minLength
                && (diff = versionArr1[idx].length()
                - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // When every shared segment matches, the version with more segments is larger. For
        // example, "5.0" against "5.0.1" gives 2 - 3 = -1.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }
}
