/*
 * Keeps product data in static maps shared across the process: per-group product lists, prefetched
 * next-page lists, a cash-cart lookup, a KeyId index, per-item latest records and per-group
 * request timestamps. Products meant for the index are first collected with addToAllLst and then
 * turned into the KeyId index by initProdIndex, which empties the staging list; getProdByKeyId
 * reads that index. cleanAllLst empties every map and list, while the int running flags, the
 * dialog flag and memberCode keep their values.
 */
package com.zalvonor.management.localcache;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品資料本地緩存
 * 
 */
public class ProduceCache {
	private final static ProduceCache instance = new ProduceCache();
	/**現金購物車購物車的商品資料 **/
	private static Map<String, YoShopProduceInfo> poProducesMap = new HashMap<String, YoShopProduceInfo>();
	/**所有的商品資料 **/
	private static Map<String, List<YoShopProduceInfo>> producesMap = new HashMap<String, List<YoShopProduceInfo>>();
	/**所有的下一頁商品資料 **/
	private static Map<String, List<YoShopProduceInfo>> preNextProducesMap = new HashMap<String, List<YoShopProduceInfo>>();
	/** 所有商品以KeyId為Key的索引 */
	private static  Map<String, YoShopProduceInfo> producesIndexMap = new HashMap<String, YoShopProduceInfo>();
	/**是否已提示 **/
	public static  boolean dialog = false;
	/** 会员代码*/
	public static String memberCode ;
	/** 待建立索引的商品資料 */
	private static ArrayList<YoShopProduceInfo> producesAllLst = new ArrayList<YoShopProduceInfo>();
	/** 正在预取第二页数据 Runner running flag */
	public static int PreGetNextProdDataRunnerRunning = 0;
	/** 正在请求第一页等待被显示的商品数据Runner running flag */
	public static int GetProdDataJobRunerRunning = 0;

	/** 忆客通使用，单个商品的最新请求记录Map ，主要是为了获取最新资料以刷新库存*/
	private static Map<String, YoShopProduceInfo> yoShopProduceInfoMap = new HashMap<String, YoShopProduceInfo>();
	/** 忆客通每个群组列表最新的请求时间，请求商品带有时间戳来请求 */
	private static Map<String, Long> produceInfoLastRequestTime = new HashMap<String, Long>();

	/** 忆客通按照商品的群组来加到Selection Dialog和购物车的商品线程安全列表 */
	private static ArrayList<String> addQtyProdLst = new ArrayList<String>();
	
	public static ProduceCache getInstance(){
		return instance;
	}

	/**
	 * 判断是否有数据
	 * @return true：有數據 false：沒數據
	 */
	public boolean hadProduce(){
	    // Only the per-group product map is counted, so data held just in the index, prefetch or
	    // cart maps still reports no data.
	    return (null!=producesMap && producesMap.size()>0);
	}


	/**
	 * Rebuilds the KeyId index from the staged list, clearing the old index first so entries
	 * absent from the current batch disappear. Products with a null KeyId are skipped, and on a
	 * duplicate KeyId the later product in the list wins. Because the staging list is emptied
	 * afterwards, a second call without new addToAllLst data produces an empty index.
	 */
	public synchronized void initProdIndex(){
		try {
			producesIndexMap.clear();
			for (YoShopProduceInfo prod:producesAllLst) {
				if(prod.getProdKeyId()!=null){
					producesIndexMap.put(prod.getProdKeyId(), prod);
				}
			}
			producesAllLst.clear();
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * @return the producesIndexMap
	 */
	public Map<String, YoShopProduceInfo> getProducesIndexMap() {
		return producesIndexMap;
	}

	/**
	 * @param producesIndexMap the producesIndexMap to set
	 */
	public synchronized static void setProducesIndexMap(
			Map<String, YoShopProduceInfo> producesIndexMap) {
		ProduceCache.producesIndexMap = producesIndexMap;
	}
	/**
	 * A null or empty key returns null without a lookup; an unknown key also returns null.
	 */
	public YoShopProduceInfo getProdByKeyId(String prodKeyId){
		if(prodKeyId==null || prodKeyId.equals(""))return null;
		return  producesIndexMap.get(prodKeyId);
	}
	
	/**
	 * 清空所有
	 */
	public  synchronized void cleanAllLst() {
		producesAllLst.clear();
		preNextProducesMap.clear();
		producesIndexMap.clear();
		poProducesMap.clear();
		producesMap.clear();
		yoShopProduceInfoMap.clear();
		produceInfoLastRequestTime.clear();
		addQtyProdLst.clear();
	}
	/**
	 * Only appends to the staging list; nothing is findable by KeyId until initProdIndex runs.
	 * Null or empty input is ignored.
	 */
	public synchronized void addToAllLst(List<YoShopProduceInfo> produces) {
		try {
			if (produces != null && produces.size()>0) {
				producesAllLst.addAll(produces);
			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * Returns the live shared list, not a copy, so changes made by the caller change the cache.
	 */
	public synchronized ArrayList<String> getAddQtyProdLst(){
		if(addQtyProdLst==null) addQtyProdLst = new ArrayList<String>();
		return addQtyProdLst;
	}
	public synchronized void clearAddQtyProdLst(){
		if(addQtyProdLst!=null) addQtyProdLst.clear();
	}
	
	/**
	 * 取得本地緩存中的全部商品資料
	 * @return
	 */
	public Map<String, List<YoShopProduceInfo>> getProducesMap() {
		return producesMap;
	}
	

	/**
	 * 取得本地緩存中指定群組的下一頁商品資料
	 * @return
	 */
	public List<YoShopProduceInfo> getPreNextProdLst(String grpId) {
		return preNextProducesMap.get(grpId);
	}
	
	/**
	 * 將指定群組的下一頁商品資料放入本地緩存
	 */
	public void putPreNextProdLst(String grpId, List<YoShopProduceInfo> produces) {
		preNextProducesMap.put(grpId, produces);
	}
	/**
	 * 取得本地緩存中的全部下一頁商品資料
	 * @return
	 */
	public static Map<String, List<YoShopProduceInfo>> getPreNextProducesMap() {
		return preNextProducesMap;
	}
	

	/** 
	 * 从現金購物車的商品Map中，按照商品KeyId寻找商品
	 * @param kid
	 * @return
	 */
	public YoShopProduceInfo getPoProduce(String kid) {
		if(null!=kid){
			return poProducesMap.get(kid); 
		}else{
			return null;
		}
	}
	
	/**
	 * Null keys are ignored so the map never holds a null key; a null product is stored as given.
	 */
	public  void setPoProduces(String kid,YoShopProduceInfo prod) {
		if (null!=kid) {
			poProducesMap.put(kid, prod );
		}
	}

	public  void clearPoProducesMap() {
		poProducesMap.clear();
	}

	/**
	 * 單個商品的請求記錄，保持商品資料中最新資料
	 */
	public Map<String, YoShopProduceInfo> getYoShopProduceInfoMap() {
		return yoShopProduceInfoMap;
	}

	public void setYoShopProduceInfoMap(Map<String, YoShopProduceInfo> yoShopProduceInfoMap) {
		ProduceCache.yoShopProduceInfoMap = yoShopProduceInfoMap;
	}
	
	/**
	 * 各GroupKey最後請求時間
	 */
	public Map<String, Long> getProduceInfoLastRequestTime() {
		return produceInfoLastRequestTime;
	}

	/**
	 * A null or empty shopKey reads the "ALL" entry, and a missing entry yields 0; for example,
	 * before any time is stored for "A", the call with "A" returns 0.
	 */
	public long getProduceInfoLastRequestTime(String shopKey) {
		Long resultTime=0L;
		if(shopKey==null || "".equals(shopKey) ) {
			resultTime = produceInfoLastRequestTime.get("ALL");
		}else {
			resultTime = produceInfoLastRequestTime.get(shopKey);
		}
		if(resultTime==null)  return 0L;
		return resultTime;
	}
	/**
	 * 设置最新的请求数据时间,如果时间不大于0，那么就直接清空这个Map
	 * @param lastRequestTime 
	 * @param shopKey 为空时使用"ALL"
	 */
	public void setProduceInfoLastRequestTime(long lastRequestTime, String shopKey) {
		// Any non-positive time wipes the timestamps of every key, not only shopKey; for example,
		// passing 0 with "A" also drops "ALL" and all other groups.
		if(lastRequestTime<=0){
			produceInfoLastRequestTime.clear();
			return;
		}else{
			if(shopKey==null || "".equals(shopKey)) {
				produceInfoLastRequestTime.put("ALL", lastRequestTime);
			}else {
				produceInfoLastRequestTime.put(shopKey, lastRequestTime);
			}
		}
	}

	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		ProduceCache.memberCode = memberCode;
	}
	

}
