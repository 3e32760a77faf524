/*
 * Wraps a group of merchant printer endpoints. Each method builds a ReqeustBean from a fixed URL,
 * an ordered list of path values and, for some calls, a one-element body array, then sends it
 * through the shared NetelRestTemplate. The template answers through an anonymous
 * SuccessListener<JSONObject>. That listener turns the JSON back into text and hands it, with a
 * fresh result instance and a TypeToken, to GsonUtil.jsonToObj, then casts the return value and
 * forwards it to the caller's listener if one was given. Error listeners pass straight through to
 * the template. The only shared state is the singleton reference, so the methods can be called in
 * any order.
 */
package com.zalvonor.management.dao;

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
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CloudPrinterDao {


    /**
     * Starts null and is set on the first shareInstance call; after that it is never replaced, so
     * every caller gets the same object.
     */
    private static CloudPrinterDao instance = null;

    /**
     * Private so that instances can only come from shareInstance.
     */
    private CloudPrinterDao() {
    }

    public static CloudPrinterDao shareInstance() {
        // The instance is created only when the reference is still null; every later call skips
        // this branch and returns the existing object.
        if (instance == null) {
            instance = new CloudPrinterDao();
        }
        return instance;
    }


    /**
     * Posts the printer info as the body with the merchant id as the only path value. The parsed
     * YPRestResult goes to the success listener. The error varargs may be empty, in which case an
     * empty array is forwarded.
     */
    public void updateSmartPrinter(String mertId, CloudPrinterInfo cloudPrinterInfo,
                                   SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> value = new ArrayList<>();
        value.add(mertId);
        // setParameterBean is given an array, here of one element; a null printer info still
        // yields a one-element array holding null.
        Object[] object = {cloudPrinterInfo};
        ReqeustBean requestSmartBean = new ReqeustBean("https://api.example/yp/rest/smartprinter/updateprinter");
        requestSmartBean.setParameterBean(object);
        // Path values are sent in list order; with one value the list for "M1" is just ["M1"].
        requestSmartBean.setPathParam(value);

        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                // The anonymous subclass keeps the generic result type for the conversion, while
                // the fresh YPRestResult is passed as the instance argument jsonToObj receives.
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                // A null success listener is allowed: the reply is still converted, then dropped.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * Sends no body; both identifiers travel only as path values, merchant id first, so "M1" and
     * "P9" give the list ["M1","P9"].
     */
    public void deleteSmartPrinter(String merdId, String cloudSmartId,
                                   SuccessListener<YPRestResult> success, ErrorListener... error) {
        List<String> value = new ArrayList<>();
        value.add(merdId);
        value.add(cloudSmartId);
        ReqeustBean requestSmartBean = new ReqeustBean("https://api.example/yp/rest/smartprinter/deleteprinter");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 更新打印语言
     */
    public void updatePrintLanguage(String mertId, String smartId,
                                    SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Like the delete call, only two path values are sent, merchant id before smart id, and
        // the reply is read as a YPRestResult.
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(smartId);
        ReqeustBean requestSmartBean = new ReqeustBean("https://api.example/yp/rest/smartprinter/updateprinterlanguage");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * 获取打印语言
     */
    public void getPrintLanguage(String mertId, SuccessListener<CloudPrinterResult> success,
                                 ErrorListener... error) {
        // Reads through a POST with the merchant id as the only path value and no body.
        List<String> value = new ArrayList<>();
        value.add(mertId);
        ReqeustBean requestSmartBean = new ReqeustBean("https://api.example/yp/rest/smartprinter/getprintlanguage");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<CloudPrinterResult> token = new TypeToken<CloudPrinterResult>() {
                };
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 获取智能打印机
     */
    public void getSmartPrinters(String mertId, String smartId, SuccessListener<CloudPrinterResult> success,
                                 ErrorListener... error) {
        // Two path values, merchant id then smart id; swapping the two adds would swap what the
        // request carries. The reply is converted to a CloudPrinterResult.
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(smartId);
        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/getmsmartprinters");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<CloudPrinterResult> token = new TypeToken<CloudPrinterResult>() {
                };
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CloudPrinterResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
    /**
     *获取简单的网络打印机
     */
    public void getSimplePrinters(String mertId, SuccessListener<CloudPrinterResult> success,
                                 ErrorListener... error) {
        // Same shape as getPrintLanguage: a single merchant-id path value and no body, with the
        // reply converted to a CloudPrinterResult.
        List<String> value = new ArrayList<>();
        value.add(mertId);

        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/get_net_printers");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<CloudPrinterResult> token = new TypeToken<CloudPrinterResult>() {
                };
                CloudPrinterResult result = (CloudPrinterResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CloudPrinterResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     *添加到我的智能打印机
     */
    public void addSmartPrinters(String mertId, String smartId, CloudPrinterInfo cloudPrinterInfo,
                                 SuccessListener<CloudPrinterSetResult> success,
                                 ErrorListener... error) {
        // The only call here that sends both two path values and a body. The reply is converted to
        // a CloudPrinterSetResult rather than a YPRestResult.
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(smartId);
        // One-element body array; a null printer info still produces length one.
        Object[] object = {cloudPrinterInfo};
        ReqeustBean requestSmartBean = new ReqeustBean("https://api.example/yp/rest/smartprinter/addprinter");
        requestSmartBean.setParameterBean(object);
        requestSmartBean.setPathParam(value);

        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> token = new TypeToken<CloudPrinterSetResult>() {
                };
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CloudPrinterSetResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 检查商户wifi设置
     */
    public void chckMertWifi(String merdId, String cloudSmartId,
                             SuccessListener<CloudPrinterSetResult> success, ErrorListener... error) {
        // Path values only, merchant id then cloud smart id; the reply is read as a
        // CloudPrinterSetResult.
        List<String> value = new ArrayList<>();
        value.add(merdId);
        value.add(cloudSmartId);
        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/checkwifiset");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> token = new TypeToken<CloudPrinterSetResult>() {
                };
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CloudPrinterSetResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * Fetches printer configuration with the same request shape as the wifi check: two path
     * values, no body, and a CloudPrinterSetResult reply.
     */
    public void printerConfigure(String merdId, String cloudSmartId,
                                 SuccessListener<CloudPrinterSetResult> success, ErrorListener... error) {
        List<String> value = new ArrayList<>();
        value.add(merdId);
        value.add(cloudSmartId);
        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/getprinterconfigure");
        requestSmartBean.setPathParam(value);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloudPrinterSetResult> token = new TypeToken<CloudPrinterSetResult>() {
                };
                CloudPrinterSetResult result = (CloudPrinterSetResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new CloudPrinterSetResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * 打印机与商户绑定及查询
     */
    public void getBindPrintMert(String mertId, String memberId,
                                 SuccessListener<YoShopOrderResult> success, ErrorListener... error) {
        // The second path value is a member id, not a printer id, so "M1" and "U5" give
        // ["M1","U5"].
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(memberId);

        // Path values go through the constructor instead of setPathParam, and the request is sent
        // with requestByGet, unlike the other calls in this class.
        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/token/yoshop/bindprintmert", value);

        NetelRestTemplate.shareInstance().requestByGet(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The reply is converted to a YoShopOrderResult, a different result type from the
                // rest of this class.
                TypeToken<YoShopOrderResult> token = new TypeToken<YoShopOrderResult>() {};
                YoShopOrderResult result = (YoShopOrderResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YoShopOrderResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Both path values and the body are supplied through the three-argument ReqeustBean
     * constructor instead of setters.
     */
    public void addNetWorkPrinter(String mertId, String cloudSmartId,
                                  CloudPrinterInfo cloudPrinterInfo,
                                  SuccessListener<YPAddRestResult> success,
                                  ErrorListener... error) {

        Object[] object = {cloudPrinterInfo};
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(cloudSmartId);

        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/addnetworkprinters", value, object);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<YPAddRestResult> token = new TypeToken<YPAddRestResult>() {
                };
                // The reply is parsed as a YPAddRestResult, the only use of that type here.
                YPAddRestResult result = (YPAddRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPAddRestResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * Updates a network printer: a single merchant-id path value plus the printer info as a
     * one-element body, both passed to the constructor, with a YPRestResult reply.
     */
    public void updateNetPrinter(String mertId,
                                 CloudPrinterInfo cloudPrinterInfo,
                                 SuccessListener<YPRestResult> success,
                                 ErrorListener... error) {

        Object[] object = {cloudPrinterInfo};
        List<String> value = new ArrayList<>();
        value.add(mertId);

        ReqeustBean requestSmartBean
                = new ReqeustBean("https://api.example/yp/rest/smartprinter/update_net_printer", value, object);
        NetelRestTemplate.shareInstance().requestByPost(requestSmartBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new YPRestResult(), token);

                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


}
