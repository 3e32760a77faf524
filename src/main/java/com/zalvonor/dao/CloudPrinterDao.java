/*
 * Wraps the smart-printer and network-printer REST calls behind one shared instance. Each method
 * puts its ids into an ordered path-parameter list and any CloudPrinterInfo into a one-element
 * body array, then hands a ReqeustBean to NetelRestTemplate. Every call except getBindPrintMert
 * goes by POST. On success the returned JSONObject is turned back into text, parsed by GsonUtil
 * into the result type named by a TypeToken, and passed to the caller's listener if there is one.
 * Error listeners go straight to the template, and no state is kept between calls apart from the
 * singleton.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.common.wsbean.result.CloudPrinterResult;
import com.zalvonor.common.wsbean.result.CloudPrinterSetResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CloudPrinterDao {

    /**
     * Single instance, created lazily by shareInstance on first use rather than when the class
     * loads.
     */
    private static CloudPrinterDao cloudPrinterDao = null;
    /**
     * Private, so shareInstance is the only way callers obtain an instance.
     */
    private CloudPrinterDao() {
    }

    /**
     * Builds the instance on the first call only; later calls return the same object because the
     * field is never reset.
     */
    public static CloudPrinterDao shareInstance() {
        if (cloudPrinterDao == null) {
            cloudPrinterDao = new CloudPrinterDao();
        }
        return cloudPrinterDao;
    }

    /**
     * Sends an edited printer record keyed by rid alone: the record travels as the body, not in
     * the path, and the parsed YPRestResult is the only output.
     */
    public void updateSmartPrinter(final String rid, CloudPrinterInfo cloudPrinterInfo, final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        // ReqeustBean takes its body objects as an Object[], so the single info object is wrapped
        // in a one-element array.
        Object[] par = {cloudPrinterInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/updateprinter");
        reqeustBean.setParameterBean(par);
        reqeustBean.setPathParam(pathParam);
        // The template's raw JSONObject callback is wrapped so callers receive a typed result.
        // failures is forwarded unchanged, so calling with no error listeners passes an empty
        // array.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous subclass is needed because Gson reads the target type from a
                // TypeToken subclass's generic superclass.
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                // jsonToObj works from a string, so the JSONObject is reserialised first; the cast
                // relies on the parsed object matching the TypeToken.
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                // A null listener is allowed: the request still runs and its result is parsed,
                // then dropped.
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Identifies the printer to remove by rid and deviceId in the path only; no body is sent.
     */
    public void deleteSmartPrinter(final String rid, final String deviceId, final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        // deviceId must follow rid, because the list order is the order the values are handed to
        // ReqeustBean.
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/deleteprinter");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Uses the same path shape as deleteSmartPrinter (rid, then deviceId) and sends no body, so no
     * language value is passed by this method, only the two ids.
     */
    public void updatePrintLanguage(final String rid, final String deviceId, final SuccessListener<YPRestResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/updateprinterlanguage");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * The only printer call keyed by deviceId alone; the parsed CloudPrinterResult is what reaches
     * success.
     */
    public void getPrintLanguage(final String deviceId, final SuccessListener<CloudPrinterResult> success, final ErrorListener... failures) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/getprintlanguage");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterResult> type = new TypeToken<CloudPrinterResult>() {};
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Lists smart printers for rid and deviceId. The request differs from getSimplePrinters only
     * in its endpoint, and both parse into CloudPrinterResult.
     */
    public void getSmartPrinters(String rid, String deviceId, final SuccessListener<CloudPrinterResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/getmsmartprinters");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterResult> type = new TypeToken<CloudPrinterResult>() {};
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloudPrinterResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Same request shape as getSmartPrinters, with rid then deviceId in the path and no body, at
     * the simple-printer endpoint.
     */
    public void getSimplePrinters(String rid, String deviceId, final SuccessListener<CloudPrinterResult> success, final ErrorListener... failures) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/getmsimpleprinters");
        reqeustBean.setPathParam(pathParam);

        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterResult> type = new TypeToken<CloudPrinterResult>() {};
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloudPrinterResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Registers a new printer. Unlike updateSmartPrinter, both rid and deviceId go in the path,
     * the CloudPrinterInfo is the body, and the reply parses into CloudPrinterSetResult.
     */
    public void addSmartPrinters(final String rid, final String deviceId, CloudPrinterInfo cloudPrinterInfo, final SuccessListener<CloudPrinterSetResult> success, final ErrorListener... failures) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        Object[] par = {cloudPrinterInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/addprinter");
        // The body and path are set through setters here; addNetWorkPrinter builds the same kind
        // of request through the three-argument constructor instead.
        reqeustBean.setParameterBean(par);
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> type = new TypeToken<CloudPrinterSetResult>() {};
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloudPrinterSetResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Posts rid and deviceId to the Wi-Fi check endpoint with no body, and shares
     * CloudPrinterSetResult with addSmartPrinters and printerConfigure.
     */
    public void chckMertWifi(String rid, String deviceId, final SuccessListener<CloudPrinterSetResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/checkwifiset");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> type = new TypeToken<CloudPrinterSetResult>() {};
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloudPrinterSetResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * Reads the printer configuration by POST rather than GET, sending only rid and deviceId in
     * the path.
     */
    public void printerConfigure(String rid, String deviceId, final SuccessListener<CloudPrinterSetResult> success, final ErrorListener... failures){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/getprinterconfigure");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> type = new TypeToken<CloudPrinterSetResult>() {};
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloudPrinterSetResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

    /**
     * The only GET in this class. accountId comes before rid, and the list goes to the
     * two-argument ReqeustBean constructor instead of setPathParam. The reply is parsed as
     * YoShopOrderResult rather than a printer result type.
     */
    public void getBindPrintMert(String accountId, String rid, final SuccessListener<YoShopOrderResult> success, final ErrorListener... failures) {
        List<String> pathParam = new ArrayList<>();
        pathParam.add(accountId);
        pathParam.add(rid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/token/yoshop/bindprintmert", pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YoShopOrderResult> type = new TypeToken<YoShopOrderResult>() {};
                YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj(jsonObject.toString(), new YoShopOrderResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }


    /**
     * Adds a network printer: the ordered path list (rid, deviceId) and the one-element body array
     * both go in through the three-argument constructor, and the reply parses into
     * YPAddRestResult.
     */
    public void addNetWorkPrinter(String rid, String deviceId, CloudPrinterInfo cloudPrinterInfo, final SuccessListener<YPAddRestResult> success, final ErrorListener... failures) {
        Object[] par = {cloudPrinterInfo};
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        pathParam.add(deviceId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/addnetworkprinters", pathParam, par);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPAddRestResult> type = new TypeToken<YPAddRestResult>() {};
                YPAddRestResult result = (YPAddRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPAddRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }


    /**
     * Updates a network printer with rid as the only path value and the CloudPrinterInfo as body.
     * The shape matches updateSmartPrinter, but the endpoint differs.
     */
    public void updateNetPrinter(String rid, CloudPrinterInfo cloudPrinterInfo, final SuccessListener<YPRestResult> success, final ErrorListener... failures) {
        Object[] par = {cloudPrinterInfo};
        List<String> pathParam = new ArrayList<>();
        pathParam.add(rid);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.service.example/yp/rest/smartprinter/update_net_printer", pathParam, par);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null) {
                    success.onSuccess(result);
                }
            }

        }, failures);
    }

}
