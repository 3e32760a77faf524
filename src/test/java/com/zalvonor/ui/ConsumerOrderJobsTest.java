package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.OrderBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.NewYoShopOrderResult;
import com.zalvonor.common.wsbean.result.YoShopOrderResult;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J27–J30: the consumer's cart, order, pay and my orders, from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerOrderJobsTest {
    /** The account of the running test (each test has its own, so the server's tables don't mix). */
    static String TOKEN;

    /** A new active account with its phone, as activation leaves it on the server. */
    static Map<String, Object> account(StubServer server, String phone, String name) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("countryCode", "853");
        a.put("phoneCode", phone);
        a.put("nkName", name);
        a.put("actDate", "2026-01-01");
        return server.store().addAccount(a);
    }

    /** The home screen of the seed account, logged in as the app leaves it after activation. */
    static HomePageActivity home(StubServer server, String phone) {
        TOKEN = (String) account(server, phone, "Ada").get("token");
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        lp.saveYPToken(TOKEN);
        // a new login: no key pair of an earlier account
        lp.saveAuth2Key("");
        lp.saveAuth2SecretKey("");
        lp.saveBindPhoneNum(phone);
        HomePageActivity home = Host.start(HomePageActivity.class);
        Host.run(600);
        return home;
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
        o.put("poDate", "2026-01-05 12:30:00");
        o.put("mtCode", "MT0001");
        o.put("mtName", mert);
        o.put("curCode", "MOP");
        o.put("orderAmt", amount);
        o.put("payAmt", amount);
        o.put("payStatus", paid);
        server.store().table("orders").add(o);
        return o;
    }

    /** A shop with a menu and fees, as the browse and merchant areas keep it. */
    private static void shop(StubServer server, String code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mechantCode", code);
        m.put("mertName", "Bakery Nine");
        m.put("mertAddress", "9 Harbour Road");
        m.put("currencyCode", "MOP");
        m.put("canPickup", true);
        server.store().table("merchants").add(m);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("mtCode", code);
        p.put("prodKeyId", code + "-P1");
        p.put("prodName", "Egg Tart");
        p.put("prodPrice", "12.00");
        p.put("curCode", "MOP");
        server.store().table("products").add(p);
        Map<String, Object> fees = new LinkedHashMap<>();
        fees.put("memberCode", code);
        fees.put("serviceRate", "10");
        fees.put("taxRate", "0");
        fees.put("packingFee", "1");
        server.store().table("otherFees").add(fees);
    }

    private static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.click(d.findViewById(R.id.btn_confirm), 1000);
    }

    /** J30: my orders lists the stored orders; cancelling a paid one cancels and refunds it on the server. */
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

    /**
     * J27, J28: the cart tab shows the shop's cart; its checkout (pick-up) places the order on the server, priced from
     * the stored menu and fees, and goes on to the web pay page; an empty name is refused first.
     */
    @Test
    public void cartCheckoutPlacesTheOrder() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300002");
        shop(server, "MT0909");
        // the shop's menu put two egg tarts in the cart (its "+" calls these)
        YoShopProduceInfo tart = new YoShopProduceInfo();
        tart.setProdKeyId("MT0909-P1");
        tart.setMtCode("MT0909");
        tart.setMtName("Bakery Nine");
        tart.setProdName("Egg Tart");
        tart.setProdPrice("12.00");
        tart.setCurCode("MOP");
        OrderBusiness.shareInstance().addSingleProductToCart(tart);
        OrderBusiness.shareInstance().addSingleProductCartNumOneByOne(tart);

        Host.click(home.findViewById(R.id.ll_cart), 300);
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.contains("Bakery Nine"));
        GridView carts = home.findViewById(R.id.gv_shoppingcart);
        Host.nextStarted();
        Host.click(carts.getChildAt(0), 800);
        assertEquals(YoShopProdMenuActivity.class.getName(), Host.nextStarted());

        // the menu's checkout, pick-up chosen, opens the order screen with these extras
        Intent checkout = new Intent(home, YoShopOrderDetailsActivity.class);
        checkout.putExtra("merchantCode", "MT0909");
        checkout.putExtra("currencyCode", "MOP");
        checkout.putExtra("mertAddress", "9 Harbour Road");
        checkout.putExtra("pickUp", true);
        checkout.putExtra("isWebShop", false);
        checkout.putExtra("addOrderStatus", false);
        Activity details = Host.start(YoShopOrderDetailsActivity.class, checkout);
        Host.run(800);
        // the cart's two tarts at the stored price
        assertTrue(Host.texts(details).toString(), Host.texts(details).contains("MOP 24.00"));
        assertEquals("Ada", ((EditText) details.findViewById(R.id.et_recipient_name)).getText().toString());

        ((EditText) details.findViewById(R.id.et_recipient_name)).setText("");
        ButtonUtil.clearLastClickTime();
        Host.click(details.findViewById(R.id.tv_topay), 300);
        assertEquals(details.getString(R.string.name_tips), Host.toast());

        ((EditText) details.findViewById(R.id.et_recipient_name)).setText("Ada Lin");
        ButtonUtil.clearLastClickTime();
        Host.nextStarted();
        Host.click(details.findViewById(R.id.tv_topay), 1000);
        Map<String, Object> placed = null;
        List<Map<String, Object>> orders = server.store().table("orders");
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (TOKEN.equals(o.get("token"))) {
                    placed = o;
                }
            }
        }
        assertNotNull(placed);
        assertEquals("Ada Lin", placed.get("revName"));
        assertEquals("1", placed.get("orderPackType"));
        // 2 x 12.00, 10 % service, 1.00 packing a piece
        assertEquals("28.40", placed.get("payAmt"));
        assertEquals("0", placed.get("payStatus"));
        assertEquals(ActivityToPhoneGap.class.getName(), Host.nextStarted());
        assertEquals(0, CartBusiness.shareInstance().getCartProducts("MT0909"));
    }

    /** J29: the unpaid orders kept on the device; deleting one cancels it on the server. */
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

    /** J26: the size picker of a product (started as the menu would start it): tapping a size puts it in the cart. */
    @Test
    public void pickASizeForTheCart() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300004");
        YoShopProduceInfo tea = new YoShopProduceInfo();
        tea.setProdKeyId("MT0808-P2");
        tea.setMtCode("MT0808");
        tea.setMtName("Tea Corner");
        tea.setProdName("Milk Tea");
        tea.setProdPrice("15.00");
        tea.setCurCode("MOP");
        List<YoShopProduceSpecInfo> sizes = new ArrayList<>();
        String[][] rows = {{"MT0808-S1", "Regular", "15.00"}, {"MT0808-S2", "Large", "18.00"}};
        for (String[] r : rows) {
            YoShopProduceSpecInfo size = new YoShopProduceSpecInfo();
            size.setKeyid(r[0]);
            size.setProdName(r[1]);
            size.setProdPrice(r[2]);
            size.setDiscPrice(r[2]);
            sizes.add(size);
        }
        tea.setYoShopProduceSpecInfos(sizes);
        Intent pick = new Intent(home, YoShopSelectionProductActivity.class);
        pick.putExtra("yoShopProduceInfo", tea);
        Activity picker = Host.start(YoShopSelectionProductActivity.class, pick);
        Host.run(300);
        List<String> texts = Host.texts(picker);
        assertTrue(texts.toString(), texts.contains("Milk Tea"));
        assertTrue(texts.toString(), texts.contains("Regular"));
        assertTrue(texts.toString(), texts.contains("Large"));
        assertEquals(0, CartBusiness.shareInstance().getCartProducts("MT0808"));

        Host.click(withText(picker.getWindow().getDecorView(), "Large"), 300);
        assertEquals(1, CartBusiness.shareInstance().getCartProducts("MT0808"));
        // the chosen size is kept with the cart line
        String chosen = "";
        for (com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean size
                : com.zalvonor.common.localstore.db.YoShopProduceSpecDB.shareInstance().getProduceSpecs("MT0808-P2")) {
            chosen += size.getKeyid() + "=" + size.getCartNum() + ";";
        }
        assertTrue(chosen, chosen.contains("MT0808-S2=1"));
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

    /**
     * J29, J32: the order pay page (started with the placed order, as the code would start it) pays by the phone
     * number and pay code of a cipher payment: the order is paid and the code used.
     */
    @Test
    public void payPageByCipher() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300005");
        String payerToken = (String) account(server, "66200003", "Di").get("token");
        String key = "PO-J29-2" + TOKEN.substring(0, 4);
        Map<String, Object> o = order(server, key, "Cafe Lumen", "28.40", "0");
        o.put("poAmt", "28.40");
        // the shop as the merchant side keeps it
        if (merchantOf(server, "MT0001") == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("merchantCode", "MT0001");
            m.put("merchantName", "Cafe Lumen");
            m.put("authToken", "AT0001");
            server.store().table("merchants").add(m);
        }
        Map<String, Object> cipher = new LinkedHashMap<>();
        cipher.put("token", payerToken);
        cipher.put("keyId", "CP-" + payerToken.substring(0, 6));
        cipher.put("txDate", "2026-01-05 12:00:00");
        cipher.put("payPwd", "5151");
        cipher.put("amount", "30.00");
        cipher.put("curCd", "MOP");
        cipher.put("useStatus", "0");
        server.store().table("cipherTx").add(cipher);

        NewYoShopOrderResult placed = new NewYoShopOrderResult();
        placed.setPoKeyId(key);
        placed.setMtCode("MT0001");
        placed.setOrderCode("PO12345");
        placed.setCurCode("MOP");
        placed.setOrderTotalAmt("28.40");
        Intent intent = new Intent(home, YoShopPayPageActivity.class);
        intent.putExtra("newYoShopOrderResult", placed);
        Activity pay = Host.start(YoShopPayPageActivity.class, intent);
        Host.run(300);
        assertTrue(Host.texts(pay).toString(), Host.texts(pay).contains("28.40"));
        GridView ways = pay.findViewById(R.id.gv_pay_icon);
        ways.performItemClick(ways.getChildAt(3), 3, 3);
        Host.run(100);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_cipher_pay).getVisibility());

        // the country code as the picker sets it, then a wrong code: refused
        ((TextView) pay.findViewById(R.id.tv_curCode)).setText("853");
        ((EditText) pay.findViewById(R.id.et_phone)).setText("66200003");
        ((EditText) pay.findViewById(R.id.et_secret)).setText("9999");
        ButtonUtil.clearLastClickTime();
        Host.click(pay.findViewById(R.id.tv_confirm), 800);
        assertEquals("Wrong phone number or pay password", Host.toast());
        assertEquals("0", o.get("payStatus"));

        ((EditText) pay.findViewById(R.id.et_secret)).setText("5151");
        ButtonUtil.clearLastClickTime();
        Host.click(pay.findViewById(R.id.tv_confirm), 800);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_order_success).getVisibility());
        assertEquals("1", o.get("payStatus"));
        assertEquals("1", cipher.get("useStatus"));
    }

    private static Map<String, Object> merchantOf(StubServer server, String code) {
        List<Map<String, Object>> rows = server.store().table("merchants");
        synchronized (rows) {
            for (Map<String, Object> m : rows) {
                if (code.equals(m.get("merchantCode"))) {
                    return m;
                }
            }
        }
        return null;
    }
}
