/*
 * Wraps the inbox, message-detail and point-collection web calls in one shared object. Each method
 * puts its string arguments, in a fixed order, into a list for a ReqeustBean, may add a single
 * request object as the body, and hands the bean to the shared NetelRestTemplate for a GET or
 * POST. The template answers with a raw JSONObject. The method's anonymous listener turns it into
 * the typed result class through GsonUtil and a TypeToken, then passes it to the caller's success
 * listener. Error listeners are passed straight through, and no per-call state is kept between
 * methods.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.ResponseYpMessageInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpDetailMsgResult;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.common.wsbean.result.YpMessageResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state apart from the single eagerly built instance, so one object can serve every
 * caller.
 */
public class InBoxDao {
    /**
     * Built when the class is initialised, so shareInstance never returns null and needs no
     * locking.
     */
    private static InBoxDao inBoxDao = new InBoxDao();

    /**
     * Private so that inBoxDao stays the only instance.
     */
    private InBoxDao() {

    }

    /**
     * Always returns the same object created at class load.
     */
    public static InBoxDao shareInstance() {
        return inBoxDao;
    }

    /**
     * Fetches new messages by GET with the session id as the only list value and delivers a
     * YpMessageResult. Callers may pass null for success to ignore the reply. Because error is
     * varargs, callers may also leave it out entirely.
     */
    public void getAllNewMails(String SSSID, final SuccessListener<YpMessageResult> success, ErrorListener... error) {
        // The values reach the request bean in the order they are added to this list; here the
        // list holds just the session id.
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getgroupnewmessage",list);
        // The template answers with a JSONObject; the anonymous listener below adapts it to the
        // typed result the caller asked for.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The empty anonymous subclass keeps the type argument available at run time,
                // which a plain class literal would not carry.
                TypeToken<YpMessageResult> typeToken = new TypeToken<YpMessageResult>() {
                };
                // The JSON is turned back into text and parsed by GsonUtil with the token and a
                // fresh empty YpMessageResult.
                YpMessageResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageResult(), typeToken);
                // A null success listener is allowed; the parsed reply is then simply dropped.
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * Same flow as getAllNewMails, differing only in the endpoint path, so both deliver
     * YpMessageResult.
     */
    public void getAllMails(String SSSID, final SuccessListener<YpMessageResult> success, ErrorListener... error) {
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getgroupmsg",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<YpMessageResult> typeToken = new TypeToken<YpMessageResult>() {
                        };
                        YpMessageResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(regResult);
                        }
                    }
                }, error);
    }

    /**
     * Deletes messages by POST, with removeInfo as the single body object and the session id as
     * the only list value. The server's answer is parsed back into a RemoveInfo rather than a
     * result wrapper.
     */
    public void removeMsg(RemoveInfo removeInfo, String SSSID, final SuccessListener<RemoveInfo> success, ErrorListener... error) {

        // The body array holds exactly one element, matching the three-argument ReqeustBean form
        // used with every POST in this class.
        Object[] params = new Object[1];
        params[0] = removeInfo;

        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/removemsg", list, params);
        // Every POST in this class carries a body object and every GET does not, so the choice of
        // method follows whether params is supplied.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<RemoveInfo> typeToken = new TypeToken<RemoveInfo>() {
                        };
                        RemoveInfo regResult = GsonUtil.jsonToObj(jsonObject.toString(), new RemoveInfo(), typeToken);
                        if (success != null) {
                            success.onSuccess(regResult);
                        }
                    }
                }, error);
    }

    /**
     * Same GET-and-parse flow as getAllNewMails against a different endpoint path, with the
     * session id as its only value.
     */
    public void getNewInBox(String SSSID, final SuccessListener<YpMessageResult> success, ErrorListener... error) {
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getnewmessage",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<YpMessageResult> typeToken = new TypeToken<YpMessageResult>() {
                        };
                        YpMessageResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(regResult);
                        }
                    }
                }, error);
    }

    /**
     * Same GET-and-parse flow again, against yet another path; the result type is still
     * YpMessageResult.
     */
    public void getAllInBox(String SSSID, final SuccessListener<YpMessageResult> success, ErrorListener... error){
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/gettokenmsg",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<YpMessageResult> typeToken = new TypeToken<YpMessageResult>() {
                        };
                        YpMessageResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageResult(), typeToken);
                        if (success != null) {
                            success.onSuccess(regResult);
                        }
                    }
                }, error);
    }

    /**
     * Fetches one message's info by GET and parses the reply into YpMessageInfoResult. The list
     * carries the session id first and the message id second.
     */
    public void getMsgInfoByMsgId(String SSSID, String ypMsgId, final SuccessListener<YpMessageInfoResult> success, ErrorListener... error){
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        // Must stay after the session id: the list holds bare strings, so only their position
        // tells the two apart.
        list.add(ypMsgId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getmsginfo",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YpMessageInfoResult> typeToken = new TypeToken<YpMessageInfoResult>() {
                };
                YpMessageInfoResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageInfoResult(), typeToken);
                if(success != null){
                    success.onSuccess(regResult);
                }
            }
        },error);
    }

    /**
     * 获取消息中的积分方法
     *
     * @param SSSID
     * @param ypMsgId
     * @param success{@link GetYoPointResult}
     * @param error
     */
    public void getRedeem(String SSSID, String ypMsgId, final String googsConsumeTxnNo, final SuccessListener<GetYoPointResult> success, ErrorListener... error){
        // Sends three ordered values (session id, message id, then the consume transaction number)
        // and passes the parsed GetYoPointResult to success.
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        list.add(ypMsgId);
        list.add(googsConsumeTxnNo);
        // Same endpoint and value layout as getMessageYoPointByToken, whose third value is a point
        // code instead.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getyp",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoPointResult> typeToken = new TypeToken<GetYoPointResult>() {
                };
                GetYoPointResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetYoPointResult(), typeToken);
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * 发送YoBuddy时收点方法
     *
     * @param SSSID
     * @param ypMsgId
     * @param success
     * @param error
     */
    public void sendYoBuddyMsg(String SSSID, String ypMsgId, final String yopointVal, final SuccessListener<YPRestResult> success, ErrorListener... error){
        // Sends the session id, message id and point value, in that order, by GET, and hands back
        // a YPRestResult.
        List<String> list = new ArrayList<>();
        list.add(SSSID);
        list.add(ypMsgId);
        list.add(yopointVal);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/sendyobdyyp",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YpMessageInfoResult> typeToken = new TypeToken<YpMessageInfoResult>() {
                };
                YPRestResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * 根据token id查询消息详细信息
     *
     * @param ssss
     * @param ypMsgId
     * @param success
     * @param error
     */
    public void getDetailMsgByToken(String ssss, String ypMsgId, final SuccessListener<YpDetailMsgResult> success, ErrorListener... error) {
        // Looks up message detail by GET and parses the reply into a YpDetailMsgResult. The first
        // argument is the leading list value and the message id comes second.
        List<String> list = new ArrayList<>();
        list.add(ssss);
        list.add(ypMsgId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/gettkmsgdetail",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YpDetailMsgResult> typeToken = new TypeToken<YpDetailMsgResult>() {
                };
                YpDetailMsgResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpDetailMsgResult(), typeToken);
                if(success != null){
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * 收点
     * @param responseMsgInfo
     * @param SSSID
     * @param success
     * @param error
     */
    public void responseMsg(ResponseYpMessageInfo responseMsgInfo, String SSSID, final SuccessListener<YPRestResult> success, ErrorListener... error){

        // The single body object is the ResponseYpMessageInfo passed in.
        Object[] params = new Object[1];
        params[0] = responseMsgInfo;

        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/responsemsg", list, params);
        // Posted with the session id as the only list value; the answer is parsed into the general
        // YPRestResult.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * 根据tokenId 消息id 及收点码获取收点信息
     * @param sssId
     * @param msgId
     * @param yoPointCode
     * @param success
     * @param error
     */
    public void getMessageYoPointByToken(String sssId, String msgId, String yoPointCode, final SuccessListener<GetYoPointResult> success, ErrorListener... error) {
        // Builds the same three-value GET as getRedeem: session id, message id, then point code.
        List<String> list = new ArrayList<>();
        list.add(sssId);
        list.add(msgId);
        list.add(yoPointCode);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getyp",list);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetYoPointResult> typeToken = new TypeToken<GetYoPointResult>() {
                };
                GetYoPointResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new GetYoPointResult(), typeToken);
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

    /**
     * 获取消息过滤查询
     *
     * @param searchTxInfo
     * @param SSSID
     * @param success
     * @param error
     */
    public void getmsginfos(SearchTxInfo searchTxInfo, String SSSID, final SuccessListener<YpMessageResult> success, ErrorListener... error) {

        // Runs a filtered message query, with the SearchTxInfo as the single body object and the
        // session id as the only list value.
        Object[] params = new Object[1];
        params[0] = searchTxInfo;

        List<String> list = new ArrayList<>();
        list.add(SSSID);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/token/ypmsg/getmsginfos", list, params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YpMessageResult> typeToken = new TypeToken<YpMessageResult>() {
                };
                // Parsed into the same YpMessageResult type as the unfiltered inbox reads.
                YpMessageResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new YpMessageResult(), typeToken);
                if (success != null) {
                    success.onSuccess(regResult);
                }
            }
        }, error);
    }

}
