/*
 * Result wrapper for one page of product entries, along with the current page number and the total
 * page count.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.List;

public class CasherGroupProdsResult extends YPRestResult {

	/**
	 * totalPages starts at 0 and currentPage at 1, so an untouched result reports page 1 of 0; the
	 * product list has no initializer and is null until set.
	 */
	private int totalPages = 0;

	private List<YoShopProduceInfo> yoShopProduceInfos;

	private int currentPage = 1;

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public List<YoShopProduceInfo> getYoShopProduceInfos() {
		return yoShopProduceInfos;
	}

	public void setYoShopProduceInfos(List<YoShopProduceInfo> yoShopProduceInfos) {
		this.yoShopProduceInfos = yoShopProduceInfos;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

}
