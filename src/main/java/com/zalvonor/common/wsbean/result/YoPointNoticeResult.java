/*
 * Returns notices as a List that starts as an empty ArrayList, so it can be iterated at once.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice result.
 */
public class YoPointNoticeResult extends YPRestResult {

    private List<YoPointNoticeInfo> noticeInfos = new ArrayList<YoPointNoticeInfo>();

    /**
     * Returns the live list, so adding to it changes this result, and setNoticeInfos stores the
     * caller's list itself.
     */
    public List<YoPointNoticeInfo> getNoticeInfos() {
        return noticeInfos;
    }

    public void setNoticeInfos(List<YoPointNoticeInfo> noticeInfos) {
        this.noticeInfos = noticeInfos;
    }
}
