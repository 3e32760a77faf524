package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.Store;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The consumer's cart, order, pay and my orders, from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerOrderJobsTest {
    /** The account of the running test (each test has its own, so the server's tables don't mix). */
    static String TOKEN;

    /** A new active account with its phone, as activation leaves it on the server. */
    static Map<String, Object> account(StubServer server, String phone, String name) {
        return ConsumerAccountJobsTest.account("853" + phone, name);
    }

    /** The home screen of a new account, logged in as the app leaves it after activation. */
    static HomePageActivity home(StubServer server, String phone) {
        Map<String, Object> account = account(server, phone, "Ada");
        TOKEN = (String) account.get("token");
        return ConsumerAccountJobsTest.home(account);
    }

    /** Taps a row of the "my" tab and starts the screen it opens. */
    private static Activity myRow(HomePageActivity home, int row) {
        Host.click(home.findViewById(R.id.ll_my), 300);
        Host.nextStarted();
        Host.click(home.findViewById(row), 100);
        return Host.follow(home, 800, 5000);
    }

    /** An order of the account as the server keeps it (the merchants' order record, with the ordering token). */
    private static Map<String, Object> order(StubServer server, String keyId, String mert, String amount, String paid) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("keyid", keyId);
        o.put("token", TOKEN);
        // within the last 30 days, the range my orders shows first
        o.put("poDate", java.time.LocalDate.now().minusDays(1) + " 12:30:00");
        o.put("mtCode", "MT0001");
        o.put("mtName", mert);
        o.put("curCode", "MOP");
        o.put("orderAmt", amount);
        o.put("payAmt", amount);
        o.put("payStatus", paid);
        server.store().table("orders").add(o);
        return o;
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.click(d.findViewById(R.id.btn_confirm), 1000);
    }

    /** My orders lists the stored orders; cancelling a paid one cancels and refunds it on the server. */
    @Test
    public void myOrdersListAndCancel() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300001");
        Map<String, Object> unpaid = order(server, "PO-J30-1", "Cafe Lumen", "42.50", "0");
        Map<String, Object> paid = order(server, "PO-J30-2", "Noodle Bar", "18.00", "1");
        Activity screen = myRow(home, R.id.rlMyOrder);
        assertEquals(MyOrderActivity.class, screen.getClass());
        Host.run(800);
        List<String> texts = Host.texts(screen);
        assertTrue(texts.toString(), texts.contains("Cafe Lumen"));
        assertTrue(texts.toString(), texts.contains("-42.50"));
        assertTrue(texts.toString(), texts.contains("Unpaid"));
        assertTrue(texts.toString(), texts.contains("Paid"));

        // newest first: the paid order is the first row
        ListView list = screen.findViewById(R.id.listview_myorder);
        Host.click(list.getChildAt(0).findViewById(R.id.btn_cancel), 300);
        confirmDialog();
        assertEquals("Y", paid.get("cancelStatus"));
        assertTrue(server.store().table("yocashTx").toString().contains("+18.00"));
        assertTrue(Host.texts(screen).toString(), Host.texts(screen).contains("Cancelled"));

        // the unpaid one was cancelled elsewhere meanwhile: the server refuses, the app tells why
        unpaid.put("cancelStatus", "Y");
        Host.click(list.getChildAt(1).findViewById(R.id.btn_cancel), 300);
        confirmDialog();
        assertEquals("The order is already cancelled", Host.toast());
    }

    /** The view a person's tap on a text lands on: the text's own view or the nearest row around it that takes taps. */
    static View tapOn(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The row of the menu's product list that shows the product. */
    static View menuRow(Activity menu, String name) {
        RecyclerView list = menu.findViewById(R.id.listview_menuDetail);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The account's latest order on the server. */
    private static Map<String, Object> placed(StubServer server) {
        Map<String, Object> placed = null;
        for (Map<String, Object> o : server.store().rows("orders", "token", TOKEN)) {
            placed = o;
        }
        return placed;
    }

    /**
     * As a person goes: home, a merchant, "Order food"; two noodles by "+", a tea by its picker (the
     * size "Tall" and the add-on tapped); the cart icon opens the cart, the checkout bar the order screen; pick-up
     * and "Topay" (after an empty name is refused) place the order, priced by the server from the stored product,
     * and open the pay page; My orders lists the order and cancels it.
     */
    @Test
    public void menuCartPickUpOrderShowsInMyOrdersAndIsCancelled() {
        StubServer server = Host.server();
        Store store = server.store();
        ConsumerBrowseJobsTest.seed(store);
        ConsumerBrowseJobsTest.fresh();
        Host.grant(android.Manifest.permission.ACCESS_FINE_LOCATION);
        store.table("merchants").get(0).put("canPickup", true);
        store.table("merchants").get(0).put("currencyCode", "MOP");
        store.table("merchants").get(0).put("merchantCode", "M001"); // the same shop on the merchant side (its delivery fees)
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "grpCode", "G1", "grpName", "Noodles"));
        store.table("products").get(0).put("prodQty", "20");
        store.table("products").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "P6", "prodCode", "P6",
                "prodName", "Milk Tea", "prodPrice", "15.00", "curCode", "MOP", "merttype", "2", "grpCode", "G1",
                "prodQty", "20", "optFlag", "1", "yoShopProduceSpecInfos", List.of(
                        ConsumerBrowseJobsTest.row("keyid", "S1", "prodName", "Regular", "prodPrice", "15.00", "discPrice", "15.00"),
                        ConsumerBrowseJobsTest.row("keyid", "S2", "prodName", "Tall", "prodPrice", "18.00", "discPrice", "18.00")),
                "prodOptAry", List.of(ConsumerBrowseJobsTest.row("optKeyid", "O1", "optName", "Pearls", "priceValue", "3.00"))));
        HomePageActivity home = home(server, "66300006");
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        Host.runUntil(() -> merchants.getAdapter() != null && merchants.getAdapter().getCount() > 0, 5000);
        Activity detail = ConsumerShopJobsTest.merchantDetailFromHome(home, 0);
        Host.click(detail.findViewById(R.id.tv_order), 200);
        Activity menu = Host.follow(detail, 1200, 6000);
        assertEquals(YoShopProdMenuActivity.class, menu.getClass());
        Host.runUntil(() -> menuRow(menu, "Milk Tea") != null, 3000);
        // no discount set: no discount tag
        assertEquals(View.GONE, menuRow(menu, "Beef Noodles").findViewById(R.id.tv_discount).getVisibility());
        Host.click(menuRow(menu, "Beef Noodles").findViewById(R.id.layout_increase), 200);
        Host.click(menuRow(menu, "Beef Noodles").findViewById(R.id.layout_increase), 200);

        ButtonUtil.clearLastClickTime();
        Host.click(menuRow(menu, "Milk Tea").findViewById(R.id.btn_package), 800);
        Activity pack = Host.follow(menu, 600, 4000);
        assertEquals(OrderPackActivity.class, pack.getClass());
        List<String> texts = Host.texts(pack);
        assertTrue(texts.toString(), texts.containsAll(List.of("Regular", "Tall", "Pearls")));
        Host.click(tapOn(pack, "Tall"), 200);
        Host.click(tapOn(pack, "Pearls"), 200);
        assertEquals("MOP21.00", Host.text(pack, R.id.tv_prod_price));
        ButtonUtil.clearLastClickTime();
        Host.click(pack.findViewById(R.id.tv_addCart), 300);
        pack.onBackPressed();
        Host.bringToFront(menu);
        Host.run(300);

        // the cart icon opens the cart with the three lines
        Host.click(menu.findViewById(R.id.cvCart), 300);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rlCartPage).getVisibility());
        texts = Host.texts(menu);
        assertTrue(texts.toString(), texts.containsAll(List.of("Beef Noodles", "Milk Tea")));
        ButtonUtil.clearLastClickTime();
        Host.click(menu.findViewById(R.id.rlCart_bottom), 300);
        Activity details = Host.follow(menu, 800, 5000);
        assertEquals(YoShopOrderDetailsActivity.class, details.getClass());
        Host.click(details.findViewById(R.id.tv_pickup), 300);
        assertTrue(Host.texts(details).toString(), Host.texts(details).contains("MOP 97.00"));

        Host.type(details, R.id.et_recipient_name, "");
        ButtonUtil.clearLastClickTime();
        Host.click(details.findViewById(R.id.tv_topay), 300);
        assertEquals(details.getString(R.string.name_tips), Host.toast());
        assertNull(placed(server));

        Host.type(details, R.id.et_recipient_name, "Ada Lin");
        ButtonUtil.clearLastClickTime();
        Host.nextStarted();
        Host.click(details.findViewById(R.id.tv_topay), 1000);
        Map<String, Object> order = placed(server);
        assertNotNull(order);
        assertEquals("Ada Lin", order.get("revName"));
        assertEquals("1", order.get("orderPackType"));
        // 2 x 38.00 noodles, a tall tea 18.00 with pearls 3.00
        assertEquals("97.00", order.get("payAmt"));
        assertTrue(order.get("prodAry").toString(), order.get("prodAry").toString().contains("Milk Tea Tall"));
        assertEquals(ActivityToPhoneGap.class.getName(), Host.nextStarted());
        assertEquals("person-consume", ActivityToPhoneGap.goPage);
        assertEquals(0, CartBusiness.shareInstance().getCartProducts("M001"));

        Host.bringToFront(home);
        Activity mine = myRow(home, R.id.rlMyOrder);
        texts = Host.texts(mine);
        assertTrue(texts.toString(), texts.containsAll(List.of("Noodle House", "-97.00", "Unpaid")));
        ListView list = mine.findViewById(R.id.listview_myorder);
        Host.click(list.getChildAt(0).findViewById(R.id.btn_cancel), 300);
        confirmDialog();
        assertEquals("Y", order.get("cancelStatus"));
        assertTrue(Host.texts(mine).toString(), Host.texts(mine).contains("Cancelled"));
    }

    /**
     * From a product's detail: home's in-shop product opens its detail; "Add to cart" and "+" put two
     * bowls in the cart, the cart icon opens the cart, the checkout bar the order screen; pick-up's "Topay" places
     * the order. The shop waives its service fee away from a table (freeServiceStatus): neither the screen's total
     * nor the server's has it.
     */
    @Test
    public void productDetailAddsToTheCartAndChecksOut() {
        StubServer server = Host.server();
        Store store = server.store();
        ConsumerBrowseJobsTest.seed(store);
        ConsumerBrowseJobsTest.fresh();
        Host.grant(android.Manifest.permission.ACCESS_FINE_LOCATION);
        store.table("merchants").get(0).put("canPickup", true);
        store.table("products").get(0).put("prodQty", "20");
        store.table("otherFees").removeIf(f -> "M001".equals(f.get("memberCode")));
        store.table("otherFees").add(ConsumerBrowseJobsTest.row("memberCode", "M001", "serviceRate", "10",
                "freeServiceStatus", true, "innerFreeServStatus", false));
        HomePageActivity home = home(server, "66300007");
        CartBusiness.shareInstance().clearCart("M001");
        RecyclerView inShop = home.findViewById(R.id.rv_inShop);
        Host.runUntil(() -> withText(inShop, "Beef Noodles") != null, 5000);
        Host.click(tapOn(home, "Beef Noodles"), 300);
        Activity detail = Host.follow(home, 1200, 6000);
        assertEquals(YoShopProdMenuDetailActivity.class, detail.getClass());
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).containsAll(List.of("Beef Noodles", "Noodle House")));

        ButtonUtil.clearLastClickTime();
        Host.click(detail.findViewById(R.id.tv_addToborcart), 200);
        Host.click(detail.findViewById(R.id.btn_increase), 200);
        assertEquals("2", Host.text(detail, R.id.tv_buyCount));
        assertEquals("2", Host.text(detail, R.id.tv_cartProdNumb));
        Host.click(detail.findViewById(R.id.cv_cart), 300);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_cart_page).getVisibility());
        assertTrue(Host.texts(detail).toString(), Host.texts(detail).contains("Beef Noodles"));
        assertEquals("76.00", Host.text(detail, R.id.tv_orderTotalFee));

        ButtonUtil.clearLastClickTime();
        Host.click(detail.findViewById(R.id.to_settlement), 300);
        Activity details = Host.follow(detail, 800, 5000);
        assertEquals(YoShopOrderDetailsActivity.class, details.getClass());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cart_page).getVisibility());
        Host.click(details.findViewById(R.id.tv_pickup), 300);
        assertTrue(Host.texts(details).toString(), Host.texts(details).contains("MOP 76.00"));
        Host.type(details, R.id.et_recipient_name, "Ada Lin");
        ButtonUtil.clearLastClickTime();
        Host.click(details.findViewById(R.id.tv_topay), 1000);
        Map<String, Object> order = placed(server);
        assertEquals("1", order.get("orderPackType"));
        assertEquals("0.00", order.get("serviceFeeAmt"));
        assertEquals("76.00", order.get("payAmt"));
    }

    /** The cart tab lists the shop's cart; tapping it opens the shop's menu with its cart open; a tap outside closes it. */
    @Test
    public void cartTabOpensTheMenuWithItsCart() {
        StubServer server = Host.server();
        ConsumerBrowseJobsTest.seed(server.store());
        server.store().table("merchants").get(0).put("currencyCode", "MOP");
        HomePageActivity home = home(server, "66300002");
        CartBusiness.shareInstance().clearCart("M001");
        // the menu's "+" put a bowl of noodles in the cart (it calls this)
        YoShopProduceInfo noodles = new YoShopProduceInfo();
        noodles.setProdKeyId("P1");
        noodles.setMtCode("M001");
        noodles.setMtName("Noodle House");
        noodles.setProdName("Beef Noodles");
        noodles.setProdPrice("38.00");
        noodles.setCurCode("MOP");
        OrderBusiness.shareInstance().addSingleProductToCart(noodles);

        Host.click(home.findViewById(R.id.ll_cart), 300);
        assertTrue(Host.texts(home).toString(), Host.texts(home).contains("Noodle House"));
        GridView carts = home.findViewById(R.id.gv_shoppingcart);
        Host.click(carts.getChildAt(0), 300);
        Activity menu = Host.follow(home, 1200, 6000);
        assertEquals(YoShopProdMenuActivity.class, menu.getClass());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rlCartPage).getVisibility());
        assertEquals("38.00", Host.text(menu, R.id.tvOrderTotalFee));
        Host.click(menu.findViewById(R.id.officeLinear), 200);
        assertEquals(View.GONE, menu.findViewById(R.id.rlCartPage).getVisibility());
    }

    /** An order the server refuses (its product gone meanwhile) tells why and takes the loading spinner away. */
    @Test
    public void refusedOrderTakesTheSpinnerAway() {
        StubServer server = Host.server();
        ConsumerBrowseJobsTest.seed(server.store());
        server.store().table("merchants").get(0).put("canPickup", true);
        HomePageActivity home = home(server, "66300008");
        CartBusiness.shareInstance().clearCart("M001");
        // the menu's "+" put a bowl of noodles in the cart (it calls this)
        YoShopProduceInfo noodles = new YoShopProduceInfo();
        noodles.setProdKeyId("P1");
        noodles.setMtCode("M001");
        noodles.setProdName("Beef Noodles");
        noodles.setProdPrice("38.00");
        noodles.setCurCode("MOP");
        OrderBusiness.shareInstance().addSingleProductToCart(noodles);
        Host.click(home.findViewById(R.id.ll_cart), 300);
        Host.click(((GridView) home.findViewById(R.id.gv_shoppingcart)).getChildAt(0), 300);
        Activity menu = Host.follow(home, 1200, 6000);
        ButtonUtil.clearLastClickTime();
        Host.click(menu.findViewById(R.id.rlCart_bottom), 300);
        Activity details = Host.follow(menu, 800, 5000);
        assertEquals(YoShopOrderDetailsActivity.class, details.getClass());
        Host.click(details.findViewById(R.id.tv_pickup), 300);
        Host.type(details, R.id.et_recipient_name, "Ada Lin");
        server.store().table("products").removeIf(p -> "P1".equals(p.get("prodKeyId")));
        ButtonUtil.clearLastClickTime();
        Host.click(details.findViewById(R.id.tv_topay), 1000);
        assertNull(placed(server));
        assertEquals("No such product: P1", Host.toast());
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(details.getWindowManager());
        for (View shown : windows.getViews()) {
            assertFalse(shown instanceof com.zalvonor.baselibrary.view.GifView);
        }
    }

    /** The unpaid orders kept on the device; deleting one cancels it on the server. */
    @Test
    public void unpaidOrderDeleted() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300003");
        Map<String, Object> o = order(server, "PO-J29-1", "Cafe Lumen", "30.00", "0");
        YoShopOrderResult kept = new YoShopOrderResult();
        kept.setPoKeyId("PO-J29-1");
        kept.setMtCode("MT0001");
        kept.setMtName("Cafe Lumen");
        kept.setPayAmt("30.00");
        kept.setCurCode("MOP");
        kept.setTxDate("2026-01-05 12:30:00");
        YoShopBusiness.shareInstance().saveUnpaidOrder(kept);

        Activity unpaid = myRow(home, R.id.rlUnpaid);
        assertEquals(YoshopUnpaidOrderActivity.class, unpaid.getClass());
        assertTrue(Host.texts(unpaid).toString(), Host.texts(unpaid).contains("Cafe Lumen"));
        ListView list = unpaid.findViewById(R.id.listview_nopaidOrder);
        Host.run(1000);
        Host.click(list.getChildAt(0).findViewById(R.id.btn_delteOrder), 300);
        confirmDialog();
        assertEquals("Y", o.get("cancelStatus"));
        assertFalse(Host.texts(unpaid).toString(), Host.texts(unpaid).contains("Cafe Lumen"));
    }

    /** The screen turns while the pay button's permission prompt shows; granting then opens the order's pay page. */
    @Test
    public void unpaidOrderPaidAfterTurningAtThePrompt() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300004");
        YoShopOrderResult kept = new YoShopOrderResult();
        kept.setPoKeyId("PO-J29-2");
        kept.setMtCode("MT0001");
        kept.setMtName("Cafe Lumen");
        kept.setPayAmt("30.00");
        kept.setCurCode("MOP");
        kept.setTxDate("2026-01-05 12:30:00");
        YoShopBusiness.shareInstance().saveUnpaidOrder(kept);
        Activity unpaid = myRow(home, R.id.rlUnpaid);
        ListView list = unpaid.findViewById(R.id.listview_nopaidOrder);
        Host.run(1000);
        Host.click(list.getChildAt(0).findViewById(R.id.btn_payOrder), 300);
        assertNull(Host.nextStarted());

        // the screen turns: Android keeps its state and makes it anew; then the person grants all
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(unpaid, state);
        Host.end(unpaid);
        Activity turned = org.robolectric.Robolectric.buildActivity(YoshopUnpaidOrderActivity.class, unpaid.getIntent()).setup(state).get();
        String[] perms = {android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
        Host.grant(perms);
        turned.onRequestPermissionsResult(1, perms, new int[]{0, 0, 0});
        assertEquals(ActivityToPhoneGap.class.getName(), Host.nextStarted());
        assertEquals("person-consume", ActivityToPhoneGap.goPage);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
