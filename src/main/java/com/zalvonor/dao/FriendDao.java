/*
 * Loads chat-friend data for a customer: the friend list, one friend's details, the friend groups,
 * and the groups offered when picking a transfer target. Each method puts the token and the
 * customer serial in the path, sends the request, and parses the JSON reply into a FriendResult,
 * so all four callers receive the same result type. Three of the calls use POST, and the transfer
 * variant uses GET. Apart from the eager singleton, no fields are shared.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.FriendResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendDao {

    /**
     * Single instance created at class load; the private constructor blocks any others.
     */
    private static FriendDao friendDao = new FriendDao();

    private FriendDao() {

    }

    public static FriendDao shareInstance() {
        return friendDao;
    }

    /**
     * 获取好友列表
     */
    public void getYpFriends(String token, String cusSerno, final SuccessListener<FriendResult> success,
                             ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Token first and customer serial second, the order in which ReqeustBean receives them.
        path.add(cusSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/person/ypchatfriends", path);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<FriendResult> type = new TypeToken<FriendResult>() {
                };
                // A fresh FriendResult and the captured type go to GsonUtil, and the cast assumes
                // jsonToObj returns that type.
                FriendResult result = (FriendResult) GsonUtil.jsonToObj(jsonObject.toString(), new FriendResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取单个好友详细信息
     */
    public void getYpUserInfo(String token, String cusSerno, final SuccessListener<FriendResult> success,
                              ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        // Here the customer serial comes before the token, the reverse of the other three methods
        // in this class. Keep this order when editing, because otherwise the two strings swap
        // positions in the path.
        path.add(cusSerno);
        path.add(token);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/person/ypchatfriend", path);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<FriendResult> type = new TypeToken<FriendResult>() {
                };
                // The result type matches getYpFriends, so the caller also reads one friend's
                // details from a FriendResult.
                FriendResult result = (FriendResult) GsonUtil.jsonToObj(jsonObject.toString(), new FriendResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 获取好友分组列表
     */
    public void getYpFriendsGroups(String token, String cusSerno, final SuccessListener<FriendResult> success,
                                   ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(cusSerno);
        // Same path layout and result type as getYpFriends; only the endpoint differs.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/person/ypfriendsgroups", path);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<FriendResult> type = new TypeToken<FriendResult>() {
                };
                FriendResult result = (FriendResult) GsonUtil.jsonToObj(jsonObject.toString(), new FriendResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 转账获取好友分组列表
     */
    public void getYpFriendsGroupsForTransfer(String token, String cusSerno, final SuccessListener<FriendResult> success,
                                              ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(cusSerno);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/token/person/ypfriends", path);
        // Unlike the other friend calls, this one is sent as GET, with the same token-then-serial
        // path.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<FriendResult> type = new TypeToken<FriendResult>() {
                };
                FriendResult result = (FriendResult) GsonUtil.jsonToObj(jsonObject.toString(), new FriendResult(), type);
                // With a null success listener the reply is parsed and then dropped.
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }
}
