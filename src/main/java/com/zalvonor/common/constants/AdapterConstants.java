/*
 * Shared string values for adapters, kept as public static fields. Each literal goes through
 * intern(), which returns the pooled instance, so fields with equal text, such as ZEROSTR and
 * FRAGMENTFLAG, are one object.
 */
package com.zalvonor.common.constants;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.common.R;

public class AdapterConstants {

    /**
     * SOLDOUT is fetched once, when the class initializes, so ArouterBaseActivity.context must
     * already be set before any field here is first read.
     */
    public static String SOLDOUT =   ArouterBaseActivity.context.getString(R.string.prodrelease_tv_salecount);
    public static String MINUS =   "-".intern();
    public static String CUTOFF =   "%".intern();
    public static String ZEROSTR =   "0".intern();
    public static String TWOSTR =   "0.0".intern();
    public static String THREEZEROSTR =   "0.00".intern();
    public static String POINT =   ".".intern();
    public static String PACKFLAG =   "1".intern();
    public static String EMPTY =   "".intern();
    public static String ONESPACE =   " ".intern();
    public static String TWOSPACE =   "  ".intern();
    public static String FRAGMENTFLAG =   "0".intern();
    public static String SELECTED =   "2".intern();
    public static String X =   "X".intern();
    public static String Y =   "Y".intern();
    public static String PLUS =    "+".intern();
    public static String ONE =    "1".intern();
    public static String USA = "$"  .intern();
}
