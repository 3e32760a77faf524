/*
 * Drives the consumer's account screens end to end under Robolectric against the stub server. Each
 * test adds an account row to the server's store and saves the local settings a device in that
 * state would hold. It then starts the app through the launcher and splash screen, taps views and
 * dialog buttons, and checks both the store and the local settings. Server-side changes such as a
 * mailed password or a new nickname are read back from the map that `addAccount` returned.
 * Settings are cleared before each test, and every tap goes through a helper that resets the click
 * guard first.
 */
package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvonor.PhoneGapApplication;
import com.zalvonor.base.ActivityToPhoneGap;
import com.zalvonor.base.WebShellJobsTest;
import com.zalvonor.common.localstore.db.PersonAccDB;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The consumer's own account, through its screens, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerAccountJobsTest {

    /** A fresh install: the app's local settings (kept in one static preferences object) start empty. */
    @Before
    public void freshInstall() {
        // Clearing here keeps one test's token, consent or password flags from deciding which
        // screen the next test's start lands on.
        com.zalvonor.baselibrary.BaseApplication.getInstance().getLocalStorageEditor().clear().commit();
    }

    /** A wrong password is refused; "forgot password" mails a new one, and it logs in. */
    @Test
    public void loginWithPasswordAndForgotPassword() {
        StubServer server = Host.server();
        Map<String, Object> account = account("85362001001", "Cleo");
        account.put("loginPwd", "cleo2024");
        account.put("userMail", "cleo@mail.example");
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        // With a token, a created and activated password, and the logout flag set, the start flow
        // lands on the login screen (checked below) rather than home.
        lp.saveYPToken((String) account.get("token"));
        lp.saveIsCreatePwd(true);
        lp.saveIsActivitedPwd(true);
        lp.saveAccountLogoutFlag(true);

        Activity login = started();
        assertEquals(AccountLoginActivity.class, login.getClass());

        Host.type(login, R.id.edt_password, "wrong1");
        // The second argument is the time the tap helper gives the app to finish the stub server's
        // round trip before the toast is read.
        tap(login.findViewById(R.id.bt_login), 1000);
        assertEquals("Wrong password", Host.toast());
        // A null here means the refused login started no further screen.
        assertEquals(null, Host.nextStarted());

        tap(login.findViewById(R.id.bt_forgeetPwd), 300);
        // Confirms the "forgot password" dialog; the server then replaces the account's `loginPwd`
        // and writes a row to its `mails` table.
        tapDialog(R.id.btn_confirm, 1000);
        assertEquals("A new password has been sent to cleo@mail.example", Host.toast());
        // The replacement password is read from the account map, so the test never has to guess
        // it.
        String mailed = (String) account.get("loginPwd");
        assertFalse("cleo2024".equals(mailed));
        // The newest mail row must end with that same password, so the mailed text and the stored
        // value agree.
        assertTrue(lastRow(server, "mails").get("text").toString().endsWith(mailed));

        Host.type(login, R.id.edt_password, mailed);
        tap(login.findViewById(R.id.bt_login), 1000);
        assertEquals(HomePageActivity.class.getName(), Host.nextStarted());
        // A successful login clears the logout flag set above.
        assertFalse(lp.getAccountLogoutFlag(true));
        // The password that logged in is kept locally as well.
        assertEquals(mailed, lp.getLocalAccountLoginPwd());
    }

    /** A new phone number gets an account with the SMS code the server sent; a wrong code is refused. */
    @Test
    public void registerByPhoneAndSmsCode() throws Exception {
        StubServer server = Host.server();
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveAgreeToAgreementServicesAndPrivacyPolicy(true);

        // With consent given but no token, start goes straight to the home screen.
        Activity home = started();
        assertEquals(HomePageActivity.class, home.getClass());
        // On a device with no account, the "my" tab opens account activation instead of a profile.
        tap(home.findViewById(R.id.ll_my), 300);
        Activity activate = Host.startIntent(next());
        assertEquals(ActivateAccountActivity.class, activate.getClass());

        Host.type(activate, R.id.et_countryCode, "853");
        Host.type(activate, R.id.et_phoneCode, "62009009");
        // Types the picture code exactly as the screen generated it, read through the
        // `pictureCode` helper.
        Host.type(activate, R.id.et_verification, pictureCode(activate));
        tap(activate.findViewById(R.id.btn_next), 1500);
        Activity sms = Host.startIntent(next());
        assertEquals(SmsVerificationActivity.class, sms.getClass());
        // The most recent `smsCodes` row is the code just sent, addressed to calling code plus
        // number.
        Map<String, Object> sent = lastRow(server, "smsCodes");
        assertEquals("85362009009", sent.get("to"));

        String code = (String) sent.get("smsCode");
        // Picks a six-digit code that cannot match: if the server happened to send 000000, 111111
        // is typed, otherwise 000000.
        Host.type(sms, R.id.et_SMSCode, code.equals("000000") ? "111111" : "000000");
        tap(sms.findViewById(R.id.btn_activate), 1000);
        assertEquals("Wrong SMS code", Host.toast());

        Host.type(sms, R.id.et_SMSCode, code);
        tap(sms.findViewById(R.id.btn_activate), 1000);
        // Dismisses the success tip; the checks below depend on the server having created the
        // account.
        tapDialog(R.id.btn_tip_confirm, 300);
        Map<String, Object> created = server.store().accountByPhone("853", "62009009");
        assertNotNull(created);
        // The device now holds the new account's token and the bound number "853" + "62009009" =
        // "85362009009".
        assertEquals(created.get("token"), lp.getYPToken());
        assertEquals("85362009009", lp.getBindPhoneNum());
        assertTrue(sms.isFinishing());
    }

    /** Create the login password, switch it off and on, and change it, from the "my" tab. */
    @Test
    public void createDeactivateActivateAndChangePassword() {
        Host.server();
        Map<String, Object> account = account("85362001010", "Dara");
        LocalParamers lp = LocalParamers.shareInstance();
        // No password was created for this account, so the status row starts as inactive.
        Activity home = myTab(account);
        TextView pwdStatu = home.findViewById(R.id.pwdStatu);
        assertEquals(home.getString(R.string.inactive), pwdStatu.getText().toString());

        // With no password yet, the password row opens the create screen.
        tap(home.findViewById(R.id.pwdLayout), 300);
        Activity create = Host.startIntent(next());
        assertEquals(CreatePwdActivity.class, create.getClass());
        Host.type(create, R.id.edt_pwd, "dara2024");
        Host.type(create, R.id.edt_email, "dara@mail.example");
        tap(create.findViewById(R.id.btn_activate), 1000);
        tapDialog(R.id.btn_tip_confirm, 300);
        assertEquals("dara2024", account.get("loginPwd"));
        assertEquals("dara@mail.example", account.get("userMail"));
        assertEquals(home.getString(R.string.hadActive), pwdStatu.getText().toString());
        // The logout button only becomes visible once a password is active.
        assertEquals(View.VISIBLE, home.findViewById(R.id.existLogin).getVisibility());

        // Once a password is active, the same row opens the deactivate screen, which checks the
        // old password first.
        tap(home.findViewById(R.id.pwdLayout), 300);
        Activity deactivate = Host.startIntent(next());
        assertEquals(DeactivatePwdActivity.class, deactivate.getClass());
        Host.type(deactivate, R.id.et_oldPwd, "nope99");
        tap(deactivate.findViewById(R.id.bt_confirm), 300);
        assertEquals(home.getString(R.string.pwderror), Host.toast());
        Host.type(deactivate, R.id.et_oldPwd, "dara2024");
        tap(deactivate.findViewById(R.id.bt_confirm), 300);
        tapDialog(R.id.btn_tip_confirm, 300);
        assertFalse(lp.getIsActivitedPwd());
        assertEquals(home.getString(R.string.inactive), pwdStatu.getText().toString());

        // With the password deactivated, the row opens a screen offering both change and
        // re-activate.
        tap(home.findViewById(R.id.pwdLayout), 300);
        Activity activatePwd = Host.startIntent(next());
        assertEquals(ActivatePwdActivity.class, activatePwd.getClass());
        tap(activatePwd.findViewById(R.id.bt_changePassword), 300);
        Activity change = Host.startIntent(next());
        assertEquals(ChangePwdActivity.class, change.getClass());
        // The change screen is prefilled with the mail address saved at creation.
        assertEquals("dara@mail.example", ((EditText) change.findViewById(R.id.edt_email)).getText().toString());
        Host.type(change, R.id.et_oldPwd, "dara2024");
        Host.type(change, R.id.et_newPwd, "dara2025");
        Host.type(change, R.id.et_retypeNewPwd, "dara2025");
        tap(change.findViewById(R.id.bt_confirm), 1000);
        assertEquals("dara2025", account.get("loginPwd"));
        assertEquals("dara2025", lp.getLocalAccountLoginPwd());

        // `activatePwd` stayed open under the change screen, so its activate button is tapped
        // directly.
        tap(activatePwd.findViewById(R.id.bt_activate), 300);
        tapDialog(R.id.btn_tip_confirm, 300);
        assertTrue(lp.getIsActivitedPwd());
        assertEquals(home.getString(R.string.hadActive), pwdStatu.getText().toString());
    }

    /** The "my" tab shows the server's profile; the nickname and a built-in avatar are changed there. */
    @Test
    public void viewAndEditProfileAndAvatar() {
        Host.server();
        Map<String, Object> account = account("85362001011", "Emil");
        // Built-in avatars are stored by file name; "avatar_2.png" must show the
        // `R.drawable.avatar_2` resource.
        account.put("yp", 120L);
        account.put("imgUrl", "avatar_2.png");
        Activity home = myTab(account);
        assertEquals(R.drawable.avatar_2, avatarShown(home));
        // The greeting has two spaces between "Yo!" and the nickname.
        assertEquals("Yo!  Emil", ((TextView) home.findViewById(R.id.nameText)).getText().toString());
        assertEquals("120", ((TextView) home.findViewById(R.id.ypCount)).getText().toString());
        assertEquals("85362001011", ((TextView) home.findViewById(R.id.phoneNumber)).getText().toString());

        tap(home.findViewById(R.id.nameText), 300);
        // Tapping the name opens an edit dialog, which is the latest dialog shown.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_edittext)).setText("Emilia");
        tapDialog(R.id.btn_confirm, 1000);
        assertEquals("Emilia", account.get("nkName"));
        assertEquals("Yo!  Emilia", ((TextView) home.findViewById(R.id.nameText)).getText().toString());

        tap(home.findViewById(R.id.headImg), 300);
        Activity select = Host.startIntent(next());
        assertEquals(SelectPhotoActivity.class, select.getClass());
        tap(select.findViewById(R.id.btn_indenty_photo), 300);
        Activity logos = Host.startIntent(next());
        GridView grid = logos.findViewById(R.id.gridview_bells);
        // Cell index 2 is the third built-in logo, which the assertions below expect to store as
        // "avatar_3.png".
        View cell = grid.getAdapter().getView(2, null, grid);
        tap(cell.findViewById(R.id.iv_icon), 1000);
        assertEquals("avatar_3.png", account.get("imgUrl"));
        // Changing the avatar must leave the nickname set earlier untouched.
        assertEquals("Emilia", account.get("nkName"));
        assertEquals(R.drawable.avatar_3, avatarShown(home));
        assertTrue(logos.isFinishing());

        // a photo from the gallery, cropped by the system's crop screen, is uploaded as the avatar
        tap(home.findViewById(R.id.headImg), 300);
        Activity pick = Host.startIntent(next());
        tap(pick.findViewById(R.id.btn_pick_photo), 300);
        // Both the gallery pick and the crop are started for a result, so each result is fed back
        // by hand in the order the screen asks for them.
        ShadowActivity.IntentForResult gallery = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(pick).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // A 300×300 bitmap stands in for the crop screen's output in its "data" extra.
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(pick).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The upload is asynchronous; this waits up to 5000 ms for `imgUrl` to change away from
        // the built-in name.
        Host.runUntil(() -> !"avatar_3.png".equals(account.get("imgUrl")), 5000);
        assertFalse("avatar_3.png".equals(account.get("imgUrl")));
        @SuppressWarnings("unchecked")
        Map<String, Object> uploaded = (Map<String, Object>) account.get("logos");
        // The server keeps uploaded images in the account's `logos` map, keyed by the new
        // `imgUrl`; the bytes stored there must be non-empty.
        assertTrue(((byte[]) uploaded.get(account.get("imgUrl"))).length > 0);
        assertTrue(pick.isFinishing());
    }

    /** Log out from the "my" tab to the login screen; an account the server no longer knows is wiped at start. */
    @Test
    public void logOutAndWipeLocalData() {
        StubServer server = Host.server();
        Map<String, Object> account = account("85362001012", "Finn");
        account.put("loginPwd", "finn2024");
        LocalParamers lp = LocalParamers.shareInstance();
        // A local password and active flags are set up so the wipe at the next start can be seen
        // clearing them.
        lp.saveIsCreatePwd(true);
        lp.saveIsActivitedPwd(true);
        lp.saveLocalAccountLoginPwd("finn2024");
        Activity home = myTab(account);
        // Reaching the "my" tab cached the server's profile in the local account database.
        assertEquals("Finn", PersonAccDB.shareInstance().getPersonAccBean().getNkName());

        tap(home.findViewById(R.id.existLogin), 300);
        assertEquals(AccountLoginActivity.class.getName(), Host.nextStarted());
        // Logging out sets the flag that sends later starts to the login screen.
        assertTrue(lp.getAccountLogoutFlag(false));
        assertTrue(home.isFinishing());

        // Marks the account inactive on the server and forgets the bound number, then restarts
        // from the launcher.
        account.put("active", Boolean.FALSE);
        lp.saveBindPhoneNum("");
        Host.follow(Host.start(StartActivity.class), 3000, 20000);
        // After the wipe, the old token is gone, the password flags and logout flag are cleared,
        // and the saved password and nickname are empty (a null nickname counts as empty).
        assertFalse(account.get("token").equals(lp.getYPToken()));
        assertFalse(lp.getIsActivitedPwd());
        assertFalse(lp.getAccountLogoutFlag(false));
        assertEquals("", lp.getLocalAccountLoginPwd());
        assertEquals("", PersonAccDB.shareInstance().getPersonAccBean().getNkName() == null ? ""
                : PersonAccDB.shareInstance().getPersonAccBean().getNkName());
        assertNotNull(server);
    }

    // helpers

    /** An account in the server's store, as its registration left it (phone: calling code and number). */
    public static Map<String, Object> account(String phone, String nkName) {
        Map<String, Object> account = new LinkedHashMap<>();
        // Assumes a three-digit calling code: "85362001001" splits into "853" and "62001001".
        account.put("countryCode", phone.substring(0, 3));
        account.put("phoneCode", phone.substring(3));
        account.put("nkName", nkName);
        account.put("actDate", "2024-06-01");
        // The map returned by the store is what tests read the token from and watch for
        // server-side changes.
        return Host.server().store().addAccount(account);
    }

    /** The home screen of the account, on its "my" tab. */
    private static Activity myTab(Map<String, Object> account) {
        Activity home = home(account);
        // Waits 1000 ms so the tab's profile request can be answered before callers read its
        // views.
        tap(home.findViewById(R.id.ll_my), 1000);
        return home;
    }

    /**
     * The home screen of a registered account as the device's start reaches it: the token, bound number and consent
     * saved as registration leaves them (no key pair of an earlier account), then the launcher and the splash screen.
     */
    public static HomePageActivity home(Map<String, Object> account) {
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveAgreeToAgreementServicesAndPrivacyPolicy(true);
        lp.saveYPToken((String) account.get("token"));
        // The bound number is stored as calling code and number joined, for example "85362001010".
        lp.saveBindPhoneNum("" + account.get("countryCode") + account.get("phoneCode"));
        // Empty key and secret mean no key pair left over from an earlier account.
        lp.saveAuth2Key("");
        lp.saveAuth2SecretKey("");
        Activity home = started();
        assertEquals(HomePageActivity.class, home.getClass());
        return (HomePageActivity) home;
    }

    /** The device's start: the launcher, the splash screen (its page's load call played), the screen it goes on to. */
    static Activity started() {
        // The splash page's load is played first; without it the splash screen would keep waiting.
        Activity at = pageLoaded(Host.follow(Host.start(StartActivity.class), 2500, 20000));
        // Keeps stepping 100 ms at a time while still on the splash screen, up to 15 s of
        // wall-clock time, and stops as soon as another screen is reached.
        for (long end = System.currentTimeMillis() + 15000; at instanceof AdsActivity && System.currentTimeMillis() < end; ) {
            at = Host.follow(at, 100, 100);
        }
        // Lets the landing screen finish its first requests before callers inspect it.
        Host.run(800);
        return at;
    }

    /**
     * The splash screen waits for the web page it pre-loaded; the page tells it through the bridge when it has
     * loaded. The WebView loads nothing here and cordova runs no JavaScript, so the WebView's page events and the
     * page's call are made as they would be (without the page-finished event cordova reports a load error).
     */
    static Activity pageLoaded(Activity splash) {
        assertEquals(AdsActivity.class, splash.getClass());
        ActivityToPhoneGap shell = PhoneGapApplication.phoneGapActivity;
        assertNotNull(shell);
        WebView page = (WebView) WebShellJobsTest.appView(shell).getView();
        // The events use the URL the splash actually loaded, so they match that load.
        String url = shadowOf(page).getLastLoadedUrl();
        // Page-started comes before page-finished, as a real load would order them, and the bridge
        // call only after both.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        shell.loadDataFromJsFinished();
        return splash;
    }

    private static int avatarShown(Activity home) {
        android.widget.ImageView head = home.findViewById(R.id.headImg);
        // Gives the resource id the shown drawable was built from, so callers can compare it with
        // an `R.drawable` constant.
        return shadowOf(head.getDrawable()).getCreatedFromResId();
    }

    private static void tap(View view, long millis) {
        // Resets the last-click time so the double-tap guard cannot drop a tap that follows the
        // previous one quickly.
        ButtonUtil.clearLastClickTime();
        Host.click(view, millis);
    }

    private static void tapDialog(int buttonId, long millis) {
        // Always acts on the most recently shown dialog and fails fast if none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Host.click(dialog.findViewById(buttonId), millis);
    }

    private static android.content.Intent next() {
        // Robolectric removes the intent from its queue when it is read, so each call returns the
        // next screen started after the previous call.
        android.content.Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static Map<String, Object> lastRow(StubServer server, String table) {
        List<Map<String, Object>> rows = server.store().table(table);
        // Rows are appended in order, so the last row is the most recent one written by the
        // server.
        assertFalse(rows.isEmpty());
        return rows.get(rows.size() - 1);
    }

    /** The picture code the screen drew, as the person reads it off the picture. */
    private static String pictureCode(Activity activity) throws Exception {
        // The code lives only in a private field, so it is read by reflection; a rename of that
        // field would make this throw `NoSuchFieldException`.
        Field f = ActivateAccountActivity.class.getDeclaredField("dysnCodeInfo");
        f.setAccessible(true);
        return ((com.zalvonor.common.wsbean.info.DysnCodeInfo) f.get(activity)).getCdText();
    }
}
