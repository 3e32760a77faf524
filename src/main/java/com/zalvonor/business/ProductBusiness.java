/*
 * Fetches shop products and product details through ProductDao and unwraps each reply for the
 * caller's listener. It also keeps the in-memory GroupCache and ProduceCache filled, and saves
 * them to or restores them from the ACache disk store. preLoadDataToMemory clears the caches,
 * loads the groups, then starts PreGetProdDataRunner. getProducts serves first pages from
 * ProduceCache, or fetches them and writes them back through updateProducesMap. Missing option and
 * package details are filled in by doGetProdDetailByProd, which writes straight into the cached
 * product objects. Callers should run emptyPreLoadData before any reload, as the load methods here
 * do themselves, because loading appends to the shared collections.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherOrderSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.CasherGroupProdsResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.dao.ProductDao;
import com.zalvonor.common.localcache.ACache;
import com.zalvonor.localcache.GroupCache;
import com.zalvonor.localcache.ProduceCache;
import com.zalvonor.thread.GetCacheProdDetailRunner;
import com.zalvonor.thread.PreGetProdDataRunner;
import com.zalvonor.utils.ThreadManager;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.listener.CancelListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductBusiness {

    /**
     * Eager singleton built when the class loads; with the constructor private, shareInstance
     * always returns this one instance.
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
     * Passes the reply's product list on unchanged, even when it is null. The error listeners go
     * to the DAO as they were given.
     */
    public void getProducts(final CasherProdSearchInfo casherProdSearchInfo, final SuccessListener<List<YoShopProduceInfo>> success, final ErrorListener... error) {
        // The token is read fresh on every call, so a change of management merchant takes effect
        // on the next request.
        final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        productDao.getProducts(casherProdSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {

            @Override
            public void onSuccess(CasherGroupProdsResult casherGroupProdsResult) {
                List<YoShopProduceInfo> yoShopProduceInfos = casherGroupProdsResult.getYoShopProduceInfos();
                if (success != null) {
                    success.onSuccess(yoShopProduceInfos);
                }
            }
        }, error);
    }


    /**
     * 根据产品key 返回商品详情
     */
    public void getManagerUseProductInfo(String prodKeyId, final SuccessListener<YoShopProduceInfo> success, final ErrorListener... error) {
        // Passes on only the first product of the response.
        final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        productDao.getManagerUseProductInfo(prodKeyId, authToken, new SuccessListener<CasherGroupProdsResult>() {
            @Override
            public void onSuccess(CasherGroupProdsResult instance) {
                List<YoShopProduceInfo> produceInfoList = instance.getYoShopProduceInfos();
                // A reply without the product is reported to the error listener instead.
                if (produceInfoList == null || produceInfoList.isEmpty()) {
                    // Only the first error listener hears about an empty reply; if none was given,
                    // the call ends with no callback at all.
                    if (error != null && error.length > 0) {
                        error[0].onError(new NetWorkError(CommonApplication.getInstance().getString(R.string.no_data_found)));
                    }
                    return;
                }
                if (success != null) {
                    success.onSuccess(produceInfoList.get(0));
                }
            }
        }, error);
    }


    /**
     * 根据产品key 返回商品详情
     */
    public void getYoShopProductInfo(String prodKeyId, final String merchantCode, final SuccessListener<YoShopProduceInfo> success, final ErrorListener... error) {
        // Unlike the management variants, this request is authorised with the YP token from
        // LocalParamers and also sends the merchant code.
        final String yoUser = LocalParamers.shareInstance().getYPToken();
        productDao.getYoShopProductInfo(prodKeyId, yoUser, merchantCode, new SuccessListener<CasherGroupProdsResult>() {
            @Override
            public void onSuccess(CasherGroupProdsResult instance) {
                List<YoShopProduceInfo> produceInfoList = instance.getYoShopProduceInfos();
                // A reply without the product is reported to the error listener instead.
                if (produceInfoList == null || produceInfoList.isEmpty()) {
                    if (error != null && error.length > 0) {
                        error[0].onError(new NetWorkError(CommonApplication.getInstance().getString(R.string.no_data_found)));
                    }
                    return;
                }
                if (success != null) {
                    success.onSuccess(produceInfoList.get(0));
                }
            }
        }, error);
    }


    /**
     * 返回结算单
     */
    public void getSettleOrderGetPoResult(CasherOrderSearchInfo orderSearchInfo, final SuccessListener<GetPoResult> success, final ErrorListener... error) {
        final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        // Success is wrapped here; the error listeners given to this method are passed to the DAO.
        productDao.getSettleOrderGetPoResult(authToken, orderSearchInfo, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult instance) {
                if (success != null) {
                    success.onSuccess(instance);
                }
            }
        }, error);
    }

    /***
     * 缓存 产品分组和商品到本地
     */
    public void cacheProductGroups() {
        try {
            // When GroupCache.isAllowOrder() is true, nothing is written and the disk cache keeps
            // its previous contents.
            boolean canOrder = GroupCache.isAllowOrder();
            if (canOrder) {
                return;
            }

            // The writes run on the thread pool and the caller returns at once. Any exception
            // stops the remaining writes without a trace, so the disk store can end up with only
            // some keys updated.
            ThreadManager.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ACache mCache = ACache.get(CommonApplication.getContextObject());
                        List<YoShopProdGroupInfo> groupList = GroupCache.getInstance().getGroupList();
                        // Each cast throws ClassCastException if the collection type does not
                        // implement Serializable; the catch swallows it and the later keys are
                        // skipped.
                        mCache.put("groupList", (Serializable) groupList);

                        Map<String, YoShopProduceInfo> producesIndexMap = ProduceCache.getInstance().getProducesIndexMap();
                        mCache.put("producesIndexMap", (Serializable) producesIndexMap);


                        Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
                        mCache.put("producesMap", (Serializable) producesMap);

                        mCache.put("preNextProducesMap", (Serializable) ProduceCache.getPreNextProducesMap());

                        // An empty code is written first, so a code left over from an earlier
                        // merchant is always replaced, even when no "ALL" list exists.
                        mCache.put("merchantCode", "");
                        if (producesMap != null && producesMap.size() > 0) {
                            // The merchant code is taken from the first product of the "ALL" list,
                            // and detectCache compares against it. If that list is missing or
                            // empty, an empty code is stored and detectCache will cancel.
                            List<YoShopProduceInfo> yoShopProduceInfos = producesMap.get("ALL");
                            if (yoShopProduceInfos != null && yoShopProduceInfos.size() > 0) {
                                mCache.put("merchantCode", yoShopProduceInfos.get(0).getMtCode());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 将本地缓存数据加载到内存中
     */
    public void getLocalCacheOrderData() {
        // Memory is cleared synchronously, before the background task runs, so the addAll and
        // putAll calls below fill empty collections instead of merging with stale data.
        emptyPreLoadData();
        final ACache mCache = ACache.get(CommonApplication.getContextObject());
        try {
            ThreadManager.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // No null checks are made here, unlike in loadFromCache. A null entry
                        // makes addAll or putAll throw, and the catch then skips every later key.
                        List<YoShopProdGroupInfo> groupList = (List<YoShopProdGroupInfo>) mCache.getAsObject("groupList");
                        GroupCache.getInstance().getGroupList().addAll(groupList);

                        Map<String, List<YoShopProduceInfo>> producesMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("producesMap");
                        ProduceCache.getInstance().getProducesMap().putAll(producesMap);

                        Map<String, YoShopProduceInfo> producesIndexMap = (Map<String, YoShopProduceInfo>) mCache.getAsObject("producesIndexMap");
                        ProduceCache.getInstance().getProducesIndexMap().putAll(producesIndexMap);

                        Map preNextProducesMap = (Map) mCache.getAsObject("preNextProducesMap");
                        ProduceCache.getPreNextProducesMap().putAll(preNextProducesMap);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * 检查 缓存起来的数据 是否为同一个商户的，不是则取消，是则加载到内存
     *
     * @param merchantCode
     */
    public void detectCache(String merchantCode, CancelListener cancelListener) {
        // Example: if cacheProductGroups stored "" because the "ALL" list was empty, then
        // detectCache("A", listener) cancels. A null merchantCode throws at equals; the exception
        // is swallowed, so there is neither a cancel nor a load.
        ACache mCache = ACache.get(CommonApplication.getContextObject());
        try {
            String merchantCodeLocal = mCache.getAsString("merchantCode");
            if (merchantCodeLocal == null || !merchantCode.equals(merchantCodeLocal)) {
                cancelListener.doCancel();
            } else {
                // Loading is asynchronous, so this returns before the cached data is in memory.
                getLocalCacheOrderData();
            }
        } catch (Exception e) {
        }
    }

    /***
     * 从本地缓存加载产品分组和商品
     */
    public void loadFromCache(final CancelListener cancelListener) {
        try {
            // The keys are restored in a fixed order. The first missing one cancels and stops the
            // restore, and the collections loaded before it stay filled.
            emptyPreLoadData();
            final ACache mCache = ACache.get(CommonApplication.getContextObject());
            ThreadManager.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<YoShopProdGroupInfo> groupList = (List<YoShopProdGroupInfo>) mCache.getAsObject("groupList");
                        // groupList and producesMap must be non-empty, but producesIndexMap and
                        // preNextProducesMap only need to be non-null, so empty maps are accepted.
                        if (groupList == null || groupList.size() == 0) {
                            cancelListener.doCancel();
                            return;
                        }
                        GroupCache.getInstance().getGroupList().addAll(groupList);

                        Map<String, List<YoShopProduceInfo>> producesMap = (Map<String, List<YoShopProduceInfo>>) mCache.getAsObject("producesMap");
                        if (producesMap == null || producesMap.size() == 0) {
                            cancelListener.doCancel();
                            return;
                        }
                        ProduceCache.getInstance().getProducesMap().putAll(producesMap);

                        Map<String, YoShopProduceInfo> producesIndexMap = (Map<String, YoShopProduceInfo>) mCache.getAsObject("producesIndexMap");
                        if (producesIndexMap == null) {
                            cancelListener.doCancel();
                            return;
                        }
                        ProduceCache.getInstance().getProducesIndexMap().putAll(producesIndexMap);

                        Map preNextProducesMap = (Map) mCache.getAsObject("preNextProducesMap");
                        if (preNextProducesMap == null) {
                            cancelListener.doCancel();
                            return;
                        }
                        ProduceCache.getPreNextProducesMap().putAll(preNextProducesMap);
                        // The flag is set to -1 after a full restore and after an exception, but
                        // not on the cancel paths. preLoadDataToMemory blocks only on the value 1.
                        ProduceCache.GetProdDataJobRunerRunning = -1;
                    } catch (Exception e) {
                        ProduceCache.GetProdDataJobRunerRunning = -1;
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /***
     * 清空预加载缓存
     */
    public void emptyPreLoadData() {
        // Empties the group list and every ProduceCache list; each loading method calls this
        // first, because loading appends to these shared collections.
        GroupCache.getInstance().getGroupList().clear();
        ProduceCache.getInstance().cleanAllLst();
    }

    /***
     * 预先加载 所有分组产品和商品到内存,
     */
    public void preLoadDataToMemory() {
        // While either background job flag is set, this returns early, so it never clears the
        // caches under a job that is still filling them.
        if (ProduceCache.GetProdDataJobRunerRunning == 1 || GroupCache.isAsynUpdateGrpDataRunning) {
            return;
        }
        emptyPreLoadData();
        String merchantCode = CommonApplication.getInstance().getManagementMerchantInfo().getMerchantCode();
        final CasherProdSearchInfo info = new CasherProdSearchInfo();
        info.setMemberCode(merchantCode);
        // Products are loaded only after the groups arrive. No error listener is passed, so a
        // failed group request leaves the caches empty.
        YoShopBusiness.shareInstance().getYoShopProdGroups(merchantCode, new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> list) {
                loadProductsToMemory();
            }
        });
    }

    /***
     * 加载商品 到 缓存
     */
    public void loadProductsToMemory() {
        // The runner gets the live list object held by GroupCache and a null merchant code;
        // updateProductsToMemory differs only in passing a code.
        List<YoShopProdGroupInfo> localGroups = getLoaclGrp();
        PreGetProdDataRunner prodDataRuner = new PreGetProdDataRunner(localGroups, null);
        ThreadManager.getThreadPool().execute(prodDataRuner);
    }

    /***
     * 从缓存中取出，分组信息，
     *
     * @return 分组信息
     */
    private List<YoShopProdGroupInfo> getLoaclGrp() {
        return GroupCache.getInstance().getGroupList();
    }

    /**
     * Serves group product lists from ProduceCache when it can and otherwise fetches them.
     * isIntime marks a background refresh, which shows no loading dialog.
     */
    public void getProducts(final CasherProdSearchInfo casherProdSearchInfo, final boolean forceUpdate, final boolean isIntime, final SuccessListener<List<YoShopProduceInfo>> success, final ErrorListener... error) {
        final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        // A keyword search or a stop-sell flag of "1" always goes to the server, and its result is
        // never written to the cache.
        if (!ValidateUtil.validateEmpty(casherProdSearchInfo.getSearchKeyWords()) || "1".equals(casherProdSearchInfo.getStopSellFlag())) {
            productDao.getProducts(casherProdSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
                @Override
                public void onSuccess(CasherGroupProdsResult instance) {
                    if (success != null) {
                        success.onSuccess(instance.getYoShopProduceInfos());
                    }
                }
            }, error);
        } else {
            // A null list means the group was never cached; an empty list still counts as cached.
            List<YoShopProduceInfo> produceList = getProducesByGroupCode(casherProdSearchInfo.getGrpCode());
            long nowTimeMillis = System.currentTimeMillis();
            boolean hasCache = false;
            if (produceList != null) {
                hasCache = true;
            }
            // A request is made when (forceUpdate or no cache) holds and the cache is not a
            // non-empty first page for a foreground call, or whenever a booth key is set. Example:
            // forceUpdate true, 5 cached items, isIntime false, page "1" → served from cache. The
            // same with isIntime true → fetched. forceUpdate false with an empty cached list → the
            // empty list is returned.
            if ((forceUpdate || !hasCache) && !(hasCache && produceList.size() != 0 && !isIntime && "1".intern().equals(casherProdSearchInfo.getReqPage())) || !ValidateUtil.validateEmpty(casherProdSearchInfo.getBoothKeyid())) {
                // The request time for the group is recorded before the call, so it is set even if
                // the request fails.
                ProduceCache.getInstance().setProduceInfoLastRequestTime(nowTimeMillis, casherProdSearchInfo.getGrpCode());
                // In-time (background) refreshes show no loading dialog. The dialog is cancelled
                // in the success callback, and by the network layer when the request fails.
                if (!isIntime) {
                    Loading.show();
                }

                productDao.getProducts(casherProdSearchInfo, authToken, new SuccessListener<CasherGroupProdsResult>() {
                    @Override
                    public void onSuccess(CasherGroupProdsResult instance) {
                        List<YoShopProduceInfo> yoShopProduceInfos = instance.getYoShopProduceInfos();
                        // A null reply list becomes an empty list, so neither the cache nor the
                        // listener ever receives null from this path.
                        if (yoShopProduceInfos == null) {
                            yoShopProduceInfos = new ArrayList<>();
                        }
                        // Only a first page without a booth key is written to the cache. Later
                        // pages and booth queries pass straight through, without the swap to
                        // indexed instances.
                        if (ValidateUtil.validateEmpty(casherProdSearchInfo.getBoothKeyid()) && "1".intern().equals(casherProdSearchInfo.getReqPage())) {
                            yoShopProduceInfos = updateProducesMap(casherProdSearchInfo.getGrpCode(), yoShopProduceInfos);
                        }

                        if (success != null) {
                            success.onSuccess(yoShopProduceInfos);
                        }
                        if (!isIntime) {
                            // The dialog is cancelled after the listener returns, so an exception
                            // thrown in the listener leaves it showing.
                            Loading.cancel();
                        }
                    }
                }, error);
            } else {
                if (success != null) {
                    // A cache hit hands back the cached list object itself, so any change the
                    // caller makes to it also changes the cache.
                    success.onSuccess(produceList == null ? new ArrayList<YoShopProduceInfo>() : produceList);
                }

            }
        }

    }


    /**
     * 通过产品分组key，获取该分组的所有产品
     */
    public List<YoShopProduceInfo> getProducesByGroupCode(String groupKey) {
        // Only "" is mapped to "ALL"; a null key is looked up as null, whereas updateProducesMap
        // maps both "" and null.
        if ("".equals(groupKey)) {
            groupKey = "ALL";
        }
        Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
        return producesMap.get(groupKey);
    }

    /**
     * 更新分组产品商品内存缓存
     */
    private List<YoShopProduceInfo> updateProducesMap(String groupKey, List<YoShopProduceInfo> produces) {
        // For "ALL", the list is stored as it came and a GetCacheProdDetailRunner is started. For
        // any other group, each product is swapped for its instance in producesIndexMap when one
        // exists, so the group lists share objects with the index.
        Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
        if (groupKey == null || "".intern().equals(groupKey)) {
            groupKey = "ALL".intern();
        }

        if ("ALL".intern().equals(groupKey)) {
            producesMap.put(groupKey, produces);
            GetCacheProdDetailRunner cacheProdDetailRunner = new GetCacheProdDetailRunner(groupKey);
            ThreadManager.getThreadPool().execute(cacheProdDetailRunner);
            return produces;
        }


        List<YoShopProduceInfo> prodInfoLst = new ArrayList<>();
        Map<String, YoShopProduceInfo> producesIndexMap = ProduceCache.getInstance().getProducesIndexMap();
        final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        YoShopProduceInfo prodInfo = null;

        // Example: a reply of [k1 indexed, null key, k3 not indexed] is stored as [indexed k1,
        // reply k3]. The null-key entry is dropped, and only k3 gets a detail request.
        for (YoShopProduceInfo prod : produces) {
            if (prod.getProdKeyId() == null) continue;
            prodInfo = producesIndexMap == null ? null : producesIndexMap.get(prod.getProdKeyId());
            if (prodInfo != null) {
                prodInfoLst.add(prodInfo);
                continue;
            }
            prodInfoLst.add(prod);
            this.doGetProdDetailByProd(prod, authToken);

        }
        producesMap.put(groupKey, prodInfoLst);

        return prodInfoLst;
    }


    /**
     * Asks the server only when a product is missing details. Example: optFlag "1" with an empty
     * prodOptAry and null optionGroupInfos gets a request. optFlag "0" and packFlag "0" returns at
     * once, as does a package that already has spec infos.
     */
    public void doGetProdDetailByProd(final YoShopProduceInfo prodInfoSrc, final String authToken) {
        try {
            // 只在缺少配菜或套餐详细信息时才去服务端获取
            if (!("1".intern().equals(prodInfoSrc.getOptFlag()) && ((prodInfoSrc.getProdOptAry() == null || prodInfoSrc.getProdOptAry().length <= 0) && (prodInfoSrc.getOptionGroupInfos() == null || prodInfoSrc.getOptionGroupInfos().isEmpty())) || ("1".intern().equals(prodInfoSrc.getPackFlag()) && (prodInfoSrc.getSalesPromMatchInfos() == null || prodInfoSrc.getSalesPromMatchInfos().isEmpty()) && (prodInfoSrc.getYoShopProduceSpecInfos() == null || prodInfoSrc.getYoShopProduceSpecInfos().isEmpty())))) {

                return;
            }
            // No error listener is given, so a failed request leaves the product as it was. Only a
            // reply with exactly one product is used.
            productDao.getManagerUseProductInfo(prodInfoSrc.getProdKeyId(), authToken, new SuccessListener<CasherGroupProdsResult>() {
                @Override
                public void onSuccess(CasherGroupProdsResult instance) {
                    List<YoShopProduceInfo> yoShopProduceInfos = instance.getYoShopProduceInfos();

                    if (yoShopProduceInfos == null || yoShopProduceInfos.size() != 1) {
                        return;
                    }
                    YoShopProduceInfo prodInfoDest = yoShopProduceInfos.get(0);
                    // The detail fields are written into the source object in place, so every
                    // cache list and index holding that instance sees them; all four are
                    // overwritten, even those already set.
                    prodInfoSrc.setSalesPromMatchInfos(prodInfoDest.getSalesPromMatchInfos());
                    prodInfoSrc.setYoShopProduceSpecInfos(prodInfoDest.getYoShopProduceSpecInfos());

                    prodInfoSrc.setOptionGroupInfos(prodInfoDest.getOptionGroupInfos());
                    prodInfoSrc.setProdOptAry(prodInfoDest.getProdOptAry());

                }
            });
        } catch (Exception e) {
        }

    }

    /***
     * 异步更新 分组缓存商品的附加属性，如配菜、商品规格
     *
     * @param groupKey 商品分组Key
     */
    public void asynUpdateProducesMap(String groupKey) {
        try {
            Map<String, List<YoShopProduceInfo>> producesMap = ProduceCache.getInstance().getProducesMap();
            // An empty or null map, or a group with no cached list, means nothing is requested.
            if (producesMap != null && producesMap.size() > 0) {

                List<YoShopProduceInfo> prods = producesMap.get(groupKey);
                if (prods != null) {
                    doGetProdDetail(prods, false);
                }
            }
        } catch (Exception e) {
        }
    }


    /***
     * 获取到商品的详细属性，配菜，商品规范 等等
     *
     * @param produces   商品列表集合
     */
    public void doGetProdDetail(List<YoShopProduceInfo> produces, boolean isNextPage) {
        try {

            // One token is read and shared by every product's detail request in the loop.
            final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
            for (final YoShopProduceInfo prodInfoSrc : produces) {
                this.doGetProdDetailByProd(prodInfoSrc, authToken);

            }

        } catch (Exception e) {
        }
    }

    /***
     * 预加载 下一页商品
     *
     * @param info    查询对象
     * @param success 执行成功函数
     * @param error   异常 可执行的函数
     */
    public void preLoadNextPageProdData(final CasherProdSearchInfo info, final SuccessListener<List<YoShopProduceInfo>> success, final ErrorListener... error) {
        try {
            final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
            // The page cache key is the group code followed by the page number, for example group
            // "G1", page "2" gives "G12".
            final String pageGrpKeyId = info.getGrpCode() + info.getReqPage();
            // A page already cached is answered with success(null) rather than its list, so
            // callers must read null as "already loaded".
            if (ProduceCache.getInstance().getPreNextProdLst(pageGrpKeyId) != null) {

                if (success != null) {
                    success.onSuccess(null);
                }
                return;
            }

            productDao.getProducts(info, authToken, new SuccessListener<CasherGroupProdsResult>() {
                @Override
                public void onSuccess(CasherGroupProdsResult instance) {
                    List<YoShopProduceInfo> yoShopProduceInfos = instance.getYoShopProduceInfos();
                    try {
                        if (yoShopProduceInfos == null) {
                            yoShopProduceInfos = new ArrayList<>();
                        }
                        // An empty page is not stored, so it is fetched again on the next call.
                        if (yoShopProduceInfos != null && !yoShopProduceInfos.isEmpty()) {
                            // A named group gets the same swap to indexed instances as
                            // updateProducesMap. "ALL", "" or null stores the reply as it came and
                            // requests details for every product.
                            if (!"ALL".intern().equals(info.getGrpCode()) && !"".intern().equals(info.getGrpCode()) && info.getGrpCode() != null) {
                                List<YoShopProduceInfo> prodInfoLst = new ArrayList<>();
                                Map<String, YoShopProduceInfo> producesIndexMap = ProduceCache.getInstance().getProducesIndexMap();
                                final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
                                YoShopProduceInfo prodInfo = null;

                                for (YoShopProduceInfo prod : yoShopProduceInfos) {
                                    if (prod.getProdKeyId() == null) continue;
                                    prodInfo = producesIndexMap == null ? null : producesIndexMap.get(prod.getProdKeyId());
                                    if (prodInfo != null) {
                                        prodInfoLst.add(prodInfo);
                                        continue;
                                    }
                                    prodInfoLst.add(prod);
                                    doGetProdDetailByProd(prod, authToken);
                                }
                                yoShopProduceInfos = prodInfoLst;
                                ProduceCache.getInstance().putPreNextProdLst(pageGrpKeyId, prodInfoLst);
                            } else {
                                doGetProdDetail(yoShopProduceInfos, false);
                                ProduceCache.getInstance().putPreNextProdLst(pageGrpKeyId, yoShopProduceInfos);
                            }
                        }

                        if (success != null) {
                            success.onSuccess(yoShopProduceInfos);
                        }

                    } catch (Exception e) {
                        // Any failure still ends in success(null), so the caller always gets
                        // exactly one callback from this method.
                        if (success != null) {
                            success.onSuccess(null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (success != null) {
                success.onSuccess(null);
            }
        }
    }


    /**
     * 通过产品key 获取商品
     *
     * @param prodKeyId 商品Key
     * @param success   执行成功函数
     * @param error     异常 可执行的函数
     */
    public void getProductInfo(String prodKeyId, final SuccessListener<YoShopProduceInfo> success, final ErrorListener... error) {
        try {
            final String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
            // A cache hit calls the listener synchronously, before this method returns.
            YoShopProduceInfo produce = ProduceCache.getInstance().getProdByKeyId(prodKeyId);
            if (produce != null) {
                if (success != null) {
                    success.onSuccess(produce);
                }
            } else {
                productDao.getManagerUseProductInfo(prodKeyId, authToken, new SuccessListener<CasherGroupProdsResult>() {
                    @Override
                    public void onSuccess(CasherGroupProdsResult instance) {
                        if (success != null) {
                            List<YoShopProduceInfo> yoShopProduceInfos = instance.getYoShopProduceInfos();
                            // Unlike getManagerUseProductInfo, an empty reply reaches the success
                            // listener as null instead of going to an error listener.
                            success.onSuccess(yoShopProduceInfos == null || yoShopProduceInfos.isEmpty() ? null : yoShopProduceInfos.get(0));
                        }
                    }
                }, error);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新所有缓存商品
     */
    public void updateProductsToMemory(String merchantCode) {
        // Starts the same runner as loadProductsToMemory, but passes the merchant code instead of
        // null.
        List<YoShopProdGroupInfo> localGroups = getLoaclGrp();
        PreGetProdDataRunner prodDataRuner = new PreGetProdDataRunner(localGroups, merchantCode);
        ThreadManager.getThreadPool().execute(prodDataRuner);
    }
}
