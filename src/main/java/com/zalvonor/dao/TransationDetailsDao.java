/*
 * Fetches a person transaction report through one eagerly created shared instance. getDetails
 * posts the ReportInfo body with the token as the only path entry. The JSONObject reply is
 * converted by GsonUtil into a TxReportResult and passed to the success listener when one is
 * given.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.TxReportResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TransationDetailsDao {
    private static TransationDetailsDao detailsDao=new TransationDetailsDao();
    private TransationDetailsDao(){}
    public static TransationDetailsDao shareInstance(){
        return detailsDao;
    }

    public void getDetails(String token,ReportInfo reportInfo,final SuccessListener<TxReportResult> success, ErrorListener... errors){
       List<String> paths=new ArrayList<>();
        paths.add(token);
        // The endpoint sits under the token/transaction path. Error listeners go unchanged to
        // NetelRestTemplate.
        ReqeustBean bean=new ReqeustBean("https://shop-api.example/yp/rest/token/transaction/persontxreport",paths,new Object[]{reportInfo});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // This local named token shadows the token parameter inside the callback.
                TypeToken<TxReportResult> token=new TypeToken<TxReportResult>(){};

                TxReportResult result=GsonUtil.jsonToObj(jsonObject.toString(),new TxReportResult(),token);
                // If the listener is null, the parsed report is discarded.
                if (success!=null)
                    success.onSuccess(result);
            }
        },errors);
    }



}
