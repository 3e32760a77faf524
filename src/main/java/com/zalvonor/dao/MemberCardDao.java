/*
 * Sends the app's member-card requests: reading a member's card, fetching a new card, fetching and
 * claiming an unclaimed card by level, deleting a card, reading card details, converting member
 * points, requesting a pay code, and reporting or reading a member's at-shop status. Most methods
 * build a ReqeustBean from an ordered list of path values and at most one body object, and send it
 * by GET or POST through the shared NetelRestTemplate. The success callback turns the returned
 * JSONObject into a typed result with GsonUtil for the caller's listener. setAtShopStatus takes no
 * success listener and discards the reply, and getAtShopStatusMember can return without sending
 * anything. The singleton has no state, so the methods do not depend on one another.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.AtShopPersonInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.result.MemberCardResult;
import com.zalvonor.common.wsbean.result.PayCodeResult;
import com.zalvonor.common.wsbean.result.PersonResult;
import com.zalvonor.common.wsbean.result.TransactionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 会员卡配置类
 */

public class MemberCardDao {
    /**
     * Built once when the class loads and returned by every shareInstance() call. It has no
     * fields, so concurrent callers share nothing mutable.
     */
    private static MemberCardDao memberCardDao = new MemberCardDao();

    /**
     * Private, so shareInstance() is the only way to get the object.
     */
    private MemberCardDao() {
    }

    public static MemberCardDao shareInstance() {
        return memberCardDao;
    }

    /**
     * 获取有卡会员详情接口
     *
     * @param token
     * @param memberToken
     * @param memberCardInfo
     * @param success
     * @param errorListeners
     */
    public void getMemberCard(String token, String memberToken,
                              MemberCardInfo memberCardInfo,
                              final SuccessListener<MemberCardResult> success,
                              ErrorListener... errorListeners) {
        // Path values are positional, and list order is the order they are handed to ReqeustBean:
        // the caller token first, then memberToken. Swapping them changes what each position
        // carries.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(memberToken);
        // The card info goes in the body as the only element. A null memberCardInfo is stored as a
        // null element rather than replaced.
        Object[] objects = new Object[]{memberCardInfo};
        // Built with the URL-only constructor and then filled by setters. The other approval DAOs
        // pass path and body to the constructor instead.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/tokencard");
        rb.setParameterBean(objects);
        rb.setPathParam(pth);
        // Forwards the errorListeners array unchanged, which is empty when the caller supplies
        // none.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The anonymous subclass keeps MemberCardResult as a runtime type argument so Gson
                // can build that class.
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                // The JSONObject is serialized back to text for GsonUtil, and its Object return
                // value is cast to MemberCardResult.
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                // The success listener may be null. The reply is then parsed and dropped.
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取新会员卡接口
     *
     * @param token
     * @param success
     * @param errorListeners
     */
    public void getNewMemberCard(String token,
                                 final SuccessListener<MemberCardResult> success,
                                 ErrorListener... errorListeners) {
        // Only the caller token is needed, so the path list has one value and no body is set.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/tokennewcard");
        rb.setPathParam(pth);
        // Sent as GET, unlike getMemberCard, which posts a body.
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取领券会员卡接口
     *
     * @param token
     * @param memberToken
     * @param level
     * @param success
     * @param errorListeners
     */
    public void getNoCollarCard(String token, String memberToken, String level,
                                final SuccessListener<MemberCardResult> success,
                                ErrorListener... errorListeners) {
        // Three positional values in this order: caller token, member token, level. The level
        // string is passed through without any check.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(memberToken);
        pth.add(level);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/nocollarcard");
        rb.setPathParam(pth);
        // POST with path values only; no parameter bean is set, so the request carries no body
        // object.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 领取会员卡接口
     *
     * @param token
     * @param memberToken
     * @param success
     * @param errorListeners
     */
    public void obtainNoCollarCard(String token, String memberToken,
                                   final SuccessListener<MemberCardResult> success,
                                   ErrorListener... errorListeners) {
        // Same two path values as getMemberCard but no body. The reply is still a MemberCardResult
        // describing the card.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(memberToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/obtainnocollarcard");
        rb.setPathParam(pth);
        // POST without a body, like getNoCollarCard.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 设置用户调状态
     *
     * @param atShopPersonInfo
     * @param errorListeners
     */
    public void setAtShopStatus(AtShopPersonInfo atShopPersonInfo,
                                ErrorListener... errorListeners) {
        // Takes no token and no success listener. The at-shop info is the only data sent, as a
        // one-element body.
        Object[] objects = new Object[]{atShopPersonInfo};
        // Built with the URL-plus-body constructor, so no path parameters are set.
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/setatshopstatusNew", objects);
        // The success callback is empty. The reply is ignored, and only the forwarded error
        // listeners ever react to this call.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
            }
        }, errorListeners);
    }

    /**
     * 获取用户调状态
     *
     * @param memberToken
     * @param status
     * @param success
     * @param errorListeners
     */
    public void getAtShopStatusMember(String memberToken, boolean status,
                                      final SuccessListener<PersonResult> success,
                                      ErrorListener... errorListeners) {
        // When memberToken fails ValidateUtil.validateEmpty, the method returns before any request
        // is built. No listener is called, so the caller gets no callback of either kind.
        if (ValidateUtil.validateEmpty(memberToken)) {
            return;
        }
        // The member token is the first path value, with no caller token in front of it.
        List<String> pth = new ArrayList<String>();
        pth.add(memberToken);
        // The boolean becomes a literal second path value. For example, memberToken "m1" with
        // status true sends ["m1", "YES"], and with false sends ["m1", "NO"].
        if (status) {
            pth.add("YES");
        } else {
            pth.add("NO");
        }
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/getatshopstatusmember");
        rb.setPathParam(pth);
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<PersonResult> token1 = new TypeToken<PersonResult>() {
                };
                // The reply is parsed as a PersonResult rather than a card result.
                PersonResult result = (PersonResult) GsonUtil.jsonToObj(jsonObject.toString(), new PersonResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }


    /**
     * 绘制会员积分到优点豆
     *
     * @param token
     * @param memberToken
     * @param success
     * @param errorListeners
     */
    public void scoreToYP(String token, String memberToken,
                          final SuccessListener<TransactionResult> success, ErrorListener... errorListeners) {
        // Caller token then member token, sent by GET with no body.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(memberToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/scoretoyp");
        rb.setPathParam(pth);
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<TransactionResult> token1 = new TypeToken<TransactionResult>() {
                };
                // The result is a TransactionResult, so the listener receives a transaction record
                // rather than card data.
                TransactionResult result = (TransactionResult) GsonUtil.jsonToObj(jsonObject.toString(), new TransactionResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 删除用户会员卡
     *
     * @param token
     * @param cardToken
     * @param success
     * @param errorListeners
     */
    public void deleteMemberCard(String token, String cardToken,
                                 final SuccessListener<YPRestResult> success, ErrorListener... errorListeners) {
        // The second path value is a card token, not a member token. Passing a member token here
        // puts the wrong identifier in that position.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(cardToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/invalidcard");
        rb.setPathParam(pth);
        // Sent as GET even though it invalidates a card, and the reply is read only as a
        // YPRestResult status.
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token1 = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取会员卡详情接口（通过token）
     *
     * @param token
     * @param cardToken
     * @param memberToken
     * @param success
     * @param errorListeners
     */
    public void getMemberCardDetail(String token, String cardToken, String memberToken,
                                    final SuccessListener<MemberCardResult> success,
                                    ErrorListener... errorListeners) {
        // Three positional values in this order: caller token, card token, member token.
        // tokendetailCard sends only the first two to a different endpoint.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(cardToken);
        pth.add(memberToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/tokendetailimgcard");
        rb.setPathParam(pth);
        // GET with path values only. The reply is parsed into the same MemberCardResult type as
        // the other card reads.
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取会员卡详情接口（通过token）
     *
     * @param token
     * @param cardToken
     * @param success
     * @param errorListeners
     */
    public void tokendetailCard(String token, String cardToken,
                                final SuccessListener<MemberCardResult> success,
                                ErrorListener... errorListeners) {
        // Same first two path values as getMemberCardDetail but no member token, and a different
        // endpoint.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(cardToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/mbcard/tokendetailcard");
        rb.setPathParam(pth);
        NetelRestTemplate.shareInstance().requestByGet(rb, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<MemberCardResult> token1 = new TypeToken<MemberCardResult>() {
                };
                MemberCardResult result = (MemberCardResult) GsonUtil.jsonToObj(jsonObject.toString(), new MemberCardResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取付款码
     *
     * @param token
     * @param memberToken
     * @param success
     * @param errorListeners
     */
    public void vipcardpaycode(String token, String memberToken,
                               final SuccessListener<PayCodeResult> success, ErrorListener... errorListeners) {
        // Caller token then member token, posted with no body.
        List<String> pth = new ArrayList<String>();
        pth.add(token);
        pth.add(memberToken);
        ReqeustBean rb = new ReqeustBean("https://www.app-server.example/yp/rest/paycode/vipcardpaycode");
        rb.setPathParam(pth);
        // Unlike the card calls, this uses the pay-code endpoint path, and its reply is parsed as
        // a PayCodeResult.
        NetelRestTemplate.shareInstance().requestByPost(rb, new SuccessListener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<PayCodeResult> token1 = new TypeToken<PayCodeResult>() {
                };
                // The listener receives a PayCodeResult. With a null listener the parsed code is
                // discarded.
                PayCodeResult result = (PayCodeResult) GsonUtil.jsonToObj(jsonObject.toString(), new PayCodeResult(), token1);
                if (null != success) {
                    success.onSuccess(result);
                }

            }
        }, errorListeners);
    }
}
