/*
 * Holds one list of CustomPayWayInfo entries behind a getter and setter.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CustomPayWayInfo;

import java.util.List;

/**
 * @Description:查询支付方式返回结果类
 */
public class CustomPayWayResult extends YPRestResult {

    private static final long serialVersionUID = 1L;
    // 支付方式列表
    private List<CustomPayWayInfo> customPayWayInfos;

    /**
     * Returns null, not an empty list, until setCustomPayWayInfos is called, because the field has
     * no initializer.
     */
    public List<CustomPayWayInfo> getCustomPayWayInfos() {
        return customPayWayInfos;
    }

    public void setCustomPayWayInfos(List<CustomPayWayInfo> customPayWayInfos) {
        this.customPayWayInfos = customPayWayInfos;
    }
}
