/*
 * Manages a merchant's cloud and network printers and the local record of merchants authorized for
 * pre-printing. Almost every remote method reads a token, calls the matching CloudPrinterDao
 * method, and forwards the DAO's result to the success listener if one was given, passing error
 * listeners straight through. Cloud-printer calls take the token from LocalParamers, and
 * network-printer calls take the management merchant's auth token from CommonApplication. The
 * language and bound-merchant queries send no token at all. The last two methods skip the network
 * and read or write AuthorizePrintMerchantDB synchronously.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.AuthorizePrintMerchantDB;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.CloudPrinterSetResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.dao.CloudPrinterDao;

public class CloudPrinterBusiness {

    /**
     * Eagerly created single instance; the private constructor leaves shareInstance as the only
     * way to reach it.
     */
    private static CloudPrinterBusiness cloudPrinterBusiness = new CloudPrinterBusiness();

    /**
     * DAO behind every remote call in this class.
     */
    private CloudPrinterDao cloudPrinterDao = CloudPrinterDao.shareInstance();

    /**
     * Local store used only by getAuthMerchant and saveAuthMerchant.
     */
    private AuthorizePrintMerchantDB printMerchantDB = AuthorizePrintMerchantDB.shareInstance();

    private CloudPrinterBusiness() {

    }

    public static CloudPrinterBusiness shareInstance() {
        return cloudPrinterBusiness;
    }

    // 获取智能云打印机列表
    public void getSmartPrinters(String merchantCode, final SuccessListener<CloudPrinterResult> success, ErrorListener... errorListener) {
        // The token is looked up fresh on each call, so whatever LocalParamers holds at that
        // moment is sent.
        String token = LocalParamers.shareInstance().getYPToken();

        cloudPrinterDao.getSmartPrinters(token, merchantCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult body) {

                // A null success listener is allowed: the request is still sent and the result is
                // simply discarded.
                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 获取普通云打印机列表
    public void getSimplePrinters(String merchantCode, final SuccessListener<CloudPrinterResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        cloudPrinterDao.getSimplePrinters(token, merchantCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 删除云打印机
    public void deletePrinter(String keyId, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Deletion is routed to the DAO's smart-printer delete, identified only by the printer
        // keyId.
        cloudPrinterDao.deleteSmartPrinter(token, keyId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 创建云打印机
    public void createPrinter(String merchantCode, CloudPrinterInfo info, final SuccessListener<CloudPrinterSetResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Creation maps to the DAO's addSmartPrinters call, sending the merchant code and the
        // printer info together.
        cloudPrinterDao.addSmartPrinters(token, merchantCode, info, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 修改云打印机
    public void updatePrinter(CloudPrinterInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // No merchant code is passed here; the printer is identified only by what the info object
        // carries.
        cloudPrinterDao.updateSmartPrinter(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 判断是否支持智能打印机
    public void checkMertWifi(String merchantCode, final SuccessListener<CloudPrinterSetResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Routes to the DAO method spelled chckMertWifi. The answer arrives as a
        // CloudPrinterSetResult rather than a boolean, so callers inspect the body to decide
        // whether smart printers are supported.
        cloudPrinterDao.chckMertWifi(token, merchantCode, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 设置打印语言
    public void updateLanguage(String keyId, String language, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Unlike most methods here, no token is read or sent; the request carries only the printer
        // keyId and the language.
        cloudPrinterDao.updatePrintLanguage(keyId, language, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 获取打印语言
    public void getPrintLanguage(String merchantCode, final SuccessListener<CloudPrinterResult> success, ErrorListener... errorListener) {
        // Also sent without a token, keyed only by the merchant code.
        cloudPrinterDao.getPrintLanguage(merchantCode, new SuccessListener<CloudPrinterResult>() {
            @Override
            public void onSuccess(CloudPrinterResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 查询自动打印设置信息
    public void getPrinterConfigure(String merchantCode, final SuccessListener<CloudPrinterSetResult> success, ErrorListener... errorListener) {
        String token = LocalParamers.shareInstance().getYPToken();

        // Reads the auto-print configuration through the DAO's printerConfigure call and relays
        // the body unchanged.
        cloudPrinterDao.printerConfigure(token, merchantCode, new SuccessListener<CloudPrinterSetResult>() {
            @Override
            public void onSuccess(CloudPrinterSetResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 查询绑定打印机的商户
    public void getBindPrintMert(String merchantCode, String cloudPrinterKeyId, final SuccessListener<YoShopOrderResult> success, ErrorListener... errorListener) {

        // Sends no token; the result is typed as YoShopOrderResult and forwarded as is.
        cloudPrinterDao.getBindPrintMert(merchantCode, cloudPrinterKeyId, new SuccessListener<YoShopOrderResult>() {
            @Override
            public void onSuccess(YoShopOrderResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }


    // 创建网络打印机
    public void addNetWorkPrinter(String merchantCode, CloudPrinterInfo info, final SuccessListener<String> success, ErrorListener... errorListener) {
        // Network-printer calls authenticate with the management merchant's auth token held by
        // CommonApplication instead of the LocalParamers token.
        String token = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        cloudPrinterDao.addNetWorkPrinter(token, merchantCode, info, new SuccessListener<YPAddRestResult>() {
            @Override
            public void onSuccess(YPAddRestResult body) {

                if (success != null) {
                    // Only the created printer's keyid is handed to the caller; the rest of the
                    // response is dropped.
                    success.onSuccess(body.getKeyid());
                }
            }
        }, errorListener);
    }

    // 修改网络打印机
    public void updateNetPrinter(CloudPrinterInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        String token = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();

        // Uses the same management-merchant token as addNetWorkPrinter and forwards the raw
        // result.
        cloudPrinterDao.updateNetPrinter(token, info, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult body) {

                if (success != null) {
                    success.onSuccess(body);
                }
            }
        }, errorListener);
    }

    // 获取授权预打印的商户
    public AuthorizePrintMerchantBean getAuthMerchant(String memCode) {
        // Synchronous local lookup by member code; no network request and no listeners are
        // involved.
        return printMerchantDB.getAuthMerchant(memCode);
    }

    // 保存授权预打印商户
    public void saveAuthMerchant(AuthorizePrintMerchantBean printMerchant) {
        // Synchronous local write through saveMerchantByMemCode; unlike the remote methods it
        // takes no listeners.
        printMerchantDB.saveMerchantByMemCode(printMerchant);
    }

}
