/*
 * Tells whether two string lists hold the same elements with the same counts in any order, by
 * sorting copies and comparing them.
 */
package com.zalvonor.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表比较
 */
public class ListCompareUtil {

    private ListCompareUtil() {
    }

    /**
     * 两个列表的元素（含重复个数）是否相同，不计顺序；两个都为 null 时相同
     */
    public static boolean compare(List<String> list1, List<String> list2) {
        if (list1 == null || list2 == null) {
            return list1 == list2;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        // Sorting copies leaves the callers' lists in their order; [a, b, a] and [b, a, a] both
        // sort to [a, a, b] and match.
        List<String> sorted1 = new ArrayList<String>(list1);
        List<String> sorted2 = new ArrayList<String>(list2);
        Collections.sort(sorted1, NULL_FIRST);
        Collections.sort(sorted2, NULL_FIRST);
        return sorted1.equals(sorted2);
    }

    /**
     * Puts nulls first so lists containing null can be sorted without a NullPointerException.
     */
    private static final java.util.Comparator<String> NULL_FIRST = new java.util.Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            if (s1 == null) {
                return s2 == null ? 0 : -1;
            }
            if (s2 == null) {
                return 1;
            }
            return s1.compareTo(s2);
        }
    };
}
