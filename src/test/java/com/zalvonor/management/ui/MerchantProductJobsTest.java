/*
 * Robolectric UI tests drive the merchant management app through its product, option, group,
 * combination, promotion, booth and category report screens against the shared stub server, then
 * check both what the screens show and what the server's store holds. Each test builds a merchant
 * code and token from System.nanoTime, logs that merchant in through dashboard(), seeds store rows
 * for it, and moves between screens by tapping views and taking the screen Host.follow returns.
 * Store rows are plain maps, and rows(table) keeps only this test's merchant's rows, so tests
 * sharing one server do not see each other's data. Results that Android would deliver between
 * activities are handed over explicitly with shadowOf(...).receiveResult. Private helpers seed
 * products and options and lay a screen out at a fixed size so its lists build their child rows.
 */
package com.zalvonor.management.ui;

import static com.zalvonor.management.ui.MerchantCheckOrderJobsTest.seeCode;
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
import android.widget.ListView;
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

/**
 * The merchant's products, options, combos and promotions, from the dashboard of a logged-in merchant;
 * the category detail of the product group sales report (CategoryDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantProductJobsTest {
    /** Each test has its own merchant: the server (and its store) lives as long as the test JVM. */
    private final String unique = String.format("%09d", System.nanoTime() % 1000000000L);
    /**
     * The merchant code, such as "M000000042", is written into every seeded row as memberCode,
     * mtCode or merchantCode, which is what rows() and the screens match on.
     */
    private final String MERT_CODE = "M" + unique;
    /**
     * The token is built from the same digits, so each test logs in with its own token alongside
     * its own code.
     */
    private final String AUTH_TOKEN = "At" + unique + "kQ6gQ6yW9yA9uU2yL6yH";

    /**
     * Assigned only in dashboard(), so option(), product() and any server.store() call must come
     * after dashboard() or products(); before that, server is null.
     */
    private StubServer server;
    /** A food square: its products are published per booth. */
    private boolean foodSquare;

    /** The merchant's record on the server, its manager logged in through the screen: the dashboard. */
    private MerchantManageActivity dashboard() {
        // Host.server() is called on every login, but the store lasts as long as the JVM, which is
        // why the codes must be unique per test.
        server = Host.server();
        // Starts from the standard merchant row for this code and token and then overlays the
        // feature flags below.
        Map<String, Object> merchant = MerchantStartJobsTest.merchantRow(MERT_CODE, AUTH_TOKEN);
        // putAll replaces any of these keys already set by merchantRow, so these values are the
        // ones the dashboard reads; foodSquare carries the field set by the test.
        merchant.putAll(row("tableStatus", "Y", "yoType", true, "yoProd", true, "yoMix", true, "salesPromStatus", true,
                "groupSettingStatus", true, "cashRptStatus", true, "foodSquare", foodSquare));
        return MerchantStartJobsTest.dashboard(merchant);
    }

    /** Dashboard → "product manage". */
    private ProduceManageActivity products() {
        MerchantManageActivity d = dashboard();
        // R.id.ll_prodManage is the dashboard entry; the next screen is then taken from the
        // dashboard by Host.follow.
        Host.click(d.findViewById(R.id.ll_prodManage), 300);
        Activity p = Host.follow(d, 300, 3000);
        // Checking the class before the cast makes a wrong screen fail as an assertion showing
        // both classes, not as a ClassCastException.
        assertEquals(ProduceManageActivity.class, p.getClass());
        return (ProduceManageActivity) p;
    }

    /** The records of a server table that are this test's merchant's. */
    private List<Map<String, Object>> rows(String table) {
        // Tests call get(0) on this list, so an empty result fails with IndexOutOfBoundsException
        // rather than an assertion.
        return MerchantStartJobsTest.rowsOf(server.store(), table, MERT_CODE);
    }

    @Test
    public void addProductOption() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_mixSetting), 300);
        Activity options = Host.follow(p, 400, 4000);
        assertEquals(MertOptionsActivity.class, options.getClass());
        tap(options.findViewById(R.id.add_new_mixs), 300);
        Activity add = Host.follow(options, 300, 3000);
        assertEquals(AddMertOptionActivity.class, add.getClass());
        // the error path: no price
        Host.type(add, R.id.et_mertCode, "OPT01");
        Host.type(add, R.id.et_mertName, "Extra egg");
        Host.click(add.findViewById(R.id.confirm), 300);
        // The toast list is used as the failure message, so a missing tip shows which toasts did
        // appear.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(add.getString(R.string.addmertpotion_tip_inputmetprice)));
        // A refused confirm must leave the store without any option for this merchant.
        assertTrue(rows("mertOptions").isEmpty());
        Host.type(add, R.id.et_mertPrice, "6.5");
        // The second confirm carries a price, so the save goes through and a tip dialog follows.
        Host.click(add.findViewById(R.id.confirm), 1500);
        // The latest dialog is the success tip; its confirm button is what finishes the add
        // screen.
        Dialog done = ShadowDialog.getLatestDialog();
        Host.click(done.findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        // The stored price stays the typed string "6.5", and memberCode ties the row to this
        // test's merchant.
        Map<String, Object> option = rows("mertOptions").get(0);
        assertEquals("Extra egg", option.get("optName"));
        assertEquals("6.5", option.get("priceValue"));
        assertEquals(MERT_CODE, option.get("memberCode"));
        // the add screen's RESULT_OK comes back to the list, as Android hands it over
        shadowOf(options).receiveResult(new android.content.Intent(options, AddMertOptionActivity.class), Activity.RESULT_OK, null);
        Host.run(1000);
        // The option name must be among the list screen's texts once the result is delivered and
        // Host.run has let the screen refresh.
        assertTrue(Host.texts(options).toString(), Host.texts(options).contains("Extra egg"));
    }

    @Test
    public void addProductGroup() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_prodType), 300);
        Activity groups = Host.follow(p, 400, 4000);
        assertEquals(ProduceStyleActivity.class, groups.getClass());
        // Tapping tv_overwrite turns on edit mode; the adapter read next already contains the add
        // rows.
        tap(groups.findViewById(R.id.tv_overwrite), 300);
        android.widget.ExpandableListView list = groups.findViewById(R.id.expandable_listview);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // in edit mode the last row adds a first-level group
        int last = adapter.getGroupCount() - 1;
        View add = adapter.getGroupView(last, false, null, list);
        assertEquals(groups.getString(R.string.prodtype_addfirst), ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        Host.click(add, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.et_edittext)).setText("Noodles");
        // Confirming the dialog with the text "Noodles" stores a first-level group, which is
        // checked below through level "1".
        Host.click(dialog.findViewById(R.id.btn_confirm), 1200);
        Map<String, Object> group = rows("productGroups").get(0);
        assertEquals("Noodles", group.get("grpName"));
        assertEquals("1", group.get("level"));
        // One stored group plus the trailing add row gives a count of 2.
        assertEquals(2, adapter.getGroupCount());
        // The new group takes index 0 while the add row stays last.
        assertEquals("Noodles", ((TextView) adapter.getGroupView(0, false, null, list).findViewById(R.id.tv_title)).getText().toString());
        // The adapter's item at index 0 carries the same keyid as the stored row, which links the
        // on-screen group to the server record.
        assertEquals(group.get("keyid"), ((com.zalvonor.common.wsbean.info.ProductGroupChildInfo) adapter.getGroup(0))
                .getParentProductGroupInfo().getKeyid());
    }

    /** In edit mode each first-level group ends with one "add second-level" row, and that row with one "add third-level" row. */
    @Test
    public void editModeGivesEachGroupOneAddRowPerLevel() {
        ProduceManageActivity p = products();
        for (String name : new String[]{"Noodles", "Drinks"}) {
            // Both groups are first level with an empty parentKeyid; they are stored before the
            // screen opens so its first load already lists them.
            server.store().table("productGroups").add(row("keyid", name + unique, "memberCode", MERT_CODE, "grpName", name,
                    "grpCode", name, "parentKeyid", "", "level", "1"));
        }
        tap(p.findViewById(R.id.ll_prodType), 300);
        Activity groups = Host.follow(p, 400, 4000);
        tap(groups.findViewById(R.id.tv_overwrite), 300);
        android.widget.ExpandableListView list = groups.findViewById(R.id.expandable_listview);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Two groups plus the one "add first-level" row gives 3.
        assertEquals(3, adapter.getGroupCount());
        for (int g = 0; g < 2; g++) {
            // Each first-level group has exactly one child, and that child view is itself an
            // ExpandableListView holding the next level.
            assertEquals(1, adapter.getChildrenCount(g));
            android.widget.ExpandableListView addSecond = (android.widget.ExpandableListView) adapter.getChildView(g, 0, true, null, list);
            // Under the nested list's group 0 there is exactly one child, the "add third-level"
            // row.
            assertEquals(1, addSecond.getExpandableListAdapter().getChildrenCount(0));
        }
    }

    @Test
    public void addSalesPromotion() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_salesPromSetting), 300);
        Activity proms = Host.follow(p, 400, 4000);
        assertEquals(SalesPromotionManageActivity.class, proms.getClass());
        tap(proms.findViewById(R.id.tv_addNewPromotion), 300);
        Activity add = Host.follow(proms, 400, 3000);
        assertEquals(SalesPromotionDetailActivity.class, add.getClass());
        // This pattern matches the text typed into the date fields, for example "2030-05-01
        // 14:30".
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        Host.type(add, R.id.et_promotionNo, "SP01");
        Host.type(add, R.id.et_promotionTitle, "Spend 100 save 10");
        // Dates are set relative to now, starting tomorrow and ending 30 days on, so the promotion
        // is always in the future whenever the test runs.
        Host.type(add, R.id.et_dateStart, now.plusDays(1).format(f));
        Host.type(add, R.id.et_dateEnd, now.plusDays(30).format(f));
        Host.type(add, R.id.et_orderAmt, "100");
        // Choosing tv_fullCut makes this a spend-and-cut promotion; it is stored as promType "0"
        // with disAmt "10".
        Host.click(add.findViewById(R.id.tv_fullCut), 300);
        Host.type(add, R.id.et_cutAmount, "10");
        Host.click(add.findViewById(R.id.layout_confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> prom = rows("salesProms").get(0);
        assertEquals("Spend 100 save 10", prom.get("promName"));
        assertEquals("0", prom.get("promType"));
        assertEquals("10", prom.get("disAmt"));
        Host.run(500);
        // The new promotion must be shown in the list screen after Host.run.
        assertTrue(Host.texts(proms).toString(), Host.texts(proms).contains("Spend 100 save 10"));
    }

    /** Editing a promotion that starts in the afternoon: the picker opens at that hour, so confirming keeps it. */
    @Test
    public void editPromotionKeepsAfternoonStart() {
        ProduceManageActivity p = products();
        // The start is 14:30, an afternoon hour, so a picker that opened at another hour would
        // overwrite the field on confirm.
        server.store().table("salesProms").add(row("keyid", "SP" + unique, "memberCode", MERT_CODE, "promCode", "SP02",
                "promName", "Happy hour", "begDate", "2030-05-01 14:30:00", "endDate", "2030-05-31 22:00:59",
                "orderPrice", "100", "promType", "0", "disAmt", "10", "promStatus", true, "excludeStatus", false));
        tap(p.findViewById(R.id.ll_salesPromSetting), 300);
        Activity proms = Host.follow(p, 400, 4000);
        ListView list = proms.findViewById(R.id.lv_salespromotion);
        // getView(0) builds the first row of the list, and tapping it opens that promotion for
        // editing.
        tap(list.getAdapter().getView(0, null, list), 300);
        Activity edit = Host.follow(proms, 400, 3000);
        assertEquals(SalesPromotionDetailActivity.class, edit.getClass());
        tap(edit.findViewById(R.id.et_dateStart), 300);
        // The picker is confirmed with btn_pos without any change.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos), 300);
        // After the unchanged confirm, the field must still read exactly the stored begDate,
        // seconds included.
        assertEquals("2030-05-01 14:30:00", Host.text(edit, R.id.et_dateStart));
    }

    @Test
    public void addCombinationOfTypedItems() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_groupSetting), 300);
        Activity sets = Host.follow(p, 400, 4000);
        assertEquals(CombinationSetttingActivity.class, sets.getClass());
        tap(sets.findViewById(R.id.tv_increase), 300);
        Activity add = Host.follow(sets, 400, 3000);
        assertEquals(CombinationAddActivity.class, add.getClass());
        // choose_defined switches the add screen to combination items named by the merchant,
        // entered in the gv_addDefined grid.
        Host.click(add.findViewById(R.id.choose_defined), 300);
        GridView names = add.findViewById(R.id.gv_addDefined);
        for (String name : new String[]{"Milk tea", "Lemon tea"}) {
            // Position 0 of the grid is clicked on each pass; getView builds a fresh view for it
            // every time, and each click opens the name dialog.
            Host.click(names.getAdapter().getView(0, null, names).findViewById(R.id.layout_item), 300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) dialog.findViewById(R.id.et_edittext)).setText(name);
            Host.click(dialog.findViewById(R.id.btn_confirm), 300);
        }
        // Two names entered give a product count of "2".
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_prodCount)).getText().toString());
        Host.type(add, R.id.et_combinationName, "Tea set");
        Host.type(add, R.id.et_combinationCount, "1");
        Host.type(add, R.id.et_price, "30");
        tap(add.findViewById(R.id.confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> set = rows("salesMatches").get(0);
        assertEquals("Tea set", set.get("promName"));
        // The names are stored as a list in the order they were entered.
        assertEquals(List.of("Milk tea", "Lemon tea"), set.get("optionCstNames"));
        Host.run(500);
        // startsWith is used because the row's text for the set begins with its name but holds
        // more after it.
        assertTrue(Host.texts(sets).toString(), Host.texts(sets).stream().anyMatch(t -> t.startsWith("Tea set")));
        assertTrue(Host.texts(sets).contains("Lemon tea"));
    }

    /** A combination of products chosen, at a price of their own, from the merchant's products the server lists. */
    @Test
    public void addCombinationOfChosenProducts() {
        ProduceManageActivity p = products();
        // Products are seeded after login but before the combination screens open, so the chooser
        // loads both.
        Map<String, Object> beef = product("P01", "Beef noodles", "38", "10");
        product("P02", "Milk tea", "17", "10");
        tap(p.findViewById(R.id.ll_groupSetting), 300);
        Activity sets = Host.follow(p, 400, 4000);
        tap(sets.findViewById(R.id.tv_increase), 300);
        Activity add = Host.follow(sets, 400, 3000);
        assertEquals(CombinationAddActivity.class, add.getClass());
        GridView chosen = add.findViewById(R.id.gv_addProduce);
        // The first cell of gv_addProduce opens ChooseReleaseProduceActivity.
        tap(chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.layout_item), 300);
        Activity choose = Host.follow(add, 400, 3000);
        assertEquals(ChooseReleaseProduceActivity.class, choose.getClass());
        // shown() lays the chooser out first; before layout its list has no rows and the texts
        // would lack the product names.
        assertTrue(shown(choose), shown(choose).contains("Beef noodles") && shown(choose).contains("Milk tea"));
        ListView list = choose.findViewById(R.id.lv_releaseproduce);
        View row = list.getAdapter().getView(0, null, list);
        ((EditText) row.findViewById(R.id.et_salePrice)).setText("30");
        Host.click(row.findViewById(R.id.ll_checkbox), 100);
        tap(choose.findViewById(R.id.confirm), 500);
        assertTrue(choose.isFinishing());
        // One product ticked gives a count of "1" back on the add screen once the chooser
        // finishes.
        assertEquals("1", ((TextView) add.findViewById(R.id.tv_prodCount)).getText().toString());
        Host.type(add, R.id.et_combinationName, "Noodle set");
        Host.type(add, R.id.et_combinationCount, "1");
        Host.type(add, R.id.et_price, "45");
        tap(add.findViewById(R.id.confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        // optionProductInfo is a list of maps; its first entry is the chosen product.
        Map<?, ?> item = (Map<?, ?>) ((List<?>) rows("salesMatches").get(0).get("optionProductInfo")).get(0);
        assertEquals(beef.get("keyid"), item.get("prodKeyId"));
        // The combination stores the price typed on the row, "30", not the product's 38.
        assertEquals("30", item.get("prodPrice"));
    }

    /**
     * Seeds one option row for this merchant with optStatus true, directly in the store; it must
     * be called after products() so that server is set.
     */
    private void option(String keyid, String code, String name, String price) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("keyid", keyid);
        o.put("memberCode", MERT_CODE);
        o.put("optCode", code);
        o.put("optName", name);
        o.put("priceValue", price);
        o.put("optStatus", true);
        server.store().table("mertOptions").add(o);
    }

    @Test
    public void addOptionGroupOfPublishedOptions() {
        ProduceManageActivity p = products();
        option("OP1", "OPT01", "Extra egg", "6.5");
        option("OP2", "OPT02", "Fish balls", "8");
        tap(p.findViewById(R.id.ll_option_classify), 300);
        Activity groups = Host.follow(p, 400, 4000);
        assertEquals(OptionClassifyActivity.class, groups.getClass());
        tap(groups.findViewById(R.id.tv_increase), 300);
        Activity add = Host.follow(groups, 400, 3000);
        assertEquals(AddOptionClassifyActivity.class, add.getClass());
        GridView chosen = add.findViewById(R.id.gv_addProduce);
        tap(chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.layout_item), 300);
        Activity select = Host.follow(add, 400, 3000);
        assertEquals(SelectMertOptionsActivity.class, select.getClass());
        assertTrue(Host.texts(select).toString(), Host.texts(select).contains("Fish balls"));
        ((android.widget.CompoundButton) select.findViewById(R.id.chb_allSelect)).setChecked(true);
        tap(select.findViewById(R.id.confirm), 500);
        assertTrue(select.isFinishing());
        // Both options are chosen, so the count on the add screen reads "2".
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_prodCount)).getText().toString());
        Host.type(add, R.id.et_combinationName, "Toppings");
        Host.type(add, R.id.et_chooseCount, "1");
        tap(add.findViewById(R.id.tv_confirm), 1200);
        assertTrue(add.isFinishing());
        Map<String, Object> group = rows("optionGroups").get(0);
        assertEquals("Toppings", group.get("groupName"));
        // optionAmt is compared as the Integer 2, so the stored value must be an Integer, not the
        // string "2" or a Long.
        assertEquals(2, group.get("optionAmt"));
        Host.run(500);
        // The group's row in the list begins with its name.
        assertTrue(Host.texts(groups).toString(), Host.texts(groups).stream().anyMatch(t -> t.startsWith("Toppings")));
    }

    /**
     * Seeds one product for this merchant and returns the live map added to the store, so a test
     * can later read fields the server writes into it, such as discRate, sort or displayStatus.
     */
    private Map<String, Object> product(String code, String name, String price, String qty) {
        Map<String, Object> p = new LinkedHashMap<>();
        // keyid and prodKeyId are both "K" + code + the unique digits; for example, "N01" gives
        // "KN01000000042".
        p.put("keyid", "K" + code + unique);
        p.put("prodKeyId", "K" + code + unique);
        p.put("memberCode", MERT_CODE);
        p.put("mtCode", MERT_CODE);
        p.put("prodCode", code);
        p.put("prodName", name);
        p.put("prodPrice", price);
        p.put("prodQty", qty);
        // displayStatus true stores the product as published.
        p.put("displayStatus", true);
        server.store().table("products").add(p);
        return p;
    }

    /** What the screen shows once laid out on a phone-sized window (lists make their rows then). */
    private static String shown(Activity screen) {
        // The decor view is measured exactly at 480 by 1600 and then laid out at that size,
        // because list and grid views create their child rows only on layout. Tests call this
        // again after data changes so that getChildAt reflects the new rows.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return Host.texts(screen).toString();
    }

    /** The published products; one chosen in edit mode gets a discount (out of range: refused), is recommended, moved up and deleted. */
    @Test
    public void publishedProductsDiscountAndRecommend() {
        ProduceManageActivity p = products();
        Map<String, Object> noodles = product("N01", "Beef noodles", "38", "20");
        Map<String, Object> balls = product("N02", "Fish balls", "12", "50");
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        assertEquals(ProductReleaseActivity.class, release.getClass());
        // The seeded products and the price "38" must appear once the list has been laid out.
        String shown = shown(release);
        assertTrue(shown, shown.contains("Beef noodles") && shown.contains("Fish balls") && shown.contains("38"));
        Host.click(release.findViewById(R.id.tv_edit), 300);
        ListView list = release.findViewById(R.id.lv_products_release);
        // Edit mode changes the rows, so the list is laid out again before getChildAt is used.
        shown(release);
        // Child 1 is "Fish balls", the second product seeded; ticking its cbx_status selects it.
        Host.click(list.getChildAt(1).findViewById(R.id.cbx_status), 300);
        // One product ticked makes the counter read "(1)".
        assertEquals("(1)", ((TextView) release.findViewById(R.id.tv_disCount)).getText().toString());
        Host.click(release.findViewById(R.id.rl_productDiscount), 300);
        // the error path: a discount over 100
        Host.type(release, R.id.et_putDiscount, "150");
        tap(release.findViewById(R.id.tv_putConfirm), 800);
        // The refusal of 150 is checked by its toast.
        assertTrue(Host.toasts().toString(), Host.toasts().contains(release.getString(R.string.prorelase_inputhundrediin)));
        // After the refusal, no discRate has been written to the product.
        assertEquals(null, balls.get("discRate"));
        Host.type(release, R.id.et_putDiscount, "85");
        tap(release.findViewById(R.id.tv_putConfirm), 1000);
        // 85 is within range, so it is stored on the ticked product only, while noodles stays
        // without a discRate.
        assertEquals("85", balls.get("discRate"));
        assertEquals(null, noodles.get("discRate"));
        tap(release.findViewById(R.id.rl_productHot), 1000);
        // The recommend action sets recmdStatus true on the ticked product alone.
        assertEquals(true, balls.get("recmdStatus"));
        assertEquals(null, noodles.get("recmdStatus"));
        shown(release);
        // After laying out again, the row reads its discount of 85 and shows tv_hot, while the
        // untouched row keeps tv_hot GONE.
        View row = list.getChildAt(1);
        assertEquals("85", ((TextView) row.findViewById(R.id.tv_discount)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_hot).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_hot).getVisibility());
        // a long press on a product moves it up the list
        list.getChildAt(1).performLongClick();
        // ll_up is a static view that PreviewUtil holds for the menu opened by the long press.
        tap(com.zalvonor.management.utils.PreviewUtil.ll_up, 1000);
        // Moving fish balls up writes the Integer sorts 1 to it and 2 to noodles, swapping their
        // order.
        assertEquals(1, balls.get("sort"));
        assertEquals(2, noodles.get("sort"));
        shown(release);
        // After the next layout, fish balls is the first row.
        assertEquals("Fish balls", ((TextView) list.getChildAt(0).findViewById(R.id.tv_productName)).getText().toString());
        // the chosen product is deleted
        tap(release.findViewById(R.id.rl_allDel), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1000);
        // The whole product table for this merchant must now equal the noodles row alone.
        assertEquals(List.of(noodles), rows("products"));
        shown = shown(release);
        assertTrue(shown, shown.contains("Beef noodles") && !shown.contains("Fish balls"));
    }

    /** The tick stays on the chosen product when another is moved above it, and goes when it is deleted by a long press. */
    @Test
    public void aChosenProductKeepsItsTickThroughAMoveAndADelete() {
        ProduceManageActivity p = products();
        product("N01", "Beef noodles", "38", "20");
        Map<String, Object> balls = product("N02", "Fish balls", "12", "50");
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        Host.click(release.findViewById(R.id.tv_edit), 300);
        ListView list = release.findViewById(R.id.lv_products_release);
        shown(release);
        // Child 0 is noodles at this point; it is the one ticked.
        Host.click(list.getChildAt(0).findViewById(R.id.cbx_status), 300);
        shown(release);
        // Child 1 is fish balls; moving it up puts it above the ticked noodles.
        list.getChildAt(1).performLongClick();
        tap(com.zalvonor.management.utils.PreviewUtil.ll_up, 1000);
        shown(release);
        assertEquals("Fish balls", ((TextView) list.getChildAt(0).findViewById(R.id.tv_productName)).getText().toString());
        // Fish balls, now first, has the unticked drawable, and noodles, now second, keeps
        // check1_over, so the tick followed the product rather than the position.
        assertEquals(R.drawable.check1_normal, tick(list.getChildAt(0)));
        assertEquals(R.drawable.check1_over, tick(list.getChildAt(1)));
        // Child 1 is now the ticked noodles; a long press opens the menu whose btn_delItems
        // deletes it.
        list.getChildAt(1).performLongClick();
        tap(com.zalvonor.management.utils.PreviewUtil.btn_delItems, 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1000);
        assertEquals(List.of(balls), rows("products"));
        shown(release);
        // With the ticked product gone, the delete counter reads "(0)" and the remaining product
        // is unticked.
        assertEquals("(0)", ((TextView) release.findViewById(R.id.tv_delCount)).getText().toString());
        assertEquals(R.drawable.check1_normal, tick(list.getChildAt(0)));
    }

    /**
     * Reads the drawable resource id that Robolectric's shadow recorded for the row's cbx_status
     * image, so tests compare it against R.drawable ids.
     */
    private static int tick(View row) {
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.cbx_status)).getDrawable()).getCreatedFromResId();
    }

    /** A new product with its group, a set it belongs to and a picture (uploaded), saved and published; no code: refused. */
    @Test
    public void addProductWithGroupAndPicture() {
        ProduceManageActivity p = products();
        product("N01", "Beef noodles", "38", "20");
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("keyid", "G" + unique);
        group.put("memberCode", MERT_CODE);
        group.put("grpName", "Noodles");
        group.put("grpCode", "G01");
        group.put("parentKeyid", "");
        group.put("level", "1");
        // This group is stored before the add screen opens; its grpCode "G01" is what the saved
        // product must carry.
        group.put("sort", 1);
        server.store().table("productGroups").add(group);
        // Camera and location permissions are granted up front, before the add screen and the
        // picture path need them.
        Host.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        tap(release.findViewById(R.id.addNew_produce), 300);
        Activity add = Host.follow(release, 400, 3000);
        assertEquals(AddProductRelaseActivity.class, add.getClass());

        // the group, chosen on the group screen
        tap(add.findViewById(R.id.rl_prodStyle), 300);
        Activity groups = Host.follow(add, 400, 3000);
        assertEquals(ProduceTypeChooseActivity.class, groups.getClass());
        android.widget.ExpandableListView tree = groups.findViewById(R.id.expandable_listview);
        // Group 0 is the seeded "Noodles" group; its checkbox is ticked directly and then
        // confirmed.
        View first = tree.getExpandableListAdapter().getGroupView(0, false, null, tree);
        assertEquals("Noodles", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        ((android.widget.CompoundButton) first.findViewById(R.id.item_checkbox)).setChecked(true);
        Host.click(groups.findViewById(R.id.tv_confirm), 500);
        assertTrue(groups.isFinishing());
        // The chosen group's name appears on the add screen once the group screen finishes.
        assertEquals("Noodles", ((TextView) add.findViewById(R.id.prodStyle)).getText().toString());

        // a set (combination) it is offered in, chosen among the merchant's sets
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("keyid", "S" + unique);
        set.put("memberCode", MERT_CODE);
        set.put("promName", "Tea set");
        set.put("promPrice", "30");
        set.put("chooseCount", "1");
        // optionCstNames is a mutable ArrayList holding the set's item names.
        set.put("optionCstNames", new ArrayList<>(List.of("Milk tea", "Lemon tea")));
        server.store().table("salesMatches").add(set);
        tap(add.findViewById(R.id.rl_combination), 300);
        Activity sets = Host.follow(add, 400, 3000);
        assertEquals(CombinationChooseActivity.class, sets.getClass());
        ListView setList = sets.findViewById(R.id.listview_combination);
        View setRow = setList.getAdapter().getView(0, null, setList);
        assertTrue(((TextView) setRow.findViewById(R.id.tv_combinationType)).getText().toString().startsWith("Tea set"));
        // Clicking iv_checkbox ticks the first set, and tv_confirm finishes the set screen with a
        // result.
        Host.click(setRow.findViewById(R.id.iv_checkbox), 300);
        tap(sets.findViewById(R.id.tv_confirm), 300);
        assertTrue(sets.isFinishing());
        // The set screen's own result code and intent are passed back to the add screen.
        shadowOf(add).receiveResult(sets.getIntent(), shadowOf(sets).getResultCode(), shadowOf(sets).getResultIntent());
        Host.run(300);
        // One set chosen makes tv_combinaCount read "1".
        assertEquals("1", ((TextView) add.findViewById(R.id.tv_combinaCount)).getText().toString());

        // a picture from the gallery, cropped by the system's crop screen, goes to the server
        tap(add.findViewById(R.id.iv_addImg), 300);
        Activity pick = Host.follow(add, 400, 3000);
        assertEquals(SelectPhotoActivity.class, pick.getClass());
        Host.click(pick.findViewById(R.id.btn_pickphoto), 300);
        // getNextStartedActivityForResult removes the gallery request from the shadow queue, so
        // the next call returns the crop request.
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery answers RESULT_OK with a content URI, which is what leads the pick screen to
        // request the crop.
        shadowOf(pick).receiveResult(gallery.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://media/external/images/media/9")));
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop screen answers with a 300 by 300 bitmap in the "data" extra; this bitmap is
        // what gets uploaded.
        android.graphics.Bitmap cropped = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(pick).receiveResult(crop.intent, Activity.RESULT_OK, new android.content.Intent().putExtra("data", cropped));
        Host.run(1500);
        assertTrue(pick.isFinishing());
        // After the upload, the picture count is "1", and one images row with a non-empty byte
        // list exists for this merchant.
        assertEquals("1", ((TextView) add.findViewById(R.id.tv_imageCount)).getText().toString());
        List<Map<String, Object>> images = rows("images");
        assertEquals(1, images.size());
        assertTrue(((List<?>) images.get(0).get("bytes")).size() > 0);

        // the error path: no product code
        Host.type(add, R.id.et_prodName, "Wonton soup");
        Host.type(add, R.id.et_prodPrice, "32");
        Host.type(add, R.id.et_prodQty, "40");
        tap(add.findViewById(R.id.tv_save), 800);
        assertTrue(Host.toasts().toString(), Host.toasts().contains(add.getString(R.string.addprodrelea_toast_inputprocode)));
        // The refused save adds nothing, so only the seeded noodles row is left.
        assertEquals(1, rows("products").size());
        Host.type(add, R.id.et_prodCode, "N03");
        tap(add.findViewById(R.id.tv_save), 1500);
        // Index 1 is the new product, stored after the seeded one.
        Map<String, Object> saved = rows("products").get(1);
        assertEquals("Wonton soup", saved.get("prodName"));
        assertEquals("32", saved.get("prodPrice"));
        assertEquals("G01", saved.get("grpCode"));
        // prodMatchAry holds the chosen set, nested as salesPromMatchInfo, under the name "Tea
        // set".
        assertEquals("Tea set", ((Map<?, ?>) ((Map<?, ?>) ((List<?>) saved.get("prodMatchAry")).get(0)).get("salesPromMatchInfo")).get("promName"));
        // A plain save stores the product unpublished.
        assertEquals(false, saved.get("displayStatus"));
        // The product's imgUrl is the uploaded picture's url, and the image row points back to the
        // product's keyid.
        assertEquals(images.get(0).get("url"), saved.get("imgUrl"));
        assertEquals(saved.get("keyid"), images.get(0).get("prodKeyid"));
        // the tip about pictures, then publish it
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        tap(add.findViewById(R.id.tv_publish), 300);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1500);
        // Publishing sets displayStatus true on the same stored map, and the row count stays 2, so
        // the existing product is updated rather than added again.
        assertEquals(true, saved.get("displayStatus"));
        assertEquals(2, rows("products").size());
        // A third tip follows the publish; confirming it finishes the add screen.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        // the saved product comes back to the list, as Android hands the result over
        shadowOf(release).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Host.run(500);
        String shown = shown(release);
        // The list must show the new product with its group name after the result is delivered.
        assertTrue(shown, shown.contains("Wonton soup") && shown.contains("Noodles"));
    }

    /** A new product kept in the store room stays unlisted when the merchant says no to publishing it and saves again. */
    @Test
    public void aPublishSaidNoToLeavesTheProductUnlisted() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        tap(release.findViewById(R.id.addNew_produce), 300);
        Activity add = Host.follow(release, 400, 3000);
        Host.type(add, R.id.et_prodCode, "N06");
        Host.type(add, R.id.et_prodName, "Fish balls");
        Host.type(add, R.id.et_prodPrice, "18");
        Host.type(add, R.id.et_prodQty, "30");
        tap(add.findViewById(R.id.tv_save), 1500);
        assertEquals(1, rows("products").size());
        assertEquals(false, rows("products").get(0).get("displayStatus"));
        // the tip about pictures, then publish, said no to
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        tap(add.findViewById(R.id.tv_publish), 300);
        // btn_cancel declines the publish dialog.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel), 300);
        tap(add.findViewById(R.id.tv_save), 1500);
        // Saving again keeps one row and leaves displayStatus false.
        assertEquals(1, rows("products").size());
        assertEquals(false, rows("products").get(0).get("displayStatus"));
    }

    /** A merchant with no products yet adds the first one; it comes back to the (empty) published list. */
    @Test
    public void theFirstProductComesBackToTheEmptyList() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        // With no products stored, the list screen shows tv_nodata.
        assertEquals(View.VISIBLE, release.findViewById(R.id.tv_nodata).getVisibility());
        tap(release.findViewById(R.id.addNew_produce), 300);
        Activity add = Host.follow(release, 400, 3000);
        Host.type(add, R.id.et_prodCode, "N01");
        Host.type(add, R.id.et_prodName, "Milk tea");
        Host.type(add, R.id.et_prodPrice, "30");
        Host.type(add, R.id.et_prodQty, "50");
        tap(add.findViewById(R.id.tv_save), 1500);
        assertEquals(1, rows("products").size());
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        tap(add.findViewById(R.id.tv_publish), 300);
        // The first confirm publishes the product; the second dismisses the tip that follows and
        // finishes the add screen.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 1500);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        shadowOf(release).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Host.run(500);
        String shown = shown(release);
        // The product must appear in the list that started out empty.
        assertTrue(shown, shown.contains("Milk tea"));
    }

    /** Of two sizes added to a new product, one is deleted by a long press; the other is saved with it. */
    @Test
    public void aSizeIsDeletedByALongPress() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity release = Host.follow(p, 400, 4000);
        tap(release.findViewById(R.id.addNew_produce), 300);
        Activity add = Host.follow(release, 400, 3000);
        for (String size : new String[]{"Small", "Large"}) {
            Host.click(add.findViewById(R.id.iv_addSpecification), 300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_spName)).setText(size);
            ((EditText) dialog.findViewById(R.id.et_spCount)).setText("Small".equals(size) ? "30" : "40");
            Host.click(dialog.findViewById(R.id.btn_confirm), 300);
        }
        // The add screen is laid out so that the sizes grid has child views to long-press.
        shown(add);
        GridView sizes = add.findViewById(R.id.gv_addSpecification);
        // Child 0 is "Small"; the long press opens the menu whose btn_de deletes it.
        sizes.getChildAt(0).performLongClick();
        Host.click(com.zalvonor.management.utils.PreviewUtil.btn_de, 300);
        // One size left makes the counter read "1".
        assertEquals("1", ((TextView) add.findViewById(R.id.tv_specificationStyle)).getText().toString());
        Host.type(add, R.id.et_prodCode, "N05");
        Host.type(add, R.id.et_prodName, "Milk tea");
        Host.type(add, R.id.et_prodPrice, "30");
        Host.type(add, R.id.et_prodQty, "50");
        tap(add.findViewById(R.id.tv_save), 1500);
        List<?> saved = (List<?>) rows("products").get(0).get("prodSpecAry");
        assertEquals(1, saved.size());
        // Each size is stored in prodSpecAry with its name under prodName, so only "Large"
        // remains.
        assertEquals("Large", ((Map<?, ?>) saved.get(0)).get("prodName"));
    }

    /** The product group sales report opens a group's detail (CategoryDetailActivity) with the figures of its row. */
    @Test
    public void categorySalesDetail() {
        MerchantManageActivity d = dashboard();
        // LocalDate.toString gives yyyy-MM-dd, and a fixed time is appended to date the order
        // today.
        String today = java.time.LocalDate.now().toString();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("keyid", "O" + unique);
        order.put("mtCode", MERT_CODE);
        order.put("poCode", "PO" + unique);
        order.put("poDate", today + " 09:15:00");
        order.put("poAmt", "93.00");
        order.put("payDesc", "Cash");
        order.put("payStatus", "1");
        order.put("orderSource", "5");
        order.put("orderType", "in");
        List<Map<String, Object>> lines = new ArrayList<>();
        // The lines give noodles 2 x 38.0 = 76 and drinks 1 x 17.0 = 17, together 93, which
        // matches poAmt "93.00"; 76 is the "76.00" the report must show.
        for (Object[] l : new Object[][]{{"P1", "Beef noodles", "Noodles", 2, 38.0}, {"P2", "Milk tea", "Drinks", 1, 17.0}}) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("prodKeyId", l[0]);
            line.put("prodName", l[1]);
            // grpCode is the group name prefixed with "G-", for example "G-Noodles".
            line.put("grpCode", "G-" + l[2]);
            line.put("grpName", l[2]);
            line.put("prodQty", l[3]);
            line.put("prodPrice", l[4]);
            line.put("options", new ArrayList<>());
            lines.add(line);
        }
        order.put("prodAry", lines);
        server.store().table("orders").add(order);
        // This sets the flag on the last merchants row, relying on this test's merchant being the
        // row dashboard() added last.
        server.store().table("merchants").get(server.store().table("merchants").size() - 1).put("cashRptStatus", true);

        Host.click(d.findViewById(R.id.ll_reportManage), 300);
        Activity hub = Host.follow(d, 300, 3000);
        androidx.recyclerview.widget.RecyclerView tiles = hub.findViewById(R.id.rl_statistics_report);
        // The report tiles are laid out at 480 by 800 so that the RecyclerView creates its tile
        // views.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 480, 800);
        Activity report = null;
        // The loop stops at the first tile whose label is "Category sales"; if none matches,
        // report stays null and the class check below throws.
        for (int i = 0; i < tiles.getChildCount() && report == null; i++) {
            View tile = tiles.getChildAt(i);
            if ("Category sales".equals(((TextView) tile.findViewById(R.id.tv_timeName)).getText().toString())) {
                Host.click(tile, 300);
                report = Host.follow(hub, 800, 4000);
            }
        }
        assertEquals(CategoryReportActivity.class, report.getClass());
        String listed = shown(report);
        assertTrue(listed, listed.contains("Noodles") && listed.contains("76.00"));
        ListView groups = report.findViewById(R.id.lv_product);
        View noodles = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            // getFirstVisiblePosition() + i maps child i to its adapter position, so the item and
            // the view refer to the same row.
            Object item = groups.getAdapter().getItem(groups.getFirstVisiblePosition() + i);
            // Only a ProdGrpCashRptInfo named "Noodles" is taken; if that row is not laid out,
            // noodles stays null.
            if ("Noodles".equals(((com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo) item).getProdGroupName())) {
                noodles = groups.getChildAt(i);
            }
        }
        tap(noodles, 300);
        Activity detail = Host.follow(report, 400, 3000);
        assertEquals(CategoryDetailActivity.class, detail.getClass());
        assertEquals("Noodles", ((TextView) detail.findViewById(R.id.tv_prodName)).getText().toString());
        // The detail screen shows the Noodles row's quantity, 2, and its amount, 76.00.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_sale)).getText().toString());
        assertEquals("76.00", ((TextView) detail.findViewById(R.id.tv_prodAmount)).getText().toString());
    }

    /**
     * A food square's booth shows its own products; one is edited (price, printer, scanned
     * barcode) and keeps its booth.
     */
    @Test
    public void boothProductsAndEdit() throws Exception {
        // The flag is set before products(), because dashboard() reads it only when it builds the
        // merchant row.
        foodSquare = true;
        ProduceManageActivity p = products();
        Map<String, Object> hall = new LinkedHashMap<>();
        hall.put("keyid", "A" + unique);
        hall.put("memberCode", MERT_CODE);
        hall.put("groupCode", "Hall A");
        server.store().table("boothGroups").add(hall);
        Map<String, Object> noodleStall = null;
        for (String[] b : new String[][]{{"B1", "Noodle stall"}, {"B2", "Tea stall"}}) {
            Map<String, Object> booth = new LinkedHashMap<>();
            booth.put("keyid", b[0] + unique);
            booth.put("memberCode", MERT_CODE);
            booth.put("boothCode", b[0]);
            booth.put("boothName", b[1]);
            booth.put("logoUrl", "");
            // Each booth refers to the hall by the hall's keyid, which places both booths in "Hall
            // A".
            booth.put("boothGroupInfo", new LinkedHashMap<>(Map.of("keyid", hall.get("keyid"))));
            server.store().table("booths").add(booth);
            // Only the first booth, "Noodle stall", is kept for the final check.
            noodleStall = noodleStall == null ? booth : noodleStall;
        }
        Map<String, Object> noodles = product("N01", "Beef noodles", "38", "20");
        // Noodles is put in booth B1 and milk tea in B2, so each booth's list should show only its
        // own product.
        noodles.put("boothInfo", new LinkedHashMap<>(Map.of("keyid", "B1" + unique, "boothName", "Noodle stall")));
        product("T01", "Milk tea", "17", "30").put("boothInfo", new LinkedHashMap<>(Map.of("keyid", "B2" + unique, "boothName", "Tea stall")));

        tap(p.findViewById(R.id.ll_prodRelease), 300);
        Activity booths = Host.follow(p, 400, 4000);
        assertEquals(BoothsViewActivity.class, booths.getClass());
        String shown = shown(booths);
        assertTrue(shown, shown.contains("Hall A"));
        ListView areas = booths.findViewById(R.id.lv_stalls);
        // The first area row holds the grid of booths.
        GridView stalls = areas.getChildAt(0).findViewById(R.id.gv_stall);
        Host.run(1000);
        // Item 0 of the grid is the first booth, "Noodle stall".
        stalls.performItemClick(stalls.getAdapter().getView(0, null, stalls), 0, 0);
        Activity release = Host.follow(booths, 400, 4000);
        assertEquals(ProductReleaseActivity.class, release.getClass());
        shown = shown(release);
        // Only the product of the booth that was opened is listed.
        assertTrue(shown, shown.contains("Beef noodles") && !shown.contains("Milk tea"));

        // the product opens for editing with what the server holds
        ListView list = release.findViewById(R.id.lv_products_release);
        tap(list.getChildAt(0), 300);
        Activity edit = Host.follow(release, 400, 3000);
        assertEquals(AddProductRelaseActivity.class, edit.getClass());
        assertEquals("Beef noodles", ((TextView) edit.findViewById(R.id.et_prodName)).getText().toString());
        assertEquals("38", ((TextView) edit.findViewById(R.id.et_prodPrice)).getText().toString());
        // The booth field shows the boothName taken from the product's boothInfo.
        assertEquals("Noodle stall", ((TextView) edit.findViewById(R.id.tv_booth)).getText().toString());
        Host.type(edit, R.id.et_prodPrice, "42");
        // its printer, from the merchant's network printers
        Map<String, Object> printer = new LinkedHashMap<>();
        printer.put("merchantCode", MERT_CODE);
        printer.put("keyId", "NP" + unique);
        printer.put("printName", "Kitchen");
        printer.put("printPort", "1");
        // The printer is stored only now, after the edit screen has opened, and rl_selectPrint
        // then lists it in a dialog.
        server.store().table("netPrinters").add(printer);
        tap(edit.findViewById(R.id.rl_selectPrint), 1000);
        ListView printers = ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
        printers.performItemClick(printers.getAdapter().getView(0, null, printers), 0, 0);
        Host.run(300);
        // The printer is shown as printName + "-" + printPort, so "Kitchen" and "1" give
        // "Kitchen-1".
        assertEquals("Kitchen-1", ((TextView) edit.findViewById(R.id.tv_printStyle)).getText().toString());
        // its barcode, scanned: one camera preview frame of the bars reaches the scan screen
        Host.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION);
        tap(edit.findViewById(R.id.ll_scan), 300);
        Activity scan = Host.follow(edit, 400, 3000);
        assertEquals(com.zalvonor.management.ui.scan.zxingscan.ScanCodeByZXingActivity.class, scan.getClass());
        // seeCode delivers to the scan screen the preview frame showing these bars.
        seeCode(scan, "4891234567890");
        Host.run(1500);
        assertTrue(scan.isFinishing());
        // The scan screen's result code and intent are passed back to the edit screen, which fills
        // et_UPCCdoe from them.
        shadowOf(edit).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Host.run(300);
        assertEquals("4891234567890", ((TextView) edit.findViewById(R.id.et_UPCCdoe)).getText().toString());
        tap(edit.findViewById(R.id.tv_save), 1500);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(edit.isFinishing());
        // The edit updates the same stored map: the new price, the barcode, the printer's keyId,
        // and a booth keyid that is still the first booth's.
        assertEquals("42", noodles.get("prodPrice"));
        assertEquals("4891234567890", noodles.get("barcode"));
        assertEquals("NP" + unique, ((Map<?, ?>) noodles.get("cloudPrinterInfo")).get("keyId"));
        assertEquals(noodleStall.get("keyid"), ((Map<?, ?>) noodles.get("boothInfo")).get("keyid"));
        // Still two rows, so the edit replaced nothing and added nothing.
        assertEquals(2, rows("products").size());
    }
}
