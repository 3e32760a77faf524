/*
 * Robolectric tests that drive the consumer app's member-card, stamp, voucher, e-card and pay-way
 * screens against an in-process stub server. Each test seeds the server's tables, taps through the
 * screens with the Host helpers, and checks the texts, toasts and dialogs shown and the server
 * rows the app changed. Each test first calls home or login, which sets the static TOKEN; card,
 * voucher and the inline rows read TOKEN, so seeding must come after it. The seed helpers return
 * the map they add to a table, and tests read or change that map later to see or alter what the
 * server holds.
 */
package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Member cards, their pay code and history, and stamps, from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerCardJobsTest {
    /** The account of the running test (each test has its own, so the server's tables don't mix). */
    private static String TOKEN;

    /**
     * Logs a fresh account in and returns the home screen that ConsumerAccountJobsTest builds for
     * it; TOKEN is set along the way.
     */
    private static HomePageActivity home(StubServer server, String phone) {
        return ConsumerAccountJobsTest.home(login(server, phone));
    }

    /** A new active account as activation leaves it; the device keeps no cards of an earlier account. */
    private static Map<String, Object> login(StubServer server, String phone) {
        // account creates the account on the stub server under the name "Ada". Its "token" entry
        // becomes TOKEN for every seed row added afterwards.
        Map<String, Object> a = ConsumerOrderJobsTest.account(server, phone, "Ada");
        TOKEN = (String) a.get("token");
        // Both local card tables are emptied, so cards the device kept for an earlier test's
        // account don't appear on this account's screens.
        com.zalvonor.common.localstore.db.MemberCardDB.shareInstance().clearTableData();
        com.zalvonor.common.localstore.db.CustomEcardDB.shareInstance().clearTableData();
        // This is the city code that the seeded merchants, offers and shops carry. A test wanting
        // another city must save its code after this call, because login would overwrite an
        // earlier one.
        LocalParamers.shareInstance().saveCityCode("0853001");
        return a;
    }

    /**
     * Adds a member card of TOKEN's account to memberCards and returns the stored map, so a caller
     * can still change fields after adding, such as the merchant code. An empty stamps string
     * gives a card that the stamp list leaves out, and a number such as "4" lists it.
     */
    private static Map<String, Object> card(StubServer server, String mert, long points, String stamps) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("token", TOKEN);
        // The keyid joins "MC-", the token's first six characters and the merchant name's length,
        // so "Cafe Lumen" ends in "10". Two cards of one account with equally long names would
        // share a key; the cards seeded together here have 10, 9 and 8 characters. TOKEN must hold
        // at least six characters.
        c.put("cardKeyid", "MC-" + TOKEN.substring(0, 6) + mert.length());
        c.put("mechantCode", "MT0101");
        c.put("mertName", mert);
        c.put("cardName", mert + " Gold");
        c.put("cardCode", "600012345678");
        c.put("cardValue", points);
        // At 50 points per YP, a card of 260 points converts to 260 / 50 = 5 YP and keeps 260 −
        // 250 = 10 points. These are the numbers memberCardDetailPointsToYpAndPayCode checks.
        c.put("scoreToYp", 50L);
        c.put("cardCashValue", "88.00");
        c.put("currencyCode", "MOP");
        c.put("stampValue", stamps);
        c.put("endDate", "2027-12-31");
        c.put("validPeriod", "1");
        server.store().table("memberCards").add(c);
        return c;
    }

    /** The cards tile, then the first card's detail. */
    private static Activity cardDetail(HomePageActivity home) {
        // Called before the tap so the follow below picks up the screen this tap starts.
        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_cards), 100);
        Activity cards = Host.follow(home, 800, 5000);
        Host.run(600);
        // Opens grid position 0 of the account's cards. The callers seed a single card, so that
        // card's detail is the one opened.
        Activity detail = openItem(cards, (AbsListView) cards.findViewById(R.id.gridview_hasbrought), 0);
        assertEquals(MemberCardDetailActivity.class, detail.getClass());
        Host.run(600);
        return detail;
    }

    /** A shop of the consumer side's merchants; a parent code makes it a branch of that merchant. */
    private static Map<String, Object> shop(StubServer server, String code, String parent, String name) {
        // An empty parent code makes a head merchant. Shops whose parent is that merchant's code
        // are listed as its branches by the card's shops button.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mechantCode", code);
        m.put("parentCode", parent);
        m.put("mertName", name);
        m.put("cityCode", "0853001");
        server.store().table("merchants").add(m);
        return m;
    }

    private static Activity open(Activity from, int id) {
        // Searching from the decor view finds the id anywhere in the activity's window, not only
        // in its content view.
        return open(from.getWindow().getDecorView(), id, from);
    }

    /** Taps a view inside a list row and follows the screen it opens. */
    private static Activity open(android.view.View row, int id, Activity from) {
        // Clears the app's tap limit, so this tap counts even right after another one.
        ButtonUtil.clearLastClickTime();
        Host.nextStarted();
        Host.click(row.findViewById(id), 100);
        // Host.follow is given the activity the tap came from and returns the screen it started.
        return Host.follow(from, 800, 5000);
    }

    /** Taps the card picture of a grid item (the app listens there, and takes one such tap a second). */
    private static Activity openItem(Activity from, AbsListView list, int position) {
        // Letting a second of time run first gets this tap past the one-tap-a-second limit without
        // clearing the limit.
        Host.run(1000);
        Host.nextStarted();
        // The tap goes to the item's iv_icon view rather than the grid item itself, since that
        // picture is where the app listens.
        Host.click(list.getChildAt(position).findViewById(R.id.iv_icon), 100);
        return Host.follow(from, 800, 5000);
    }

    /**
     * Switches to the "my" tab first, because the row id names a view on that tab, then taps the
     * row and follows the screen it opens.
     */
    private static Activity myRow(HomePageActivity home, int row) {
        Host.click(home.findViewById(R.id.ll_my), 300);
        return open(home, row);
    }

    private static String dialogText() {
        // Reads the message of the most recently shown dialog. A dialog with a tv_context view
        // must have been shown, or the lookup fails.
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.tv_context)).getText().toString();
    }

    /** The cards tile lists the account's cards; a given-away card of the city is taken and joins them. */
    @Test
    public void memberCardsAndTakingAGivenAwayCard() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300201");
        // The account's own card, which the cards grid must list by its merchant name.
        card(server, "Cafe Lumen", 250, "");
        Map<String, Object> offer = new LinkedHashMap<>();
        // The offer key carries the token's first six characters, so the offer row belongs to this
        // test's run.
        offer.put("cardKeyid", "OFFER-" + TOKEN.substring(0, 6));
        offer.put("cityCode", "0853001");
        offer.put("mechantCode", "MT0202");
        offer.put("mertName", "Tea Garden");
        offer.put("cardName", "Tea Garden Friends");
        server.store().table("cardOffers").add(offer);

        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_cards), 100);
        Activity cards = Host.follow(home, 800, 5000);
        assertEquals(VipCardActivity.class, cards.getClass());
        Host.run(600);
        assertTrue(Host.texts(cards).toString(), Host.texts(cards).contains("Cafe Lumen"));

        // iv_noBrought leads from the cards screen to the offers of cards the account has not
        // taken yet.
        Activity offers = open(cards, R.id.iv_noBrought);
        assertEquals(NoCollarCardActivity.class, offers.getClass());
        Host.run(600);
        Activity offerInfo = openItem(offers, (AbsListView) offers.findViewById(R.id.gridview_nocollarcard), 0);
        assertEquals(NoCollarCardInfoActivity.class, offerInfo.getClass());
        // The offer detail shows the offer's card name, not its merchant name.
        assertEquals("Tea Garden Friends", Host.text(offerInfo, R.id.textview_cardname));
        ButtonUtil.clearLastClickTime();
        Host.click(offerInfo.findViewById(R.id.btn_get_card), 800);
        assertEquals(offerInfo.getString(R.string.redeemed_successfully), Host.toast());
        // Taking the offer adds a card row for this account to memberCards. The check relies on
        // the server writing mertName, cardName and token next to each other in that order.
        String cardsStored = server.store().table("memberCards").toString();
        assertTrue(cardsStored, cardsStored.contains("mertName=Tea Garden, cardName=Tea Garden Friends, token=" + TOKEN));

        // the same card again: the server refuses, the app says so
        ButtonUtil.clearLastClickTime();
        Host.click(offerInfo.findViewById(R.id.btn_get_card), 800);
        assertEquals(offerInfo.getString(R.string.redeemed_failed), Host.toast());
    }

    /** Card detail, points to YP, the card's transactions, and the card's pay code until a shop charges it. */
    @Test
    public void memberCardDetailPointsToYpAndPayCode() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300202");
        Map<String, Object> c = card(server, "Cafe Lumen", 260, "");
        Activity detail = cardDetail(home);
        // The detail shows the card's cash value "88.00" in one field and its 260 points in the
        // other.
        assertEquals("88.00", Host.text(detail, R.id.tv_membercard_total));
        assertEquals("260", Host.text(detail, R.id.tv_integral_total));

        Activity exchange = open(detail, R.id.relat_integral);
        assertEquals(IntegralExchangeActivity.class, exchange.getClass());
        Host.run(500);
        // 260 points at 50 per YP gives 5 convertible YP.
        assertEquals("5", Host.text(exchange, R.id.tv_can_change_yp));
        ButtonUtil.clearLastClickTime();
        Host.click(exchange.findViewById(R.id.changeBtn), 200);
        // The change button first asks for confirmation in a dialog, and confirming sends the
        // conversion.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 800);
        assertEquals(exchange.getString(R.string.scoreToYpSuccess), dialogText());
        assertEquals("10", Host.text(exchange, R.id.tv_card_points_value));
        // The server changed the very map card returned: the card keeps 260 − 5 × 50 = 10 points,
        // and the account gains 5 YP.
        assertEquals(10L, ((Number) c.get("cardValue")).longValue());
        assertEquals(5L, ((Number) server.store().accountByToken(TOKEN).get("yp")).longValue());

        // the card's own transactions
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", TOKEN);
        // Ties the transaction to this card through the card's keyid. The transaction screen lists
        // the card's own rows.
        tx.put("cardKeyid", c.get("cardKeyid"));
        tx.put("keyId", "MBTX-" + TOKEN.substring(0, 4));
        // the screen asks for the last 30 days
        tx.put("txDate", java.time.LocalDate.now() + " 11:00:00");
        // Refill type with a signed "+100.00" amount, the text the transaction list must show.
        tx.put("txType", "YPMEMCARDREFILL");
        tx.put("yocash", "+100.00");
        tx.put("curCd", "MOP");
        tx.put("membName", "Cafe Lumen");
        server.store().table("mbCardTx").add(tx);
        Activity cardTx = open(detail, R.id.relat_member_detail);
        assertEquals(VipCardTransactionDetailsActivity.class, cardTx.getClass());
        Host.run(600);
        assertTrue(Host.texts(cardTx).toString(), Host.texts(cardTx).contains("+100.00"));

        // nothing left to convert: the app says so without asking the server
        ButtonUtil.clearLastClickTime();
        Host.click(exchange.findViewById(R.id.changeBtn), 200);
        // The card now holds 10 points, below the 50 that one YP needs, so the scoreNotEnough
        // message appears in the dialog.
        assertEquals(exchange.getString(R.string.scoreNotEnough), dialogText());

        Activity payCode = open(detail, R.id.ll_payment_code);
        assertEquals(VipCardpayCodeActivity.class, payCode.getClass());
        // A second of run time lets the pay-code screen obtain its code, which the server records
        // in payCodes under the card's keyid.
        Host.run(1000);
        List<Map<String, Object>> codes = server.store().table("payCodes");
        String code = null;
        // Holds the live table's lock while iterating over it. If several rows carry this card's
        // keyid, the last one's code is kept.
        synchronized (codes) {
            for (Map<String, Object> row : codes) {
                if (c.get("cardKeyid").equals(row.get("cardKeyid"))) {
                    code = (String) row.get("payCode");
                }
            }
        }
        assertNotNull(code);
        // The pay code is drawn as a bitmap QR picture, and the merchant name is shown beside it.
        assertTrue(((ImageView) payCode.findViewById(R.id.iv_pay_qr)).getDrawable() instanceof BitmapDrawable);
        assertEquals("Cafe Lumen", Host.text(payCode, R.id.tv_manage_nema));

        // the shop charges the code (the merchant side records the payment on it): the screen's next poll shows it
        synchronized (codes) {
            for (Map<String, Object> row : codes) {
                if (code.equals(row.get("payCode"))) {
                    // The charge is played by setting payStatus "1", an amount and an order code
                    // on the stored row. The screen learns of it only through its polling.
                    row.put("payStatus", "1");
                    row.put("payAmt", "12.00");
                    row.put("orderCode", "PO-PAY-1");
                }
            }
        }
        Host.nextStarted();
        // Clearing the started mark first means the following assertion sees only what the screen
        // started during these 5.5 s of polling.
        Host.run(5500);
        assertEquals(ScanCodePaySuccessActivity.class.getName(), Host.nextStarted());
        // leaving the screen stops its polling
        Host.end(payCode);
    }

    /** The card's shops button lists the shops of the card's merchant; a merchant of one shop opens its detail. */
    @Test
    public void memberCardBranches() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300210");
        // MT0701 is the head shop and MT0702 its branch, so the card's merchant has two shops.
        shop(server, "MT0701", "", "Cafe Lumen Central");
        Map<String, Object> branch = shop(server, "MT0702", "MT0701", "Cafe Lumen Harbour");
        // The merchant code is changed after adding; the table holds the returned map, so the
        // server sees the change.
        card(server, "Cafe Lumen", 0, "").put("mechantCode", "MT0701");
        Activity detail = cardDetail(home);

        // ll_vip_card_shop on the detail screen opens the branch list when the merchant has more
        // than one shop.
        Activity branches = open(detail, R.id.ll_vip_card_shop);
        assertEquals(MerchantBranchActivity.class, branches.getClass());
        Host.run(600);
        List<String> texts = Host.texts(branches);
        assertTrue(texts.toString(), texts.contains("Cafe Lumen Central") && texts.contains("Cafe Lumen Harbour"));

        // the harbour shop closes: one shop left, the button opens the merchant itself
        server.store().table("merchants").remove(branch);
        // The same detail screen is tapped again without reopening it; the button's target follows
        // the server's shop count at tap time.
        Activity merchant = open(detail, R.id.ll_vip_card_shop);
        assertEquals(MechantDetailActivity.class, merchant.getClass());
    }

    /** A merchant of more shops than one page holds: dragging the shop list to its end shows the next page. */
    @Test
    public void memberCardBranchesPageOnToTheLastShop() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300217");
        shop(server, "MT1901", "", "Tea Garden 1");
        // Adds eleven branches, MT1902 to MT1912. For i below 10 a "0" pads the number, so 2 gives
        // "MT1902" and 10 gives "MT1910"; with the head shop that makes twelve shops.
        for (int i = 2; i <= 12; i++) {
            shop(server, "MT19" + (i < 10 ? "0" : "") + i, "MT1901", "Tea Garden " + i);
        }
        card(server, "Tea Garden", 0, "").put("mechantCode", "MT1901");
        Activity detail = cardDetail(home);

        // The branch screen's first page holds ten of the twelve shops.
        Activity branches = open(detail, R.id.ll_vip_card_shop);
        assertEquals(MerchantBranchActivity.class, branches.getClass());
        Host.run(600);
        android.widget.ListView list = branches.findViewById(R.id.merchant_list);
        // ten shops and the footer
        assertEquals(11, list.getAdapter().getCount());
        // Four drags, each followed by 300 ms, move the list to its last row, where the screen
        // fetches the next page.
        for (int i = 0; i < 4; i++) {
            drag(list);
            Host.run(300);
        }
        Host.run(1500);
        // Twelve shops plus the footer: the second page added the last two shops.
        assertEquals(13, list.getAdapter().getCount());
    }

    /** The person drags a list upwards by its middle and lets go. */
    private static void drag(android.view.View list) {
        // All events share the down time t. Each move comes 50 ms after the previous one, and the
        // release comes at 600 ms.
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts at 80% of the list's height and moves up 6% ten times, ending at 20%, so each
        // drag spans 60% of the list horizontally centred.
        float y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            y -= list.getHeight() * 0.06f;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** My YP history and my member-card history, as stored on the server. */
    @Test
    public void pointAndMemberCardHistory() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300203");
        Map<String, Object> yp = new LinkedHashMap<>();
        yp.put("token", TOKEN);
        // within the last 30 days, the range the history shows first
        yp.put("txDate", java.time.LocalDate.now().minusDays(2) + " 10:00:00");
        yp.put("txType", "MTSD");
        // Forty YP earned at Cafe Lumen; the history must show both the shop name and the amount.
        yp.put("yp", 40L);
        yp.put("membName", "Cafe Lumen");
        server.store().table("ypTx").add(yp);
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", TOKEN);
        // This keyid belongs to no seeded card. The member-card history is checked to show the row
        // for the account all the same.
        tx.put("cardKeyid", "MC-X");
        tx.put("keyId", "MBTX-1");
        // One day ago, inside the 30-day range the history shows first.
        tx.put("txDate", java.time.LocalDate.now().minusDays(1) + " 11:00:00");
        tx.put("txType", "EXPSTXTP");
        tx.put("yocash", "-12.00");
        tx.put("curCd", "MOP");
        tx.put("membName", "Noodle Bar");
        server.store().table("mbCardTx").add(tx);

        // The ypTradeLayout row of the "my" tab opens the YP history.
        Activity points = myRow(home, R.id.ypTradeLayout);
        assertEquals(TransationDetailsActivity.class, points.getClass());
        Host.run(600);
        assertTrue(Host.texts(points).toString(), Host.texts(points).contains("Cafe Lumen"));
        assertTrue(Host.texts(points).toString(), Host.texts(points).contains("40"));

        // rlMemberCard is found anywhere in the home window, since open searches from the decor
        // view.
        Activity cardTx = open(home, R.id.rlMemberCard);
        assertEquals(VipCardDetailsActivity.class, cardTx.getClass());
        Host.run(600);
        assertTrue(Host.texts(cardTx).toString(), Host.texts(cardTx).contains("-12.00"));
    }

    /** The stamp row lists the cards that hold stamps. */
    @Test
    public void stampCards() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300204");
        // The card with "4" stamps must be listed, and the card with an empty stamp value must be
        // left out.
        card(server, "Cafe Lumen", 0, "4");
        card(server, "Bookshop", 0, "");
        Activity stamps = myRow(home, R.id.rlStamp);
        assertEquals(StampActivity.class, stamps.getClass());
        Host.run(600);
        List<String> texts = Host.texts(stamps);
        assertTrue(texts.toString(), texts.contains("Cafe Lumen"));
        assertTrue(texts.toString(), !texts.contains("Bookshop"));
    }

    /** A stamp row the list draws again for another card shows that card's stamps, not the earlier card's. */
    @Test
    public void stampRowDrawnAgainShowsItsOwnCardsStamps() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300215");
        // Eight stamps for Cafe Lumen and two for Tea House, so their rows must differ in the
        // stamp pictures shown.
        card(server, "Cafe Lumen", 0, "8");
        card(server, "Tea House", 0, "2");
        Activity stamps = myRow(home, R.id.rlStamp);
        Host.run(600);
        android.widget.ListView list = stamps.findViewById(R.id.listview_stamp);
        assertEquals(2, list.getAdapter().getCount());
        android.view.View lumen = list.getAdapter().getView(0, null, list);
        // The adapter's order is not assumed. tea becomes 1 when position 0 holds "Cafe Lumen" and
        // 0 otherwise, so 1 − tea is Lumen's position and tea is Tea House's.
        int tea = withText(lumen, "Cafe Lumen") != null ? 1 : 0;
        lumen = list.getAdapter().getView(1 - tea, null, list);
        // The eight-stamp row shows "+3" in its surplus field.
        assertEquals("+3", ((TextView) lumen.findViewById(R.id.tv_surplus_stampNumb)).getText().toString());
        // the list recycles the row of eight stamps for the card of two
        android.view.View row = list.getAdapter().getView(tea, lumen, list);
        assertNotNull(withText(row, "Tea House"));
        // Tea House has two stamps, so the second slot must have a picture and the third none.
        // Backgrounds left over from the eight-stamp row would fail this.
        assertNotNull(row.findViewById(R.id.iv_stamp2).getBackground());
        assertEquals(null, row.findViewById(R.id.iv_stamp3).getBackground());
    }

    /** My vouchers, by merchant and product, usable and used apart. */
    @Test
    public void myVouchers() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300205");
        // Both "Mango Cake" vouchers get product key "VP-10" from the name's length of 10, and
        // "Milk Tea" gets "VP-8". The used flag "1" puts Q3 on the used page.
        voucher(server, "Q1", "Mango Cake", "2099-12-31", "0");
        voucher(server, "Q2", "Mango Cake", "2099-12-31", "0");
        voucher(server, "Q3", "Milk Tea", "2099-12-31", "1");
        Activity vouchers = myRow(home, R.id.rlDiscountVoucher);
        assertEquals(MyVoucherActivity.class, vouchers.getClass());
        Host.run(800);
        List<String> texts = Host.texts(vouchers);
        assertTrue(texts.toString(), texts.contains("Cafe Lumen"));
        assertTrue(texts.toString(), texts.contains("Mango Cake"));
        // the usable page counts two, the used page one
        assertTrue(texts.toString(), texts.indexOf("Mango Cake") + 2 == indexOfStart(texts, "x2 "));
        assertTrue(texts.toString(), texts.indexOf("Milk Tea") + 1 == indexOfStart(texts, "x 1 "));

        // "use" on the usable voucher shows its codes for the shop to take
        Host.nextStarted();
        // The first iv_use_voucher found in the window is tapped; with one usable group it belongs
        // to the Mango Cake vouchers.
        Host.click(vouchers.findViewById(R.id.iv_use_voucher), 100);
        Activity use = Host.follow(vouchers, 800, 5000);
        assertEquals(UseVoucherDetailsActivity.class, use.getClass());
        Host.run(600);
        assertEquals("Mango Cake", Host.text(use, R.id.tv_promName));
        // The use screen carries the group's count of two over from the list.
        assertTrue(Host.text(use, R.id.tv_buyQty), Host.text(use, R.id.tv_buyQty).startsWith("x2"));
        leave(use);
    }

    /** My vouchers, built anew by the system (the phone turned), still list each page's own vouchers. */
    @Test
    public void myVouchersKeepTheirPagesWhenTheScreenIsBuiltAnew() {
        StubServer server = Host.server();
        // Only the logged-in account and its TOKEN matter here; the screen is built directly
        // rather than reached from home.
        home(server, "66300218");
        voucher(server, "Q1", "Mango Cake", "2099-12-31", "0");
        voucher(server, "Q3", "Milk Tea", "2099-12-31", "1");
        // setup takes the activity through create, start and resume. recreate then destroys and
        // rebuilds it the way a configuration change does.
        ActivityController<MyVoucherActivity> screen = Robolectric.buildActivity(MyVoucherActivity.class).setup();
        Host.run(800);
        screen.recreate();
        Host.run(800);
        List<String> texts = Host.texts(screen.get());
        // With a single usable Mango Cake, the usable page's count reads "x1 " after the rebuild.
        assertTrue(texts.toString(), texts.indexOf("Mango Cake") + 2 == indexOfStart(texts, "x1 "));
        assertTrue(texts.toString(), texts.indexOf("Milk Tea") + 1 == indexOfStart(texts, "x 1 "));
    }

    /** The voucher row opened by a tap shows its own code for the shop to scan, wherever the list draws it. */
    @Test
    public void anOpenedVoucherRowShowsItsOwnCode() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300216");
        voucher(server, "Q1", "Mango Cake", "2099-12-31", "0");
        voucher(server, "Q2", "Mango Cake", "2099-12-31", "0");
        Activity vouchers = myRow(home, R.id.rlDiscountVoucher);
        Host.run(800);
        Host.nextStarted();
        Host.click(vouchers.findViewById(R.id.iv_use_voucher), 100);
        Activity use = Host.follow(vouchers, 800, 5000);
        Host.run(600);
        android.widget.ListView rows = use.findViewById(R.id.lv_voucher_rq);
        // Row 0's view is kept so it can be handed to the adapter as the view to reuse.
        android.view.View first = rows.getChildAt(0);
        // Opens the QR area of the second row, voucher Q2.
        Host.click(rows.getChildAt(1).findViewById(R.id.ll_showRqCode), 300);
        // the list draws the opened second row in the first row's view
        android.view.View row = rows.getAdapter().getView(1, first, rows);
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.ll_voucher_qrcode).getVisibility());
        // decode reads the code back from the drawn bitmap. It must hold Q2's poCode "VPO-Q2", not
        // the reused row's Q1 code.
        String code = decode(((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_voucher_qr)).getDrawable()).getBitmap());
        assertTrue(code, code.contains("poCode:VPO-Q2;"));
        leave(use);
    }

    /**
     * Reads a QR code out of a bitmap and returns its text, failing the test when no code can be
     * read.
     */
    private static String decode(android.graphics.Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills one ARGB int per pixel, row by row with stride w, which is the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            // HybridBinarizer turns the luminance into black and white, and QRCodeReader locates
            // and decodes the symbol.
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            // Reader failures, such as no code found or checksum and format errors, become an
            // assertion failure with a message.
            throw new AssertionError("no QR code in the picture", e);
        }
    }

    /** Leaving the voucher screen (back) stops its polling. */
    private static void leave(Activity use) {
        // finish marks the activity as leaving, then Host.end takes it through its remaining
        // lifecycle so its polling stops.
        use.finish();
        Host.end(use);
    }

    /**
     * The shop takes a voucher by its code typed on the phone ("other validation"): another merchant's code is
     * refused; the code of one of the merchant's shops uses the voucher, and the voucher screen's poll shows it used.
     * The "my" page's badge counts the usable voucher.
     */
    @Test
    public void useAVoucherWithTheShopsCode() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300211");
        shop(server, "MT0801", "", "Cafe Lumen");
        // MT0803 is a branch of MT0801, the merchant the voucher is moved to below.
        shop(server, "MT0803", "MT0801", "Cafe Lumen Pier");
        Map<String, Object> v = voucher(server, "Q1", "Mango Cake", "2099-12-31", "0");
        // Changed after adding, through the returned map, so the server's voucher row now names
        // MT0801.
        v.put("mtCode", "MT0801");
        Activity vouchers = myRow(home, R.id.rlDiscountVoucher);
        Host.run(800);
        // The home screen's voucher badge counts the one usable voucher.
        assertEquals("1", Host.text(home, R.id.discountCount));
        Host.nextStarted();
        Host.click(vouchers.findViewById(R.id.iv_use_voucher), 100);
        Activity use = Host.follow(vouchers, 800, 5000);
        assertEquals(UseVoucherDetailsActivity.class, use.getClass());
        Host.run(600);
        android.view.ViewGroup rows = use.findViewById(R.id.lv_voucher_rq);
        // tv_other_validation on the voucher's first row opens the code entry screen. On that
        // screen the same id is the submit button.
        Activity verify = open(rows.getChildAt(0), R.id.tv_other_validation, use);
        assertEquals(VoucherVerificationActivity.class, verify.getClass());
        assertEquals("Cafe Lumen", Host.text(verify, R.id.mert_name));

        android.widget.EditText code = verify.findViewById(R.id.et_mert_code);
        // MT0999 belongs to no seeded merchant, so the server refuses it.
        code.setText("MT0999");
        ButtonUtil.clearLastClickTime();
        Host.click(verify.findViewById(R.id.tv_other_validation), 800);
        assertEquals("Wrong merchant code", Host.toast());
        // The refused code leaves the server row unused.
        assertEquals("0", v.get("useStatus"));

        code.setText("MT0803");
        ButtonUtil.clearLastClickTime();
        Host.click(verify.findViewById(R.id.tv_other_validation), 800);
        assertEquals("1", v.get("useStatus"));
        // The server records which shop took the voucher: the branch whose code was typed.
        assertEquals("MT0803", v.get("useShop"));
        // A successful code closes the verification screen.
        assertTrue(verify.isFinishing());
        // the screen polls the shown voucher every 3 s: its row turns "used"
        android.view.View used = rows.getChildAt(0).findViewById(R.id.ll_used);
        // Waits in 200 ms steps, at most 40 of them or 8 s in all, for the row to show as used.
        // The assertion after the loop fails if it never does.
        for (int i = 0; i < 40 && used.getVisibility() != android.view.View.VISIBLE; i++) {
            Host.run(200);
        }
        assertEquals(android.view.View.VISIBLE, used.getVisibility());
        leave(use);
    }

    /**
     * A voucher good at six shops lists four; the list closed and opened again still offers the rest, and
     * "load more" shows them.
     */
    @Test
    public void aReopenedShopListStillLoadsTheRest() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300217");
        // Six shops under MT0101, the merchant code voucher puts on each voucher by default, so
        // all six can take it.
        for (int i = 1; i <= 6; i++) {
            shop(server, "MT0101", "", "Cafe Lumen " + i);
        }
        voucher(server, "Q1", "Mango Cake", "2099-12-31", "0");
        Activity vouchers = myRow(home, R.id.rlDiscountVoucher);
        Host.run(800);
        Host.nextStarted();
        Host.click(vouchers.findViewById(R.id.iv_use_voucher), 100);
        Activity use = Host.follow(vouchers, 800, 5000);
        Host.run(600);
        android.widget.ListView shops = use.findViewById(R.id.lv_merchants);
        // The shop list first shows four of the six.
        assertEquals(4, shops.getAdapter().getCount());
        // The first tap closes the shop list and the second opens it again.
        Host.click(use.findViewById(R.id.ll_arrow_down), 100);
        Host.click(use.findViewById(R.id.ll_arrow_down), 100);
        assertEquals(android.view.View.VISIBLE, use.findViewById(R.id.tv_loadMore).getVisibility());
        Host.click(use.findViewById(R.id.tv_loadMore), 100);
        // "Load more" adds the remaining two shops.
        assertEquals(6, shops.getAdapter().getCount());
        leave(use);
    }

    /**
     * Returns the index of the first text beginning with start, or −1 when none does.
     */
    private static int indexOfStart(List<String> texts, String start) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).startsWith(start)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds a voucher of TOKEN's account to vouchers and returns the stored map. The used flag is
     * "0" for usable and "1" for used, as these tests use it.
     */
    private static Map<String, Object> voucher(StubServer server, String id, String prod, String endDate, String used) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("token", TOKEN);
        // The qrcodeid joins the id with the token's first four characters, so equal ids of
        // different accounts stay apart.
        v.put("qrcodeid", id + TOKEN.substring(0, 4));
        v.put("mtCode", "MT0101");
        v.put("mtName", "Cafe Lumen");
        // The product key depends only on the name's length, so same-named vouchers share it and
        // the vouchers screens group them.
        v.put("prodKeyId", "VP-" + prod.length());
        v.put("prodName", prod);
        v.put("couponType", "1");
        v.put("marketPrice", "30.00");
        v.put("curCode", "MOP");
        v.put("txDate", "2026-01-02 10:00:00");
        // "VPO-" + id is the text anOpenedVoucherRow looks for inside the decoded QR.
        v.put("poCode", "VPO-" + id);
        v.put("endDate", endDate);
        v.put("useStatus", used);
        server.store().table("vouchers").add(v);
        return v;
    }

    /** A new e-card: the cards screen's e-card page opens the camera, then the form; the card is kept. */
    @Test
    public void addAnECard() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300206");
        // Grants camera, location and vibration up front, so the camera screen opens without a
        // permission prompt.
        Host.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.VIBRATE);
        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_cards), 100);
        Activity cards = Host.follow(home, 800, 5000);
        assertEquals(VipCardActivity.class, cards.getClass());
        // btn2 switches the cards screen to its e-card page.
        Host.click(cards.findViewById(R.id.btn2), 800);
        android.view.View page = cards.findViewById(R.id.gridview_ecard);
        // Walks up from the e-card grid to the first ancestor that holds the add-card view.
        while (page.findViewById(R.id.linear_addcard) == null) {
            page = (android.view.View) page.getParent();
        }
        Host.run(1000);
        Host.nextStarted();
        Host.click(page.findViewById(R.id.linear_addcard), 100);
        Activity camera = Host.follow(cards, 500, 3000);
        assertEquals(CameraActivity.class, camera.getClass());

        // the camera app hands the picture back
        Host.nextStarted();
        ((CameraActivity) camera).onActivityResult(1, Activity.RESULT_OK, null);
        // The result handler is called directly with request code 1, OK and no data, as the camera
        // app's return, and the form screen it starts is followed.
        Activity form = Host.follow(camera, 500, 3000);
        assertEquals(AddECardActivity.class, form.getClass());

        ButtonUtil.clearLastClickTime();
        // Submitting with the name empty is refused with the name prompt.
        Host.click(form.findViewById(R.id.tv_submit), 200);
        assertEquals(form.getString(R.string.ecard_inputCardName), Host.toast());

        ((android.widget.EditText) form.findViewById(R.id.edt_cardname)).setText("Gym Pass");
        ((android.widget.EditText) form.findViewById(R.id.edt_vipnum)).setText("A-1029");
        ButtonUtil.clearLastClickTime();
        Host.click(form.findViewById(R.id.tv_submit), 800);
        assertEquals(form.getString(R.string.added_successfully), Host.toast());
        String rows = server.store().table("ecards").toString();
        // The form's membership number is stored as rateName, right after cardName in the row, and
        // the row carries this account's token.
        assertTrue(rows, rows.contains("token=" + TOKEN) && rows.contains("cardName=Gym Pass, rateName=A-1029"));
    }

    /** A card's row in the stamp list opens its shop's stamp promotions, not the shop's other promotions. */
    @Test
    public void shopStampPromotions() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300207");
        // A card with four stamps at MT0404, the merchant both promotions belong to.
        card(server, "Juice Bar", 0, "4").put("mechantCode", "MT0404");
        // Two promotions of MT0404: the first has stamp value "10" and the second none. Only the
        // first must be listed.
        String[][] proms = {{"SP-" + TOKEN.substring(0, 4), "Ten stamps: free juice", "10"},
                {"PR-" + TOKEN.substring(0, 4), "Juice at half price", ""}};
        for (String[] p : proms) {
            Map<String, Object> prom = new LinkedHashMap<>();
            prom.put("mechantCode", "MT0404");
            prom.put("mertName", "Juice Bar");
            prom.put("keyId", p[0]);
            prom.put("promName", p[1]);
            prom.put("stampValue", p[2]);
            prom.put("dateFr", "2026-01-01");
            prom.put("dateEd", "2027-12-31");
            server.store().table("promotions").add(prom);
        }
        Activity stamps = myRow(home, R.id.rlStamp);
        Host.run(600);
        List<String> texts = Host.texts(stamps);
        assertTrue(texts.toString(), texts.contains("Juice Bar"));
        // layout_stamp of the first stamp row opens that shop's promotions.
        Activity detail = open(stamps, R.id.layout_stamp);
        assertEquals(MorePromotionActivity.class, detail.getClass());
        // the list's rows as the list draws them
        android.widget.ListView list = detail.findViewById(R.id.more_listview);
        // A single row, since the promotion without a stamp value is left out.
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertNotNull(withText(row, "Ten stamps: free juice"));
    }

    /** The payment page of the cards screen opens a payment way of the account on the server. */
    @Test
    public void openAPaymentWay() {
        StubServer server = Host.server();
        // Logged in first so TOKEN exists for the pay-way row. That row must be on the server
        // before home is built.
        Map<String, Object> account = login(server, "66300208");
        Map<String, Object> way = new LinkedHashMap<>();
        way.put("token", TOKEN);
        way.put("wayCd", "001");
        way.put("cshKey", "CSH-001");
        way.put("hasOpened", false);
        server.store().table("personPayWays").add(way);
        // the home screen loads the account's pay ways
        HomePageActivity home = ConsumerAccountJobsTest.home(account);
        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_cards), 100);
        Activity cards = Host.follow(home, 800, 5000);
        assertEquals(VipCardActivity.class, cards.getClass());
        // btn5 switches the cards screen to its payment page.
        Host.click(cards.findViewById(R.id.btn5), 800);
        android.widget.ListView ways = cards.findViewById(R.id.listview_payment);
        assertEquals(1, ways.getAdapter().getCount());
        // performItemClick delivers a tap on row 0 to the list's item click listener.
        ways.performItemClick(ways.getChildAt(0), 0, 0);
        Host.run(800);
        // Opening the pay way flips hasOpened on the very row the test added.
        assertEquals(Boolean.TRUE, way.get("hasOpened"));
    }

    /** A voucher of the home page's promotions is bought: two of them go to the web pay page, which stays unpaid. */
    @Test
    public void buyAVoucherFromTheHomePage() {
        StubServer server = Host.server();
        // The merchant and its voucher product are added before home is built, so the home
        // screen's promotion tiles can list the product.
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("mechantCode", "MT0505");
        shop.put("mertName", "Cake House");
        shop.put("cityCode", "0853001");
        server.store().table("merchants").add(shop);
        Map<String, Object> prod = new LinkedHashMap<>();
        prod.put("mtCode", "MT0505");
        prod.put("prodKeyId", "VP-0505");
        prod.put("prodName", "Cheese Cake Voucher");
        prod.put("prodPrice", "25.00");
        prod.put("curCode", "MOP");
        prod.put("dateFr", "2026-01-01");
        prod.put("dateEd", "2027-12-31");
        prod.put("prodQty", "100");
        prod.put("saleQty", "3");
        server.store().table("vipProds").add(prod);
        HomePageActivity home = home(server, "66300209");
        Host.run(600);
        androidx.recyclerview.widget.RecyclerView tiles = home.findViewById(R.id.rv_discount);
        Host.nextStarted();
        // The first promotion tile opens the buy screen of its voucher.
        Host.click(tiles.getChildAt(0), 100);
        Activity buy = Host.follow(home, 500, 3000);
        assertEquals(BuyVoucherActivity.class, buy.getClass());
        assertTrue(Host.texts(buy).toString(), Host.texts(buy).contains("Cheese Cake Voucher"));
        Host.click(buy.findViewById(R.id.iv_num_plus), 100);
        // One tap on plus makes two vouchers at 25.00, giving 2 × 25.00 = 50.00.
        assertEquals("50.00", Host.text(buy, R.id.tv_price));
        ButtonUtil.clearLastClickTime();
        Host.nextStarted();
        Host.click(buy.findViewById(R.id.tv_buy), 300);
        // The buy tap starts the web pay page, checked through the started activity's class name.
        assertEquals(com.zalvonor.base.ActivityToPhoneGap.class.getName(), Host.nextStarted());
    }

    /** An e-card of the cards screen's e-card page opens its detail; a change is kept on the server. */
    @Test
    public void eCardDetailIsChanged() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300212");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("token", TOKEN);
        e.put("keyId", "EC-" + TOKEN.substring(0, 6));
        e.put("cardName", "Gym Pass");
        e.put("rateName", "A-1029");
        e.put("endDate", "2027-01-31");
        server.store().table("ecards").add(e);
        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_cards), 100);
        Activity cards = Host.follow(home, 800, 5000);
        Host.click(cards.findViewById(R.id.btn2), 800);
        AbsListView eCards = cards.findViewById(R.id.gridview_ecard);
        Host.run(600);
        Host.nextStarted();
        // Taps the first tile of the e-card grid, the one seeded card.
        Host.click(eCards.getChildAt(0), 100);
        Activity info = Host.follow(cards, 800, 5000);
        assertEquals(ECardInfoActivity.class, info.getClass());
        assertEquals("Gym Pass", Host.text(info, R.id.textview_cardname));
        // The detail draws the e-card's code as a bitmap QR picture.
        assertTrue(((ImageView) info.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);

        // edit: an empty name is refused by the screen
        ButtonUtil.clearLastClickTime();
        // The first tap on linear_edit starts editing, and the later taps submit the edited name.
        Host.click(info.findViewById(R.id.linear_edit), 100);
        android.widget.EditText name = info.findViewById(R.id.e_cardname2);
        name.setText("");
        ButtonUtil.clearLastClickTime();
        Host.click(info.findViewById(R.id.linear_edit), 300);
        assertEquals(info.getString(R.string.ecard_inputCardName), Host.toast());

        name.setText("Gym Pass Plus");
        ButtonUtil.clearLastClickTime();
        Host.click(info.findViewById(R.id.linear_edit), 800);
        // The server row the test added now holds the new name, and the screen shows it too.
        assertEquals("Gym Pass Plus", e.get("cardName"));
        assertEquals("Gym Pass Plus", Host.text(info, R.id.textview_cardname));
    }

    /**
     * The member-card printing review opens from the administrator's review menu, for an administrator
     * the server gives that right (without it the row takes no tap); its search lists the card printing orders
     * the server keeps.
     */
    @Test
    public void cardPrintingReviewOpensFromTheReviewMenu() {
        StubServer server = Host.server();
        Map<String, Object> account = login(server, "66300213");
        Map<String, Object> admin = new LinkedHashMap<>();
        admin.put("token", TOKEN);
        // audRefillPrint true gives this administrator the right to review card printing orders.
        admin.put("audRefillPrint", true);
        server.store().table("platformAdmins").add(admin);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("keyid", "RP1");
        order.put("memberCode", "MT0901");
        order.put("memberName", "Card Works");
        order.put("payStatus", "0");
        order.put("checkedStatus", "0");
        server.store().table("refillPrints").add(order);
        HomePageActivity home = ConsumerAccountJobsTest.home(account);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        Activity review = open(home, R.id.rlManagerAudit);
        assertEquals(AdminReviewActivity.class, review.getClass());
        // Another review row, for which the seeded administrator has no right, takes no tap.
        assertTrue(!review.findViewById(R.id.ll_adpackage).isClickable());
        Activity printing = open(review, R.id.ll_memorycardPrinting);
        assertEquals(CardPaintingActivity.class, printing.getClass());
        // The search, given 1.2 s to answer, lists the refillPrints order under its member name.
        Host.click(printing.findViewById(R.id.layout_search), 1200);
        assertTrue(Host.texts(printing).contains("Card Works"));
    }

    /**
     * More vouchers lists the city's merchants with their vouchers on sale; a word no voucher holds
     * finds none; a merchant's "go to shop" opens its detail, whose voucher opens the buy screen.
     */
    @Test
    public void moreVouchersToTheBuyScreen() {
        StubServer server = Host.server();
        // a city of its own, so that the other tests' merchants are not listed
        shop(server, "MT0606", "", "Pie Corner").put("cityCode", "0853006");
        Map<String, Object> prod = new LinkedHashMap<>();
        prod.put("mtCode", "MT0606");
        prod.put("prodKeyId", "VP-0606");
        prod.put("prodName", "Apple Pie Voucher");
        prod.put("prodPrice", "18.00");
        prod.put("curCode", "MOP");
        prod.put("couponType", "1");
        prod.put("dateFr", "2026-01-01");
        prod.put("dateEd", "2027-12-31");
        prod.put("prodQty", "50");
        prod.put("saleQty", "2");
        server.store().table("vipProds").add(prod);
        // the merchant's promotions show the voucher (a discount ticket, type "-2")
        Map<String, Object> prom = new LinkedHashMap<>();
        prom.put("mechantCode", "MT0606");
        prom.put("keyId", "VP-0606");
        prom.put("promName", "Apple Pie Voucher");
        prom.put("typeValue", "-2");
        // The promotion carries a copy of the product map as its product info.
        prom.put("vipPromProduceInfo", new LinkedHashMap<>(prod));
        server.store().table("promotions").add(prom);
        HomePageActivity home = home(server, "66300214");
        // Saved after home, because login sets its own city code.
        LocalParamers.shareInstance().saveCityCode("0853006");
        Activity vouchers = myRow(home, R.id.rlDiscountVoucher);
        Activity more = open(vouchers, R.id.tv_more_voucher);
        assertEquals(VoucherMoreActivity.class, more.getClass());
        Host.run(600);
        List<String> texts = Host.texts(more);
        assertTrue(texts.toString(), texts.contains("Pie Corner") && texts.contains("Apple Pie Voucher"));

        android.widget.EditText search = more.findViewById(R.id.input_search_query);
        // "sushi" matches no voucher, so the empty-result view shows. "apple" then matches "Apple
        // Pie Voucher" despite the case.
        search.setText("sushi");
        Host.run(800);
        assertEquals(android.view.View.VISIBLE, more.findViewById(R.id.tv_noProdData).getVisibility());
        search.setText("apple");
        Host.run(800);
        assertEquals(android.view.View.GONE, more.findViewById(R.id.tv_noProdData).getVisibility());

        androidx.recyclerview.widget.RecyclerView list = more.findViewById(R.id.rv_voucher_list);
        // ll_doShop of the first merchant item opens that merchant's detail.
        Activity merchant = open(list.getChildAt(0), R.id.ll_doShop, more);
        assertEquals(MechantDetailActivity.class, merchant.getClass());
        Host.run(600);
        AbsListView promotions = merchant.findViewById(R.id.listview_promotion);
        Host.nextStarted();
        // The merchant's first promotion is the voucher, and tapping it opens the buy screen.
        Host.click(promotions.getChildAt(0), 100);
        Activity buy = Host.follow(merchant, 500, 3000);
        assertEquals(BuyVoucherActivity.class, buy.getClass());
        assertTrue(Host.texts(buy).toString(), Host.texts(buy).contains("Apple Pie Voucher"));
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly. Returns the first match in
     * child order, or null when there is none.
     */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
