/*
 * Serializable call-bell request from a table: table number, call name, call time and whether it
 * has been handled. All three strings start empty and are returned as stored, while readStatus
 * starts false.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * 桌台对应的请求消息
 */

public class UserCallBellInfo implements Serializable {
    /**
     * Fixed serialization version id, so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 呼叫 台号
     */
    private String tableNo="".intern();
    /**
     * 呼叫 名称
     */
    private String callBellName="".intern();
    /**
     * 请求  时间
     */
    private String callTime="".intern();

    /**
     * 已处理和未处理
     */
    private boolean readStatus;


    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getCallBellName() {
        return callBellName;
    }

    public void setCallBellName(String callBellName) {
        this.callBellName = callBellName;
    }

    /**
     * Call time is kept as a string; no date parsing or format check happens here.
     */
    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }
}
