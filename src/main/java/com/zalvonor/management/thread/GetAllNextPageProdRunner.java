/*
 * Walks pages 2 to 319 of one product search, running one PreGetNextProdDataRunner per page and
 * polling the shared ProduceCache.PreGetNextProdDataRunnerRunning flag until it leaves 1.
 * Finishing or failing clears that flag and GetProdDataJobRunerRunning, which releases the group
 * job's waiting caller.
 */
package com.zalvonor.management.thread;

import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

public class GetAllNextPageProdRunner implements Runnable{

    private CasherProdSearchInfo searchInfo;

    public GetAllNextPageProdRunner(CasherProdSearchInfo searchInfo){
        this.searchInfo = searchInfo;
    }

    @Override
    public void run() {
        try {
            ProduceCache.PreGetNextProdDataRunnerRunning = 0;
            for (int i=2;i<320;i++) {
                // One searchInfo object is shared with every runner, and its page changes only
                // after the previous runner has moved the flag away from 1.
                searchInfo.setReqPage((i + "".intern()));
                if (ProduceCache.PreGetNextProdDataRunnerRunning == 0) {
                    PreGetNextProdDataRunner runer = new PreGetNextProdDataRunner(searchInfo);
                    ThreadManager.getThreadPool().execute(runer);
                }

                while (ProduceCache.PreGetNextProdDataRunnerRunning == 1) {
                    Thread.sleep(1600);
                }

                // A value of -1 means the last page came back empty, so no later pages are
                // requested. A value of 0 after an error simply moves on to the next page.
                if (ProduceCache.PreGetNextProdDataRunnerRunning < 0){
                    break;
                }

            }

            ProduceCache.PreGetNextProdDataRunnerRunning = 0;
            ProduceCache.GetProdDataJobRunerRunning = 0;
        }catch (Exception e){
            ProduceCache.GetProdDataJobRunerRunning = 0;
            ProduceCache.PreGetNextProdDataRunnerRunning = 0;
        }
    }
}
