package com.zalvonor.constants.dim;

/**
 * 商户开店审核页面的请求码
 */
public class ShopCodeConstants {
    /**
     * 实体店审核：选择地区
     */
    public static final int physicalCheck_requestCode = 101;
    /**
     * 网店审核：选择地区
     */
    public static final int webCheck_requestCode = 102;
}
