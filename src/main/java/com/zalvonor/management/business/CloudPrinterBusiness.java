/*
 * Gives the app one shared entry point for cloud printer calls and for storing a print merchant
 * authorization bean locally. Each network method reads what it needs from LocalParamers at call
 * time (YP token, auth token or mertCode), calls CloudPrinterDao, and passes the result on when
 * the caller's listener is non-null. Error listeners go straight to the DAO. Smart printer calls
 * send the YP token, while simple and network printer calls send the auth token. The language and
 * bind lookups send no token. getAuthMerchant and saveAuthMerchant skip the network and use
 * AuthorizePrintMerchantDB directly.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.db.AuthorizePrintMerchantDB;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.CloudPrinterSetResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.management.dao.CloudPrinterDao;

public class CloudPrinterBusiness {
    /**
     * Created eagerly at class load, so both DAO and database handles exist before the first
     * shareInstance call returns.
     */
    private static CloudPrinterBusiness cloudPrinterBusiness = new CloudPrinterBusiness();
    private CloudPrinterDao cloudPrinterDao;
    /**
     * Used only by the two authorization bean methods at the end of the class.
     */
    private AuthorizePrintMerchantDB printMerchantDB;
    private CloudPrinterBusiness() {
        cloudPrinterDao = CloudPrinterDao.shareInstance();
        printMerchantDB = AuthorizePrintMerchantDB.shareInstance();
    }

    public static CloudPrinterBusiness shareInstance(){
        return cloudPrinterBusiness;
    }

    public void getSmartPrinters(final SuccessListener<CloudPrinterResult> success, ErrorListener...error){
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        // The merchant code and YP token together select whose smart printers are listed.
        cloudPrinterDao.getSmartPrinters(token, mertCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult result) {
                if (success != null){
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    public void getSimplePrinters(final SuccessListener<CloudPrinterResult> success, ErrorListener ...error){
        LocalParamers.shareInstance().getMertCode();
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The simple printer list is requested with the auth token as its only identifying value.
        cloudPrinterDao.getSimplePrinters(authToken, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult cloudPrinterResult) {
                if (success != null){
                    success.onSuccess(cloudPrinterResult);
                }
            }
        }, error);
    }

    public void deletePrinter(String sn, final SuccessListener<YPRestResult> success, ErrorListener...error){
        String token = LocalParamers.shareInstance().getYPToken();
        // Deletion uses the smart printer DAO call, keyed by sn and the YP token.
        cloudPrinterDao.deleteSmartPrinter(token, sn, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    public void createPrinter(String sn, CloudPrinterInfo cloudPrinterInfo, final SuccessListener<CloudPrinterSetResult> success, ErrorListener...error){
        String token = LocalParamers.shareInstance().getYPToken();
        // sn is passed separately from cloudPrinterInfo, so the caller supplies both.
        cloudPrinterDao.addSmartPrinters(token, sn, cloudPrinterInfo, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult cloudPrinterSetResult) {
                if (success != null){
                    success.onSuccess(cloudPrinterSetResult);
                }
            }
        }, error);
    }

    public void updatePrinter(CloudPrinterInfo printerInfo, final SuccessListener<YPRestResult> success, ErrorListener...error){
        String token = LocalParamers.shareInstance().getYPToken();
        // Smart printer updates send the YP token, while updateNetPrinter below sends the auth
        // token for network printers.
        cloudPrinterDao.updateSmartPrinter(token, printerInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    public void checkMertWifi(final SuccessListener<CloudPrinterSetResult> success, ErrorListener...error){
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        // The check uses the merchant's mertCode with the YP token, and the answer arrives as a
        // CloudPrinterSetResult.
        cloudPrinterDao.chckMertWifi(token, mertCode, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult cloudPrinterSetResult) {
                if (success != null){
                    success.onSuccess(cloudPrinterSetResult);
                }
            }
        }, error);
    }

    public void updateLanguage(String language, String sn, final SuccessListener<YPRestResult> success, ErrorListener...error){
        // Nothing is read from LocalParamers here; only the language and sn reach the DAO.
        cloudPrinterDao.updatePrintLanguage(language, sn, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult restResult) {
                if (success != null){
                    success.onSuccess(restResult);
                }
            }
        }, error);
    }

    public void getPrintLanguage(final SuccessListener<CloudPrinterResult> success, ErrorListener...error){
        String mertCode = LocalParamers.shareInstance().getMertCode();
        // The print language is looked up by mertCode alone, with no token.
        cloudPrinterDao.getPrintLanguage(mertCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult cloudPrinterResult) {
                if (success != null){
                    success.onSuccess(cloudPrinterResult);
                }
            }
        }, error);
    }

    public void getPrinterConfigure(String sn, final SuccessListener<CloudPrinterSetResult> success, ErrorListener...error){
        String token = LocalParamers.shareInstance().getYPToken();
        cloudPrinterDao.printerConfigure(token, sn, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult cloudPrinterSetResult) {
                if (success != null){
                    success.onSuccess(cloudPrinterSetResult);
                }
            }
        }, error);
    }

    public void getBindPrintMert(String printSn, final SuccessListener<YoShopOrderResult> success, ErrorListener...error){
        String memCode = LocalParamers.shareInstance().getMertCode();
        // The local is named memCode but holds the value of getMertCode, sent along with printSn.
        cloudPrinterDao.getBindPrintMert(memCode, printSn, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult yoShopOrderResult) {
                if (success != null){
                    success.onSuccess(yoShopOrderResult);
                }
            }
        }, error);
    }

    public void addNetWorkPrinter(CloudPrinterInfo printerInfo, final SuccessListener<String> success, ErrorListener...error){
        String memCode = LocalParamers.shareInstance().getMertCode();
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The network printer is added with the auth token and the merchant code from getMertCode.
        cloudPrinterDao.addNetWorkPrinter(authToken, memCode, printerInfo, new SuccessListener<YPAddRestResult>() {
            @Override
            public void onSuccess(YPAddRestResult ypAddRestResult) {
                if (success != null){
                    // The caller gets only the keyid string from YPAddRestResult, not the whole
                    // result.
                    success.onSuccess(ypAddRestResult.getKeyid());
                }
            }
        }, error);
    }

    public void updateNetPrinter(CloudPrinterInfo printerInfo, final SuccessListener<YPRestResult> success, ErrorListener...error){
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Network printer updates send the auth token and the printer info, with no merchant code.
        cloudPrinterDao.updateNetPrinter(authToken, printerInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null){
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }


    /**
     * 获取云打印商户授权证书
     */
    public AuthorizePrintMerchantBean getAuthMerchant(){
        // The stored bean is looked up by the current merchant code, so changing the merchant in
        // LocalParamers changes which record is read.
        String memCode = LocalParamers.shareInstance().getMertCode();
        return printMerchantDB.getAuthMerchant(memCode);
    }

    /**
     * 保存证书
     * */
    public void saveAuthMerchant(AuthorizePrintMerchantBean merchantBean){
        // Unlike getAuthMerchant, no merchant code is read here, and the bean goes to the database
        // as the caller built it.
        printMerchantDB.saveMerchantByMemCode(merchantBean);
    }
}
