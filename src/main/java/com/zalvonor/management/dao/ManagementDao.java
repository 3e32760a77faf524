/*
 * Sends management-side requests to a set of fixed server endpoints and turns each JSON reply into
 * a typed result object. Every public method builds a ReqeustBean and attaches its arguments
 * either as ordered path parameters or as a one-element parameter-bean array, then hands it to
 * NetelRestTemplate. The reply arrives in an anonymous SuccessListener, is converted by GsonUtil
 * into the result class for that endpoint and is passed to the caller's listener. Error listeners
 * go straight through to the network layer. The class keeps no state besides its singleton and
 * imposes no call order of its own.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherBindMertInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.UserCallBellResult;
import com.zalvonor.common.wsbean.result.YoPointNoticeResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.common.wsbean.search.YoPointNoticeSearchInfo;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManagementDao {
    /**
     * Created once when the class is initialized, so shareInstance needs no locking and cannot
     * return null.
     */
    private static ManagementDao managementDao = new ManagementDao();
    /**
     * Private, so the static field holds the only instance.
     */
    private ManagementDao(){

    }

    /**
     * Returns the shared instance; every caller works with the same object.
     */
    public static ManagementDao shareInstance(){
        return managementDao;
    }

    /**
     * Sends the user name and the password as path parameters, user name first, by POST. Nothing
     * is returned, so the ManagementResult is available only through the success listener.
     */
    public void managementLogin(final String userName, final String pwd, final SuccessListener<ManagementResult> success, ErrorListener... listeners){
        List<String> params = new ArrayList<>();
        params.add(userName);
        params.add(pwd);
        // Every endpoint in this class is a fixed absolute address; only the arguments vary
        // between calls.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mangement/managementlogin");
        reqeustBean.setPathParam(params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The empty anonymous subclass is what lets Gson's TypeToken keep ManagementResult
                // as a runtime type despite erasure; each callback below repeats this pattern with
                // its own result class.
                TypeToken<ManagementResult> managementResultTypeToken = new TypeToken<ManagementResult>() {
                };
                // GsonUtil takes text, so the JSONObject is turned back into a JSON string before
                // it is parsed into a ManagementResult.
                ManagementResult result = GsonUtil.jsonToObj(response.toString(), new ManagementResult(), managementResultTypeToken);
                // A null success listener is allowed: the reply is still parsed, and the result is
                // then dropped.
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Overload that sends the whole CasherBindMertInfo as the parameter bean instead of path
     * segments, and posts to a different login endpoint than the name-and-password variant.
     */
    public void managementLogin(final CasherBindMertInfo info, final SuccessListener<ManagementResult> success, ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mangement/login");
        // The bean is wrapped in a one-element array because setParameterBean takes an Object
        // array; the other bean-based calls use the same shape.
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ManagementResult> managementResultTypeToken = new TypeToken<ManagementResult>() {
                };
                ManagementResult result = GsonUtil.jsonToObj(response.toString(), new ManagementResult(), managementResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Same request shape and result type as the bean-based login, but it posts to the bindmert
     * endpoint.
     */
    public void bindmert(final CasherBindMertInfo info, final SuccessListener<ManagementResult> success, ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mangement/bindmert");
        reqeustBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ManagementResult> managementResultTypeToken = new TypeToken<ManagementResult>() {
                };
                ManagementResult result = GsonUtil.jsonToObj(response.toString(), new ManagementResult(), managementResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Posts the user id as the only path parameter and parses the reply as a UserCallBellResult.
     */
    public void getUserCalledBells(String userId, final SuccessListener<UserCallBellResult> success, ErrorListener... listeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(userId);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/bell/getCalledBells");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<UserCallBellResult> userCallBellResultTypeToken = new TypeToken<UserCallBellResult>() {
                };
                UserCallBellResult result = GsonUtil.jsonToObj(response.toString(),new UserCallBellResult(),userCallBellResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    /**
     * Takes the same path parameter and reply type as getUserCalledBells, but sends a GET instead
     * of a POST.
     */
    public void getNoReadCallBellsSize(String userId, final SuccessListener<UserCallBellResult> success, ErrorListener... listeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(userId);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/bell/getNoReadCallBellsSize");
        reqeustBean.setPathParam(pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<UserCallBellResult> userCallBellResultTypeToken = new TypeToken<UserCallBellResult>() {
                };
                UserCallBellResult result = GsonUtil.jsonToObj(response.toString(),new UserCallBellResult(),userCallBellResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    /**
     * Posts the SearchTxInfo as the parameter bean and parses the reply as a YocashTxRptResult; no
     * path parameters are set.
     */
    public void getMemberCardTransHis(SearchTxInfo searchTxInfo, final SuccessListener<YocashTxRptResult> success, ErrorListener... listeners){
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mangement/memberandmerchanttxn");
        reqeustBean.setParameterBean(new Object[]{searchTxInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YocashTxRptResult> yocashTxRptResultTypeToken = new TypeToken<YocashTxRptResult>() {
                };
                YocashTxRptResult result = GsonUtil.jsonToObj(response.toString(),new YocashTxRptResult(),yocashTxRptResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    public void getUnPrintNum(String merNo, String shopNo, final SuccessListener<CasherUnPrintResult> success, ErrorListener... listeners){
        List<String> pathParam = new ArrayList<>();
        pathParam.add(merNo);
        pathParam.add(shopNo);
        // Here the path parameters go in through the constructor rather than through setPathParam,
        // in the order merNo then shopNo.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/yoshopordermanager/self_order_num",pathParam);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<CasherUnPrintResult> casherUnPrintResultTypeToken = new TypeToken<CasherUnPrintResult>() {
                };
                CasherUnPrintResult result = GsonUtil.jsonToObj(response.toString(),new CasherUnPrintResult(),casherUnPrintResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        }, listeners);
    }

    /**
     * Handles the reply the same way as the name-and-password login, but the single path parameter
     * is the token.
     */
    public void managementLoginByTokenId(final String token, final SuccessListener<ManagementResult> success, ErrorListener... listeners){
        List<String> params = new ArrayList<>();
        params.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mangement/managementlogintoken");
        reqeustBean.setPathParam(params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ManagementResult> managementResultTypeToken = new TypeToken<ManagementResult>() {
                };
                ManagementResult result = GsonUtil.jsonToObj(response.toString(), new ManagementResult(), managementResultTypeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

    /**
     * Posts the notice search info as the parameter bean and parses the reply as a
     * YoPointNoticeResult.
     */
    public void systemNotice( YoPointNoticeSearchInfo noticeInfo,final SuccessListener<YoPointNoticeResult> success, ErrorListener... listeners){
         ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/token/ypnotice/getnotice");
         reqeustBean.setParameterBean(new Object[]{noticeInfo});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YoPointNoticeResult> typeToken = new TypeToken<YoPointNoticeResult>() {
                };
                YoPointNoticeResult result = GsonUtil.jsonToObj(response.toString(), new YoPointNoticeResult(), typeToken);
                if (success != null)
                    success.onSuccess(result);
            }
        },listeners);
    }

}
