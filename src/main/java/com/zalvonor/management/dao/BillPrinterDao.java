/*
 * Requests reprint data for a shop's USB printer from the backend through one eagerly created
 * singleton. billPrinter posts the printer info with the token and shop id as path parameters. The
 * inner listener parses the JSON reply into a PrintDataResult and passes it to the caller's
 * listener, skipping that step when none is given.
 */
package com.zalvonor.management.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.UsbPrinterInfo;
import com.zalvonor.common.wsbean.result.PrintDataResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BillPrinterDao {

    private static BillPrinterDao billPrinterDao = new BillPrinterDao();

    private BillPrinterDao() {
    }

    public static BillPrinterDao shareInstance() {
        return billPrinterDao;
    }

    public void billPrinter(String token, String shopId, UsbPrinterInfo info, final SuccessListener<PrintDataResult> sucListener, ErrorListener... errListeners) {
        // The token is added first and the shop id second, and the list keeps that order.
        List<String> pathParam = new ArrayList<String>();
        pathParam.add(token);
        pathParam.add(shopId);
        Object[] parameterBean = {info};
        ReqeustBean reqeustBean = new ReqeustBean("https://api.shop-backend.example/yp/rest/yocloud/get_re_print_data",pathParam, parameterBean);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<PrintDataResult> t = new TypeToken<PrintDataResult>() {
                };
                // The JSON object is turned back into a string before GsonUtil maps it onto a
                // fresh PrintDataResult.
                PrintDataResult printDataResult = GsonUtil.jsonToObj(result.toString(), new PrintDataResult(), t);
                if (sucListener != null) sucListener.onSuccess(printDataResult);
            }
        }, errListeners);
    }
}
