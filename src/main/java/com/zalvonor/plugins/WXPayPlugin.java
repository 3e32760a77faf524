/*
 * Sends a WeChat payment request from a Cordova "wxPay" call. execute creates and registers the
 * WeChat API on first use and reuses it after that. It rejects the call when WeChat is not
 * installed or reports too low a supported API level. It then starts a WechatPay thread that
 * builds a PayReq from positional arguments and sends it. The thread reports success to JavaScript
 * once the request is sent, not when the payment completes.
 */
package com.zalvonor.plugins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class WXPayPlugin extends CordovaPlugin {

    private CallbackContext cbContext;
    private IWXAPI api;
    private Context context;

    public final String ACTION_WXPAY = "wxPay";

    public WXPayPlugin() {

    }

    @Override
    public boolean execute(final String action, final JSONArray args,
                           final CallbackContext callbackContext) throws JSONException {
        this.cbContext = callbackContext;
        // The application context, not the activity, is handed to the API factory.
        context = cordova.getActivity().getApplicationContext();
        try {
            if (action.equals(ACTION_WXPAY)) {
                if(api == null){
                    api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }

                if(!api.isWXAppInstalled()){
                    // These error strings are fixed codes that the JavaScript side can match on.
                    callbackContext.error("noWXAppInstalled");
                    return false;
                }else{
                    if(api.getWXAppSupportAPI() < 0x22000001){
                        callbackContext.error("noWXAppSupportAPI");
                        return false;
                    }else{

                        new WechatPay(args).start();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackContext.error(e.getMessage());
        }
        // Reached for an unknown action or after an exception.
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 reports success. Other codes produce no callback.
        if (requestCode == 0) {
            cbContext.success("success");
        }
    }

    private class WechatPay extends Thread {
        private JSONArray args;
        /**
         * Captured when the thread is built, so a later execute that replaces cbContext does not
         * redirect this thread's reply.
         */
        private final CallbackContext callback = cbContext;

        public WechatPay(JSONArray args) {
            this.args = args;
        }

        @Override
        public void run() {
            try {
                // With null or empty args no request is sent, yet success is still reported below.
                if (args != null && args.length() > 0) {
                    PayReq req = new PayReq();
                    // Expected order: appId, partnerId, prepayId, nonceStr, timeStamp, package,
                    // sign, extData. Fewer than eight entries throw JSONException, which reaches
                    // the error callback.
                    req.appId = args.getString(0);
                    req.partnerId = args.getString(1);
                    req.prepayId = args.getString(2);
                    req.nonceStr = args.getString(3);
                    req.timeStamp = args.getString(4);
                    req.packageValue = args.getString(5);
                    req.sign = args.getString(6);
                    req.extData = args.getString(7);
                    api.sendReq(req);
                }
                callback.success();
            } catch (Exception e) {
	        	Log.e("PAY_GET", "ex:::::"+e.getMessage());
	        	callback.error(e.getMessage());
			}
        }

    }


}
