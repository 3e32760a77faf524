/*
 * Posts a request for the user's message-notification account, with the caller's token in the path
 * and a ReportInfo in the body. The JSONObject reply is converted with GsonUtil into a
 * GetYoPointResult for the caller's listener, reached through a stateless singleton.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 信息
 */

public class MessageDao {
    /**
     * Created once when the class loads; the private constructor prevents any other instance.
     */
    private static MessageDao messageDao = new MessageDao();

    private MessageDao() {
    }

    public static MessageDao shareInstance() {
        return messageDao;
    }

    /**
     * 获取消息通知账户
     *
     * @param token
     * @param reportInfo
     * @param success
     * @param errorListeners
     */
    public void getMessageAccount(String token, ReportInfo reportInfo,
                                  final SuccessListener<GetYoPointResult> success, ErrorListener... errorListeners) {
        // A token equal to the string "0" ends the call at once. No request is sent and no
        // listener is called.
        if ("0".equals(token)) {
            return;
        }
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mertmsg/tokenuser/mtmsgct");
        // A null reportInfo is replaced by a new ReportInfo, so the body always holds a real
        // object.
        rb.setParameterBean(new Object[]{null == reportInfo ? new ReportInfo() : reportInfo});
        rb.setPathParam(pth);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoPointResult> token1 = new TypeToken<GetYoPointResult>() {
                };
                // Parsed as a GetYoPointResult and passed on only when a success listener was
                // supplied.
                GetYoPointResult result = (GetYoPointResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetYoPointResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

}
