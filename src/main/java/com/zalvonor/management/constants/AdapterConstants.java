/*
 * Shared string constants for symbols, number formats and flag values. The fields are public
 * static but not final, so any code can reassign them and every later reader sees the new value.
 */
package com.zalvonor.management.constants;

/**
 * 公用常量
 * 注意：不乱动
 */
public class AdapterConstants {
    public static String MINUS="-";
    public static String ONESPACE=" ";
    public static String Y="Y";
    public static String CUTOFF="%";
    public static String ZEROSTR="0";
    public static String TWOSTR="0.0";
    public static String THREEZEROSTR="0.00";
    public static String POINT=".";
    public static String PACKFLAG="1";//打包标志
    public static String EMPTY="";
    public static String TWOSPACE="  ";
    public static String FRAGMENTFLAG="0";
    public static String SELECTED="2";
    public static String X="X";
    public static String PLUS="+";
    public static String ONE="1";
}
