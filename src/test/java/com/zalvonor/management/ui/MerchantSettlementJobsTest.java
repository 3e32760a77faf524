/*
 * Robolectric tests that walk the merchant app's settlement screens against the in-process server
 * store from Host.server(), checking both the text each screen shows and the order, trade and card
 * rows the server changes. Seeding helpers put rows into the store's tables and hand back the same
 * maps, so a test can read the server's writes from them or change them to act as the customer.
 * Navigation helpers chain Host.click and Host.follow, assert each screen's class, and return the
 * next activity: settleScreen reaches an order's settle screen, and unsettledTables, heldList and
 * heldRow reach the held orders. The store outlives a single test, so the seeding helpers check
 * before adding and noHeldOrders clears held marks; freshDevice resets the device before each
 * test, and unpaidOrder must run before settleScreen can find its order.
 */
package com.zalvonor.management.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The held and takeaway lists, settling merchant orders and taking payments, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSettlementJobsTest {

    /**
     * Runs before every test: resets the device through the start tests' helper and empties
     * ProductBusiness's preloaded data, so product data from one test is not seen by the next.
     */
    @Before
    public void freshDevice() {
        MerchantStartJobsTest.fresh();
        ProductBusiness.shareInstance().emptyPreLoadData();
    }

    /** The noodle house takes cash; an order of two beef noodles and a soup (102.50) waits to be settled. */
    static Map<String, Object> unpaidOrder(Store store, String poCode) {
        // Runs the ordering tests' menu helper before the order row is added; the order's lines
        // name the noodle house's product keys M20001-P1 and M20001-P2.
        MerchantOrderingJobsTest.menu();
        // Holds the payWays list's lock across the scan and the adds, so the check and the seeding
        // happen as one step for any other code that locks the same list.
        synchronized (store.table("payWays")) {
            boolean cash = false;
            for (Map<String, Object> w : store.table("payWays")) {
                // Any pay way row of merchant M20001 counts, whatever its kind; a single match
                // skips all three adds below.
                cash |= "M20001".equals(w.get("merchantCode"));
            }
            if (!cash) {
                // Three ways are seeded together: cash, a gateway way with scan pay off, and an
                // "other" voucher way with a 20 percent discount rate that the discount test
                // relies on (20% of 102.50 = 20.50).
                store.table("payWays").add(MerchantStartJobsTest.row("merchantCode", "M20001", "kind", "cash",
                        "mtwayKeyId", "M20001-CASH", "gateWayCode", "013", "yoCashAlias", "Cash", "curCode", "HKD", "curRate", "1"));
                store.table("payWays").add(MerchantStartJobsTest.row("merchantCode", "M20001", "kind", "gateway",
                        "gateWayCode", "M20001-ALI", "gateWayName", "alipay", "payAlias", "Alipay", "scanPayStatus", false));
                store.table("payWays").add(MerchantStartJobsTest.row("merchantCode", "M20001", "kind", "other",
                        "mtwayKeyId", "M20001-VOUCHER", "yoCashAlias", "Meal voucher", "curCode", "HKD", "curRate", "1",
                        "discountRate", "20"));
            }
        }
        // The order's keyid and txKeyid are both poCode + "-K", the key the gateway tests later
        // use to find the trade. The total holds up: 2 × 38.00 + 26.50 = 102.50, the same as poAmt
        // and orderAmt. payStatus "0" marks it unpaid, and callNo "7" shows up again in the
        // takeaway row's label. prodAry is copied into an ArrayList so it can change size, which
        // the fixed-size list from Arrays.asList cannot.
        Map<String, Object> order = MerchantStartJobsTest.row("keyid", poCode + "-K", "txKeyid", poCode + "-K", "poCode", poCode,
                "callNo", "7", "mtCode", "M20001", "mtName", "Harbour Noodle House", "mtCurCode", "HKD", "curCode", "HKD",
                "poDate", "2026-12-17 12:05:00", "useWay", "0", "orderPackType", "0", "payStatus", "0", "settleStatus", "0",
                "poAmt", "102.50", "orderAmt", "102.50", "prodAry", new ArrayList<>(Arrays.asList(
                        MerchantStartJobsTest.row("prodDetailKeyid", poCode + "-D1", "infoType", "1", "prodKeyId", "M20001-P1",
                                "prodName", "Beef Noodles", "prodPrice", "38.00", "prodQty", "2"),
                        MerchantStartJobsTest.row("prodDetailKeyid", poCode + "-D2", "infoType", "1", "prodKeyId", "M20001-P2",
                                "prodName", "Wonton Soup", "prodPrice", "26.50", "prodQty", "1"))));
        // The returned map is the one put in the orders table, and the tests' later asserts on it
        // (payStatus, initPayAmt and others) read what the server wrote into it.
        store.table("orders").add(order);
        return order;
    }

    /** From the order screen: order check, the order, its settle screen. */
    static Activity settleScreen(String poCode) {
        // Starts from the ordering tests' order screen and hands over to the overload below.
        return settleScreen(MerchantOrderingJobsTest.orderScreen(), poCode);
    }

    static Activity settleScreen(Activity orders, String poCode) {
        // The path goes: check-order entry, search by poCode, the only matching row, its detail,
        // then its settlement button. Each hop asserts the activity class, so a wrong screen fails
        // at that step rather than later.
        Host.click(orders.findViewById(R.id.ll_checkOrder), 300);
        Activity check = Host.follow(orders, 1000, 8000);
        assertEquals(CheckOrderActivity.class, check.getClass());
        Host.run(800);
        ((EditText) check.findViewById(R.id.et_search)).setText(poCode);
        Host.click(check.findViewById(R.id.btn_search), 800);
        // Lays the screen out so the ListView has child views for getChildAt to return.
        MerchantOrderingJobsTest.layout(check);
        ListView list = (ListView) check.findViewById(R.id.lv_check_orderData);
        // Counts data rows only: for example 2 items with 1 header and 0 footers leaves 1. The
        // search by exact poCode must leave exactly one match.
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // Header views come first among the children, so the first data row sits at the child
        // index equal to the header count.
        Host.click(list.getChildAt(list.getHeaderViewsCount()), 300);
        Activity detail = Host.follow(check, 800, 8000);
        assertEquals(CheckOrderDetailActivity.class, detail.getClass());
        Host.click(detail.findViewById(R.id.tv_settlement), 300);
        Activity settle = Host.follow(detail, 800, 8000);
        assertEquals(SettleOrderActivity.class, settle.getClass());
        return settle;
    }

    @Test
    public void settleAnOrderInCashShowsTheChange() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CASH-1");
        Activity settle = settleScreen("PO-E-CASH-1");
        // The settle screen shows the seeded order total.
        assertEquals("102.50", Host.text(settle, R.id.tv_amount));
        Host.click(settle.findViewById(R.id.ll_cash), 300);
        Activity cash = Host.follow(settle, 800, 8000);
        assertEquals(CashPayActivity.class, cash.getClass());
        ((EditText) cash.findViewById(R.id.et_receive)).setText("120");
        assertEquals("17.50", Host.text(cash, R.id.tv_giveChange));
        Host.click(cash.findViewById(R.id.tv_confirm), 1000);
        Activity success = Host.follow(cash, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("17.50", Host.text(success, R.id.tv_change));
        assertEquals("PO-E-CASH-1", Host.text(success, R.id.tv_orderNo));
        // The server has marked the order paid, kept the received cash formatted to two decimals
        // ("120" becomes "120.00"), and stored the change.
        assertEquals("1", order.get("payStatus"));
        assertEquals("120.00", order.get("initPayAmt"));
        assertEquals("17.50", order.get("changeAmount"));
    }

    @Test
    public void aPointTypedFirstInTheCashReceivedIsNoAmountYet() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CASH-3");
        Activity settle = settleScreen("PO-E-CASH-3");
        Host.click(settle.findViewById(R.id.ll_cash), 300);
        Activity cash = Host.follow(settle, 800, 8000);
        assertEquals(CashPayActivity.class, cash.getClass());
        EditText receive = (EditText) cash.findViewById(R.id.et_receive);
        // the cashier starts with the point, then puts the amount in front of it
        receive.append(".");
        // A lone point is no amount yet: the change field stays empty rather than showing 0 or an
        // error.
        assertEquals("", Host.text(cash, R.id.tv_giveChange));
        // Putting "120" in front of the point gives "120.", which is read as 120, so the change is
        // 120 − 102.50 = 17.50.
        receive.getText().insert(0, "120");
        assertEquals("17.50", Host.text(cash, R.id.tv_giveChange));
        Host.click(cash.findViewById(R.id.tv_confirm), 1000);
        Activity success = Host.follow(cash, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("17.50", Host.text(success, R.id.tv_change));
        assertEquals("1", order.get("payStatus"));
    }

    @Test
    public void settleAnOrderWithTheCustomersCipher() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CIPHER-1");
        // a customer who made a 102.50 pay password in the consumer app
        String token = "EcipherCustomer0000000000000001";
        // The account is looked up by token first, so it is added only once even when an earlier
        // test has already stored it.
        if (store.accountByToken(token) == null) {
            store.addAccount(MerchantStartJobsTest.row("token", token, "countryCode", "853", "phoneCode", "61230088",
                    "nkName", "Ana", "actDate", "2026-01-02"));
        }
        // The cipher row's amount matches the order total exactly, and useStatus "0" marks it as
        // not yet used. Paying must turn it to "1".
        Map<String, Object> cipher = MerchantStartJobsTest.row("token", token, "keyId", "CP-E-1", "payPwd", "480211",
                "amount", "102.50", "curCd", "HKD", "useStatus", "0");
        store.table("cipherTx").add(cipher);
        Activity settle = settleScreen("PO-E-CIPHER-1");
        Host.click(settle.findViewById(R.id.ll_cipher), 300);
        Activity pay = Host.follow(settle, 800, 8000);
        assertEquals(CipherActivity.class, pay.getClass());
        ((EditText) pay.findViewById(R.id.et_phoneNumb)).setText("85361230088");
        ((EditText) pay.findViewById(R.id.et_secret)).setText("480211");
        // The phone field was given the account's countryCode 853 followed by its phoneCode
        // 61230088, and the secret was given the row's payPwd.
        Host.click(pay.findViewById(R.id.confirm), 1000);
        Activity success = Host.follow(pay, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("PO-E-CIPHER-1", Host.text(success, R.id.tv_orderNo));
        assertEquals("1", order.get("payStatus"));
        // The server records the pay way as "cipher" and marks the cipher row used, both on the
        // same maps seeded above.
        assertEquals("cipher", order.get("payDesc"));
        assertEquals("1", cipher.get("useStatus"));
    }

    /**
     * The unsettled orders by table (SettlementActivity, tables view): reached, as in the app, by cancelling an order
     * from its change screen. The noodle house has its hall.
     */
    static Activity unsettledTables(Store store, String poCodeToCancel) {
        // Seeds the hall and a preset cancel reason, so the reason list has a first row to pick,
        // then cancels a fresh unpaid order to reach SettlementActivity. Each test passes its own
        // poCode, so the cancelled orders never clash.
        MerchantOrderingJobsTest.hall(store);
        MerchantOrderingJobsTest.presetReason(store);
        unpaidOrder(store, poCodeToCancel);
        Activity change = MerchantOrderingJobsTest.changeScreen(poCodeToCancel);
        Host.click(change.findViewById(R.id.tv_cancel_order), 500);
        Activity reason = Host.follow(change, 800, 8000);
        MerchantOrderingJobsTest.layout(reason);
        Host.click(((ListView) reason.findViewById(R.id.lv_reason)).getChildAt(0), 200);
        Host.click(reason.findViewById(R.id.tv_submit), 300);
        // The latest dialog is the confirmation that the reason screen's submit opens; confirming
        // it finishes the cancellation.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 800);
        Activity unsettled = Host.follow(reason, 1500, 8000);
        assertEquals(SettlementActivity.class, unsettled.getClass());
        // Gives the tables view time to load, then lays it out so the grid's cells exist as child
        // views.
        Host.run(1500);
        MerchantOrderingJobsTest.layout(unsettled);
        return unsettled;
    }

    /** An order the staff placed at a table with a print time for later (sent with odType "9", as SetOrderNewActivity does). */
    static Map<String, Object> heldOrder(Store store, String poCode, String table, String printTime) {
        // Sets odType "9", which the held count and held list in these tests go by, and the print
        // time that the held list's row shows.
        Map<String, Object> order = MerchantOrderingJobsTest.atTable(store, poCode, table, "2");
        order.put("odType", "9");
        order.put("printTime", printTime);
        order.put("orderSource", "3");
        return order;
    }

    /** No held order of the noodle house is left over from another test. */
    static void noHeldOrders(Store store) {
        // Turns any M20001 order still marked "9" into "1", so heldCount's asserts such as 1L
        // count only the held orders made by the current test. The orders list is locked while it
        // is walked.
        synchronized (store.table("orders")) {
            for (Map<String, Object> o : store.table("orders")) {
                if ("M20001".equals(o.get("mtCode")) && "9".equals(o.get("odType"))) {
                    o.put("odType", "1");
                }
            }
        }
    }

    /** The tables view's first cell, the held orders; its count is the dashboard's holdOrderQty. */
    static long heldCount(Activity unsettled) {
        android.widget.GridView all = (android.widget.GridView) unsettled.findViewById(R.id.gv_setorder);
        // The first adapter item must be the hold-order cell, checked by its name from the string
        // resource; its unpaid-order count comes back as a long.
        com.zalvonor.common.wsbean.info.TableInfo cell = (com.zalvonor.common.wsbean.info.TableInfo) all.getAdapter().getItem(0);
        assertEquals(unsettled.getString(R.string.setorder_new_hold_order), cell.getTableName());
        return cell.getNoPayOrderCount();
    }

    @Test
    public void theHeldOrdersAreTheOnesTheDashboardCountsAndOpen() {
        Store store = Host.server().store();
        noHeldOrders(store);
        // Three candidates: a held order at A2, a held but cancelled one at A4 (payStatus "2",
        // cancelStatus "Y"), and an ordinary order at A3. Only the first may be counted and
        // listed.
        Map<String, Object> held = heldOrder(store, "PO-F-HOLD-1", "A2", "2026-12-17 18:30:00");
        Map<String, Object> cancelled = heldOrder(store, "PO-F-HOLD-X", "A4", "2026-12-17 19:00:00");
        cancelled.put("payStatus", "2");
        cancelled.put("cancelStatus", "Y");
        MerchantOrderingJobsTest.atTable(store, "PO-F-HOLD-T", "A3", "2");
        Activity unsettled = unsettledTables(store, "PO-F-GONE-HELD");
        assertEquals(1L, heldCount(unsettled));
        Activity list = heldList(unsettled);
        ListView rows = (ListView) list.findViewById(R.id.lv_piaceOrder);
        assertEquals(1, rows.getCount());
        // With a row present, the no-data text is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_nodata).getVisibility());
        View row = rows.getChildAt(0);
        assertEquals("A2", ((TextView) row.findViewById(R.id.tv_tableNo)).getText().toString());
        assertEquals("2026-12-17 18:30:00", ((TextView) row.findViewById(R.id.tv_order_time)).getText().toString());
        // the held order opens for changes
        Host.run(1000);
        Host.click(row.findViewById(R.id.change_order), 300);
        Activity change = Host.follow(list, 800, 8000);
        assertEquals(ChangeOrderActivity.class, change.getClass());
        Host.run(500);
        assertEquals("PO-F-HOLD-1", Host.text(change, R.id.tv_order_no));
        // still held in the server, unpaid
        assertEquals("9", held.get("odType"));
        assertEquals("0", held.get("payStatus"));
    }

    /** The held orders list, opened from the tables view's first cell. */
    static Activity heldList(Activity unsettled) {
        Host.run(1000); // the grid takes one tap a second
        // Child 0 of the grid is the held-orders cell whose count heldCount reads.
        Host.click(((android.widget.GridView) unsettled.findViewById(R.id.gv_setorder)).getChildAt(0), 500);
        Activity list = Host.follow(unsettled, 800, 8000);
        assertEquals(PlaceOrderActivity.class, list.getClass());
        Host.run(800);
        MerchantOrderingJobsTest.layout(list);
        return list;
    }

    /** The held list's row of the table. */
    static View heldRow(Activity list, String table) {
        MerchantOrderingJobsTest.layout(list);
        ListView rows = (ListView) list.findViewById(R.id.lv_piaceOrder);
        // Only child views, that is the laid-out rows, are searched; a row not laid out would not
        // be found and ends in the error below, which lists the screen's texts.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (table.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_tableNo)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no held order at " + table + " in " + Host.texts(list));
    }

    @Test
    public void changeThePrintTimeOfAHeldOrder() {
        Store store = Host.server().store();
        noHeldOrders(store);
        Map<String, Object> held = heldOrder(store, "PO-F-HOLD-2", "A2", "2026-12-17 18:30:00");
        Activity list = heldList(unsettledTables(store, "PO-F-GONE-TIME"));
        // The row's edit-time button opens the time picker dialog that is read next.
        Host.click(heldRow(list, "A2").findViewById(R.id.edit_time), 300);
        // the time picker: 21:15, today's or (once past) tomorrow's
        Dialog picker = ShadowDialog.getLatestDialog();
        ((com.zalvonor.common.view.wheelCalendar.WheelView) picker.findViewById(R.id.hour)).setCurrentItem(21);
        ((com.zalvonor.common.view.wheelCalendar.WheelView) picker.findViewById(R.id.min)).setCurrentItem(15);
        Host.click(picker.findViewById(R.id.tv_pos), 1500);
        String printTime = (String) held.get("printTime");
        // Any date and any seconds are accepted, but the time must be 21:15.
        assertTrue(printTime, printTime.matches("\\d{4}-\\d{2}-\\d{2} 21:15:\\d{2}"));
        // The space becomes 'T' so LocalDateTime.parse accepts the ISO form. The time must not be
        // before the current minute, so once 21:15 has passed today the date has to be tomorrow's.
        assertTrue(printTime, !java.time.LocalDateTime.parse(printTime.replace(' ', 'T'))
                .isBefore(java.time.LocalDateTime.now().withSecond(0).withNano(0)));
        assertEquals("9", held.get("odType"));
        // the list, refreshed, shows the new time
        assertEquals(printTime, ((TextView) heldRow(list, "A2").findViewById(R.id.tv_order_time)).getText().toString());
    }

    @Test
    public void printAHeldOrderNow() {
        Store store = Host.server().store();
        noHeldOrders(store);
        Map<String, Object> held = heldOrder(store, "PO-F-HOLD-3", "A2", "2026-12-17 18:30:00");
        Activity unsettled = unsettledTables(store, "PO-F-GONE-NOW");
        assertEquals(1L, heldCount(unsettled));
        Activity list = heldList(unsettled);
        Host.click(heldRow(list, "A2").findViewById(R.id.print_now), 300);
        // Confirms the print-now prompt, the latest dialog.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pos), 1500);
        // printed now: an order as placed without a print time, still unpaid, no longer held
        assertEquals("1", held.get("odType"));
        assertEquals("0", held.get("payStatus"));
        assertTrue(String.valueOf(held.get("printTime")), !"2026-12-17 18:30:00".equals(held.get("printTime")));
        // The list empties and shows its no-data text.
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_piaceOrder)).getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nodata).getVisibility());
        // the tables view, told by the list, counts no held order
        Host.run(1500);
        assertEquals(0L, heldCount(unsettled));
    }

    @Test
    public void anOrderPaidMeanwhileIsNotPrintedNow() {
        Store store = Host.server().store();
        noHeldOrders(store);
        Map<String, Object> held = heldOrder(store, "PO-F-HOLD-4", "A2", "2026-12-17 18:30:00");
        Activity list = heldList(unsettledTables(store, "PO-F-GONE-PAID"));
        // The order is paid after the held list has loaded, so the list still shows it when print
        // now is tapped.
        held.put("payStatus", "1"); // settled at the counter meanwhile
        Host.click(heldRow(list, "A2").findViewById(R.id.print_now), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pos), 1500);
        // The refusal shows as a toast naming the order, and the server leaves it held with its
        // print time unchanged.
        assertEquals("The order PO-F-HOLD-4 is no longer held", Host.toast());
        assertEquals("9", held.get("odType"));
        assertEquals("2026-12-17 18:30:00", held.get("printTime"));
    }

    @Test
    public void noHeldOrderLeftShowsTheEmptyList() {
        Store store = Host.server().store();
        noHeldOrders(store);
        // the only held order was cancelled
        Map<String, Object> cancelled = heldOrder(store, "PO-F-HOLD-C", "A2", "2026-12-17 18:45:00");
        cancelled.put("payStatus", "2");
        cancelled.put("cancelStatus", "Y");
        Activity unsettled = unsettledTables(store, "PO-F-GONE-EMPTY");
        assertEquals(0L, heldCount(unsettled));
        Host.run(1000);
        // Opens the list by hand rather than through heldList and checks the adapter's count, with
        // no layout step.
        Host.click(((android.widget.GridView) unsettled.findViewById(R.id.gv_setorder)).getChildAt(0), 500);
        Activity list = Host.follow(unsettled, 800, 8000);
        assertEquals(PlaceOrderActivity.class, list.getClass());
        Host.run(800);
        assertEquals(0, ((ListView) list.findViewById(R.id.lv_piaceOrder)).getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void theTakeawayListShowsTheUnpaidTakeawaysAndSettlesOne() {
        Store store = Host.server().store();
        Map<String, Object> takeaway = unpaidOrder(store, "PO-F-TAKE-1");
        // Makes this order a takeaway (useWay "1", orderPackType "2") with a contact phone and
        // name. The next order is marked paid, and a third sits at table A3; each gets its own
        // order time.
        takeaway.put("useWay", "1");
        takeaway.put("orderPackType", "2");
        takeaway.put("contactTel", "66001234");
        takeaway.put("revName", "Mei");
        takeaway.put("poDate", "2026-12-17 12:40:00");
        Map<String, Object> paid = unpaidOrder(store, "PO-F-TAKE-P");
        paid.put("useWay", "2");
        paid.put("payStatus", "1");
        paid.put("poDate", "2026-12-17 12:41:00");
        MerchantOrderingJobsTest.atTable(store, "PO-F-TAKE-T", "A3", "2").put("poDate", "2026-12-17 12:42:00");
        Activity unsettled = unsettledTables(store, "PO-F-GONE-TAKE");
        Host.run(1000);
        // Child 1 of the grid opens the takeaway list, SettlementDeliveryOrderActivity.
        Host.click(((android.widget.GridView) unsettled.findViewById(R.id.gv_setorder)).getChildAt(1), 500);
        Activity list = Host.follow(unsettled, 800, 8000);
        assertEquals(SettlementDeliveryOrderActivity.class, list.getClass());
        Host.run(800);
        MerchantOrderingJobsTest.layout(list);
        ListView rows = (ListView) list.findViewById(R.id.lv_takeawayOrder);
        List<String> poCodes = new ArrayList<>();
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String poCode = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_orderNo)).getText().toString();
            poCodes.add(poCode);
            // Keeps the matching row if PO-F-TAKE-1 is among the laid-out children; every row's
            // order number is collected for the assert's message.
            row = "PO-F-TAKE-1".equals(poCode) ? rows.getChildAt(i) : row;
        }
        // the unpaid takeaway; not the paid one, nor the order at table A3
        assertTrue(poCodes.toString(), row != null && !poCodes.contains("PO-F-TAKE-P") && !poCodes.contains("PO-F-TAKE-T"));
        // The table label is the takeaway string followed by "/" and the order's callNo, 7.
        assertEquals(list.getString(R.string.takeaway_delivery) + "/7", ((TextView) row.findViewById(R.id.tv_tableNo)).getText().toString());
        assertEquals("66001234", ((TextView) row.findViewById(R.id.tv_revTelel)).getText().toString());
        // The amount is shown as the currency code, a space and the total.
        assertEquals("HKD 102.50", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        // its amount leads to settling it
        Host.click(row.findViewById(R.id.tv_amount), 300);
        Activity settle = Host.follow(list, 800, 8000);
        assertEquals(SettleOrderActivity.class, settle.getClass());
        assertEquals("102.50", Host.text(settle, R.id.tv_amount));
        // Opening the settle screen alone does not change the order's payment status.
        assertEquals("0", takeaway.get("payStatus"));
    }

    /** The settle screen's pay way labelled with the text. */
    static View payWay(Activity settle, String label) {
        MerchantOrderingJobsTest.layout(settle);
        // Walks the RecyclerView's laid-out children, compares each one's tv_payWay text with the
        // label, and returns its ll_parent, the view that takes the tap.
        androidx.recyclerview.widget.RecyclerView ways = (androidx.recyclerview.widget.RecyclerView) settle.findViewById(R.id.rcy_payway);
        for (int i = 0; i < ways.getChildCount(); i++) {
            View way = ways.getChildAt(i);
            if (label.equals(((TextView) way.findViewById(R.id.tv_payWay)).getText().toString())) {
                return way.findViewById(R.id.ll_parent);
            }
        }
        throw new AssertionError("no pay way " + label + " in " + Host.texts(settle));
    }

    @Test
    public void settleAnOrderByAnotherPayWayWithItsDiscount() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-OTHER-1");
        Activity settle = settleScreen("PO-E-OTHER-1");
        Host.click(payWay(settle, settle.getString(R.string.pay_otherpay)), 300);
        Activity pay = Host.follow(settle, 1000, 8000);
        assertEquals(OtherPayActivity.class, pay.getClass());
        // The voucher's 20 percent of 102.50 is 20.50, shown as "-20.5" with the trailing zero
        // dropped; 102.50 − 20.50 = 82.00 is left to pay.
        assertEquals("-20.5", Host.text(pay, R.id.tv_discountAmt));
        assertEquals("82.00", Host.text(pay, R.id.tv_afterPromPay));
        Host.click(pay.findViewById(R.id.confirm), 1000);
        Activity success = Host.follow(pay, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("1", order.get("payStatus"));
        // The server records the voucher's alias as the pay description, the discount to two
        // decimals and the amount after discount.
        assertEquals("Meal voucher", order.get("payDesc"));
        assertEquals("20.50", order.get("gateWayDiscAmt"));
        assertEquals("82.00", order.get("payAmt"));
    }

    @Test
    public void gatewayPayShowsItsQrAndWaitsUntilTheCustomerPays() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-GW-1");
        Activity settle = settleScreen("PO-E-GW-1");
        Host.click(payWay(settle, settle.getString(R.string.pay_alipay)), 300);
        Activity pay = Host.follow(settle, 1000, 8000);
        assertEquals(PayByScanCodeActivity.class, pay.getClass());
        // Lets the screen fetch and draw its QR code before the image is checked.
        Host.run(1500);
        android.widget.ImageView qr = (android.widget.ImageView) pay.findViewById(R.id.iv_wifiQrCode);
        assertTrue(qr.getDrawable() != null);
        Map<String, Object> trade = null;
        // Finds the trade by the order's txKeyid, poCode + "-K"; if several match, the last one is
        // kept.
        for (Map<String, Object> t : store.table("gatewayTrades")) {
            trade = "PO-E-GW-1-K".equals(t.get("txKeyid")) ? t : trade;
        }
        assertEquals("open", trade.get("status"));
        // the gateway answers unpaid: the screen keeps waiting
        Host.run(3500);
        assertEquals(null, Host.nextStarted());
        assertEquals("0", order.get("payStatus"));
        // the customer pays at the gateway (the stand-in is told so by the test)
        order.put("payStatus", "1");
        order.put("payDesc", "alipay");
        Activity success = Host.follow(pay, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("PO-E-GW-1", Host.text(success, R.id.tv_orderNo));
    }

    @Test
    public void settleAnOrderWithAPrepaidCard() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CARD-1");
        // a prepaid card of the shop, refilled with 300.00
        store.table("cardMoves").add(MerchantStartJobsTest.row("merchantCode", "M20001", "cardNo", "R-E-8801", "cardType", "R",
                "kind", "refill", "amt", "300.00", "sendAmt", "0.00", "date", "2026-12-01 10:00:00"));
        Activity settle = settleScreen("PO-E-CARD-1");
        Host.click(settle.findViewById(R.id.ll_storeValue), 300);
        Activity pay = Host.follow(settle, 800, 8000);
        assertEquals(StoreValuePayActivity.class, pay.getClass());
        ((EditText) pay.findViewById(R.id.et_cardNo)).setText("R-E-8801");
        // Searching by card number fills in the balance shown below.
        Host.click(pay.findViewById(R.id.tv_search), 800);
        assertEquals("300.00", Host.text(pay, R.id.tv_balance));
        Host.run(1000); // the screen takes one tap a second
        Host.click(pay.findViewById(R.id.tv_confirm), 1000);
        Activity success = Host.follow(pay, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("1", order.get("payStatus"));
        double balance = 0;
        for (Map<String, Object> move : store.table("cardMoves")) {
            if ("R-E-8801".equals(move.get("cardNo"))) {
                balance += ("refill".equals(move.get("kind")) ? 1 : -1) * Double.parseDouble((String) move.get("amt"));
            }
        }
        assertEquals(197.50, balance, 0.001);
    }

    @Test
    public void aPrepaidCardPaymentTakesTheCardNumberLeftInTheField() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CARD-2");
        // Two cards, 300.00 and 150.00. The search shows the first card's balance, then the field
        // is changed without searching again.
        store.table("cardMoves").add(MerchantStartJobsTest.row("merchantCode", "M20001", "cardNo", "R-E-8811", "cardType", "R",
                "kind", "refill", "amt", "300.00", "sendAmt", "0.00", "date", "2026-12-01 10:00:00"));
        store.table("cardMoves").add(MerchantStartJobsTest.row("merchantCode", "M20001", "cardNo", "R-E-8812", "cardType", "R",
                "kind", "refill", "amt", "150.00", "sendAmt", "0.00", "date", "2026-12-01 10:00:00"));
        Activity settle = settleScreen("PO-E-CARD-2");
        Host.click(settle.findViewById(R.id.ll_storeValue), 300);
        Activity pay = Host.follow(settle, 800, 8000);
        assertEquals(StoreValuePayActivity.class, pay.getClass());
        ((EditText) pay.findViewById(R.id.et_cardNo)).setText("R-E-8811");
        Host.click(pay.findViewById(R.id.tv_search), 800);
        assertEquals("300.00", Host.text(pay, R.id.tv_balance));
        // the customer hands over another card: the cashier corrects the number and confirms
        ((EditText) pay.findViewById(R.id.et_cardNo)).setText("R-E-8812");
        Host.run(1000); // the screen takes one tap a second
        Host.click(pay.findViewById(R.id.tv_confirm), 1000);
        Activity success = Host.follow(pay, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("1", order.get("payStatus"));
        double first = 0;
        double second = 0;
        for (Map<String, Object> move : store.table("cardMoves")) {
            // Refills count as positive, all other kinds as negative.
            double amt = ("refill".equals(move.get("kind")) ? 1 : -1) * Double.parseDouble((String) move.get("amt"));
            if ("R-E-8811".equals(move.get("cardNo"))) {
                first += amt;
            } else if ("R-E-8812".equals(move.get("cardNo"))) {
                second += amt;
            }
        }
        // The payment comes from the number left in the field: the first card keeps 300.00 and the
        // second has 150.00 − 102.50 = 47.50.
        assertEquals(300.00, first, 0.001);
        assertEquals(47.50, second, 0.001);
    }

    @Test
    public void cashShortOfTheAmountIsNotTaken() {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-CASH-2");
        Activity settle = settleScreen("PO-E-CASH-2");
        Host.click(settle.findViewById(R.id.ll_cash), 300);
        Activity cash = Host.follow(settle, 800, 8000);
        ((EditText) cash.findViewById(R.id.et_receive)).setText("100");
        Host.click(cash.findViewById(R.id.tv_confirm), 500);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(cash.getString(R.string.pay_not_enough), ((TextView) tip.findViewById(R.id.tv_context)).getText().toString());
        assertEquals(null, Host.nextStarted());
        assertEquals("0", order.get("payStatus"));
    }

    /** The noodle house also takes WeChat Pay by scanning the customer's pay code. */
    static void scanGateway(Store store) {
        // Returns early if the scan gateway is already there, so repeated calls add it once; the
        // list stays locked throughout. This way has scanPayStatus true, while the one seeded in
        // unpaidOrder has it false.
        synchronized (store.table("payWays")) {
            for (Map<String, Object> w : store.table("payWays")) {
                if ("M20001-WX".equals(w.get("gateWayCode"))) {
                    return;
                }
            }
            store.table("payWays").add(MerchantStartJobsTest.row("merchantCode", "M20001", "kind", "gateway",
                    "gateWayCode", "M20001-WX", "gateWayName", "wechatpay", "payAlias", "WeChat Pay", "scanPayStatus", true));
        }
    }

    /** The settle screen's scan-pay way opens the camera, which sees the barcode; its result comes back to the settle screen. */
    static void scanPayCode(Activity settle, String code) throws Exception {
        // Camera and fine location permissions are granted before the pay way is tapped, ahead of
        // the scan screen opening.
        Host.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Host.click(payWay(settle, settle.getString(R.string.pay_wechatpay)), 300);
        Activity scan = Host.follow(settle, 400, 3000);
        assertEquals(com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity.class, scan.getClass());
        // Feeds the code to the scan screen through the check-order tests' helper.
        MerchantCheckOrderJobsTest.seeCode(scan, code);
        Host.run(1500);
        // The scan screen must finish with result code 999. Robolectric's receiveResult then
        // delivers that same code and the scan screen's result intent to the settle screen,
        // matching the scan intent it started.
        assertEquals(999, org.robolectric.Shadows.shadowOf(scan).getResultCode());
        org.robolectric.Shadows.shadowOf(settle).receiveResult(new android.content.Intent(settle,
                com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity.class), 999,
                org.robolectric.Shadows.shadowOf(scan).getResultIntent());
        Host.run(1500);
    }

    @Test
    public void scanTheCustomersPayCodeAndWaitUntilTheGatewayPays() throws Exception {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-SCAN-1");
        scanGateway(store);
        Activity settle = settleScreen("PO-E-SCAN-1");
        // The server records the scanned code as the trade's authCode and the scan gateway's code
        // as its channel.
        scanPayCode(settle, "134567890123456789");
        Map<String, Object> trade = null;
        for (Map<String, Object> t : store.table("gatewayTrades")) {
            trade = "PO-E-SCAN-1-K".equals(t.get("txKeyid")) ? t : trade;
        }
        assertEquals("134567890123456789", trade.get("authCode"));
        assertEquals("M20001-WX", trade.get("chanelCode"));
        // the gateway answers unpaid: the settle screen keeps asking
        Host.run(3500);
        assertEquals(null, Host.nextStarted());
        assertEquals("0", order.get("payStatus"));
        // the customer confirms on the phone (the stand-in is told so by the test)
        order.put("payStatus", "1");
        order.put("payDesc", "wechatpay");
        Host.run(3200); // the next check, three seconds on
        Activity success = Host.follow(settle, 800, 8000);
        assertEquals(SettleSuccessActivity.class, success.getClass());
        assertEquals("PO-E-SCAN-1", Host.text(success, R.id.tv_orderNo));
    }

    @Test
    public void aScannedCodeThatIsNoPayCodeIsRefused() throws Exception {
        Store store = Host.server().store();
        Map<String, Object> order = unpaidOrder(store, "PO-E-SCAN-2");
        scanGateway(store);
        Activity settle = settleScreen("PO-E-SCAN-2");
        // A code that is no pay code is refused with a toast naming it. No trade with this order's
        // key is created, no screen is started, and the order stays unpaid.
        scanPayCode(settle, "PO20240601002");
        assertEquals("Not a customer pay code: PO20240601002", Host.toast());
        for (Map<String, Object> t : store.table("gatewayTrades")) {
            assertTrue(!"PO-E-SCAN-2-K".equals(t.get("txKeyid")));
        }
        Host.run(3500);
        assertEquals(null, Host.nextStarted());
        assertEquals("0", order.get("payStatus"));
    }
}
