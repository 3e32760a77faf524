/*
 * Serializable approval input holding a keyid, check and pay status strings, a remark and a
 * stopStatus flag. Strings start empty, and each setter stores its value as given.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class SysManageApprovalInfo implements Serializable {
    private String checkStatus = "".intern();
    private String keyid = "".intern();
    private String payStatus = "".intern();
    private String remark = "".intern();
    /**
     * Primitive boolean, so a freshly built object reports stopStatus as false until setStopStatus
     * is called.
     */
    private boolean stopStatus;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(boolean stopStatus) {
        this.stopStatus = stopStatus;
    }
}
