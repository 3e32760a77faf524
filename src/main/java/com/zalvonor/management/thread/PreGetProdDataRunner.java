/*
 * Prefetches products one group at a time. It first waits for any running group job, then for each
 * group except priorGrp starts a GetProdDataJobRuner and polls
 * ProduceCache.GetProdDataJobRunerRunning until it leaves 1. At the end, or on any exception, it
 * sets that flag to -1.
 */
package com.zalvonor.management.thread;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.management.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

import java.util.List;

public class PreGetProdDataRunner implements Runnable{
    private List<YoShopProdGroupInfo> groups;
    private String priorGrp;

    public PreGetProdDataRunner(List<YoShopProdGroupInfo> groups, String priorGrp){
        this.groups = groups;
        this.priorGrp = priorGrp;
    }

    @Override
    public void run() {
        try {

            ProduceCache.dialog = true;

            String mertCode = LocalParamers.shareInstance().getMertCode();

            CasherProdSearchInfo searchInfo;

            System.currentTimeMillis();

            if (groups != null && groups.size() > 0) {
                while (ProduceCache.GetProdDataJobRunerRunning == 1) {
                    Thread.sleep(3000);
                }
                for (YoShopProdGroupInfo grp : groups) {

                    // priorGrp is trimmed before the comparison but group codes are not. For
                    // example, with groups A, B and C and priorGrp " B ", only A and C are
                    // fetched.
                    if (priorGrp != null && priorGrp.trim().equals(grp.getGrpCode())) {
                        continue;
                    }

                    searchInfo = new CasherProdSearchInfo();
                    searchInfo.setMemberCode(mertCode);
                    searchInfo.setGrpCode(grp.getGrpCode());

                    GetProdDataJobRuner runer = new GetProdDataJobRuner(searchInfo);
                    ThreadManager.getThreadPool().execute(runer);

                    // The job's constructor set the flag to 1 before execute, so this wait holds
                    // until the job or its page walk clears the flag.
                    while (ProduceCache.GetProdDataJobRunerRunning == 1) {
                        Thread.sleep(1500);
                    }
                }

                Thread.sleep(5000);
            }

            ProduceCache.GetProdDataJobRunerRunning = -1;

            System.currentTimeMillis();
        }catch (Exception e){
            ProduceCache.GetProdDataJobRunerRunning = -1;
            e.printStackTrace();
        }
    }
}
