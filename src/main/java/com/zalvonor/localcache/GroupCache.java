/*
 * Keeps product-group data in memory for the app: the full group list, the home-page group list, a
 * flag saying whether orders are allowed, and when the home-page groups were last requested.
 * Everything except that timestamp sits in static fields, so all callers share the same values.
 * getInstance returns one instance built when the class loads, and its getters return the live
 * lists themselves.
 */
package com.zalvonor.localcache;

import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupCache {
    public static List<YoShopProdGroupInfo> groupList=new ArrayList<>();
    private static List<YoShopProdGroupInfo> firstGrpList=new ArrayList<>();
    public static int AsynUpdateGrpwaitQty = 0;
    public static boolean isAsynUpdateGrpDataRunning = false;
    private static boolean isAllowOrder = false;     //允许下单
    private long firstGrpLastRequestTime=0l;   //首页目录，上次请求数据的时间

    private static final GroupCache instance = new GroupCache();

    public static GroupCache getInstance() {
        return instance;
    }
    public List<YoShopProdGroupInfo> getGroupList(){
        return groupList;
    }
    public List<YoShopProdGroupInfo> getFirstGrpList() {
        return firstGrpList;
    }

    public void setFirstGrpList(List<YoShopProdGroupInfo> firstGrpList) {
        // firstGrpList is static, so this assignment replaces the home-page list for every caller.
        this.firstGrpList = firstGrpList;
    }

    public static boolean isAllowOrder() {
        return isAllowOrder;
    }

    public static void setIsAllowOrder(boolean isAllowOrder) {
        GroupCache.isAllowOrder = isAllowOrder;
    }

    public long getFirstGrpLastRequestTime() {
        return firstGrpLastRequestTime;
    }

    public void setFirstGrpLastRequestTime(long firstGrpLastRequestTime) {
        this.firstGrpLastRequestTime = firstGrpLastRequestTime;
    }
}
