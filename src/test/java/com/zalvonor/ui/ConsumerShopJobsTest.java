package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.Store;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A merchant's detail, favourite shops, inside a shop and its product menu, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerShopJobsTest {
    private static final String TOKEN = ConsumerBrowseJobsTest.TOKEN;

    private Store store;

    @Before
    public void loggedIn() {
        store = Host.server().store();
        ConsumerBrowseJobsTest.seed(store);
        store.table("promotions").add(ConsumerBrowseJobsTest.row("mechantCode", "M001", "keyId", "PR1",
                "promName", "Two bowls for one", "promDesc", "Every Monday", "promType", "1"));
        store.table("comments").add(ConsumerBrowseJobsTest.row("toMerberCode", "M001", "nkName", "Bea",
                "comments", "Great broth", "starLevel", 5, "comtdate", "2024-05-01"));
        Host.grant(android.Manifest.permission.ACCESS_FINE_LOCATION);
        ConsumerBrowseJobsTest.fresh();
    }

    private boolean isFan(String merchantCode) {
        synchronized (store.table("fans")) {
            for (Map<String, Object> fan : store.table("fans")) {
                if (TOKEN.equals(fan.get("token")) && merchantCode.equals(fan.get("mechantCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    static Activity merchantDetailFromHome(Activity home, int tile) {
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        merchants.getAdapter().getView(tile, null, merchants).performClick();
        Host.run(800);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        Host.nextStarted(); // the same start, as the application records it
        Activity detail = Host.startIntent(asked);
        Host.run(1000);
        return detail;
    }

    /** A merchant tile opens its detail (promotions, comments); the bookmark makes the account its fan. */
    @Test
    public void merchantDetailShowsPromotionsCommentsAndFollows() {
        Activity home = ConsumerBrowseJobsTest.home();
        Activity detail = merchantDetailFromHome(home, 0);
        assertEquals(MechantDetailActivity.class, detail.getClass());
        List<String> texts = Host.texts(detail);
        assertTrue(texts.toString(), texts.contains("Noodle House"));
        assertTrue(texts.toString(), texts.contains("Promotions(1)"));
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_fans)).getText().toString());

        Host.click(detail.findViewById(R.id.linear_bookmark), 800);
        assertTrue(isFan("M001"));
        assertTrue(LocalParamers.shareInstance().getLoveMerchant().contains("M001"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_fans)).getText().toString());
    }

    /** The favourite shops list the followed merchants; unfollowing one in its detail drops it. */
    @Test
    public void favouriteShopsListAndUnfollow() {
        LocalParamers.shareInstance().saveLoveMerchant("M001");
        LocalParamers.shareInstance().saveLoveMerchant("M002");
        store.table("fans").add(ConsumerBrowseJobsTest.row("token", TOKEN, "mechantCode", "M001"));
        store.table("fans").add(ConsumerBrowseJobsTest.row("token", TOKEN, "mechantCode", "M002"));
        Activity home = ConsumerBrowseJobsTest.home();
        Host.click(home.findViewById(R.id.ll_my), 600);
        Host.click(home.findViewById(R.id.rlfav), 200);
        Activity love = Host.follow(home, 1000, 5000);
        assertEquals(LoveShopActivity.class, love.getClass());
        GridView shops = love.findViewById(R.id.gv_loveShop);
        assertEquals(2, shops.getAdapter().getCount());
        int noodle = ((com.zalvonor.common.wsbean.info.PromotionInfo) shops.getAdapter().getItem(0)).getMertName()
                .equals("Noodle House") ? 0 : 1;
        shops.getAdapter().getView(noodle, null, shops).performClick();
        Activity detail = Host.follow(love, 1000, 5000);
        assertEquals(MechantDetailActivity.class, detail.getClass());
        Host.click(detail.findViewById(R.id.linear_bookmark), 300);
        // the confirm box, whether or not the page's loading box came up after it
        View ok = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.btn_confirm) != null) {
                ok = shown.findViewById(R.id.btn_confirm);
            }
        }
        Host.click(ok, 800);
        assertFalse(isFan("M001"));
        assertTrue(isFan("M002"));
        assertFalse(LocalParamers.shareInstance().getLoveMerchant().contains("M001"));
    }
    /** The account's orders at a shop the server keeps that are not cancelled. */
    private int ordersAt(String merchantCode) {
        int n = 0;
        synchronized (store.table("orders")) {
            for (Map<String, Object> order : store.table("orders")) {
                if (TOKEN.equals(order.get("token")) && merchantCode.equals(order.get("mtCode"))
                        && !"Y".equals(order.get("cancelStatus"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * A shop of the nearby tab opens inside the shop: its Wi-Fi, discounts (listed by the discount tile), the
     * account's orders there and, a moment later, its recommended product; a shop taking no YoCash, Anywhere or
     * member card refuses pay; connecting to its Wi-Fi makes the account the shop's fan.
     */
    @Test
    public void insideAShopShowsItsServicesAndWifiFollowsIt() {
        store.table("wifis").removeIf(w -> "M001".equals(w.get("memberCode")));
        store.table("wifis").add(ConsumerBrowseJobsTest.row("memberCode", "M001", "wifiId", "NoodleGuest",
                "wifiPwd", "broth123", "wifiType", "WPA"));
        store.table("orders").add(ConsumerBrowseJobsTest.row("token", TOKEN, "mtCode", "M001", "keyid", "B2-O1",
                "poCode", "PO-B2-1", "orderAmt", "38.00", "curCode", "MOP", "mtName", "Noodle House", "payStatus", "0"));
        store.table("products").get(0).put("recommended", true);
        CommonApplication.getInstance().setLat(22.2001);
        CommonApplication.getInstance().setLng(113.5502);
        Activity home = ConsumerBrowseJobsTest.home();
        Host.click(home.findViewById(R.id.ll_nearby), 1200);
        GridView near = home.findViewById(R.id.gv_merchant);
        near.getAdapter().getView(0, null, near).performClick();
        Activity shop = Host.follow(home, 1200, 6000);
        assertEquals(ShopActivity.class, shop.getClass());
        assertEquals("Noodle House", ((TextView) shop.findViewById(R.id.textview_shopname)).getText().toString());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.linear_wifi).getVisibility());
        assertTrue(shop.findViewById(R.id.linear_discount).isEnabled());
        assertEquals(String.valueOf(ordersAt("M001")), ((TextView) shop.findViewById(R.id.tv_num)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Beef Noodles", ((TextView) shop.findViewById(R.id.prod_name)).getText().toString());

        Host.click(shop.findViewById(R.id.linear_discount), 200);
        Activity discounts = Host.follow(shop, 800, 4000);
        assertEquals(MorePromotionActivity.class, discounts.getClass());
        assertTrue(Host.texts(discounts).toString(), Host.texts(discounts).contains("Two bowls for one"));

        // no pay way at this shop: pay and ordering stay off
        assertFalse(shop.findViewById(R.id.linear_lunch).isEnabled());
        Host.click(shop.findViewById(R.id.linear_pay), 300);
        assertNull(Host.nextStarted());

        ButtonUtil.clearLastClickTime(); // a moment later: the double-tap guard lets the Wi-Fi tap through
        Host.click(shop.findViewById(R.id.linear_wifi), 800);
        assertTrue(isFan("M001"));
    }

    /**
     * The merchant detail's order button opens the shop's product menu: its groups and the first group's
     * products; the menu's search finds a product by a part of its name, an empty keyword sends no search.
     */
    @Test
    public void productMenuListsTheShopsGroupsAndProducts() {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "grpCode", "G1", "grpName", "Noodles"));
        Activity home = ConsumerBrowseJobsTest.home();
        Activity detail = merchantDetailFromHome(home, 0);
        Host.click(detail.findViewById(R.id.tv_order), 200);
        Activity menu = Host.follow(detail, 1200, 6000);
        assertEquals(YoShopProdMenuActivity.class, menu.getClass());
        List<String> texts = Host.texts(menu);
        assertTrue(texts.toString(), texts.contains("Noodles"));
        assertTrue(texts.toString(), texts.contains("Beef Noodles"));
        assertEquals(View.GONE, menu.findViewById(R.id.tv_nodata).getVisibility());

        // the menu's product search: an empty keyword sends no search, a part of a name finds the product
        Host.click(menu.findViewById(R.id.llSearch), 200);
        Activity search = Host.follow(menu, 600, 4000);
        assertEquals(YoShopSearchActivity.class, search.getClass());
        ListView found = search.findViewById(R.id.lv_search_result);
        Host.run(500); // the double-tap guard lets a tap through a second after the last one
        Host.click(search.findViewById(R.id.bnt_search), 600);
        assertEquals(0, found.getAdapter().getCount());
        Host.run(500);
        ((EditText) search.findViewById(R.id.input_search_query)).setText("beef");
        Host.click(search.findViewById(R.id.bnt_search), 300);
        Host.runUntil(() -> found.getAdapter().getCount() > 0, 3000);
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(Host.texts(search).toString(), Host.texts(search).contains("Beef Noodles"));
        assertTrue(LocalParamers.shareInstance().getSearchProds().contains("beef"));
    }

    // a scanned table code

    /**
     * The home page's scan tile opens the web app's scan page; the page (not in the tree: its part is played here,
     * as WebShellJobsTest does) hands the scanned table code "merchant,table,tableKeyid" to the bridge, and the home
     * page, back in front, opens the shop with it.
     */
    private Activity shopFromScannedTable(String code) {
        Host.grant(android.Manifest.permission.CAMERA);
        Activity home = ConsumerBrowseJobsTest.home();
        Host.click(home.findViewById(R.id.scan), 300);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityToPhoneGap.class.getName(), page.getComponent().getClassName());
        assertEquals("ypanywhere", ActivityToPhoneGap.goPage);
        ActivityToPhoneGap shell = (ActivityToPhoneGap) Host.startIntent(page);
        Host.run(300);
        shell.forwardToActivity("ShopActivity", new String[]{code});
        Host.bringToFront(home);
        Activity shop = Host.follow(home, 1200, 6000);
        assertEquals(ShopActivity.class, shop.getClass());
        return shop;
    }

    private Map<String, Object> table(String keyid, String name, boolean open) {
        store.table("shopTables").removeIf(t -> keyid.equals(t.get("keyid")));
        Map<String, Object> table = ConsumerBrowseJobsTest.row("keyid", keyid, "merchantCode", "M001", "tableCode", name,
                "tableName", name, "open", open);
        store.table("shopTables").add(table);
        Map<String, Object> merchant = store.table("merchants").get(0);
        merchant.put("hadYocash", true); // a pay way: the shop takes orders and bells
        merchant.put("merchantCode", "M001"); // the same shop on the merchant side, where its bells are set
        return table;
    }

    private List<Map<String, Object>> rowsOf(String name, String field, String value) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        synchronized (store.table(name)) {
            for (Map<String, Object> row : store.table(name)) {
                if (value.equals(row.get(field))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /**
     * A scanned code of a table not open yet: the account checks in at the table (the merchant's in-shop
     * members list it there); the service button offers to call the staff, and the call lands among the
     * merchant's bells.
     */
    @Test
    public void scannedTableNotOpenChecksInAndCallsTheStaffToOpenIt() {
        store.table("inShopMembers").removeIf(m -> "M001".equals(m.get("merchantCode")));
        store.table("callBells").removeIf(b -> "M001".equals(b.get("merchantCode")));
        table("TK-A1", "A1", false);
        Activity shop = shopFromScannedTable("M001,A1,TK-A1");
        assertEquals("Noodle House", ((TextView) shop.findViewById(R.id.textview_shopname)).getText().toString());
        Host.runUntil(() -> !rowsOf("inShopMembers", "merchantCode", "M001").isEmpty(), 3000);
        List<Map<String, Object>> inShop = rowsOf("inShopMembers", "merchantCode", "M001");
        assertEquals(1, inShop.size());
        assertEquals(TOKEN, inShop.get(0).get("personKeyId"));
        assertEquals("A1", inShop.get(0).get("tableNo"));
        assertTrue(shop.findViewById(R.id.linear_service).isEnabled());

        Host.click(shop.findViewById(R.id.linear_service), 300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.click(confirm.findViewById(R.id.btn_confirm), 500);
        Host.runUntil(() -> !rowsOf("callBells", "merchantCode", "M001").isEmpty(), 3000);
        List<Map<String, Object>> bells = rowsOf("callBells", "merchantCode", "M001");
        assertEquals(1, bells.size());
        assertEquals("A1", bells.get(0).get("tableNo"));
        assertEquals(shop.getString(R.string.inshop_tip2), bells.get(0).get("callBellName"));
        assertEquals(Boolean.FALSE, bells.get(0).get("read"));
        assertEquals(shop.getString(R.string.inshop_tip3), Host.toast());
        Host.end(shop); // stops the table polling the call started
    }

    /** Error path: a code naming a table the shop does not have: the server's refusal shows, no check-in. */
    @Test
    public void scannedCodeOfAnUnknownTableChecksNotIn() {
        store.table("inShopMembers").removeIf(m -> "M001".equals(m.get("merchantCode")));
        Activity shop = shopFromScannedTable("M001,Z9,TK-GONE");
        Host.runUntil(() -> "No such table".equals(Host.toast()), 3000);
        assertEquals("No such table", Host.toast());
        assertTrue(rowsOf("inShopMembers", "merchantCode", "M001").isEmpty());
        Host.end(shop);
    }

    /**
     * At an open table the lunch button checks the account at the table (no order there yet: the table's
     * charges first), the service button lists the shop's bells and a bell reaches the merchant; the order button
     * lists the account's orders at the shop.
     */
    @Test
    public void openTableOrdersRingsABellAndListsTheOrders() {
        store.table("callBells").removeIf(b -> "M001".equals(b.get("merchantCode")));
        store.table("bells").removeIf(b -> "M001".equals(b.get("memberCode")));
        store.table("bells").add(ConsumerBrowseJobsTest.row("memberCode", "M001", "bellName", "More water",
                "bellCode", "M001B1", "keyid", "B1"));
        store.table("orders").add(ConsumerBrowseJobsTest.row("token", TOKEN, "mtCode", "M001", "keyid", "B3-O1",
                "poCode", "PO-B3-1", "orderAmt", "38.00", "curCode", "MOP", "mtName", "Noodle House", "payStatus", "N"));
        table("TK-B2", "B2", true);
        Activity shop = shopFromScannedTable("M001,B2,TK-B2");
        assertTrue(shop.findViewById(R.id.linear_lunch).isEnabled());

        Host.click(shop.findViewById(R.id.linear_lunch), 800);
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectSettingChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("B2", charge.getStringExtra("tableNo"));
        assertEquals("TK-B2", charge.getStringExtra("tableKeyId"));

        // the device plays the bell screen's beep (the host knows the sound file's length)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "android.resource://" + shop.getPackageName() + "/" + R.raw.beep),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        ButtonUtil.clearLastClickTime();
        Host.click(shop.findViewById(R.id.linear_service), 200);
        Activity bells = Host.follow(shop, 800, 4000);
        assertEquals(BellsActivity.class, bells.getClass());
        GridView grid = bells.findViewById(R.id.gridview_bells);
        assertEquals(1, grid.getAdapter().getCount());
        View bell = grid.getAdapter().getView(0, null, grid);
        assertEquals("More water", ((TextView) bell.findViewById(R.id.tv_bell_name)).getText().toString());
        bell.performClick();
        Host.runUntil(() -> !rowsOf("callBells", "merchantCode", "M001").isEmpty(), 3000);
        List<Map<String, Object>> called = rowsOf("callBells", "merchantCode", "M001");
        assertEquals(1, called.size());
        assertEquals("B2", called.get(0).get("tableNo"));
        assertEquals("More water", called.get(0).get("callBellName"));

        ButtonUtil.clearLastClickTime();
        Host.click(shop.findViewById(R.id.linear_order), 200);
        Activity orders = Host.follow(shop, 800, 4000);
        assertEquals(CashTxRptActivity.class, orders.getClass());
        ListView list = orders.findViewById(R.id.listview);
        assertEquals(ordersAt("M001"), list.getAdapter().getCount());
        Host.end(shop);
    }

    /**
     * Dine-in: at an open table, lunch, two guests and "start order" open the menu for the table; a dish and
     * the checkout bar open the table's order screen, whose "Topay" places the order at the table with its guests
     * (the dish priced from the stored product, the seat charge from the shop's fee, the service fee waived at a
     * table as the screen showed it) and tells that it is placed.
     */
    @Test
    public void dineInAtATablePlacesTheOrderWithItsGuests() {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "grpCode", "G1", "grpName", "Noodles"));
        store.table("products").get(0).put("prodQty", "20");
        store.table("merchants").get(0).put("currencyCode", "MOP");
        store.table("otherFees").removeIf(f -> "M001".equals(f.get("memberCode")));
        // the shop waives its service fee at a table (innerFreeServStatus), not for pick-up (freeServiceStatus)
        store.table("otherFees").add(ConsumerBrowseJobsTest.row("memberCode", "M001", "teaPositionFee", "5",
                "serviceRate", "10", "innerFreeServStatus", true, "freeServiceStatus", false));
        table("TK-C3", "C3", true);
        com.zalvonor.business.CartBusiness.shareInstance().clearCart("M001"); // the device's cart of earlier tests
        Activity shop = shopFromScannedTable("M001,C3,TK-C3");
        Host.click(shop.findViewById(R.id.linear_lunch), 300);
        Activity charge = Host.follow(shop, 800, 4000);
        assertEquals(SelectSettingChargeActivity.class, charge.getClass());
        GridView people = charge.findViewById(R.id.gv_people_num);
        Host.click(people.getChildAt(1), 200); // "2 people"
        Host.click(charge.findViewById(R.id.bnt_start_order), 300);
        Activity menu = Host.follow(charge, 1200, 6000);
        assertEquals(YoShopProdMenuActivity.class, menu.getClass());
        Activity confirm = oneBeefNoodlesToCheckout(menu);
        assertEquals(YoShoDispatchPickUpActivity.class, confirm.getClass());
        assertTrue(Host.texts(confirm).toString(), Host.texts(confirm).contains("MOP 48.00"));

        ButtonUtil.clearLastClickTime();
        Host.click(confirm.findViewById(R.id.tv_topay), 1000);
        List<Map<String, Object>> orders = rowsOf("orders", "tableKeyid", "TK-C3");
        assertEquals(Host.toasts().toString(), 1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals(TOKEN, order.get("token"));
        assertEquals("C3", order.get("tableNo"));
        assertEquals("2", order.get("guestQty"));
        assertEquals("0", order.get("orderPackType"));
        assertEquals("", order.get("remark"));
        // one bowl 38.00 and the seat charge 2 x 5.00, no service fee
        assertEquals("48.00", order.get("payAmt"));
        // the tip "Order placed" leads back to the table's menu, its cart emptied
        Dialog placed = ShadowDialog.getLatestDialog();
        assertTrue(placed.isShowing());
        Host.nextStarted();
        Host.click(placed.findViewById(R.id.btn_confirm), 300);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoShopProdMenuActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(confirm.isFinishing());
        Host.bringToFront(menu);
        assertEquals(View.GONE, menu.findViewById(R.id.tvCartProdNumb).getVisibility());
        Host.end(shop);
    }

    /** One Beef Noodles added on the menu, and the screen that the cart's bar opens. */
    private static Activity oneBeefNoodlesToCheckout(Activity menu) {
        Host.runUntil(() -> ConsumerOrderJobsTest.menuRow(menu, "Beef Noodles") != null, 3000);
        Host.click(ConsumerOrderJobsTest.menuRow(menu, "Beef Noodles").findViewById(R.id.layout_increase), 200);
        ButtonUtil.clearLastClickTime();
        Host.click(menu.findViewById(R.id.rlCart_bottom), 300);
        return Host.follow(menu, 800, 4000);
    }

    /**
     * Adding to the table's open order at a web shop: the order was settled meanwhile, so the server refuses it;
     * the refusal shows and the loading spinner goes away.
     */
    @Test
    public void addingToATablesOrderSettledMeanwhileTakesTheSpinnerAway() {
        store.table("merchants").get(0).put("mechantCode", "Y001"); // a web shop's code
        store.table("merchants").get(0).put("canPickup", true);
        store.table("products").get(0).put("mtCode", "Y001");
        store.table("products").get(0).put("prodQty", "20");
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "Y001", "grpCode", "G1", "grpName", "Noodles"));
        table("TK-Y1", "Y1", true).put("merchantCode", "Y001");
        Map<String, Object> open = ConsumerBrowseJobsTest.row("token", TOKEN, "mtCode", "Y001", "keyid", "Y1-O1",
                "tableKeyid", "TK-Y1", "payStatus", "0");
        store.table("orders").add(open);
        com.zalvonor.business.CartBusiness.shareInstance().clearCart("Y001");
        Activity shop = shopFromScannedTable("Y001,Y1,TK-Y1");
        Host.click(shop.findViewById(R.id.linear_lunch), 300);
        Activity menu = Host.follow(shop, 1200, 6000);
        Activity details = oneBeefNoodlesToCheckout(menu);
        assertEquals(YoShopOrderDetailsActivity.class, details.getClass());
        Host.click(details.findViewById(R.id.tv_pickup), 300);
        store.table("orders").remove(open);
        ButtonUtil.clearLastClickTime();
        Host.click(details.findViewById(R.id.tv_topay), 1000);
        assertEquals("No such order", Host.toast());
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(details.getWindowManager());
        for (View shown : windows.getViews()) {
            assertFalse(shown instanceof com.zalvonor.baselibrary.view.GifView);
        }
        Host.end(shop);
    }

    private Activity productMenu() {
        Activity detail = merchantDetailFromHome(ConsumerBrowseJobsTest.home(), 0);
        Host.click(detail.findViewById(R.id.tv_order), 200);
        Activity menu = Host.follow(detail, 1200, 6000);
        assertEquals(YoShopProdMenuActivity.class, menu.getClass());
        return menu;
    }

    /**
     * A voucher among the merchant's promotions (one selling the shop's VIP product) opens the voucher's
     * purchase: its product, price and the quantity chosen; buying hands them to the web app's pay page.
     */
    @Test
    public void merchantDetailVoucherOpensItsPurchase() {
        store.table("promotions").add(ConsumerBrowseJobsTest.row("mechantCode", "M001", "keyId", "PR2",
                "promName", "Lunch deal", "prodKeyId", "V1"));
        store.table("vipProds").get(0).put("prodQty", "30");
        Activity detail = merchantDetailFromHome(ConsumerBrowseJobsTest.home(), 0);
        ListView proms = detail.findViewById(R.id.listview_promotion);
        assertEquals(2, proms.getAdapter().getCount());
        proms.getAdapter().getView(1, null, proms).performClick();
        Host.run(300);
        Activity buy = Host.follow(detail, 600, 4000);
        assertEquals(BuyVoucherActivity.class, buy.getClass());
        assertEquals("Lunch Voucher", ((TextView) buy.findViewById(R.id.tv_voucherName)).getText().toString());
        assertEquals("Noodle House", ((TextView) buy.findViewById(R.id.tv_merchantNum)).getText().toString());
        assertEquals("MOP", ((TextView) buy.findViewById(R.id.tv_curCode)).getText().toString());
        assertEquals("50.00", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        Host.click(buy.findViewById(R.id.iv_num_plus), 100);
        assertEquals("2", ((TextView) buy.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("100.00", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());

        Host.click(buy.findViewById(R.id.tv_buy), 300);
        assertEquals(ActivityToPhoneGap.class.getName(), Host.nextStarted());
        assertEquals("person-consume", ActivityToPhoneGap.goPage);
    }

    /**
     * A menu group with groups under it offers the sub-menu; the sub-menu screen lists them under the shop's
     * name, and a group chosen there shows its products in the menu and closes the sub-menu.
     */
    @Test
    public void productMenuSubGroupsShowTheirProducts() {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "keyid", "GK1", "grpCode", "G1",
                "grpName", "Noodles"));
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "keyid", "GK2", "parentKeyid", "GK1",
                "grpCode", "G2", "grpName", "Soups"));
        store.table("products").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "P4", "prodCode", "P4",
                "prodName", "Wonton Soup", "prodPrice", "30.00", "curCode", "MOP", "merttype", "2", "grpCode", "G2"));
        Activity menu = productMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layout_childMenu).getVisibility());
        Host.click(menu.findViewById(R.id.layout_childMenu), 200);
        Activity child = Host.follow(menu, 600, 4000);
        assertEquals(YoshopGropChildActivity.class, child.getClass());
        assertEquals("Noodle House", ((TextView) child.findViewById(R.id.tv_title)).getText().toString());
        ListView second = child.findViewById(R.id.lv_secondClassify);
        assertEquals(1, second.getAdapter().getCount());
        View soups = second.getAdapter().getView(0, null, second);
        assertTrue(Host.texts(child).toString(), Host.texts(child).contains("Soups"));
        soups.performClick();
        Host.run(1200);
        assertTrue(child.isFinishing());
        assertEquals("Noodles > Soups", ((TextView) menu.findViewById(R.id.tv_menuTypeName)).getText().toString());
        Host.runUntil(() -> Host.texts(menu).contains("Wonton Soup"), 3000);
        assertTrue(Host.texts(menu).toString(), Host.texts(menu).contains("Wonton Soup"));
        assertFalse(Host.texts(menu).toString(), Host.texts(menu).contains("Beef Noodles"));
    }

    /** Scrolled to its end, a sub-group chosen from the sub-menu shows its own next page, not its parent's. */
    @Test
    public void productMenuSubGroupScrolledShowsItsNextPage() {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "keyid", "GK1", "grpCode", "G1",
                "grpName", "Noodles"));
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "keyid", "GK2", "parentKeyid", "GK1",
                "grpCode", "G2", "grpName", "Soups"));
        for (int i = 1; i <= 12; i++) {
            store.table("products").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "S" + i, "prodCode", "S" + i,
                    "prodName", "Soup " + i, "prodPrice", "30.00", "curCode", "MOP", "merttype", "2", "grpCode", "G2"));
        }
        Activity menu = productMenu();
        Host.click(menu.findViewById(R.id.layout_childMenu), 200);
        Activity child = Host.follow(menu, 600, 4000);
        ListView second = child.findViewById(R.id.lv_secondClassify);
        second.getAdapter().getView(0, null, second).performClick();
        Host.run(1200);
        Host.runUntil(() -> Host.texts(menu).contains("Soup 1"), 3000);
        androidx.recyclerview.widget.RecyclerView list = menu.findViewById(R.id.listview_menuDetail);
        list.scrollBy(0, 100000);
        Host.run(1500);
        list.scrollBy(0, 100000);
        Host.runUntil(() -> ConsumerOrderJobsTest.menuRow(menu, "Soup 12") != null, 3000);
        assertTrue(Host.texts(menu).toString(), ConsumerOrderJobsTest.menuRow(menu, "Soup 12") != null);
    }

    /**
     * A product with sizes opens its choice screen from the menu with the product the server holds: its
     * sizes by name, the first one chosen with its price; tapping "Large" chooses it, and adding puts it in the cart.
     */
    @Test
    public void productWithSizesOpensItsChoiceAndAddsTheSizeTapped() {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "grpCode", "G1", "grpName", "Noodles"));
        List<Map<String, Object>> sizes = List.of(
                ConsumerBrowseJobsTest.row("keyid", "S1", "prodName", "Regular", "prodPrice", "40.00", "discPrice", "40.00"),
                ConsumerBrowseJobsTest.row("keyid", "S2", "prodName", "Large", "prodPrice", "48.00", "discPrice", "48.00"));
        store.table("products").add(0, ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "P5", "prodCode", "P5",
                "prodName", "Dan Dan Noodles", "prodPrice", "40.00", "curCode", "MOP", "merttype", "2", "grpCode", "G1",
                "prodQty", "20", "optFlag", "1", "yoShopProduceSpecInfos", sizes));
        Activity menu = productMenu();
        Host.runUntil(() -> ConsumerOrderJobsTest.menuRow(menu, "Dan Dan Noodles") != null, 3000);
        Host.click(ConsumerOrderJobsTest.menuRow(menu, "Dan Dan Noodles").findViewById(R.id.btn_package), 800);
        Activity pack = Host.follow(menu, 600, 4000);
        assertEquals(OrderPackActivity.class, pack.getClass());
        assertEquals("Dan Dan Noodles", ((TextView) pack.findViewById(R.id.tv_prod_name)).getText().toString());
        List<String> texts = Host.texts(pack);
        assertTrue(texts.toString(), texts.containsAll(List.of("Regular", "Large", "+MOP 40.00")));
        Host.click(ConsumerOrderJobsTest.tapOn(pack, "Large"), 200);
        assertTrue(Host.texts(pack).toString(), Host.texts(pack).contains("+MOP 48.00"));
        assertEquals("MOP48.00", Host.text(pack, R.id.tv_prod_price));
        ButtonUtil.clearLastClickTime();
        Host.click(pack.findViewById(R.id.tv_addCart), 300);
        // the screen's own count (its spec rows hold views of the same id)
        assertEquals("1", ((OrderPackActivity) pack).tvCount.getText().toString());
        List<String> inCart = new java.util.ArrayList<>();
        for (com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean size
                : com.zalvonor.common.localstore.db.YoShopProduceSpecDB.shareInstance().getProduceSpecs("P5")) {
            inCart.add(size.getKeyid() + "=" + size.getCartNum());
        }
        assertEquals(List.of("S2=1"), inCart);
    }

    /**
     * A set whose two drinks share an option group: the option chosen for the first drink (key "5") shows as
     * chosen under that drink only, not under the second one, whose key ("15") ends with the first's.
     */
    @Test
    public void setOptionChosenForOneDrinkShowsOnlyUnderThatDrink() {
        Map<String, Object> sugar = ConsumerBrowseJobsTest.row("keyid", "OG1", "groupName", "Sugar", "chooseCount", "1",
                "optionProductInfo", List.of(ConsumerBrowseJobsTest.row("optKeyid", "O1", "optName", "Less sugar", "priceValue", "2.00")));
        List<Map<String, Object>> drinks = List.of(
                ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "5", "prodName", "Lemon Tea", "prodPrice", "0.00",
                        "curCode", "MOP", "prodQty", "20", "optFlag", "1", "optionGroupInfos", List.of(sugar)),
                ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "15", "prodName", "Milk Tea", "prodPrice", "0.00",
                        "curCode", "MOP", "prodQty", "20", "optFlag", "1", "optionGroupInfos", List.of(sugar)));
        View root = noodleSetScreen("2", drinks);
        Host.click(tile(root, "Lemon Tea").findViewById(R.id.ll_group), 300);
        Host.click(tile(tile(root, "Lemon Tea"), "Less sugar").findViewById(R.id.rl_match_prod), 300);
        Host.click(tile(root, "Milk Tea").findViewById(R.id.ll_group), 300);
        TextView chosen = tile(root, "Lemon Tea").findViewById(R.id.tv_item_total_amount);
        TextView other = tile(root, "Milk Tea").findViewById(R.id.tv_item_total_amount);
        assertEquals("+$2.00", chosen.getText().toString());
        assertEquals("", other.getText().toString());
    }

    /**
     * A set drink with eight option groups, its panel scrolled down and back up: the surcharge of the option
     * chosen in the first group ("Sugar") shows under that group's title only, not under the second group's
     * ("Ice") as the first group's options come back into view above it.
     */
    @Test
    public void setOptionSurchargeStaysUnderItsGroupAfterScrollingTheOptionsBackUp() {
        String[] names = {"Sugar", "Ice", "Milk", "Tea", "Size", "Topping", "Cup", "Straw"};
        List<Map<String, Object>> groups = new java.util.ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            groups.add(ConsumerBrowseJobsTest.row("keyid", "OG" + i, "groupName", names[i], "chooseCount", "1",
                    "optionProductInfo", List.of(
                            ConsumerBrowseJobsTest.row("optKeyid", "O" + i + "A", "optName", names[i] + " more", "priceValue", "2.00"),
                            ConsumerBrowseJobsTest.row("optKeyid", "O" + i + "B", "optName", names[i] + " less", "priceValue", "0.00"))));
        }
        List<Map<String, Object>> drinks = List.of(ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "5",
                "prodName", "Lemon Tea", "prodPrice", "0.00", "curCode", "MOP", "prodQty", "20", "optFlag", "1",
                "optionGroupInfos", groups));
        View root = noodleSetScreen("1", drinks);
        Host.click(tile(root, "Lemon Tea").findViewById(R.id.ll_group), 300);
        Host.click(tile(tile(root, "Lemon Tea"), "Sugar more").findViewById(R.id.rl_match_prod), 300);
        androidx.recyclerview.widget.RecyclerView options = tile(root, "Lemon Tea").findViewById(R.id.rv_match_option);
        assertEquals("+$2.00", groupAmount(options, "Sugar"));
        for (int i = 0; i < 100 && options.canScrollVertically(1); i++) {
            options.scrollBy(0, 60);
            Host.run(20);
        }
        // back up until the first group's options come in above the second group's title
        for (int i = 0; i < 100 && options.findViewHolderForAdapterPosition(1) == null; i++) {
            options.scrollBy(0, -60);
            Host.run(20);
        }
        assertEquals("", groupAmount(options, "Ice"));
        for (int i = 0; i < 100 && options.canScrollVertically(-1); i++) {
            options.scrollBy(0, -60);
            Host.run(20);
        }
        assertEquals("+$2.00", groupAmount(options, "Sugar"));
    }

    /** The surcharge shown on the title row of the option group with that name, in a drink's option panel. */
    private static String groupAmount(androidx.recyclerview.widget.RecyclerView options, String group) {
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView title = options.getChildAt(i).findViewById(R.id.tv_match_title);
            if (title != null && title.getText().toString().startsWith(group + "  ")) {
                return ((TextView) options.getChildAt(i).findViewById(R.id.tv_item_total_amount)).getText().toString();
            }
        }
        return null;
    }

    /** A set's drink option tapped before any drink of the set is picked changes nothing. */
    @Test
    public void setDrinkOptionTappedBeforeAnyDrinkIsPickedChangesNothing() {
        Map<String, Object> sugar = ConsumerBrowseJobsTest.row("keyid", "OG1", "groupName", "Sugar", "chooseCount", "1",
                "optionProductInfo", List.of(ConsumerBrowseJobsTest.row("optKeyid", "O1", "optName", "Less sugar", "priceValue", "2.00")));
        List<Map<String, Object>> drinks = List.of(
                ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "5", "prodName", "Lemon Tea", "prodPrice", "0.00",
                        "curCode", "MOP", "prodQty", "20", "optFlag", "1", "optionGroupInfos", List.of(sugar)));
        View root = noodleSetScreen("1", drinks);
        Host.click(tile(tile(root, "Lemon Tea"), "Less sugar").findViewById(R.id.rl_match_prod), 300);
        assertEquals("", ((TextView) tile(root, "Lemon Tea").findViewById(R.id.tv_item_total_amount)).getText().toString());
    }

    /**
     * The package screen of a "Noodle Set" (group "Noodles") added to the menu, whose one promotion ("Drinks")
     * offers the drinks, chooseCount of them to be picked: opened from the product menu's package button.
     */
    private View noodleSetScreen(String chooseCount, List<Map<String, Object>> drinks) {
        store.table("productGroups").add(ConsumerBrowseJobsTest.row("mtCode", "M001", "grpCode", "G1", "grpName", "Noodles"));
        store.table("products").add(0, ConsumerBrowseJobsTest.row("mtCode", "M001", "prodKeyId", "P7", "prodCode", "P7",
                "prodName", "Noodle Set", "prodPrice", "40.00", "curCode", "MOP", "merttype", "2", "grpCode", "G1",
                "prodQty", "20", "packFlag", "1", "yoShopProduceSpecInfos", List.of(ConsumerBrowseJobsTest.row("keyid", "S1",
                        "prodName", "Regular", "prodPrice", "40.00", "discPrice", "40.00")),
                "salesPromMatchInfos", List.of(ConsumerBrowseJobsTest.row("keyid", "SM1", "promName", "Drinks",
                        "promPrice", "0", "chooseCount", chooseCount, "optionProductInfo", drinks))));
        Activity menu = productMenu();
        Host.runUntil(() -> ConsumerOrderJobsTest.menuRow(menu, "Noodle Set") != null, 3000);
        Host.click(ConsumerOrderJobsTest.menuRow(menu, "Noodle Set").findViewById(R.id.btn_package), 800);
        Activity pack = Host.follow(menu, 600, 4000);
        return pack.getWindow().getDecorView();
    }

    /** The tile (a set's product, or an option in a product's panel) whose name reads the text. */
    private static View tile(View in, String name) {
        if (in instanceof TextView && name.equals(((TextView) in).getText().toString())) {
            return (View) in.getParent();
        }
        if (in instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) in).getChildCount(); i++) {
                View found = tile(((android.view.ViewGroup) in).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An administrator of advertising packages opens their review from the review menu of the "my" page:
     * the packages merchants bought, by merchant code; passing one as paid is kept by the server.
     */
    @Test
    public void adPackageReviewListsSearchesAndPassesAPackage() {
        store.table("platformAdmins").removeIf(a -> TOKEN.equals(a.get("token")));
        store.table("platformAdmins").add(ConsumerBrowseJobsTest.row("token", TOKEN, "audAdpackage", true));
        store.table("adPackages").clear();
        Map<String, Object> noodle = ConsumerBrowseJobsTest.row("keyid", "AP1", "memberCode", "M001",
                "memberName", "Noodle House", "cashValue", "300.00", "packageDesc", "Home banner, 30 days",
                "payStatus", "0", "checkedStatus", "0", "adPackageStatusDesc", "To review", "buyDate", "2024-06-01");
        store.table("adPackages").add(noodle);
        store.table("adPackages").add(ConsumerBrowseJobsTest.row("keyid", "AP2", "memberCode", "M002",
                "memberName", "Time Watches", "cashValue", "500.00", "packageDesc", "Start screen, 7 days",
                "payStatus", "0", "checkedStatus", "0", "adPackageStatusDesc", "To review", "buyDate", "2024-06-02"));
        Activity home = ConsumerBrowseJobsTest.home();
        Host.click(home.findViewById(R.id.ll_my), 1200);
        Host.click(home.findViewById(R.id.rlManagerAudit), 1200);
        Activity review = Host.follow(home, 800, 5000);
        assertEquals(AdminReviewActivity.class, review.getClass());
        Host.click(review.findViewById(R.id.ll_adpackage), 200);
        Activity packages = Host.follow(review, 1000, 5000);
        assertEquals(AdPackagetActivity.class, packages.getClass());
        ListView list = packages.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        ((EditText) packages.findViewById(R.id.et_merchatInfo)).setText("M001");
        Host.click(packages.findViewById(R.id.layout_search), 800);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Home banner, 30 days", ((TextView) row.findViewById(R.id.tv_adpackageName)).getText().toString());
        assertEquals("300.00", ((TextView) row.findViewById(R.id.tv_adpackageCost)).getText().toString());

        row.findViewById(R.id.layout_funtion).performClick();
        Host.run(300);
        Dialog audit = ShadowDialog.getLatestDialog();
        assertEquals("300.00", ((TextView) audit.findViewById(R.id.tv_adpackage_cost)).getText().toString());
        audit.findViewById(R.id.layout_alreadypaid).performClick();
        ((android.widget.CompoundButton) audit.findViewById(R.id.btn_isPassCheck)).setChecked(true);
        Host.click(audit.findViewById(R.id.btn_confirm), 1000);
        assertEquals("1", noodle.get("payStatus"));
        assertEquals("1", noodle.get("checkedStatus"));
        assertFalse(audit.isShowing());
    }

    /** Two packages deleted one after the other before the server answers the first both leave the list. */
    @Test
    public void twoAdPackagesDeletedBeforeTheFirstAnswerBothLeaveTheList() throws InterruptedException {
        store.table("platformAdmins").removeIf(a -> TOKEN.equals(a.get("token")));
        store.table("platformAdmins").add(ConsumerBrowseJobsTest.row("token", TOKEN, "audAdpackage", true));
        store.table("adPackages").clear();
        for (String keyid : new String[]{"AP1", "AP2"}) {
            store.table("adPackages").add(ConsumerBrowseJobsTest.row("keyid", keyid, "memberCode", "M001",
                    "memberName", "Noodle House", "cashValue", "300.00", "packageDesc", "Home banner, 30 days",
                    "payStatus", "0", "checkedStatus", "0", "adPackageStatusDesc", "To review", "buyDate", "2024-06-01"));
        }
        Activity home = ConsumerBrowseJobsTest.home();
        Host.click(home.findViewById(R.id.ll_my), 1200);
        Host.click(home.findViewById(R.id.rlManagerAudit), 1200);
        Activity review = Host.follow(home, 800, 5000);
        Host.click(review.findViewById(R.id.ll_adpackage), 200);
        Activity packages = Host.follow(review, 1000, 5000);
        ListView list = packages.findViewById(R.id.listview);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);

        // delete, yes; a second later (the tap guard) the next one, yes; then the server's answers come in
        first.findViewById(R.id.layout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Thread.sleep(1000);
        second.findViewById(R.id.layout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Host.run(1500);
        assertTrue(store.table("adPackages").isEmpty());
        assertEquals(0, list.getAdapter().getCount());
    }
}
