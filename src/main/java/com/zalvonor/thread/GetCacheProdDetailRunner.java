package com.zalvonor.thread;

import com.zalvonor.business.ProductBusiness;

/**
 * Waits one second, then asks ProductBusiness to refresh the products map for one group code,
 * ignoring any exception.
 */
public class GetCacheProdDetailRunner implements Runnable{
	
	private String grpCode;
	
	public GetCacheProdDetailRunner(String grpCode) {
		this.grpCode = grpCode;
	}
	
	@Override
	public void run() {
		try{
			Thread.sleep(1000l);
		    ProductBusiness.shareInstance().asynUpdateProducesMap(grpCode);	    
			
		}catch (Exception e) {	}
	}
	
	
}
