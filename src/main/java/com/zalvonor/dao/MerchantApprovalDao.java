/*
 * Sends the system-manager requests for merchant administration: listing support staff, listing
 * newly opened merchants, approving a merchant, approving a web shop and deleting a merchant.
 * Every method puts only the caller's token in the path. The two list calls use GET with no body,
 * and the three changes POST a single audit or removal object as the body. Each success callback
 * converts the JSONObject reply with GsonUtil into the typed result passed to the caller's
 * listener, and the error listeners go straight to the shared NetelRestTemplate. The singleton has
 * no state, so calls need no particular order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PhysicalInfoAudit;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.WebShopInfoAudit;
import com.zalvonor.common.wsbean.result.HelperResult;
import com.zalvonor.common.wsbean.result.MerchantManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商家审核类
 */

public class MerchantApprovalDao {
    /**
     * Eagerly created and, with the private constructor, the only instance. It has no fields.
     */
    private static MerchantApprovalDao merchantApprovalDao = new MerchantApprovalDao();

    /**
     * Private, so shareInstance() is the only way in.
     */
    private MerchantApprovalDao() {
    }

    public static MerchantApprovalDao shareInstance() {
        return merchantApprovalDao;
    }

    /**
     * 获取所有客服信息
     *
     * @param token
     * @param success
     * @param errorListeners
     */
    public void getHelpers(String token,
                           final SuccessListener<HelperResult> success,
                           ErrorListener... errorListeners) {
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        // The URL-plus-path constructor sets the token as the only path value and sets no body,
        // which suits this GET.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/gethelpers", pth);
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<HelperResult> token1 = new TypeToken<HelperResult>() {
                };
                // The reply is parsed as a HelperResult and handed on only when a listener was
                // given.
                HelperResult result = (HelperResult) GsonUtil.jsonToObj(jsonObject.toString(), new HelperResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取所有商家
     *
     * @param token
     * @param success
     * @param errorListeners
     */
    public void getNewOpenMerchants(String token,
                                    final SuccessListener<MerchantManageResult> success,
                                    ErrorListener... errorListeners) {
        // Same one-value path and GET as getHelpers. Only the endpoint and the result type differ.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/getnewmerts", pth);
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Inside this callback the local name token refers to the TypeToken and shadows
                // the method's token parameter. The request token is not in use here, because it
                // was already placed in the path list.
                TypeToken<MerchantManageResult> token = new TypeToken<MerchantManageResult>() {
                };
                MerchantManageResult result = (MerchantManageResult) GsonUtil.jsonToObj(jsonObject.toString(), new MerchantManageResult(), token);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 商家审核
     *
     * @param token
     * @param info
     * @param success
     * @param errorListeners
     */
    public void approvalMerchant(String token, PhysicalInfoAudit info,
                                 final SuccessListener<YPRestResult> success,
                                 ErrorListener... errorListeners) {
        // The bean is created from the URL alone. The token path and the one-element body are then
        // attached through setters before the request is posted.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/approvalmert");
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        rb.setPathParam(pth);
        // The PhysicalInfoAudit goes in the body as given. A null info becomes a single null
        // element.
        rb.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                // The approval reply is reduced to a YPRestResult status.
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 门店审核
     *
     * @param token
     * @param info
     * @param success
     * @param errorListeners
     */
    public void approvalWebshop(String token, WebShopInfoAudit info,
                                final SuccessListener<YPRestResult> success,
                                ErrorListener... errorListeners) {
        // Same construction as approvalMerchant, but the body is a WebShopInfoAudit and the
        // endpoint is different.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/approvalwebshop");
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        rb.setPathParam(pth);
        rb.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除商家
     *
     * @param token
     * @param info
     * @param success
     * @param errorListeners
     */
    public void deleteMerchant(String token, RemoveInfo info,
                               final SuccessListener<YPRestResult> success,
                               ErrorListener... errorListeners) {
        // Same construction again, with a RemoveInfo body. The reply is only a status, so the
        // caller learns nothing more about the deleted merchant.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/delmert");
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        rb.setPathParam(pth);
        rb.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }
}
