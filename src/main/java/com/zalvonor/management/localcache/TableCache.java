/*
 * Keeps table data in static fields shared by all callers: table lists keyed by table group code,
 * the list of all groups, the current table status and the guest count state. Only eatUnlimit is
 * per instance, so it belongs to the object returned by getInstance.
 */
package com.zalvonor.management.localcache;

import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.result.StateResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 餐台相關的本地緩存
 * 
 */
public class TableCache {
	/** 每個group中的餐台資料，不包含群組資料 */
	private static Map<String, List<TableInfo>> tableInfosMap = new HashMap<String, List<TableInfo>>();
	/** 所有群組的資料 */
	private static List<TableGroupInfo> tableGroupInfos = null;
	/** 餐台的狀態 */
	private static TableStatusEnum tableStatus;
	/** 用餐人數狀態 */
	private static StateResult guestQtyStatus;
	/** 是否不限餐 */
	private boolean eatUnlimit;


	/**
	 * 餐台緩存
	 */
	private final static TableCache instance = new TableCache();		
	
	public static TableCache getInstance(){
		return instance;
	}

	public Map<String, List<TableInfo>> getTableInfosMap() {
		return tableInfosMap;
	}
	public List<TableInfo> getTableInfos(String tableGroupCode) {
		// A null group code maps to the key "all", matching putTableInfos, so a list stored
		// without a group is read back the same way; an unknown code returns null.
		if(tableGroupCode==null) tableGroupCode = "all";
		return tableInfosMap.get(tableGroupCode);
	}

	/***
	 *  根據餐台群組放入緩存
	 */
	public void putTableInfos(String tableGroupCode, List<TableInfo> tableInfoList) {
		// Stores the list reference as given, replacing any earlier list for that code.
		if(tableGroupCode==null) tableGroupCode = "all";
		tableInfosMap.put(tableGroupCode, tableInfoList);
	}

	/**
	 * 所有群組的資料
	 */
	public List<TableGroupInfo> getTableGroupInfos() {
		return tableGroupInfos;
	}

	/**
	 * 設置群組的資料
	 * @param tableGroupInfos
	 */
	public void setTableGroupInfos(List<TableGroupInfo> tableGroupInfos) {
		// Replaces the shared reference seen by every caller; it stays null until first set.
		TableCache.tableGroupInfos = tableGroupInfos;
	}

	/**
	 * 取得當前餐台的狀態
	 * @return
	 */
	public TableStatusEnum getTableStatus() {
		return tableStatus;
	}

	/**
	 * 相當於設置餐台狀態
	 * @param tableStatus
	 */
	public void setTableStatus(TableStatusEnum tableStatus) {
		TableCache.tableStatus = tableStatus;
	}

	/**
	 * 取得當前用餐人數狀態
	 * @return
	 */
	public StateResult getGuestQtyStatus() {
		return guestQtyStatus;
	}

	/**
	 * 相當於設置用餐人數
	 * @param guestQtyStatus
	 */
	public void setGuestQtyStatus(StateResult guestQtyStatus) {
		TableCache.guestQtyStatus = guestQtyStatus;
	}

	/**
	 * 是否不限餐
	 * @return
	 */
	public boolean isEatUnlimit() {
		return eatUnlimit;
	}

	/**
	 * 設置為不限餐的狀態
	 * @param eatUnlimit
	 */
	public void setEatUnlimit(boolean eatUnlimit) {
		this.eatUnlimit = eatUnlimit;
	}
}
