/*
 * Sends the system-manager requests for merchants' member-card refill features: listing
 * applicants, approving open or close requests, stopping or restarting refill, listing deposits
 * and approving them. Each public method puts the caller's token in the path and the one info
 * object it receives in the body. It posts the request through the shared NetelRestTemplate. In
 * the success callback it turns the returned JSONObject into a typed result with GsonUtil and
 * hands that to the caller's listener. The class has no state apart from its singleton, so the
 * calls can be made in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.SysApprovalOpenVipInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.VipCardDepositManageResult;
import com.zalvonor.common.wsbean.result.VipCardRefillOpenManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 会员卡配置类
 */

public class MemberCardApprovalDao {
    /**
     * Created eagerly when the class loads. With the private constructor this is the only
     * instance, and it has no fields, so sharing it across callers shares no data.
     */
    private static MemberCardApprovalDao memberCardApprovalDao = new MemberCardApprovalDao();

    /**
     * Private, so callers can reach the object only through shareInstance().
     */
    private MemberCardApprovalDao() {
    }

    public static MemberCardApprovalDao shareInstance() {
        return memberCardApprovalDao;
    }

    /**
     * 获取申请充值会员卡商家
     *
     * @param token
     * @param sysManageSerchInfo
     * @param success
     * @param errorListeners
     */
    public void getOpenRefillMerts(String token, SysManageSearchInfo sysManageSerchInfo,
                                   final SuccessListener<VipCardRefillOpenManageResult> success,
                                   ErrorListener... errorListeners) {
        // The token is the only path parameter. The search criteria go in the request body
        // instead.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        // The body array always has exactly one element, the search info as given. A null argument
        // is placed in the array unchanged.
        Object[] objects = new Object[]{sysManageSerchInfo};
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/getopenrefillmerts", pth, objects);
        // Only the success path is handled here. The errorListeners varargs is forwarded as it is
        // and is an empty array when the caller passes none.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous TypeToken subclass keeps the generic type argument at runtime,
                // which Gson needs in order to know which class to build.
                TypeToken<VipCardRefillOpenManageResult> token1 = new TypeToken<VipCardRefillOpenManageResult>() {
                };
                // The JSONObject is turned back into text for GsonUtil.jsonToObj, whose Object
                // return value must be cast to the expected result type.
                VipCardRefillOpenManageResult result = (VipCardRefillOpenManageResult) GsonUtil.jsonToObj(jsonObject.toString(), new VipCardRefillOpenManageResult(), token1);
                // A null success listener is allowed. The response is still parsed, but the result
                // is dropped, so a caller can send the request without handling its outcome.
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 申请开通/关闭充值功能审核
     *
     * @param token
     * @param sysApprovalOpenVipInfo
     * @param success
     * @param errorListeners
     */
    public void approvalOpenRefillMerts(String token, SysApprovalOpenVipInfo sysApprovalOpenVipInfo,
                                        final SuccessListener<YPRestResult> success,
                                        ErrorListener... errorListeners) {


        // Same layout as getOpenRefillMerts, with the token in the path and one object in the
        // body. Here the body is the open or close application, and the reply is parsed only as a
        // plain YPRestResult status.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        Object[] objects = new Object[]{sysApprovalOpenVipInfo};
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/approvalopenrefill", pth, objects);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token1 = new TypeToken<YPRestResult>() {
                };
                // Parsed into YPRestResult and not into a list result, so the caller learns only
                // whether the approval request was accepted.
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 停止或者重新开通充值功能审核
     *
     * @param token
     * @param sysManageApprovalInfo
     * @param success
     * @param errorListeners
     */
    public void stopOrStartVipRefill(String token, SysManageApprovalInfo sysManageApprovalInfo,
                                     final SuccessListener<YPRestResult> success,
                                     ErrorListener... errorListeners) {
        // Sends a SysManageApprovalInfo, not the SysApprovalOpenVipInfo used by
        // approvalOpenRefillMerts. Apart from that, the two requests differ only in their
        // endpoint.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        Object[] objects = new Object[]{sysManageApprovalInfo};
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/stopviprefill", pth, objects);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token1 = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取管理充值信息
     *
     * @param token
     * @param sysManageSerchInfo
     * @param success
     * @param errorListeners
     */
    public void getManageDeposits(String token, SysManageSearchInfo sysManageSerchInfo,
                                  final SuccessListener<VipCardDepositManageResult> success,
                                  ErrorListener... errorListeners) {
        // Takes the same search-info body as getOpenRefillMerts but reads the reply as a
        // VipCardDepositManageResult. Passing the same criteria object to both methods is
        // therefore valid.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        Object[] objects = new Object[]{sysManageSerchInfo};
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/getmanagedeposits", pth, objects);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<VipCardDepositManageResult> token1 = new TypeToken<VipCardDepositManageResult>() {
                };
                VipCardDepositManageResult result = (VipCardDepositManageResult) GsonUtil.jsonToObj(jsonObject.toString(), new VipCardDepositManageResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 审核管理充值
     *
     * @param token
     * @param sysManageApprovalInfo
     * @param success
     * @param errorListeners
     */
    public void approvalDeposits(String token, SysManageApprovalInfo sysManageApprovalInfo,
                                 final SuccessListener<YPRestResult> success,
                                 ErrorListener... errorListeners) {
        // Uses the same SysManageApprovalInfo body type as stopOrStartVipRefill. Only the endpoint
        // tells an approve-deposit call apart from a stop or restart call, so calling the wrong
        // method reaches a different server action with an identical payload.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        Object[] objects = new Object[]{sysManageApprovalInfo};
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/sysmanager/approvaldeposits", pth, objects);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token1 = new TypeToken<YPRestResult>() {
                };
                // Like the other approval calls, the reply is reduced to a YPRestResult status for
                // the listener.
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }
}
