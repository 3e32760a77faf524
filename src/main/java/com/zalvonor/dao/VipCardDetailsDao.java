/*
 * Queries member-card transaction data from two services. memberCardTxReport and
 * memberCardMertTxReport post a ReportInfo body to the mbcardtx service, and both yield
 * YocashTxRptResult; the second adds mbCardNo as a path entry after the token.
 * yoShopMemberCardTxDetail is a GET under token/yoshop that takes the token and txSeq and yields
 * GetPoResult. Every call converts the JSONObject reply with GsonUtil and passes it on only when a
 * success listener is set.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.YocashTxRptResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VipCardDetailsDao {
    /**
     * Created eagerly and reached only through shareInstance, because the constructor is private.
     */
    private static VipCardDetailsDao vipCardDetailsDao=new VipCardDetailsDao();
    private VipCardDetailsDao(){}
    public static VipCardDetailsDao shareInstance(){
        return vipCardDetailsDao;
    }

    /*
    * 会员卡查询流水
    * */
    public void memberCardTxReport(String token, ReportInfo reportInfo, final SuccessListener<YocashTxRptResult> success, ErrorListener... errors){
        // The token is the only path entry, and everything else the report needs travels in the
        // ReportInfo body.
        List<String> paths=new ArrayList<>();
        paths.add(token);
        ReqeustBean bean=new ReqeustBean("https://shop-api.example/yp/rest/mbcardtx/personmbcardtxreport",paths,new Object[]{reportInfo});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YocashTxRptResult> token=new TypeToken<YocashTxRptResult>(){};
                // If the success listener is null, the parsed report is dropped.
                YocashTxRptResult result=GsonUtil.jsonToObj(jsonObject.toString(),new YocashTxRptResult(),token);
                if (success!=null)
                success.onSuccess(result);
            }
        },errors);

    }

    /*
    * 查询会员卡流水详情
    * */
    public void yoShopMemberCardTxDetail(String token, String txSeq, final SuccessListener<GetPoResult> success, ErrorListener... errors){
        // The list is named members but holds path entries: the token first, then the transaction
        // sequence number. There is no body, because this is a GET.
        List<String> members=new ArrayList<>();
        members.add(token);
        members.add(txSeq);
        ReqeustBean bean=new ReqeustBean("https://shop-api.example/yp/rest/token/yoshop/yoshopmbcdtxdetail",members);

        NetelRestTemplate.shareInstance().requestByGet(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Parsed into GetPoResult, a different type from the two report calls, so callers
                // cannot share one listener type across all three.
                TypeToken<GetPoResult> token=new TypeToken<GetPoResult>(){};
                GetPoResult result=GsonUtil.jsonToObj(jsonObject.toString(),new GetPoResult(),token);
                if (success!=null){
                    success.onSuccess(result);
                }
            }
        },errors);
    }


    /*
    * 会员卡查询商户流水
    * */
    public void memberCardMertTxReport(String token, String mbCardNo, ReportInfo reportInfo, final SuccessListener<YocashTxRptResult> success, ErrorListener... errors){
        // Fixed order: the token, then mbCardNo, then the ReportInfo body. Apart from the
        // endpoint, the card number is the only difference from memberCardTxReport's request.
        List<String> paths=new ArrayList<>();
        paths.add(token);
        paths.add(mbCardNo);
        ReqeustBean bean=new ReqeustBean("https://shop-api.example/yp/rest/mbcardtx/personmbcardmerttxreport",paths,new Object[]{reportInfo});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YocashTxRptResult> token=new TypeToken<YocashTxRptResult>(){};
                // Same result type as memberCardTxReport, so one listener type serves both
                // reports.
                YocashTxRptResult result=GsonUtil.jsonToObj(jsonObject.toString(),new YocashTxRptResult(),token);
                if (success!=null)
                    success.onSuccess(result);
            }
        },errors);

    }
}
