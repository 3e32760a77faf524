/*
 * Loads one further page of a product search and reports the outcome through
 * ProduceCache.PreGetNextProdDataRunnerRunning, which GetAllNextPageProdRunner polls. The
 * constructor sets the flag to 1 before the task is queued. The success callback sets 0 after a
 * non-empty page and -1 after an empty one, while errors and exceptions set 0. For the ALL group
 * or a null or blank code, a non-empty page is appended to the all-products list and an empty page
 * calls initProdIndex.
 */
package com.zalvonor.thread;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ProductBusiness;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.localcache.ProduceCache;

import java.util.List;

public class PreGetNextProdDataRunner implements Runnable{

        private CasherProdSearchInfo searchInfo;
        public PreGetNextProdDataRunner(CasherProdSearchInfo searchInfo) {
            ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 1;
            this.searchInfo = searchInfo;
        }

        @Override
        public void run() {
            try {

                ProductBusiness.shareInstance().preLoadNextPageProdData(searchInfo,new SuccessListener<List<YoShopProduceInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProduceInfo> result) {
                        if(result != null && result.size() >0){
                            // The null test comes before trim, so a null code matches without
                            // reaching trim, and a blank code such as "  " counts as ALL.
                            if("ALL".intern().equals(searchInfo.getGrpCode()) || searchInfo.getGrpCode() == null || "".intern().equals(searchInfo.getGrpCode().trim())){
                                ProduceCache.getInstance().addToAllLst(result);
                            }
                            ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
                        }else{
                            if("ALL".intern().equals(searchInfo.getGrpCode()) || searchInfo.getGrpCode() == null || "".intern().equals(searchInfo.getGrpCode().trim())){
                                ProduceCache.getInstance().initProdIndex();
                            }
                            // -1 makes the paging loop in GetAllNextPageProdRunner stop.
                            ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = -1;
                        }
                    }
                },new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // 0 lets the paging loop move on to the next page, so a page that failed
                        // is not retried.
                        ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
                    }
                });
            } catch (RuntimeException e) {
                ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
            } catch (Exception e) {
                ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
            }

        }



}
