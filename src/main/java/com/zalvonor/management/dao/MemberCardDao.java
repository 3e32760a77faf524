/*
 * Fetches members by the card number the shop has set and by whether they are still in the shop.
 * The query is posted through NetelRestTemplate, and the parsed PersonResult is handed to the
 * caller's listener.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.PersonResult;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 会员卡 请求类
 */

public class MemberCardDao {
    private MemberCardDao() {

    }

    /**
     * Eager static instance, so shareInstance returns the same object on every call.
     */
    private static MemberCardDao memberCardDao = new MemberCardDao();

    public static MemberCardDao shareInstance() {
        return memberCardDao;
    }

    /**
     * 获取到店、在店会员
     * @param mbcardNo 店铺设置的会员卡号
     * @param queryStatus 请求类型 true:未离店 false:离店
     * @param success 回复正确
     * @param errorListeners 回复错误
     */
    public void getAtShopStatusMember(String mbcardNo, boolean queryStatus,
                                      final SuccessListener<PersonResult> success, ErrorListener... errorListeners) {
        // When ValidateUtil reports the card number as empty, the method returns before building a
        // request. In that case neither the success listener nor the error listeners are called,
        // so the caller gets no feedback at all.
        if (ValidateUtil.validateEmpty(mbcardNo)) {
            return;
        }
        List<String> param = new ArrayList<>();
        param.add(mbcardNo);
        // The boolean is sent as text in the second path parameter: true gives [mbcardNo, YES] and
        // false gives [mbcardNo, NO].
        if (queryStatus) {
            param.add("YES");
        } else {
            param.add("NO");
        }
        ReqeustBean reqeustBean = new ReqeustBean("https://www.shop.example/yp/rest/mbcard/getatshopstatusmember");
        reqeustBean.setPathParam(param);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<PersonResult> personResultTypeToken = new TypeToken<PersonResult>() {
                };
                PersonResult personResult =
                        GsonUtil.jsonToObj(response.toString(), new PersonResult(), personResultTypeToken);
                if (success != null)
                    success.onSuccess(personResult);
            }
        }, errorListeners);
    }
}
