/*
 * Waits one second, then asks ProductBusiness to update its product map for the given group code,
 * ignoring any exception, including interruption.
 */
package com.zalvonor.management.thread;

import com.zalvonor.management.business.ProductBusiness;

public class GetCacheProdDetailRunner implements Runnable{

    private String grpCode;

    public GetCacheProdDetailRunner(String grpCode){
        this.grpCode = grpCode;
    }


    @Override
    public void run() {
        try {
            Thread.sleep(1000);
            ProductBusiness.shareInstance().asynUpdateProducesMap(grpCode);
        }catch (Exception e){
        }
    }
}
