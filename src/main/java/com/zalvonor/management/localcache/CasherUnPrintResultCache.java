/*
 * Keeps one CasherUnPrintResult in an eager singleton for the whole process; callers read the
 * stored result, then store the newer one.
 */
package com.zalvonor.management.localcache;

import com.zalvonor.common.wsbean.result.CasherUnPrintResult;

/**
 * 上一次取到的未打印/未结算等数量，用于和新结果比较是否有新订单
 */
public class CasherUnPrintResultCache {

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private final static CasherUnPrintResultCache instance = new CasherUnPrintResultCache();

    /** 初始为各数量都是"0"的结果 */
    private CasherUnPrintResult unPrintResult = new CasherUnPrintResult();

    private CasherUnPrintResultCache() {
    }

    public static CasherUnPrintResultCache getInstance() {
        return instance;
    }

    /**
     * Returns the stored object itself, so a caller that changes it changes the cache.
     */
    public CasherUnPrintResult getUnPrintResult() {
        return unPrintResult;
    }

    /**
     * null 时保留原来的结果
     */
    public void setUnPrintResult(CasherUnPrintResult unPrintResult) {
        if (unPrintResult != null) {
            this.unPrintResult = unPrintResult;
        }
    }
}
