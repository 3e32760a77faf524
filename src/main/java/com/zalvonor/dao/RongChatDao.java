/*
 * Calls the chat-token and discussion-group endpoints of the remote POS service and reduces each
 * reply to a value the caller can act on without error handling. Unlike the other DAO classes here
 * it has no shared instance and no fields, so callers create their own instance. getRongChatToken
 * answers through the success listener both when the request succeeds and when it fails, giving an
 * empty RongChatTokenResult whenever no token can be read. The group methods pass on only the
 * reply's code string, or the whole reply text when there is no code, and supply no error listener
 * of their own.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.GroupChatInfo;
import com.zalvonor.common.wsbean.result.RongChatTokenResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RongChatDao {
    /**
     * 获取融云聊天token
     */
    public void getRongChatToken(String token, final SuccessListener<RongChatTokenResult> success) {
        // The token is the only path parameter, and nothing is sent in the body.
        List<String> urlList = new ArrayList<>();
        urlList.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/getchattoken", urlList);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Starts as an empty result, so any reply that fails the checks below is delivered
                // as this empty object.
                RongChatTokenResult chatTokenResult = new RongChatTokenResult();
                try {
                    // org.json's getJSONObject throws JSONException when the key is missing, which
                    // lands in the catch below and leaves the empty result in place.
                    JSONObject ripResult = object.getJSONObject("rongTokenInfo");
                    if (ripResult != null) {
                        String code = ripResult.getString("code");
                        // Only a code of "200", after trimming, leads to decoding; for example "
                        // 200 " passes, while "500" or a missing code leaves the empty result.
                        if (code != null && code.trim().equals("200")) {
                            TypeToken<RongChatTokenResult> listType = new TypeToken<RongChatTokenResult>() {
                            };
                            // The whole reply is decoded, not just the rongTokenInfo part that was
                            // checked.
                            chatTokenResult = (RongChatTokenResult) GsonUtil.jsonToObj(object.toString(), new RongChatTokenResult(), listType);

                        }
                    }
                } catch (JSONException e) {
                    // The exception is only printed; the caller still gets a result through the
                    // success listener below.
                    e.printStackTrace();
                }

                if (success != null) {
                    success.onSuccess(chatTokenResult);
                }
            }
        }, new ErrorListener() {
            // On a network error the caller is not told of a failure; it receives a fresh empty
            // RongChatTokenResult through the success listener, so it must check the result's
            // contents.
            @Override
            public void onError(NetWorkError error) {
                if (success != null) {
                    success.onSuccess(new RongChatTokenResult());
                }
            }
        });

    }

    /**
     * 创建讨论组服务
     */
    public void createGroup(String token, GroupChatInfo groupChatInfo, final SuccessListener<String> success) {
        // The GroupChatInfo is the single body element, and the token the single path parameter.
        Object[] objectlist = new Object[]{groupChatInfo};
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        // The path parameters and body are set with setters here instead of being passed to the
        // constructor as the other methods do.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/createGroup");
        reqeustBean.setPathParam(urlParamlist);
        reqeustBean.setParameterBean(objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Stays "error" only if reading the code throws.
                String code = "error";
                try {
                    // Example: {"code":"200"} yields "200", while {"msg":"x"} has no code, so the
                    // whole reply text {"msg":"x"} is passed on.
                    if (object.has("code"))
                        code = object.getString("code");
                    else
                        code = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // No error listener is given to the template, so this listener sees only replies
                // the template treats as successful.
                if (success != null)
                    success.onSuccess(code);
            }
        });
    }

    /**
     * 退出讨论组服务
     */
    public void reqQuitGroup(String token, String groupId, final SuccessListener<String> success) {
        // Path parameters go in the order token, then groupId.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(groupId);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/quitGroup", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Same reduction as createGroup: the code value, else the raw reply, else "error"
                // if reading fails.
                String code = "error";
                try {
                    if (object.has("code"))
                        code = object.getString("code");
                    else
                        code = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (success != null)
                    success.onSuccess(code);
            }
        });
    }

    /**
     * 解散讨论组服务
     */
    public void reqDismissGroup(String token, String groupId, final SuccessListener<String> success) {
        // Same path layout as reqQuitGroup, token then groupId, sent to the dismiss endpoint.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(groupId);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/dismissGroup", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The reply is reduced to its code exactly as in the other group calls.
                String code = "error";
                try {
                    if (object.has("code"))
                        code = object.getString("code");
                    else
                        code = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (success != null)
                    success.onSuccess(code);
            }
        });
    }

    /**
     * 查询讨论组成员服务
     */
    public void reqQueryGroupMembers(String token, final SuccessListener<String> success) {
        // Only the token is sent, so no group id narrows this member query.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/queryGroupMembers", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // Writes the raw reply to standard output before it is reduced.
                System.out.println("json-------" + object.toString());
                String code = "error";
                try {
                    if (object.has("code"))
                        code = object.getString("code");
                    else
                        code = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (success != null)
                    success.onSuccess(code);
            }
        });
    }

    /**
     * 刷新用户信息服务
     */
    public void refreshUser(String token, final SuccessListener<String> success) {
        // Only the token is sent; the reply is reduced to its code string like the group calls.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/token/rcservice/refreshuser", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                String code = "error";
                try {
                    if (object.has("code"))
                        code = object.getString("code");
                    else
                        code = object.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (success != null)
                    success.onSuccess(code);
            }
        });
    }
}
