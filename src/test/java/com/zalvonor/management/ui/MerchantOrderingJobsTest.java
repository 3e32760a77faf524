/*
 * Robolectric tests that drive the cashier pad's ordering screens against the stub server's Store,
 * whose tables hold plain maps. Each test first seeds rows such as a menu, a hall of tables,
 * unpaid orders or preset reasons, and only then opens a screen, because the screens read that
 * data as they open. It then taps views through Host, letting time pass between taps, and checks
 * the changes in the live store maps, the screen texts, toasts, dialogs and the bytes sent to the
 * printer. The seed helpers look for their own rows before adding any, so several tests can call
 * them without making duplicates. Grids, lists and dialogs are given a layout pass before their
 * child views are read.
 */
package com.zalvonor.management.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.management.business.ProductBusiness;
import com.zalvonor.management.utils.AidlUtil;
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Taking and changing merchant orders, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderingJobsTest {

    /**
     * Runs before each test. It starts from a fresh device and then removes the hall that hall()
     * and the sub-table test add, so a test that wants tables must seed them itself.
     */
    @Before
    public void freshDevice() {
        MerchantStartJobsTest.fresh();
        ProductBusiness.shareInstance().emptyPreLoadData();
        // the hall a test set up goes again: with no tables, the order screen opens the product grid
        Store store = Host.server().store();
        synchronized (store.table("shopTables")) {
            // The prefix match removes A1 to A4 and also the sub-table A4-1, whose keyid
            // "M20001-A4-1" starts with the same prefix.
            store.table("shopTables").removeIf(t -> String.valueOf(t.get("keyid")).startsWith("M20001-A"));
        }
        synchronized (store.table("tableGroups")) {
            store.table("tableGroups").removeIf(g -> "M20001-TG1".equals(g.get("keyid")));
        }
    }

    /** The noodle house's menu: one group, two plain dishes. */
    static Store menu() {
        // Seeds at most once: if any product group of M20001 is already stored, the store is
        // returned unchanged, so the two dishes are never added twice.
        Store store = MerchantStartJobsTest.merchants();
        synchronized (store.table("productGroups")) {
            for (Map<String, Object> g : store.table("productGroups")) {
                if ("M20001".equals(g.get("mtCode"))) {
                    return store;
                }
            }
        }
        // One group and two dishes, each with 20 in stock: beef noodles at 38.00 and wonton soup
        // at 26.50. The totals asserted below are built from these prices.
        store.table("productGroups").add(MerchantStartJobsTest.row("mtCode", "M20001", "grpCode", "M20001-G1", "grpName", "Noodles"));
        store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P1", "prodName", "Beef Noodles",
                "prodPrice", "38.00", "grpCode", "M20001-G1", "prodQty", "20"));
        store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P2", "prodName", "Wonton Soup",
                "prodPrice", "26.50", "grpCode", "M20001-G1", "prodQty", "20"));
        return store;
    }

    /** The order screen the cashier pad opens for the noodle house (the merchant it prints for). */
    static Activity orderScreen() {
        // The merchant code is saved before the pad starts, so the pad already holds it when it
        // signs in as M20001.
        LocalParamers.shareInstance().savePreMertCode("M20001");
        Activity screen = MerchantStartJobsTest.padStart("M20001", "91230001", "noodle88");
        // Time is run here so the returned screen has finished its start-up work before a test
        // taps anything.
        Host.run(1200);
        return screen;
    }

    /** The product cell of the order grid showing the name. */
    static View product(Activity setOrder, String name) {
        // A GridView creates cell views only during layout, so without this pass getChildCount
        // could be 0. Only cells that fit the laid-out area are searched.
        layout(setOrder);
        GridView grid = (GridView) setOrder.findViewById(R.id.gv_setorder);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_prodName)).getText().toString())) {
                // The click goes to the rl_product part of the cell rather than to the whole cell.
                return cell.findViewById(R.id.rl_product);
            }
        }
        // The message lists the screen's texts, the number of created cells against the adapter's
        // count, and the grid's size. This shows whether the dish is missing or the grid simply
        // was not laid out.
        throw new AssertionError("no product " + name + " in " + Host.texts(setOrder) + " grid " + grid.getChildCount()
                + "/" + grid.getCount() + " " + grid.getWidth() + "x" + grid.getHeight());
    }

    /**
     * Measures and lays out the whole window at exactly 1024 by 4000 pixels. The large height lets
     * every list and grid row used by these tests get a view at once, without scrolling.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 4000);
    }

    @Test
    public void takeANewOrderFromTheProductGridAndPlaceIt() {
        // The menu is seeded before the order screen opens, so the screen loads it.
        Store store = menu();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        assertEquals(SetOrderNewActivity.class, setOrder.getClass());
        Host.run(1000);
        // Two beef noodles and one soup: 3 items in the cart and 2 × 38.00 + 26.50 = 102.50 in the
        // stored order.
        Host.click(product(setOrder, "Beef Noodles"), 200);
        Host.click(product(setOrder, "Beef Noodles"), 200);
        Host.click(product(setOrder, "Wonton Soup"), 200);
        assertEquals("3", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());

        Host.click(setOrder.findViewById(R.id.confirm), 300);
        // The latest dialog at this point is the confirmation opened by the confirm tap. After the
        // order is placed, the latest dialog is the one that shows the call number.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.click(confirm.findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        assertEquals("102.50", order.get("orderAmt"));
        assertEquals(3, ((List<?>) order.get("prodAry")).size());
        Dialog callNo = ShadowDialog.getLatestDialog();
        // The number shown to the cashier must be the same as the callNo the server stored for
        // that order.
        assertEquals(order.get("callNo"), ((TextView) callNo.findViewById(R.id.tv_callNum)).getText().toString());
    }

    @Test
    public void aPickUpOrderCarriesItsContact() {
        Store store = menu();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        Host.click(product(setOrder, "Wonton Soup"), 200);
        Host.run(1000); // one tap a second
        Host.click(setOrder.findViewById(R.id.iv_delivery), 300);
        // The tap on iv_delivery starts the take-away screen. Here its intent is taken from the
        // application and the screen is built from it.
        Intent toTakeAway = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity takeAway = Host.startIntent(toTakeAway);
        assertEquals(TakeAwayActivity.class, takeAway.getClass());
        Host.click(takeAway.findViewById(R.id.ll_pickup), 200);
        ((android.widget.EditText) takeAway.findViewById(R.id.receiverContact)).setText("Mei");
        ((android.widget.EditText) takeAway.findViewById(R.id.receiverPhone)).setText("66001234");
        Host.run(1000);
        Host.click(takeAway.findViewById(R.id.layout_confirm), 300);
        assertTrue(takeAway.isFinishing());
        org.robolectric.shadows.ShadowActivity back = org.robolectric.Shadows.shadowOf(takeAway);
        // Robolectric does not pass a finished activity's result back to its caller on its own, so
        // the take-away result is handed to the order screen here.
        org.robolectric.Shadows.shadowOf(setOrder).receiveResult(toTakeAway, back.getResultCode(), back.getResultIntent());
        Host.run(1000);
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        // The pack type and use-way codes are compared exactly as the server stored them. 26.50 is
        // the price of the one soup.
        assertEquals("1", order.get("orderPackType"));
        assertEquals("2", order.get("useWay"));
        assertEquals("Mei", order.get("revName"));
        assertEquals("66001234", order.get("contactTel"));
        assertEquals("26.50", order.get("orderAmt"));
    }

    @Test
    public void anEmptyCartIsNotSent() {
        Store store = menu();
        // The count is taken before anything is tapped, so any order row added by a confirm would
        // show up as a difference.
        int before = store.table("orders").size();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        // No dish is tapped, so confirm must be refused with the empty-cart toast, no order row
        // may be added, and the screen must stay open.
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        assertEquals(setOrder.getString(R.string.setorder_cart_null), Host.toast());
        assertEquals(before, store.table("orders").size());
        assertTrue(!setOrder.isFinishing());
    }

    @Test
    public void cancelAnOrderWithAReasonThenTheUnsettledListLeavesItOut() {
        Store store = Host.server().store();
        // Two unpaid orders are seeded. Only the second is cancelled, so the list checked at the
        // end must still hold the first and leave out the second.
        MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-OPEN-1");
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-CANCEL-1");
        // A preset row of dataType "1" for M20001. The reason screen lists it, and it is expected
        // as that list's first row.
        store.table("presetData").add(MerchantStartJobsTest.row("merchantCode", "M20001", "dataType", "1", "describe", "Guest left"));
        Activity settle = MerchantSettlementJobsTest.settleScreen("PO-E-CANCEL-1");
        Host.click(settle.findViewById(R.id.tv_change_order), 300);
        Activity change = Host.follow(settle, 800, 8000);
        assertEquals(ChangeOrderActivity.class, change.getClass());
        assertEquals("PO-E-CANCEL-1", Host.text(change, R.id.tv_order_no));
        Host.click(change.findViewById(R.id.tv_cancel_order), 500);
        Activity reason = Host.follow(change, 800, 8000);
        assertEquals(ReasonOfCancellationActivity.class, reason.getClass());
        layout(reason);
        android.widget.ListView reasons = (android.widget.ListView) reason.findViewById(R.id.lv_reason);
        assertEquals("Guest left", ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_reason)).getText().toString());
        Host.click(reasons.getChildAt(0), 200);
        Host.click(reason.findViewById(R.id.tv_submit), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 800);
        // order is the same map object held in the store, so these checks read what the server
        // wrote into it when it handled the cancel.
        assertEquals("Y", order.get("cancelStatus"));
        assertEquals("Guest left", order.get("cancelReason"));
        assertEquals("2", order.get("payStatus"));
        Activity unsettled = Host.follow(reason, 1000, 8000);
        assertEquals(SettlementActivity.class, unsettled.getClass());
        Host.run(1000);
        android.widget.ListView list = (android.widget.ListView) unsettled.findViewById(R.id.lv_allOrder);
        // The list has header views, so its adapter is a HeaderViewListAdapter. The wrapped
        // adapter gives only the order items, with no headers.
        android.widget.Adapter orders = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> poCodes = new java.util.ArrayList<>();
        for (int i = 0; i < orders.getCount(); i++) {
            poCodes.add(((com.zalvonor.common.wsbean.result.GetPoResult) orders.getItem(i)).getPoCode());
        }
        assertTrue(poCodes.toString(), poCodes.contains("PO-E-OPEN-1"));
        assertTrue(poCodes.toString(), !poCodes.contains("PO-E-CANCEL-1"));
    }

    /** The noodle house's hall with tables A1 to A4, open. */
    static void hall(Store store) {
        // Seeds at most once. If group M20001-TG1 already exists, the method returns before adding
        // tables, so the four tables are only added together with their group.
        synchronized (store.table("tableGroups")) {
            for (Map<String, Object> g : store.table("tableGroups")) {
                if ("M20001-TG1".equals(g.get("keyid"))) {
                    return;
                }
            }
            store.table("tableGroups").add(MerchantStartJobsTest.row("keyid", "M20001-TG1", "groupDesc", "Hall", "memberCode", "M20001"));
        }
        // Each table is open and belongs to the hall group, with keyids M20001-A1 to M20001-A4
        // that atTable() refers to.
        for (String no : new String[]{"A1", "A2", "A3", "A4"}) {
            store.table("shopTables").add(MerchantStartJobsTest.row("keyid", "M20001-" + no, "merchantCode", "M20001",
                    "tableCode", no, "tableName", no, "tableGroupKeyid", "M20001-TG1", "open", true));
        }
    }

    /** An unsettled order at a table, with its guests. */
    static Map<String, Object> atTable(Store store, String poCode, String table, String guests) {
        // Places an unpaid order at a hall table. The keyid is built the same way hall() builds
        // it, so "A3" links the order to M20001-A3.
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, poCode);
        order.put("tableKeyid", "M20001-" + table);
        order.put("tableNo", table);
        order.put("tableName", table);
        order.put("guestQty", guests);
        return order;
    }

    /** The change screen of an order, from its settle screen. */
    static Activity changeScreen(String poCode) {
        Activity settle = MerchantSettlementJobsTest.settleScreen(poCode);
        // The change screen is reached through the order's settle screen, as a cashier would reach
        // it. It is laid out before it is returned, so changeRow() can find rows right away.
        Host.click(settle.findViewById(R.id.tv_change_order), 300);
        Activity change = Host.follow(settle, 800, 8000);
        assertEquals(ChangeOrderActivity.class, change.getClass());
        Host.run(500);
        layout(change);
        return change;
    }

    /** The row of the change screen's list showing the name. */
    static View changeRow(Activity change, String name) {
        // Rows are matched by the text in tv_prodName. This includes the "Guests" row, which the
        // tests open like any dish row.
        layout(change);
        android.widget.ListView rows = (android.widget.ListView) change.findViewById(R.id.lv_editorder);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_prodName)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + Host.texts(change));
    }

    /**
     * Seeds the "Guest left" reason unless a row with that description is already stored. The
     * check does not look at the merchant code.
     */
    static void presetReason(Store store) {
        synchronized (store.table("presetData")) {
            for (Map<String, Object> p : store.table("presetData")) {
                if ("Guest left".equals(p.get("describe"))) {
                    return;
                }
            }
            store.table("presetData").add(MerchantStartJobsTest.row("merchantCode", "M20001", "dataType", "1", "describe", "Guest left"));
        }
    }

    /** The texts of the cells of a grid of tables (its views with the id given). */
    static List<String> cells(android.widget.GridView grid, int textId) {
        // Texts are returned in the order the child views appear, so indexOf on the result gives
        // the child index that getChildAt needs. Only cells that have been laid out are counted.
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theUnsettledTablesShowEachTablesOrderAndOpenIt() {
        Store store = Host.server().store();
        hall(store);
        presetReason(store);
        // A3 gets an unsettled order and A4 gets none, so the grid must show A3 and leave A4 out.
        atTable(store, "PO-E-TBL-1", "A3", "2");
        MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-TBL-X");
        // cancelling an order leads on to the unsettled orders, here by table
        Activity change = changeScreen("PO-E-TBL-X");
        Host.click(change.findViewById(R.id.tv_cancel_order), 500);
        Activity reason = Host.follow(change, 800, 8000);
        layout(reason);
        Host.click(((android.widget.ListView) reason.findViewById(R.id.lv_reason)).getChildAt(0), 200);
        Host.click(reason.findViewById(R.id.tv_submit), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 800);
        Activity unsettled = Host.follow(reason, 1500, 8000);
        assertEquals(SettlementActivity.class, unsettled.getClass());
        Host.run(1500);
        layout(unsettled);
        // Once tables exist, the unsettled screen shows its table grid, fl_setorder.
        assertEquals(View.VISIBLE, unsettled.findViewById(R.id.fl_setorder).getVisibility());
        android.widget.GridView all = (android.widget.GridView) unsettled.findViewById(R.id.gv_setorder);
        // the held orders and the takeaways first, then the tables with unsettled orders only
        List<String> names = cells(all, R.id.tv_table_no);
        assertEquals(java.util.Arrays.asList(unsettled.getString(R.string.setorder_new_hold_order),
                unsettled.getString(R.string.takeaway_others)), names.subList(0, 2));
        assertTrue(names.toString(), names.contains("A3") && !names.contains("A4"));
        View a3 = all.getChildAt(names.indexOf("A3"));
        // A3's cell shows "1" in tv_is_use, and tapping the cell opens the change screen for that
        // table's order.
        assertEquals("1", ((TextView) a3.findViewById(R.id.tv_is_use)).getText().toString());
        Host.click(a3, 800);
        Activity table = Host.follow(unsettled, 800, 8000);
        assertEquals(ChangeOrderActivity.class, table.getClass());
        assertEquals("PO-E-TBL-1", Host.text(table, R.id.tv_order_no));
        assertEquals("A3", Host.text(table, R.id.tv_table_no));
    }

    @Test
    public void changeAnOrdersGuestsTableAndLines() {
        Store store = Host.server().store();
        hall(store);
        presetReason(store);
        Map<String, Object> order = atTable(store, "PO-E-CHG-1", "A1", "2");
        Activity change = changeScreen("PO-E-CHG-1");
        // the guests: 2 -> 4
        Host.click(changeRow(change, "Guests"), 500);
        Dialog keys = ShadowDialog.getLatestDialog();
        Host.click(keys.findViewById(R.id.tv_four), 100);
        Host.click(keys.findViewById(R.id.bnt_ok), 800);
        assertEquals("4", order.get("guestQty"));
        // a line off, with its reason
        Host.click(changeRow(change, "Wonton Soup").findViewById(R.id.img_minus), 800);
        Dialog reasons = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = (android.widget.GridView) reasons.findViewById(R.id.gv_order_reason);
        // The reason dialog is laid out by hand at 800 by 1200 so that its reason grid has a cell
        // to tap.
        reasons.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        reasons.getWindow().getDecorView().layout(0, 0, 800, 1200);
        Host.click(grid.getChildAt(0), 800);
        assertEquals(1, ((List<?>) order.get("prodAry")).size());
        // The seeded order's two lines total 102.50. With the 26.50 soup line taken off, one line
        // and 76.00 remain, and the removed line keeps the chosen reason.
        assertEquals("76.00", order.get("poAmt"));
        assertEquals("Guest left", ((Map<?, ?>) ((List<?>) order.get("removedAry")).get(0)).get("removeReason"));
        assertEquals("76.00", Host.text(change, R.id.tv_orderTotalFee));
        // another table: A2
        Host.click(change.findViewById(R.id.rl_select_tableno), 500);
        Activity tables = Host.follow(change, 1000, 8000);
        assertEquals(SetOrderTableNoActivity.class, tables.getClass());
        Host.run(800);
        layout(tables);
        android.widget.GridView hall = (android.widget.GridView) tables.findViewById(R.id.gv_setorder);
        List<String> names = cells(hall, R.id.tv_table_no);
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("A1", "A2", "A3", "A4")));
        Host.click(hall.getChildAt(names.indexOf("A2")), 300);
        assertTrue(tables.isFinishing());
        org.robolectric.shadows.ShadowActivity back = org.robolectric.Shadows.shadowOf(tables);
        // The result of the table screen is delivered by hand. The intent names the table
        // activity, the same component the change screen started.
        org.robolectric.Shadows.shadowOf(change).receiveResult(new Intent(change, SetOrderTableNoActivity.class),
                back.getResultCode(), back.getResultIntent());
        Host.run(800);
        // Picking A2 moves the order there, both in the stored row and on the screen.
        assertEquals("M20001-A2", order.get("tableKeyid"));
        assertEquals("A2", order.get("tableName"));
        assertEquals("A2", Host.text(change, R.id.tv_table_no));
    }

    @Test
    public void aSubTablePickedForAnOrderOpensNoOrderForItsTable() {
        Store store = Host.server().store();
        hall(store);
        // A4 is not open; its sub-table A4-1 has an unsettled order
        for (Map<String, Object> t : store.table("shopTables")) {
            if ("M20001-A4".equals(t.get("keyid"))) {
                t.put("open", false);
            }
        }
        store.table("shopTables").add(MerchantStartJobsTest.row("keyid", "M20001-A4-1", "merchantCode", "M20001",
                "tableCode", "A4-1", "tableName", "A4-1", "tableGroupKeyid", "M20001-TG1", "parentKeyid", "M20001-A4", "open", true));
        atTable(store, "PO-E-SUB-2", "A4-1", "2");
        atTable(store, "PO-E-SUB-1", "A1", "2");
        Activity change = changeScreen("PO-E-SUB-1");
        Host.click(change.findViewById(R.id.rl_select_tableno), 500);
        Activity tables = Host.follow(change, 1000, 8000);
        Host.run(800);
        layout(tables);
        android.widget.GridView hall = (android.widget.GridView) tables.findViewById(R.id.gv_setorder);
        List<String> names = cells(hall, R.id.tv_table_no);
        Host.click(hall.getChildAt(names.indexOf("A4")), 800);
        Dialog subs = ShadowDialog.getLatestDialog();
        // The sub-table dialog is laid out by hand so its grid has a cell. Child 0 is expected to
        // be A4-1, the only sub-table seeded.
        subs.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        subs.getWindow().getDecorView().layout(0, 0, 800, 1200);
        Host.click(((android.widget.GridView) subs.findViewById(R.id.gv_table)).getChildAt(0), 1500);
        // the order moves to the sub-table; no order screen opens for A4 itself
        assertTrue(tables.isFinishing());
        // The table screen finishes with A4-1's keyid as its result, and no other activity is
        // started.
        assertEquals("M20001-A4-1", org.robolectric.Shadows.shadowOf(tables).getResultIntent().getStringExtra("tableKeyId"));
        assertEquals(null, Host.nextStarted());
        // After the pick, the server row of A4 reads open again, as Boolean.TRUE.
        assertEquals(Boolean.TRUE, store.rows("shopTables", "keyid", "M20001-A4").get(0).get("open"));
    }

    @Test
    public void noGuestsAreNotTaken() {
        Store store = Host.server().store();
        hall(store);
        Map<String, Object> order = atTable(store, "PO-E-CHG-2", "A2", "3");
        Activity change = changeScreen("PO-E-CHG-2");
        Host.click(changeRow(change, "Guests"), 500);
        Dialog keys = ShadowDialog.getLatestDialog();
        // A guest count of 0 is refused with a toast. guestQty stays "3", and the row still shows
        // it as "x3.00".
        Host.click(keys.findViewById(R.id.tv_zero), 100);
        Host.click(keys.findViewById(R.id.bnt_ok), 800);
        assertEquals("Wrong number of guests: 0", Host.toast());
        assertEquals("3", order.get("guestQty"));
        assertEquals("x3.00", ((TextView) changeRow(change, "Guests").findViewById(R.id.tv_cartNum)).getText().toString());
    }

    /** A dish of the noodle house with two sizes and a paid add-on. */
    static void dishWithOptions(Store store) {
        // Seeds the base menu first, so the dish's group M20001-G1 exists, then adds the dish
        // once, guarded by its prodKeyId.
        menu();
        synchronized (store.table("products")) {
            for (Map<String, Object> p : store.table("products")) {
                if ("M20001-P3".equals(p.get("prodKeyId"))) {
                    return;
                }
            }
            // Pork chop rice with two sizes, Regular at 42.00 and Large at 48.00, plus a Fried egg
            // add-on at 6.00, priced in HKD. The large size with the egg comes to 48.00 + 6.00 =
            // 54.00.
            store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P3",
                    "prodName", "Pork Chop Rice", "prodPrice", "42.00", "grpCode", "M20001-G1", "curCode", "HKD", "optFlag", "1",
                    "yoShopProduceSpecInfos", new java.util.ArrayList<>(java.util.Arrays.asList(
                            MerchantStartJobsTest.row("keyid", "M20001-P3-R", "prodName", "Regular", "prodPrice", "42.00", "discPrice", "42.00"),
                            MerchantStartJobsTest.row("keyid", "M20001-P3-L", "prodName", "Large", "prodPrice", "48.00", "discPrice", "48.00"))),
                    "prodOptAry", new java.util.ArrayList<>(java.util.Arrays.asList(
                            MerchantStartJobsTest.row("optKeyid", "M20001-O1", "optName", "Fried egg", "priceValue", "6.00")))));
        }
    }

    /** Taps the tag of the item dialog (a size or an add-on) showing the name. */
    static void tag(Dialog dialog, String name) {
        // Scrolls the dialog's RecyclerView one position at a time until a tv_op_name view shows
        // the name, then taps the nearest enclosing rl_match_prod.
        View root = dialog.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.rcy_spec);
        View found = null;
        // the person scrolls the dialog's list down to the tag
        for (int row = 0; found == null && row < rows.getAdapter().getItemCount(); row++) {
            // A scroll request only takes effect at the next layout. Two measure-and-layout
            // passes, each followed by a short run, let the views for the new position be bound
            // before they are searched.
            rows.scrollToPosition(row);
            for (int pass = 0; pass < 2; pass++) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1024, 4000);
                Host.run(50);
            }
            // The search covers the whole dialog, so a tag already visible from an earlier
            // position is found as well. The loop stops at the first match.
            found = find(root, name);
        }
        if (found == null) {
            StringBuilder b = new StringBuilder();
            // If the tag is never found, the failure message holds the whole view tree, with ids,
            // texts and sizes.
            dump(root, "", b);
            throw new AssertionError("no tag " + name + "\n" + b);
        }
        View p = found;
        // Climbs from the matched text until an ancestor contains an rl_match_prod view. The climb
        // stops at the root even if no such view is found.
        while (p.getParent() instanceof View && p.findViewById(R.id.rl_match_prod) == null) {
            p = (View) p.getParent();
        }
        Host.click(p.findViewById(R.id.rl_match_prod), 300);
    }

    /**
     * Adds one line per view, indented one space per level, with the class name, the resource
     * entry name when the view has an id, its text if it is a TextView, and its width by height.
     * ViewGroups are walked recursively.
     */
    private static void dump(View v, String indent, StringBuilder b) {
        b.append(indent).append(v.getClass().getSimpleName()).append(' ').append(v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()))
                .append(' ').append(v instanceof TextView ? ((TextView) v).getText() : "").append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), indent + " ", b);
            }
        }
    }

    /**
     * Depth-first search in which a parent is checked before its children. Only views with the id
     * tv_op_name and exactly the given text match, and the first match found is returned.
     */
    private static View find(View v, String name) {
        if (v.getId() == R.id.tv_op_name && name.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void orderADishInItsLargeSizeWithAnAddOn() {
        Store store = Host.server().store();
        dishWithOptions(store);
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        Host.click(product(setOrder, "Pork Chop Rice"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        assertEquals("Pork Chop Rice", ((TextView) item.findViewById(R.id.tv_prodName)).getText().toString());
        tag(item, "Large");
        tag(item, "Fried egg");
        // The dialog price is the large size plus the add-on, 48.00 + 6.00, shown after the dish's
        // currency code as "HKD54.00".
        assertEquals("HKD54.00", ((TextView) item.findViewById(R.id.tv_prodPrice)).getText().toString());
        Host.click(item.findViewById(R.id.tv_addCart), 300);
        Host.click(item.findViewById(R.id.reback), 300);
        assertEquals("1", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        Map<?, ?> line = (Map<?, ?>) ((List<?>) order.get("prodAry")).get(0);
        // The stored line's name has the size name added after it, and its price is the size's
        // 48.00, with the add-on kept apart in prodOptNames and optAmt.
        assertEquals("Pork Chop Rice Large", line.get("prodName"));
        assertEquals("48.00", line.get("prodPrice"));
        assertEquals("Fried egg", line.get("prodOptNames"));
        assertEquals("6.00", line.get("optAmt"));
        assertEquals("54.00", order.get("orderAmt"));
    }

    /** An add-on of a set's drink tapped before the drink is picked changes nothing. */
    @Test
    public void aSetDrinksAddOnTappedBeforeTheDrinkIsPickedChangesNothing() {
        Store store = menu();
        synchronized (store.table("products")) {
            // The set is seeded at most once. Its "Drink" choice holds Milk Tea, which has a 2.00
            // "Less ice" add-on.
            if (store.table("products").stream().noneMatch(p -> "M20001-P4".equals(p.get("prodKeyId")))) {
                store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P4",
                        "prodName", "Lunch Set", "prodPrice", "50.00", "grpCode", "M20001-G1", "curCode", "HKD", "prodQty", "20", "packFlag", "1",
                        "salesPromMatchInfos", new java.util.ArrayList<>(List.of(MerchantStartJobsTest.row("keyid", "M20001-SM1",
                                "promName", "Drink", "promPrice", "0", "chooseCount", "1",
                                "optionProductInfo", new java.util.ArrayList<>(List.of(MerchantStartJobsTest.row("prodKeyId", "M20001-D1",
                                        "prodName", "Milk Tea", "prodPrice", "8.00", "prodQty", "10",
                                        "prodOptAry", new java.util.ArrayList<>(List.of(MerchantStartJobsTest.row("optKeyid", "M20001-O2",
                                                "optName", "Less ice", "priceValue", "2.00")))))))))));
            }
        }
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        Host.click(product(setOrder, "Lunch Set"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        // The price is read before the tap so it can be compared with the price afterwards.
        // Because no drink is picked yet, tapping "Less ice" must leave the price text as it was.
        String price = ((TextView) item.findViewById(R.id.tv_prodPrice)).getText().toString();
        tag(item, "Less ice");
        assertEquals(price, ((TextView) item.findViewById(R.id.tv_prodPrice)).getText().toString());
    }

    /**
     * An order with an add-on, placed, prints its order slip on the inner printer; its settle screen
     * prints its bill. Both print each line's name (with its add-on), price, quantity and add-on amount, the order's
     * time and its amounts as the server stored them.
     */
    @Test
    public void anOrderWithAnAddOnPrintsItsSlipAndItsBill() {
        Store store = Host.server().store();
        dishWithOptions(store);
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        // One beef noodles at 38.00 and a large pork chop rice with egg at 48.00 + 6.00 give an
        // order total of 92.00.
        Host.click(product(setOrder, "Beef Noodles"), 200);
        Host.click(product(setOrder, "Pork Chop Rice"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        tag(item, "Large");
        tag(item, "Fried egg");
        Host.click(item.findViewById(R.id.tv_addCart), 300);
        Host.click(item.findViewById(R.id.reback), 300);
        // Only what the printer receives after this count belongs to the order slip, because
        // printed() skips the first "before" sends.
        int before = AidlUtil.getInstance().getPrintedData().size();
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        assertEquals("92.00", order.get("orderAmt"));
        String slip = printed(before);
        // A line with an add-on prints its price × quantity = line amount and then "+6.00". A line
        // without an add-on ends at its amount.
        assertTrue(slip, slip.contains("Order slip") && slip.contains("Pork Chop Rice Large(Fried egg/$6.00)\n")
                && slip.contains("  48.00 \u00d71 = 48.00  +6.00\n") && slip.contains("Beef Noodles\n")
                && slip.contains("  38.00 \u00d71 = 38.00\n") && slip.contains("92.00\n"));
        assertTrue(slip, slip.contains("Order time:" + order.get("poDate") + "\n"));

        // the call number seen, the order screen again: the order's settle screen prints its bill, unpaid
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close), 800);
        // The settle screen is opened from the order screen after the call-number dialog is
        // closed.
        Activity settle = MerchantSettlementJobsTest.settleScreen(orders, (String) order.get("poCode"));
        Host.run(800);
        before = AidlUtil.getInstance().getPrintedData().size();
        Host.click(settle.findViewById(R.id.tv_bill_print), 300);
        String bill = printed(before);
        assertTrue(bill, bill.contains("Bill") && bill.contains("Pork Chop Rice Large(Fried egg/$6.00)\n")
                && bill.contains("  48.00 \u00d71 = 48.00  +6.00\n") && bill.contains("  38.00 \u00d71 = 38.00\n"));
        // The regular expression allows any number of spaces, at least one, between "Net amount:"
        // and 92.00. Printing the bill must not change the order's payStatus.
        assertTrue(bill, bill.matches("(?s).*Net amount: +92\\.00\n.*") && bill.contains("Order time:" + order.get("poDate") + "\n"));
        assertEquals("0", order.get("payStatus"));
    }

    /** The text (GBK, as printed) the inner printer got after the first {@code before} sends, once a ticket is done. */
    static String printed(int before) {
        // Polls for up to 10 seconds of wall-clock time. Each round runs Host for 200 ms, then
        // rebuilds the text from every byte array sent from index "before" on. Because the text is
        // rebuilt each round, nothing is counted twice.
        String text = "";
        // The loop ends once "Merchant POS" appears in the text. If it never appears, the text
        // gathered up to the deadline is returned, and the test's contains checks report it.
        for (long end = System.currentTimeMillis() + 10000; !text.contains("Merchant POS") && System.currentTimeMillis() < end; ) {
            Host.run(200);
            List<byte[]> sent = AidlUtil.getInstance().getPrintedData();
            java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
            for (byte[] b : sent.subList(before, sent.size())) {
                all.write(b, 0, b.length);
            }
            // The bytes are joined before decoding, because a GBK character split across two sends
            // would not decode correctly on its own.
            text = new String(all.toByteArray(), java.nio.charset.Charset.forName("GBK"));
        }
        return text;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSizeTakenOffTheMenuMeanwhileIsRefused() {
        Store store = Host.server().store();
        dishWithOptions(store);
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        Host.click(product(setOrder, "Pork Chop Rice"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        // The large size goes into the cart while it is still on the menu. It is removed only
        // after that, just before the order is sent.
        tag(item, "Large");
        Host.click(item.findViewById(R.id.tv_addCart), 300);
        Host.click(item.findViewById(R.id.reback), 300);
        int before = store.table("orders").size();
        // the manager takes the large size off the menu meanwhile
        Map<String, Object> dish = dish(store, "M20001-P3");
        List<Map<String, Object>> sizes = (List<Map<String, Object>>) dish.get("yoShopProduceSpecInfos");
        // Index 1 is Large, the second size dishWithOptions() adds. The finally block appends it
        // again, which restores the list to its seeded order for later tests.
        Map<String, Object> large = sizes.remove(1);
        try {
            Host.click(setOrder.findViewById(R.id.confirm), 300);
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);
            assertEquals("No such size of Pork Chop Rice: M20001-P3-L", Host.toast());
            assertEquals(before, store.table("orders").size());
            // The refused order leaves the store's order count unchanged and keeps the dish in the
            // cart.
            assertEquals("1", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());
        } finally {
            sizes.add(large);
        }
    }

    @Test
    public void addADishToAnOrderFromItsChangeScreen() {
        Store store = Host.server().store();
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-ADD-1");
        Activity change = changeScreen("PO-E-ADD-1");
        Host.click(change.findViewById(R.id.tv_add_product), 300);
        Activity setOrder = Host.follow(change, 1000, 8000);
        assertEquals(SetOrderNewActivity.class, setOrder.getClass());
        Host.run(1000);
        Host.click(product(setOrder, "Wonton Soup"), 200);
        // When adding to an existing order, the confirm tap sends at once, with no confirmation
        // dialog.
        Host.click(setOrder.findViewById(R.id.confirm), 1500);
        List<?> lines = (List<?>) order.get("prodAry");
        assertEquals(3, lines.size());
        assertEquals("Wonton Soup", ((Map<?, ?>) lines.get(2)).get("prodName"));
        // The soup becomes the third line, appended last, and the total grows from 102.50 to
        // 102.50 + 26.50 = 129.00.
        assertEquals("129.00", order.get("poAmt"));
        // the change screen comes back with the order as it is now
        assertEquals(ChangeOrderActivity.class, Host.follow(setOrder, 800, 8000).getClass());
        // The change screen that comes back shows the new total.
        assertEquals("129.00", Host.text(change, R.id.tv_orderTotalFee));
    }

    @Test
    public void nothingIsAddedToAnOrderSettledMeanwhile() {
        Store store = Host.server().store();
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-ADD-2");
        Activity change = changeScreen("PO-E-ADD-2");
        Host.click(change.findViewById(R.id.tv_add_product), 300);
        Activity setOrder = Host.follow(change, 1000, 8000);
        Host.run(1000);
        Host.click(product(setOrder, "Wonton Soup"), 200);
        // another till settles the order meanwhile
        order.put("payStatus", "1");
        Host.click(setOrder.findViewById(R.id.confirm), 1500);
        assertEquals("The order PO-E-ADD-2 is already settled", Host.toast());
        assertEquals(2, ((List<?>) order.get("prodAry")).size());
        assertEquals("1", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());
    }

    /** An unsettled order of the noodle house: two beef noodles and a large pork chop rice with no add-on. */
    static Map<String, Object> orderWithALargeDish(Store store, String poCode) {
        dishWithOptions(store);
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, poCode);
        // Two beef noodles at 38.00 and one large pork chop rice at 48.00: 76.00 + 48.00 = 124.00,
        // which is set as both poAmt and orderAmt.
        List<Map<String, Object>> lines = new java.util.ArrayList<>();
        lines.add(MerchantStartJobsTest.row("prodDetailKeyid", poCode + "-D1", "infoType", "1", "prodKeyId", "M20001-P1",
                "prodName", "Beef Noodles", "prodPrice", "38.00", "prodQty", "2"));
        // The large line carries only its Large size and no add-on, so the change tests can add
        // one to it.
        lines.add(MerchantStartJobsTest.row("prodDetailKeyid", poCode + "-D3", "infoType", "1", "prodKeyId", "M20001-P3",
                "prodName", "Pork Chop Rice Large", "prodPrice", "48.00", "prodQty", "1",
                "yoShopProduceSpecInfos", new java.util.ArrayList<>(List.of(MerchantStartJobsTest.row("keyid", "M20001-P3-L",
                        "prodName", "Large", "prodPrice", "48.00", "discPrice", "48.00")))));
        order.put("prodAry", lines);
        order.put("poAmt", "124.00");
        order.put("orderAmt", "124.00");
        return order;
    }

    @Test
    public void giveAnOrdersDishAnAddOnFromTheChangeScreen() {
        Store store = Host.server().store();
        Map<String, Object> order = orderWithALargeDish(store, "PO-E-REV-1");
        Activity change = changeScreen("PO-E-REV-1");
        Host.click(changeRow(change, "Pork Chop Rice Large"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        // Tapping the line's row opens the item dialog with the dish's base name, without the
        // size.
        assertEquals("Pork Chop Rice", ((TextView) item.findViewById(R.id.tv_prodName)).getText().toString());
        tag(item, "Fried egg");
        Host.click(item.findViewById(R.id.tv_order_save), 1000);
        Map<?, ?> line = (Map<?, ?>) ((List<?>) order.get("prodAry")).get(1);
        // The add-on is saved on the existing line, which keeps its detail keyid and name, and the
        // total becomes 124.00 + 6.00 = 130.00.
        assertEquals("PO-E-REV-1-D3", line.get("prodDetailKeyid"));
        assertEquals("Pork Chop Rice Large", line.get("prodName"));
        assertEquals("Fried egg", line.get("prodOptNames"));
        assertEquals("6.00", line.get("optAmt"));
        assertEquals("130.00", order.get("poAmt"));
        assertEquals("130.00", Host.text(change, R.id.tv_orderTotalFee));
        assertEquals("Fried egg", ((TextView) changeRow(change, "Pork Chop Rice Large").findViewById(R.id.tv_option_name)).getText().toString());
    }

    @Test
    public void anAddOnTakenOffTheMenuMeanwhileIsNotSaved() {
        Store store = Host.server().store();
        Map<String, Object> order = orderWithALargeDish(store, "PO-E-REV-2");
        Activity change = changeScreen("PO-E-REV-2");
        Host.click(changeRow(change, "Pork Chop Rice Large"), 800);
        Dialog item = ShadowDialog.getLatestDialog();
        tag(item, "Fried egg");
        Map<String, Object> dish = dish(store, "M20001-P3");
        // The add-on is taken off the dish after it has been tagged in the dialog. put returns the
        // old list, so the finally block can put it back.
        Object addOns = dish.put("prodOptAry", new java.util.ArrayList<>());
        try {
            Host.click(item.findViewById(R.id.tv_order_save), 1000);
            assertEquals("No such add-on of Pork Chop Rice Large: M20001-O1", Host.toast());
            Map<?, ?> line = (Map<?, ?>) ((List<?>) order.get("prodAry")).get(1);
            // The refused save leaves the line without an add-on and the total at 124.00.
            assertEquals(null, line.get("prodOptNames"));
            assertEquals("124.00", order.get("poAmt"));
        } finally {
            dish.put("prodOptAry", addOns);
        }
    }

    /** A finger on the view: put down, held for the given time, lifted. */
    static void touch(View view, long holdMillis) {
        // Pending work is run first, so the press starts from a settled state.
        Host.run(0);
        long down = android.os.SystemClock.uptimeMillis();
        // The down and up events share one down time, so the view sees a single gesture at (1, 1)
        // in its own coordinates, lasting holdMillis. A hold of 1000 ms is used as a long press
        // and 50 ms as a plain tap.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Host.run(holdMillis);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Host.run(300);
    }

    /** The noodle house's menu row of the dish. */
    static Map<String, Object> dish(Store store, String prodKeyId) {
        // Returns the live row object, not a copy, so a test that changes it changes the server's
        // menu until it puts the value back.
        for (Map<String, Object> p : store.table("products")) {
            if (prodKeyId.equals(p.get("prodKeyId"))) {
                return p;
            }
        }
        throw new AssertionError("no product " + prodKeyId);
    }

    @Test
    public void aDishPressedLongIsAddedInTheTypedQuantityOnly() {
        menu();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.run(1000);
        // The long press opens a quantity dialog. Typing 2 and confirming puts exactly 2 in the
        // cart, not 2 plus one for the press itself.
        touch(product(setOrder, "Beef Noodles"), 1000);
        Dialog quantity = ShadowDialog.getLatestDialog();
        Host.click(quantity.findViewById(R.id.tv_two), 200);
        Host.click(quantity.findViewById(R.id.btn_confirm), 300);
        assertEquals("2", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());
    }

    @Test
    public void aSoldOutDishTappedIsNotAdded() {
        Map<String, Object> soup = dish(menu(), "M20001-P2");
        // The soup's stock is set to 0 on the live row before the screen loads. The finally block
        // restores it to the 20 that menu() seeds.
        soup.put("prodQty", "0");
        try {
            Activity orders = orderScreen();
            Host.click(orders.findViewById(R.id.ll_order), 300);
            Activity setOrder = Host.follow(orders, 1000, 8000);
            Host.run(1000);
            String before = ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString();
            // A short touch on a sold-out dish must leave the cart count as it was before the
            // touch.
            touch(product(setOrder, "Wonton Soup"), 50);
            assertEquals(before, ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());
        } finally {
            soup.put("prodQty", "20");
        }
    }

    static Map<String, Object> lastOrder(Store store, String mertCode) {
        List<Map<String, Object>> orders = store.table("orders");
        synchronized (orders) {
            // Scans from the end, so the most recently stored order of the merchant is returned.
            // The scan holds the table's lock.
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (mertCode.equals(orders.get(i).get("mtCode"))) {
                    return orders.get(i);
                }
            }
        }
        // Reached only when no stored order has the merchant's mtCode.
        throw new AssertionError("no order stored");
    }
}
