/*
 * Requests the print data for a consumer receipt of one order. It sends a POST with the merchant
 * and order ids as path values and the USB printer info as the body. The JSON reply is turned into
 * a PrintDataResult and handed to the caller's listener when one is given, while error listeners
 * go straight to the shared NetelRestTemplate. The one instance is created eagerly at class load.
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

public class CustomerPtringterDao {

    private static CustomerPtringterDao customerPtringterDao = new CustomerPtringterDao();

    private CustomerPtringterDao() {
    }

    public static CustomerPtringterDao shareInstance() {
        return customerPtringterDao;
    }


    /**
     * 获取消費者小票
     */
    public void customerPtringter(String mertId, String orderId,
                                  UsbPrinterInfo printerInfo,
                                  SuccessListener<PrintDataResult> success,
                                  ErrorListener... error) {
        List<String> value = new ArrayList<>();
        value.add(mertId);
        value.add(orderId);
        Object[] object = {printerInfo};
        // Path values keep list order, merchant first, so "M1" and "O7" give ["M1","O7"]; the
        // printer info is the only body element, and a null info still makes a one-element array.
        ReqeustBean requestbean = new ReqeustBean("https://api.example/yp/rest/yocloud/get_consumer_print_data", value, object);
        NetelRestTemplate.shareInstance().requestByPost(requestbean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<PrintDataResult> token = new TypeToken<PrintDataResult>() {};
                PrintDataResult result = (PrintDataResult) GsonUtil.jsonToObj
                        (jsonObject.toString(), new PrintDataResult(), token);
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }
}
