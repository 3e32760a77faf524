/*
 * Looks up a card's balance by sending a GET with the stored token and a card id, then parses the
 * JSON reply into a GetRefillCardResult for the caller. The one instance, held in aliPayDao, is
 * created eagerly and keeps no other state.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.result.GetRefillCardResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NFCDao {
    private static NFCDao aliPayDao = new NFCDao();

    private NFCDao(){}

    public static NFCDao shareInstance(){
        return aliPayDao;
    }

    public void getNFCInfo(String cardId,
                           final SuccessListener<GetRefillCardResult> success,
                           ErrorListener ... errors){

        List<String> urlParams = new ArrayList<>();
        // The token is read from LocalParamers at call time rather than passed in, so the request
        // carries whatever that store holds when getNFCInfo runs.
        urlParams.add(LocalParamers.shareInstance().getYPToken());
        urlParams.add(cardId);

        ReqeustBean requestBean = new ReqeustBean("https://www.yp-service.example/yp/rest/mbcardtx/getbalance", urlParams);

        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                TypeToken<GetRefillCardResult> resultTypeToken = new TypeToken<GetRefillCardResult>() {};
                GetRefillCardResult result = GsonUtil.jsonToObj(data.toString(), new GetRefillCardResult(), resultTypeToken);
                // A null listener is allowed; the parsed result is then discarded.
                if(success!=null){
                    success.onSuccess(result);
                }
            }
        },errors );

    }

}
