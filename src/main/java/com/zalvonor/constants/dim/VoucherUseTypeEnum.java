/*
 * Gives each voucher category a string code and a resource label. The codes run "0", "1", "2" in
 * declaration order, so Integer.parseInt(getTypeCode()) equals ordinal(); for example,
 * UsedVouchers gives 1.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.yopoint.R;

/**
 * 我的代金券分类，编码与 MyVoucherActivity 中各页的下标一致（"0" 可使用、"1" 已使用、"2" 已过期）。
 * 名称在枚举加载时从资源读取一次。
 */
public enum VoucherUseTypeEnum {
    /**
     * The labels come from CommonApplication.getContextObject(), which must be available when the
     * enum first loads.
     */
    MayUseVoucher("0", CommonApplication.getContextObject().getString(R.string.overdue_active)),// 可使用
    UsedVouchers("1", CommonApplication.getContextObject().getString(R.string.used)),// 已使用
    ExpiredVoucher("2", CommonApplication.getContextObject().getString(R.string.expired));// 已过期

    private String typeCode;
    private String typeName;

    private VoucherUseTypeEnum(String _typeCode, String _typeName) {
        this.typeCode = _typeCode;
        this.typeName = _typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
