/*
 * Sends the three ad-moderation requests: fetch a page of ads awaiting approval, approve an ad, or
 * stop an ad. Each request goes as a POST through the shared NetelRestTemplate. Each method puts
 * the token in as the only path parameter and the info object as the single request object. The
 * JSON reply is converted with GsonUtil into a typed result and handed to the caller's success
 * listener. Error listeners are passed through to the template untouched. The class keeps no
 * request state, and its one instance is created eagerly and returned by shareInstance.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetAdvManagePageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.network.RestUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 广告审核
 */
public class AdvApprovalDao {
    /**
     * Created when the class is loaded, so shareInstance needs no lazy setup and always returns
     * this same object.
     */
    private static AdvApprovalDao advApprovalDao = new AdvApprovalDao();

    /**
     * Private, so shareInstance is the only way to reach an instance.
     */
    private AdvApprovalDao() {
    }

    public static AdvApprovalDao shareInstance() {
        return advApprovalDao;
    }

    /**
     * 分页获取需要审批的广告
     */
    public void getPageAdvs(String token, SysManageSearchInfo searchInfo, final SuccessListener<GetAdvManagePageResult> success, ErrorListener... errorListeners) {
        // The token is the sole path parameter, and the search criteria travel as the single
        // request object.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {searchInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.GET_PAGE_ADVS, pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous subclass keeps the generic result type available at runtime for
                // Gson.
                TypeToken<GetAdvManagePageResult> type = new TypeToken<GetAdvManagePageResult>() {
                };
                // The reply is turned back into a string for GsonUtil, which is also given a fresh
                // result instance.
                GetAdvManagePageResult result = GsonUtil.jsonToObj(response.toString(), new GetAdvManagePageResult(), type);
                // A null success listener is allowed: the reply is still parsed, then dropped.
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 审批广告
     */
    public void approvalAdv(String token, SysManageApprovalInfo approvalInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {approvalInfo};
        // Same steps as getPageAdvs, with the approval info as the request object and the reply
        // read as a plain YPRestResult.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.APPROVAL_ADV, pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 停止广告
     */
    public void stopAdv(String token, SysManageApprovalInfo approvalInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {approvalInfo};
        // Identical to approvalAdv apart from the STOP_ADV endpoint; it takes the same
        // SysManageApprovalInfo request object.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.STOP_ADV, pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

}
