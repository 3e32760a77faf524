/*
 * Robolectric tests that drive a logged-in consumer's inbox, prize redemption, replies and
 * platform feedback against a stub server's in-memory tables. Each test calls home() first, which
 * sets the shared server field and empties the message tables. It then seeds rows with message(),
 * opens the inbox and reads list rows through rows(), which finds every ListView with lists().
 * Assertions check the screens (row titles, toasts, dialogs, started activities) and also the
 * server tables or the local YpMessageDB. Messages must be seeded before openInbox so the inbox's
 * load picks them up.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonor.adapter.InBoxAdapter;
import com.zalvonor.adapter.InBoxGiftsAdapter;
import com.zalvonor.common.localstore.db.YpMessageDB;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.host.Host;
import com.zalvonor.stubserver.StubServer;
import com.zalvonor.ui.mail.MailBusinessActivity;
import com.zalvonor.ui.mail.MailPrizeActivity;
import com.zalvonor.ui.mail.MailShakeProdActivity;
import com.zalvonor.ui.mail.MailYoBuddyActivity;
import com.zalvonor.yopoint.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The consumer's inbox, prizes and messages, from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerInboxJobsTest {
    /**
     * message() stamps this token on every seeded row and home() looks up the account with it, so
     * seeded messages belong to the account whose home screen is shown.
     */
    private static final String TOKEN = "Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe";

    /**
     * Set only by home(). message() and the table assertions read it, so home() must run first in
     * every test.
     */
    private StubServer server;

    /**
     * Builds the logged-in home screen for the token's account, after clearing the tables the
     * tests count.
     */
    private Activity home() {
        server = Host.server();
        // The tests assert exact sizes and emptiness of these three tables, so rows left by an
        // earlier test would break the counts.
        for (String table : new String[]{"messages", "messageReplies", "leftMessages"}) {
            server.store().table(table).clear();
        }
        Activity home = ConsumerAccountJobsTest.home(server.store().accountByToken(TOKEN));
        Host.nextStarted();
        return home;
    }

    /**
     * Returns the same map it adds to the messages table. Tests add fields such as confirmCode or
     * ypValue to it afterwards, and later read back fields the server set on it, such as getYp.
     * msgId doubles as keyId and the type goes under both type keys. In these tests, type 5 opens
     * a merchant thread, type 6 with gift set lands in the gifts list, and type 10 opens a buddy
     * request.
     */
    private Map<String, Object> message(String msgId, int type, boolean gift, String title) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("token", TOKEN);
        msg.put("msgId", msgId);
        msg.put("keyId", msgId);
        msg.put("msgTypeValue", type);
        msg.put("msgType", type);
        msg.put("giftFlag", gift);
        msg.put("mertName", "Harbour Noodles");
        msg.put("mechantCode", "M0001");
        msg.put("promTitle", title);
        msg.put("msgContents", "<p>" + title + "</p>");
        msg.put("msgCreateDate", "2024-06-01 12:00:00");
        server.store().table("messages").add(msg);
        return msg;
    }

    /**
     * Taps the inbox entry on the home screen and starts the intent that tap recorded. It checks
     * that this is InBoxActivity, then runs the host for 1200 before callers read rows.
     */
    private Activity openInbox(Activity home) {
        Host.click(home.findViewById(R.id.rl_ypInbox), 300);
        Activity inbox = Host.startIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(InBoxActivity.class, inbox.getClass());
        Host.run(1200);
        return inbox;
    }

    /** The row views the inbox's list (notifications or gifts) shows, built by its own adapter. */
    private static List<View> rows(Activity inbox, Class<?> adapterClass) {
        List<View> rows = new ArrayList<>();
        // Every ListView in the window is searched, and rows from all lists whose adapter matches
        // are joined in view-tree order.
        for (ListView list : lists(inbox.getWindow().getDecorView(), new ArrayList<>())) {
            ListAdapter adapter = list.getAdapter();
            // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter,
            // so without unwrapping, the isInstance check below would never match.
            if (adapter instanceof android.widget.HeaderViewListAdapter) {
                adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapterClass.isInstance(adapter)) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    // A null convertView makes the adapter build a new row view for position i, so
                    // rows come back in adapter order.
                    rows.add(adapter.getView(i, null, list));
                }
            }
        }
        return rows;
    }

    /**
     * Depth-first walk of the view tree. A ListView is collected but not descended into, so its
     * own row children are never searched. The list is returned so callers can index it directly,
     * as the paging test does with get(0).
     */
    private static List<ListView> lists(View v, List<ListView> out) {
        if (v instanceof ListView) {
            out.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void inboxShowsTheAccountsMessagesOpensOneForAReplyAndRemovesIt() {
        // Three messages seeded: a merchant notice (type 5), a service notice (type 9) and a gift
        // (type 6).
        Activity home = home();
        message("MSG-B1", 5, false, "Lunch set is back");
        message("MSG-S1", 9, false, "Service window tonight");
        message("MSG-G1", 6, true, "You won a dumpling box");
        Activity inbox = openInbox(home);

        List<View> notes = rows(inbox, InBoxAdapter.class);
        assertEquals(2, notes.size());
        // Rows come out in reverse of seeding order: S1 was seeded after B1 yet is first, as
        // "Notice 12" is in the paging test.
        assertEquals("Service window tonight", text(notes.get(0), R.id.tv_promTitle));
        assertEquals("Lunch set is back", text(notes.get(1), R.id.tv_promTitle));
        assertEquals(1, rows(inbox, InBoxGiftsAdapter.class).size());
        // The local database keeps all three messages, gift included, although the two lists split
        // them.
        assertEquals(3, YpMessageDB.shareInstance().getAll().size());

        // a merchant message opens its thread; a reply goes to the merchant, an empty one is refused
        Host.click(notes.get(1), 300);
        // notes.get(1) is the merchant message B1, which opens its business thread.
        Activity mail = Host.startIntent(shadowOf(inbox).getNextStartedActivity());
        assertEquals(MailBusinessActivity.class, mail.getClass());
        Host.run(800);
        assertEquals("Harbour Noodles", ((TextView) mail.findViewById(R.id.tv_title)).getText().toString());
        // Sending with an empty box shows the input prompt toast and posts nothing to
        // messageReplies.
        Host.click(mail.findViewById(R.id.btn_send), 500);
        assertEquals(mail.getString(R.string.inputrspmsg), Host.toast());
        assertTrue(server.store().table("messageReplies").isEmpty());
        ((EditText) mail.findViewById(R.id.et_leaveMsg)).setText("Is it on Sundays too?");
        Host.click(mail.findViewById(R.id.btn_send), 1000);
        assertEquals(1, server.store().table("messageReplies").size());
        assertEquals("Is it on Sundays too?", server.store().table("messageReplies").get(0).get("contents"));
        // Index 0 is B1 because the table was cleared and B1 was seeded first; a sent reply marks
        // it read.
        assertEquals(Boolean.TRUE, server.store().table("messages").get(0).get("readMsg"));
        // The reply box is emptied after a successful send.
        assertEquals("", ((EditText) mail.findViewById(R.id.et_leaveMsg)).getText().toString());

        // manage mode: tick the merchant message and delete it, here and on the server
        Host.click(inbox.findViewById(R.id.id_tab_edit), 300);
        // Rows are rebuilt after entering edit mode so the checkbox belongs to the current adapter
        // state. Index 1 is still B1.
        notes = rows(inbox, InBoxAdapter.class);
        ((android.widget.CheckBox) notes.get(1).findViewById(R.id.cb_select)).setChecked(true);
        Host.click(inbox.findViewById(R.id.ll_delete_notify), 300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nothing is deleted until the confirm dialog's button is pressed.
        Host.click(confirm.findViewById(R.id.btn_confirm), 1200);
        assertEquals(1, rows(inbox, InBoxAdapter.class).size());
        // The deleted message must be gone from the server table and from the local database
        // alike.
        for (Map<String, Object> msg : server.store().table("messages")) {
            assertFalse("MSG-B1".equals(msg.get("msgId")));
        }
        for (YpMessageBean bean : YpMessageDB.shareInstance().getAll()) {
            assertFalse("MSG-B1".equals(bean.getMsgId()));
        }
    }

    /** A reply lists the text that was sent, and the next message typed while it was on its way stays. */
    @Test
    public void aReplyListsTheSentTextAndKeepsTheNextOneTypedMeanwhile() {
        Activity home = home();
        message("MSG-B2", 5, false, "Lunch set is back");
        Activity inbox = openInbox(home);
        // Only one message is seeded, so row 0 is the merchant message.
        Host.click(rows(inbox, InBoxAdapter.class).get(0), 300);
        Activity mail = Host.startIntent(shadowOf(inbox).getNextStartedActivity());
        Host.run(800);
        EditText box = mail.findViewById(R.id.et_leaveMsg);
        box.setText("Is it on Sundays too?");
        // performClick is called directly, with no host run between the click and the next
        // setText. The second text is therefore typed while the reply is still being sent.
        mail.findViewById(R.id.btn_send).performClick();
        box.setText("And on holidays?");
        // Only now does the send complete. The server copy and the listed reply must both carry
        // the text present at click time, not "And on holidays?".
        Host.run(1000);
        assertEquals("Is it on Sundays too?", server.store().table("messageReplies").get(0).get("contents"));
        ListView replies = mail.findViewById(R.id.lv_msg);
        assertEquals(1, replies.getAdapter().getCount());
        assertEquals("Is it on Sundays too?", text(replies.getAdapter().getView(0, null, replies), R.id.tv_msgContent));
        // The text typed during the send is not cleared by the send's success.
        assertEquals("And on holidays?", box.getText().toString());
    }

    /** Twelve notifications on a phone's screen: flicked to the end of the first ten, the list adds the last two below them. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void inboxAddsTheNextPageBelowTheFirst() {
        // Twelve notices go in, and the first page shows ten of them.
        Activity home = home();
        for (int i = 1; i <= 12; i++) {
            message("MSG-N" + i, 5, false, "Notice " + i);
        }
        Activity inbox = openInbox(home);
        // The first ListView in tree order is the notifications list being paged.
        ListView list = lists(inbox.getWindow().getDecorView(), new ArrayList<>()).get(0);
        assertEquals(10, rows(inbox, InBoxAdapter.class).size());
        // Drags until a second page arrives, at most 20 times, so the test fails instead of
        // looping if no page ever loads.
        for (int i = 0; i < 20 && rows(inbox, InBoxAdapter.class).size() == 10; i++) {
            ConsumerBrowseJobsTest.drag(list);
            Host.run(1200);
        }
        List<View> notes = rows(inbox, InBoxAdapter.class);
        assertEquals(12, notes.size());
        // Newest-first order holds across pages: Notice 12 is at the top and Notice 1 at position
        // 11.
        assertEquals("Notice 12", text(notes.get(0), R.id.tv_promTitle));
        assertEquals("Notice 1", text(notes.get(11), R.id.tv_promTitle));
    }

    @Test
    public void aGiftMessagesPrizeIsClaimedWithTheShopsCodeAndAWrongCodeIsRefused() {
        Activity home = home();
        Map<String, Object> gift = message("MSG-G2", 6, true, "You won a dumpling box");
        // The shop's code and point value are set on the server row before the inbox opens, so the
        // prize screen sees them.
        gift.put("confirmCode", "4711");
        gift.put("ypValue", 30);
        Activity inbox = openInbox(home);

        List<View> gifts = rows(inbox, InBoxGiftsAdapter.class);
        assertEquals(1, gifts.size());
        Host.click(gifts.get(0), 300);
        Activity mail = Host.startIntent(shadowOf(inbox).getNextStartedActivity());
        assertEquals(MailShakeProdActivity.class, mail.getClass());
        Host.run(800);
        Host.click(mail.findViewById(R.id.tv_prize), 300);
        Activity prize = Host.startIntent(shadowOf(mail).getNextStartedActivity());
        assertEquals(MailPrizeActivity.class, prize.getClass());

        ((EditText) prize.findViewById(R.id.et_confirmCode)).setText("1234");
        Host.click(prize.findViewById(R.id.btn_redeem), 1000);
        // A wrong code keeps the prize screen open.
        assertFalse(prize.isFinishing());
        // Passes whether getYp is absent or false: only a true value would fail.
        assertEquals(Boolean.FALSE, Boolean.valueOf(Boolean.TRUE.equals(gift.get("getYp"))));

        ((EditText) prize.findViewById(R.id.et_confirmCode)).setText("4711");
        Host.click(prize.findViewById(R.id.btn_redeem), 1000);
        // The matching code closes the prize screen, shows the success toast and marks the gift's
        // points as taken on the server row.
        assertTrue(prize.isFinishing());
        assertEquals(prize.getString(R.string.box_shake_prod_redeemSuccess), Host.toast());
        assertEquals(Boolean.TRUE, gift.get("getYp"));
    }

    @Test
    public void aMessageToThePlatformIsSentFromMyPageAndTermsAndContactOpen() {
        Activity home = home();
        // Opens the "my" page inside the home activity, whose rows are clicked below.
        Host.click(home.findViewById(R.id.ll_my), 800);
        Host.nextStarted();

        Host.click(home.findViewById(R.id.rlFeedBack), 300);
        Activity message = Host.startIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(MessageActivity.class, message.getClass());
        // An empty feedback message is refused with the same input prompt as a merchant reply.
        Host.click(message.findViewById(R.id.confirm), 1100);
        assertEquals(message.getString(R.string.inputrspmsg), Host.toast());
        assertTrue(server.store().table("leftMessages").isEmpty());
        ((EditText) message.findViewById(R.id.message)).setText("Please add a dark mode");
        Host.click(message.findViewById(R.id.confirm), 1000);
        assertEquals(1, server.store().table("leftMessages").size());
        assertEquals("Please add a dark mode", server.store().table("leftMessages").get(0).get("msgContent"));
        // Feedback from this screen is filed under the fixed merchant code "system01".
        assertEquals("system01", server.store().table("leftMessages").get(0).get("mertCode"));
        assertEquals("", ((EditText) message.findViewById(R.id.message)).getText().toString());

        Host.click(home.findViewById(R.id.rlterms), 300);
        // The terms intent is only inspected, not started: its target class and webUrl extra are
        // checked.
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("webUrl").contains("/agreement/userAgreement.action"));

        Host.click(home.findViewById(R.id.rlcontact), 300);
        Activity contact = Host.startIntent(shadowOf(home).getNextStartedActivity());
        assertEquals(ContactUsActivity.class, contact.getClass());
        assertNotNull(((TextView) contact.findViewById(R.id.tv_phone)).getText());
        // The contact screen's phone field shows the contactUs_tel string.
        assertEquals(contact.getString(R.string.contactUs_tel),
                ((TextView) contact.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** A buddy's request for points: tapping Send and then Cancel on the confirm dialog leaves no loading spinner. */
    @Test
    public void aBuddysRequestLeftUnsentLeavesNoSpinner() {
        Activity home = home();
        // A type 10 message with a number and point value opens the buddy request screen.
        Map<String, Object> ask = message("MSG-Y1", 10, false, "Cy asks for points");
        ask.put("sendToNo", "85366200002");
        ask.put("ypValue", 50);
        Activity inbox = openInbox(home);
        Host.click(rows(inbox, InBoxAdapter.class).get(0), 300);
        Activity mail = Host.startIntent(shadowOf(inbox).getNextStartedActivity());
        assertEquals(MailYoBuddyActivity.class, mail.getClass());
        Host.run(800);
        Host.click(mail.findViewById(R.id.btn_send), 300);
        // Send raises a confirm dialog, and Cancel is pressed on it.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel), 300);
        // The window manager's shadow lists every view added to a window, dialogs and overlays
        // included.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(mail.getWindowManager());
        for (View shown : windows.getViews()) {
            // No GifView, the loading spinner in this test, may still be on screen after the
            // cancel.
            assertFalse(shown instanceof com.zalvonor.baselibrary.view.GifView);
        }
    }
}
