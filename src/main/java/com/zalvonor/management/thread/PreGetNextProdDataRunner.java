/*
 * Fetches one further page of a product search and reports the outcome through
 * ProduceCache.PreGetNextProdDataRunnerRunning, which GetAllNextPageProdRunner polls. The flag
 * becomes 0 after a non-empty page, an error or an exception, and -1 after an empty page, which
 * ends the walk. For an all-products search, a non-empty page is appended to the shared list and
 * an empty one makes the cache reset its product index.
 */
package com.zalvonor.management.thread;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.localcache.ProduceCache;

import java.util.List;

public class PreGetNextProdDataRunner implements Runnable {

    private CasherProdSearchInfo searchInfo;

    /**
     * Setting the flag at construction rather than in run means the poller sees 1 as soon as
     * execute returns.
     */
    public PreGetNextProdDataRunner(CasherProdSearchInfo searchInfo){
        ProduceCache.PreGetNextProdDataRunnerRunning = 1;
        this.searchInfo = searchInfo;
    }

    @Override
    public void run() {
        try {
            ProductBusiness.shareInstance().preLoadNextPageProdData(searchInfo, new SuccessListener<List<YoShopProduceInfo>>() {
                @Override
                public void onSuccess(List<YoShopProduceInfo> list) {
                    if (list != null && list.size() > 0) {
                        // The null test comes before trim, so a null group code counts as all
                        // products without throwing.
                        if ("ALL".intern().equals(searchInfo.getGrpCode()) || searchInfo.getGrpCode() == null || "".intern().equals(searchInfo.getGrpCode().trim())) {
                            ProduceCache.getInstance().addToAllLst(list);
                        }
                        // The flag is cleared only after the list is appended, so the next page
                        // does not start before this one is stored.
                        ProduceCache.PreGetNextProdDataRunnerRunning = 0;
                    } else {
                        if ("ALL".intern().equals(searchInfo.getGrpCode()) || searchInfo.getGrpCode() == null || "".intern().equals(searchInfo.getGrpCode().trim())) {
                            ProduceCache.getInstance().initProdIndex();
                        }

                            ProduceCache.PreGetNextProdDataRunnerRunning = -1;
                    }

                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    ProduceCache.PreGetNextProdDataRunnerRunning = 0;
                }
            });
        }catch (RuntimeException e){
            ProduceCache.PreGetNextProdDataRunnerRunning = 0;
        }catch (Exception e){
            ProduceCache.PreGetNextProdDataRunnerRunning = 0;
        }
    }
}
