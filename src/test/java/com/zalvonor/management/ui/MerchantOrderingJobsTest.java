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
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** J57–J63: taking and changing merchant orders, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderingJobsTest {

    @Before
    public void freshDevice() {
        MerchantStartJobsTest.fresh();
        ProductBusiness.shareInstance().emptyPreLoadData();
    }

    /** The noodle house's menu: one group, two plain dishes. */
    static Store menu() {
        Store store = MerchantStartJobsTest.merchants();
        synchronized (store.table("productGroups")) {
            for (Map<String, Object> g : store.table("productGroups")) {
                if ("M20001".equals(g.get("mtCode"))) {
                    return store;
                }
            }
        }
        store.table("productGroups").add(MerchantStartJobsTest.row("mtCode", "M20001", "grpCode", "M20001-G1", "grpName", "Noodles"));
        store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P1", "prodName", "Beef Noodles",
                "prodPrice", "38.00", "grpCode", "M20001-G1"));
        store.table("products").add(MerchantStartJobsTest.row("mtCode", "M20001", "prodKeyId", "M20001-P2", "prodName", "Wonton Soup",
                "prodPrice", "26.50", "grpCode", "M20001-G1"));
        return store;
    }

    /** The order screen the cashier pad opens, the noodle house logged in on this device before. */
    static Activity orderScreen() {
        MerchantStartJobsTest.loggedIn("M20001", "AT20001");
        LocalParamers.shareInstance().savePreMertCode("M20001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class);
        intent.setFlags(236);
        intent.putExtra("phoneCode", "91230001");
        intent.putExtra("pwd", "noodle88");
        intent.putExtra("mertCode", "M20001");
        Activity screen = MerchantStartJobsTest.startMerchantApp(intent);
        assertEquals(MerchantOrderActivity.class, screen.getClass());
        Host.run(1200);
        return screen;
    }

    /** The product cell of the order grid showing the name. */
    static View product(Activity setOrder, String name) {
        layout(setOrder);
        GridView grid = (GridView) setOrder.findViewById(R.id.gv_setorder);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_prodName)).getText().toString())) {
                return cell.findViewById(R.id.rl_product);
            }
        }
        throw new AssertionError("no product " + name + " in " + Host.texts(setOrder) + " grid " + grid.getChildCount()
                + "/" + grid.getCount() + " " + grid.getWidth() + "x" + grid.getHeight());
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 4000);
    }

    @Test
    public void takeANewOrderFromTheProductGridAndPlaceIt() {
        Store store = menu();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        assertEquals(SetOrderNewActivity.class, setOrder.getClass());
        Host.run(1000);
        Host.click(product(setOrder, "Beef Noodles"), 200);
        Host.click(product(setOrder, "Beef Noodles"), 200);
        Host.click(product(setOrder, "Wonton Soup"), 200);
        assertEquals("3", ((TextView) setOrder.findViewById(R.id.tv_cartProdNumb)).getText().toString());

        Host.click(setOrder.findViewById(R.id.confirm), 300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.click(confirm.findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        assertEquals("102.50", order.get("orderAmt"));
        assertEquals(3, ((List<?>) order.get("prodAry")).size());
        Dialog callNo = ShadowDialog.getLatestDialog();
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
        org.robolectric.Shadows.shadowOf(setOrder).receiveResult(toTakeAway, back.getResultCode(), back.getResultIntent());
        Host.run(1000);
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);

        Map<String, Object> order = lastOrder(store, "M20001");
        assertEquals("1", order.get("orderPackType"));
        assertEquals("2", order.get("useWay"));
        assertEquals("Mei", order.get("revName"));
        assertEquals("66001234", order.get("contactTel"));
        assertEquals("26.50", order.get("orderAmt"));
    }

    @Test
    public void anEmptyCartIsNotSent() {
        Store store = menu();
        int before = store.table("orders").size();
        Activity orders = orderScreen();
        Host.click(orders.findViewById(R.id.ll_order), 300);
        Activity setOrder = Host.follow(orders, 1000, 8000);
        Host.click(setOrder.findViewById(R.id.confirm), 300);
        assertEquals(setOrder.getString(R.string.setorder_cart_null), MerchantStartJobsTest.toast());
        assertEquals(before, store.table("orders").size());
        assertTrue(!setOrder.isFinishing());
    }

    @Test
    public void cancelAnOrderWithAReasonThenTheUnsettledListLeavesItOut() {
        Store store = Host.server().store();
        MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-OPEN-1");
        Map<String, Object> order = MerchantSettlementJobsTest.unpaidOrder(store, "PO-E-CANCEL-1");
        store.table("presetData").add(MerchantStartJobsTest.row("merchantCode", "M20001", "dataType", "1", "describe", "Guest left"));
        Activity settle = MerchantSettlementJobsTest.settleScreen("PO-E-CANCEL-1");
        Host.click(settle.findViewById(R.id.tv_change_order), 300);
        Activity change = Host.follow(settle, 800, 8000);
        assertEquals(ChangeOrderActivity.class, change.getClass());
        assertEquals("PO-E-CANCEL-1", MerchantStartJobsTest.text(change, R.id.tv_order_no));
        Host.click(change.findViewById(R.id.tv_cancel_order), 500);
        Activity reason = Host.follow(change, 800, 8000);
        assertEquals(ReasonOfCancellationActivity.class, reason.getClass());
        layout(reason);
        android.widget.ListView reasons = (android.widget.ListView) reason.findViewById(R.id.lv_reason);
        assertEquals("Guest left", ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_reason)).getText().toString());
        Host.click(reasons.getChildAt(0), 200);
        Host.click(reason.findViewById(R.id.tv_submit), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 800);
        assertEquals("Y", order.get("cancelStatus"));
        assertEquals("Guest left", order.get("cancelReason"));
        assertEquals("2", order.get("payStatus"));
        Activity unsettled = Host.follow(reason, 1000, 8000);
        assertEquals(SettlementActivity.class, unsettled.getClass());
        Host.run(1000);
        android.widget.ListView list = (android.widget.ListView) unsettled.findViewById(R.id.lv_allOrder);
        android.widget.Adapter orders = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> poCodes = new java.util.ArrayList<>();
        for (int i = 0; i < orders.getCount(); i++) {
            poCodes.add(((com.zalvonor.common.wsbean.result.GetPoResult) orders.getItem(i)).getPoCode());
        }
        assertTrue(poCodes.toString(), poCodes.contains("PO-E-OPEN-1"));
        assertTrue(poCodes.toString(), !poCodes.contains("PO-E-CANCEL-1"));
    }

    static Map<String, Object> lastOrder(Store store, String mertCode) {
        List<Map<String, Object>> orders = store.table("orders");
        synchronized (orders) {
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (mertCode.equals(orders.get(i).get("mtCode"))) {
                    return orders.get(i);
                }
            }
        }
        throw new AssertionError("no order stored");
    }
}
