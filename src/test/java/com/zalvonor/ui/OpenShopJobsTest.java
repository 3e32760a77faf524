/*
 * Drives the consumer app under Robolectric through the platform administrator's review menu, the
 * merchant-manager login, the physical and web shop application forms, and the admin screens that
 * open shops, pass shake products, confirm card deposits and refill fees, and approve adverts.
 * Each test seeds tables in the shared server store, which the @Before method resets, then opens
 * the seed account's home screen through myPage. It walks from screen to screen by clicking views
 * and starting the intent each click queued, then asserts on store records, toasts and dialog
 * texts. nextIntent consumes one queued intent per call, so drain must empty the intents the home
 * screen starts on its own before a test reads the one its own click produced.
 */
package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.common.CommonApplication;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.management.ui.ManagementLoginActivity;
import com.zalvonor.management.ui.MerchantManageActivity;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.yopoint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The review menu of a platform administrator and the way from the consumer app to the merchant part. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopJobsTest {
    /**
     * The seed account's token: myPage looks up the account by it, admin rows are keyed to it, and
     * a submitted application must carry it back, which is how the tests tie records to the
     * account on screen.
     */
    private static final String TOKEN = "Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe";

    /**
     * Taken anew from Host.server() before each test; every seed and every check below goes
     * through its store's tables.
     */
    private StubServer server;

    /** The server's tables as the tests start them: one merchant, its manager. */
    @Before
    public void merchant() {
        server = Host.server();
        // Clears every table the tests seed, so no record from one test reaches another; the
        // merchants table then holds only the row added below, which the deposit test reads at
        // index 0.
        for (String table : new String[]{"platformAdmins", "merchants", "merchantStaff", "shopApplications", "helpers",
                "shakeProducts", "cardDeposits", "refillMerchants",
                "adverts"}) {
            server.store().table(table).clear();
        }
        // Merchant M0001: the login test types this code, and the deposit, shake and advert rows
        // point at it through memberCode.
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("merchantCode", "M0001");
        merchant.put("merchantName", "Harbour Noodles");
        merchant.put("authToken", "AUTH-M0001");
        server.store().table("merchants").add(merchant);
        // The manager's phone code and password are what the login test types; merchantCodes links
        // this staff row to M0001, so these credentials only log in under that merchant code.
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("phoneCode", "66123456");
        staff.put("phonePwd", "noodle88");
        staff.put("managementName", "Ada");
        staff.put("merchantCodes", List.of("M0001"));
        server.store().table("merchantStaff").add(staff);
    }

    /** The home screen of the seed account (its token), as the device's start reaches it. */
    private Activity myPage() {
        // Hands the account the store holds for TOKEN to ConsumerAccountJobsTest.home, which
        // returns the home screen as the device start reaches it.
        return ConsumerAccountJobsTest.home(server.store().accountByToken(TOKEN));
    }

    private static Intent nextIntent() {
        // Robolectric keeps the intents of started activities in a queue on the application; this
        // pops the oldest, and returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drain() {
        // Pops and discards queued intents until none is left, so the next nextIntent call returns
        // the intent started by the test's own click.
        while (nextIntent() != null) {
            // started by the home screen itself
        }
    }

    @Test
    public void anAdministratorOpensTheReviewMenuWithOnlyTheRightsTheServerGives() {
        // The admin row grants audMerchant and denies audAd; the assertions below check that the
        // review screen follows exactly these rights.
        Map<String, Object> admin = new LinkedHashMap<>();
        admin.put("token", TOKEN);
        admin.put("audMerchant", true);
        admin.put("audAd", false);
        server.store().table("platformAdmins").add(admin);
        Activity home = myPage();
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        drain();

        // The review row shows only because a platformAdmins row carries this token; the next
        // test, with no such row, expects it GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlManagerAudit).getVisibility());
        Host.click(home.findViewById(R.id.rlManagerAudit), 1200);
        // Host.startIntent builds and starts the activity named by the intent the click queued, so
        // the test holds the new screen.
        Activity review = Host.startIntent(nextIntent());
        assertEquals(AdminReviewActivity.class, review.getClass());
        // Only the merchant-shop tile is clickable; the tile the audAd advert test opens stays
        // unclickable here because audAd is false.
        assertTrue(review.findViewById(R.id.ll_merchantShop).isClickable());
        assertFalse(review.findViewById(R.id.ll_puff).isClickable());
        assertFalse(review.findViewById(R.id.ll_adpackage).isClickable());

        Host.click(review.findViewById(R.id.ll_merchantShop), 300);
        // The tile's intent is only checked for its target class; the activity is not started.
        assertEquals(MerchantOpenShopActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void anAccountThatIsNoAdministratorSeesNoReviewRow() {
        // No platformAdmins row is added, and @Before emptied that table, so the account counts as
        // no administrator.
        Activity home = myPage();
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        assertEquals(View.GONE, home.findViewById(R.id.rlManagerAudit).getVisibility());
    }

    @Test
    public void theMerchantManagerRowLeadsToTheMerchantLoginAndOnToTheDashboard() {
        Activity home = myPage();
        // The logout flag is set before the my tab opens; the test's last assertion expects it
        // false after a good login, so the successful login is what clears it.
        LocalParamers.shareInstance().saveLogoutFlag(true);
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        drain();

        Host.click(home.findViewById(R.id.rlMertManager), 800);
        Activity login = Host.startIntent(nextIntent());
        assertEquals(ManagementLoginActivity.class, login.getClass());

        ((EditText) login.findViewById(com.zalvonor.management.R.id.appMemberCode)).setText("M0001");
        ((EditText) login.findViewById(com.zalvonor.management.R.id.appLoginName)).setText("66123456");
        ((EditText) login.findViewById(com.zalvonor.management.R.id.appPswd)).setText("wrong");
        // A wrong password must queue no intent; assertNull holds only because drain and the pop
        // of the login intent left the queue empty.
        Host.click(login.findViewById(com.zalvonor.management.R.id.appLogin), 1500);
        assertNull(nextIntent());

        ((EditText) login.findViewById(com.zalvonor.management.R.id.appPswd)).setText("noodle88");
        // The right password matches the staff row, so the dashboard intent is queued and the
        // merchant code typed on the form is kept in LocalParamers.
        Host.click(login.findViewById(com.zalvonor.management.R.id.appLogin), 1500);
        Intent dashboard = nextIntent();
        assertEquals(MerchantManageActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("M0001", LocalParamers.shareInstance().getMertCode());
        assertFalse(LocalParamers.shareInstance().getLogoutFlag(true));
    }

    /** Picks a picture in the photo screen the form opens; the gallery hands back a PNG file. */
    private static void pickPhoto(Activity form, int imageId) throws IOException {
        // Tapping the image view opens SelectPhotoActivity; its pick button then starts an
        // activity for result, whose intent is read from that screen's shadow.
        Host.click(form.findViewById(imageId), 300);
        Activity select = Host.startIntent(nextIntent());
        assertEquals(SelectPhotoActivity.class, select.getClass());
        Host.click(select.findViewById(R.id.btn_pick_photo), 300);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        // The file name includes the view id, so the licence and logo pictures of one form go to
        // two files in the cache directory.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop-" + imageId + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a 40 by 30 bitmap as PNG; PNG is lossless, so the quality value of 100 has no
            // effect on the output.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick with RESULT_OK and the file's Uri as data, as a gallery would, and the
        // run lets the form handle the result.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Host.run(300);
    }

    /** From the My page through the agreement to the physical-shop form. */
    private Activity physicalShopForm(Activity home) {
        // Opens the my tab and drains it before tapping the open-shop tile, so that each
        // nextIntent below returns the screen just tapped.
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        drain();
        Host.click(home.findViewById(R.id.rlOpenyoshop), 300);
        Activity openShop = Host.startIntent(nextIntent());
        assertEquals(OpenshopActivity.class, openShop.getClass());
        Host.click(openShop.findViewById(R.id.linear_openphysical), 300);
        Activity agreement = Host.startIntent(nextIntent());
        // Confirm stays disabled and dimmed until the box is ticked
        View confirm = agreement.findViewById(R.id.cnfphysicalterms);
        // Confirm starts disabled at 0.4 alpha; the float is compared within 0.001.
        assertFalse(confirm.isEnabled());
        assertEquals(0.4f, confirm.getAlpha(), 0.001f);
        // Ticking the agreement box is the only step between the disabled and the enabled confirm
        // button.
        Host.click(agreement.findViewById(R.id.chkAgreenPhysical), 100);
        assertTrue(((CheckBox) agreement.findViewById(R.id.chkAgreenPhysical)).isChecked());
        assertTrue(confirm.isEnabled());
        Host.run(1100);
        Host.click(agreement.findViewById(R.id.cnfphysicalterms), 300);
        Activity form = Host.startIntent(nextIntent());
        assertEquals(OpenPhysicalActivity.class, form.getClass());
        return form;
    }

    @Test
    public void aPhysicalShopApplicationIsSentAndAnEmptyNameIsRefused() throws IOException {
        Activity home = myPage();
        Activity form = physicalShopForm(home);

        // Registering with every field empty is refused with the business-name toast, and no
        // application reaches the server, so validation runs before any request.
        Host.click(form.findViewById(R.id.register), 500);
        assertEquals(form.getString(R.string.toast_businessregName), Host.toast());
        assertTrue(server.store().table("shopApplications").isEmpty());

        Host.type(form, R.id.businessRegName, "Harbour Dumplings Ltd");
        Host.type(form, R.id.regMemberName, "Harbour Dumplings");
        pickPhoto(form, R.id.regBusLicense);
        pickPhoto(form, R.id.regLogo);

        // the map picker: the device is in Guangzhou, and the Baidu picker finds the street there
        System.setProperty("zalvonor.location", "23.1291,113.2644");
        // The place fields are pipe-separated: name, latitude, longitude, city, address; the form
        // later shows 23.1291 and Guangzhou, and the application carries the address.
        System.setProperty("zalvonor.places", "Shop|23.1291|113.2644|Guangzhou|1 Harbour Road");
        // The application's own latitude and longitude are set to the same point as the location
        // property.
        CommonApplication.getInstance().setLat(23.1291);
        CommonApplication.getInstance().setLng(113.2644);
        // The location and network permissions are granted before the map screen opens.
        Host.grant(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            Host.click(form.findViewById(R.id.btn_openMap), 300);
            Activity map = Host.startIntent(nextIntent());
            assertEquals(OpenBaiduMapActivity.class, map.getClass());
            Host.run(500);
            Host.click(map.findViewById(R.id.btn_confirm), 500);
        } finally {
            System.clearProperty("zalvonor.location");
            System.clearProperty("zalvonor.places");
        }
        // After confirming the map, the form's latitude and city fields hold the latitude and city
        // of the place given above.
        assertEquals("23.1291", ((EditText) form.findViewById(R.id.reglatitude)).getText().toString());
        assertEquals("Guangzhou", ((EditText) form.findViewById(R.id.regCity)).getText().toString());

        Host.type(form, R.id.regConPhone, "85328001234");
        Host.type(form, R.id.regAcConName, "Ada Lam");
        Host.type(form, R.id.regAcConTel, "66123456");
        Host.type(form, R.id.regAcConEmail, "ada@harbour.example");
        Host.click(form.findViewById(R.id.spinner_industry), 300);
        // The industry spinner opens a list dialog; performItemClick with the view built for
        // position 0 picks the first industry, and the run lets the form take it.
        Dialog industries = ShadowDialog.getLatestDialog();
        ListView items = (ListView) industries.findViewById(com.zalvonor.common.R.id.listview_text);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(200);
        Host.type(form, R.id.regLoginname, "harbourdumplings");
        Host.type(form, R.id.regPassword, "dumpling8");
        Host.type(form, R.id.regConfirmPassword, "dumpling8");
        Host.type(form, R.id.regBankName, "Harbour Bank");
        Host.type(form, R.id.regBankAcNumber, "001-22-3333");
        Host.type(form, R.id.regBankAcName, "Harbour Dumplings Ltd");
        // The longer run leaves time for the request and the success dialog before the store is
        // checked.
        Host.click(form.findViewById(R.id.register), 1500);

        // Exactly one application is stored: kind physical, keyed to TOKEN, with the map's address
        // and the typed bank account name in its info map.
        assertEquals(1, server.store().table("shopApplications").size());
        Map<String, Object> app = server.store().table("shopApplications").get(0);
        assertEquals("physical", app.get("kind"));
        assertEquals(TOKEN, app.get("token"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) app.get("info");
        assertEquals("Harbour Dumplings", info.get("memberName"));
        assertEquals("1 Harbour Road", info.get("address"));
        assertEquals("Harbour Dumplings Ltd", info.get("bankAcName"));
        // The picked logo reaches the store as a List, not as a string.
        assertTrue(info.get("logoImageByte") instanceof List);
        assertEquals(form.getString(R.string.registSucessMessage),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void anAdministratorOpensAnAppliedPhysicalShopAndAMissingRateIsRefused() {
        // Map.of gives an unmodifiable map; copying it into a LinkedHashMap gives the store a row
        // that accepts later puts.
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audMerchant", true)));
        Activity home = myPage();
        // Keeps the stored application map itself, so the assertions below see the changes the
        // server makes to it.
        Map<String, Object> app = physicalShopApplied();
        Activity review = adminReview(home);
        Host.click(review.findViewById(R.id.ll_merchantShop), 300);
        Activity list = Host.startIntent(nextIntent());
        assertEquals(MerchantOpenShopActivity.class, list.getClass());
        Host.run(1000);
        ListView physical = null;
        // The loop runs once, on the decor view; physical becomes the first list with an adapter
        // found depth-first.
        for (View v : new View[]{list.getWindow().getDecorView()}) {
            physical = firstList(v);
        }
        android.widget.ListAdapter adapter = physical.getAdapter();
        // The row is built straight from the adapter at position 0, and the test clicks that row
        // view to open the shop's details.
        View row = adapter.getView(0, null, physical);
        assertEquals("Harbour Dumplings", ((TextView) row.findViewById(R.id.tv_merchatName)).getText().toString());
        Host.click(row, 300);
        Activity detail = Host.startIntent(nextIntent());
        assertEquals(MerchantPhysicalShopDetailActivity.class, detail.getClass());
        // The detail screen fills its fields from the application, so the address here is the one
        // seeded in its info map.
        assertEquals("1 Harbour Road", ((EditText) detail.findViewById(R.id.regAddress)).getText().toString());

        // the area comes from the city list screen, which answers with the city picked
        Host.click(detail.findViewById(R.id.spinner_area), 300);
        // The area spinner starts CityListActivity for result; the test answers for it with
        // country code, city code and city name.
        Intent cities = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), cities.getComponent().getClassName());
        shadowOf(detail).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("countryCode", "86")
                .putExtra("sCityCode", "0755").putExtra("sCityName", "Guangzhou"));
        Host.run(1100);
        // The helper dialog lists the helpers table, which holds one helper, so position 0 assigns
        // that helper.
        Host.click(detail.findViewById(R.id.spinner_assistant), 800);
        Dialog helpers = ShadowDialog.getLatestDialog();
        ListView items = (ListView) helpers.findViewById(com.zalvonor.common.R.id.listview_text);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(200);
        Host.type(detail, R.id.regAdvertisingCount, "3");

        // With the rate still empty, opening is refused with merchantOpen_toast3 and checkStatus
        // stays false.
        Host.click(detail.findViewById(R.id.ll_Openup), 800);
        assertEquals(detail.getString(R.string.merchantOpen_toast3), Host.toast());
        assertEquals(Boolean.FALSE, app.get("checkStatus"));

        // With rate 5 the shop opens: checkStatus turns true, cityCode takes the picked 0755, and
        // yocashComs keeps the typed text "5".
        Host.type(detail, R.id.regRates, "5");
        Host.click(detail.findViewById(R.id.ll_Openup), 1200);
        assertEquals(Boolean.TRUE, app.get("checkStatus"));
        assertEquals("0755", app.get("cityCode"));
        assertEquals("5", app.get("yocashComs"));
        // A new merchant row is appended last, named after the application's memberName and
        // sharing the merchantCode the server wrote into the application.
        Map<String, Object> merchant = server.store().table("merchants").get(server.store().table("merchants").size() - 1);
        assertEquals("Harbour Dumplings", merchant.get("merchantName"));
        assertEquals(app.get("merchantCode"), merchant.get("merchantCode"));
        Map<String, Object> staff = server.store().table("merchantStaff").get(server.store().table("merchantStaff").size() - 1);
        // The new staff row's phone code 66778899 comes from the phoneAuthorize map in the
        // application's info.
        assertEquals("66778899", staff.get("phoneCode"));
        assertEquals(detail.getString(R.string.merchantOpen_openSuccess),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void anAdministratorTypesALongitudeWithADecimalCommaAndIsToldToMendIt() {
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audMerchant", true)));
        Activity home = myPage();
        Map<String, Object> app = physicalShopApplied();
        Activity review = adminReview(home);
        Host.click(review.findViewById(R.id.ll_merchantShop), 300);
        Activity list = Host.startIntent(nextIntent());
        Host.run(1000);
        // The same first-list search as in the previous test, without the one-element loop.
        ListView physical = firstList(list.getWindow().getDecorView());
        Host.click(physical.getAdapter().getView(0, null, physical), 300);
        Activity detail = Host.startIntent(nextIntent());
        assertEquals(MerchantPhysicalShopDetailActivity.class, detail.getClass());
        Host.click(detail.findViewById(R.id.spinner_area), 300);
        Intent cities = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(cities, Activity.RESULT_OK, new Intent().putExtra("countryCode", "86")
                .putExtra("sCityCode", "0755").putExtra("sCityName", "Guangzhou"));
        Host.run(1100);
        Host.click(detail.findViewById(R.id.spinner_assistant), 800);
        Dialog helpers = ShadowDialog.getLatestDialog();
        ListView items = (ListView) helpers.findViewById(com.zalvonor.common.R.id.listview_text);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(200);
        Host.type(detail, R.id.regAdvertisingCount, "3");
        Host.type(detail, R.id.regRates, "5");

        // a decimal comma, as many keyboards type it: the screen asks for the longitude again
        Host.type(detail, R.id.reglongitude, "113,2644");
        Host.click(detail.findViewById(R.id.ll_Openup), 1200);
        assertEquals(detail.getString(R.string.toast_getlongitude), Host.toast());
        assertEquals(Boolean.FALSE, app.get("checkStatus"));
        assertFalse(detail.isFinishing());
    }

    /** A physical shop applied for by someone else (Harbour Dumplings, Guangzhou), with one helper to assign. */
    private Map<String, Object> physicalShopApplied() {
        // The one helper the detail screen's helper dialog offers; its values are strings, as the
        // server sends them.
        server.store().table("helpers").add(new LinkedHashMap<>(Map.of("keyid", "H1", "helperCode", "H001",
                "helperName", "Ben Ho", "helperLevel", "1")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("businessRegName", "Harbour Dumplings Ltd");
        info.put("memberName", "Harbour Dumplings");
        info.put("industryType", "1");
        info.put("currencyType", "CNY");
        info.put("city", "Guangzhou");
        info.put("address", "1 Harbour Road");
        info.put("latitude", 23.1291);
        info.put("longitude", 113.2644);
        info.put("contactPhone", "85328001234");
        info.put("acContactName", "Ada Lam");
        info.put("acContactTel", "66123456");
        info.put("acContactEmail", "ada@harbour.example");
        info.put("loginname", "harbourdumplings");
        // phoneAuthorize supplies the login of the manager created when the shop is opened, which
        // the open test finds in merchantStaff.
        info.put("phoneAuthorize", new LinkedHashMap<>(Map.of("countryCode", "853", "phoneCode", "66778899",
                "personName", "Ada Lam", "personPwd", "dumpling8")));
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("keyid", "APP1");
        app.put("kind", "physical");
        // The token belongs to another account, so the application is not the seed account's own.
        app.put("token", "someone-else");
        app.put("createDate", "2024-06-01 10:00:00");
        // checkStatus is a Boolean here, so the open tests compare with Boolean.FALSE and
        // Boolean.TRUE, while shake products and deposits use the strings "0" and "1".
        app.put("checkStatus", false);
        app.put("info", info);
        server.store().table("shopApplications").add(app);
        // Returns the same map the table holds, not a copy.
        return app;
    }

    /**
     * Searches depth-first and returns the first ListView with an adapter, or null when there is
     * none.
     */
    private static ListView firstList(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
            return (ListView) v;
        }
        // A ListView is also a ViewGroup, so one without an adapter still has its children
        // searched.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void anAdministratorPassesAShakeProductAsPaid() {
        // Only audProdPromotion is granted, and the promotion tile must be clickable with it.
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audProdPromotion", true)));
        Activity home = myPage();
        Map<String, Object> prod = new LinkedHashMap<>();
        prod.put("keyid", "SP1");
        prod.put("memberCode", "M0001");
        prod.put("memberName", "Harbour Noodles");
        prod.put("gameTitle", "Shake for a free bowl");
        prod.put("productCount", "50");
        prod.put("payAmt", "300.00");
        prod.put("payCurrency", "MOP");
        // Both statuses start at "0", and the audit below sets both to "1".
        prod.put("payStatus", "0");
        prod.put("checkStatus", "0");
        server.store().table("shakeProducts").add(prod);
        Activity review = adminReview(home);
        assertTrue(review.findViewById(R.id.ll_salespromotion).isClickable());
        Host.click(review.findViewById(R.id.ll_salespromotion), 300);
        Activity products = Host.startIntent(nextIntent());
        assertEquals(ProductPromotionActivity.class, products.getClass());
        Host.run(1000);
        ListView list = (ListView) products.findViewById(R.id.lv_promotion);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Shake for a free bowl", ((TextView) row.findViewById(R.id.tv_prodName)).getText().toString());

        Host.click(row.findViewById(R.id.tv_audit), 300);
        Dialog pay = ShadowDialog.getLatestDialog();
        ListView items = (ListView) pay.findViewById(com.zalvonor.common.R.id.listview_text);
        // Choosing position 1, the dialog's second item, passes the product as paid; the run lets
        // the request finish.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Host.run(1000);
        assertEquals("1", prod.get("checkStatus"));
        assertEquals("1", prod.get("payStatus"));
        // The passed product leaves the list, so the adapter counts 0 afterwards.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void anAdministratorConfirmsAMerchantsCardDepositAsPaid() {
        // Only audVipcardRefill is granted, the right the recharge screen's deposit and refill
        // lists are checked under.
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audVipcardRefill", true)));
        Activity home = myPage();
        Map<String, Object> deposit = new LinkedHashMap<>();
        deposit.put("keyid", "DP1");
        deposit.put("memberCode", "M0001");
        deposit.put("memberName", "Harbour Noodles");
        deposit.put("buyDate", "2024-06-01");
        deposit.put("depositValue", "500.00");
        deposit.put("payStatus", "0");
        server.store().table("cardDeposits").add(deposit);
        Activity review = adminReview(home);
        Host.click(review.findViewById(R.id.ll_membercardrenewal), 300);
        Activity recharge = Host.startIntent(nextIntent());
        assertEquals(VipcardRechargeActivity.class, recharge.getClass());
        Host.run(1000);
        // The recharge screen shows more than one list, so the deposits list is found by the class
        // of its adapter.
        ListView deposits = listOf(recharge, com.zalvonor.adapter.VipRechargeCashDepositAdapter.class);
        View row = deposits.getAdapter().getView(0, null, deposits);
        assertEquals("Harbour Noodles", ((TextView) row.findViewById(R.id.tv_merchantName)).getText().toString());
        // payStatus "0" shows as the enum_nopaid label in the row's status view.
        assertEquals(recharge.getString(R.string.enum_nopaid), ((TextView) row.findViewById(R.id.tv_statue)).getText().toString());

        Host.click(row.findViewById(R.id.layout_desposit), 300);
        Dialog pay = ShadowDialog.getLatestDialog();
        ListView items = (ListView) pay.findViewById(com.zalvonor.common.R.id.listview_text);
        // The first dialog item confirms payment: payStatus becomes "1" and the deposit value is
        // written to merchant M0001, the only merchants row, as cardDeposit.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(1000);
        assertEquals("1", deposit.get("payStatus"));
        assertEquals("500.00", server.store().table("merchants").get(0).get("cardDeposit"));
    }

    /** A refused refill approval leaves the fee dialog open with its confirm button to tap again. */
    @Test
    public void aRefusedRefillApprovalLetsTheAdministratorConfirmAgain() {
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audVipcardRefill", true)));
        Activity home = myPage();
        // The three fees and their pay statuses sit in a nested map under memberCardRefillFeeInfo,
        // with every fee unpaid.
        Map<String, Object> fees = new LinkedHashMap<>(Map.of("openFee", "100.00", "openFeePayStatus", "0",
                "yearFee", "200.00", "yearFeePayStatus", "0", "depositFee", "500.00", "depositPayStatus", "0"));
        server.store().table("refillMerchants").add(new LinkedHashMap<>(Map.of("keyid", "RF1", "memberCode", "M0001",
                "memberName", "Harbour Noodles", "buyDate", "2024-06-01", "refillStatus", "0",
                "memberCardRefillFeeInfo", fees)));
        Activity review = adminReview(home);
        Host.click(review.findViewById(R.id.ll_membercardrenewal), 300);
        Activity recharge = Host.startIntent(nextIntent());
        Host.run(1000);
        // The refill merchants are shown by VipRechargeBasicCostAdapter, a different list on the
        // same recharge screen.
        ListView merchants = listOf(recharge, com.zalvonor.adapter.VipRechargeBasicCostAdapter.class);
        View row = merchants.getAdapter().getView(0, null, merchants);
        Host.click(row.findViewById(R.id.layout_function), 300);
        Dialog audit = ShadowDialog.getLatestDialog();

        // the application is withdrawn meanwhile: the server refuses the approval
        server.store().table("refillMerchants").clear();
        Host.click(audit.findViewById(R.id.btn_confirm), 1000);
        // The server's refusal text is shown as a toast, and the dialog stays open with its
        // confirm button clickable.
        assertEquals("No such record", Host.toast());
        assertTrue(audit.isShowing());
        assertTrue(audit.findViewById(R.id.btn_confirm).isClickable());
    }

    @Test
    public void anAdministratorPassesABannerAdvertAndItPlays() {
        // Only audAd is granted; with it, the advert tile that the first test found unclickable
        // opens AdvApprovalActivity.
        server.store().table("platformAdmins").add(new LinkedHashMap<>(Map.of("token", TOKEN, "audAd", true)));
        Activity home = myPage();
        Map<String, Object> adv = new LinkedHashMap<>();
        adv.put("keyid", "AD1");
        adv.put("advType", "Banner");
        adv.put("memberCode", "M0001");
        adv.put("memberName", "Harbour Noodles");
        adv.put("adName", "Noodle week");
        adv.put("adCity", "Macau");
        adv.put("buyDate", "2024-06-01");
        // Both statuses start at "0"; approving with the dialog's first item sets checkedStatus to
        // "2" and playStatus to "1".
        adv.put("checkedStatus", "0");
        adv.put("playStatus", "0");
        server.store().table("adverts").add(adv);
        Activity review = adminReview(home);
        Host.click(review.findViewById(R.id.ll_puff), 300);
        Activity adverts = Host.startIntent(nextIntent());
        assertEquals(AdvApprovalActivity.class, adverts.getClass());
        Host.run(1000);
        ListView banners = listOf(adverts, com.zalvonor.adapter.AdvApprovalBannerAdapter.class);
        View row = banners.getAdapter().getView(0, null, banners);
        assertEquals("Harbour Noodles", ((TextView) row.findViewById(R.id.tv_mertName)).getText().toString());

        Host.click(row.findViewById(R.id.ll_approve), 300);
        Dialog pick = ShadowDialog.getLatestDialog();
        ListView items = (ListView) pick.findViewById(com.zalvonor.common.R.id.listview_text);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(1000);
        assertEquals("2", adv.get("checkedStatus"));
        assertEquals("1", adv.get("playStatus"));
        // The checks read the same row view the test built and clicked, whose status text and
        // approve button become GONE once approved.
        assertEquals(View.GONE, row.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_approve).getVisibility());
    }

    @Test
    public void aWebShopApplicationIsSent() throws IOException {
        // The form comes back filled; only the register tap is left, and the long run covers the
        // request and the success dialog.
        Activity form = filledWebShopForm();
        Host.click(form.findViewById(R.id.register), 1500);

        assertEquals(1, server.store().table("shopApplications").size());
        Map<String, Object> app = server.store().table("shopApplications").get(0);
        // The web shop form sends kind webshop, with the shop name typed on the form as
        // memberName.
        assertEquals("webshop", app.get("kind"));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) app.get("info");
        assertEquals("Harbour Tea Online", info.get("memberName"));
        assertEquals("harbourtea", info.get("loginname"));
        assertEquals(form.getString(R.string.registSucessMessage),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void aRefusedWebShopApplicationKeepsTheFormAndAsksBeforeLeaving() throws IOException {
        // An earlier application from another account already holds the login name harbourtea, the
        // one the filled form uses.
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("keyid", "APP1");
        taken.put("kind", "webshop");
        taken.put("token", "someone-else");
        taken.put("checkStatus", false);
        taken.put("info", new LinkedHashMap<>(Map.of("memberName", "Other Tea", "loginname", "harbourtea")));
        server.store().table("shopApplications").add(taken);
        Activity form = filledWebShopForm();
        Host.click(form.findViewById(R.id.register), 1500);
        // The server refuses the duplicate login name with a toast naming it, and the table still
        // holds only the earlier application.
        assertEquals("The login name harbourtea is taken", Host.toast());
        assertEquals(1, server.store().table("shopApplications").size());

        // leaving the refused form asks first, so the filled form is not lost by one tap
        form.onBackPressed();
        Host.run(300);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.outof_openshop_tips),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_context)).getText().toString());
    }

    /** The "my" tab, the open-shop tile, the agreement ticked: the web shop form, filled in. */
    private Activity filledWebShopForm() throws IOException {
        // Same way in as physicalShopForm, through the web shop tile and its own agreement box and
        // confirm button.
        Activity home = myPage();
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        drain();
        Host.click(home.findViewById(R.id.rlOpenyoshop), 300);
        Activity openShop = Host.startIntent(nextIntent());
        Host.click(openShop.findViewById(R.id.linear_openwebshop), 300);
        Activity agreement = Host.startIntent(nextIntent());
        // The web shop confirm is also disabled until its box is ticked.
        assertFalse(agreement.findViewById(R.id.cnfwebshopterms).isEnabled());
        Host.click(agreement.findViewById(R.id.chkAgreenWebshop), 100);
        Host.run(1100);
        Host.click(agreement.findViewById(R.id.cnfwebshopterms), 300);
        Activity form = Host.startIntent(nextIntent());
        assertEquals(OpenWebshopActivity.class, form.getClass());

        Host.type(form, R.id.regWebShopName, "Harbour Tea Online");
        Host.click(form.findViewById(R.id.spinner_industry), 300);
        Dialog industries = ShadowDialog.getLatestDialog();
        ListView items = (ListView) industries.findViewById(com.zalvonor.common.R.id.listview_text);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Host.run(200);
        // The company name is typed only when the company radio button is checked, so the form is
        // filled either way.
        if (((android.widget.RadioButton) form.findViewById(R.id.radio_company)).isChecked()) {
            Host.type(form, R.id.regCompanyName, "Harbour Tea Ltd");
        }
        Host.type(form, R.id.regContactName, "Ada Lam");
        Host.type(form, R.id.regContactTel, "66123456");
        Host.type(form, R.id.regContactEmail, "ada@harbourtea.example");
        // The web shop form takes its city as typed text; it has no map step here.
        Host.type(form, R.id.regCity, "Macau");
        // The same photo helper supplies the licence and logo pictures as for the physical shop.
        pickPhoto(form, R.id.regBusLicense);
        pickPhoto(form, R.id.regLogo);
        Host.type(form, R.id.regLoginname, "harbourtea");
        Host.type(form, R.id.regPassword, "teatime8");
        Host.type(form, R.id.regConfirmPassword, "teatime8");
        Host.type(form, R.id.regBankName, "Harbour Bank");
        Host.type(form, R.id.regBankAcNumber, "001-22-4444");
        Host.type(form, R.id.regBankAcName, "Ada Lam");
        return form;
    }

    /** The "my" tab of the home screen, then its administrator review tile: the review screen. */
    private static Activity adminReview(Activity home) {
        // Every caller seeds a platformAdmins row for TOKEN before opening the home screen, so the
        // review tile tapped here is shown.
        Host.run(800);
        Host.click(home.findViewById(R.id.ll_my), 1200);
        drain();

        Host.click(home.findViewById(R.id.rlManagerAudit), 1200);
        return Host.startIntent(nextIntent());
    }

    /** The list of a screen that shows the given adapter (the last one, when more do). */
    private static ListView listOf(Activity screen, Class<?> adapterClass) {
        // Checks every list on the screen and keeps the last one whose adapter matches, or null
        // when none does.
        ListView found = null;
        for (ListView l : allLists(screen.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            android.widget.ListAdapter a = l.getAdapter();
            // ListView wraps its adapter in a HeaderViewListAdapter when headers or footers are
            // added, so the wrapped adapter is the one compared.
            if (a instanceof android.widget.HeaderViewListAdapter) {
                a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
            }
            if (adapterClass.isInstance(a)) {
                found = l;
            }
        }
        return found;
    }

    private static List<ListView> allLists(View v, List<ListView> out) {
        // Collects the ListViews depth-first in view order; unlike firstList, the children of a
        // ListView are not searched.
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                allLists(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
