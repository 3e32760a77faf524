/*
 * A Cordova plugin that sends a form-encoded HTTP POST away from the calling thread and reports
 * the response text back to JavaScript. `execute` hands each call to a new thread and returns at
 * once. That thread runs `postRequest`, which builds a new Apache HttpClient with its own
 * connection manager for each call and posts the key/value pairs of the second argument. It then
 * resolves the callback with the body, or rejects it with the exception message.
 */
package com.zalvonor.plugins;

import android.util.Log;

import com.zalvonor.baselibrary.network.OkHttpStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils extends CordovaPlugin {
    protected final static String LOG_TAG = "HttpUtils";
    public String callback;

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // The network work runs on a new thread, so its result can reach JavaScript only through
        // `callbackContext`.
        new Thread(new Runnable() {
            @Override
            public void run() {
                postRequest(action, args, callbackContext);
            }
        }).start();

        // Returns true for every action, so the bridge treats even an unknown action as handled;
        // the "INVALID ACTION" error arrives later through the callback.
        return true;
    }


    // Posts the fields of args[1] as a form to the URL in args[0] and returns the response body.
    private boolean postRequest(String action, JSONArray args, CallbackContext callbackContext) {
        // Declared outside the try so finally can shut it down; it stays null for any action other
        // than "post", so nothing is shut down then.
        ClientConnectionManager cm = null;
        try {
            if (action.equals("post")) {
                SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
                factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schemeRegistry.register(new Scheme("https", factory, 443));

                HttpParams params = new BasicHttpParams();
                params.setParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, Integer.valueOf(30));
                params.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, new ConnPerRouteBean(30));
                // Turns off Expect: 100-continue, so the body is sent with the headers without
                // waiting for an interim reply.
                params.setParameter("http.protocol.expect-continue", Boolean.valueOf(false));
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

                // Each request gets its own manager, and finally shuts it down.
                cm = new SingleClientConnManager(params, schemeRegistry);

                HttpClient httpClient = new DefaultHttpClient(cm, params);
                HttpPost httpPost = new HttpPost(OkHttpStack.getServerUrl(args.getString(0)));
                JSONObject param = args.getJSONObject(1);
                List<NameValuePair> postParam = new ArrayList<>();

                Iterator<String> iterator = param.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // `getString` turns non-string values into text; for example,
                    // {"id":5,"ok":true} is sent as id=5&ok=true.
                    String value = param.getString(key);

                    postParam.add(new BasicNameValuePair(key, value));
                }

                httpPost.setEntity(new UrlEncodedFormEntity(postParam, "UTF-8"));
                HttpResponse response = httpClient.execute(httpPost);
                // Reads the whole body whatever the status code, so an error page such as a 500
                // response still goes to success.
                String responseStr = EntityUtils.toString(response.getEntity());
                callbackContext.success(responseStr);

                return true;
            } else {
                callbackContext.error("INVALID ACTION");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "Exception------------->" + e.getMessage());
            // Any failure lands here, including a missing or non-string args[0] or a missing
            // args[1]; if the exception has no message, the error carries null.
            callbackContext.error(e.getMessage());

            return false;
        } finally {
            if (cm != null) {
                cm.shutdown();
            }
        }

    }
}
