/*
 * Walks pages 2 to 319 of a product search one at a time, handing each page to a
 * PreGetNextProdDataRunner on the pool and polling ProduceCache.PreGetNextProdDataRunnerRunning
 * until it leaves 1. A negative value ends the walk. At the end, or on an exception, both fetch
 * flags are set to 0 so waiting threads can proceed.
 */
package com.zalvonor.thread;

import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

public class GetAllNextPageProdRunner implements Runnable{
	
	private CasherProdSearchInfo searchInfo;
	
	public GetAllNextPageProdRunner(CasherProdSearchInfo searchInfo) {
		this.searchInfo = searchInfo;
	}
	
	@Override
	public void run() { 
		try{
			ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
			for(int i =2;i<320;i++){
				// The runner gets this same searchInfo object, so the page must be set before it
				// is queued.
				searchInfo.setReqPage(i+"".intern());
				if(ProduceCache.getInstance().PreGetNextProdDataRunnerRunning == 0){
					// The runner's constructor sets the flag to 1 before execute, so the poll
					// below sees it at once.
					PreGetNextProdDataRunner  runner = new PreGetNextProdDataRunner(searchInfo);
					ThreadManager.getThreadPool().execute(runner);
				}
				while(ProduceCache.getInstance().PreGetNextProdDataRunnerRunning == 1){
					Thread.sleep(1600l);
				}
				
				if(ProduceCache.getInstance().PreGetNextProdDataRunnerRunning < 0 )break;
			}
			ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
		}catch (Exception e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
			ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
		}
	}
	
}
