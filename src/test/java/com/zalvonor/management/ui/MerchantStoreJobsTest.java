/*
 * Robolectric tests drive the merchant's store-settings hub against a stub server, tapping and
 * typing into its screens and then checking both what the screens show and the server records kept
 * for this merchant. Each test instance builds its own merchant code and token from the clock. It
 * logs in once through dashboard(), reaches the hub through settings(), and picks a grid position
 * with open(); rows() then reads the server tables filtered by that code. Several tests put
 * records straight into server tables before a screen loads them, and some hand back activity
 * results themselves through Robolectric shadows. Helper methods walk view trees to gather list
 * row texts or to find a list by the class of its adapter.
 */
package com.zalvonor.management.ui;

import static com.zalvonor.management.ui.MerchantCheckOrderJobsTest.tap;
import static com.zalvonor.management.ui.MerchantStartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The merchant's store settings and printers, from the dashboard of a logged-in merchant. */
@RunWith(RobolectricTestRunner.class)
public class MerchantStoreJobsTest {
    /** Each test has its own merchant: the server (and its store) lives as long as the test JVM. */
    private final String unique = String.format("%09d", System.nanoTime() % 1000000000L);
    /**
     * The nine-digit suffix is the nanosecond clock modulo 10^9, zero-padded: 123456789012345
     * gives "789012345", so the code is "M789012345", while 42 would give "000000042". The code
     * filters every rows() read and is written into every record a test seeds.
     */
    private final String MERT_CODE = "M" + unique;
    /**
     * Passed with the code to merchantRow, so the dashboard's login uses this token.
     */
    private final String AUTH_TOKEN = "At" + unique + "kQ6gQ6yW9yA9uU2yL6yH";

    /**
     * Set only inside dashboard(), so rows() and any seeding of a table must come after the first
     * settings() call of a test.
     */
    private StubServer server;
    /** The merchant is a food square (its other settings hold the local data sync). */
    private boolean foodSquare;
    /**
     * Built on the first settings() call and then reused, so a second settings() call in the same
     * test returns to the same logged-in dashboard. foodSquare is read only during that first
     * build, so a test must set it before calling settings().
     */
    private MerchantManageActivity dashboard;

    /** The merchant's record on the server, its manager logged in through the screen: the dashboard. */
    private MerchantManageActivity dashboard() {
        server = Host.server();
        // The base merchant record comes from the shared helper; the next line overwrites or adds
        // the three status fields, each as the string "1".
        Map<String, Object> mert = MerchantStartJobsTest.merchantRow(MERT_CODE, AUTH_TOKEN);
        mert.putAll(row("tableStatus", "1", "boothGroupStatus", "1", "boothStatus", "1"));
        // Only a food square gets the owner and property keyids; the sync test later expects them
        // back as "K" and "P" plus the suffix on the local library record.
        if (foodSquare) {
            mert.putAll(row("foodSquare", true, "keyid", "K" + unique, "mbPropertyKeyid", "P" + unique,
                    "industryType", "catering"));
        }
        // The shared helper logs this record's manager in and returns the dashboard screen.
        return MerchantStartJobsTest.dashboard(mert);
    }

    /** Dashboard → "store settings"; a second time from the same dashboard. */
    private MultipleSettingActivity settings() {
        // Lazily created, so every test pays for the login only once.
        dashboard = dashboard == null ? dashboard() : dashboard;
        // a person waits a moment between taps (the dashboard refuses a tap within a second of the last)
        Host.run(1000);
        // Tapping the store-settings entry starts the hub screen, which the next line follows.
        Host.click(dashboard.findViewById(R.id.ll_multipleManage), 300);
        Activity s = Host.follow(dashboard, 300, 3000);
        // Checking the class first makes a wrong screen fail here with a clear message rather than
        // at the cast.
        assertEquals(MultipleSettingActivity.class, s.getClass());
        return (MultipleSettingActivity) s;
    }

    /** Taps an entry of the settings grid (a person waits a moment between taps) and follows to its screen. */
    private Activity open(MultipleSettingActivity s, int position) {
        Host.run(1000);
        // Grid positions, as the tests use them: 0 wifi, 1 bell, 2 freight, 3 other fees, 4
        // periods, 5 booth areas, 6 booths, 7 tables, 8 printers.
        GridView grid = s.findViewById(R.id.gv_funs);
        // The click is sent with no view and with the position doubling as the item id, so the
        // grid's item listener sees only those two numbers.
        grid.performItemClick(null, position, position);
        return Host.follow(s, 400, 4000);
    }

    /** The texts of the rows of every list on a screen (lists scroll: each row as its adapter shows it). */
    private static void listRows(View v, List<String> out) {
        // A list is read through its adapter, each row built fresh with no recycled view, so rows
        // scrolled out of sight are counted too; the list's own laid-out children are not visited.
        if (v instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) v;
            // A list with no adapter adds nothing; the null check sits in the loop condition so
            // the loop stops at once.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), out);
            }
        } else if (v instanceof android.view.ViewGroup) {
            // Any other group is searched child by child; a text view outside a list adds nothing
            // here.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                listRows(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Adds the trimmed text of every text view in a row, depth first, so a row with a name and a
     * price adds two entries.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The records of a server table that are this test's merchant's. */
    private List<Map<String, Object>> rows(String table) {
        // The maps returned are the ones the store holds, and tests depend on that: a map seeded
        // or read once is checked again after a screen has changed it.
        return MerchantStartJobsTest.rowsOf(server.store(), table, MERT_CODE);
    }

    @Test
    public void hubShowsTheSettingsTheMerchantMayUse() {
        MultipleSettingActivity s = settings();
        // Passing the whole text list as the assertion message shows every text on the screen when
        // the check fails.
        List<String> texts = Host.texts(s);
        assertTrue(texts.toString(), texts.contains(s.getString(R.string.wifi_title)));
        assertTrue(texts.contains(s.getString(R.string.servicebell_title)));
        assertTrue(texts.contains(s.getString(R.string.freightset_title)));
        // wifi, bell, freight, other fees, periods, booth areas, booths, tables, printers
        assertEquals(9, ((GridView) s.findViewById(R.id.gv_funs)).getAdapter().getCount());
    }

    @Test
    public void addReportTimePeriod() {
        // Position 4 opens the list of report time periods.
        Activity list = open(settings(), 4);
        assertEquals(TimeSettingActivity.class, list.getClass());
        tap(list.findViewById(R.id.tv_addTime), 300);
        Activity add = Host.follow(list, 300, 3000);
        assertEquals(AddPeriodTimeActivity.class, add.getClass());
        // Times are typed in hours:minutes:seconds form.
        Host.type(add, R.id.et_timeName, "Lunch");
        Host.type(add, R.id.et_beginTime, "11:00:00");
        Host.type(add, R.id.et_endTime, "14:30:00");
        tap(add.findViewById(R.id.tv_confirm), 1200);
        // The add screen closes itself after a successful save.
        assertTrue(add.isFinishing());
        // The merchant is new, so the saved period is the first and only record of the table.
        assertEquals("Lunch", rows("reportTimes").get(0).get("timeName"));
        assertEquals(MERT_CODE, rows("reportTimes").get(0).get("mertCode"));
        // Unlike the freight and booth-area tests, no result is handed back by hand here, so the
        // list must refresh by itself.
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("Lunch"));
        assertTrue(Host.texts(list).contains("14:30:00"));
    }

    @Test
    public void addServiceBell() {
        // Position 1 opens the service bells.
        Activity bells = open(settings(), 1);
        assertEquals(ServiceBellActivity.class, bells.getClass());
        GridView grid = bells.findViewById(R.id.servicebell_gridview);
        // With no bells saved, the only cell in the grid is the one that adds a bell.
        assertEquals(1, grid.getAdapter().getCount());
        View add = grid.getAdapter().getView(0, null, grid);
        Host.click(add.findViewById(R.id.layout_item), 300);
        // The dialog is the one the cell's click just opened, taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edittext)).setText("More tea");
        Host.click(dialog.findViewById(R.id.btn_confirm), 1200);
        assertEquals("More tea", rows("bells").get(0).get("bellName"));
        // Two cells: the new bell and the add cell. The bell sits at position 0, which leaves the
        // add cell last.
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_itemName);
        assertEquals("More tea", name.getText().toString());
    }

    /** A long press on a bell offers to delete it; deleted, it is gone from the server and the grid. */
    @Test
    public void deleteServiceBell() {
        MultipleSettingActivity s = settings();
        // The bell is seeded after settings(), which sets the server, and before the bell screen
        // opens, so that screen loads it.
        server.store().table("bells").add(row("keyid", "B" + unique, "memberCode", MERT_CODE, "bellName", "Water"));
        Activity bells = open(s, 1);
        GridView grid = bells.findViewById(R.id.servicebell_gridview);
        // Two cells: the seeded bell and the add cell.
        assertEquals(2, grid.getAdapter().getCount());
        View bell = grid.getAdapter().getView(0, null, grid);
        // A long press on the name is what reveals the cell's delete panel.
        bell.findViewById(R.id.tv_itemName).performLongClick();
        assertEquals(View.VISIBLE, bell.findViewById(R.id.layout_delete).getVisibility());
        tap(bell.findViewById(R.id.tv_delete), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1000);
        assertTrue(rows("bells").isEmpty());
        // Only the add cell is left.
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** Long-presses a row of a list: the delete panel opens over it; its delete button, then the confirm. */
    private static void deleteByLongPress(android.widget.ListView list, int row) {
        // The row is an index among the laid-out children, not an adapter position, so the row
        // must be on screen.
        list.getChildAt(row).performLongClick();
        // The delete button is a static field of the preview helper, read after the long press, so
        // it refers to the button of the panel that press opened.
        tap(com.zalvonor.management.utils.PreviewUtil.btn_delete, 300);
        // These confirm dialogs use the tip confirm button, not the confirm button the bell
        // dialogs use.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1200);
    }

    @Test
    public void addFreightRuleThenDeleteIt() {
        // Position 2 opens the freight rules.
        Activity freight = open(settings(), 2);
        assertEquals(FreightActivity.class, freight.getClass());
        tap(freight.findViewById(R.id.addNewCard), 300);
        Activity add = Host.follow(freight, 300, 3000);
        assertEquals(AddChangeFreightActivity.class, add.getClass());
        Host.type(add, R.id.et_area, "Taipa");
        Host.type(add, R.id.et_freight, "15");
        Host.type(add, R.id.et_noFreight, "200");
        tap(add.findViewById(R.id.confirm), 1200);
        // Saving shows a tip dialog, which must be confirmed before the add screen closes.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        assertEquals("Taipa", rows("freights").get(0).get("areaDesc"));
        // the add screen's RESULT_OK comes back to the list, as Android hands it over
        shadowOf(freight).receiveResult(new android.content.Intent(freight, AddChangeFreightActivity.class), Activity.RESULT_OK, null);
        // Gives the list time to reload after the result comes in.
        Host.run(1000);
        assertTrue(Host.texts(freight).toString(), Host.texts(freight).contains("Taipa"));
        assertTrue(Host.texts(freight).contains("200"));
        // a long press on the rule deletes it
        deleteByLongPress(freight.findViewById(R.id.lv_freight), 0);
        // Deleting from the list removes the rule on the server as well.
        assertTrue(rows("freights").isEmpty());
        // With no rules left, the list shows its no-data view.
        assertEquals(View.VISIBLE, freight.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void setShopWifiThenShowItsQrCode() {
        MultipleSettingActivity s = settings();
        // Position 0 opens the wifi form while the merchant has no saved wifi.
        Activity set = open(s, 0);
        assertEquals(WifiSetActivity.class, set.getClass());
        // the error path: no password
        Host.type(set, R.id.et_wifiName, "HarbourGuest");
        Host.click(set.findViewById(R.id.tv_save), 300);
        // Only the name was typed, so the save is refused with a toast asking for the password.
        assertEquals(set.getString(R.string.wifiset_inputpwd), Host.toast());
        // The refused save writes nothing to the server.
        assertTrue(rows("wifis").isEmpty());
        Host.type(set, R.id.et_pwd, "noodles88");
        Host.type(set, R.id.tv_pwdType, "WPA");
        tap(set.findViewById(R.id.tv_save), 1200);
        assertTrue(set.isFinishing());
        // The network name is kept in the record's wifiId field.
        assertEquals("HarbourGuest", rows("wifis").get(0).get("wifiId"));
        // The same position 0 now opens the QR code screen, because a wifi record exists: the hub
        // picks the screen from stored data.
        Activity qr = open(s, 0);
        assertEquals(WifiQrCodeActivity.class, qr.getClass());
        // A drawable on the image view shows that a code image was made.
        assertTrue(((android.widget.ImageView) qr.findViewById(R.id.iv_wifiQrCode)).getDrawable() != null);
    }

    @Test
    public void setOtherFees() {
        // Position 3 opens the other fees screen.
        Activity other = open(settings(), 3);
        assertEquals(OtherSettingActivity.class, other.getClass());
        Host.type(other, R.id.edit_minDeliveAmt, "50");
        Host.type(other, R.id.edit_taxRate, "5");
        Host.type(other, R.id.edit_serviceRates, "10");
        Host.type(other, R.id.edit_luckyShakeAmt, "1");
        ((android.widget.CompoundButton) other.findViewById(R.id.switch_canInshop)).setChecked(true);
        Host.click(other.findViewById(R.id.confirm), 1200);
        assertTrue(other.isFinishing());
        Map<String, Object> fee = rows("otherFees").get(0);
        // The rate is stored as the typed string, not as a number.
        assertEquals("10", fee.get("serviceRate"));
        assertEquals(Boolean.TRUE, fee.get("canInshop"));
        // A second settings() call returns through the cached dashboard, and the reopened screen
        // loads the saved rate.
        Activity again = open(settings(), 3);
        assertEquals("10", ((TextView) again.findViewById(R.id.edit_serviceRates)).getText().toString());
    }

    @Test
    public void addBoothAreaThenDeleteIt() {
        // Position 5 opens the booth areas.
        Activity areas = open(settings(), 5);
        assertEquals(SetBoothsAreaActivity.class, areas.getClass());
        tap(areas.findViewById(R.id.tv_addNewBoothsArea), 300);
        Activity add = Host.follow(areas, 300, 3000);
        assertEquals(AddBoothsAreaActivity.class, add.getClass());
        Host.type(add, R.id.et_area_name, "Food court A");
        Host.type(add, R.id.et_area_desc, "Ground floor, east side");
        Host.click(add.findViewById(R.id.confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        // The area's name goes into groupCode; its description is typed into a separate field.
        assertEquals("Food court A", rows("boothGroups").get(0).get("groupCode"));
        // the add screen's RESULT_OK comes back to the list, as Android hands it over
        shadowOf(areas).receiveResult(new android.content.Intent(areas, AddBoothsAreaActivity.class), Activity.RESULT_OK, null);
        Host.run(1000);
        assertTrue(Host.texts(areas).toString(), Host.texts(areas).contains("Food court A"));
        // a long press on the area deletes it
        android.widget.ListView list = areas.findViewById(R.id.lv_booths_area);
        deleteByLongPress(list, 0);
        assertTrue(rows("boothGroups").isEmpty());
        // The list's adapter is empty after the delete.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void addTableGroupAndTables() {
        // Position 7 opens the table management screen.
        Activity tables = open(settings(), 7);
        assertEquals(TableNoManageActivity.class, tables.getClass());
        tap(tables.findViewById(R.id.tv_addSeat), 300);
        Activity add = Host.follow(tables, 400, 3000);
        assertEquals(AddSeatActivity.class, add.getClass());
        // The add-type entry opens a dialog that creates a table group.
        tap(add.findViewById(R.id.tv_addType), 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edittext)).setText("Hall");
        Host.click(dialog.findViewById(R.id.btn_confirm), 1000);
        // The group is saved on the server as soon as the dialog confirms, before any table is
        // added.
        assertEquals("Hall", rows("tableGroups").get(0).get("groupDesc"));
        // The type picker lists the groups in a dialog; item 0 is Hall, the only group.
        tap(add.findViewById(R.id.spinner_seatType), 1000);
        android.widget.ListView groups = ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
        groups.performItemClick(null, 0, 0);
        Host.run(300);
        assertEquals("Hall", ((TextView) add.findViewById(R.id.txt_seatType)).getText().toString());
        // Prefix "A" with numbers 1 to 3 makes one table per number, both ends included: A1, A2,
        // A3.
        Host.type(add, R.id.edit_roomName, "A");
        Host.type(add, R.id.edit_tableHead, "1");
        Host.type(add, R.id.edit_tableEnd, "3");
        Host.click(add.findViewById(R.id.addNewSeat), 1500);
        assertTrue(add.isFinishing());
        List<String> names = new ArrayList<>();
        for (Map<String, Object> t : rows("shopTables")) {
            names.add((String) t.get("tableName"));
        }
        // The list comparison also checks that the tables are stored in ascending order.
        assertEquals(List.of("A1", "A2", "A3"), names);
        // the list of tables waiting to be opened shows them
        Host.click(tables.findViewById(R.id.btn_waitOpen), 500);
        List<String> shown = new ArrayList<>();
        // The whole window is walked, so the rows are found wherever the waiting list sits.
        listRows(tables.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("A2"));
    }

    /** The list of the tables screen that shows its rows with an adapter of this class (lists have a footer). */
    private static android.widget.ListView tableList(View v, Class<?> adapter) {
        // A list matches only if its adapter is a wrapper for headers and footers and the adapter
        // inside it is of the given class. A list with no header or footer is never matched. The
        // search is depth first and returns the first match, or null if none is found.
        if (v instanceof android.widget.ListView && ((android.widget.ListView) v).getAdapter() instanceof android.widget.HeaderViewListAdapter
                && adapter.isInstance(((android.widget.HeaderViewListAdapter) ((android.widget.ListView) v).getAdapter()).getWrappedAdapter())) {
            return (android.widget.ListView) v;
        }
        // The instanceof test in the loop condition stops the search at views that have no
        // children.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView found = tableList(((android.view.ViewGroup) v).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The merchant's tables A1 and A2 of the group Hall, closed; the tables screen shows them. */
    private Activity tables(List<Map<String, Object>> made) {
        // settings() comes first because it sets the server that the seeding below writes to.
        MultipleSettingActivity s = settings();
        // Both tables point at this group through its keyid, "G" plus the suffix.
        server.store().table("tableGroups").add(row("keyid", "G" + unique, "memberCode", MERT_CODE, "groupDesc", "Hall"));
        for (String name : new String[]{"A1", "A2"}) {
            made.add(row("keyid", name + unique, "merchantCode", MERT_CODE, "tableCode", name, "tableName", name,
                    "tableGroupKeyid", "G" + unique, "open", false));
            // The map kept in made is the one put in the store, so the tests read the screens'
            // changes to a table through made.
            server.store().table("shopTables").add(made.get(made.size() - 1));
        }
        Activity tables = open(s, 7);
        assertEquals(TableNoManageActivity.class, tables.getClass());
        return tables;
    }

    /** A table opened and closed, then all opened, then all closed (the unpaid orders told first). */
    @Test
    public void openAndCloseTables() {
        List<Map<String, Object>> made = new ArrayList<>();
        Activity tables = tables(made);
        Map<String, Object> a1 = made.get(0);
        Map<String, Object> a2 = made.get(1);
        // Switches the screen to the tables waiting to be opened.
        Host.click(tables.findViewById(R.id.btn_waitOpen), 500);
        android.widget.ListView waiting = tableList(tables.getWindow().getDecorView(), com.zalvonor.management.adapter.TableWaitUsedAdapter.class);
        // Three entries: A1, A2 and the list's footer.
        assertEquals(3, waiting.getAdapter().getCount());
        // Opens A1 through the open button of its row.
        tap(waiting.getAdapter().getView(0, null, waiting).findViewById(R.id.layout_openTable), 1000);
        assertEquals(Boolean.TRUE, a1.get("open"));
        // The open date begins with today's date in ISO form, such as 2000-01-31.
        assertTrue(String.valueOf(a1.get("useDate")).startsWith(java.time.LocalDate.now().toString()));
        assertTrue(Host.toasts().toString(), Host.toasts().contains("Table A1 opened"));
        android.widget.ListView open = tableList(tables.getWindow().getDecorView(), com.zalvonor.management.adapter.TableHadUsedAdapter.class);
        // Two entries: the open A1 and the footer.
        assertEquals(2, open.getAdapter().getCount());
        View row = open.getAdapter().getView(0, null, open);
        assertEquals("A1", ((TextView) row.findViewById(R.id.tv_tableNo)).getText().toString());
        tap(row.findViewById(R.id.layout_closeTable), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1000);
        assertEquals(Boolean.FALSE, a1.get("open"));
        // Closing a table clears its open date, as well as setting open back to false.
        assertEquals(null, a1.get("useDate"));

        tap(tables.findViewById(R.id.tv_openAlltable), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm), 1500);
        assertEquals(List.of(true, true), List.of(a1.get("open"), a2.get("open")));
        // The same list object now holds both tables plus the footer, so it was refreshed in
        // place.
        assertEquals(3, open.getAdapter().getCount());
        // an unpaid order at A2: closing all tells of it first
        server.store().table("orders").add(row("keyid", "O" + unique, "mtCode", MERT_CODE, "tableKeyid", a2.get("keyid"), "payStatus", "0"));
        tap(tables.findViewById(R.id.tv_closeAlltable), 1000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message counts the tables with unpaid orders: only A2, so 1.
        assertEquals("Tables 1 still have unpaid orders. Close all tables anyway?",
                ((TextView) confirm.findViewById(R.id.tv_context)).getText().toString());
        Host.click(confirm.findViewById(R.id.btn_confirm), 1500);
        assertEquals(List.of(false, false), List.of(a1.get("open"), a2.get("open")));
        // Both tables are back in the waiting list, which again holds two plus the footer.
        assertEquals(3, waiting.getAdapter().getCount());
    }

    /** The buffet switch is kept for the merchant; a table opened as a buffet for two adults; a table renamed. */
    @Test
    public void openBuffetTableAndRenameTable() {
        List<Map<String, Object>> made = new ArrayList<>();
        Activity tables = tables(made);
        // The switch turns buffet mode on for the merchant, kept in the tableManage record.
        tap(tables.findViewById(R.id.btn_switch), 1000);
        assertEquals(Boolean.TRUE, rows("tableManage").get(0).get("eatByHimself"));
        assertEquals(View.VISIBLE, tables.findViewById(R.id.layout_buffet).getVisibility());
        Host.click(tables.findViewById(R.id.btn_waitOpen), 500);
        android.widget.ListView waiting = tableList(tables.getWindow().getDecorView(), com.zalvonor.management.adapter.TableWaitUsedAdapter.class);
        // With buffet mode on, the open button shows a buffet dialog instead of opening the table
        // at once.
        Host.click(waiting.getAdapter().getView(0, null, waiting).findViewById(R.id.layout_openTable), 300);
        Dialog buffet = ShadowDialog.getLatestDialog();
        ((EditText) buffet.findViewById(R.id.et_adult_cast)).setText("88");
        ((EditText) buffet.findViewById(R.id.et_child_cast)).setText("40");
        // The adult count starts at zero, so two taps make the "2" asserted below.
        Host.click(buffet.findViewById(R.id.tv_adult_increase), 100);
        Host.click(buffet.findViewById(R.id.tv_adult_increase), 100);
        tap(buffet.findViewById(R.id.btn_confirm), 1000);
        // The price and the adult count are stored as strings, and the table is marked as a
        // buffet.
        assertEquals(List.of(true, true, "88", "2"), List.of(made.get(0).get("open"), made.get(0).get("eatByHimself"),
                made.get(0).get("adultAmt"), made.get(0).get("adults")));
        android.widget.ListView open = tableList(tables.getWindow().getDecorView(), com.zalvonor.management.adapter.TableHadUsedAdapter.class);
        View row = open.getAdapter().getView(0, null, open);
        // 88 per adult times 2 adults shows as 176.0.
        assertEquals("176.0", ((TextView) row.findViewById(R.id.tv_allAdultCost)).getText().toString());
        // A1 is open now, so waiting row 0 is A2; tapping the row itself, not its button, opens
        // the modify screen.
        tap(waiting.getAdapter().getView(0, null, waiting), 300);
        Activity modify = Host.follow(tables, 400, 3000);
        assertEquals(ModifyTableNoActivity.class, modify.getClass());
        assertEquals("A2", ((TextView) modify.findViewById(R.id.edit_roomName)).getText().toString());
        Host.type(modify, R.id.edit_roomName, "Window 2");
        tap(modify.findViewById(R.id.updateTable), 1000);
        assertTrue(modify.isFinishing());
        assertEquals("Window 2", made.get(1).get("tableName"));
        // Renaming keeps the table in its group.
        assertEquals("G" + unique, made.get(1).get("tableGroupKeyid"));
    }

    /** A buffet price typed with a leading zero keeps all its digits. */
    @Test
    public void aBuffetPriceWithALeadingZeroKeepsItsDigits() {
        List<Map<String, Object>> made = new ArrayList<>();
        Activity tables = tables(made);
        tap(tables.findViewById(R.id.btn_switch), 1000);
        Host.click(tables.findViewById(R.id.btn_waitOpen), 500);
        android.widget.ListView waiting = tableList(tables.getWindow().getDecorView(), com.zalvonor.management.adapter.TableWaitUsedAdapter.class);
        Host.click(waiting.getAdapter().getView(0, null, waiting).findViewById(R.id.layout_openTable), 300);
        Dialog buffet = ShadowDialog.getLatestDialog();
        ((EditText) buffet.findViewById(R.id.et_adult_cast)).setText("088");
        ((EditText) buffet.findViewById(R.id.et_child_cast)).setText("40");
        Host.click(buffet.findViewById(R.id.tv_adult_increase), 100);
        Host.click(buffet.findViewById(R.id.tv_adult_increase), 100);
        // Opens the table with the price "088" and two adults.
        tap(buffet.findViewById(R.id.btn_confirm), 1000);
        // The price is stored as "88": the leading zero is dropped and no other digit is lost.
        assertEquals(List.of(true, "88", "2"), List.of(made.get(0).get("open"), made.get(0).get("adultAmt"), made.get(0).get("adults")));
    }

    @Test
    public void choosePrintLanguage() {
        // Position 8 opens printer management.
        Activity printers = open(settings(), 8);
        assertEquals(PrinterManageActivity.class, printers.getClass());
        // the QR flag is the YOMO platform's only
        assertEquals(View.GONE, printers.findViewById(R.id.rl_print_qrcode).getVisibility());
        Host.click(printers.findViewById(R.id.layout_language), 300);
        // The language choices open in a popup window, taken from the application's shadow.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView languages = popup.getContentView().findViewById(R.id.listview_spinner);
        // English is the third choice
        languages.performItemClick(null, 2, 2);
        Host.run(1000);
        assertEquals("English", ((TextView) printers.findViewById(R.id.txt_language_label)).getText().toString());
        // The label shown is "English", but the stored value is the language tag.
        assertEquals("en-US", rows("printerLanguages").get(0).get("printerLanguage"));
        // The second choice changes the stored tag in the same first record.
        languages.performItemClick(null, 1, 1);
        Host.run(1000);
        assertEquals("zh-TW", rows("printerLanguages").get(0).get("printerLanguage"));
    }

    /** Picks a picture in the photo screen a form opens: the gallery hands back one, the cropper its bitmap. */
    private static void pickPhoto(Activity form, int imageId) {
        tap(form.findViewById(imageId), 300);
        Activity select = Host.follow(form, 300, 3000);
        assertEquals(SelectPhotoActivity.class, select.getClass());
        Host.click(select.findViewById(R.id.btn_pickphoto), 300);
        // Each read of the next activity started for a result removes it from the queue, so the
        // next read below gets the cropper's intent.
        android.content.Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        // The gallery's answer is a content address for one picture.
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        Host.run(300);
        android.content.Intent crop = shadowOf(select).getNextStartedActivityForResult().intent;
        // The crop request uses the camera's standard crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped picture comes back as a 300×300 red bitmap in the "data" extra, as a cropper
        // that returns its data would send it.
        android.graphics.Bitmap cut = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        cut.eraseColor(android.graphics.Color.RED);
        shadowOf(select).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra("data", cut));
        Host.run(300);
    }

    @Test
    public void addBoothInAnAreaThenCloseIt() {
        MultipleSettingActivity s = settings();
        // An area seeded before the booths screen opens, so the area picker can offer it.
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("memberCode", MERT_CODE);
        area.put("keyid", "A" + unique);
        area.put("groupCode", "Food court A");
        area.put("groupDesc", "Ground floor");
        server.store().table("boothGroups").add(area);
        Activity booths = open(s, 6);
        assertEquals(BoothsManagerActivity.class, booths.getClass());
        // No booths yet, so the list shows its no-data view.
        assertEquals(View.VISIBLE, booths.findViewById(R.id.tv_nodata).getVisibility());
        tap(booths.findViewById(R.id.addNewBooths), 300);
        Activity add = Host.follow(booths, 300, 3000);
        assertEquals(AddBoothsActivity.class, add.getClass());
        // The picture is picked before typing, since the picker leaves and comes back to the form.
        pickPhoto(add, R.id.iv_memberCard);
        Host.type(add, R.id.et_boothsCode, "B01");
        Host.type(add, R.id.et_boothsName, "Noodle bar");
        Host.type(add, R.id.et_booths_tel, "28881234");
        // the error path: no area chosen
        Host.click(add.findViewById(R.id.confirm), 500);
        // Without an area, the booth is refused with a toast and nothing is saved.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(add.getString(R.string.booths_manager_tip_selectArea)));
        assertTrue(rows("booths").isEmpty());
        // The area picker is a dialog list; item 0 is the seeded area.
        Host.click(add.findViewById(R.id.ll_select_booths), 300);
        android.widget.ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
        areas.performItemClick(null, 0, 0);
        Host.run(300);
        assertEquals("Food court A", ((TextView) add.findViewById(R.id.tv_select)).getText().toString());
        Host.click(add.findViewById(R.id.confirm), 1500);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> booth = rows("booths").get(0);
        assertEquals("Noodle bar", booth.get("boothName"));
        assertEquals("28881234", booth.get("contactTel"));
        // The booth keeps its area as a nested record holding the area's keyid.
        assertEquals("A" + unique, ((Map<?, ?>) booth.get("boothGroupInfo")).get("keyid"));
        // A logo address is set, so the picked picture was sent with the booth.
        assertTrue(((String) booth.get("logoUrl")).startsWith("https://images.example/"));
        // A new booth is saved as open.
        assertEquals(Boolean.TRUE, booth.get("openStatus"));
        // the add screen's RESULT_OK comes back to the list, as Android hands it over
        shadowOf(booths).receiveResult(new android.content.Intent(booths, AddBoothsActivity.class), Activity.RESULT_OK, null);
        Host.run(1000);
        android.widget.ListView list = booths.findViewById(R.id.lv_booths);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("B01", ((TextView) row.findViewById(R.id.tv_boothCode)).getText().toString());
        assertEquals("Food court A", ((TextView) row.findViewById(R.id.tv_groupDesc)).getText().toString());
        // the booth's switch closes it
        tap(row.findViewById(R.id.btn_switch), 800);
        // The switch changes the same stored booth map read above.
        assertEquals(Boolean.FALSE, booth.get("openStatus"));
    }

    @Test
    public void syncTheFoodSquaresLocalData() {
        // Set before settings(), so the merchant is built as a food square.
        foodSquare = true;
        Activity other = open(settings(), 3);
        assertEquals(OtherSettingActivity.class, other.getClass());
        // Only a food square sees the sync button.
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_initSetting).getVisibility());
        // the error path: no service address
        tap(other.findViewById(R.id.tv_initSetting), 500);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(other.getString(R.string.service_address_empty_tip)));
        assertTrue(rows("localLibraries").isEmpty());
        // the merchant's local resource server (here the stub server) at the address typed
        String address = "https://127.0.0.1:" + server.port();
        Host.type(other, R.id.et_serviceAddress, address);
        tap(other.findViewById(R.id.tv_initSetting), 1500);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(other.getString(R.string.init_data_successTip)));
        // After a successful sync the button is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.tv_initSetting).getVisibility());
        Map<String, Object> library = rows("localLibraries").get(0);
        assertEquals("Harbour Noodles", library.get("memberName"));
        // The owner and property keyids come from the food-square fields dashboard() added.
        assertEquals("K" + unique, library.get("ownerKeyid"));
        assertEquals("P" + unique, library.get("propertyKeyid"));
        assertEquals(Boolean.TRUE, library.get("synced"));
        // The fees record marks the local server as set up; the reopened screen below again hides
        // the sync button.
        assertEquals(Boolean.TRUE, rows("otherFees").get(0).get("initedLocalServer"));
        // opened again, the settings show the address and offer no second sync
        Host.end(other);
        Activity again = open(settings(), 3);
        assertEquals(address, ((TextView) again.findViewById(R.id.et_serviceAddress)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_initSetting).getVisibility());
    }

    @Test
    public void addANetworkPrinterThenRenameIt() {
        MultipleSettingActivity s = settings();
        // a network printer the merchant added before
        Map<String, Object> kitchen = new LinkedHashMap<>();
        kitchen.put("merchantCode", MERT_CODE);
        kitchen.put("keyId", "NP" + unique);
        kitchen.put("printName", "Kitchen");
        kitchen.put("printerIp", "127.0.0.1");
        kitchen.put("printPort", "9100");
        kitchen.put("printerModel", "80");
        // The seeded printer has keyId spelled with a capital I, and its port is 9100.
        server.store().table("netPrinters").add(kitchen);
        Activity printers = open(s, 8);
        assertEquals(PrinterManageActivity.class, printers.getClass());
        // The add button for network printers is shown on this screen.
        assertEquals(View.VISIBLE, printers.findViewById(R.id.iv_add_netPrinter).getVisibility());
        tap(printers.findViewById(R.id.iv_add_netPrinter), 300);
        Activity add = Host.follow(printers, 300, 3000);
        assertEquals(AddNetPrinterActivity.class, add.getClass());
        Host.type(add, R.id.edit_printerName, "Bar counter");
        // the error path: an address that is no IPv4 address
        Host.type(add, R.id.edit_ip, "300.1.2");
        Host.click(add.findViewById(R.id.btn_confirm), 500);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(add.getString(R.string.input_ip_formatter_error)));
        // The refused address saves nothing, so only the seeded printer is on the server.
        assertEquals(1, rows("netPrinters").size());
        Host.type(add, R.id.edit_ip, "127.0.0.2");
        // Chooses the 50x30 label size, stored below as the model.
        Host.click(add.findViewById(R.id.tv_printType50x30), 100);
        tap(add.findViewById(R.id.btn_confirm), 1200);
        assertTrue(add.isFinishing());
        Map<String, Object> bar = rows("netPrinters").get(1);
        assertEquals("Bar counter", bar.get("printName"));
        assertEquals("50x30", bar.get("printerModel"));
        // The port was never typed, yet it is stored as "9100".
        assertEquals("9100", bar.get("printPort"));
        boolean local = false;
        // The printer is also kept in the device's local printer store; the flag is OR-ed over
        // every local record, so any single match is enough.
        for (com.zalvonor.common.localstore.localbean.NetWorkPrinterBean b
                : com.zalvonor.common.localstore.db.NetWorkPrinterDB.shareInstance().findAll()) {
            local |= "Bar counter".equals(b.getPrintName()) && "127.0.0.2".equals(b.getPrinterIp());
        }
        assertTrue(local);
        // the network printers' list shows both; tapping one edits it
        tap(printers.findViewById(R.id.img_manage_simple), 300);
        Activity list = Host.follow(printers, 400, 3000);
        assertEquals(PrinterSimpleDetailActivity.class, list.getClass());
        List<String> shown = new ArrayList<>();
        listRows(list.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Kitchen") && shown.contains("Bar counter"));
        android.widget.ListView lv = list.findViewById(R.id.listview_printer);
        // Row 1 is the new printer, after the seeded one.
        tap(lv.getAdapter().getView(1, null, lv), 300);
        android.content.Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        // The edit screen is started by hand from the captured intent.
        Activity change = Host.startIntent(edit);
        assertEquals("Bar counter", ((TextView) change.findViewById(R.id.edit_printerName)).getText().toString());
        Host.type(change, R.id.edit_printerName, "Bar labels");
        tap(change.findViewById(R.id.btn_confirm), 1200);
        assertTrue(change.isFinishing());
        assertEquals("Bar labels", bar.get("printName"));
        // Still two records, so the edit renamed the printer and added none.
        assertEquals(2, rows("netPrinters").size());
    }

    /** A label printer printing no labels opens for editing with its label switch off; a tap turns it on. */
    @Test
    public void editALabelPrinterWhoseLabelsAreOff() {
        MultipleSettingActivity s = settings();
        Map<String, Object> labels = new LinkedHashMap<>();
        labels.put("merchantCode", MERT_CODE);
        labels.put("keyId", "NL" + unique);
        labels.put("printName", "Labels");
        labels.put("printerIp", "127.0.0.3");
        labels.put("printPort", "9100");
        labels.put("printerModel", "50x30");
        // produceStatus false is the printer that prints no labels.
        labels.put("produceStatus", false);
        server.store().table("netPrinters").add(labels);
        Activity printers = open(s, 8);
        tap(printers.findViewById(R.id.img_manage_simple), 300);
        Activity list = Host.follow(printers, 400, 3000);
        android.widget.ListView lv = list.findViewById(R.id.listview_printer);
        // Row 0 is the only printer.
        tap(lv.getAdapter().getView(0, null, lv), 300);
        Activity change = Host.startIntent(shadowOf(list).getNextStartedActivityForResult().intent);
        View label = change.findViewById(R.id.tv_printLabel);
        // The label toggle shows as off through a plain colour background in the separator colour.
        assertTrue(String.valueOf(label.getBackground()), label.getBackground() instanceof android.graphics.drawable.ColorDrawable);
        assertEquals(change.getColor(R.color.separate_view),
                ((android.graphics.drawable.ColorDrawable) label.getBackground()).getColor());
        tap(label, 300);
        tap(change.findViewById(R.id.btn_confirm), 1200);
        assertTrue(change.isFinishing());
        // One tap and a save turn the stored produceStatus to true in the same seeded map.
        assertEquals(Boolean.TRUE, labels.get("produceStatus"));
    }
}
