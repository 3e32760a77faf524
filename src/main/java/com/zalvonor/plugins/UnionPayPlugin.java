/*
 * Starts a UnionPay payment from a Cordova "unPay" call and handles the outcome when the payment
 * activity returns. execute stores the transaction number in tn, registers this plugin for the
 * activity result, and launches the UnionPay activity. onActivityResult then reads the
 * "pay_result" extra. On success it checks the signed result data; on "fail" or "cancel" it
 * reports the stored tn to YoCashBusiness and shows a toast. Because tn and mContext are set by
 * execute and read later, onActivityResult relies on execute having run first.
 */
package com.zalvonor.plugins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.pay.union.RSAUtil;
import com.zalvonor.yopoint.R;
import com.unionpay.UPPayAssistEx;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnionPayPlugin extends CordovaPlugin {
    public static final String LOG_TAG = "UnionPayPlugin";
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_INSTALLED = -1;
    public static final int PLUGIN_NEED_UPGRADE = 2;
    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
    private Context mContext = null;//上下文
    public final String ACTION_UNPAY = "unPay";
    private String tn = "";//交易流水号
    private final String serverMode = "00";//00-生产环境  01-测试环境
    public UnionPayPlugin(){
    }
    @Override
    public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        try {
            // The activity is kept so onActivityResult can show its toasts on it.
            mContext = cordova.getActivity();
            Log.d("union", "action::::::::"+action);
            // Any other action does nothing and still returns true.
            if (action.equals(ACTION_UNPAY)) {
                tn = args.getString(0);
                Log.d("union", " tn::::::::"+tn);
                // Without this, Cordova would not route the payment activity's result to this
                // plugin's onActivityResult.
                cordova.setActivityResultCallback(this);
               UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The JavaScript side hears from this plugin only here; later payment outcomes go to
            // YoCashBusiness and toasts instead.
            callbackContext.error(e.getMessage());
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("union", "requestCode:"+requestCode+"/"+resultCode);
        // A result with no intent carries no pay_result, so nothing is reported.
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result");
        Log.d("union", "str:" + str);
        if (str.equalsIgnoreCase("success")) {
            // 对结果数据验签，验签结果不使用
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                // A result_data string that is not valid JSON, or lacks "sign" or "data", is
                // ignored silently.
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    RSAUtil.verify(dataOrg, sign, serverMode);
                } catch (JSONException e) {
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            // Failure and cancellation are handled the same way.
            yoCashBusiness.faillPay(tn);
            Toast.makeText(mContext,R.string.payment_failure,Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            yoCashBusiness.faillPay(tn);
            Toast.makeText(mContext,R.string.payment_failure,Toast.LENGTH_SHORT).show();

        }
    }

}
