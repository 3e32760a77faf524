/*
 * Holds one AdvManagePage object behind a getter and setter.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AdvManagePage;

/**
 * 返回结果中包含广告管理页面信息
 */
public class GetAdvManagePageResult extends YPRestResult {

    private AdvManagePage advManagePage;

    /**
     * Returns null until setAdvManagePage is called, as the field has no initializer.
     */
    public AdvManagePage getAdvManagePage() {
        return advManagePage;
    }

    public void setAdvManagePage(AdvManagePage advManagePage) {
        this.advManagePage = advManagePage;
    }

}
