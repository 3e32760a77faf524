/*
 * Refreshes the in-memory product data through ProductBusiness.updateProductsToMemory,
 * coordinating with other runs through flags shared on GroupCache and ProduceCache. A run that
 * finds an update or a product fetch job active takes the single wait slot and polls; a run
 * finding that slot taken returns without updating. The running flag is claimed under a
 * class-level lock and cleared after the refresh or on an exception.
 */
package com.zalvonor.thread;

import com.zalvonor.business.ProductBusiness;
import com.zalvonor.localcache.GroupCache;
import com.zalvonor.localcache.ProduceCache;

public class AsynUpdateProdData implements Runnable {
	
	private int runQty=0;
	
	@Override
	public void run() {
		boolean started = false;
		try {
			// Another update is in progress: wait for it to finish (at most 10 rounds) before running again
			if(GroupCache.getInstance().AsynUpdateGrpwaitQty < 1 && (GroupCache.getInstance().isAsynUpdateGrpDataRunning ||  
					(ProduceCache.getInstance().GetProdDataJobRunerRunning == 1) )){
				GroupCache.getInstance().AsynUpdateGrpwaitQty ++ ;
				try {
					// Waits at most 10 × 5 s = 50 s and only on the group flag, so a busy fetch
					// job alone ends the wait at once.
					while(GroupCache.getInstance().isAsynUpdateGrpDataRunning && runQty < 10){
						runQty ++ ;
						Thread.sleep(5000l);
					}
				} finally {
					GroupCache.getInstance().AsynUpdateGrpwaitQty -- ;
				}
			}else if(GroupCache.getInstance().AsynUpdateGrpwaitQty >= 1){
				return;
			}
				
			synchronized (AsynUpdateProdData.class) {
				// Both flags are rechecked under the lock so two instances of this class cannot
				// both claim the update.
				if(!GroupCache.getInstance().isAsynUpdateGrpDataRunning && 
						ProduceCache.getInstance().GetProdDataJobRunerRunning != 1){
					GroupCache.getInstance().isAsynUpdateGrpDataRunning=true;
					started = true;
				}
			}
			if(started){
			    ProductBusiness.shareInstance().updateProductsToMemory(null);
			    GroupCache.getInstance().isAsynUpdateGrpDataRunning=false;
			}
			
		} catch (RuntimeException e) {
			// The flag this run set is cleared on failure so later runs are not blocked.
			e.printStackTrace();
			if(started){
				GroupCache.getInstance().isAsynUpdateGrpDataRunning=false;
			}
		}catch (Exception e) {
			e.printStackTrace();
			if(started){
				GroupCache.getInstance().isAsynUpdateGrpDataRunning=false;
			}
		}

	}
	
	
}
