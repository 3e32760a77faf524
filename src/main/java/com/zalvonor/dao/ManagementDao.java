/*
 * Groups back-office calls behind one eagerly built instance: login by account or by token, and
 * bell, transaction-history, messaging and cash-register lookups. Most methods build a ReqeustBean
 * from the URL alone and then attach values with setPathParam for string lists or setParameterBean
 * for a body array. Each call goes through the shared NetelRestTemplate. Its anonymous listener
 * parses the returned JSONObject with GsonUtil and a TypeToken into the typed result, then calls
 * success if that listener is not null. Error listeners are forwarded unchanged.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.MertAppManagerResult;
import com.zalvonor.common.wsbean.result.UserCallBellResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManagementDao {
    /**
     * Created when the class initialises; shareInstance hands out this one object.
     */
    private static ManagementDao managementDao = new ManagementDao();

    private ManagementDao() {

    }

    public static ManagementDao shareInstance() {
        return managementDao;
    }

    /**
     * Logs in by POST with account then password as the ordered path-parameter list and no body;
     * the reply is a ManagementResult.
     */
    public void managementLogin(String account, String password, final SuccessListener<ManagementResult> success, ErrorListener... error) {
        List<String> lst = new ArrayList<>();
        lst.add(account);
        lst.add(password);
        // Built from the URL only; the values are attached on the next line rather than through
        // the constructor.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/mangement/managementlogin");
        reqeustBean.setPathParam(lst);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<ManagementResult> typeToken = new TypeToken<ManagementResult>() {
                        };
                        ManagementResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new ManagementResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }

    /**
     * Token variant of managementLogin: same POST and result type, with the token as the single
     * path value.
     */
    public void managementLoginByTokenId(String token, final SuccessListener<ManagementResult> success, ErrorListener... error) {
        List<String> lst = new ArrayList<>();
        lst.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/mangement/managementlogintoken");
        reqeustBean.setPathParam(lst);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<ManagementResult> typeToken = new TypeToken<ManagementResult>() {
                        };
                        ManagementResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new ManagementResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }

    /**
     * Reads called bells by POST with the token as the only path value and no body.
     */
    public void getUserCalledBells(String token, final SuccessListener<UserCallBellResult> success, ErrorListener... error) {
        List<String> lst = new ArrayList<>();
        lst.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/bell/getCalledBells");
        reqeustBean.setPathParam(lst);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<UserCallBellResult> typeToken = new TypeToken<UserCallBellResult>() {
                        };
                        UserCallBellResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new UserCallBellResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }

    /**
     * Takes the same token and yields the same result type as getUserCalledBells, but is sent as
     * GET.
     */
    public void getNoReadCallBellsSize(String token, final SuccessListener<UserCallBellResult> success, ErrorListener... error) {
        List<String> lst = new ArrayList<>();
        lst.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/bell/getNoReadCallBellsSize");
        reqeustBean.setPathParam(lst);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<UserCallBellResult> typeToken = new TypeToken<UserCallBellResult>() {
                        };
                        UserCallBellResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new UserCallBellResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }

    /**
     * The only call here that sends a body: the SearchTxInfo goes through setParameterBean, and no
     * path values are set.
     */
    public void getMemberCardTransHis(SearchTxInfo searchTxInfo, final SuccessListener<YocashTxRptResult> success, ErrorListener... error) {
        Object[] params = new Object[1];
        params[0] = searchTxInfo;
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/mangement/memberandmerchanttxn");
        // A null searchTxInfo is passed along as-is; no default is substituted here, unlike
        // LoveShopDao.
        reqeustBean.setParameterBean(params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<YocashTxRptResult> typeToken = new TypeToken<YocashTxRptResult>() {
                        };
                        YocashTxRptResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new YocashTxRptResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }

    /**
     * Posts the session id as the only path value and parses the reply into MertAppManagerResult.
     */
    public void isInstantMessaging(String SSSID, final SuccessListener<MertAppManagerResult> success, ErrorListener... error) {
        List<String> lst = new ArrayList<>();
        lst.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/mertmsg/getmanagerisim");
        reqeustBean.setPathParam(lst);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<MertAppManagerResult> typeToken = new TypeToken<MertAppManagerResult>() {
                        };
                        MertAppManagerResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new MertAppManagerResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }


    /**
     * The only method here that passes its list to the constructor instead of setPathParam. The
     * token comes first and the shop number second, and the request is sent by GET.
     */
    public void getUnPrintNum(String token, String shopNo, final SuccessListener<CasherUnPrintResult> success, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(token);
        params.add(shopNo);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/cashregister/unprintnum",params);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<CasherUnPrintResult> typeToken = new TypeToken<CasherUnPrintResult>() {
                        };
                        // Parsed into CasherUnPrintResult; if success is null the result is
                        // dropped.
                        CasherUnPrintResult exhibitionResult = GsonUtil.jsonToObj(jsonObject.toString(), new CasherUnPrintResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(exhibitionResult);
                        }
                    }
                }, error);
    }


}
