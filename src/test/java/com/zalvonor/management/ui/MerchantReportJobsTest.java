/*
 * Drives the merchant app's report screens under Robolectric against a stub server whose Store
 * tables are seeded once with one merchant, its staff login, a cashier, four orders, a cash
 * hand-in and two card movements. Each test starts logged in on the report hub, opens a report
 * tile through open, and reads the screen through shown or the chart helpers. It then checks
 * figures derived from the seeded rows. The paid orders PO2021 (93) and PO2022 (38) make 131,
 * while PO2023 (18) is unpaid and PO1999 lies far in the past. The Store is shared between tests,
 * so several tests undo the rows they add or change in finally blocks.
 */
package com.zalvonor.management.ui;

import static com.zalvonor.management.ui.MerchantStartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zalvonor.common.view.wheelCalendar.WheelView;
import com.zalvonor.host.Host;
import com.zalvonor.management.R;
import com.zalvonor.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The merchant's reports, from the dashboard the merchant start reaches after its login, computed by
 * the replacement server from the orders, cash counts and card movements stored for today.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantReportJobsTest {
    /**
     * ISO year-month-day form of the day the class loads; seed rows append times such as "
     * 09:15:00" to it, and the daily reports are expected to show it.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Stub-server store shared by every test in the run, so any row added or changed here is seen
     * by later tests.
     */
    private Store store;
    private Activity hub;

    @Before
    public void loggedInMerchantOnTheReportHub() {
        // The lock and the existence check make the seed run at most once per store, even when
        // test classes share it.
        store = Host.server().store();
        synchronized (store) {
            if (store.table("merchants").stream().noneMatch(m -> "M20001".equals(m.get("merchantCode")))) {
                seed();
            }
        }
        // Uses the phone number and password of the merchantStaff row from seed; after this the
        // device holds the merchant's token AT20001.
        Activity dashboard = MerchantStartJobsTest.logIn("M20001", "91230002", "secret2");
        Host.click(dashboard.findViewById(R.id.ll_reportManage), 300);
        // The screen reached from the dashboard's report tile becomes the hub that open searches.
        hub = Host.follow(dashboard, 300, 3000);
    }

    /** The report hub lists the reports; the cash counter shows today's hand-in of the cashier. */
    @Test
    public void hubAndCashCounter() {
        assertEquals(CountReportActivity.class, hub.getClass());
        List<String> tiles = Host.texts(hub);
        assertTrue(tiles.toString(), tiles.contains("Cash counter") && tiles.contains("Order report")
                && tiles.contains("Stored-value report"));

        Activity cash = open("Cash counter");
        assertEquals(CashReportActivity.class, cash.getClass());
        String shown = shown(cash);
        // The seeded hand-in of 1250 is accepted with or without a thousands separator.
        assertTrue(shown, shown.contains("Mei") && (shown.contains("1,250.00") || shown.contains("1250.00")));
    }

    /** The cash counter's date picker: the day picked on its wheels shows that day's hand-in. */
    @Test
    public void cashCounterOnAPickedDay() {
        LocalDate day = LocalDate.now().minusDays(1);
        // A hand-in by Ho dated yesterday, which shows only once that day is picked.
        store.table("cashReports").add(row("merchantCode", "M20001", "reporterToken", "CT20001",
                "reportDate", day + " 21:00:00", "reporterName", "Ho", "gateWayName1", "Cash", "cash1Value", 300.0,
                "diffCash1Value", 0.0, "orderValue", 300.0, "otherValue", 0.0));
        Activity cash = open("Cash counter");
        Host.run(1000);
        Host.click(cash.findViewById(R.id.rl_time), 300);
        // The wheels take zero-based items: the year wheel's item is the year minus 1900, and the
        // month and day items are one less than their values.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(day.getYear() - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(day.getMonthValue() - 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day.getDayOfMonth() - 1);
        Host.click(picker.findViewById(R.id.btn_pos), 1000);
        // The picked day is shown in the same ISO form that LocalDate.toString gives.
        assertEquals(day.toString(), ((TextView) cash.findViewById(R.id.text_showtime)).getText().toString());
        String shown = shown(cash);
        // Mei's hand-in is dated today, so it must drop out once yesterday is picked.
        assertTrue(shown, shown.contains("Ho") && shown.contains("300.00") && !shown.contains("Mei"));
    }

    /** The cash counter in a daily period the merchant set: only the hand-ins of that period show. */
    @Test
    public void cashCounterInADailyPeriod() {
        // A Morning period from 06:00 to 11:00, stored under mertCode.
        Map<String, Object> morning = row("mertCode", "M20001", "keyid", "RT2", "timeName", "Morning",
                "beginTime", "06:00:00", "endTime", "11:00:00");
        // Ho's hand-in at 09:00 falls inside Morning, while Mei's seeded hand-in at 22:00 falls
        // outside it.
        Map<String, Object> early = row("merchantCode", "M20001", "reporterToken", "CT20001",
                "reportDate", TODAY + " 09:00:00", "reporterName", "Ho", "gateWayName1", "Cash", "cash1Value", 300.0,
                "diffCash1Value", 0.0, "orderValue", 300.0, "otherValue", 0.0);
        store.table("reportTimes").add(morning);
        store.table("cashReports").add(early);
        // The finally block removes both rows, so the cash counter shows only the seeded hand-in
        // to later tests.
        try {
            Activity cash = open("Cash counter");
            Host.run(1000);
            Host.click(cash.findViewById(R.id.rl_timePeriod), 300);
            ListView items = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
            // getView builds the row for position 1 to pass as the clicked view; the assertions
            // expect the added Morning period at that position.
            items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
            Host.run(1000);
            String shown = shown(cash);
            assertTrue(shown, shown.contains("Ho") && shown.contains("300.00") && !shown.contains("Mei"));
        } finally {
            store.table("reportTimes").remove(morning);
            store.table("cashReports").remove(early);
        }
    }

    /** The order report counts and totals today's orders of the merchant. */
    @Test
    public void orderReport() {
        Activity orders = open("Order report");
        assertEquals(OrderReportActivity.class, orders.getClass());
        TextView count = orders.findViewById(R.id.tv_orderCount);
        TextView total = orders.findViewById(R.id.tv_totalAmo);
        String shown = shown(orders);
        // Today's three orders are counted whether paid or not: 93 + 38 + 18 = 149, and PO1999 is
        // left out because of its date.
        assertEquals(shown, "3", count.getText().toString());
        assertEquals(shown, "149.00", total.getText().toString());
        assertTrue(shown, shown.contains("PO2021") && shown.contains("PO2023") && !shown.contains("PO1999"));

        // the newest order opens with its details, read from the server
        ListView list = orders.findViewById(R.id.lv_orderdata);
        // Position 0 holds PO2023, the latest of today's orders at 13:05.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Host.follow(orders, 500, 3000);
        assertEquals(OrderDetailsActivity.class, detail.getClass());
        assertEquals("PO2023", ((TextView) detail.findViewById(R.id.tv_order_number)).getText().toString());
        // The detail screen lists the order's products, which for PO2023 is the single Milk Tea.
        assertTrue(shown(detail), shown(detail).contains("Milk Tea"));
    }

    /** Refused: once the merchant's token is no longer the one the device holds, the report is refused. */
    @Test
    public void orderReportRefusedForAnOldToken() {
        // The merchant row map itself is fetched from the store, so put changes what the server
        // reads.
        Map<String, Object> merchant = store.table("merchants").stream()
                .filter(m -> "M20001".equals(m.get("merchantCode"))).findFirst().get();
        // The new token no longer matches AT20001, which the device got at login.
        merchant.put("authToken", "AT20001-NEW");
        try {
            Activity orders = open("Order report");
            assertEquals(OrderReportActivity.class, orders.getClass());
            assertTrue(Host.toasts().toString(), Host.toasts().contains("No right to the reports of this merchant"));
            // With the report refused, the order count is never filled in.
            assertEquals("", ((TextView) orders.findViewById(R.id.tv_orderCount)).getText().toString());
        } finally {
            // Restores the token so that later tests, which log in again, can read the reports.
            merchant.put("authToken", "AT20001");
        }
    }

    /** Product sales of today's paid orders, with totals. */
    @Test
    public void productSales() {
        Activity sales = open("Product sales");
        assertEquals(SalesReportActivity.class, sales.getClass());
        String shown = shown(sales);
        assertTrue(shown, shown.contains("Beef Noodles") && shown.contains("Milk Tea"));
        // 131 is 93 + 38 from the paid orders; their quantities add to 4 (2 + 1 Beef Noodles, 1
        // Milk Tea).
        assertTrue(shown, shown.contains("131.00") && shown.contains("4.00"));
    }

    /** Category sales of today's paid orders, by the products' groups. */
    @Test
    public void categorySales() {
        Activity categories = open("Category sales");
        assertEquals(CategoryReportActivity.class, categories.getClass());
        String shown = shown(categories);
        // Noodles is 2×38 + 1×38 = 114 and Drinks is 17, because PO2023's 18 is unpaid; the total
        // is 131.
        assertTrue(shown, shown.contains("Noodles") && shown.contains("114.00") && shown.contains("Drinks")
                && shown.contains("17.00") && shown.contains("131.00"));
    }

    /** Category sales in a daily period the merchant set: only the orders of that period are summed. */
    @Test
    public void categorySalesInADailyPeriod() {
        // A Morning period keyed RT1, which is removed in finally.
        Map<String, Object> morning = row("mertCode", "M20001", "keyid", "RT1", "timeName", "Morning",
                "beginTime", "06:00:00", "endTime", "11:00:00");
        store.table("reportTimes").add(morning);
        try {
            Activity categories = open("Category sales");
            Host.run(1000);
            Host.click(categories.findViewById(R.id.rl_timePeriod), 300);
            android.app.Dialog periods = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ListView items = (ListView) periods.findViewById(com.zalvonor.common.R.id.listview_text);
            // As in the cash counter, position 1 is expected to hold the added Morning period.
            items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
            Host.run(1000);
            String shown = shown(categories);
            // Only PO2021 at 09:15 falls in 06:00–11:00, giving Noodles 76, Drinks 17 and a total
            // of 93; 114 must vanish because PO2022's 38 at 12:40 falls outside.
            assertTrue(shown, shown.contains("76.00") && shown.contains("17.00") && shown.contains("93.00")
                    && !shown.contains("114.00"));
        } finally {
            store.table("reportTimes").remove(morning);
        }
    }

    /** The cashier report sums today's paid orders by payment way. */
    @Test
    public void cashierReport() {
        Activity cashier = open("Cashier report");
        assertEquals(CashierReportActivity.class, cashier.getClass());
        String shown = shown(cashier);
        // Cash is 93 from PO2021 alone, since PO2023 is unpaid; WeChatPay is PO2022's 38, and the
        // total is 131.
        assertTrue(shown, shown.contains("Cash") && shown.contains("93.00") && shown.contains("38.00") && shown.contains("131.00"));
    }

    /** The cashier report's line chart and daily report: today's paid orders by payment way, day by day. */
    @Test
    public void cashierReportByDay() {
        Activity cashier = open("Cashier report");
        // A single point, today's 131.
        assertEquals(List.of(131f), lineChart(cashier, R.id.tvLinechar));
        // The chart screen is still on top, so the report is brought back before its daily-report
        // button is tapped.
        Host.bringToFront(cashier);
        Host.click(cashier.findViewById(R.id.rl_cashierDailyedit), 500);
        Activity daily = Host.follow(cashier, 500, 3000);
        assertEquals(CashierDailyReportActiviy.class, daily.getClass());
        String shown = shown(daily);
        assertTrue(shown, shown.contains(TODAY) && shown.contains("93.00") && shown.contains("38.00"));
    }

    /** A custom period leaves the preset periods as they were: picking "Today" again shows today's orders alone. */
    @Test
    public void cashierReportTodayAgainAfterACustomPeriod() {
        Activity cashier = open("Cashier report");
        Host.run(1000);
        Host.click(cashier.findViewById(R.id.customtime), 300);
        android.app.Dialog period = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The header of the period dialog opens a date-time picker with six wheels.
        Host.click(period.findViewById(R.id.ll_header), 300);
        // The wheels are set to the first second of PO1999's year (year item 2000 − 1900 = 100,
        // with the other items at 0), early enough to take in PO1999.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(2000 - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.second)).setCurrentItem(0);
        Host.click(picker.findViewById(R.id.btn_pos), 300);
        Host.click(period.findViewById(R.id.tv_confirm), 1000);
        String custom = shown(cashier);
        // 131 plus PO1999's 5×17 = 85 gives 216.
        assertTrue(custom, custom.contains("216.00"));

        // Waits a second so the next tap is not refused as a repeat.
        Host.run(1000);
        Host.click(cashier.findViewById(R.id.rl9), 500);
        ListView presets = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
        // Position 0 is the "Today" preset; no row view is needed for the click.
        presets.performItemClick(null, 0, 0);
        Host.run(1000);
        String today = shown(cashier);
        assertTrue(today, today.contains("131.00") && !today.contains("216.00"));
    }

    /** The pie chart shown again after another period was picked on the figures shows that period's payments. */
    @Test
    public void cashierPieChartAfterAnotherPeriod() {
        Activity cashier = open("Cashier report");
        Host.click(cashier.findViewById(R.id.bntPieChart), 500);
        // Cash 93 and WeChatPay 38 in that order, the same split as the figures.
        assertEquals(List.of(93f, 38f), pieChart(cashier));
        // The second tap returns from the pie to the figures, where the preset periods are picked.
        Host.click(cashier.findViewById(R.id.bntPieChart), 500);

        Host.run(1000);
        Host.click(cashier.findViewById(R.id.rl9), 500);
        ListView presets = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listview_text);
        presets.performItemClick(null, 1, 1); // yesterday: no paid orders
        Host.run(1000);
        Host.click(cashier.findViewById(R.id.bntPieChart), 500);
        // Yesterday has no paid orders, so the data set has no slices.
        assertEquals(List.of(), pieChart(cashier));
    }

    /** Option sales of today's paid orders, with totals. */
    @Test
    public void optionSales() {
        Activity options = open("Option report");
        assertEquals(OptionSalesReportActivity.class, options.getClass());
        String shown = shown(options);
        // Extra Beef on PO2021 carries the amount of 10; Less Sugar carries 0.
        assertTrue(shown, shown.contains("Extra Beef") && shown.contains("Less Sugar") && shown.contains("10.00"));
    }

    /** Today's refills and card payments, and the cards' balances. */
    @Test
    public void storedValueReport() {
        Activity stored = open("Stored-value report");
        assertEquals(StoredValueReportActivity.class, stored.getClass());
        String shown = shown(stored);
        // The refill counts 500 plus the 20 sent with it, giving 520; the card payment is 60.
        assertTrue(shown, shown.contains("520.00") && shown.contains("60.00"));

        // the line chart of the same range, day by day
        List<Float> recharged = lineChart(stored, R.id.bnt_lineChart);
        assertTrue(recharged.toString(), recharged.contains(520f) && recharged.contains(60f));
    }

    /** The business report sums today's paid orders by dine-in / takeaway. */
    @Test
    public void businessReport() {
        Activity business = open("Business report");
        assertEquals(BusinessReportActivity.class, business.getClass());
        String shown = shown(business);
        // 131 is the paid total; dine-in ("in") is PO2021's 93 alone, because PO2023 is unpaid.
        assertTrue(shown, shown.contains("131.00") && shown.contains("93.00"));
        // a tap on the total turnover explains it in a tip over it
        Host.click(business.findViewById(R.id.ll_total_turnover_bg), 500);
        // Robolectric's application shadow keeps the most recent popup window, which should be the
        // tip.
        android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("The total of the paid orders in the chosen period.", ((TextView) tip.getContentView().findViewById(R.id.tv_tip)).getText().toString());
    }

    /** The business report's line chart and daily detail: today's paid orders by dine-in / takeaway, day by day. */
    @Test
    public void businessReportByDay() {
        Activity business = open("Business report");
        // One point for today's paid total.
        assertEquals(List.of(131f), lineChart(business, R.id.bnt_lineChart));
        Host.bringToFront(business);
        Host.click(business.findViewById(R.id.bnt_dailyDetail), 500);
        Activity daily = Host.follow(business, 500, 3000);
        assertEquals(BuinessBeportDailyDetailActivity.class, daily.getClass());
        String shown = shown(daily);
        // The daily detail row carries today's date, the total of 131 and the dine-in part of 93.
        assertTrue(shown, shown.contains(TODAY) && shown.contains("131.00") && shown.contains("93.00"));
    }

    /** The business schedule sums what today's paid orders received. */
    @Test
    public void businessSchedule() {
        Activity schedule = open("Business schedule");
        assertEquals(BusinessDetailsActivity.class, schedule.getClass());
        String shown = shown(schedule);
        // MOP is the currencyCode seeded on the merchant.
        assertTrue(shown, shown.contains("MOP 131.00"));
        // its line chart, day by day: what was received and the turnover
        assertEquals(List.of(131f, 131f), lineChart(schedule, R.id.bnt_lineChart));
    }

    /** Taps a report's line-chart button (the screens refuse a second tap within a second) and reads the chart's values. */
    private static List<Float> lineChart(Activity report, int button) {
        // Waits a second first, so a tap just after an earlier one is not refused.
        Host.run(1000);
        Host.click(report.findViewById(button), 500);
        Activity chart = Host.follow(report, 500, 3000);
        assertEquals(LineChartActivity.class, chart.getClass());
        List<Float> values = new ArrayList<>();
        // Flattens the y values of every data set in order, so two series of one day give two
        // values.
        for (LineDataSet set : ((LineChart) chart.findViewById(R.id.chart)).getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                values.add(e.getY());
            }
        }
        // The trailing second keeps the caller's next tap clear of the refusal window.
        Host.run(1000);
        return values;
    }

    /** The slices of the pie chart the report screen shows. */
    private static List<Float> pieChart(Activity report) {
        List<Float> values = new ArrayList<>();
        // The slice values come in the data set's order.
        for (PieEntry e : ((PieChart) report.findViewById(R.id.pieChart)).getData().getDataSet().getValues()) {
            values.add(e.getValue());
        }
        return values;
    }

    /** What the screen shows once laid out on a phone-sized window (lists make their rows then). */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Exact measure specs force a full measure and layout pass at 480×1600.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        // The texts list is turned into one string, so callers' checks are substring tests across
        // all the screen's texts.
        return Host.texts(screen).toString();
    }

    private Activity open(String tile) {
        RecyclerView list = hub.findViewById(R.id.rl_statistics_report);
        // Measuring and laying out makes the RecyclerView bind rows; only rows that fit in the
        // 800-pixel height become children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Each tile's label sits in its tv_timeName view.
            TextView name = item.findViewById(R.id.tv_timeName);
            if (tile.equals(name.getText().toString())) {
                Host.click(item, 300);
                // The tapped tile starts a new screen, which follow returns.
                return Host.follow(hub, 800, 4000);
            }
        }
        // Fails the test, naming the tile, when no laid-out row carries that label.
        throw new AssertionError("no tile " + tile);
    }

    private void seed() {
        // The merchant reports in MOP with its cash report on, and AT20001 is the token the token
        // test swaps out.
        Map<String, Object> m = row("merchantCode", "M20001", "merchantName", "Harbour Cafe", "authToken", "AT20001",
                "cashRptStatus", true, "currencyCode", "MOP");
        store.table("merchants").add(m);
        Map<String, Object> s = row("phoneCode", "91230002", "phonePwd", "secret2", "managementName", "Lee");
        // The merchant codes go in a mutable list, so the staff row links to M20001.
        s.put("merchantCodes", new ArrayList<>(List.of("M20001")));
        store.table("merchantStaff").add(s);
        // CT20001 is the cashier token that the seeded orders and hand-ins carry.
        store.table("cashiers").add(row("merchantCode", "M20001", "authToken", "CT20001", "cashierName", "Mei"));

        // order sources: "5" the cashier's POS, "1" the customer's own WeChat order
        store.table("orders").add(order("PO2021", TODAY + " 09:15:00", "1", "Cash", "5", "in", 2,
                prod("P1", "Beef Noodles", "Noodles", 2, 38, option("O1", "Extra Beef", 2, 10)),
                prod("P2", "Milk Tea", "Drinks", 1, 17, option("O2", "Less Sugar", 1, 0))));
        // The only WeChat and takeaway order, paid, giving 38.
        store.table("orders").add(order("PO2022", TODAY + " 12:40:00", "1", "WeChatPay", "1", "out", 0,
                prod("P1", "Beef Noodles", "Noodles", 1, 38)));
        // payStatus "0" keeps this order out of every paid-only report, though the order report
        // counts it.
        store.table("orders").add(order("PO2023", TODAY + " 13:05:00", "0", "Cash", "5", "in", 1,
                prod("P2", "Milk Tea", "Drinks", 1, 18)));
        // Dated far in the past, so only the custom period that starts in its year takes it in.
        store.table("orders").add(order("PO1999", "2000-01-01 10:00:00", "1", "Cash", "5", "in", 1,
                prod("P2", "Milk Tea", "Drinks", 5, 17)));

        // Today's hand-in by Mei at 22:00, after the Morning period.
        Map<String, Object> count = row("merchantCode", "M20001", "reporterToken", "CT20001", "reportDate", TODAY + " 22:00:00",
                "reporterName", "Mei", "gateWayName1", "Cash", "cash1Value", 1250.0, "diffCash1Value", 0.0, "orderValue", 1250.0,
                "otherValue", 0.0);
        store.table("cashReports").add(count);

        // A refill of 500 with 20 sent along on card V001.
        store.table("cardMoves").add(row("merchantCode", "M20001", "cardNo", "V001", "cardType", "V", "kind", "refill",
                "amt", 500, "sendAmt", 20, "date", TODAY + " 10:00:00"));
        // A card payment of 60 from the same card.
        store.table("cardMoves").add(row("merchantCode", "M20001", "cardNo", "V001", "cardType", "V", "kind", "trans",
                "amt", 60, "sendAmt", 0, "date", TODAY + " 11:00:00"));
    }

    private static Map<String, Object> order(String poCode, String date, String payStatus, String payDesc, String source,
                                             String type, int guests, Map<String, Object>... prods) {
        // The amount is price × quantity summed over the products; option amounts are not added,
        // so PO2021 is 2×38 + 1×17 = 93.
        double amt = 0;
        for (Map<String, Object> p : prods) {
            amt += ((Number) p.get("prodPrice")).doubleValue() * ((Number) p.get("prodQty")).intValue();
        }
        // The amount is stored as text with two decimals, for example "93.00".
        Map<String, Object> o = row("keyid", "K" + poCode, "txKeyid", "K" + poCode, "mtCode", "M20001", "poCode", poCode, "poDate", date, "poAmt", String.format("%.2f", amt),
                "payDesc", payDesc, "payStatus", payStatus, "orderSource", source, "cashBy", "Mei",
                "cashierToken", "CT20001", "orderType", type, "guestQty", guests);
        // The products go in a mutable list under prodAry.
        o.put("prodAry", new ArrayList<>(List.of(prods)));
        return o;
    }

    private static Map<String, Object> prod(String code, String name, String group, int qty, double price,
                                            Map<String, Object>... options) {
        // The group name is what the category report is expected to show; the code is the name
        // prefixed with "G-".
        Map<String, Object> p = row("prodKeyId", code, "prodName", name, "grpCode", "G-" + group, "grpName", group,
                "prodQty", qty, "prodPrice", price);
        // Options go in a mutable list, which is empty when none are given.
        p.put("options", new ArrayList<>(List.of(options)));
        return p;
    }

    private static Map<String, Object> option(String code, String name, int qty, double amt) {
        // The qty and amt fields are what the option report sums.
        return row("optionCode", code, "optionName", name, "qty", qty, "amt", amt);
    }
}
