/*
 * Compares dotted version strings segment by segment and returns zero, a positive or a negative
 * value.
 */
package com.zalvonor.management.utils;

public class VersionUtil {

    /**
     * 比较两个版本号
     * @param version1
     * @param version2
     * @return 0:相等 正数:大于 负数:小于
     * @throws Exception
     */
    public static int compareVersion(String version1, String version2) throws Exception {

        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLenth = Math.min(versionArr1.length, versionArr2.length);
        // 差值
        int diff = 0;

        for (int i = 0; i < minLenth; i++) {
            // A longer segment wins before any text comparison, so "1.10" beats "1.9": the lengths
            // 2 and 1 give 1. Segments of equal length are compared as text.
            diff = versionArr1[i].length() - versionArr2[i].length();
            // 长度不相等
            if (diff != 0) {
                break;
            }
            diff = versionArr1[i].compareTo(versionArr2[i]);
            if (diff != 0) {
                break;
            }
        }
        // When all shared segments are equal, the version with more segments is larger. For
        // example, "1.2" against "1.2.0" gives -1.
        return diff != 0 ? diff : versionArr1.length - versionArr2.length;
    }

}
