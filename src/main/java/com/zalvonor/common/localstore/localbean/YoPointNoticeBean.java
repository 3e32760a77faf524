/*
 * Records locally whether a points notice, identified by keyid, has been read, with one ORMLite
 * row per notice in table t_yoPoint_notice.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 积分通知已读状态
 */
@DatabaseTable(tableName = "t_yoPoint_notice")
public class YoPointNoticeBean {
    public YoPointNoticeBean() {
    }

    /**
     * New records start unread; setReadMsg(true) marks them read.
     */
    public YoPointNoticeBean(String keyid) {
        this.keyid = keyid;
        this.readMsg = false;
    }

    /**
     * Generated on insert and has no getter, so callers can only tell rows apart by keyid.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String keyid;

    @DatabaseField
    private boolean readMsg;

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public boolean isReadMsg() {
        return readMsg;
    }

    public void setReadMsg(boolean readMsg) {
        this.readMsg = readMsg;
    }
}
