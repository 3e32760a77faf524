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
import com.zalvonor.common.wsbean.result.CasherUnPrintResult;
import com.zalvonor.management.business.SystemNoticeBusiness;
import com.zalvonor.management.localcache.CasherUnPrintResultCache;
import com.zalvonor.management.localcache.TableCache;
import com.zalvonor.host.Host;
import com.zalvonor.management.R;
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

/** The merchant app's start, log-in and dashboard, with the replacement server on. */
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

    /** A merchant's row on the server, with the settings every dashboard test needs (the login answers them). */
    static Map<String, Object> merchantRow(String mertCode, String authToken) {
        return row("merchantCode", mertCode, "merchantName", "Harbour Noodles", "authToken", authToken,
                "periodSettingStatus", true, "bellStatus", true, "yoFreight", true, "yoOtherFee", true, "wifiStatus", true);
    }

    /**
     * The merchant's row and a manager of it (a phone number of its own and a password) on the server, as the
     * server README's "A logged-in merchant" says; the manager logs in through the screen: the dashboard.
     */
    static MerchantManageActivity dashboard(Map<String, Object> merchant) {
        String code = (String) merchant.get("merchantCode");
        String phone = "6" + code.substring(code.length() - 7);
        Store store = Host.server().store();
        store.table("merchants").add(merchant);
        store.table("merchantStaff").add(row("phoneCode", phone, "phonePwd", "noodle88", "managementName", "Ada",
                "merchantCodes", new ArrayList<>(Arrays.asList(code))));
        return logIn(code, phone, "noodle88");
    }

    /**
     * A device with nothing saved: the merchant start shows its login, where the person types the merchant code,
     * phone number and password and taps Log in; the dashboard the login opens.
     */
    static MerchantManageActivity logIn(String mertCode, String phone, String pwd) {
        fresh();
        Activity login = startMerchantApp(null, ManagementLoginActivity.class);
        Host.type(login, R.id.appMemberCode, mertCode);
        Host.type(login, R.id.appLoginName, phone);
        Host.type(login, R.id.appPswd, pwd);
        // the screens refuse a tap within a second of the one before
        Host.click(login.findViewById(R.id.appLogin), 1000);
        return until(login, MerchantManageActivity.class);
    }

    /**
     * The cashier pad starts the merchant app with the manager's phone number, password and merchant code; the
     * order screen it opens.
     */
    static MerchantOrderActivity padStart(String mertCode, String phone, String pwd) {
        return startMerchantApp(pad(mertCode, phone, pwd), MerchantOrderActivity.class);
    }

    /** The cashier pad's start of the merchant app (StartActivity with exactly the flags 236 and these extras). */
    static Intent pad(String mertCode, String phone, String pwd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        intent.setFlags(236);
        intent.putExtra("phoneCode", phone);
        intent.putExtra("pwd", pwd);
        intent.putExtra("mertCode", mertCode);
        return intent;
    }

    /** Starts the merchant app (the storage permissions granted) and follows it until it shows a screen of the class. */
    static <T extends Activity> T startMerchantApp(Intent intent, Class<T> to) {
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return until(intent == null ? Host.start(StartActivity.class) : Host.start(StartActivity.class, intent), to);
    }

    /** Follows the app from a screen, starting each screen it asks for in turn, until it shows a screen of the class. */
    static <T extends Activity> T until(Activity a, Class<T> to) {
        for (long end = System.currentTimeMillis() + 15000; !to.isInstance(a) && System.currentTimeMillis() < end; ) {
            Host.run(50);
            Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            a = next == null ? a : Host.startIntent(next);
        }
        assertEquals(to, a.getClass());
        Host.run(300);
        return to.cast(a);
    }

    @Test
    public void startWithSavedMerchantLogsInAgainAndOpensTheDashboard() {
        merchants();
        Host.end(logIn("M20001", "91230001", "noodle88"));
        // the next start finds the login saved and logs in again by itself
        Activity end = startMerchantApp(null, MerchantManageActivity.class);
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
        Activity end = padStart("M20001", "91230001", "noodle88");
        Host.run(1500);
        assertEquals("Harbour Noodle House", Host.text(end, R.id.tv_manage_merchantName));
        assertEquals("Lee Manager", Host.text(end, R.id.tv_manage_merchantCode));
        assertEquals("M20001", LocalParamers.shareInstance().getMertCode());
        assertEquals(staff(store).get("tokenId"), LocalParamers.shareInstance().getYPToken());
    }

    /**
     * The pad hands a password the server refuses: the start stays, with the server's word, and crashes nowhere (its
     * screen opened 2 s after the log-in was sent, answered or not, and started nothing then).
     */
    @Test
    public void aCashierPadStartWithAWrongPasswordStaysOnTheStart() {
        merchants();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Activity start = Host.start(StartActivity.class, pad("M20001", "91230001", "noodle99"));
            Host.run(3000);
            assertEquals(null, Host.nextStarted());
            assertEquals("Wrong phone number or password", Host.toast());
            assertEquals(new ArrayList<>(), crashes);
            assertTrue(!start.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void logInWithTypedMerchantPhoneAndPasswordBindsTheMerchant() {
        Store store = merchants();
        Activity end = logIn("W20002", "91230001", "noodle88");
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
        Activity dash = logIn("M30001", "66880001", "jade2024");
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
        Activity login = startMerchantApp(null, ManagementLoginActivity.class);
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
        Activity dash = logIn("M20001", "91230001", "noodle88");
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
        // the device's battery stands at 85 %
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(android.os.BatteryManager.EXTRA_LEVEL, 85);
        battery.putExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Activity dash = logIn("M20001", "91230001", "noodle88");
        // the dashboard counts the orders 2 s after it opens
        Host.run(2500);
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
        Activity dash = logIn("M20001", "91230001", "noodle88");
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
