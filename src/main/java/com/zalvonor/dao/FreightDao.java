/*
 * Reads, saves and deletes a merchant's freight settings through three POST calls. getFreights
 * puts the token and merchant number in the path and yields a MertFreightResult. The save and
 * delete calls put only the token in the path, send their info bean as the single request
 * parameter, and yield a plain YPRestResult. Each call parses the JSON reply on success and passes
 * it on, and none keeps state between calls.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.MertFreightInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.MertFreightResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FreightDao {

    /**
     * Eager singleton shared by all callers; it holds no other fields, so calls do not affect each
     * other.
     */
    private static FreightDao freightDao = new FreightDao();

    private FreightDao() {

    }

    public static FreightDao shareInstance() {
        return freightDao;
    }

    /**
     * 获取运费
     */
    public void getFreights(String token, String merchantNo, final SuccessListener<MertFreightResult> success, ErrorListener... errorListener) {
        List<String> path = new ArrayList<>();
        path.add(token);
        // Order matters: the token comes first and the merchant number second.
        path.add(merchantNo);
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/yoshopmanager/mertfreights", path);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The empty anonymous subclass is how Gson's TypeToken captures the result type at
                // runtime. It goes to GsonUtil together with a fresh MertFreightResult.
                TypeToken<MertFreightResult> type = new TypeToken<MertFreightResult>() {
                };
                MertFreightResult result = (MertFreightResult) GsonUtil.jsonToObj(jsonObject.toString(), new MertFreightResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 新增或修改运费
     */
    public void saveOrUpdateFreight(String token, MertFreightInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errorListener) {
        // Built from the URL alone, with the path and the parameter array set afterwards; both
        // setters must run before requestByPost sends the bean.
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/yoshopmanager/savemertfreight");
        List<String> path = new ArrayList<>();
        path.add(token);
        requestBean.setPathParam(path);
        // The info bean is wrapped as the only element of the parameter array.
        requestBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }

    /**
     * 删除运费
     */
    public void deleteFreight(String token, RemoveInfo info, final SuccessListener<YPRestResult> success,
                              ErrorListener... errorListener) {
        ReqeustBean requestBean = new ReqeustBean("https://www.shop.example/yp/rest/yoshopmanager/delmertfreight");
        List<String> path = new ArrayList<>();
        path.add(token);
        requestBean.setPathParam(path);
        // The RemoveInfo bean is the only request parameter, and the token is the only path
        // element.
        requestBean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), type);
                // When success is null the parsed result is discarded.
                if (success != null)
                    success.onSuccess(result);
            }
        }, errorListener);
    }
}
