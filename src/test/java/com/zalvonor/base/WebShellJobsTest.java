package com.zalvonor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.unionpay.UPPayStandInActivity;
import com.zalvonor.PhoneGapApplication;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.service.GpsService;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.ui.ConsumerAccountJobsTest;
import com.zalvonor.ui.FaceBookShareActivity;
import com.zalvonor.ui.HomePageActivity;
import com.zalvonor.ui.InBoxActivity;
import com.zalvonor.ui.YoShopProdMenuActivity;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;
import com.zalvonor.yopointapp.C2DMReceiver;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The web shell and its JS bridge, the web checkout's and the web pages' plug-ins, location and push,
 * from the home screen of a registered account, with the replacement server on.
 * Cordova runs no JavaScript here (and cordova.js is not in www/): the page's part is played by hand the way
 * cordova.js and the WebView would do it (page events, the bridge's gap_init, calls on forwardGap and on the
 * plug-ins); what the native side sends to the page is read from Cordova's native-to-JS queue.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShellJobsTest {

    /** A fresh install: the app's local settings (kept in one static preferences object) start empty. */
    @Before
    public void freshInstall() {
        com.zalvonor.baselibrary.BaseApplication.getInstance().getLocalStorageEditor().clear().commit();
    }

    private static final String PAGE = "file:///android_asset/www/index.html?serverBaseUrl=";

    @After
    public void clearLocation() {
        System.clearProperty("zalvonor.location");
    }

    /** The bundled page is loaded with its bridge; a home tile opens a page in it, the page opens screens. */
    @Test
    public void webShellShowsPagesAndBridgesToScreens() throws Exception {
        StubServer server = Host.server();
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("mechantCode", "MT0301");
        merchant.put("mertName", "Harbour Tea");
        server.store().table("merchants").add(merchant);
        Map<String, Object> group = new LinkedHashMap<>(Map.of("mtCode", "MT0301", "grpCode", "T1", "grpName", "Teas"));
        Map<String, Object> tea = new LinkedHashMap<>(Map.of("mtCode", "MT0301", "prodKeyId", "MT0301-P1",
                "prodName", "Jasmine Tea", "prodPrice", "12.00", "curCode", "MOP", "grpCode", "T1", "prodQty", "9"));
        server.store().table("productGroups").add(group);
        server.store().table("products").add(tea);
        try {
            webShell(server);
        } finally {
            server.store().table("merchants").remove(merchant);
            server.store().table("productGroups").remove(group);
            server.store().table("products").remove(tea);
        }
    }

    private void webShell(StubServer server) throws Exception {
        HomePageActivity home = home("85362003003");
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;

        WebView webView = (WebView) appView(shell).getView();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertSame(shell, shadowOf(webView).getJavascriptInterface("forwardGap"));
        assertSame(shell, PhoneGapApplication.phoneGapActivity);
        int secret = pageLoaded(shell);

        // the "YoFun" tile opens its page in the web shell, with the area code handed to it
        LocalParamers.shareInstance().saveAreaCode("853");
        tap(home.findViewById(R.id.ll_yofun), 300);
        assertEquals(ActivityToPhoneGap.class.getName(), Host.nextStarted());
        Host.bringToFront(shell);
        Host.run(800);
        String js = bridge(shell).jsRetrieveJsMessages(secret, false);
        assertTrue(js, js.contains("app.cityCode='853';"));
        assertTrue(js, js.contains("clientFwdPage = 'yofungift';"));
        assertTrue(js, js.contains("app.mobile.clientGoPage();"));
        assertTrue(js.indexOf("app.cityCode") < js.indexOf("clientFwdPage"));

        // the page opens a screen by name: the screen behind the shell starts it when it is back in front
        shell.forwardToActivity("InBoxActivity");
        Host.bringToFront(home);
        assertEquals(InBoxActivity.class.getName(), Host.nextStarted());

        // a scanned merchant code opens its shop menu, with the merchant the server knows: the shop's products show
        shell.scanToYoshopProduct("MT0301");
        Host.run(1000);
        Intent menu = shadowOf(shell).getNextStartedActivity();
        assertEquals(YoShopProdMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Harbour Tea", menu.getStringExtra("merchantName"));
        assertEquals("MT0301", menu.getStringExtra("merchantCode"));
        Activity shop = Host.startIntent(menu);
        Host.run(1500);
        List<String> texts = Host.texts(shop);
        assertTrue(texts.toString(), texts.containsAll(List.of("Harbour Tea", "Teas", "Jasmine Tea", "MOP 12.00")));

        // sharing: the share screen hands the text to the system's share chooser
        shell.forwardToShare(new String[]{"Harbour Tea", "Free tea today", "https://www.share.example/t/1"});
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaceBookShareActivity.class.getName(), share.getComponent().getClassName());
        Activity shareScreen = Host.startIntent(share);
        Intent chooser = shadowOf(shareScreen).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Harbour Tea\nFree tea today\nhttps://www.share.example/t/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A page naming a screen this app has not (e.g. one of a newer version) leaves the screen behind the shell open. */
    @Test
    public void pageNamingAnUnknownScreenLeavesTheHomeScreenOpen() {
        Host.server();
        HomePageActivity home = home("85362003008");
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;
        while (Host.nextStarted() != null) {
            // what the start opened
        }

        shell.forwardToActivity("LuckyDrawActivity");
        Host.bringToFront(home);
        Host.run(300);
        assertNull(Host.nextStarted());
        assertFalse(home.isFinishing());
    }

    /** The checkout's WeChat Pay finds no WeChat app; UnionPay's pay screen pays nothing and the failure is reported. */
    @Test
    public void webCheckoutPluginsPayNothing() throws Exception {
        StubServer server = Host.server();
        home("85362003004");
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;

        List<PluginResult> wx = new ArrayList<>();
        boolean handled = plugin(shell, "WXPayPlugin").execute("wxPay",
                new JSONArray("[\"wxappid\",\"1900000109\",\"wx2024\",\"n0nce\",\"1717200000\",\"Sign=WXPay\",\"C380BEC2\",\"ORD0401\"]"),
                callback(shell, "WXPayPlugin1", wx));
        assertFalse(handled);
        assertEquals(PluginResult.Status.ERROR.ordinal(), wx.get(0).getStatus());
        assertEquals("noWXAppInstalled", wx.get(0).getStrMessage());

        List<PluginResult> up = new ArrayList<>();
        assertTrue(plugin(shell, "UnionPayPlugin").execute("unPay", new JSONArray("[\"TN202406010042\"]"),
                callback(shell, "UnionPayPlugin2", up)));
        ShadowActivity.IntentForResult pay = shadowOf(shell).getNextStartedActivityForResult();
        assertEquals(UPPayStandInActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("TN202406010042", pay.intent.getStringExtra("tn"));
        Activity payScreen = Robolectric.buildActivity(UPPayStandInActivity.class, pay.intent).setup().get();
        shadowOf(shell).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        Host.run(1000);
        assertEquals(shell.getString(R.string.payment_failure), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> failed = server.store().table("failedPays");
        assertEquals("TN202406010042", failed.get(failed.size() - 1).get("tn"));
    }

    /**
     * The shake plug-in reports a shake to the page; the page posts it through the POST plug-in and gets the
     * server's answer; the POST plug-in refuses an action it does not have.
     */
    @Test
    public void shakeAndPostPlugins() throws Exception {
        StubServer server = Host.server();
        home("85362003005");
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;
        SensorManager sensors = (SensorManager) shell.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);

        List<PluginResult> shakes = new ArrayList<>();
        CordovaPlugin accel = plugin(shell, "YoPointAccelListener");
        assertTrue(accel.execute("start", new JSONArray(), callback(shell, "YoPointAccelListener3", shakes)));
        assertTrue(shadowOf(sensors).hasListener((android.hardware.SensorEventListener) accel));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, 9.8f, 0.3f}).build());
        Host.run(300);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{26.5f, 9.8f, 0.3f}).build());
        PluginResult shake = shakes.get(shakes.size() - 1);
        assertEquals(PluginResult.Status.OK.ordinal(), shake.getStatus());
        JSONObject values = new JSONObject(shake.getMessage());
        assertEquals(26.5, values.getDouble("x"), 0.001);
        assertTrue(accel.execute("stop", new JSONArray(), callback(shell, "YoPointAccelListener4", shakes)));
        assertFalse(shadowOf(sensors).hasListener((android.hardware.SensorEventListener) accel));

        // the page posts the shake with the account's token (app.tokenId) through the POST plug-in
        String token = LocalParamers.shareInstance().getYPToken();
        JSONObject answer = post(shell, "HttpUtils5", "post",
                "[\"https://www.shop-api.example/yp/rest/shake/luckyshake\",{\"tokenId\":\"" + token + "\",\"cityCode\":\"853\"}]");
        assertEquals("00", answer.getString("rcd"));
        assertEquals(1, answer.getInt("shakeTimes"));
        List<Map<String, Object>> stored = server.store().table("shakes");
        assertEquals(token, stored.get(stored.size() - 1).get("token"));
        assertEquals("853", stored.get(stored.size() - 1).get("cityCode"));
    }

    /** Refused: the server refuses a shake with a token no account has; an unknown action is refused. */
    @Test
    public void postOfUnknownTokenAndActionRefused() throws Exception {
        StubServer server = Host.server();
        home("85362003015");
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;
        JSONObject answer = post(shell, "HttpUtils6", "post",
                "[\"https://www.shop-api.example/yp/rest/shake/luckyshake\",{\"tokenId\":\"NO-SUCH-TOKEN\"}]");
        assertEquals("01", answer.getString("rcd"));
        assertEquals("No account has this token", answer.getString("rmk"));
        assertTrue(server.store().table("shakes").stream().noneMatch(s -> "NO-SUCH-TOKEN".equals(s.get("token"))));

        List<PluginResult> posts = new ArrayList<>();
        plugin(shell, "HttpUtils").execute("get", new JSONArray("[\"https://www.shop-api.example/yp/x\",{}]"),
                callback(shell, "HttpUtils7", posts));
        for (int i = 0; i < 150 && posts.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(PluginResult.Status.ERROR.ordinal(), posts.get(0).getStatus());
        assertEquals("INVALID ACTION", posts.get(0).getStrMessage());
    }

    /** A page's call of the POST plug-in; the answer the page's success callback gets, as JSON. */
    private static JSONObject post(CordovaActivity shell, String id, String action, String args) throws Exception {
        List<PluginResult> posts = new ArrayList<>();
        assertTrue(plugin(shell, "HttpUtils").execute(action, new JSONArray(args), callback(shell, id, posts)));
        for (int i = 0; i < 250 && posts.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(posts.toString(), 1, posts.size());
        assertEquals(posts.get(0).getStrMessage(), PluginResult.Status.OK.ordinal(), posts.get(0).getStatus());
        return new JSONObject(posts.get(0).getStrMessage());
    }

    /** The home screen starts the GPS service; with no operator country it locates with Baidu and keeps the fix. */
    @Test
    public void locationServiceKeepsTheFix() {
        Host.server();
        System.setProperty("zalvonor.location", "22.1987,113.5439");
        Host.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home("85362003006");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals("com.zalvonor.service.GpsService", service.getAction());
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperator("");
        ServiceController<GpsService> gps = Robolectric.buildService(GpsService.class, service).create();
        for (int i = 0; i < 15 && CommonApplication.lat != 22.1987; i++) {
            Host.run(200);
        }
        assertTrue(CommonApplication.serviceRuning);
        gps.destroy();
        assertEquals("CN", com.zalvonor.plugins.Mobile.COUNTRY_FLAG);
        assertEquals(22.1987, CommonApplication.lat, 0.00001);
        assertEquals(113.5439, CommonApplication.lng, 0.00001);
    }

    /**
     * Google branch: on a network outside China (operator 45501, Macau) the GPS service locates with Google's
     * client; this phone has no Google Play services, so the client's connection fails and the app keeps the
     * system's last known fix.
     */
    @Test
    public void googleBranchKeepsTheSystemFix() {
        Host.server();
        Host.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home("85362003016");
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.zalvonor.service.GpsService", service.getAction());
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperator("45501");
        LocationManager system = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(22.1561);
        fix.setLongitude(113.5588);
        fix.setTime(System.currentTimeMillis());
        shadowOf(system).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        ServiceController<GpsService> gps = Robolectric.buildService(GpsService.class, service).create();
        for (int i = 0; i < 25 && CommonApplication.lat != 22.1561; i++) {
            Host.run(200);
        }
        assertTrue(CommonApplication.serviceRuning);
        gps.destroy();
        assertEquals(22.1561, CommonApplication.lat, 0.00001);
        assertEquals(113.5588, CommonApplication.lng, 0.00001);
    }

    /** The home screen gives the push service the account's alias; a C2DM message becomes a notification. */
    @Test
    public void pushAliasAndNotification() {
        Host.server();
        HomePageActivity home = home("85362003007");
        assertEquals(LocalParamers.shareInstance().getYPToken(), JPushInterface.getAlias());
        assertNotNull(home);

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        message.putExtra("TLT", "Harbour Tea");
        message.putExtra("MSG", "Your order is ready");
        message.putExtra("URI", "yopoint://order/0701");
        Robolectric.buildService(C2DMReceiver.class, message).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 15 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Host.run(200);
        }
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Harbour Tea", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Your order is ready", shadowOf(shown.get(0)).getContentText().toString());
    }

    // helpers

    /**
     * The home screen of a registered account, its server account too; the start's splash screen (AdsActivity)
     * leaves the web shell it pre-loaded (no page to show) behind it.
     */
    private static HomePageActivity home(String phone) {
        return ConsumerAccountJobsTest.home(ConsumerAccountJobsTest.account(phone, "Gia"));
    }

    /**
     * What cordova.js does once index.html has loaded (the page's load itself is played at the start, see
     * ConsumerAccountJobsTest.pageLoaded): gap_init on the bridge, which answers the secret the page reads the
     * native-to-JS queue with; the shell's first page-finished handling (1.5 s on its own thread) has run.
     */
    private static int pageLoaded(ActivityToPhoneGap shell) throws Exception {
        int secret = Integer.parseInt(bridge(shell).promptOnJsPrompt(PAGE, "", "gap_init:0"));
        Field initCreate = ActivityToPhoneGap.class.getDeclaredField("initCreate");
        initCreate.setAccessible(true);
        for (int i = 0; i < 60 && initCreate.getBoolean(shell); i++) {
            Thread.sleep(50);
        }
        assertFalse(initCreate.getBoolean(shell));
        Host.run(100);
        return secret;
    }

    public static CordovaWebView appView(CordovaActivity shell) {
        try {
            Field f = CordovaActivity.class.getDeclaredField("appView");
            f.setAccessible(true);
            return (CordovaWebView) f.get(shell);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CordovaBridge bridge(CordovaActivity shell) throws Exception {
        Field f = SystemWebViewEngine.class.getDeclaredField("bridge");
        f.setAccessible(true);
        return (CordovaBridge) f.get(appView(shell).getEngine());
    }

    private static CordovaPlugin plugin(CordovaActivity shell, String feature) throws Exception {
        CordovaPlugin plugin = appView(shell).getPluginManager().getPlugin(feature);
        assertNotNull(feature, plugin);
        return plugin;
    }

    /** The callback a page's plug-in call gets; keeps what the plug-in sends back. */
    private static CallbackContext callback(CordovaActivity shell, String id, final List<PluginResult> results)
            throws Exception {
        return new CallbackContext(id, appView(shell)) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                synchronized (results) {
                    results.add(pluginResult);
                }
            }
        };
    }

    private static void tap(android.view.View view, long millis) {
        ButtonUtil.clearLastClickTime();
        Host.click(view, millis);
    }
}
