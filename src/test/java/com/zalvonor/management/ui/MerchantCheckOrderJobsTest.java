package com.zalvonor.management.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity;
import com.zalvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checking the merchant's orders, from the order screen the cashier pad's start (the merchant start with
 * the manager's phone number, password and merchant code) opens. On this platform the dashboard's physical-store
 * tiles (self-service, scan cashier, top-up) are not offered.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantCheckOrderJobsTest {
    /** Each test has its own merchant: the server (and its store) lives as long as the test JVM. */
    private final String unique = String.format("%09d", System.nanoTime() % 1000000000L);
    private final String MERT_CODE = "M" + unique;
    private final String AUTH_TOKEN = "At" + unique + "kQ2nR6wY1zB5xC9dF3gH";

    private StubServer server;

    /** The merchant, its manager and two of its orders on the server; the order screen the cashier pad opens. */
    private MerchantOrderActivity orderScreen() {
        server = Host.server();
        Map<String, Object> mert = new LinkedHashMap<>();
        mert.put("merchantCode", MERT_CODE);
        mert.put("merchantName", "Lotus Tea House");
        mert.put("authToken", AUTH_TOKEN);
        server.store().table("merchants").add(mert);
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("phoneCode", "6" + unique.substring(2));
        staff.put("phonePwd", "lotus2024");
        staff.put("managementName", "Wong");
        staff.put("merchantCodes", new ArrayList<>(List.of(MERT_CODE)));
        server.store().table("merchantStaff").add(staff);
        server.store().table("orders").add(order("T1001", "PO20240601001", "12", "1", "1", "2024-06-01 12:05:00"));
        server.store().table("orders").add(order("T1002", "PO20240601002", "13", "0", "0", "2024-06-01 12:40:00"));
        MerchantStartJobsTest.fresh();
        MerchantOrderActivity a = MerchantStartJobsTest.padStart(MERT_CODE, "6" + unique.substring(2), "lotus2024");
        Host.run(2500);
        return a;
    }

    /** An order as the order screens keep it: useWay "0" dine-in / "1" takeaway; payStatus "1" paid. */
    private Map<String, Object> order(String keyid, String poCode, String callNo, String useWay,
                                             String payStatus, String poDate) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("keyid", keyid);
        o.put("poCode", poCode);
        o.put("callNo", callNo);
        o.put("mtCode", MERT_CODE);
        o.put("mtName", "Lotus Tea House");
        o.put("poDate", poDate);
        o.put("poAmt", "58.00");
        o.put("useWay", useWay);
        o.put("orderSource", "1");
        o.put("payStatus", payStatus);
        o.put("payDesc", "Cash");
        o.put("freightStatus", "0");
        o.put("revName", "Chan");
        o.put("revAddress", "12 Rua do Campo");
        o.put("contactTel", "66887766");
        o.put("prodAry", new ArrayList<>());
        return o;
    }

    /** Taps a view guarded against double taps, after the moment a person takes between taps. */
    static void tap(View view, long millis) {
        Host.run(1000);
        Host.click(view, millis);
    }

    /** The texts of the list's rows (the list scrolls; each row as the adapter shows it). */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private CheckOrderActivity checkOrders() {
        MerchantOrderActivity m = orderScreen();
        tap(m.findViewById(R.id.ll_checkOrder), 300);
        Activity c = Host.follow(m, 800, 4000);
        assertEquals(CheckOrderActivity.class, c.getClass());
        return (CheckOrderActivity) c;
    }

    @Test
    public void searchAnOrderAndDeliverIt() {
        CheckOrderActivity c = checkOrders();
        ListView list = c.findViewById(R.id.lv_check_orderData);
        List<String> texts = rows(list);
        assertTrue(texts.toString(), texts.contains("PO20240601001"));
        assertTrue(texts.contains("PO20240601002"));
        // search by the order code typed
        ((TextView) c.findViewById(R.id.et_search)).setText("601001");
        tap(c.findViewById(R.id.btn_search), 1000);
        texts = rows(list);
        assertTrue(texts.toString(), texts.contains("PO20240601001"));
        assertTrue(!texts.contains("PO20240601002"));
        // open it and mark it delivered
        tap(list.getAdapter().getView(0, null, list), 300);
        Activity detail = Host.follow(c, 400, 3000);
        assertEquals(CheckOrderDetailActivity.class, detail.getClass());
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).contains("12 Rua do Campo"));
        View deliver = detail.findViewById(R.id.tv_delivery);
        assertEquals(View.VISIBLE, deliver.getVisibility());
        tap(deliver, 1000);
        assertEquals(View.GONE, deliver.getVisibility());
        for (Map<String, Object> order : server.store().table("orders")) {
            if (MERT_CODE.equals(order.get("mtCode")) && "T1001".equals(order.get("keyid"))) {
                assertEquals("1", order.get("freightStatus"));
            }
        }
    }

    @Test
    public void searchWithNoMatchShowsNoData() {
        CheckOrderActivity c = checkOrders();
        ((TextView) c.findViewById(R.id.et_search)).setText("PO1999");
        tap(c.findViewById(R.id.btn_search), 1000);
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void scanAnOrderCodeToFindIt() throws Exception {
        CheckOrderActivity c = checkOrders();
        Host.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION);
        tap(c.findViewById(R.id.ll_scan), 300);
        Activity scan = Host.follow(c, 400, 3000);
        assertEquals(ScanCodeByZXingActivity.class, scan.getClass());
        // the camera sees the order's receipt barcode: one preview frame reaches the screen's preview callback
        seeCode(scan, "PO20240601002");
        Host.run(1500);
        assertTrue(scan.isFinishing());
        assertEquals(999, shadowOf(scan).getResultCode());
        assertEquals("PO20240601002", shadowOf(scan).getResultIntent().getStringExtra("codeValue"));
        // the code comes back to the order list, as Android hands it over, and the list is searched with it
        shadowOf(c).receiveResult(new Intent(c, ScanCodeByZXingActivity.class), 999, shadowOf(scan).getResultIntent());
        Host.run(1000);
        assertEquals("PO20240601002", ((TextView) c.findViewById(R.id.et_search)).getText().toString());
        List<String> texts = rows((ListView) c.findViewById(R.id.lv_check_orderData));
        assertTrue(texts.toString(), texts.contains("PO20240601002"));
        assertTrue(!texts.contains("PO20240601001"));
    }

    /** The scan screen's camera sees a code: one preview frame of its bars reaches the screen's preview callback. */
    static void seeCode(Activity scan, String code) throws Exception {
        android.hardware.Camera camera = android.hardware.Camera.open();
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(1280, 720);
        camera.setParameters(parameters);
        java.lang.reflect.Field callback = com.zalvonor.management.ui.scan.zxingscan.ZxingScanActivity.class
                .getDeclaredField("previewCallback");
        callback.setAccessible(true);
        ((android.hardware.Camera.PreviewCallback) callback.get(scan)).onPreviewFrame(frame(code, 1280, 720), camera);
    }

    /** A camera preview frame (NV21) of a CODE 128 barcode in the middle of the picture, bars across it. */
    private static byte[] frame(String code, int width, int height) throws Exception {
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.oned.Code128Writer()
                .encode(code, com.google.zxing.BarcodeFormat.CODE_128, width * 3 / 10, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(yuv, (byte) 128);
        int left = (width - bars.getWidth()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int bx = x - left;
                boolean black = bx >= 0 && bx < bars.getWidth() && bars.get(bx, Math.min(y, bars.getHeight() - 1));
                yuv[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        return yuv;
    }
}
