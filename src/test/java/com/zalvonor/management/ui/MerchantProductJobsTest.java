package com.zalvonor.management.ui;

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

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** J77–J83: the merchant's products, options, combos and promotions, from the dashboard of a logged-in merchant. */
@RunWith(RobolectricTestRunner.class)
public class MerchantProductJobsTest {
    /** Each test has its own merchant: the server (and its store) lives as long as the test JVM. */
    private final String unique = String.format("%09d", System.nanoTime() % 1000000000L);
    private final String MERT_CODE = "M" + unique;
    private final String AUTH_TOKEN = "At" + unique + "kQ2nR6wY1zB5xC9dF3gH";
    static final String YP_TOKEN = "Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe";

    private StubServer server;

    /** The merchant logged in, as ManagementBusiness stores a successful login; its record on the server. */
    private MerchantManageActivity dashboard() {
        server = Host.server();
        Host.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> mert = new LinkedHashMap<>();
        mert.put("merchantCode", MERT_CODE);
        mert.put("merchantName", "Harbour Noodles");
        mert.put("authToken", AUTH_TOKEN);
        server.store().table("merchants").add(mert);
        ManagementMerchantInfo info = new ManagementMerchantInfo();
        info.setMerchantCode(MERT_CODE);
        info.setMerchantName("Harbour Noodles");
        info.setAuthToken(AUTH_TOKEN);
        info.setPeriodSettingStatus(true);
        info.setBellStatus(true);
        info.setYoFreight(true);
        info.setYoOtherFee(true);
        info.setWifiStatus(true);
        info.setTableStatus("Y");
        info.setYoType(true);
        info.setYoProd(true);
        info.setYoMix(true);
        info.setSalesPromStatus(true);
        info.setGroupSettingStatus(true);
        ManagementResult result = new ManagementResult();
        result.setTokenId(YP_TOKEN);
        result.getMerchantInfos().add(info);
        LocalParamers lp = LocalParamers.shareInstance();
        lp.saveBindPhoneNum("66123456");
        lp.saveLoginPwd("pass1234");
        lp.saveMerchantCode(MERT_CODE);
        lp.saveAuthToken(AUTH_TOKEN);
        lp.saveYPToken(YP_TOKEN);
        lp.saveLogoutFlag(false);
        CommonApplication.getInstance().setManagementMerchantInfo(info);
        CommonApplication.getInstance().setMerchantCode(MERT_CODE);
        CommonApplication.getInstance().setAuthToken(AUTH_TOKEN);
        CommonApplication.getInstance().setTokenId(YP_TOKEN);
        CommonApplication.getInstance().setLocalAppManagement(result);
        MerchantManageActivity a = Host.start(MerchantManageActivity.class);
        Host.run(300);
        return a;
    }

    /** Dashboard → "product manage" (J77). */
    private ProduceManageActivity products() {
        MerchantManageActivity d = dashboard();
        Host.click(d.findViewById(R.id.ll_prodManage), 300);
        Activity p = Host.follow(d, 300, 3000);
        assertEquals(ProduceManageActivity.class, p.getClass());
        return (ProduceManageActivity) p;
    }

    /** Taps a view guarded against double taps, after the moment a person takes between taps. */
    private static void tap(View view, long millis) {
        Host.run(1000);
        Host.click(view, millis);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i) instanceof TextView) {
                    out.add(((TextView) g.getChildAt(i)).getText().toString());
                }
            }
        }
        return String.join(" ", out);
    }

    /** The records of a server table that are this test's merchant's. */
    private List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (server.store().table(table)) {
            for (Map<String, Object> row : server.store().table(table)) {
                for (String key : new String[]{"memberCode", "mertCode", "merchantCode", "mtCode"}) {
                    if (MERT_CODE.equals(row.get(key))) {
                        out.add(row);
                        break;
                    }
                }
            }
        }
        return out;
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
        type(add, R.id.et_mertCode, "OPT01");
        type(add, R.id.et_mertName, "Extra egg");
        Host.click(add.findViewById(R.id.confirm), 300);
        assertEquals(add.getString(R.string.addmertpotion_tip_inputmetprice), toast());
        assertTrue(rows("mertOptions").isEmpty());
        type(add, R.id.et_mertPrice, "6.5");
        Host.click(add.findViewById(R.id.confirm), 1500);
        Dialog done = ShadowDialog.getLatestDialog();
        Host.click(done.findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> option = rows("mertOptions").get(0);
        assertEquals("Extra egg", option.get("optName"));
        assertEquals("6.5", option.get("priceValue"));
        assertEquals(MERT_CODE, option.get("memberCode"));
        // the add screen's RESULT_OK comes back to the list, as Android hands it over
        shadowOf(options).receiveResult(new android.content.Intent(options, AddMertOptionActivity.class), Activity.RESULT_OK, null);
        Host.run(1000);
        assertTrue(Host.texts(options).toString(), Host.texts(options).contains("Extra egg"));
    }

    @Test
    public void addProductGroup() {
        ProduceManageActivity p = products();
        tap(p.findViewById(R.id.ll_prodType), 300);
        Activity groups = Host.follow(p, 400, 4000);
        assertEquals(ProduceStyleActivity.class, groups.getClass());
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
        Host.click(dialog.findViewById(R.id.btn_confirm), 1200);
        Map<String, Object> group = rows("productGroups").get(0);
        assertEquals("Noodles", group.get("grpName"));
        assertEquals("1", group.get("level"));
        assertEquals(2, adapter.getGroupCount());
        assertEquals("Noodles", ((TextView) adapter.getGroupView(0, false, null, list).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(group.get("keyid"), ((com.zalvonor.common.wsbean.info.ProductGroupChildInfo) adapter.getGroup(0))
                .getParentProductGroupInfo().getKeyid());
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
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        type(add, R.id.et_promotionNo, "SP01");
        type(add, R.id.et_promotionTitle, "Spend 100 save 10");
        type(add, R.id.et_dateStart, now.plusDays(1).format(f));
        type(add, R.id.et_dateEnd, now.plusDays(30).format(f));
        type(add, R.id.et_orderAmt, "100");
        Host.click(add.findViewById(R.id.tv_fullCut), 300);
        type(add, R.id.et_cutAmount, "10");
        Host.click(add.findViewById(R.id.layout_confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> prom = rows("salesProms").get(0);
        assertEquals("Spend 100 save 10", prom.get("promName"));
        assertEquals("0", prom.get("promType"));
        assertEquals("10", prom.get("disAmt"));
        Host.run(500);
        assertTrue(Host.texts(proms).toString(), Host.texts(proms).contains("Spend 100 save 10"));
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
        Host.click(add.findViewById(R.id.choose_defined), 300);
        GridView names = add.findViewById(R.id.gv_addDefined);
        for (String name : new String[]{"Milk tea", "Lemon tea"}) {
            Host.click(names.getAdapter().getView(0, null, names).findViewById(R.id.layout_item), 300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((android.widget.EditText) dialog.findViewById(R.id.et_edittext)).setText(name);
            Host.click(dialog.findViewById(R.id.btn_confirm), 300);
        }
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_prodCount)).getText().toString());
        type(add, R.id.et_combinationName, "Tea set");
        type(add, R.id.et_combinationCount, "1");
        type(add, R.id.et_price, "30");
        tap(add.findViewById(R.id.confirm), 1200);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_confirm), 300);
        assertTrue(add.isFinishing());
        Map<String, Object> set = rows("salesMatches").get(0);
        assertEquals("Tea set", set.get("promName"));
        assertEquals(List.of("Milk tea", "Lemon tea"), set.get("optionCstNames"));
        Host.run(500);
        assertTrue(Host.texts(sets).toString(), Host.texts(sets).stream().anyMatch(t -> t.startsWith("Tea set")));
        assertTrue(Host.texts(sets).contains("Lemon tea"));
    }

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
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_prodCount)).getText().toString());
        type(add, R.id.et_combinationName, "Toppings");
        type(add, R.id.et_chooseCount, "1");
        tap(add.findViewById(R.id.tv_confirm), 1200);
        assertTrue(add.isFinishing());
        Map<String, Object> group = rows("optionGroups").get(0);
        assertEquals("Toppings", group.get("groupName"));
        assertEquals(2, group.get("optionAmt"));
        Host.run(500);
        assertTrue(Host.texts(groups).toString(), Host.texts(groups).stream().anyMatch(t -> t.startsWith("Toppings")));
    }
}
