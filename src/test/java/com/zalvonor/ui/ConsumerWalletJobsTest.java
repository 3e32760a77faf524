/*
 * Robolectric tests that drive the consumer app's wallet screens against a StubServer. Each test
 * logs in a new account through ConsumerOrderJobsTest.home and seeds rows straight into the
 * server's store tables. It then walks from the home screen through the wallet's tiles by clicking
 * views, and checks both what the screens show and which rows the server kept. The helpers share
 * the static TOKEN, which home sets and which points and several assertions read, so home must run
 * before anything that reads it. Navigation follows one pattern: Host.nextStarted before a click,
 * then Host.follow to get the activity that click started, whose class is then asserted.
 */
package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wallet, cipher pay, transfers and redeem, from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerWalletJobsTest {
    /** The account of the running test (each test has its own, so the server's tables don't mix). */
    private static String TOKEN;

    /** The home screen of a new account, logged in as ConsumerOrderJobsTest leaves it. */
    private static HomePageActivity home(StubServer server, String phone) {
        // Takes the account and logged-in home screen from ConsumerOrderJobsTest, then copies its
        // token into TOKEN so the helpers and assertions here use the same account; each later
        // call overwrites TOKEN.
        HomePageActivity home = ConsumerOrderJobsTest.home(server, phone);
        TOKEN = ConsumerOrderJobsTest.TOKEN;
        return home;
    }

    /** The "yoCash" tile of the home tab: the wallet screen. */
    private static Activity wallet(HomePageActivity home) {
        // Uses the same nextStarted, click and follow sequence as open, but does not clear
        // ButtonUtil's last click time first; the yoCash tile opens AnywhereRuleActivity, which
        // every test here uses as the wallet screen.
        Host.nextStarted();
        Host.click(home.findViewById(R.id.ll_yoCash), 100);
        Activity w = Host.follow(home, 800, 5000);
        assertEquals(AnywhereRuleActivity.class, w.getClass());
        return w;
    }

    /**
     * Clicks the view with the given id on from and returns the activity that click started, as
     * picked up by Host.follow with the 800 and 5000 values; ButtonUtil's last click time is
     * cleared first, as tap also does.
     */
    private static Activity open(Activity from, int id) {
        ButtonUtil.clearLastClickTime();
        Host.nextStarted();
        Host.click(from.findViewById(id), 100);
        return Host.follow(from, 800, 5000);
    }

    /**
     * Clicks a view when no new activity is expected; ms is handed to Host.click as its wait after
     * the click.
     */
    private static void tap(Activity a, int id, long ms) {
        ButtonUtil.clearLastClickTime();
        Host.click(a.findViewById(id), ms);
    }

    /**
     * Clicks a button inside the most recently shown dialog, found through Robolectric's
     * ShadowDialog, so it must come after the click that opened that dialog.
     */
    private static void dialogButton(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        Host.click(d.findViewById(id), 1000);
    }

    /**
     * Seeds one wallet cash transaction for the given token into the server's yocashTx table; the
     * amount is a signed string such as "+120.00" or "-20.50", and the wallet balance is summed
     * from these rows.
     */
    private static void cash(StubServer server, String token, String txType, String amount) {
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", token);
        // keyId is built from type and amount, e.g. "SEED-EXPSTXTP-20.50", so two seeded rows in
        // one test get different keys as long as the type or amount differs.
        tx.put("keyId", "SEED-" + txType + amount);
        // today, inside the one month the expense card shows at first
        tx.put("txDate", com.zalvonor.utils.DateUtil.getCurrentDate() + " 09:00:00");
        tx.put("txType", txType);
        tx.put("yocash", amount);
        tx.put("curCd", "MOP");
        tx.put("membName", "Top-up desk");
        server.store().table("yocashTx").add(tx);
    }

    /**
     * Gives the current TOKEN account yp points: it sets the account's yp field and adds one
     * matching ypTx row of type MTSD, so TOKEN must already have been set by home.
     */
    private static void points(StubServer server, long yp) {
        server.store().accountByToken(TOKEN).put("yp", yp);
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("token", TOKEN);
        tx.put("txDate", "2026-01-03 10:00:00");
        tx.put("txType", "MTSD");
        tx.put("yp", yp);
        tx.put("membName", "Cafe Lumen");
        server.store().table("ypTx").add(tx);
    }

    /** The wallet shows the balance the server sums from the stored transactions; the expense card lists them. */
    @Test
    public void walletBalanceAndExpenseCard() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300101");
        // Both rows go in after login but before the wallet opens, so the wallet's first load sees
        // them: 120.00 - 20.50 = 99.50, shown as MOP 99.50.
        cash(server, TOKEN, "YPMEMCARDREFILL", "+120.00");
        cash(server, TOKEN, "EXPSTXTP", "-20.50");
        Activity w = wallet(home);
        Host.run(600);
        assertEquals("MOP 99.50", Host.text(w, R.id.tv_value));

        // Switches home to its ll_my tab, from which rlExpenseCard is then opened.
        Host.click(home.findViewById(R.id.ll_my), 300);
        Activity card = open(home, R.id.rlExpenseCard);
        assertEquals(ExpenseCardActivity.class, card.getClass());
        Host.run(600);
        // The card must list both seeded amounts exactly as stored, plus the Consumption label.
        List<String> texts = Host.texts(card);
        assertTrue(texts.toString(), texts.contains("-20.50"));
        assertTrue(texts.toString(), texts.contains("+120.00"));
        assertTrue(texts.toString(), texts.contains("Consumption"));
    }

    /** Pay by code holds the amount under a pay password; the cipher-trade list shows it and stops it. */
    @Test
    public void cipherPayAndStop() {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300102");
        // The wallet holds 50.00, so the 80 below is refused and the 30 is accepted.
        cash(server, TOKEN, "YPMEMCARDREFILL", "+50.00");
        Activity w = wallet(home);
        Activity pay = open(w, R.id.ll_cipher);
        assertEquals(AnywhereCipherPayActivity.class, pay.getClass());

        // more than the wallet holds: refused
        Host.type(pay, R.id.et_inputYocash, "80");
        // The code 8642 stays in its field and is reused by the second attempt, which only changes
        // the amount.
        Host.type(pay, R.id.et_cipherInput, "8642");
        tap(pay, R.id.btn_confirm, 800);
        assertEquals("Insufficient balance", Host.toast());

        Host.type(pay, R.id.et_inputYocash, "30");
        tap(pay, R.id.btn_confirm, 800);
        // The confirmation dialog's message must contain the code; cancelling only closes the
        // dialog, and the held trade still appears in the list below.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_context);
        assertTrue(message.getText().toString(), message.getText().toString().contains("8642"));
        dialogButton(R.id.btn_cancel);
        Host.run(300);

        Host.click(home.findViewById(R.id.ll_my), 300);
        Activity trades = open(home, R.id.rlcipherTrade);
        assertEquals(CiphertTradeActivity.class, trades.getClass());
        Host.run(600);
        // The held trade appears labelled Code 8642 and with the amount -30.00.
        assertTrue(Host.texts(trades).toString(), Host.texts(trades).contains("Code 8642"));
        assertTrue(Host.texts(trades).toString(), Host.texts(trades).contains("-30.00"));

        ListView list = trades.findViewById(R.id.listview_ciphert);
        // Stops the first row, the only trade this account made; after confirming, the row reads
        // Stopped and the last cipherTx row in the server store has useStatus "2".
        Host.click(list.getChildAt(0).findViewById(R.id.btn_stop), 300);
        dialogButton(R.id.btn_confirm);
        Host.run(500);
        assertTrue(Host.texts(trades).toString(), Host.texts(trades).contains("Stopped"));
        assertEquals("2", server.store().table("cipherTx").get(server.store().table("cipherTx").size() - 1).get("useStatus"));
    }

    /** Transfer cash to a phone number: the amount leaves this wallet and reaches the other account's. */
    @Test
    public void transferToPhone() {
        StubServer server = Host.server();
        // The recipient's account is created before home, so TOKEN ends up as the sender's token.
        Map<String, Object> friend = ConsumerOrderJobsTest.account(server, "66200001", "Bo");
        Host.grant(Manifest.permission.READ_CONTACTS);
        HomePageActivity home = home(server, "66300103");
        cash(server, TOKEN, "YPMEMCARDREFILL", "+60.00");
        Activity w = wallet(home);
        Activity transfer = open(w, R.id.ll_transfer);
        Activity toPhone = open(transfer, R.id.ll_mobileNumber);
        assertEquals(TransferYoPointToPhoneActivity.class, toPhone.getClass());

        // no phone number typed: the app asks for one
        Host.type(toPhone, R.id.et_countryCode, "853");
        // Only the country code is filled in, so the missing phone number produces the
        // inputPhoneCode toast.
        tap(toPhone, R.id.btn_sendToFriend, 100);
        assertEquals(toPhone.getString(R.string.inputPhoneCode), Host.toast());

        Host.type(toPhone, R.id.et_phoneCode, "66200001");
        Activity value = open(toPhone, R.id.btn_sendToFriend);
        assertEquals(TransferYoPointWithInputValueActivity.class, value.getClass());
        Host.type(value, R.id.et_inputPinyCount, "25");
        ButtonUtil.clearLastClickTime();
        Host.click(value.findViewById(R.id.btn_confirm), 100);
        Activity sendPay = Host.follow(value, 800, 5000);
        assertEquals(TransferYoPointSendPayActivity.class, sendPay.getClass());
        // The 25 typed above is shown as MOP 25.00; trim drops any spacing around the text.
        assertEquals("MOP 25.00", Host.text(sendPay, R.id.tv_payAmt).trim());

        tap(sendPay, R.id.btn_confirm, 800);
        assertEquals(sendPay.getString(R.string.anywhere_sendYoCashSucc),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
        String txs = server.store().table("yocashTx").toString();
        // These checks match the rows' printed form: an SDTOFRD row of -25.00 taken from the 60.00
        // wallet, and some row carrying the recipient's token; each check depends on the key order
        // inside the stored rows.
        assertTrue(txs, txs.contains("txType=SDTOFRD, yocash=-25.00"));
        assertTrue(txs, txs.contains("token=" + friend.get("token")));
    }

    /** Redeem YP for wallet cash at the currency's rate. */
    @Test
    public void redeemPointsForCash() {
        StubServer server = Host.server();
        // Sets the MOP rate to 0.02 before login, so redeeming 200 YP below yields 200 × 0.02 =
        // 4.00.
        Map<String, Object> rate = new LinkedHashMap<>();
        rate.put("curCd", "MOP");
        rate.put("rate", "0.02");
        server.store().table("redeemRates").add(rate);
        HomePageActivity home = home(server, "66300104");
        // Gives the account 500 YP, which the redeem screen shows in tv_canRedeemCount.
        points(server, 500);
        Activity w = wallet(home);
        Host.run(400);
        Activity redeem = open(w, R.id.ll_redeem);
        assertEquals(RedeemActivity.class, redeem.getClass());
        Host.run(600);
        assertEquals("500", Host.text(redeem, R.id.tv_canRedeemCount));

        // more than held: the app refuses before asking the server
        Host.type(redeem, R.id.et_inputPinyCount, "900");
        // 900 is more than the 500 held, so the canRedeemInsufficient toast appears.
        tap(redeem, R.id.tv_convert, 200);
        assertEquals(redeem.getString(R.string.canRedeemInsufficient), Host.toast());

        Host.type(redeem, R.id.et_inputPinyCount, "200");
        tap(redeem, R.id.tv_convert, 200);
        dialogButton(R.id.btn_confirm);
        Host.run(600);
        // 500 - 200 = 300 YP left, and tv_currentCnyCount shows the 4.00 gained.
        assertEquals("300", Host.text(redeem, R.id.tv_canRedeemCount));
        assertEquals("4.00", Host.text(redeem, R.id.tv_currentCnyCount));
    }

    /** The piny code shows as a QR code; recommending the app to a number is kept, a member's number refused. */
    @Test
    public void pinyCodeAndRecommend() {
        StubServer server = Host.server();
        Host.grant(Manifest.permission.READ_CONTACTS);
        HomePageActivity home = home(server, "66300105");
        Activity w = wallet(home);
        Host.run(400);
        Activity redeem = open(w, R.id.ll_redeem);
        Activity request = open(redeem, R.id.ll_requestCode);
        assertEquals(RequestCodeActivity.class, request.getClass());
        // The code typed here, 7788, must appear as text on the QR screen.
        Host.type(request, R.id.et_cipherInput, "7788");
        Activity qr = open(request, R.id.btn_request);
        assertEquals(PinyQRCodeActivity.class, qr.getClass());
        assertTrue(Host.texts(qr).toString(), Host.texts(qr).contains("7788"));

        // Opened from the redeem screen, which holds the ll_getAll tile.
        Activity recommend = open(redeem, R.id.ll_getAll);
        assertEquals(AnywhereGetTogetherActivity.class, recommend.getClass());
        // a number that already has an account: refused
        Host.type(recommend, R.id.et_countryCode, "853");
        // 66300105 is this test's own login number, so it already has an account.
        Host.type(recommend, R.id.et_phoneCode, "66300105");
        tap(recommend, R.id.btn_sendToFriend, 800);
        assertEquals("This number already uses the app", Host.toast());

        Host.type(recommend, R.id.et_phoneCode, "66999001");
        tap(recommend, R.id.btn_sendToFriend, 800);
        assertEquals(recommend.getString(R.string.anywhere_recommendConfirm),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
        String rows = server.store().table("recommendations").toString();
        // The stored row joins country code and number: 853 + 66999001 = 85366999001.
        assertTrue(rows, rows.contains("token=" + TOKEN + ", phone=85366999001"));
    }

    /** The piny QR code links to the vendor's page over https, with the same Base64 payload. */
    @Test
    public void pinyQrCodeLinkIsHttps() throws Exception {
        StubServer server = Host.server();
        HomePageActivity home = home(server, "66300107");
        Activity w = wallet(home);
        Host.run(400);
        Activity redeem = open(w, R.id.ll_redeem);
        Activity request = open(redeem, R.id.ll_requestCode);
        Host.type(request, R.id.et_cipherInput, "7788");
        Activity qr = open(request, R.id.btn_request);
        // Reads the QR image back as a bitmap and decodes it with ZXing; the PURE_BARCODE hint
        // tells the reader that the image holds only the code.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(
                code.getWidth(), code.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        String prefix = "https://www.vendor.example/download.action?code=";
        assertTrue(link, link.startsWith(prefix));
        // The part after the prefix is Base64 without line wrapping; decoded, it must start with
        // YPCTC, the account token and the typed code, separated by semicolons.
        assertTrue(link, new String(Base64.decode(link.substring(prefix.length()), Base64.NO_WRAP)).startsWith("YPCTC;" + TOKEN + ";7788;"));
    }

    /** Ask a buddy for YP: the buddy list comes from the server, the request is kept for the buddy. */
    @Test
    public void askBuddyForPoints() {
        StubServer server = Host.server();
        Map<String, Object> buddy = ConsumerOrderJobsTest.account(server, "66200002", "Cy");
        HomePageActivity home = home(server, "66300106");
        // A friends row linking TOKEN to the buddy is added after home, so that TOKEN is this
        // test's account; the buddy list is loaded from this row.
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("token", TOKEN);
        friend.put("friendToken", buddy.get("token"));
        server.store().table("friends").add(friend);
        Activity w = wallet(home);
        Host.run(400);
        Activity redeem = open(w, R.id.ll_redeem);
        Activity buddies = open(redeem, R.id.ll_getFromFriend);
        assertEquals(YoBuddyActivity.class, buddies.getClass());
        Host.run(600);
        ListView list = buddies.findViewById(R.id.list_view_user_list);
        // The buddy is listed by its number with 853 in front.
        assertTrue(Host.texts(buddies).toString(), Host.texts(buddies).contains("85366200002"));
        // The row click starts an activity, so nextStarted comes first and follow picks up the ask
        // screen.
        Host.nextStarted();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity ask = Host.follow(buddies, 800, 5000);
        assertEquals(AskYobuddyYopointActivity.class, ask.getClass());

        // no YP typed: the app asks for it
        tap(ask, R.id.btn_confirm, 200);
        assertEquals(ask.getString(R.string.anywhere_inputYopointNum), Host.toast());

        Host.type(ask, R.id.et_inputPinyCount, "50");
        Host.type(ask, R.id.et_messageRemark, "for the tea");
        tap(ask, R.id.btn_confirm, 800);
        String rows = server.store().table("ypRequests").toString();
        // The stored request must join sender, recipient and ypValue=50, with the keys in that
        // order.
        assertTrue(rows, rows.contains("token=" + TOKEN + ", toToken=" + buddy.get("token") + ", ypValue=50"));
    }

    /** The buddy list's weekly refresh, due on a day the screen was not opened, is done on the next opening. */
    @Test
    public void buddyListRefreshDueEarlierIsDoneOnTheNextOpening() {
        StubServer server = Host.server();
        Map<String, Object> buddy = ConsumerOrderJobsTest.account(server, "66200003", "Di");
        HomePageActivity home = home(server, "66300108");
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("token", TOKEN);
        friend.put("friendToken", buddy.get("token"));
        server.store().table("friends").add(friend);
        // The saved auto-update date is set 3 days in the past, so the refresh is already overdue
        // when the buddy screen opens.
        LocalParamers.shareInstance().saveYobuddyAutoupdateDate(com.zalvonor.common.util.DateUtil.getDateBeforeToday(3));
        Activity w = wallet(home);
        Host.run(400);
        Activity redeem = open(w, R.id.ll_redeem);
        Activity buddies = open(redeem, R.id.ll_getFromFriend);
        assertEquals(YoBuddyActivity.class, buddies.getClass());
        // The longer wait lets the refresh finish; afterwards the saved date is moved to 7 days
        // after today, and the buddy from the friends row is listed.
        Host.run(2600);
        assertEquals(com.zalvonor.common.util.DateUtil.getDateAfterToday(7),
                LocalParamers.shareInstance().getYobuddyAutoupdateDate(""));
        assertTrue(Host.texts(buddies).toString(), Host.texts(buddies).contains("85366200003"));
    }
}
