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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** J22–J25: a merchant's detail, favourite shops, inside a shop and its product menu, with the replacement server on. */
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
        LocalParamers.shareInstance().saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        LocalParamers.shareInstance().saveYPToken(TOKEN);
        LocalParamers.shareInstance().saveBindPhoneNum("66123456");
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

    private static Activity merchantDetailFromHome(Activity home, int tile) {
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        merchants.getAdapter().getView(tile, null, merchants).performClick();
        Host.run(800);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        Host.nextStarted(); // the same start, as the application records it
        Activity detail = Host.startIntent(asked);
        Host.run(1000);
        return detail;
    }

    /** J22: a merchant tile opens its detail (promotions, comments); the bookmark makes the account its fan. */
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

    /** J23: the favourite shops list the followed merchants; unfollowing one in its detail drops it. */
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
        Dialog confirm = ShadowDialog.getLatestDialog();
        Host.click(confirm.findViewById(R.id.btn_confirm), 800);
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
     * J24: a shop of the nearby tab opens inside the shop: its Wi-Fi, discounts (listed by the discount tile), the
     * account's orders there and, a moment later, its recommended product; a shop taking no YoCash, Anywhere or
     * member card refuses pay; connecting to its Wi-Fi makes the account the shop's fan.
     */
    @Test
    public void insideAShopShowsItsServicesAndWifiFollowsIt() {
        store.table("wifis").removeIf(w -> "M001".equals(w.get("memberCode")));
        store.table("wifis").add(ConsumerBrowseJobsTest.row("memberCode", "M001", "wifiId", "NoodleGuest",
                "wifiPwd", "broth123", "wifiType", "WPA"));
        store.table("orders").add(ConsumerBrowseJobsTest.row("token", TOKEN, "mtCode", "M001", "keyid", "B2-O1",
                "poCode", "PO-B2-1", "orderAmt", "38.00", "curCode", "MOP", "mtName", "Noodle House", "payStatus", "N"));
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
     * J25: the merchant detail's order button opens the shop's product menu: its groups and the first group's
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
        ConsumerBrowseJobsTest.runUntil(() -> found.getAdapter().getCount() > 0, 3000);
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(Host.texts(search).toString(), Host.texts(search).contains("Beef Noodles"));
        assertTrue(LocalParamers.shareInstance().getSearchProds().contains("beef"));
    }
}
