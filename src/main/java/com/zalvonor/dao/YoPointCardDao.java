/*
 * Calls the merchant member-card endpoints of one remote service: listing cards, saving and
 * reordering them, reading and saving card-opening terms and refill settings, and opening card or
 * refill services with or without payment. Each method builds a ReqeustBean from a fixed endpoint
 * path and a list of path parameters that always starts with the merchant id; write calls also
 * attach a one-element body array. The bean goes to the shared NetelRestTemplate by GET or POST.
 * An inner success listener turns the returned JSONObject into a typed result through GsonUtil and
 * a TypeToken, then passes it to the caller's listener; error listeners are forwarded unchanged.
 * The class keeps no per-call fields, so the calls do not depend on each other's order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertVipCardRefillInfo;
import com.zalvonor.common.wsbean.info.MertVipCardTermsInfo;
import com.zalvonor.common.wsbean.info.YoPointCardInfo;
import com.zalvonor.common.wsbean.result.BillPaymentResult;
import com.zalvonor.common.wsbean.result.GetPersonAccResult;
import com.zalvonor.common.wsbean.result.MertVipCardRefillResult;
import com.zalvonor.common.wsbean.result.MertVipCardTermsResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoPointCardResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YoPointCardDao {
    /**
     * Created eagerly when the class loads, so every caller shares this one instance and no lazy,
     * thread-guarded setup is needed.
     */
    private static YoPointCardDao yopointDao = new YoPointCardDao();

    /**
     * Private so that code outside this class can only reach the instance through shareInstance.
     */
    private YoPointCardDao() {
    }

    /**
     * Returns the same object on every call; because the class has no mutable fields, concurrent
     * callers share nothing but the network template.
     */
    public static YoPointCardDao shareInstance() {
        return yopointDao;
    }

    /**
     * 商家会员卡列表查询
     *
     * @param merchantId
     * @param status
     * @param success
     * @param error
     */
    public void getMerchantVipcard(String merchantId, String status, SuccessListener<YoPointCardResult> success, ErrorListener... error) {
    	// The endpoint takes the merchant id and the card status as positional path parameters, so
    	// the order in which they are added to the list matters; for example, merchantId "M1" and
    	// status "1" give the list ["M1", "1"].
    	String path = "https://www.cards.example/yp/rest/mbcardmanager/merchantvipcard";
        List<String> list = new ArrayList<>();
        list.add(merchantId);//商家编号
        list.add(status);//会员卡状态
        // Unlike the other methods, this one uses the one-argument constructor and sets the path
        // parameters afterwards; no body is attached even though the request is sent by POST.
        ReqeustBean reqeustBean = new ReqeustBean(path);
        reqeustBean.setPathParam(list);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The empty anonymous subclass makes Gson keep the full generic type at runtime,
                // which a plain class literal would lose; the same pattern repeats in every
                // callback below.
                TypeToken<YoPointCardResult> typeToken = new TypeToken<YoPointCardResult>() {
                };
                YoPointCardResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YoPointCardResult(), typeToken);
                // The request is sent even when success is null; the parsed result is then simply
                // dropped, which lets callers that only care about failures pass null.
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * 新增修改商户会员卡信息
     *
     * @param merchantId  商家编号
     * @param yoPointCardInfo 会员卡信息
     * @param success
     * @param error
     */
    public void saveOrUpdateVipcard(String merchantId, YoPointCardInfo yoPointCardInfo, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Saves a new card or updates an existing one; the merchant id travels in the path and the
        // card data travels in the body.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/savevipcard";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        // The card info is wrapped in a one-element array because the three-argument ReqeustBean
        // constructor takes the body as an array; a null card info is placed in the array as is.
        YoPointCardInfo[] params = new YoPointCardInfo[1];
        params[0] = yoPointCardInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetPersonAccResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 会员卡排序接口
     *
     * @param merchantId
     * @param sortInfo
     * @param success
     * @param error
     */
    public void sortVipCard(String merchantId, ChangeSortInfo sortInfo, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // The sort request follows the same shape as the save call: merchant id as the only path
        // parameter and the ChangeSortInfo as the single body element.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/sortvipcard";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        ChangeSortInfo[] params = new ChangeSortInfo[1];
        params[0] = sortInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Gives no data back beyond the common YPRestResult, so callers can only check
                // whether the reorder succeeded.
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetPersonAccResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);

    }


    /**
     * 查询商家会员卡开卡条款
     *
     * @param merchantId
     * @param cardId
     * @param success
     * @param error
     */
    public void getMerchantVipcardTerms(String merchantId, String cardId, SuccessListener<MertVipCardTermsResult> success, ErrorListener... error) {
        // This read uses GET with two path parameters, merchant id then card id, and no body; the
        // two-argument constructor is used because there is nothing to send.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/mertvipcardterms";
        List<String> list = new ArrayList<>();
        list.add(merchantId);//商家编号
        list.add(cardId);//卡编号
        ReqeustBean reqeustBean = new ReqeustBean(path, list);
        // Reads of terms and refill settings go through requestByGet, while the card list query
        // above goes through requestByPost.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MertVipCardTermsResult> typeToken = new TypeToken<MertVipCardTermsResult>() {
                };
                MertVipCardTermsResult result = GsonUtil.jsonToObj(jsonObject.toString(), new MertVipCardTermsResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 新增/修改会员卡开卡条款
     *
     * @param merchantId
     * @param mertVipCardTermsInfo
     * @param success
     * @param error
     */
    public void saveOrUpdateMerchantVipcardTerms(String merchantId, MertVipCardTermsInfo mertVipCardTermsInfo, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Writes the card-opening terms; the body array is typed Object[] here instead of the
        // element's own class, which the constructor accepts the same way.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/savemertvipcardterms";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        Object[] params = new Object[1];
        params[0] = mertVipCardTermsInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                // Like the other save calls, the response is delivered to the caller as a
                // YPRestResult.
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetPersonAccResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 查询商家会员卡充值设置信息
     *
     * @param merchantId
     * @param cardId
     * @param success
     * @param error
     */
    public void getMerchantVipcardRefillinfo(String merchantId, String cardId, SuccessListener<MertVipCardRefillResult> success, ErrorListener... error) {
        // Mirrors the terms lookup: GET with merchant id and card id as path parameters, in that
        // order, parsed into MertVipCardRefillResult.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/mertvipcardrefillinfo";
        List<String> list = new ArrayList<>();
        list.add(merchantId);//商家编号
        list.add(cardId);//会员卡编号
        ReqeustBean reqeustBean = new ReqeustBean(path, list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MertVipCardRefillResult> typeToken = new TypeToken<MertVipCardRefillResult>() {
                };
                MertVipCardRefillResult result = GsonUtil.jsonToObj(jsonObject.toString(), new MertVipCardRefillResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * 新增/修改会员卡充值设置接口
     *
     * @param merchantId
     * @param mertVipCardRefillInfo
     * @param success
     * @param error
     */
    public void saveOrUpdateMerchantVipcardRefill(String merchantId, MertVipCardRefillInfo mertVipCardRefillInfo, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // The refill settings object is the single body element, with the merchant id as the only
        // path parameter.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/savemertvipcardrefillinfo";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        Object[] params = new Object[1];
        params[0] = mertVipCardRefillInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetPersonAccResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 拼装会员卡开卡服务信息，进入支付流程
     *
     * @param merchantId
     * @param mertVipCardTermsInfo
     * @param success
     * @param error
     */

    public void openVipCardService(String merchantId, MertVipCardTermsInfo mertVipCardTermsInfo, SuccessListener<BillPaymentResult> success, ErrorListener... error) {
        // Sends the same merchant id path parameter and terms body as openVipCardNoPayService;
        // only the endpoint and the result type differ.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/openmbcardservice";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        Object[] params = new Object[1];
        params[0] = mertVipCardTermsInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The result is parsed as BillPaymentResult rather than YPRestResult, so a caller
                // of this method receives bill data it can pass on to its payment step.
                TypeToken<BillPaymentResult> typeToken = new TypeToken<BillPaymentResult>() {
                };
                BillPaymentResult result = GsonUtil.jsonToObj(jsonObject.toString(), new BillPaymentResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 开通会员卡服务，无需支付
     *
     * @param merchantId
     * @param mertVipCardTermsInfo
     * @param success
     * @param error
     */

    public void openVipCardNoPayService(String merchantId, MertVipCardTermsInfo mertVipCardTermsInfo, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // Takes the same inputs as the paid variant above but expects only a plain YPRestResult
        // back, since no bill is produced to carry forward.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/openmbcardnopayservice";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        Object[] params = new Object[1];
        params[0] = mertVipCardTermsInfo;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                // Here the fresh instance given to GsonUtil is a YPRestResult itself, matching the
                // declared result type.
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }


    /**
     * 会员卡充值服务
     *
     * @param merchantId
     * @param info
     *
     * @param success
     * @param error
     */

    public void openVipCardrEfillService(String merchantId, MertVipCardRefillInfo info, SuccessListener<BillPaymentResult> success, ErrorListener... error) {
        // Starts a paid top-up: the refill settings object is the body and the merchant id is the
        // only path parameter.
        String path = "https://www.cards.example/yp/rest/mbcardmanager/openmbcardrefillservice";
        List<String> list = new ArrayList<>();
        list.add(merchantId);
        Object[] params = new Object[1];
        params[0] = info;

        ReqeustBean reqeustBean = new ReqeustBean(path, list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<BillPaymentResult> typeToken = new TypeToken<BillPaymentResult>() {
                };
                // As with openVipCardService, a BillPaymentResult comes back, so the caller can
                // carry on with payment after this callback fires.
                BillPaymentResult result = GsonUtil.jsonToObj(jsonObject.toString(), new BillPaymentResult(), typeToken);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }




}
