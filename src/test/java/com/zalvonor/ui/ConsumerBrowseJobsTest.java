package com.zalvonor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CityInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.host.Host;
import com.zalvonor.plugins.Mobile;
import com.zalvonor.ui.fragment.MerchantFragment;
import com.zalvonor.service.GpsService;
import com.zalvonor.stubserver.Store;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.yopoint.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The consumer's home feed, city, merchant and product browsing, with the replacement server on. */
@RunWith(RobolectricTestRunner.class)
public class ConsumerBrowseJobsTest {
    static final String TOKEN = "Zq7RkP2mW9xT4vLb8NcD3fHj6YsA1uGe";

    private Store store;

    @Before
    public void loggedIn() {
        store = Host.server().store();
        seed(store);
        Host.grant(android.Manifest.permission.ACCESS_FINE_LOCATION);
        fresh();
    }

    /** The state a fresh start has: the default city saved, no list cached from an earlier test. */
    static void fresh() {
        LocalParamers.shareInstance().saveAreaCode("853");
        LocalParamers.shareInstance().saveCityCode("0853001");
        LocalParamers.shareInstance().saveCityName("Macau");
        CommonApplication.getInstance().getMerchants().clear();
        CommonApplication.getInstance().getMerchantIndustryTypes().clear();
        CommonApplication.getInstance().getInShopProducts().clear();
        CommonApplication.getInstance().getProductIndustryTypes().clear();
        CommonApplication.getInstance().getCityInfos().clear();
        // the double-tap guard keeps the last tap's time in a static: a tap of an earlier test must not count
        ButtonUtil.clearLastClickTime();
    }

    /** Cities, industries, merchants, products and adverts of two cities (tables of the browse area). */
    static void seed(Store store) {
        for (String t : new String[]{"cities", "cityAdvs", "industryTypes", "merchants", "promotions", "comments",
                "fans", "vipProds", "products", "productGroups", "signInGifts", "mertAdvs", "messages"}) {
            store.table(t).clear();
        }
        store.table("cities").add(row("countryCode", "853", "areaCode", "853", "cityCode", "0853001", "cityName", "Macau"));
        store.table("cities").add(row("countryCode", "852", "areaCode", "852", "cityCode", "0852001", "cityName", "Hong Kong"));
        store.table("industryTypes").add(row("typeCode", "02", "typeName", "Diet"));
        store.table("industryTypes").add(row("typeCode", "07", "typeName", "Watches"));
        store.table("cityAdvs").add(row("cityCode", "0853001", "advId", "ADV1", "imageUrl", "https://images.example/adv1.png",
                "linkUrl", "", "mtCode", "M001", "mertName", "Noodle House", "hasYoshop", true));
        store.table("merchants").add(row("mechantCode", "M001", "mertName", "Noodle House", "cityCode", "0853001",
                "industry", "02", "mertAddress", "1 Rua Central", "mertTel", "28000001", "latt", "22.2000", "longt", "113.5500",
                "starLevel", "4", "supportTakeout", true, "hadStamp", true, "canInshop", true));
        store.table("merchants").add(row("mechantCode", "M002", "mertName", "Time Watches", "cityCode", "0853001",
                "industry", "07", "latt", "22.3000", "longt", "113.6000", "starLevel", "3", "webShop", true, "hadYocash", true));
        store.table("merchants").add(row("mechantCode", "M003", "mertName", "Harbour Cafe", "cityCode", "0852001",
                "industry", "02", "starLevel", "5"));
        store.table("vipProds").add(row("mtCode", "M001", "prodKeyId", "V1", "prodName", "Lunch Voucher", "prodPrice", "50.00",
                "curCode", "MOP"));
        store.table("products").add(row("mtCode", "M001", "prodKeyId", "P1", "prodCode", "P1", "prodName", "Beef Noodles",
                "prodPrice", "38.00", "curCode", "MOP", "merttype", "2", "grpCode", "G1"));
        store.table("products").add(row("mtCode", "M002", "prodKeyId", "P2", "prodCode", "P2", "prodName", "Steel Watch",
                "prodPrice", "980.00", "curCode", "MOP", "merttype", "1"));
        store.table("products").add(row("mtCode", "M003", "prodKeyId", "P3", "prodCode", "P3", "prodName", "Milk Tea",
                "prodPrice", "20.00", "curCode", "HKD", "merttype", "2"));
        store.table("messages").add(row("token", TOKEN, "readMsg", false));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The home screen of the seed account (its token), once its merchant section has loaded. */
    static Activity home() {
        Activity home = ConsumerAccountJobsTest.home(Host.server().store().accountByToken(TOKEN));
        // a cold first start may take longer: wait (a while at most) for the merchant section
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        for (int i = 0; i < 25 && (merchants.getAdapter() == null || merchants.getAdapter().getCount() == 0); i++) {
            Host.run(200);
        }
        return home;
    }

    /** The home page shows the city's VIP promotion, shop products, merchants and the inbox badge. */
    @Test
    public void homeFeedShowsTheCitysPromotionsProductsAndMerchants() {
        Activity home = home();
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.contains("Lunch Voucher"));
        assertTrue(texts.toString(), texts.contains("Beef Noodles"));
        assertTrue(texts.toString(), texts.contains("Steel Watch"));
        assertTrue(texts.toString(), texts.contains("Noodle House"));
        assertTrue(texts.toString(), texts.contains("Time Watches"));
        assertTrue(!texts.contains("Harbour Cafe") && !texts.contains("Milk Tea"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_newMsg).getVisibility());
    }

    /** A merchant's tile in the home page's merchant section shows the merchant's logo. */
    @Test
    public void merchantTileShowsTheMerchantsLogo() {
        String url = "https://images.example/uploadimg/logos/M001.png";
        Bitmap logo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        List<Integer> bytes = new ArrayList<>();
        for (byte b : png.toByteArray()) {
            bytes.add((int) b);
        }
        store.table("images").removeIf(image -> url.equals(image.get("url")));
        store.table("images").add(row("url", url, "bytes", bytes));
        store.table("merchants").get(0).put("logImgUrl", url);
        Activity home = home();
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        ImageView shown = null;
        for (int i = 0; i < merchants.getChildCount(); i++) {
            View tile = merchants.getChildAt(i);
            if ("Noodle House".equals(((TextView) tile.findViewById(R.id.tv_merchantName)).getText().toString())) {
                shown = tile.findViewById(R.id.iv_merchantLogo);
            }
        }
        ImageView logoView = shown;
        Host.runUntil(() -> logoView.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) logoView.getDrawable()).getBitmap()) == 0xFF2E7D32, 5000);
        assertEquals(0xFF2E7D32, centre(((BitmapDrawable) logoView.getDrawable()).getBitmap()));
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The city picker lists the server's cities; choosing one saves it and reloads the home page for it. */
    @Test
    public void choosingACityReloadsTheHomeFeedForIt() {
        Activity home = home();
        Host.click(home.findViewById(R.id.ll_city), 300);
        Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), asked.getComponent().getClassName());
        CityListActivity cities = (CityListActivity) Host.startIntent(asked);
        Host.run(800);
        ListView list = cities.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        int hk = ((CityInfo) list.getAdapter().getItem(0)).getCityName().equals("Hong Kong") ? 0 : 1;
        list.performItemClick(list.getAdapter().getView(hk, null, list), hk, hk);
        assertTrue(cities.isFinishing());
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        Host.run(1200);
        assertEquals("0852001", LocalParamers.shareInstance().getCityCode());
        List<String> texts = Host.texts(home);
        assertTrue(texts.toString(), texts.contains("Hong Kong"));
        assertTrue(texts.toString(), texts.contains("Harbour Cafe"));
        assertTrue(texts.toString(), texts.contains("Milk Tea"));
        assertTrue(texts.toString(), !texts.contains("Noodle House"));
    }

    /** The web shop tile lists the web shops by industry. */
    @Test
    public void webShopTileListsTheWebShops() {
        Activity home = home();
        Host.click(home.findViewById(R.id.ll_webshop), 200);
        Activity shops = Host.follow(home, 1200, 6000);
        assertEquals(WebshopActivity.class, shops.getClass());
        List<String> texts = Host.texts(shops);
        assertTrue(texts.toString(), texts.contains("Watches"));
        assertTrue(texts.toString(), texts.contains("Time Watches"));
        assertTrue(texts.toString(), !texts.contains("Noodle House"));
    }

    /** The takeaway tile lists the city's merchants that deliver. */
    @Test
    public void takeAwayTileListsTheMerchantsThatDeliver() {
        Activity home = home();
        Host.click(home.findViewById(R.id.ll_take_away), 200);
        Activity takeAway = Host.follow(home, 1200, 6000);
        assertEquals(TakeAwayActivity.class, takeAway.getClass());
        List<String> texts = Host.texts(takeAway);
        assertTrue(texts.toString(), texts.contains("Noodle House"));
        assertTrue(texts.toString(), !texts.contains("Time Watches"));
    }

    /** Scrolled to the end of the first page, the takeaway list adds the next page of merchants. */
    @Test
    public void takeAwayListAddsTheNextPageAtTheEnd() {
        elevenTakeoutDelis("M3");
        Activity home = home();
        Host.click(home.findViewById(R.id.ll_take_away), 200);
        Activity takeAway = Host.follow(home, 1200, 6000);
        assertEquals(TakeAwayActivity.class, takeAway.getClass());
        GridView grid = takeAway.findViewById(R.id.gv_out_sell);
        assertEquals(10, grid.getAdapter().getCount());
        // the person drags the list up until its end, and lets go
        for (int i = 0; i < 8 && grid.getAdapter().getCount() == 10; i++) {
            drag(grid);
            Host.run(1500);
        }
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("Deli 11", ((PromotionInfo) grid.getAdapter().getItem(11)).getMertName());
    }

    /** The delivery merchants' list, scrolled to its end, adds the next page below the first, whose rows stay where they were. */
    @Test
    public void deliveryListKeepsItsRowsWhenTheNextPageComes() {
        elevenTakeoutDelis("M5");
        TakeAwayNewActivity takeAway = Host.start(TakeAwayNewActivity.class);
        RecyclerView list = takeAway.findViewById(R.id.rv_merchant);
        Host.runUntil(() -> list.getAdapter().getItemCount() > 0, 6000);
        List<String> first = merchantNames(list);
        assertEquals(10, first.size());
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 10; i++) {
            drag(takeAway.findViewById(R.id.sv_content));
            Host.run(800);
        }
        List<String> all = merchantNames(list);
        assertEquals(12, all.size());
        assertEquals(first, all.subList(0, 10));
    }

    /** Eleven takeout delis of the home city, their merchant codes starting with the prefix given. */
    private void elevenTakeoutDelis(String codePrefix) {
        for (int i = 1; i <= 11; i++) {
            store.table("merchants").add(row("mechantCode", codePrefix + (i < 10 ? "0" : "") + i, "mertName", "Deli " + i,
                    "cityCode", "0853001", "industry", "02", "starLevel", "3", "supportTakeout", true));
        }
    }

    /** The merchant names of a delivery list's rows, in order, each row built by the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> merchantNames(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_memberName)).getText().toString());
        }
        return names;
    }

    /** A finger drag from the lower part of a view to its top, as a person scrolls a list. */
    static void drag(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 50, android.view.MotionEvent.ACTION_MOVE,
                    x, from - step * from / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, 0, 0));
    }

    /**
     * With no SIM the location service locates with Baidu (GCJ-02); the nearby tab has the map provider's
     * service convert the fix to BD-09 and lists the merchants around that point, not the far ones.
     */
    @Test
    public void nearbyTabListsTheMerchantsAroundThePosition() {
        // one at the fix's BD-09 point, one in Tamsui (19 km off), and the Macau ones
        store.table("merchants").add(row("mechantCode", "M201", "mertName", "Night Market Grill", "latt", "25.046561",
                "longt", "121.566708"));
        store.table("merchants").add(row("mechantCode", "M202", "mertName", "Tamsui Fish Balls", "latt", "25.1700",
                "longt", "121.4400"));
        System.setProperty("zalvonor.location", "25.0402,121.5603");
        Activity home = home();
        shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("");
        ServiceController<GpsService> gps = Robolectric.buildService(GpsService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        try {
            Host.runUntil(() -> CommonApplication.lat == 25.0402, 5000);
            Host.click(home.findViewById(R.id.ll_nearby), 300);
            GridView near = home.findViewById(R.id.gv_merchant);
            Host.runUntil(() -> near.getAdapter().getCount() > 0
                    && "M201".equals(((PromotionInfo) near.getAdapter().getItem(0)).getMechantCode()), 5000);
            assertEquals(1, near.getAdapter().getCount());
            PromotionInfo grill = (PromotionInfo) near.getAdapter().getItem(0);
            assertEquals("Night Market Grill", grill.getMertName());
            assertEquals(0.0, grill.getDistance(), 0.001);
            assertEquals(View.GONE, ((View) near.getParent()).findViewById(R.id.tv_nodata).getVisibility());
        } finally {
            gps.destroy();
            System.clearProperty("zalvonor.location");
            Mobile.COUNTRY_FLAG = "";
        }
    }

    /** The nearby shops dialog opens on the shops it is given and lists them under their count. */
    @Test
    public void nearShopsDialogListsTheShopsItIsGiven() {
        java.util.ArrayList<PromotionInfo> shops = new java.util.ArrayList<>();
        for (String name : new String[]{"Night Market Grill", "Tamsui Fish Balls"}) {
            PromotionInfo shop = new PromotionInfo();
            shop.setMertName(name);
            shops.add(shop);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearShopDialogActivity.class);
        intent.putExtra("NearShopList", shops);
        Activity dialog = Host.start(NearShopDialogActivity.class, intent);
        Host.run(300);
        assertEquals("Found 2 merchants nearby", Host.text(dialog, R.id.textview_shopname));
        assertEquals(2, ((ListView) dialog.findViewById(R.id.nearshop_listview)).getAdapter().getCount());
    }

    /** Four more merchants in Macau: the home page's merchant section then ends on its "more" tile. */
    static void moreMerchants(Store store) {
        String[] names = {"Rice Bowl", "Dumpling Bar", "Tea Garden", "Congee Corner"};
        for (int i = 0; i < names.length; i++) {
            store.table("merchants").add(row("mechantCode", "M10" + i, "mertName", names[i], "cityCode", "0853001",
                    "industry", "02", "starLevel", "3"));
        }
    }

    /** The home screen's merchant section, four more merchants in Macau making it end on its "more" tile, tapped. */
    private Activity moreMerchantsTile() {
        moreMerchants(store);
        Activity home = home();
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        assertEquals(6, merchants.getAdapter().getCount());
        merchants.getAdapter().getView(5, null, merchants).performClick();
        Activity byIndustry = Host.follow(home, 1200, 6000);
        assertEquals(MerchantActivity.class, byIndustry.getClass());
        return byIndustry;
    }

    /** The merchants by industry, built anew by the system (the phone turned), still list each tab's own industry. */
    @Test
    public void merchantTabsKeepTheirIndustryWhenTheScreenIsBuiltAnew() {
        home();
        ActivityController<MerchantActivity> screen = Robolectric.buildActivity(MerchantActivity.class).setup();
        Host.run(1500);
        screen.recreate();
        Host.run(1500);
        GridView diet = screen.get().findViewById(R.id.gv_merchant);
        assertEquals(1, diet.getAdapter().getCount());
        assertEquals("Noodle House", ((PromotionInfo) diet.getAdapter().getItem(0)).getMertName());
    }

    /** The merchant section's "more" tile opens the city's merchants, one tab per industry. */
    @Test
    public void moreMerchantsTileListsThemByIndustry() {
        Activity byIndustry = moreMerchantsTile();
        List<String> texts = Host.texts(byIndustry);
        assertTrue(texts.toString(), texts.contains("Diet") && texts.contains("Watches"));
        GridView diet = byIndustry.findViewById(R.id.gv_merchant);
        assertEquals(5, diet.getAdapter().getCount());
        assertEquals("Noodle House", ((PromotionInfo) diet.getAdapter().getItem(0)).getMertName());
        assertEquals("Congee Corner", ((PromotionInfo) diet.getAdapter().getItem(4)).getMertName());
    }
    /** The merchant list's search box finds the city's merchants by a part of their name once typing stops; blank: no search. */
    @Test
    public void searchFindsTheCitysMerchantsByName() {
        Activity byIndustry = moreMerchantsTile();
        Host.click(byIndustry.findViewById(R.id.input_search_query), 200);
        Activity search = Host.follow(byIndustry, 600, 4000);
        assertEquals(PromotionSearchActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.input_search_query);
        ListView results = search.findViewById(R.id.lv_search_result);

        // the screen searches once the text has not changed for 700 ms (by the wall clock)
        box.setText("   ");
        Host.run(1200);
        assertEquals(0, results.getAdapter().getCount());

        box.setText("noodle");
        Host.runUntil(() -> results.getAdapter().getCount() > 0, 4000);
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("Noodle House", ((PromotionInfo) results.getAdapter().getItem(0)).getMertName());
        assertEquals(View.VISIBLE, search.findViewById(R.id.model_two).getVisibility());
    }

    /** Merchants opened from the search results are kept in the search history; tapping a name there opens that merchant. */
    @Test
    public void searchHistoryOpensTheMerchantItNames() {
        LocalParamers.shareInstance().clearPromotionSearchHisCode();
        LocalParamers.shareInstance().clearPromotionSearchHisName();
        Activity byIndustry = moreMerchantsTile();
        for (String query : new String[]{"noodle", "watch"}) {
            Host.click(byIndustry.findViewById(R.id.input_search_query), 200);
            Activity search = Host.follow(byIndustry, 600, 4000);
            ListView results = search.findViewById(R.id.lv_search_result);
            ((EditText) search.findViewById(R.id.input_search_query)).setText(query);
            Host.runUntil(() -> results.getAdapter().getCount() > 0, 4000);
            Host.click(results.getAdapter().getView(0, null, results), 200);
            assertEquals(MechantDetailActivity.class, Host.follow(search, 600, 4000).getClass());
        }
        Host.click(byIndustry.findViewById(R.id.input_search_query), 200);
        Activity search = Host.follow(byIndustry, 600, 4000);
        ListView history = search.findViewById(R.id.lv_search_his);
        assertEquals(2, history.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = history.getAdapter().getView(i, null, history);
            String name = ((android.widget.TextView) row.findViewById(R.id.mert_name)).getText().toString();
            Host.click(row, 200);
            Activity detail = Host.follow(search, 600, 4000);
            assertEquals(MechantDetailActivity.class, detail.getClass());
            assertEquals(name, ((PromotionInfo) detail.getIntent().getSerializableExtra("PromotionInfo")).getMertName());
        }
    }

    /**
     * The in-shop products' "more" tile lists the city's products by industry; its search finds them by a
     * part of the name; an empty search box sends no search.
     */
    @Test
    public void moreProductsByIndustryAndProductSearch() {
        String[] names = {"Wonton Soup", "Fried Rice", "Pork Bun", "Egg Tart", "Fish Ball"};
        for (int i = 0; i < names.length; i++) {
            store.table("products").add(row("mtCode", "M001", "prodKeyId", "P1" + i, "prodCode", "P1" + i,
                    "prodName", names[i], "prodPrice", "12.00", "curCode", "MOP", "merttype", "2"));
        }
        store.table("products").add(row("mtCode", "M002", "prodKeyId", "P20", "prodCode", "P20",
                "prodName", "Watch Strap", "prodPrice", "120.00", "curCode", "MOP", "merttype", "2"));
        Activity home = home();
        RecyclerView inShop = home.findViewById(R.id.rv_inShop);
        assertEquals(6, inShop.getAdapter().getItemCount());
        RecyclerView.ViewHolder more = inShop.getAdapter().createViewHolder(inShop, inShop.getAdapter().getItemViewType(5));
        inShop.getAdapter().bindViewHolder(more, 5);
        more.itemView.performClick();
        Activity products = Host.follow(home, 1200, 6000);
        assertEquals(MoreShoppingActivity.class, products.getClass());
        List<String> texts = Host.texts(products);
        assertTrue(texts.toString(), texts.contains("Diet") && texts.contains("Watches"));
        GridView diet = products.findViewById(R.id.gv_produce);
        assertEquals(6, diet.getAdapter().getCount());
        assertEquals("Fish Ball", ((YoShopProduceInfo) diet.getAdapter().getItem(5)).getProdName());

        Host.click(products.findViewById(R.id.input_search_query), 200);
        Activity search = Host.follow(products, 600, 4000);
        assertEquals(InShopEnjoySearchActivtiy.class, search.getClass());
        ListView found = search.findViewById(R.id.lv_search_his);
        Host.click(search.findViewById(R.id.button_search), 600);
        assertEquals(0, found.getAdapter().getCount());

        Host.run(600); // the double-tap guard lets a second tap through after a second
        ((EditText) search.findViewById(R.id.input_search_query)).setText("strap");
        Host.click(search.findViewById(R.id.button_search), 300);
        Host.runUntil(() -> found.getAdapter().getCount() > 0, 3000);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Watch Strap", ((YoShopProduceInfo) found.getAdapter().getItem(0)).getProdName());
    }

    /** The product search's results scrolled to the end of the first page keep it and add the next page. */
    @Test
    public void productSearchAddsTheNextPageAtTheEnd() {
        Activity products = moreProductsWithSoups(12);
        Host.click(products.findViewById(R.id.input_search_query), 200);
        Activity search = Host.follow(products, 600, 4000);
        assertEquals(InShopEnjoySearchActivtiy.class, search.getClass());
        ListView found = search.findViewById(R.id.lv_search_his);
        ((EditText) search.findViewById(R.id.input_search_query)).setText("soup");
        Host.click(search.findViewById(R.id.button_search), 300);
        Host.runUntil(() -> found.getAdapter().getCount() > 0, 3000);
        assertEquals(10, found.getAdapter().getCount());
        // the person drags the list up until its end, and lets go
        for (int i = 0; i < 20 && found.getAdapter().getCount() <= 10; i++) {
            drag(found);
            Host.run(600);
        }
        assertEquals(12, found.getAdapter().getCount());
        assertEquals("Soup 1", ((YoShopProduceInfo) found.getAdapter().getItem(0)).getProdName());
        assertEquals("Soup 12", ((YoShopProduceInfo) found.getAdapter().getItem(11)).getProdName());
    }

    /** Soups 1 to n more at Noodle House, and the more products' screen that the home's "more" product tile opens. */
    private Activity moreProductsWithSoups(int n) {
        for (int i = 1; i <= n; i++) {
            store.table("products").add(row("mtCode", "M001", "prodKeyId", "S" + i, "prodCode", "S" + i,
                    "prodName", "Soup " + i, "prodPrice", "10.00", "curCode", "MOP", "merttype", "2"));
        }
        Activity home = home();
        RecyclerView inShop = home.findViewById(R.id.rv_inShop);
        Host.runUntil(() -> inShop.getAdapter().getItemCount() > 0, 5000);
        int last = inShop.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder more = inShop.getAdapter().createViewHolder(inShop, inShop.getAdapter().getItemViewType(last));
        inShop.getAdapter().bindViewHolder(more, last);
        more.itemView.performClick();
        return Host.follow(home, 1200, 6000);
    }

    /** The more products' grid, its last page shown, asks the server for no further page when scrolled to its end again. */
    @Test
    public void moreProductsAskForNoPageAfterTheLast() {
        Activity products = moreProductsWithSoups(8);
        GridView diet = products.findViewById(R.id.gv_produce);
        // to the end: page 2 comes empty
        for (int i = 0; i < 10 && products.findViewById(R.id.hadShowAllTips).getVisibility() != View.VISIBLE; i++) {
            drag(diet);
            Host.run(1000);
        }
        assertEquals(9, diet.getAdapter().getCount());
        // the server logs each call it answers: the person drags back a little, then flicks to the end again
        java.io.PrintStream console = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        try {
            long t = android.os.SystemClock.uptimeMillis();
            diet.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
            diet.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_MOVE, 50, 60, 0));
            diet.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 50, 60, 0));
            Host.run(1000);
            for (int i = 0; i < 2; i++) {
                drag(diet);
                Host.run(1000);
            }
        } finally {
            System.setOut(console);
        }
        assertTrue(log.toString(), !log.toString().contains("yoshopproductsmore"));
    }

    /**
     * A merchant tab whose list was dropped while two tabs away starts again at page 1 when the person comes
     * back, and scrolled to its end adds page 2, not a later page.
     */
    @Test
    public void merchantTabComingBackPagesOnFromPageTwo() {
        store.table("industryTypes").add(row("typeCode", "05", "typeName", "Hotels"));
        store.table("merchants").add(row("mechantCode", "M401", "mertName", "Harbour Hotel", "cityCode", "0853001",
                "industry", "05", "starLevel", "4"));
        MerchantActivity byIndustry = twentyDelis();
        GridView diet = dietGrid(byIndustry);
        assertEquals(10, diet.getAdapter().getCount());
        for (int i = 0; i < 8 && diet.getAdapter().getCount() == 10; i++) {
            drag(diet);
            Host.run(1500);
        }
        assertEquals(20, diet.getAdapter().getCount());

        // the person taps the third tab, then the first again: the first tab's list is built anew
        LinearLayout tabStrip = (LinearLayout) ((ViewGroup) byIndustry.findViewById(R.id.tabs)).getChildAt(0);
        ViewPager pager = byIndustry.findViewById(R.id.pager);
        Host.click(tabStrip.getChildAt(2), 0);
        settle(pager);
        Host.click(tabStrip.getChildAt(0), 0);
        settle(pager);
        GridView again = dietGrid(byIndustry);
        assertTrue(again != diet);
        assertEquals(10, again.getAdapter().getCount());
        for (int i = 0; i < 8 && again.getAdapter().getCount() == 10; i++) {
            drag(again);
            Host.run(1500);
        }
        assertEquals(20, again.getAdapter().getCount());
        assertEquals("Deli 10", ((PromotionInfo) again.getAdapter().getItem(10)).getMertName());
    }

    /** A merchant tab scrolled to the end of its first page while the connection is lost gets page 2 at the next flick. */
    @Test
    public void merchantTabPageThatFailedComesAtTheNextFlick() {
        GridView diet = dietGrid(twentyDelis());
        String server = System.getProperty("zalvonor.server");
        System.setProperty("zalvonor.server", "127.0.0.1:1"); // the phone loses its connection
        try {
            for (int i = 0; i < 8 && diet.getLastVisiblePosition() < 9; i++) {
                drag(diet);
                Host.run(1500);
            }
        } finally {
            System.setProperty("zalvonor.server", server);
        }
        for (int i = 0; i < 8 && diet.getAdapter().getCount() == 10; i++) {
            drag(diet);
            Host.run(1500);
        }
        assertEquals(20, diet.getAdapter().getCount());
        assertEquals("Deli 10", ((PromotionInfo) diet.getAdapter().getItem(10)).getMertName());
    }

    /** Twenty more Diet merchants in Macau, and the screen of merchants by industry that the home's "more" tile opens. */
    private MerchantActivity twentyDelis() {
        for (int i = 1; i <= 20; i++) {
            store.table("merchants").add(row("mechantCode", "M4" + (i < 10 ? "0" : "") + i + "D", "mertName", "Deli " + i,
                    "cityCode", "0853001", "industry", "02", "starLevel", "3"));
        }
        Activity home = home();
        GridView merchants = home.findViewById(R.id.gv_join_merchant);
        int last = merchants.getAdapter().getCount() - 1;
        merchants.getAdapter().getView(last, null, merchants).performClick();
        return (MerchantActivity) Host.follow(home, 1200, 6000);
    }

    /** Lets a pager's page change run to its end: Robolectric draws no frames, so its scroll is stepped as drawing would. */
    private static void settle(ViewPager pager) {
        for (int frame = 0; frame < 50; frame++) {
            pager.computeScroll();
            Host.run(20);
        }
    }

    /** The merchant grid of the screen's Diet tab as it is now. */
    private static GridView dietGrid(MerchantActivity byIndustry) {
        for (androidx.fragment.app.Fragment f : byIndustry.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantFragment && "02".equals(((MerchantFragment) f).getIndustryType())) {
                return ((MerchantFragment) f).getGridView();
            }
        }
        return null;
    }
}
