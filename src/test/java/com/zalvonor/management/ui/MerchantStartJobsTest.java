package com.zalvonor.management.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.management.business.SystemNoticeBusiness;
import com.zalvonor.management.localcache.CasherUnPrintResultCache;
import com.zalvonor.management.localcache.TableCache;
import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J53–J56: the merchant app's start, log-in and dashboard, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class MerchantStartJobsTest {

    /**
     * The app keeps its preferences object and some flags in static fields, which outlive the Application that
     * Robolectric makes for each test: a test starts from a device with nothing saved.
     */
    @Before
    public void freshDevice() {
        fresh();
    }

    static void fresh() {
        BaseApplication.getInstance().getLocalStorage().edit().clear().commit();
        CommonApplication.yopadToStartYomo = false;
        TableCache.getInstance().setTableStatus(null);
    }

    /** Two merchants (a shop and a web store) managed by one person, in the server's store. */
    static Store merchants() {
        Store store = Host.server().store();
        synchronized (store.table("merchants")) {
            for (Map<String, Object> m : store.table("merchants")) {
                if ("M20001".equals(m.get("merchantCode"))) {
                    return store;
                }
            }
        }
        // the shop's row also carries the consumer side's fields (its menu groups are served from there)
        store.table("merchants").add(row("merchantCode", "M20001", "merchantName", "Harbour Noodle House",
                "authToken", "AT20001", "canBook", "Y", "cancelOrderStatus", true, "cipherPayStatus", true, "nfcPayStatus", true, "mechantCode", "M20001", "mertName", "Harbour Noodle House"));
        store.table("merchants").add(row("merchantCode", "W20002", "merchantName", "Harbour Online Shop",
                "authToken", "AT20002"));
        store.table("merchantStaff").add(row("phoneCode", "91230001", "phonePwd", "noodle88",
                "managementName", "Lee Manager", "merchantCodes", new ArrayList<>(Arrays.asList("M20001", "W20002"))));
        return store;
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    /** The records of a server table that are the merchant's (under any of the names the tables give its code). */
    static List<Map<String, Object>> rowsOf(Store store, String table, String mertCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store.table(table)) {
            for (Map<String, Object> row : store.table(table)) {
                for (String key : new String[]{"memberCode", "mertCode", "merchantCode", "mtCode"}) {
                    if (mertCode.equals(row.get(key))) {
                        out.add(row);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** The merchant as the app keeps it after a log-in. */
    static void loggedIn(String mertCode, String authToken) {
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveMerchantCode(mertCode);
        lp.saveBindPhoneNum("91230001");
        lp.saveLoginPwd("noodle88");
        lp.saveAuthToken(authToken);
    }

    /** A merchant as a successful login hands it over, with the settings every dashboard test needs. */
    static ManagementMerchantInfo merchantInfo(String mertCode, String authToken) {
        ManagementMerchantInfo info = new ManagementMerchantInfo();
        info.setMerchantCode(mertCode);
        info.setMerchantName("Harbour Noodles");
        info.setAuthToken(authToken);
        info.setPeriodSettingStatus(true);
        info.setBellStatus(true);
        info.setYoFreight(true);
        info.setYoOtherFee(true);
        info.setWifiStatus(true);
        return info;
    }

    /** The merchant logged in, as ManagementBusiness stores a successful login; its dashboard. */
    static MerchantManageActivity dashboard(ManagementMerchantInfo info, String ypToken) {
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ManagementResult result = new ManagementResult();
        result.setTokenId(ypToken);
        result.getMerchantInfos().add(info);
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveBindPhoneNum("66123456");
        lp.saveLoginPwd("pass1234");
        lp.saveMerchantCode(info.getMerchantCode());
        lp.saveAuthToken(info.getAuthToken());
        lp.saveYPToken(ypToken);
        lp.saveLogoutFlag(false);
        CommonApplication.getInstance().setManagementMerchantInfo(info);
        CommonApplication.getInstance().setMerchantCode(info.getMerchantCode());
        CommonApplication.getInstance().setAuthToken(info.getAuthToken());
        CommonApplication.getInstance().setTokenId(ypToken);
        CommonApplication.getInstance().setLocalAppManagement(result);
        MerchantManageActivity a = Host.start(MerchantManageActivity.class);
        Host.run(300);
        return a;
    }

    static Activity startMerchantApp(Intent intent) {
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity start = intent == null ? Host.start(StartActivity.class) : Host.start(StartActivity.class, intent);
        return Host.follow(start, 3500, 15000);
    }

    @Test
    public void startWithSavedMerchantLogsInAgainAndOpensTheDashboard() {
        merchants();
        loggedIn("M20001", "AT20001");
        Activity end = startMerchantApp(null);
        assertEquals(MerchantManageActivity.class, end.getClass());
        assertEquals("Harbour Noodle House", Host.text(end, R.id.tv_manage_merchantName));
        assertEquals("Lee Manager", Host.text(end, R.id.tv_manage_merchantCode));
        // its timers stop with it, before the next test
        Host.end(end);
    }

    @Test
    public void startFromTheCashierPadOpensTheOrderScreen() {
        Store store = merchants();
        // the merchant the pad chose last (kept by the print authorisation screen)
        LocalParamers.shareInstance().savePreMertCode("M20001");
        // StartActivity opens the next screen 2 s after sending the log-in, whether answered or not: the device's
        // network has been in use before (a cold JVM's first HTTPS call can take longer than that)
        ManagementBusiness.shareInstance().managementLoginByTokenId(null);
        Host.run(1500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        intent.setFlags(236);
        intent.putExtra("phoneCode", "91230001");
        intent.putExtra("pwd", "noodle88");
        intent.putExtra("mertCode", "M20001");
        Activity end = startMerchantApp(intent);
        assertEquals(MerchantOrderActivity.class, end.getClass());
        Host.run(1500);
        assertEquals("Harbour Noodle House", Host.text(end, R.id.tv_manage_merchantName));
        assertEquals("Lee Manager", Host.text(end, R.id.tv_manage_merchantCode));
        assertEquals("M20001", LocalParamers.shareInstance().getMertCode());
        assertEquals(staff(store).get("tokenId"), LocalParamers.shareInstance().getYPToken());
    }

    @Test
    public void logInWithTypedMerchantPhoneAndPasswordBindsTheMerchant() {
        Store store = merchants();
        Activity login = startMerchantApp(null);
        assertEquals(ManagementLoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.appMemberCode)).setText("W20002");
        ((EditText) login.findViewById(R.id.appLoginName)).setText("91230001");
        ((EditText) login.findViewById(R.id.appPswd)).setText("noodle88");
        Host.click(login.findViewById(R.id.appLogin), 1200);
        Activity end = Host.follow(login, 1000, 8000);
        assertEquals(MerchantManageActivity.class, end.getClass());
        assertEquals("Harbour Online Shop", Host.text(end, R.id.tv_manage_merchantName));
        assertEquals("W20002", LocalParamers.shareInstance().getMertCode());
        assertEquals("AT20002", LocalParamers.shareInstance().getAuthToken());
        assertEquals(staff(store).get("tokenId"), LocalParamers.shareInstance().getYPToken());
        Host.end(end);
    }

    /**
     * The example merchant of seed.json, logged in with the README's login: its staff row has no token of its own;
     * the login answers the token of the manager's account, and an option saved with it is stored.
     */
    @Test
    public void theExampleManagerLogsInThroughTheScreenAndSavesAnOption() {
        Store store = Host.server().store();
        assertEquals(null, store.rows("merchantStaff", "phoneCode", "66880001").get(0).get("tokenId"));
        Activity login = startMerchantApp(null);
        assertEquals(ManagementLoginActivity.class, login.getClass());
        Host.type(login, R.id.appMemberCode, "M30001");
        Host.type(login, R.id.appLoginName, "66880001");
        Host.type(login, R.id.appPswd, "jade2024");
        Host.click(login.findViewById(R.id.appLogin), 1200);
        Activity dash = Host.follow(login, 1000, 8000);
        assertEquals(MerchantManageActivity.class, dash.getClass());
        assertEquals("Jade Garden Restaurant", Host.text(dash, R.id.tv_manage_merchantName));
        assertEquals("66880001", store.accountByToken(LocalParamers.shareInstance().getYPToken()).get("phoneCode"));
        Host.click(dash.findViewById(R.id.ll_prodManage), 300);
        Activity products = Host.follow(dash, 300, 3000);
        MerchantCheckOrderJobsTest.tap(products.findViewById(R.id.ll_mixSetting), 300);
        Activity options = Host.follow(products, 400, 4000);
        MerchantCheckOrderJobsTest.tap(options.findViewById(R.id.add_new_mixs), 300);
        Activity add = Host.follow(options, 300, 3000);
        Host.type(add, R.id.et_mertCode, "OPT01");
        Host.type(add, R.id.et_mertName, "Extra chilli");
        Host.type(add, R.id.et_mertPrice, "3");
        Host.click(add.findViewById(R.id.confirm), 1500);
        assertEquals("Extra chilli", rowsOf(store, "mertOptions", "M30001").get(0).get("optName"));
        Host.end(dash);
    }

    @Test
    public void logInWithAWrongPasswordIsRefused() {
        merchants();
        Activity login = startMerchantApp(null);
        ((EditText) login.findViewById(R.id.appMemberCode)).setText("M20001");
        ((EditText) login.findViewById(R.id.appLoginName)).setText("91230001");
        ((EditText) login.findViewById(R.id.appPswd)).setText("noodle99");
        Host.click(login.findViewById(R.id.appLogin), 1200);
        assertEquals(null, Host.nextStarted());
        assertEquals("Wrong phone number or password", Host.toast());
        assertEquals("", LocalParamers.shareInstance().getMertCode());
    }

    @Test
    public void dashboardSwitchesMerchantAndLogsOut() {
        merchants();
        loggedIn("M20001", "AT20001");
        Activity dash = startMerchantApp(null);
        assertEquals(MerchantManageActivity.class, dash.getClass());
        // merchant switch: the list of the person's merchants, pick the web store
        Host.click(dash.findViewById(R.id.ll_spinner_manage), 300);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.listview_spinner);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Host.run(500);
        assertEquals("Harbour Online Shop", Host.text(dash, R.id.tv_manage_merchantName));
        assertEquals("W20002", LocalParamers.shareInstance().getMertCode());
        assertEquals(1, LocalParamers.shareInstance().getSpinnerMerchant());
        // the web store's tiles: its last one logs out after the confirmation
        android.widget.GridView grid = (android.widget.GridView) dash.findViewById(R.id.gridview_merchant_manage);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Host.run(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.click(confirm.findViewById(R.id.btn_confirm), 500);
        assertEquals(ManagementLoginActivity.class.getName(), Host.nextStarted());
        assertTrue(dash.isFinishing());
        Host.end(dash);
    }

    @Test
    public void dashboardShowsTheCountsAndNoticesTheServerKeeps() {
        Store store = merchants();
        store.table("callBells").add(row("merchantCode", "M20001", "tableNo", "T2", "callBellName", "Bill", "read", false));
        store.table("systemNotices").add(row("keyid", "N56", "msgTheme", "New menu on Monday", "msgContent", "<p>Menu</p>",
                "noticeDate", "2024-06-03", "noticeType", "1"));
        // a customer's own order to pay at the counter, one a customer paid, one the staff put on hold
        store.table("orders").add(row("keyid", "S56", "mtCode", "M20001", "poCode", "PO5601", "orderSource", "2", "payStatus", "3"));
        store.table("orders").add(row("keyid", "P56", "mtCode", "M20001", "poCode", "PO5602", "orderSource", "2", "payStatus", "1"));
        store.table("orders").add(row("keyid", "H56", "mtCode", "M20001", "poCode", "PO5603", "orderSource", "3", "payStatus", "0",
                "odType", "9"));
        merchant(store, "M20001").put("merchantQrcode", "https://www.shop.example/m/M20001");
        loggedIn("M20001", "AT20001");
        // the device's battery stands at 85 %
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(android.os.BatteryManager.EXTRA_LEVEL, 85);
        battery.putExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Activity dash = startMerchantApp(null);
        assertEquals(MerchantManageActivity.class, dash.getClass());
        assertEquals("85%", Host.text(dash, R.id.tv_battery));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.tv_battery).getVisibility());
        // a bell not read yet lights the messages icon; an unread system notice shows its badge
        assertEquals(R.drawable.box_news_on,
                org.robolectric.Shadows.shadowOf(dash.findViewById(R.id.iv_newsManage).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.tv_icon).getVisibility());
        assertTrue(SystemNoticeBusiness.shareInstance().isThereUnreadNotice());
        // the order counts, as the dashboard keeps them for the order screens
        CasherUnPrintResult counts = CasherUnPrintResultCache.getInstance().getUnPrintResult();
        assertEquals("1", counts.getSelfOrderQty());
        assertEquals("1", counts.getHoldOrderQty());
        // the shop's QR code, drawn from the code the server keeps for it
        Host.click(dash.findViewById(R.id.layout_merchantQrCode), 300);
        Activity qr = Host.startIntent(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(MerchantQrCodeActivity.class, qr.getClass());
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertEquals("https://www.shop.example/m/M20001", decode(code));
        Host.end(qr);
        Host.end(dash);
    }

    private static String decode(android.graphics.Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError("no QR code in the picture", e);
        }
    }

    static Map<String, Object> merchant(Store store, String code) {
        synchronized (store.table("merchants")) {
            for (Map<String, Object> m : store.table("merchants")) {
                if (code.equals(m.get("merchantCode"))) {
                    return m;
                }
            }
        }
        return null;
    }

    @Test
    public void aMerchantTokenTheServerNoLongerHoldsIsToldOnTheNextCount() {
        Store store = merchants();
        loggedIn("M20001", "AT20001");
        Activity dash = startMerchantApp(null);
        assertEquals(MerchantManageActivity.class, dash.getClass());
        Map<String, Object> shop = merchant(store, "M20001");
        try {
            // the merchant logged in on another device: the server gave it a new auth token
            shop.put("authToken", "AT20001-2");
            Host.run(15000);
            assertEquals("The merchant's auth token is not valid: log in again", Host.toast());
        } finally {
            shop.put("authToken", "AT20001");
            Host.end(dash);
        }
    }

    static Map<String, Object> staff(Store store) {
        List<Map<String, Object>> staff = store.table("merchantStaff");
        synchronized (staff) {
            for (Map<String, Object> s : staff) {
                if ("91230001".equals(s.get("phoneCode"))) {
                    return s;
                }
            }
        }
        return null;
    }
}
