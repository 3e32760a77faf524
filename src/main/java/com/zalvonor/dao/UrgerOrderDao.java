/*
 * Posts one CasherOrderProdInfo body to the cashregister urgeOrder endpoint, with the token as the
 * sole path entry. The JSON reply is converted into a YPRestResult for the optional success
 * listener, and the class is used through its single shared instance.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherOrderProdInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UrgerOrderDao {
    private static UrgerOrderDao urgerOrderDao=new UrgerOrderDao();
    private UrgerOrderDao(){}
    public static UrgerOrderDao shareInstance(){
        return urgerOrderDao;
    }

    /**
     * Takes the body before the token, the same order as TableManageDao.getAllTable rather than
     * the token-first methods.
     */
    public void urgerOrder(CasherOrderProdInfo info,String token, final SuccessListener<YPRestResult> success, ErrorListener... errors){
        List<String> params=new ArrayList<>();
        params.add(token);
        // The list is named params, but it fills the path-list position of the constructor, just
        // like paths elsewhere.
        ReqeustBean reqeustBean=new ReqeustBean("https://shop-api.example/yp/rest/cashregister/urgeOrder",params,new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token=new TypeToken<YPRestResult>(){};
                // This local named token shadows the token parameter; the listener gets the parsed
                // result only when it is non-null.
                YPRestResult result=GsonUtil.jsonToObj(jsonObject.toString(),new YPRestResult(),token);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errors);
    }
}
