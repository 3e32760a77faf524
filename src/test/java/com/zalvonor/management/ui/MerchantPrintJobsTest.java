package com.zalvonor.management.ui;

import static com.zalvonor.management.ui.MerchantStartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.management.business.CloudPrinterBusiness;
import com.zalvonor.management.service.PrinterService;
import com.zalvonor.management.utils.AidlUtil;
import com.zalvonor.common.constants.dim.MerchantManageFunsTypeEnum;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.localstore.localbean.MerchantManageFunsBean;
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cloud-print authorisation, from the dashboard the merchant start reaches after its login: the merchant
 * types the code of a cloud printer, the server binds the printer to the merchant, and the app keeps the
 * printer's key and starts the print service with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPrintJobsTest {
    private Store store;
    private Activity dashboard;
    private Activity authorize;

    @Before
    public void loggedInMerchantOnTheDashboard() {
        store = Host.server().store();
        synchronized (store) {
            if (store.table("merchants").stream().noneMatch(m -> "M20002".equals(m.get("merchantCode")))) {
                store.table("merchants").add(row("merchantCode", "M20002", "merchantName", "Lotus Bakery",
                        "authToken", "AT20002"));
                Map<String, Object> s = row("phoneCode", "91230003", "phonePwd", "secret3", "managementName", "Ho");
                s.put("merchantCodes", new ArrayList<>(List.of("M20002")));
                store.table("merchantStaff").add(s);
                store.table("cloudPrinters").add(row("printerScn", "YC7788", "apiKey", "PK-7788-A1"));
            }
        }
        dashboard = MerchantStartJobsTest.logIn("M20002", "91230003", "secret3");
    }

    /** Dashboard → multiple settings → cloud printing → printer authorisation. */
    private void openAuthorisation() {
        Activity printers = openPrinters();
        Host.click(printers.findViewById(R.id.img_add_printerCode), 300);
        authorize = Host.follow(printers, 300, 3000);
        assertEquals(PrintAuthorizeActivity.class, authorize.getClass());
        // the app keeps its printer state in process-wide singletons: an authorisation left by an earlier test is
        // stopped the way the merchant would stop it
        if ("Stop".equals(((TextView) authorize.findViewById(R.id.btn_open)).getText().toString())) {
            Host.click(authorize.findViewById(R.id.btn_open), 300);
        }
    }

    /** Dashboard → multiple settings → cloud printing (the printers screen). */
    private Activity openPrinters() {

        Host.click(dashboard.findViewById(R.id.ll_multipleManage), 300);
        Activity settings = Host.follow(dashboard, 300, 3000);
        assertEquals(MultipleSettingActivity.class, settings.getClass());
        GridView funs = settings.findViewById(R.id.gv_funs);
        int cloud = -1;
        for (int i = 0; i < funs.getAdapter().getCount(); i++) {
            MerchantManageFunsBean fun = (MerchantManageFunsBean) funs.getAdapter().getItem(i);
            if (fun.getMerchantFunsType() == MerchantManageFunsTypeEnum.Yocloud) {
                cloud = i;
            }
        }
        // the screens refuse a second tap within a second of the one before
        Host.run(1000);
        funs.performItemClick(null, cloud, cloud);
        Activity printers = Host.follow(settings, 300, 3000);
        assertEquals(PrinterManageActivity.class, printers.getClass());
        Host.run(1000);
        return printers;
    }

    /**
     * Smart printer: with the shop's Wi-Fi kept on the server, the merchant adds a smart printer: the server
     * makes it (serial, print service), the app joins the printer's own Wi-Fi and configures it at its fixed address
     * (the setting points it at the server, which plays the printer), the printer joins the shop's Wi-Fi and is
     * online. The printer list shows it; a print flag changed there is stored; deleting it removes it.
     */
    @Test
    public void addListAndDeleteSmartPrinter() {
        synchronized (store) {
            store.table("wifis").add(row("memberCode", "M20002", "wifiId", "Lotus Bakery", "wifiPwd", "lotus2024",
                    "wifiType", "WPA"));
        }
        // what the phone's Wi-Fi sees: the shop's network (joined) and the new printer's open network
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<>(List.of(
                ShadowScanResult.newInstance("Lotus Bakery", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2437),
                ShadowScanResult.newInstance("YoPrinter-FE01", "02:00:00:00:00:02", "[ESS]", -50, 2412))));
        joined(wifi, "Lotus Bakery");
        Activity printers = openPrinters();

        Host.click(printers.findViewById(R.id.img_add_printer), 300);
        Activity add = Host.follow(printers, 300, 3000);
        assertEquals(AddIntelPrinterActivity.class, add.getClass());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ((EditText) add.findViewById(R.id.edit_printerName)).setText("Kitchen");
        Host.run(1000);
        Host.click(add.findViewById(R.id.tv_printerSetting), 300);
        until(() -> !store.table("smartPrinters").isEmpty(), 8000);
        Map<String, Object> made = store.table("smartPrinters").get(0);
        assertEquals("M20002", made.get("merchantCode"));
        assertEquals("Kitchen", made.get("printName"));

        // the phone joins the printer's Wi-Fi; the set-up talks to the printer
        joined(wifi, "YoPrinter-FE01");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));
        until(() -> !store.table("smartPrinterDevice").isEmpty()
                && Boolean.TRUE.equals(store.table("smartPrinterDevice").get(0).get("acked")), 15000);
        Map<String, Object> device = store.table("smartPrinterDevice").get(0);
        until(() -> Host.texts(add).contains("\"Kitchen\" Setup successful!"), 3000);
        assertEquals(Boolean.TRUE, device.get("acked"));
        assertEquals("Lotus Bakery", device.get("ssid"));
        assertEquals(made.get("printerScn"), device.get("psn"));
        assertEquals(Boolean.TRUE, made.get("online"));
        assertTrue(Host.texts(add).toString(), Host.texts(add).contains("\"Kitchen\" Setup successful!"));
        add.onBackPressed();
        Host.run(300);

        // the list of smart printers
        Host.bringToFront(printers);
        Host.click(printers.findViewById(R.id.img_mannage_printer), 300);
        Activity list = Host.follow(printers, 800, 3000);
        assertEquals(PrinterDetailActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.listview_printer);
        assertEquals(1, rows.getAdapter().getCount());
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Kitchen", ((TextView) row.findViewById(R.id.txt_printer_name)).getText().toString());
        assertEquals(made.get("printerScn"), ((TextView) row.findViewById(R.id.txt_printer_Scn)).getText().toString());
        Host.click(row.findViewById(R.id.check_cashPrint), 300);
        until(() -> Boolean.FALSE.equals(made.get("bookingStatus")), 5000);
        assertEquals(Boolean.FALSE, made.get("bookingStatus"));

        row.performLongClick();
        Host.run(1000);
        Host.click(row.findViewById(R.id.btn_delete), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 300);
        until(() -> rows.getAdapter().getCount() == 0, 5000);
        assertTrue(store.table("smartPrinters").isEmpty());
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(Host.toasts().toString(), Host.toasts().contains("Deleted"));
    }

    /** Refused: a shop with no Wi-Fi on the server can't add a smart printer; the app says so. */
    @Test
    public void smartPrinterNeedsTheShopWifi() {
        synchronized (store) {
            store.table("wifis").removeIf(w -> "M20002".equals(w.get("memberCode")));
        }
        Activity printers = openPrinters();
        Host.click(printers.findViewById(R.id.img_add_printer), 300);
        String unset = "The shop Wi-Fi is not set. Please set it in Settings first.";
        until(() -> unset.equals(dialogText()), 5000);
        assertEquals(unset, dialogText());
        assertEquals(null, Host.nextStarted());
        assertTrue(store.table("smartPrinters").isEmpty());
    }

    /** A new network printer with out-order printing turned off shows its label switch off once made a label printer. */
    @Test
    public void outOrderSwitchOffShowsOnTheLabelSwitch() {
        Activity printers = openPrinters();
        Host.click(printers.findViewById(R.id.iv_add_netPrinter), 300);
        Activity add = Host.follow(printers, 300, 3000);
        assertEquals(AddNetPrinterActivity.class, add.getClass());
        Host.click(add.findViewById(R.id.tv_outOrderPrint), 100);
        Host.click(add.findViewById(R.id.tv_printType40x25), 100);
        android.graphics.drawable.Drawable label = add.findViewById(R.id.tv_printLabel).getBackground();
        assertTrue(String.valueOf(label), label instanceof android.graphics.drawable.ColorDrawable
                && ((android.graphics.drawable.ColorDrawable) label).getColor() == add.getColor(R.color.separate_view));
    }

    /** A network printer's print switch that the server did not save shows as it was when its row is drawn again. */
    @Test
    public void anUnsavedNetworkPrinterSwitchStaysAsItWas() {
        synchronized (store) {
            store.table("netPrinters").add(row("merchantCode", "M20002", "keyId", "NP20002", "printName", "Bar",
                    "printerIp", "127.0.0.4", "printPort", "9100", "printerModel", "80", "bookingStatus", true));
        }
        Activity printers = openPrinters();
        Host.click(printers.findViewById(R.id.img_manage_simple), 300);
        Activity list = Host.follow(printers, 800, 3000);
        assertEquals(PrinterSimpleDetailActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.listview_printer);
        // the printer service keeps no printer with this key, so the change is refused
        Host.click(rows.getAdapter().getView(0, null, rows).findViewById(R.id.check_cashPrint), 300);
        until(() -> Host.toasts().contains("Edit failed"), 5000);
        assertTrue(Host.toasts().toString(), Host.toasts().contains("Edit failed"));
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.check_cashPrint)).isChecked());
    }

    /** The text of the message box showing last (AlertView's), "" when none. */
    private static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView text = d == null ? null : d.findViewById(R.id.tv_context);
        return text == null ? "" : text.getText().toString();
    }

    /** Lets the app run until the condition holds (or the time is up). */
    private static void until(java.util.function.BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.run(100);
        }
    }

    /** The phone is on the named Wi-Fi network. */
    private static void joined(WifiManager wifi, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /**
     * The typed printer code binds the printer; the app keeps its key and starts the print service, whose
     * polling thread fetches the print job the server holds for the printer and sends its ticket to the network
     * printer the job names.
     */
    @Test
    public void authorisePrinterAndStartTheService() throws Exception {
        openAuthorisation();
        ((EditText) authorize.findViewById(R.id.et_printerCode)).setText("YC7788");
        Host.click(authorize.findViewById(R.id.btn_open), 800);

        assertEquals("Stop", ((TextView) authorize.findViewById(R.id.btn_open)).getText().toString());
        Map<String, Object> printer = store.table("cloudPrinters").get(0);
        assertEquals("M20002", printer.get("merchantCode"));
        assertEquals("PK-7788-A1", CloudPrinterBusiness.shareInstance().getAuthMerchant().getPrinterApiKey());
        assertTrue(CloudPrinterBusiness.shareInstance().getAuthMerchant().isAuthStatus());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.zalvonor.service.PrinterService", service.getAction());
        assertEquals("M20002", service.getStringExtra("merchantCode"));

        // a ticket waits on the server for this printer's key, bound for the shop's network printer
        try (LoopbackPrinter kitchen = new LoopbackPrinter()) {
            Map<String, Object> job = row("apiKey", "PK-7788-A1", "ipAddress", "127.0.0.1", "port", kitchen.port(),
                    "cashier", "", "consumer", "", "product", "0x1B 40\r\nLotus Bakery\r\nKitchen ticket\r\nEgg Tart x2",
                    "productCheck", "", "notice", "", "voucher", "", "orderVoucher", "", "labelData", "");
            synchronized (store) {
                store.table("printJobs").add(job);
            }
            // Android starts the service the intent names (the manifest gives the action to the merchant copy)
            ServiceController<PrinterService> running = Robolectric.buildService(PrinterService.class, service);
            running.create().startCommand(0, 1);
            String ticket = kitchen.received(15000, "Egg Tart x2");
            running.destroy();

            assertTrue(ticket, ticket.startsWith("\u001b@Lotus Bakery\nKitchen ticket\nEgg Tart x2\n"));
            assertEquals(Boolean.TRUE, job.get("sent"));
        }
    }

    /** A network printer's stand-in: listens on loopback and keeps what it receives (GBK text, as printed). */
    private static final class LoopbackPrinter implements AutoCloseable {
        private final ServerSocket socket;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();

        LoopbackPrinter() throws IOException {
            socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket c = socket.accept(); InputStream in = c.getInputStream()) {
                        byte[] b = in.readAllBytes();
                        synchronized (received) {
                            received.write(b);
                        }
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "loopback-printer");
            t.setDaemon(true);
            t.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        /** What has been printed, once it holds the given text (or the time is up). */
        String received(long maxMillis, String until) throws Exception {
            long end = System.currentTimeMillis() + maxMillis;
            String text = "";
            while (System.currentTimeMillis() < end && !text.contains(until)) {
                Thread.sleep(100);
                synchronized (received) {
                    text = received.toString("GBK");
                }
            }
            return text;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /**
     * The printer stopped and, on the authorisation screen opened again, started again with its code: the app
     * keeps it started.
     */
    @Test
    public void printerStoppedThenStartedAgainStaysStarted() {
        openAuthorisation();
        ((EditText) authorize.findViewById(R.id.et_printerCode)).setText("YC7788");
        Host.click(authorize.findViewById(R.id.btn_open), 800);
        assertEquals("Stop", ((TextView) authorize.findViewById(R.id.btn_open)).getText().toString());
        Host.run(1000);
        Host.click(authorize.findViewById(R.id.btn_open), 300);
        assertEquals("Start", ((TextView) authorize.findViewById(R.id.btn_open)).getText().toString());
        authorize.onBackPressed();
        Host.run(300);

        openAuthorisation();
        assertEquals("YC7788", ((TextView) authorize.findViewById(R.id.et_printerCode)).getText().toString());
        Host.click(authorize.findViewById(R.id.btn_open), 800);
        assertEquals("Stop", ((TextView) authorize.findViewById(R.id.btn_open)).getText().toString());
        assertTrue(CloudPrinterBusiness.shareInstance().getAuthMerchant().isAuthStatus());
    }

    /** Refused: a code no cloud printer has is refused by the server, and the app says so. */
    @Test
    public void unknownPrinterCodeIsRefused() {
        openAuthorisation();
        ((EditText) authorize.findViewById(R.id.et_printerCode)).setText("YC0000");
        Host.click(authorize.findViewById(R.id.btn_open), 800);

        assertTrue(Host.toasts().toString(), Host.toasts().contains("No cloud printer has the code YC0000"));
        assertEquals("Start", ((TextView) authorize.findViewById(R.id.btn_open)).getText().toString());
    }

    /**
     * Reprinting an order found in the order check (the ordering screen's "check order") formats the customer
     * ticket as ESC/POS and sends it to the inner (Sunmi) printer, with the small-ticket settings the merchant
     * start made.
     */
    @Test
    public void reprintCustomerTicketOnTheInnerPrinter() throws Exception {
        Map<String, Object> order = row("keyid", "T3001", "txKeyid", "T3001", "poCode", "PO3001", "callNo", "7",
                "mtCode", "M20002", "mtName", "Lotus Bakery", "poDate", java.time.LocalDate.now() + " 08:30:00",
                "useWay", "0", "orderSource", "5", "payStatus", "1", "payDesc", "Cash", "poAmt", "43.00",
                "orderAmt", "43.00", "freightStatus", "0");
        order.put("prodAry", new ArrayList<>(List.of(
                row("prodKeyId", "B1", "prodName", "Egg Tart", "prodQty", "2", "prodPrice", "9.50"),
                row("prodKeyId", "B2", "prodName", "Pineapple Bun", "prodQty", "3", "prodPrice", "8.00"))));
        store.table("orders").add(order);
        // the cashier pad starts the merchant app on this device
        Activity ordering = MerchantStartJobsTest.padStart("M20002", "91230003", "secret3");
        Host.run(1500);
        Host.click(ordering.findViewById(R.id.ll_checkOrder), 300);
        Activity check = Host.follow(ordering, 800, 4000);
        assertEquals(CheckOrderActivity.class, check.getClass());
        ListView list = check.findViewById(R.id.lv_check_orderData);
        Host.run(1000);
        Host.click(list.getAdapter().getView(0, null, list), 300);
        Activity detail = Host.follow(check, 400, 3000);
        assertEquals(CheckOrderDetailActivity.class, detail.getClass());
        int before = AidlUtil.getInstance().getPrintedData().size();

        Host.click(detail.findViewById(R.id.tv_print_order), 300);

        String ticket = MerchantOrderingJobsTest.printed(before);
        assertTrue(ticket, ticket.contains("Lotus Bakery") && ticket.contains("Customer ticket")
                && ticket.contains("Egg Tart\n") && ticket.contains("  9.50 \u00d72 = 19.00\n")
                && ticket.contains("Pineapple Bun\n") && ticket.contains("  8.00 \u00d73 = 24.00\n")
                && ticket.contains("43.00") && ticket.contains("Order time:" + order.get("poDate")));
        // ESC/POS: centred shop name (ESC a 1), and the order code as a CODE128 bar code (GS k 73)
        assertTrue(ticket, ticket.contains("\u001ba\u0001Lotus Bakery") && ticket.contains("\u001dkI") && ticket.contains("PO3001"));
        // the print task's callback gives the button back once the job is done
        View print = detail.findViewById(R.id.tv_print_order);
        Host.runUntil(print::isEnabled, 5000);
        assertTrue(print.isEnabled());
    }

    /**
     * The customer ticket printed from the order check's list, for an order paid by a way with a Chinese name,
     * puts its net amount in the printer's column of the total amount above it (a Chinese character takes two).
     */
    @Test
    public void aTicketPaidByAChineseNamedWayLinesUpItsNetAmount() throws Exception {
        store.table("orders").add(row("keyid", "T3002", "txKeyid", "T3002", "poCode", "PO3002", "callNo", "8",
                "mtCode", "M20002", "mtName", "Lotus Bakery", "poDate", java.time.LocalDate.now() + " 07:30:00",
                "useWay", "0", "orderSource", "5", "payStatus", "1", "payDesc", "\u73fe\u91d1", "poAmt", "19.00",
                "orderAmt", "19.00", "freightStatus", "0", "prodAry", new ArrayList<>(List.of(
                        row("prodKeyId", "B1", "prodName", "Egg Tart", "prodQty", "2", "prodPrice", "9.50")))));
        Activity ordering = MerchantStartJobsTest.padStart("M20002", "91230003", "secret3");
        Host.run(1500);
        Host.click(ordering.findViewById(R.id.ll_checkOrder), 300);
        Activity check = Host.follow(ordering, 800, 4000);
        ListView list = check.findViewById(R.id.lv_check_orderData);
        Host.run(1000);
        int at = 0;
        while (!"PO3002".equals(((GetPoResult) list.getAdapter().getItem(at)).getPoCode())) {
            at++;
        }
        int before = AidlUtil.getInstance().getPrintedData().size();

        Host.click(list.getAdapter().getView(at, null, list).findViewById(R.id.tv_print_order), 300);

        String ticket = MerchantOrderingJobsTest.printed(before);
        String total = ticket.substring(ticket.indexOf("Total amount:"));
        String net = ticket.substring(ticket.indexOf("Net amount:\u73fe\u91d1"));
        assertEquals(ticket, total.substring(0, total.indexOf("19.00\n")).getBytes("GBK").length,
                net.substring(0, net.indexOf("19.00\n")).getBytes("GBK").length);
    }

    /**
     * An order with a QR code, printed from the order check's list: the code prints as an image in 24-dot bands,
     * the line spacing set to 24 dots first (ESC 3 24), so the bands join.
     */
    @Test
    public void aTicketsQrCodePrintsWith24DotLineSpacing() throws Exception {
        store.table("orders").add(row("keyid", "T3003", "txKeyid", "T3003", "poCode", "PO3003", "callNo", "9",
                "mtCode", "M20002", "mtName", "Lotus Bakery", "poDate", java.time.LocalDate.now() + " 06:30:00",
                "useWay", "0", "orderSource", "5", "payStatus", "1", "payDesc", "Cash", "poAmt", "9.50",
                "orderAmt", "9.50", "freightStatus", "0", "qrCode", "https://www.yopoint.example/po/PO3003",
                "prodAry", new ArrayList<>(List.of(row("prodKeyId", "B1", "prodName", "Egg Tart", "prodQty", "1", "prodPrice", "9.50")))));
        Activity ordering = MerchantStartJobsTest.padStart("M20002", "91230003", "secret3");
        Host.run(1500);
        Host.click(ordering.findViewById(R.id.ll_checkOrder), 300);
        ListView list = Host.follow(ordering, 800, 4000).findViewById(R.id.lv_check_orderData);
        Host.run(1000);
        int at = 0;
        while (!"PO3003".equals(((GetPoResult) list.getAdapter().getItem(at)).getPoCode())) {
            at++;
        }
        int before = AidlUtil.getInstance().getPrintedData().size();
        View print = list.getAdapter().getView(at, null, list).findViewById(R.id.tv_print_order);

        Host.click(print, 300);
        Host.runUntil(print::isEnabled, 10000);

        StringBuilder sent = new StringBuilder();
        for (byte[] b : AidlUtil.getInstance().getPrintedData().subList(before, AidlUtil.getInstance().getPrintedData().size())) {
            sent.append(new String(b, java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        assertTrue(sent.toString(), sent.toString().contains("\u001b3\u0018\u001b*!"));
    }
}
