/*
 * Collects general app requests: the city list, the server time, leaving a message for a merchant,
 * adding and removing images, and listing shops under a type. Every method assembles a ReqeustBean
 * from an endpoint, optional path parameters and an optional one-element body array. It sends that
 * bean by GET or POST through the shared NetelRestTemplate. GsonUtil then converts the JSON reply
 * into the listener's result type. The city and server-time calls carry no token, and the rest put
 * the caller's token first in their path list. This class caches nothing between calls.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.info.LeaveYpMessageInfo;
import com.zalvonor.common.wsbean.result.CitysResult;
import com.zalvonor.common.wsbean.result.ServerTimeResult;
import com.zalvonor.common.wsbean.result.ShopTypeSupportResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpImageAddResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BasicAppDao {

    private BasicAppDao() {
    }

    /**
     * Eager singleton; the private constructor leaves shareInstance as the only way to reach it.
     */
    private static BasicAppDao basicAppDao = new BasicAppDao();

    public static BasicAppDao shareInstance() {
        return basicAppDao;
    }

    /**
     * 获取所有城市的信息
     *
     * @param success
     * @param errorListener
     */
    public void getCitys(SuccessListener<CitysResult> success, ErrorListener... errorListener) {
        // Built from the endpoint alone, with no path parameters and no body.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/city/ypcitys");
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<CitysResult> type = new TypeToken<CitysResult>() {
                };
                // Parsing failures are not caught in this listener; any exception from GsonUtil
                // escapes to whatever invoked onSuccess.
                CitysResult citysResult = (CitysResult) GsonUtil.jsonToObj(o.toString(), new CitysResult(), type);
                if (null != success) {
                    success.onSuccess(citysResult);
                }
            }
        }, errorListener);
    }

    /**
     * 获取服务器时间
     *
     * @param success
     * @param errorListener
     */
    public void getServerTime(SuccessListener<ServerTimeResult> success, ErrorListener... errorListener) {
        // Like the city list, this request needs no token or body. The reply is parsed as its own
        // ServerTimeResult.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/advertising/servertime");
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<ServerTimeResult> type = new TypeToken<ServerTimeResult>() {
                };
                ServerTimeResult serverTimeResult = (ServerTimeResult) GsonUtil.jsonToObj(o.toString(), new ServerTimeResult(), type);
                if (null != success) {
                    success.onSuccess(serverTimeResult);
                }
            }
        }, errorListener);
    }


    /**
     * 给商家留言
     *
     * @param token
     * @param ypMessageInfo
     * @param success
     * @param errorListener
     */
    public void leaveMsgToMerch(String token, LeaveYpMessageInfo ypMessageInfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Setter style: the bean starts with the endpoint only. It then receives the token path
        // list and the message bean as a one-element body.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/token/ypmsg/leavemsg");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        reqeustBean.setPathParam(pathParams);
        Object[] objects = {ypMessageInfo};
        reqeustBean.setParameterBean(objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);

    }


    /**
     * 添加图片
     *
     * @param token
     * @param addinfo
     * @param success
     * @param errorListener
     */
    public void addImage(String token, ImgInfo addinfo, SuccessListener<YpImageAddResult> success, ErrorListener... errorListener) {
        // The three-argument constructor passes the token list and the ImgInfo body in one step.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {addinfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/images/addimage", pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YpImageAddResult> type = new TypeToken<YpImageAddResult>() {
                };
                YpImageAddResult addImageResult = (YpImageAddResult) GsonUtil.jsonToObj(o.toString(), new YpImageAddResult(), type);
                if (null != success) {
                    success.onSuccess(addImageResult);
                }
            }
        }, errorListener);
    }

    /**
     * 删除图片
     *
     * @param token
     */
    public void removeImage(String token, ImgRemoveInfo removeinfo, SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Mirrors addImage, but the reply is parsed as the generic YPRestResult rather than a
        // YpImageAddResult.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects = {removeinfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/images/removeimage", pathParams, objects);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(o.toString(), new YPRestResult(), type);
                if (null != success) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errorListener);
    }


    /**
     * 获取分类下商家
     *
     * @param token
     * @param typeId
     * @param success
     * @param errorListener
     */
    public void getShopTypeSupport(String token, String typeId,
                                   SuccessListener<ShopTypeSupportResult> success, ErrorListener... errorListener) {
        // Two path values, with the token first and the type id second; insertion order fixes
        // those positions. The request goes by GET with no body.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(typeId);
        ReqeustBean reqeustBean = new ReqeustBean("https://api.example/yp/rest/token/yoshop/getshoptypesupport",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                TypeToken<ShopTypeSupportResult> type = new TypeToken<ShopTypeSupportResult>() {
                };
                ShopTypeSupportResult shopTypeSupportResult = (ShopTypeSupportResult) GsonUtil.jsonToObj(o.toString(),new ShopTypeSupportResult(),type);
                // Success may be null; the request still completes and the parsed result is
                // discarded.
                if(null!=success){
                    success.onSuccess(shopTypeSupportResult);
                }
            }
        },errorListener);
    }
}
