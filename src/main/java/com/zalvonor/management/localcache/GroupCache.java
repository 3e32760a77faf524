/*
 * Holds product group data in process-wide static fields: the full group list, the first-level
 * group list, an order-allowed flag, and a counter and running flag for an asynchronous group
 * update. The instance getters and setters reach the same static state, so every caller shares one
 * list rather than a per-object copy. Only the first-level request timestamp lives on the
 * instance, here the one handed out by getInstance.
 */
package com.zalvonor.management.localcache;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分類資料本地緩存
 * 
 */
public class GroupCache {
	/** 等待被更新的群組數量 */
	public static int AsynUpdateGrpwaitQty = 0; 
	/** 起動分組更新Task */
	public static boolean isAsynUpdateGrpDataRunning = false;
	
	public static List<YoShopProdGroupInfo> groupList = new ArrayList<YoShopProdGroupInfo>();;		
	/** 第一層的分组資料 */
	private static List<YoShopProdGroupInfo> firstGrpList = new ArrayList<YoShopProdGroupInfo>();;
	/** 是否允許訂餐 */
	private static boolean isAllowOrder;
	private final static GroupCache instance = new GroupCache();	;
	
	public static GroupCache getInstance(){
		return instance;
	}

	public List<YoShopProdGroupInfo> getGroupList() {
		return groupList;
	}

	public List<YoShopProdGroupInfo> getFirstGrpList() {
		return firstGrpList;
	}

	public void setFirstGrpList(List<YoShopProdGroupInfo> firstGrpList) {
		// Replaces the shared reference, so lists handed out earlier by getFirstGrpList are no
		// longer the cached ones.
		GroupCache.firstGrpList = firstGrpList;
	}

	public static boolean isAllowOrder() {
		return isAllowOrder;
	}

	public static void setIsAllowOrder(boolean isAllowOrder) {
		GroupCache.isAllowOrder = isAllowOrder;
	}

	/** 一级分组的数据上次的请求时间 */
	private long firstGrpLastRequestTime = 0L;
	/**
	 * 获取一级分组的数据上次的请求时间
	 * @return 时间戳long 的请求时间
	 */
	public long getFirstGrpLastRequestTime() {
		return firstGrpLastRequestTime;
	}
	/**
	 * 设置一级分组的数据上次的请求时间
	 * @param firstGrpLastRequestTime 时间戳long 的请求时间
	 */
	public void setFirstGrpLastRequestTime(long firstGrpLastRequestTime) {
		this.firstGrpLastRequestTime = firstGrpLastRequestTime;
	}

	
	
}
