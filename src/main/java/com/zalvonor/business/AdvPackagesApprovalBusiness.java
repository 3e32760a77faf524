/*
 * Forwards ad package admin requests to AdvPackagesApprovalDao with the token read from
 * LocalParamers, passing error listeners through unchanged. Listing returns the dao's result
 * object as it is. Approval and deletion report only completion, with a null value. The single
 * instance is created when the class loads and returned by shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.AdpackageManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.AdvPackagesApprovalDao;

public class AdvPackagesApprovalBusiness {
    private LocalParamers localParamers=LocalParamers.shareInstance();
    private AdvPackagesApprovalDao advPackagesApprovalDao=AdvPackagesApprovalDao.shareInstance();
    private static AdvPackagesApprovalBusiness advPackagesApprovalBusiness=new AdvPackagesApprovalBusiness();
    private AdvPackagesApprovalBusiness(){};
    public static AdvPackagesApprovalBusiness shareInstance(){
        return advPackagesApprovalBusiness;
    }
    /**
     * The wrapping listener only forwards the response, so a null success listener simply discards
     * the result while the request still runs.
     */
    public void getNewAdvPackages(SysManageSearchInfo sysManageSearchInfo, final SuccessListener<AdpackageManageResult> success, ErrorListener... listeners){
        String token=localParamers.getYPToken();
        advPackagesApprovalDao.getNewAdvPackages(token,sysManageSearchInfo,new SuccessListener<AdpackageManageResult>(){
            @Override
            public void onSuccess(AdpackageManageResult response) {
                if(success!=null)
                    success.onSuccess(response);
            }
        },listeners);
    }
    /**
     * Success carries null, so callers learn that the approval completed but cannot see the
     * YPRestResult.
     */
    public void approvalAdvPackage(SysManageApprovalInfo sysManageApprovalInfo,final SuccessListener<Void> success,ErrorListener...  listeners){
        String token=localParamers.getYPToken();
        advPackagesApprovalDao.approvalAdvPackage(token,sysManageApprovalInfo,new SuccessListener<YPRestResult>(){
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                    success.onSuccess(null);
            }
        },listeners);
    }

    /**
     * The RemoveInfo is sent as given. Callers learn the outcome only from success being called
     * with null or from the error listeners.
     */
    public void deleteAdvPackage(RemoveInfo removeInfo,final  SuccessListener<Void> success,ErrorListener... listeners){
        String token=localParamers.getYPToken();
        advPackagesApprovalDao.deleteAdvPackage(token,removeInfo,new SuccessListener<YPRestResult>(){
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                     success.onSuccess(null);
            }
        },listeners);
    }
}
