/*
 * Wraps the ad approval requests of AdvApprovalDao. Each method reads the token from
 * LocalParamers, forwards the caller's request object and error listeners unchanged, and adapts
 * the success result. Paging returns only the page object from the result, approval returns the
 * whole result, and stopping returns nothing. One instance is created when the class loads and is
 * shared through shareInstance.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.AdvManagePage;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetAdvManagePageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.AdvApprovalDao;

public class AdvApprovalBusiness {
    private LocalParamers localParamers=LocalParamers.shareInstance();
    private AdvApprovalDao advApprovalDao= AdvApprovalDao.shareInstance();
    private static AdvApprovalBusiness advApprovalBusiness=new AdvApprovalBusiness();
    private AdvApprovalBusiness(){};
    public static AdvApprovalBusiness shareInstance(){
        return advApprovalBusiness;
    }
    //获取广告分页
    public void getPageAdvs(SysManageSearchInfo sysManageSearchInfo, final SuccessListener<AdvManagePage> success, ErrorListener...listeners) {
        String token = localParamers.getYPToken();
        advApprovalDao.getPageAdvs(token, sysManageSearchInfo, new SuccessListener<GetAdvManagePageResult>() {
            @Override
            public void onSuccess(GetAdvManagePageResult response) {
                if(success!=null)
                    success.onSuccess(response.getAdvManagePage());
            }
        },listeners );
    }
    //批准广告
    public void approvalAdv(SysManageApprovalInfo sysManageApprovalInfo,final SuccessListener<YPRestResult> success,ErrorListener...listeners){
        String token=localParamers.getYPToken();
        advApprovalDao.approvalAdv(token,sysManageApprovalInfo,new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null){
                    success.onSuccess(response);
                }
            }
        },listeners);
    }
    //停止广告
    public void stopAdv(SysManageApprovalInfo sysManageApprovalInfo,final SuccessListener<Void> success,ErrorListener...listeners){
        String token=localParamers.getYPToken();
        advApprovalDao.stopAdv(token,sysManageApprovalInfo,new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                    success.onSuccess(null);
            }
        },listeners);
    }
}
