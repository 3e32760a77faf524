/*
 * Sends account requests as POSTs through the shared NetelRestTemplate and turns each JSON reply
 * into a typed result bean. Every method follows the same steps. It puts the token into a path
 * parameter list, followed by the merchant code for the fans calls, and wraps any request bean in
 * a one-element array. It then builds a ReqeustBean with the matching RestUrl, parses the reply
 * with GsonUtil and hands the bean to the caller's success listener. Error listeners are passed
 * straight to the template, and this class never calls them. One instance is created eagerly and
 * reached through shareInstance().
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.PwdInfo;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.AppMertResult;
import com.zalvonor.common.wsbean.result.GetPersonAccResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.network.RestUrl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人账户：登录、密码、资料、关注商户。令牌放在路径中，资料作为请求体。
 */
public class AccountDao {
    /**
     * The instance is created when the class loads, so every caller of shareInstance() gets this
     * same object. The class holds no other state, so concurrent callers share nothing else here.
     */
    private static AccountDao accountDao = new AccountDao();

    /**
     * The constructor is private, so instances come only from shareInstance().
     */
    private AccountDao() {
    }

    /**
     * Returns the eagerly built instance, so no lazy creation or locking is needed.
     */
    public static AccountDao shareInstance() {
        return accountDao;
    }

    /**
     * 获取账户资料
     */
    public void getAccountInfo(String token, final SuccessListener<GetPersonAccResult> success, ErrorListener... errorListeners) {
        // The token is the only path parameter and the call has no body, so ReqeustBean is built
        // with its two-argument constructor.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.ACCOUNT_INFO, pathParams);
        // requestByPost is given a JSONObject listener. This adapter parses the reply and forwards
        // the result, so callers only ever see the typed bean.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // GsonUtil.jsonToObj receives the reply as text, a fresh GetPersonAccResult and
                // this TypeToken. Its return value is what reaches the caller.
                TypeToken<GetPersonAccResult> type = new TypeToken<GetPersonAccResult>() {
                };
                GetPersonAccResult result = GsonUtil.jsonToObj(response.toString(), new GetPersonAccResult(), type);
                // With a null success listener, the request is still sent and the parsed result is
                // dropped.
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 密码登录
     */
    public void login(String token, ActiveAcctInfo activeAcctInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        // The body is a one-element array, so the three-argument ReqeustBean constructor gets
        // activeAcctInfo as its only payload.
        Object[] objects = {activeAcctInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.LOGIN, pathParams, objects);
        // Each method creates its own anonymous listener, so no listener state is shared between
        // requests.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                // Only the base YPRestResult is parsed, so any reply fields outside that type are
                // not kept.
                YPRestResult result = GsonUtil.jsonToObj(response.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 检查令牌对应的账户是否有效
     */
    public void checkTokenPersonAccount(String token, ActiveAcctInfo activeAcctInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same request shape as login, with the token in the path and activeAcctInfo in the body,
        // but sent to CHECKTOKENPERSONACCOUNT.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {activeAcctInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.CHECKTOKENPERSONACCOUNT, pathParams, objects);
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
     * 重置密码，rmk 为服务器返回的提示信息
     */
    public void resetPassword(String token, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // No body is sent; the token alone identifies the account.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.RESET_PWD, pathParams);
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
     * 创建登录密码
     */
    public void newLoginPwd(String token, PwdInfo pwdInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same shape as changeLoginPwd, with the token in the path and pwdInfo as the single body
        // object. Only the RestUrl differs: NEW_LOGIN_PWD here.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {pwdInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.NEW_LOGIN_PWD, pathParams, objects);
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
     * 修改登录密码
     */
    public void changeLoginPwd(String token, PwdInfo pwdInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Differs from newLoginPwd only in sending to CHANGE_LOGIN_PWD.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {pwdInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.CHANGE_LOGIN_PWD, pathParams, objects);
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
     * 修改账户资料
     */
    public void updatePersonAccountInfo(String token, PersonAccInfo personAccInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        // personAccInfo is the single body object. updatePersonAccountLogo sends the same type to
        // UPDATE_ACC_LOGO.
        Object[] objects = {personAccInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.UPDATE_ACC_INFO, pathParams, objects);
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
     * 上传账户头像，图片在 personAccInfo 的 imageByte 中
     */
    public void updatePersonAccountLogo(String token, PersonAccInfo personAccInfo, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        // The whole personAccInfo is sent as the body, so any other fields set on it travel with
        // the image.
        Object[] objects = {personAccInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.UPDATE_ACC_LOGO, pathParams, objects);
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
     * 关注商户
     */
    public void addFans(String token, String merCode, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Order matters: the template receives the token first and merCode second. For example,
        // addFans("t1", "M9", ...) builds the list ["t1", "M9"]. decreaseFans and autoMerchantFans
        // build theirs the same way.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(merCode);
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.YP_FANS, pathParams);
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
     * 取消关注商户
     */
    public void decreaseFans(String token, String merCode, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(merCode);
        // Same path list as addFans, sent to DECREASE_FANS.
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.DECREASE_FANS, pathParams);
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
     * 进店时自动关注商户
     */
    public void autoMerchantFans(String token, String merCode, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Same request shape as addFans and decreaseFans; only RestUrl.AUTO_MERCHANT_FANS differs.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(merCode);
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.AUTO_MERCHANT_FANS, pathParams);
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
     * 上传APP账户标记
     */
    public void appMarkSentYp(String token, final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // Only the token is sent, with no body.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.APP_MARK_SENT_YP, pathParams);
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
     * 本账户可管理的商户
     */
    public void getManagerMert(String token, ReportInfo reportInfo, final SuccessListener<AppMertResult> success, ErrorListener... errorListeners) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        // reportInfo is the body, and the reply is parsed as AppMertResult rather than the base
        // YPRestResult.
        Object[] objects = {reportInfo};
        ReqeustBean reqeustBean = new ReqeustBean(RestUrl.GET_MANAGE_MERCHANTS, pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<AppMertResult> type = new TypeToken<AppMertResult>() {
                };
                // The parsed type must match the SuccessListener<AppMertResult> the caller passed,
                // which is why this TypeToken names AppMertResult.
                AppMertResult result = GsonUtil.jsonToObj(response.toString(), new AppMertResult(), type);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

}
