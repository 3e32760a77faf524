/*
 * Loads the first page of products for one group and, when that page is non-empty, hands the same
 * search to GetAllNextPageProdRunner for the remaining pages.
 * ProduceCache.GetProdDataJobRunerRunning is 1 for the whole job. It returns to 0 on a null
 * search, an empty first page, a network error, an exception, or when the page walk ends, so a
 * caller polling it waits for every page of the group.
 */
package com.zalvonor.management.thread;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

import java.util.List;

public class GetProdDataJobRuner implements Runnable{

    private CasherProdSearchInfo searchInfo;

    /**
     * The flag is raised here rather than in run, so a caller that polls right after execute
     * already sees the job as busy.
     */
    public GetProdDataJobRuner(CasherProdSearchInfo searchInfo){
        ProduceCache.GetProdDataJobRunerRunning = 1;
        this.searchInfo = searchInfo;
    }

    @Override
    public void run() {
        try {

                if (searchInfo != null) {
                    ProduceCache.PreGetNextProdDataRunnerRunning = 0;
                    searchInfo.setDetail(false);
                    searchInfo.setBoothKeyid("".intern());
                    // The job always starts from page 1, without detail and with no booth filter,
                    // whatever the caller had set.
                    searchInfo.setReqPage("1".intern());

                    ProductBusiness.shareInstance().getProducts(searchInfo, true, true, new SuccessListener<List<YoShopProduceInfo>>() {
                        @Override
                        public void onSuccess(List<YoShopProduceInfo> list) {

                            if (list != null && list.size() > 0) {
                                // Only an all-products search, meaning group "ALL", empty or null,
                                // is appended to the shared list here.
                                if ("ALL".intern().equals(searchInfo.getGrpCode()) || "".intern().equals(searchInfo.getGrpCode()) || searchInfo.getGrpCode() == null) {
                                    ProduceCache.getInstance().addToAllLst(list);
                                }
                                // The running flag stays 1 at this point, and the page walk clears
                                // it when it finishes.
                                getNextPageProd();
                            } else {
                                ProduceCache.GetProdDataJobRunerRunning = 0;
                            }
                        }
                    }, new ErrorListener() {
                        @Override
                        public void onError(NetWorkError error) {
                            ProduceCache.GetProdDataJobRunerRunning = 0;
                        }
                    });
                } else {
                    ProduceCache.GetProdDataJobRunerRunning = 0;
                }
        }catch (RuntimeException e){
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }catch (Exception e){
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }
    }

    private void getNextPageProd(){
        try {
            GetAllNextPageProdRunner runer = new GetAllNextPageProdRunner(searchInfo);
            ThreadManager.getThreadPool().execute(runer);
        }catch (RuntimeException e){
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }catch (Exception e){
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }
    }

}
