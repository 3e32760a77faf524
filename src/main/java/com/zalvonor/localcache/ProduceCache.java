/*
 * Caches product data in static maps that every caller shares. addToAllLst collects products into
 * a staging list, and initProdIndex then turns that list into a keyId index and empties it, so
 * getProdByKeyId only finds products added before the last initProdIndex call. Other maps hold
 * grouped product lists, pre-fetched product lists per group key, the products shown on the POP
 * screen, and last-request times per group or under "ALL". cleanAllLst empties all of these in one
 * synchronized call. Only some methods are synchronized, and the getters hand out the live maps.
 */
package com.zalvonor.localcache;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProduceCache {

    private static final ProduceCache instance = new ProduceCache();
    public static boolean dialog = false;
    /**
     * Products for the POP screen, keyed by KeyId and filled through setPoProduces.
     */
    private static Map<String, YoShopProduceInfo> poProducesMap = new HashMap<>();
    public static String memberCode;

    /**
     * Tested by hadProduce; this class has no setter for it, so callers fill it through
     * getProducesMap.
     */
    private static Map<String,List<YoShopProduceInfo>>producesMap=new HashMap<>();

    private static Map<String, List<YoShopProduceInfo>> preNextProducesMap = new HashMap<>();

    private static Map<String,YoShopProduceInfo>producesIndexMap=new HashMap<>();

    /**
     * Staging list: addToAllLst appends to it, and initProdIndex consumes and empties it.
     */
    private static ArrayList<YoShopProduceInfo> producesAllLst = new ArrayList<>();

    public static int PreGetNextProdDataRunnerRunning = 0;
    public static int GetProdDataJobRunerRunning = 0;

    public static ProduceCache getInstance() {
        return instance;
    }
    /**
     * True only when producesMap holds at least one group entry.
     */
    public boolean hadProduce(){
        return (producesMap!=null&&producesMap.size()>0);
    }


    /**
     * 初始化产品索引
     */
    synchronized
    public  void initProdIndex(){
        // An exception here is swallowed, which can leave the index half-built and the staging
        // list not cleared.
        try {
            producesIndexMap.clear();
            for (YoShopProduceInfo pInfo:producesAllLst) {
                // Products without a key id are skipped; if two products share a key id, the later
                // one in the list wins.
                if (pInfo.getProdKeyId() != null) {
                    producesIndexMap.put(pInfo.getProdKeyId(), pInfo);
                }
            }
            // After clearing, a second initProdIndex call with no new addToAllLst would produce an
            // empty index, because the index is cleared at the start of the method.
            producesAllLst.clear();
        }catch (Exception e){
        }
    }

    /**
     * 取得产品的Key索引
     * @return
     */
    public Map<String, YoShopProduceInfo> getProducesIndexMap() {
        return producesIndexMap;
    }

    public static  synchronized void setProducesIndexMap(Map<String, YoShopProduceInfo> producesIndexMap) {
        // Replaces the map reference; a later initProdIndex clears and refills whichever map is
        // set here.
        ProduceCache.producesIndexMap = producesIndexMap;
    }

    /**
     * 用产品的KeyId在cache中找产品数据
     * @param prodKeyId
     * @return
     */
    public  YoShopProduceInfo getProdByKeyId(String prodKeyId){
        // A null or empty key returns null without a lookup.
        if (prodKeyId !=null&& !prodKeyId.equals("")){
            return producesIndexMap.get(prodKeyId);
        }else{
            return null;
        }
    }

    /**
     * 清空产品列表
     */
    synchronized
    public void cleanAllLst(){
        // Also clears the request times, so getProduceInfoLastRequestTime returns 0 for every key
        // afterwards.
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
     * 增加到所有产品列表中
     */
    synchronized
    public void addToAllLst(List<YoShopProduceInfo> pDataList){
        try {
            // A null or empty input list is ignored.
            if (pDataList != null && pDataList.size() > 0) {
                producesAllLst.addAll(pDataList);
            }
        }catch (Exception e){

        }
    }

    private static ArrayList<String> addQtyProdLst = new ArrayList<>();
    synchronized
    public ArrayList<String> getAddQtyProdLst(){
        // Recreates the list when it is null, so callers always get a non-null list.
        if (addQtyProdLst == null) addQtyProdLst = new ArrayList<>();
        return addQtyProdLst;
    }
    synchronized
    public void clearAddQtyProdLst(){
        if (addQtyProdLst != null) addQtyProdLst.clear();
    }

    /**
     * 返回整个的菜单产品数据
     * @return
     */
    public Map<String, List<YoShopProduceInfo>> getProducesMap() {
        return producesMap;
    }

    /**
     * Returns null when no list is stored for this group key.
     */
    public List<YoShopProduceInfo> getPreNextProdLst(String prodGrpKey){
        return preNextProducesMap.get(prodGrpKey);
    }

    public void putPreNextProdLst(String prodGrpKey, List<YoShopProduceInfo> yoShopProduceInfos){
        preNextProducesMap.put(prodGrpKey, yoShopProduceInfos);
    }

    public static Map<String, List<YoShopProduceInfo>> getPreNextProducesMap() {
        return preNextProducesMap;
    }

    /**
     * 取得POP产品信息
     * @param KeyId
     * @return
     */
    public YoShopProduceInfo getPoProduce(String KeyId) {
        if (KeyId != null) {
            return poProducesMap.get(KeyId);
        }else
            return null;
    }

    /**
     * 设置POP画面要显示的产品信息
     * @param KeyId
     * @param pInfo
     */
    public void setPoProduces(String KeyId, YoShopProduceInfo pInfo){
        if (KeyId != null) {
            poProducesMap.put(KeyId, pInfo);
        }
    }

    /**
     * 清空POP画面要显示的产品信息
     */
    public void clearPoProducesMap(){
        poProducesMap.clear();
    }

    /**
     * 当前产品列表的Map
     */
    private static Map<String, YoShopProduceInfo> yoShopProduceInfoMap = new HashMap<>();

    /**
     * 取得当前产品列表的Map
     * @return
     */
    public Map<String, YoShopProduceInfo> getYoShopProduceInfoMap() {
        return yoShopProduceInfoMap;
    }

    public void setYoShopProduceInfoMap(Map<String, YoShopProduceInfo> yoShopProduceInfoMap) {
        ProduceCache.yoShopProduceInfoMap = yoShopProduceInfoMap;
    }

    /**
     * 上次请求产品数据的时间
     * 为空，则获取全部
     * 不为空，只获取单个
     */
    private static Map<String, Long> produceInfoLastRequestTime = new HashMap<>();

    /**
     * 上次请求产品数据的时间
     * @return
     */
    public Map<String, Long> getProduceInfoLastRequestTime() {
        return produceInfoLastRequestTime;
    }

    public long getProduceInfoLastRequestTime(String prodGrpInfoKeyid) {
    // A null or empty key reads the "ALL" entry, and a missing entry gives 0; for example, after
    // setting 1000 for "g1", "g1" reads 1000 and "g2" reads 0.
    Long time = 0l;
        if (prodGrpInfoKeyid == null || "".equals(prodGrpInfoKeyid)) {
            time = produceInfoLastRequestTime.get("ALL");
        } else {
            time = produceInfoLastRequestTime.get(prodGrpInfoKeyid);
        }
        if (time == null) {
            return 0l;
        } else {
            return time;
        }
    }

    public void setProduceInfoLastRequestTime(long produceInfoLastRequestTime, String prodGrpInfoKeyid) {
    // A time of zero or less clears every entry, not only this key, so setting 0 for "g1" also
    // drops "ALL".
    if (produceInfoLastRequestTime <= 0l) {
        this.produceInfoLastRequestTime.clear();
    } else {
        if (prodGrpInfoKeyid == null || "".equals(prodGrpInfoKeyid)) {
            this.produceInfoLastRequestTime.put("ALL", produceInfoLastRequestTime);
        } else {
            this.produceInfoLastRequestTime.put(prodGrpInfoKeyid, produceInfoLastRequestTime);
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
