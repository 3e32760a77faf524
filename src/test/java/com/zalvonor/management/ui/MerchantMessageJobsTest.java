/*
 * Drives the merchant app's message hub, member management, system notices, version update and web
 * pages through Robolectric against the replacement server. Each test seeds tables in the server's
 * store, logs the manager in through MerchantStartJobsTest.logIn, then clicks through screens and
 * checks both the views and the rows the app wrote back to the store. Screens are reached by
 * clicking a view, taking the next started-activity Intent from the application's shadow and
 * starting it with Host.startIntent. That queue of started intents is state shared by every
 * helper, so it must be emptied (drain) before a click whose Intent is wanted.
 */
package com.zalvonor.management.ui;

import static com.zalvonor.management.ui.MerchantStartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The merchant's messages, members, notices, version and web pages, from its login. */
@RunWith(RobolectricTestRunner.class)
public class MerchantMessageJobsTest {
    /**
     * Set by prepare and read by every test and by managerToken after that; it is null until
     * prepare has run.
     */
    private StubServer server;

    /** Logs the merchant's manager in on the merchant login the start reaches, and opens the dashboard. */
    private Activity dashboard() {
        // The order matters: login needs the merchant and staff rows that prepare writes into the
        // store.
        prepare();
        return login();
    }

    /** The merchant and its manager in the server's store, the rest of this area's tables empty. */
    private void prepare() {
        server = Host.server();
        // These tables are cleared before seeding because the store may still hold rows from an
        // earlier test, and the counts asserted below (one bill, one bell row, two members) depend
        // on starting empty.
        for (String table : new String[]{"merchants", "merchantStaff", "inShopMembers", "callBells", "systemNotices",
                "memberCardTxns", "vipCards", "refillSettings",
                "cardServices", "serviceFees", "bills"}) {
            server.store().table(table).clear();
        }
        // row takes alternating key and value arguments, as every call here passes them; this
        // makes a single merchant whose merchantCode the login, the web URLs and the filters below
        // all use.
        server.store().table("merchants").add(row("merchantCode", "M0001", "merchantName", "Harbour Noodles",
                "authToken", "AUTH-M0001", "backCtrStatus", true, "imStatus", "0"));
        // The phone number and password are the ones login passes, and merchantCodes ties this
        // manager to the merchant seeded above.
        server.store().table("merchantStaff").add(row("phoneCode", "66123456", "phonePwd", "noodle88",
                "managementName", "Ada", "merchantCodes", List.of("M0001")));
    }

    private Activity login() {
        // Returns the dashboard that the manager's login on the merchant login screen leads to.
        Activity dashboard = MerchantStartJobsTest.logIn("M0001", "66123456", "noodle88");
        // The dashboard starts screens and services by itself; without draining them, the first
        // open would take one of those intents instead of the screen that was clicked.
        drain();
        return dashboard;
    }

    private static Intent nextIntent() {
        // getNextStartedActivity removes and returns the oldest Intent started since the last
        // call, or null when none is left, so each call consumes one entry.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drain() {
        // The loop only consumes entries, and it ends once the queue is empty.
        while (nextIntent() != null) {
            // screens and services the dashboard starts by itself
        }
    }

    /**
     * Precondition: the clicked view must start the wanted screen as the first queued Intent, so
     * any earlier intents must have been drained or consumed already.
     */
    private static Activity open(Activity from, int id, long ms) {
        Host.click(from.findViewById(id), ms);
        Intent next = nextIntent();
        return Host.startIntent(next);
    }

    /**
     * Asks the adapter for a new view at every position with no view to reuse, so rows scrolled
     * out of sight are included; a list without an adapter gives an empty list.
     */
    private static List<View> rows(ListView list) {
        List<View> rows = new java.util.ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // The count covers every adapter position, including any header or footer the list wraps
        // into its adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static String text(View v, int id) {
        // The id must name a TextView inside the row; otherwise the cast or the getText call fails
        // and the test fails.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theMessagesHubCountsBellsAndMembersAndListsThemWithTheirCardTransactions() {
        Activity dashboard = dashboard();
        // One bell with read false: the hub's bell badge is expected to read "1" below, and
        // opening the bell screen is expected to turn read to true.
        server.store().table("callBells").add(row("merchantCode", "M0001", "tableNo", "T3", "callBellName", "Water",
                "callTime", "2024-06-01 12:10", "read", false));
        // Two members at two tables give the member badge its "2"; each has one card transaction
        // below.
        server.store().table("inShopMembers").add(row("merchantCode", "M0001", "personKeyId", "P01",
                "personName", "Bo", "tableNo", "T3"));
        server.store().table("inShopMembers").add(row("merchantCode", "M0001", "personKeyId", "P02",
                "personName", "Cy", "tableNo", "T5"));
        // Both transactions are dated today, combined with a time of day as in "<today> 12:00".
        String today = java.time.LocalDate.now().toString();
        // Only this row belongs to the first member; the other member's transaction must stay off
        // that member's screen, which is why one row is expected there.
        server.store().table("memberCardTxns").add(row("merchantCode", "M0001", "personKeyId", "P01",
                "membName", "Bo", "yoOdCode", "TX-100", "txDate", today + " 12:00", "txTp", "1", "receiveValue", "200.00"));
        server.store().table("memberCardTxns").add(row("merchantCode", "M0001", "personKeyId", "P02",
                "membName", "Cy", "yoOdCode", "TX-101", "txDate", today + " 12:05", "txTp", "2", "receiveValue", "35.00"));

        Activity hub = open(dashboard, R.id.ll_InfoManage, 300);
        assertEquals(MessageManageActivity.class, hub.getClass());
        Host.run(1000);
        // With the single unread bell seeded above the badge reads "1", and with two members in
        // the shop the member badge reads "2".
        assertEquals("1", ((TextView) hub.findViewById(R.id.tv_bell_redPoint)).getText().toString());
        assertEquals("2", ((TextView) hub.findViewById(R.id.tv_member_redPoint)).getText().toString());

        // the merchant's inbox is a web page of the merchant's
        Host.click(hub.findViewById(R.id.ll_inBox), 300);
        // The inbox is a WebViewActivity, so the test checks its Intent here instead of starting
        // it.
        Intent inbox = nextIntent();
        assertEquals(WebViewActivity.class.getName(), inbox.getComponent().getClassName());
        // The "&" after the token makes the check fail if the URL carries a longer or different
        // token value that merely begins with the manager's.
        assertTrue(inbox.getStringExtra("webUrl").contains("mertCode=M0001&tokenId=" + managerToken() + "&"));
        assertTrue(inbox.getStringExtra("webUrl").endsWith("&act=2"));
        // Lets time pass before the next tap on the hub, as MerchantCheckOrderJobsTest.tap does
        // for views guarded against double taps.
        Host.run(1100);

        // the bell calls, read from now on
        Activity bells = open(hub, R.id.ll_serviceBell, 300);
        assertEquals(ManagementCallBellActivity.class, bells.getClass());
        Host.run(800);
        List<View> bellRows = rows((ListView) bells.findViewById(R.id.lv_callBell_list));
        assertEquals(1, bellRows.size());
        assertEquals("T3", text(bellRows.get(0), R.id.tv_tableName));
        assertEquals("Water", text(bellRows.get(0), R.id.tv_bellName));
        // The first bell row in the store now has read set to TRUE, so opening the bell list also
        // marks the calls read on the server.
        assertEquals(Boolean.TRUE, server.store().table("callBells").get(0).get("read"));

        // the members in the shop, and one member's card transactions here
        Host.run(1100);
        // The members screen opens from the same hub after the pause above; the bells screen stays
        // open behind it.
        Activity members = open(hub, R.id.ll_atShopMember, 800);
        assertEquals(AtShopMemberActivity.class, members.getClass());
        Host.run(800);
        ListView memberList = (ListView) members.findViewById(R.id.atshop_listview);
        List<View> memberRows = rows(memberList);
        assertEquals(2, memberRows.size());
        assertEquals("Bo", text(memberRows.get(0), R.id.tv_personname));
        // Tapping the first member's row queues the transaction screen for that member, which the
        // next line starts.
        Host.click(memberRows.get(0), 300);
        Activity txns = Host.startIntent(nextIntent());
        assertEquals(MemberTransactionDetailsActivity.class, txns.getClass());
        Host.run(1000);
        List<View> txRows = rows((ListView) txns.findViewById(R.id.member_detail_listview));
        assertEquals(1, txRows.size());
        // The row shows membName followed by yoOdCode in parentheses: "Bo" and "TX-100" give
        // "Bo(TX-100)", with receiveValue "200.00" as the price.
        assertEquals("Bo(TX-100)", text(txRows.get(0), R.id.tv_name_code));
        assertEquals("200.00", text(txRows.get(0), R.id.tv_price));
        // The no-data text stays hidden once at least one row is shown.
        assertEquals(View.GONE, txns.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void aMemberWithNoCardTransactionsHereShowsNoData() {
        Activity dashboard = dashboard();
        // prepare cleared memberCardTxns, so this member has no transactions in the store.
        server.store().table("inShopMembers").add(row("merchantCode", "M0001", "personKeyId", "P03",
                "personName", "Di", "tableNo", "T1"));
        Activity hub = open(dashboard, R.id.ll_InfoManage, 300);
        Host.run(1100);
        Activity members = open(hub, R.id.ll_atShopMember, 800);
        Host.run(800);
        List<View> memberRows = rows((ListView) members.findViewById(R.id.atshop_listview));
        Host.click(memberRows.get(0), 300);
        Activity txns = Host.startIntent(nextIntent());
        Host.run(1000);
        // With no transactions the screen shows its no-data text and the list has zero rows.
        assertEquals(View.VISIBLE, txns.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(0, rows((ListView) txns.findViewById(R.id.member_detail_listview)).size());
    }

    @Test
    public void systemNoticesVersionAndTheBackstagePageOpenFromTheDashboard() throws Exception {
        // prepare and login are called separately, rather than through dashboard(), so the notice
        // can be stored before the login brings the dashboard up.
        prepare();
        server.store().table("systemNotices").add(row("keyid", "N1", "msgTheme", "Maintenance on Sunday",
                "msgContent", "<p>Down 02:00-03:00</p>", "noticeDate", "2024-06-02", "noticeType", "1"));
        Activity dashboard = login();

        Activity notices = open(dashboard, R.id.ll_system_message, 300);
        assertEquals(SystemMessageActivity.class, notices.getClass());
        List<View> noticeRows = rows((ListView) notices.findViewById(R.id.messag_list));
        assertEquals(1, noticeRows.size());
        assertEquals("Maintenance on Sunday", text(noticeRows.get(0), R.id.tv_mertName));
        assertEquals("2024-06-02", text(noticeRows.get(0), R.id.tv_time));
        // The unread marker is shown before the notice is opened.
        assertEquals(View.VISIBLE, noticeRows.get(0).findViewById(R.id.tv_unread).getVisibility());
        Host.click(noticeRows.get(0), 300);
        Activity notice = Host.startIntent(nextIntent());
        assertEquals(SystemMessageDetailsActivity.class, notice.getClass());
        assertEquals("Maintenance on Sunday", ((TextView) notice.findViewById(R.id.tv_msgTitle)).getText().toString());
        // Opening the details is expected to mark the notice read in SystemNoticeBusiness, which
        // the app queries by the keyid "N1".
        assertTrue(com.zalvonor.management.business.SystemNoticeBusiness.shareInstance().getSystemNotice("N1").isReadMsg());

        // the server's 2.3.0 is newer than the app's version
        Host.run(1100);
        // A longer pause is passed with this click than with the others on the dashboard.
        Activity version = open(dashboard, R.id.rl_versionUpdate, 1000);
        assertEquals(AppVersionActivity.class, version.getClass());
        Host.run(800);
        assertEquals("2.3.0", ((TextView) version.findViewById(R.id.tv_newVersion)).getText().toString());
        // The new-version row is shown because the server reports a newer version than the app's.
        assertEquals(View.VISIBLE, version.findViewById(R.id.rl_newVersion).getVisibility());
        // the device has the system's download manager
        android.content.pm.PackageInfo downloadsApp = new android.content.pm.PackageInfo();
        downloadsApp.packageName = "com.android.providers.downloads";
        downloadsApp.applicationInfo = new android.content.pm.ApplicationInfo();
        downloadsApp.applicationInfo.packageName = downloadsApp.packageName;
        // installPackage on the shadow package manager makes a package under the download
        // provider's name visible to package lookups, before the update row is tapped.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloadsApp);
        Host.click(version.findViewById(R.id.rl_newVersion), 500);
        android.app.DownloadManager downloads = (android.app.DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager counts the requests enqueued, and the tap on the update row
        // must enqueue exactly one.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // the merchant's language settings page
        Host.run(1100);
        // The backstage page is a WebViewActivity too, so its Intent is checked rather than
        // started.
        Host.click(dashboard.findViewById(R.id.ll_backstageManage), 300);
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").contains("appMertLang.action?mertCode=M0001&tokenId=" + managerToken() + "&"));
        // the page, as the web view loads it: the merchant and its language
        server.store().table("printerLanguages").add(row("merchantCode", "M0001", "printerLanguage", "en"));
        String page = page(web.getStringExtra("webUrl"));
        // The page must show the merchant's name with its code in parentheses, and the language
        // from the row just added.
        assertTrue(page, page.contains("Harbour Noodles (M0001)") && page.contains("Language: en"));
        // The same URL with the manager's token cut out is expected to answer with the re-login
        // message instead of the merchant's page.
        assertTrue(page(web.getStringExtra("webUrl").replace(managerToken(), "")).contains("Please log in again"));
    }

    /** The token of the manager's account (the account of the phone the manager logs in with). */
    private String managerToken() {
        // Looks the account up in the store by the code "853" and the manager's phone number, and
        // reads its token field, which the web URLs above must carry.
        return (String) server.store().accountByPhone("853", "66123456").get("token");
    }

    private static String page(String url) throws java.io.IOException {
        // The URL is passed through OkHttpStack.getServerUrl before being opened;
        // try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(com.zalvonor.baselibrary.network.OkHttpStack.getServerUrl(url)).openStream()) {
            // The whole body is read and decoded as UTF-8.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void memberManagementListsTheMerchantsVipCards() {
        Activity dashboard = dashboard();
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C1", "cardName", "Gold noodle card",
                "endDate", "2025-12-31", "publishQty", "100", "holdQty", "12", "vipDisc", "9"));
        // This card belongs to another merchant code, so the card list below must leave it out:
        // two stored cards, one row shown.
        server.store().table("vipCards").add(row("memberCode", "M0002", "keyid", "C2", "cardName", "Other shop card"));

        Activity manage = open(dashboard, R.id.ll_memberManage, 300);
        assertEquals(MemberManageActivity.class, manage.getClass());
        // The title of the member management screen shows the merchant's name from the merchants
        // row.
        assertEquals("Harbour Noodles", ((TextView) manage.findViewById(R.id.tv_title)).getText().toString());
        Host.run(1100);
        Activity cards = open(manage, R.id.rl_vipCardSetting, 1000);
        assertEquals(VipCardSettingActivity.class, cards.getClass());
        Host.run(1000);
        List<View> cardRows = rows((ListView) cards.findViewById(R.id.listview_vipcard));
        assertEquals(1, cardRows.size());
        assertEquals("Gold noodle card", text(cardRows.get(0), R.id.tv_vipcardName));
        assertEquals(View.GONE, cards.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void openingTheMemberCardServiceMakesABillAndStaysClosedUntilPaid() {
        Activity dashboard = dashboard();
        // The fee for billType "mbcard" supplies the currency and amount that the bill dialog
        // quotes below.
        server.store().table("serviceFees").add(row("billType", "mbcard", "currency", "MOP", "amount", "300.00"));

        Activity manage = open(dashboard, R.id.ll_memberManage, 300);
        Host.run(1100);
        Activity openCard = open(manage, R.id.rl_openMemberCard, 1000);
        assertEquals(OpenMemberCardActivity.class, openCard.getClass());
        Host.run(600);
        Host.click(openCard.findViewById(R.id.confirm), 1000);

        // bills was cleared by prepare, so this single bill was written by tapping confirm.
        assertEquals(1, server.store().table("bills").size());
        Map<String, Object> bill = server.store().table("bills").get(0);
        assertEquals("M0001", bill.get("merchantCode"));
        assertEquals(Boolean.FALSE, bill.get("paid"));
        // The cardServices row was also cleared by prepare, so this row comes from the tap and
        // stays not opened while the bill is unpaid.
        assertEquals(Boolean.FALSE, server.store().table("cardServices").get(0).get("opened"));
        String tips = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_context))
                .getText().toString();
        // The text ends with the fee row's currency and amount joined by a space: "MOP" and
        // "300.00" give "MOP 300.00".
        assertEquals("A bill for the member card service was made: the service opens once it is paid."
                + " Amount to pay: MOP 300.00", tips);
    }

    @Test
    public void theCardRefillSettingsKeepALargestRefillAboveZeroAndTheDefaultCard() {
        Activity dashboard = dashboard();
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C1", "cardName", "Gold noodle card"));
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C2", "cardName", "Silver noodle card"));
        Map<String, Object> settings = row("memberCode", "M0001", "depositFee", "500.00", "openFee", "100.00",
                "yearFee", "300.00", "endDate", "2025-12-31", "maxRefillValue", "1000", "defaultMemberCardKeyid", "C1");
        server.store().table("refillSettings").add(settings);

        Activity manage = open(dashboard, R.id.ll_memberManage, 300);
        Host.run(1100);
        Activity storeValue = open(manage, R.id.rl_storeValue, 1000);
        assertEquals(StoreValueActivity.class, storeValue.getClass());
        Host.run(800);
        assertEquals("300.00", ((TextView) storeValue.findViewById(R.id.tv_yearFee)).getText().toString());
        android.widget.GridView grid = (android.widget.GridView) storeValue.findViewById(R.id.gv_membercard);
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) storeValue.findViewById(R.id.et_max)).setText("0");
        Host.click(storeValue.findViewById(R.id.confirm), 800);
        assertEquals("1000", settings.get("maxRefillValue"));

        // Chooses the grid's second card, C2, which the second save must store as the default
        // card.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ((EditText) storeValue.findViewById(R.id.et_max)).setText("2000");
        // Lets time pass before the second tap on the same confirm view.
        Host.run(1100);
        Host.click(storeValue.findViewById(R.id.confirm), 1000);
        // The valid value "2000" and the chosen card are both saved in the same settings row the
        // test added.
        assertEquals("2000", settings.get("maxRefillValue"));
        assertEquals("C2", settings.get("defaultMemberCardKeyid"));
    }

    /** Picks a picture in the photo screen a form opens: the gallery hands back one, the cropper its bitmap. */
    private static void pickPhoto(Activity form, int imageId) {
        Host.run(1100);
        // The form's image view opens the photo screen, whose gallery and crop requests are
        // answered by hand below.
        Activity select = open(form, imageId, 300);
        assertEquals(SelectPhotoActivity.class, select.getClass());
        Host.click(select.findViewById(R.id.btn_pickphoto), 300);
        // getNextStartedActivityForResult takes the gallery request, and receiveResult answers it
        // with RESULT_OK and a media Uri, as a gallery would.
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/9")));
        Host.run(300);
        // After the gallery answer the photo screen starts a crop request, taken here.
        Intent crop = shadowOf(select).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap cut = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        cut.eraseColor(android.graphics.Color.YELLOW);
        // The crop answer carries the cut picture as a Bitmap under "data": a 300 by 300 yellow
        // square.
        shadowOf(select).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cut));
        Host.run(300);
        // Clears whatever else the photo steps started, so the form's next open sees only its own
        // Intent.
        drain();
    }

    @Test
    public void aNewVipCardIsAddedAndMovedToTheTop() {
        Activity dashboard = dashboard();
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C1", "cardName", "Gold noodle card",
                "endDate", "2030-12-31", "publishQty", "100", "holdQty", "12", "vipDisc", "0.9"));
        Activity manage = open(dashboard, R.id.ll_memberManage, 300);
        Host.run(1100);
        Activity cards = open(manage, R.id.rl_vipCardSetting, 1000);
        Host.run(1100);
        Activity add = open(cards, R.id.tv_addNewCard, 500);
        assertEquals(AddVipCardActivity.class, add.getClass());
        pickPhoto(add, R.id.iv_vipCard);
        ((EditText) add.findViewById(R.id.edit_choosedate)).setText("2031-06-30");
        ((EditText) add.findViewById(R.id.edit_discount)).setText("0.85");
        // the error path: no name
        Host.click(add.findViewById(R.id.confirm), 500);
        // Without a name the form shows the name toast and writes nothing: the store still holds
        // only the seeded card.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(add.getString(R.string.vipcard_name_tips)));
        assertEquals(1, server.store().table("vipCards").size());
        ((EditText) add.findViewById(R.id.eidt_vipcardName)).setText("Silver noodle card");
        Host.click(add.findViewById(R.id.confirm), 1200);
        // The new card is added after the seeded one, at index 1.
        Map<String, Object> card = server.store().table("vipCards").get(1);
        assertEquals("M0001", card.get("memberCode"));
        assertEquals("Silver noodle card", card.get("cardName"));
        assertEquals("2031-06-30", card.get("endDate"));
        assertEquals("0.85", card.get("vipDisc"));
        // The card holds a picture address with the expected prefix, taken from the photo picked
        // above.
        assertTrue(((String) card.get("cardImgUrl")).startsWith("https://images.example/"));
        // Confirming the success dialog finishes the add form, which returns to the reloaded card
        // list.
        Host.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1000);
        assertTrue(add.isFinishing());

        // the card list reloads with the new card last; moving it up puts it first, here and on the server
        ListView list = (ListView) cards.findViewById(R.id.listview_vipcard);
        List<View> cardRows = rows(list);
        assertEquals(2, cardRows.size());
        assertEquals("Silver noodle card", text(cardRows.get(1), R.id.tv_vipcardName));
        // Moving the second row up reorders the store, so the new card is first there, and the
        // list reloads in the same order.
        Host.click(cardRows.get(1).findViewById(R.id.layout_uplevel), 1000);
        assertEquals("Silver noodle card", server.store().table("vipCards").get(0).get("cardName"));
        assertEquals("Silver noodle card", text(rows(list).get(0), R.id.tv_vipcardName));
        assertEquals("Gold noodle card", text(rows(list).get(1), R.id.tv_vipcardName));
    }

    @Test
    public void renewingTheCardRefillServiceMakesABillAndStaysUnpaid() {
        Activity dashboard = dashboard();
        server.store().table("serviceFees").add(row("billType", "mbcard", "currency", "MOP", "amount", "300.00"));
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C1", "cardName", "Gold noodle card"));
        server.store().table("vipCards").add(row("memberCode", "M0001", "keyid", "C2", "cardName", "Silver noodle card"));
        Map<String, Object> service = row("memberCode", "M0001", "depositFee", "500.00", "openFee", "100.00",
                "yearFee", "260.00", "endDate", "2025-12-31", "maxRefillValue", "1000", "defaultMemberCardKeyid", "");
        server.store().table("refillSettings").add(service);

        Activity manage = open(dashboard, R.id.ll_memberManage, 300);
        Host.run(1100);
        Activity renewal = open(manage, R.id.rl_memberRenewal, 1000);
        assertEquals(MemberRenewalActivity.class, renewal.getClass());
        Host.run(800);
        assertEquals("260.00", ((TextView) renewal.findViewById(R.id.tv_yearFee)).getText().toString());
        android.widget.GridView grid = (android.widget.GridView) renewal.findViewById(R.id.gv_membercard);
        assertEquals(2, grid.getAdapter().getCount());
        // the error path: no card chosen
        Host.click(renewal.findViewById(R.id.confirm), 300);
        // With no card chosen, confirm only shows a toast and starts no screen, so the queue stays
        // empty.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(renewal.getString(R.string.memberrenewal_selectmembercard)));
        assertEquals(null, nextIntent());

        // Chooses C2, which ends up on the bill while the service row keeps its empty default.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Host.run(1100);
        Host.click(renewal.findViewById(R.id.confirm), 300);
        Activity agreement = Host.startIntent(nextIntent());
        assertEquals(AgreementServiceActivity.class, agreement.getClass());
        // Confirm stays disabled and dimmed until the box is ticked
        View confirm = agreement.findViewById(R.id.cnfphysicalterms);
        // The agreement's confirm starts disabled and dimmed below half opacity; ticking the box
        // enables it.
        assertTrue(!confirm.isEnabled() && confirm.getAlpha() < 0.5f);
        Host.click(agreement.findViewById(R.id.chkAgreenPhysical), 100);
        assertTrue(confirm.isEnabled());
        // Lets time pass before the confirm tap after the tap on the box.
        Host.run(1100);
        Host.click(agreement.findViewById(R.id.cnfphysicalterms), 1000);

        // a bill for the year fee, unpaid: the service runs to the same end date, the agreement screen stays
        assertEquals(1, server.store().table("bills").size());
        Map<String, Object> bill = server.store().table("bills").get(0);
        assertEquals("mbcardrefill", bill.get("billType"));
        // The bill uses the renewal screen's year fee from refillSettings, "260.00", not the
        // "300.00" in serviceFees.
        assertEquals("260.00", bill.get("amount"));
        assertEquals("C2", bill.get("defaultMemberCardKeyid"));
        assertEquals(Boolean.FALSE, bill.get("paid"));
        // The service row keeps its end date and empty default card while the bill stays unpaid.
        assertEquals("2025-12-31", service.get("endDate"));
        assertEquals("", service.get("defaultMemberCardKeyid"));
        assertTrue(!agreement.isFinishing());
        // The application's open-card payment flag stays false because nothing was paid.
        assertTrue(!com.zalvonor.common.CommonApplication.getInstance().isOpenCardPaySuccess());
    }
}
