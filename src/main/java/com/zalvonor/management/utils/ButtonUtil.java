package com.zalvonor.management.utils;

/**
 * 防止重复点击，与 com.zalvonor.utils.ButtonUtil 共用同一个点击时间
 * （MerchantManageActivity 用完整类名调用这里）
 */
public class ButtonUtil extends com.zalvonor.utils.ButtonUtil {
}
