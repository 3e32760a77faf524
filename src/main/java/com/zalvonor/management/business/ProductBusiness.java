/*
 * Wraps ProductDao requests by adding the stored auth token and unpacking each result object for
 * the caller's listener. It also keeps an in-memory product catalogue in GroupCache and
 * ProduceCache, filled from the server or from the ACache disk cache and written back by
 * cacheProductGroups. The disk cache uses the keys "groupList", "producesIndexMap", "producesMap"
 * and "preNextProducesMap". Group product lists are keyed by group code, with "ALL" standing for
 * no group, and products already in the index map (by key id) replace fresh copies when lists are
 * merged. Products that lack option or package detail get it filled in later by
 * doGetProdDetailByProd, which changes the shared objects in place once the detail reply arrives.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.CancelListener;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.dao.ProductDao;
import com.zalvonor.common.localcache.ACache;
import com.zalvonor.management.localcache.GroupCache;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.management.thread.GetCacheProdDetailRunner;
import com.zalvonor.management.thread.PreGetProdDataRunner;
import com.zalvonor.utils.ThreadManager;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 商品业务
 * </p>
 */
public class ProductBusiness {

    /**
     * Created eagerly; the private constructor makes shareInstance the only access point.
     */
    private static ProductBusiness productBusiness = new ProductBusiness();

    private ProductDao productDao;

    private ProductBusiness() {
        productDao = ProductDao.shareInstance();
    }

    public static ProductBusiness shareInstance() {
        return productBusiness;
    }

    /**
     * 获取商品信息列表
     *
     * @param productSearchInfo 商品搜索条件
     * @param success           返回成功监听
     * @param errorListener     异常监听
     */
    public void getProducts(CasherProdSearchInfo productSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        // The token is read on each call, so a changed token is used from the next request on.
        String authToken = LocalParamers.shareInstance().getAuthToken();
        productDao.getProducts(productSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
            @Override
            public void onSuccess(CasherGroupProdsResult data) {
                // The list may be null and is passed to the listener as it is.
                List<YoShopProduceInfo> produceInfoList = data.getYoShopProduceInfos();
                if (success != null) {
                    success.onSuccess(produceInfoList);
                }
            }
        }, errorListener);
    }

    /**
     * 获取商品信息
     *
     * @param prodId        编号
     * @param success       返回成功监听
     * @param errorListener 异常监听
     */
    public void getManagerUseProductInfo(String prodId, final SuccessListener<YoShopProduceInfo> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        productDao.getManagerUseProductInfo(prodId, authToken, new SuccessListener<CasherGroupProdsResult>() {
            @Override
            public void onSuccess(CasherGroupProdsResult data) {
                List<YoShopProduceInfo> produceInfoList = data.getYoShopProduceInfos();
                // A reply without the product is reported to the error listener instead.
                if (produceInfoList == null || produceInfoList.isEmpty()) {
                    // Only the first error listener gets the no-data error; when none is passed,
                    // neither listener is called and the request ends silently.
                    if (errorListener != null && errorListener.length > 0) {
                        errorListener[0].onError(new NetWorkError(CommonApplication.getInstance().getString(R.string.no_data_found)));
                    }
                    return;
                }
                if (success != null) {
                    // Only the first product of the result is passed on.
                    success.onSuccess(produceInfoList.get(0));
                }
            }
        }, errorListener);
    }

    /**
     * 获取结算订单结果
     *
     * @param casherOrderSearchInfo 订单查询条件
     * @param success               返回成功监听
     * @param errorListener         异常监听
     */
    public void getSettleOrderGetPoResult(CasherOrderSearchInfo casherOrderSearchInfo, final SuccessListener<GetPoResult> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The result is passed through unchanged; unlike the product lookups, nothing is unpacked.
        productDao.getSettleOrderGetPoResult(authToken, casherOrderSearchInfo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult data) {
                if (success != null) {
                    success.onSuccess(data);
                }
            }
        }, errorListener);
    }


    /**
     * Restores the catalogue from the disk cache on a pool thread after clearing memory. The four
     * entries are read in order: group list and produces map must be non-null and non-empty, and
     * the other two only non-null. On the first entry that fails its check,
     * cancelListener.doCancel runs on the pool thread and loading stops, leaving the entries
     * already read in memory. GetProdDataJobRunerRunning is set to -1 on full success or on an
     * exception, and left unchanged on the cancel paths.
     */
    public void loadFromCache(final CancelListener cancelListener) {
        try {
            // Clearing first matters because the steps below use addAll and putAll, which would
            // otherwise merge cached data into the old contents.
            emptyPreLoadData();
            final ACache mCache = ACache.get(CommonApplication.getContextObject());
            Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        // This is an unchecked cast: an object of another type stored under this
                        // key throws a ClassCastException, which lands in the catch below.
                        List<YoShopProdGroupInfo> productGroupList = (List<YoShopProdGroupInfo>) mCache.getAsObject("groupList");
                        if (productGroupList != null && productGroupList.size() != 0) {
                            GroupCache.getInstance().getGroupList().addAll(productGroupList);
                        } else {
                            cancelListener.doCancel();
                            return;
                        }
                        Map<String, List<YoShopProduceInfo>> producesMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("producesMap");
                        if (producesMap != null && producesMap.size() != 0) {
                            ProduceCache.getInstance().getProducesMap().putAll(producesMap);

                        } else {
                            cancelListener.doCancel();
                            return;
                        }
                        Map<String, YoShopProduceInfo> producesIndexMap = (Map<String, YoShopProduceInfo>) mCache.getAsObject("producesIndexMap");

                        // From here on only null counts as missing; an empty index map or pre-next
                        // map is accepted.
                        if (producesIndexMap != null) {
                            ProduceCache.getInstance().getProducesIndexMap().putAll(producesIndexMap);

                        } else {
                            cancelListener.doCancel();
                            return;
                        }

                        Map<String, List<YoShopProduceInfo>> preNextProdsMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("preNextProducesMap");
                        if (preNextProdsMap != null) {
                            ProduceCache.getPreNextProducesMap()
                                    .putAll(preNextProdsMap);
                        } else {
                            cancelListener.doCancel();
                            return;
                        }
                        // Any value other than 1 lets preLoadDataToMemory run again, because it
                        // only skips on 1.
                        ProduceCache.GetProdDataJobRunerRunning = -1;
                    } catch (Exception e) {
                        ProduceCache.GetProdDataJobRunerRunning = -1;
                    }
                }
            };
            // Failures while scheduling are swallowed by the outer catch, and cancelListener is
            // not called in that case.
            ThreadManager.getThreadPool().execute(runnable);
        } catch (Exception e) {

        }
    }

    /**
     * loadFromCache, preLoadDataToMemory and getLocalCacheOrderData call this before refilling the
     * caches.
     */
    public void emptyPreLoadData() {
        GroupCache.getInstance().getGroupList().clear();
        ProduceCache.getInstance().cleanAllLst();
    }

    /**
     * 预加载数据
     */
    public void preLoadDataToMemory() {
        // This skips while a product job (flag 1) or an async group update is running, so the
        // clearing below cannot empty caches that the running job is filling.
        if (ProduceCache.GetProdDataJobRunerRunning == 1 || GroupCache.isAsynUpdateGrpDataRunning) {
            return;
        }
        emptyPreLoadData();
        String orgId = LocalParamers.shareInstance().getMertCode();
        //查询获取所有类别信息 所有商品信息
        CasherProdSearchInfo productSearchInfo = new CasherProdSearchInfo();
        productSearchInfo.setMemberCode(orgId);
        // loadProductsToMemory runs only on success. The data argument is ignored; the group list
        // is read from GroupCache instead.
        YoShopBusiness.shareInstance().getYoShopProdGroups(new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> data) {
                loadProductsToMemory();
            }
        });
    }

    /**
     * 加载数据到内存中
     */
    public void loadProductsToMemory() {
        List<YoShopProdGroupInfo> productGroupInfoList = getLoaclGrp();
        PreGetProdDataRunner preGetProdDataRunner = new PreGetProdDataRunner(productGroupInfoList, null);
        // The runner executes on the shared thread pool, so this method returns before any
        // products are loaded.
        ThreadManager.getThreadPool().execute(preGetProdDataRunner);
    }

    private List<YoShopProdGroupInfo> getLoaclGrp() {
        return GroupCache.getInstance().getGroupList();
    }

    /**
     * Prefetches one page of a group into the pre-next map, under the key made of group code plus
     * page; for example, group "G1" and page "2" give the key "G12". If that key is already
     * stored, success gets null and no request is sent. Success later gets the merged list, an
     * empty list when the server sent none (an empty result is not stored), or null after any
     * exception.
     */
    public void preLoadNextPageProdData(CasherProdSearchInfo productSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        try {
            String authToken = LocalParamers.shareInstance().getAuthToken();
            final String keyId = productSearchInfo.getGrpCode() + productSearchInfo.getReqPage();
            if (ProduceCache.getInstance().getPreNextProdLst(keyId) != null) {
                if (success != null) {
                    success.onSuccess(null);
                }
                return;
            }
            productDao.getProducts(productSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
                @Override
                public void onSuccess(CasherGroupProdsResult data) {
                    List<YoShopProduceInfo> produceInfoList = data.getYoShopProduceInfos();
                    try {
                        if (produceInfoList == null) {
                            produceInfoList = new ArrayList();
                        }
                        if (produceInfoList != null && !produceInfoList.isEmpty()) {
                            // The merge path is taken only for a group code other than "ALL", ""
                            // or null. For null, both equals tests are false and so pass, but the
                            // final null test sends it to the else branch.
                            if (!"ALL".intern().equals(productSearchInfo.getGrpCode()) && !"".intern().equals(productSearchInfo.getGrpCode()) && productSearchInfo.getGrpCode() != null) {

                                List<YoShopProduceInfo> resultProdLst = new ArrayList();

                                Map<String, YoShopProduceInfo> producesIndexMap = ProduceCache.getInstance().getProducesIndexMap();
                                String authToken = LocalParamers.shareInstance().getAuthToken();
                                for (YoShopProduceInfo info : produceInfoList) {
                                    // Products without a key id are left out of the stored list.
                                    if (info.getProdKeyId() != null) {
                                        YoShopProduceInfo oldProd = producesIndexMap == null ? null : producesIndexMap.get(info.getProdKeyId());
                                        if (oldProd != null) {
                                            resultProdLst.add(oldProd);
                                        } else {
                                            resultProdLst.add(info);

                                            // The detail is fetched asynchronously into info
                                            // itself, so the stored list shows it later without
                                            // being rebuilt.
                                            doGetProdDetailByProd(info, authToken);
                                        }
                                    }
                                }
                                ProduceCache.getInstance().putPreNextProdLst(keyId, resultProdLst);
                                produceInfoList = resultProdLst;
                            } else {
                                // For "ALL" or no group, the fresh objects are stored as they are;
                                // only missing detail is requested for them.
                                doGetProdDetail(produceInfoList, false);
                                ProduceCache.getInstance().putPreNextProdLst(keyId, produceInfoList);
                            }
                        }
                        if (success != null) {
                            success.onSuccess(produceInfoList);
                        }
                    } catch (Exception e) {
                        // An exception while merging still answers success, with null in place of
                        // a list.
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                }
            }, errorListener);
        } catch (Exception e) {
            if (success != null) {
                success.onSuccess(null);
            }
        }

    }

    /**
     * Any exception stops the loop at that product and is swallowed, so the products after it are
     * not checked.
     */
    public void doGetProdDetail(List<YoShopProduceInfo> produceInfoList, boolean isAsynProd) {
        try {
            String authToken = LocalParamers.shareInstance().getAuthToken();
            for (YoShopProduceInfo produceInfo : produceInfoList) {
                doGetProdDetailByProd(produceInfo, authToken);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests detail only in two cases. One is an option product (opt flag "1") that has neither
     * an option array nor option groups. The other is a package product (pack flag "1") that has
     * neither sales promotion matches nor spec infos. For example, opt flag "1" with an empty
     * option array and null option groups triggers the call, but one option group would not. The
     * reply's four detail fields overwrite the given object, so every list holding that object
     * sees them; only the success path writes to it.
     */
    public void doGetProdDetailByProd(final YoShopProduceInfo produceInfo, String authToken) {
        try {
            if (("1".intern().equals(produceInfo.getOptFlag())
                    && ((produceInfo.getProdOptAry() == null || produceInfo.getProdOptAry().length <= 0)) && (produceInfo.getOptionGroupInfos() == null || produceInfo.getOptionGroupInfos().isEmpty()))
                    ||
                    ("1".intern().equals(produceInfo.getPackFlag())
                            && (produceInfo.getSalesPromMatchInfos() == null || produceInfo.getSalesPromMatchInfos().isEmpty())
                            && (produceInfo.getYoShopProduceSpecInfos() == null || produceInfo.getYoShopProduceSpecInfos().isEmpty())
                    )
            ) {
                getManagerUseProductInfo(produceInfo.getProdKeyId(), new SuccessListener<YoShopProduceInfo>() {
                    @Override
                    public void onSuccess(YoShopProduceInfo data) {
                        produceInfo.setSalesPromMatchInfos(data.getSalesPromMatchInfos());
                        produceInfo.setYoShopProduceSpecInfos(data.getYoShopProduceSpecInfos());
                        produceInfo.setOptionGroupInfos(data.getOptionGroupInfos());
                        produceInfo.setProdOptAry(data.getProdOptAry());
                    }
                });

            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取服务器上所有的商品信息+商品分类
     *
     * @param forceRequest :是否强制调用服务器刷新
     */
    public void getProducts(CasherProdSearchInfo productSearchInfo, boolean forceRequest, final boolean isPreGet, final SuccessListener<List<YoShopProduceInfo>> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // A keyword search or stop-sell flag "1" always goes to the server and returns the raw
        // list, bypassing the cache.
        if (!ValidateUtil.validateEmpty(productSearchInfo.getSearchKeyWords()) || "1".equals(productSearchInfo.getStopSellFlag())) {
            productDao.getProducts(productSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
                @Override
                public void onSuccess(CasherGroupProdsResult data) {
                    if (success != null) {
                        success.onSuccess(data.getYoShopProduceInfos());
                    }
                }
            }, errorListener);
        } else {
            List<YoShopProduceInfo> produceInfos = getProducesByGroupCode(productSearchInfo.getGrpCode());
            long currentTime = System.currentTimeMillis();

            // The cached list is used only when there is no booth id and either the request is not
            // forced and a cached list exists, or the cached list is non-empty, this is not a
            // prefetch and the page is "1". For example, forceRequest true, isPreGet false, page
            // "1" and ten cached products still return the cache without a request; any booth id
            // always forces a request.
            if (!((((!forceRequest && produceInfos != null)) ||
                    (produceInfos != null && produceInfos.size() != 0
                            && !isPreGet &&
                            "1".intern().equals(productSearchInfo.getReqPage()))) &&
                    ValidateUtil.validateEmpty(productSearchInfo.getBoothKeyid()))) {
                // The request time is recorded before the request is sent, so it is set even if
                // the request fails.
                ProduceCache.getInstance().setProduceInfoLastRequestTime(currentTime, productSearchInfo.getGrpCode());
                if (!isPreGet) {
                    // The loading indicator is shown only for requests that are not prefetches;
                    // Loading.cancel below runs only on the success path.
                    Loading.show();
                }

                productDao.getProducts(productSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
                    @Override
                    public void onSuccess(CasherGroupProdsResult data) {
                        List<YoShopProduceInfo> produceInfoList = data.getYoShopProduceInfos();
                        if (produceInfoList == null) {
                            produceInfoList = new ArrayList<YoShopProduceInfo>();
                        }
                        // Only page "1" without a booth id updates the produces map. Other pages
                        // and booth queries are passed through without caching.
                        if (ValidateUtil.validateEmpty(productSearchInfo.getBoothKeyid())) {
                            if ("1".intern().equals(productSearchInfo.getReqPage())) {
                                // The merged list replaces the server list, so the listener
                                // receives the cached objects where they are already known.
                                produceInfoList = updateProducesMap(productSearchInfo.getGrpCode(), produceInfoList);
                            }
                        }
                        if (success != null) {
                            success.onSuccess(produceInfoList);
                        }
                        if (!isPreGet) {
                            Loading.cancel();
                        }
                    }
                }, errorListener);
            } else {
                if (success != null) {
                    // This branch is reached only with a non-null cached list, so the cached list
                    // itself is handed over.
                    success.onSuccess(produceInfos == null ? new ArrayList<YoShopProduceInfo>() : produceInfos);
                }
            }

        }
    }

    public List<YoShopProduceInfo> getProducesByGroupCode(String groupCode) {
        // A null or empty group code is read under "ALL". Any other code is used as given.
        return ProduceCache.getInstance().getProducesMap().get((groupCode == null || "".equals(groupCode)) ? "ALL" : groupCode);
    }

    /**
     * The "ALL" list is stored as it is, and a GetCacheProdDetailRunner is scheduled for it. For
     * any other group, products already in the index map replace the fresh ones, products without
     * a key id are dropped, and detail is requested for the new ones. The method returns exactly
     * the list it stored.
     */
    private List<YoShopProduceInfo> updateProducesMap(String groupCode, List<YoShopProduceInfo> produceInfoList) {
        Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
        // Null or "" is normalised to "ALL", just as getProducesByGroupCode does, so reads and
        // writes use the same key.
        groupCode = (groupCode == null || "".intern().equals(groupCode)) ? "ALL".intern() : groupCode;

        if ("ALL".intern().equals(groupCode)) {
            producesMap.put(groupCode, produceInfoList);
            Runnable runnable = new GetCacheProdDetailRunner(groupCode);
            ThreadManager.getThreadPool().execute(runnable);
            return produceInfoList;
        } else {
            List<YoShopProduceInfo> resultProdLst = new ArrayList();

            Map<String, YoShopProduceInfo> producesIndexMap = ProduceCache.getInstance().getProducesIndexMap();

            String authToken = LocalParamers.shareInstance().getAuthToken();
            for (YoShopProduceInfo info : produceInfoList) {
                if (info.getProdKeyId() != null) {
                    YoShopProduceInfo oldProd = producesIndexMap == null ? null : producesIndexMap.get(info.getProdKeyId());
                    if (oldProd != null) {
                        resultProdLst.add(oldProd);
                    } else {
                        resultProdLst.add(info);
                        doGetProdDetailByProd(info, authToken);
                    }
                }
            }

            producesMap.put(groupCode, resultProdLst);
            return resultProdLst;
        }
    }

    /**
     * Re-runs the detail check on the cached list for this group key, and does nothing when the
     * map is empty or the key is absent. The key is not normalised here, so null does not map to
     * "ALL".
     */
    public void asynUpdateProducesMap(String grouKeyId) {
        try {
            Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
            if (producesMap != null && producesMap.size() > 0) {
                List<YoShopProduceInfo> queryPage = producesMap.get(grouKeyId);
                if (queryPage != null) {
                    doGetProdDetail(queryPage, false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Writes the four catalogue collections to the disk cache on a pool thread, unless
     * GroupCache.isAllowOrder() returns true. The keys match those read by loadFromCache and
     * getLocalCacheOrderData. An exception on one put, such as a failed Serializable cast, is
     * swallowed, and the entries already written stay.
     */
    public void cacheProductGroups() {
        try {
            if (GroupCache.isAllowOrder()) {
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        ACache mCache = ACache.get(CommonApplication.getContextObject());
                        mCache.put("groupList", (Serializable) GroupCache.getInstance().getGroupList());
                        mCache.put("producesIndexMap", (Serializable) ProduceCache.getInstance().getProducesIndexMap());
                        mCache.put("producesMap", (Serializable) ProduceCache.getInstance().getProducesMap());
                        mCache.put("preNextProducesMap", (Serializable) ProduceCache.getPreNextProducesMap());
                    } catch (Exception e) {

                    }
                }
            };
            ThreadManager.getThreadPool().execute(runnable);
        } catch (Exception e) {

        }

    }

    /**
     * Loads the catalogue from the disk cache only when its stored "merchantCode" equals
     * organizeCode; a missing or different code calls cancelListener instead.
     */
    public void detectCache(String organizeCode, CancelListener cancelListener) {
        final ACache mCache = ACache.get(CommonApplication.getContextObject());
        try {
            String currentOrgCode = mCache.getAsString("merchantCode");
            if (currentOrgCode == null || !organizeCode.equals(currentOrgCode)) {
                cancelListener.doCancel();
            } else {
                getLocalCacheOrderData();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Does the same restore as loadFromCache, but without emptiness checks, flag updates or cancel
     * calls. A missing entry makes addAll or putAll throw, and the catch swallows it, leaving the
     * entries before it loaded.
     */
    public void getLocalCacheOrderData() {
        emptyPreLoadData();
        final ACache mCache = ACache.get(CommonApplication.getContextObject());
        try {
            Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        List<YoShopProdGroupInfo> productGroupList = (List<YoShopProdGroupInfo>) mCache.getAsObject("groupList");
                        GroupCache.getInstance().getGroupList().addAll(productGroupList);

                        Map<String, List<YoShopProduceInfo>> producesMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("producesMap");
                        ProduceCache.getInstance().getProducesMap().putAll(producesMap);

                        Map<String, YoShopProduceInfo> producesIndexMap = (Map<String, YoShopProduceInfo>) mCache.getAsObject("producesIndexMap");
                        ProduceCache.getInstance().getProducesIndexMap().putAll(producesIndexMap);

                        Map<String, List<YoShopProduceInfo>> preNextProdsMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("preNextProducesMap");
                        ProduceCache.getPreNextProducesMap()
                                .putAll(preNextProdsMap);
                    } catch (Exception e) {

                    }
                }
            };
            ThreadManager.getThreadPool().execute(runnable);
        } catch (Exception e) {

        }
    }

    public void reviseGuestQty(String keyID, String qty, final SuccessListener<GetPoResult> success, ErrorListener... errorListener) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The DAO is called with key id, token and quantity in that order, and its result is
        // passed through unchanged.
        productDao.reviseGuestQty(keyID, authToken, qty, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult data) {
                if (success != null) {
                    success.onSuccess(data);
                }
            }
        }, errorListener);
    }
}
