/*
 * Wraps two sysmanager POST endpoints: one fetches shake products matching a search bean, and the
 * other sends an approval bean. Both put oid in as the single path parameter and the info bean as
 * the single body parameter, using the three-argument ReqeustBean constructor. The JSON reply is
 * parsed with GsonUtil and passed to the success callback when one is given.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.ShakeProdManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShakeProduceApprovalDao {
    /**
     * The one instance, created at class initialization; the private constructor prevents any
     * other.
     */
    private static ShakeProduceApprovalDao shakeProduceDao = new ShakeProduceApprovalDao();
    private ShakeProduceApprovalDao(){}
    public static ShakeProduceApprovalDao shareInstance(){
        return shakeProduceDao;
    }


    /**
     * Queries getmanageshakeproduct with the search info and parses the reply into a
     * ShakeProdManageResult; with a null success, the result is dropped.
     */
    public void getShakeProduct(String oid, SysManageSearchInfo info, SuccessListener<ShakeProdManageResult> success,ErrorListener... errorListeners){
        List<String> paramList=new ArrayList<>();
        paramList.add(oid);
        Object[] objects={info};
        ReqeustBean requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/sysmanager/getmanageshakeproduct",paramList,objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean,  new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<ShakeProdManageResult> listTypeToken=new TypeToken<ShakeProdManageResult>() {};
                ShakeProdManageResult result= GsonUtil.jsonToObj(response.toString(),new ShakeProdManageResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }

    /**
     * Posts the approval info for oid and reduces the reply to a plain YPRestResult, delivered
     * only if success is non-null.
     */
    public void approvalShakeProd(String oid, SysManageApprovalInfo info, SuccessListener<YPRestResult> success,ErrorListener... errorListeners){
        List<String> paramList=new ArrayList<>();
        paramList.add(oid);
        Object[] objects={info};
        ReqeustBean requestBean=new ReqeustBean("https://www.shopmanager.example/yp/rest/sysmanager/approvalshakeprod",paramList,objects);
        NetelRestTemplate.shareInstance().requestByPost(requestBean,  new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken<YPRestResult> listTypeToken=new TypeToken<YPRestResult>() {};
                YPRestResult result= GsonUtil.jsonToObj(response.toString(),new YPRestResult(),listTypeToken);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errorListeners);
    }

}
