/*
 * Bundles product results for a YPRestResult response: a main YoShopProduceInfo array, three
 * further product arrays, paging numbers, a display limit and an AppMertInfo. All four arrays
 * start zero-length, while appMertInfo starts null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.AppMertInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

public class GetYoShopProdResult extends YPRestResult {
    private static final long serialVersionUID = -9025651319953693109L;
    /**
     * Has no initializer, so getAppMertInfo returns null until setAppMertInfo is called.
     */
    private AppMertInfo appMertInfo;
    /**
     * With the defaults a fresh result reads as page 1 of 0 pages; nothing keeps currentPage
     * within 1..totalPages, so any pair the setters receive is stored as given.
     */
    private int totalPages = 0;
    private int currentPage = 1;
    private YoShopProduceInfo[] prodAry = new YoShopProduceInfo[0];
    /**
     * These arrays are independent of prodAry and of each other; each setter stores the passed
     * reference, so null replaces the empty default.
     */
    private YoShopProduceInfo[] prodAryRecom = new YoShopProduceInfo[0];
    private YoShopProduceInfo[] prodAryBigsale = new YoShopProduceInfo[0];
    private YoShopProduceInfo[] prodAryHotsale = new YoShopProduceInfo[0];
    /**
     * Stored only; nothing here trims the product arrays to this count, so the default of 0 leaves
     * every array untouched.
     */
    private int maxShowNums = 0;

    public YoShopProduceInfo[] getProdAry() {
        return this.prodAry;
    }

    public void setProdAry(YoShopProduceInfo[] prodAry) {
        this.prodAry = prodAry;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public YoShopProduceInfo[] getProdAryRecom() {
        return this.prodAryRecom;
    }

    public void setProdAryRecom(YoShopProduceInfo[] prodAryRecom) {
        this.prodAryRecom = prodAryRecom;
    }

    public YoShopProduceInfo[] getProdAryBigsale() {
        return this.prodAryBigsale;
    }

    public void setProdAryBigsale(YoShopProduceInfo[] prodAryBigsale) {
        this.prodAryBigsale = prodAryBigsale;
    }

    public YoShopProduceInfo[] getProdAryHotsale() {
        return this.prodAryHotsale;
    }

    public void setProdAryHotsale(YoShopProduceInfo[] prodAryHotsale) {
        this.prodAryHotsale = prodAryHotsale;
    }

    public AppMertInfo getAppMertInfo() {
        return this.appMertInfo;
    }

    public void setAppMertInfo(AppMertInfo appMertInfo) {
        this.appMertInfo = appMertInfo;
    }

    public int getMaxShowNums() {
        return this.maxShowNums;
    }

    public void setMaxShowNums(int maxShowNums) {
        this.maxShowNums = maxShowNums;
    }
}
