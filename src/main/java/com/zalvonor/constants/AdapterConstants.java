/*
 * Gathers shared strings for adapters: short literals such as signs, zero forms, spaces and flags,
 * plus a sold-out label loaded from resources. The fields are public static but not final, so any
 * code can reassign them for every later reader.
 */
package com.zalvonor.constants;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.yopoint.R;

public class AdapterConstants {
    /**
     * Resolved during class initialisation, so BaseActivity.context must already be non-null when
     * any field here is first touched. Otherwise initialisation throws and the class cannot be
     * used.
     */
    public static String SOLDOUT = BaseActivity.context.getString(R.string.prodrelease_tv_salecount);
    public static String MINUS = "-".intern();
    public static String CUTOFF = "%".intern();
    public static String ZEROSTR = "0".intern();
    public static String TWOSTR = "0.0".intern();
    public static String THREEZEROSTR = "0.00".intern();
    public static String POINT = ".".intern();
    public static String PACKFLAG = "1".intern();
    public static String EMPTY="".intern();
    public static String ONESPACE = " ".intern();
    public static String TWOSPACE = "  ".intern();
    public static String FRAGMENTFLAG="0".intern();
    public static String SELECTED="2".intern();
    public static String X="X".intern();
    public static String Y="Y".intern();
    public static String PLUS="+".intern();
    public static String ONE="1".intern();
}
