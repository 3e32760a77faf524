/*
 * Decides whether the signed-in user is a system administrator. It calls
 * AccountDao.getManagerMert, checks whether the response carries system info, and caches the
 * answer on CommonApplication. isAdministrator answers from that cache when it is set and queries
 * otherwise, but only for users that AccountBusiness reports as registered. loadIsManagerSysInfo
 * makes the same query and also hands back the system info itself.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ManagementSysInfo;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.AppMertResult;
import com.zalvonor.dao.AccountDao;

public class AdministratorBusiness {
    private AccountDao accountDao=AccountDao.shareInstance();
    private static AdministratorBusiness adiminBusiness=new AdministratorBusiness();
    public static AdministratorBusiness shareInstance(){
        return adiminBusiness;
    }
    private AdministratorBusiness(){}
    /**
     * Unregistered users get no callback. A cached value, whether true or false, is used as is
     * without a new request.
     */
    public  void  isAdministrator(final SuccessListener<Boolean> success) {
        if (AccountBusiness.shareInstance().hadRegisted()) {
           Boolean isAdmin=CommonApplication.getInstance().getAccountIsAdmin();
            if(isAdmin!=null){
                if(success!=null){
                    success.onSuccess(isAdmin);
                }
            }else
                loadIsManagerToMemory(success);
        }
    }
    /**
     * A null or empty token skips both the request and the callback. The result is stored through
     * setAccountIsAdmin, which is the cache isAdministrator reads.
     */
    public  void  loadIsManagerToMemory(final SuccessListener<Boolean> success) {
        String token = LocalParamers.shareInstance().getYPToken();
        ReportInfo reportInfo = new ReportInfo();
        if (token != null && !"".equals(token)) {
            accountDao.getManagerMert(token, reportInfo, new SuccessListener<AppMertResult>() {
                @Override
                public void onSuccess(AppMertResult response) {
                    Boolean isManager = false;
                    if (response.getAppSysInfo() != null) {
                        isManager = true;
                    }
                    CommonApplication.getInstance().setAccountIsAdmin(isManager);
                    if (success != null)
                        success.onSuccess(isManager);
                }
            });
        }
    }
    /**
     * When no system info comes back, the caller receives a freshly created ManagementSysInfo
     * instead of null, and the admin flag is cached as false.
     */
    public void loadIsManagerSysInfo(final SuccessListener<ManagementSysInfo> successListener){
        String token = LocalParamers.shareInstance().getYPToken();
        ReportInfo reportInfo = new ReportInfo();
        if (token != null && !"".equals(token)) {
            accountDao.getManagerMert(token, reportInfo, new SuccessListener<AppMertResult>() {
                @Override
                public void onSuccess(AppMertResult response) {
                    ManagementSysInfo managementSysInfo=new ManagementSysInfo();
                    Boolean isManager = false;
                    if (response.getAppSysInfo() != null) {
                        isManager = true;
                        managementSysInfo=response.getAppSysInfo();
                    }
                    CommonApplication.getInstance().setAccountIsAdmin(isManager);
                    if (successListener != null)
                        successListener.onSuccess(managementSysInfo);
                }
            });
        }
    }
}
