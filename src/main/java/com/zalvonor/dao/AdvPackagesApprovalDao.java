/*
 * Wraps the system-manager calls for advertising packages: listing those awaiting approval,
 * approving one, and deleting one, all through a single shared instance. Each method puts the
 * caller's token into a path-parameter list and wraps its info bean in a one-element array as the
 * request body. It then posts through the shared NetelRestTemplate. The JSON reply is converted by
 * GsonUtil into a typed result and handed to the caller's listener, while the error listeners are
 * passed through as given. The class keeps no state between calls, so the methods can run in any
 * order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.AdpackageManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 广告套餐审核
 */
public class AdvPackagesApprovalDao {
    private AdvPackagesApprovalDao() {
    }


    /**
     * Created eagerly when the class loads, so shareInstance never returns null and needs no
     * locking of its own.
     */
    private static AdvPackagesApprovalDao advPackagesApprovalDao = new AdvPackagesApprovalDao();

    public static AdvPackagesApprovalDao shareInstance() {
        return advPackagesApprovalDao;
    }

    /**
     * 获取需要审批的广告套餐
     *
     * @param token
     * @param fleaMerchant
     * @param success
     * @param errorListener
     */
    public void getNewAdvPackages(String token, SysManageSearchInfo fleaMerchant, SuccessListener<AdpackageManageResult> success, ErrorListener... errorListener) {
        // The token is the only path value and the search bean travels as the body. Both are
        // passed through the three-argument constructor, rather than the setters used by the other
        // two methods.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {fleaMerchant};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/sysmanager/getnewadpackages", pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                // The empty braces create an anonymous TypeToken subclass, which is how Gson keeps
                // the full target type available at runtime.
                TypeToken<AdpackageManageResult> type = new TypeToken<AdpackageManageResult>() {
                };
                AdpackageManageResult adpackageManageResult = (AdpackageManageResult) GsonUtil.jsonToObj(o.toString(), new AdpackageManageResult(), type);
                // A null success listener is allowed: the request still goes out and the parsed
                // result is simply dropped.
                if (null != success) {
                    success.onSuccess(adpackageManageResult);
                }
            }
        }, errorListener);
    }

    /**
     * 审批广告套餐
     *
     * @param token
     * @param approvalInfo
     * @param success
     * @param errorListener
     */
    public void approvalAdvPackage(String token, SysManageApprovalInfo approvalInfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Same wire shape as the listing call, with the token as the single path value and the
        // approval bean as the body. Here it is assembled with setters on a bean built from the
        // endpoint alone.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/sysmanager/approvaladpackage");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        reqeustBean.setPathParam(pathParams);
        Object[] objects = {approvalInfo};
        reqeustBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }

    /**
     * 删除广告套餐
     *
     * @param token
     * @param removeInfo
     * @param success
     * @param errorListener
     */
    public void deleteAdvPackage(String token, RemoveInfo removeInfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Deletion follows the approval call step for step. Only the endpoint and the RemoveInfo
        // body differ, and the reply is again parsed as the generic YPRestResult.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/sysmanager/deladpackage");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        reqeustBean.setPathParam(pathParams);
        Object[] objects = {removeInfo};
        reqeustBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }

}
