/*
 * Wraps three backend calls, image upload, image removal and the latest app version query, behind
 * one eagerly created singleton obtained from shareInstance. Each method puts the token into the
 * path parameters, builds a ReqeustBean for a fixed endpoint and hands it to the NetelRestTemplate
 * singleton with an inner listener. That listener turns the JSON reply into the typed result with
 * GsonUtil and passes it to the caller's listener, if any. The error listeners go straight to the
 * template.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ImgInfo;
import com.zalvonor.common.wsbean.info.ImgRemoveInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpImageAddResult;
import com.zalvonor.baselibrary.util.GsonUtil;
import com.zalvonor.management.wsbean.result.VersionResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BasicAppDao {

    /**
     * Created when the class loads, so every shareInstance call returns this same instance; the
     * object keeps no other state.
     */
    private static BasicAppDao basicAppDao = new BasicAppDao();

    private BasicAppDao() {
    }

    public static BasicAppDao shareInstance() {
        return BasicAppDao.basicAppDao;
    }

    /**
     * 上传图片
     *
     * @param token
     * @param imgInfo
     * @param sucListener
     * @param errLisetners
     */
    public void addImage(String token, ImgInfo imgInfo, final SuccessListener<YpImageAddResult> sucListener, ErrorListener... errLisetners) {
        // The token goes in the path parameter list, separate from the image info carried as the
        // parameter bean.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        Object[] parameterBean = {imgInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/images/addimage", pathParam, parameterBean);
        // Results reach the caller only through the listeners, since the method itself returns
        // nothing.
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The anonymous TypeToken subclass captures the generic type that GsonUtil is
                // given for parsing.
                TypeToken<YpImageAddResult> t = new TypeToken<YpImageAddResult>() {
                };
                YpImageAddResult ypImageAddResult = GsonUtil.jsonToObj(result.toString(), new YpImageAddResult(), t);
                // A null success listener is allowed; the parsed result is then dropped.
                if (sucListener != null) sucListener.onSuccess(ypImageAddResult);
            }
        }, errLisetners);
    }

    /**
     * 删除图片
     *
     * @param token
     * @param imgRemoveInfo
     * @param sucListener
     * @param errListener
     */
    public void removeImage(String token, ImgRemoveInfo imgRemoveInfo, final SuccessListener<YPRestResult> sucListener, ErrorListener... errListener) {
        // Same flow as addImage, but it posts the removal info to the removeimage endpoint and
        // parses a plain YPRestResult.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        Object[] parameterBean = {imgRemoveInfo};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/images/removeimage", pathParam, parameterBean);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> t = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new YPRestResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errListener);

    }

    /**
     * 获取APP的最新版本
     *
     * @param token
     * @param sucListener
     * @param errListener
     */
    public void getLatestVersion(String token, final SuccessListener<VersionResult> sucListener, ErrorListener... errListener) {
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        // Uses the two-argument constructor with no parameter bean, because the GET carries only
        // the token.
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/version/get_yomo_latest_version", pathParam);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<VersionResult> t = new TypeToken<VersionResult>() {
                };
                VersionResult ypRestResult = GsonUtil.jsonToObj(result.toString(), new VersionResult(), t);
                if (sucListener != null) sucListener.onSuccess(ypRestResult);
            }
        }, errListener);
    }

}
