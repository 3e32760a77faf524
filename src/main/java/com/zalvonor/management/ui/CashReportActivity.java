/*
 * Shows a paged list of cashier cash reports for the merchant, filtered by a day, a cashier and a
 * time period that the user picks on screen. onCreate runs the base hooks, and getDatas starts
 * three separate requests: the default date range, the cashier list and the period list. Only the
 * date request triggers the first page load through getCashReports. Every filter change resets the
 * page counter, clears the shared list and bumps reportRequestId, so first-page and next-page
 * responses from an older filter are dropped. Stopping a scroll at the bottom calls loadNextPage,
 * which waits one second and appends the next page until an empty page marks the data as
 * exhausted.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.wheelCalendar.AlertCalendarView;
import com.zalvonor.common.view.wheelCalendar.CalendarChooseListener;
import com.zalvonor.common.wsbean.info.CashierCashReportInfo;
import com.zalvonor.common.wsbean.info.CashierInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CashReportAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class CashReportActivity extends BaseActivity {
    @BindView(R.id.lv_cash_report)
    ListView lv_cashReport;
    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.text_showopt)
    TextView textShowopt;
    @BindView(R.id.hadShowAllTips)
    TextView tv_hadShowAllTips;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Backing list shared with the adapter: each first-page load clears it and each next page
     * appends to it.
     */
    protected List<CashierCashReportInfo> cashierCashReports = new ArrayList<>();
    /**
     * One search object is reused for every request, so loadNextPage changes only its page number
     * and keeps the filters set by the last getCashReports.
     */
    private CashReportSearchInfo reportSearchInfo = new CashReportSearchInfo();
    /**
     * One-based page index: getCashReports sets it to 1 and loadNextPage pre-increments it before
     * each request.
     */
    private int currentPageNo;
    /**
     * hadShowAllData is set once a next page comes back empty and is cleared only by
     * getCashReports. is_divide_page is recomputed on every scroll as "at bottom and not
     * exhausted".
     */
    private boolean hadShowAllData, is_divide_page;
    private View loadingMore, footer;
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
    private List<CashierInfo> cashierInfos = new ArrayList<>();
    /**
     * Holds whichever cashier or period item was chosen most recently, and is passed to
     * ItemView.showItems for both lists.
     */
    private IActionSheetItem item;
    private CashierInfo cashierInfo;
    private CashReportAdapter showAdapter;
    /**
     * Starts true so paging cannot begin before a non-empty first page has arrived.
     */
    private boolean isloading = true;
    /**
     * Day strings: getSelectDate sets them to the server default range, or a calendar pick sets
     * both to the same single day.
     */
    private String startTime,endTime;
    /**
     * Empty for "all day"; otherwise a space followed by a clock time, appended to the day, so the
     * start becomes day + " " + begin time.
     */
    private String reportStartTime = "";
    private String reportEndTime = "";
    /**
     * Token of the chosen cashier. It stays null until a cashier is picked and is empty for the
     * "all" entry.
     */
    private String reportAuthToken;
    /**
     * Counts first-page requests, so responses to earlier filters can be recognised and ignored.
     */
    private int reportRequestId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_report);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }
    /**
     * Merchant code read from LocalParamers and sent with every search.
     */
    protected String memberCode;
    @Override
    protected void getIntentParamers() {
        memberCode = LocalParamers.shareInstance().getMertCode();
    }

    @Override
    protected void getDatas() {
        // getSelectDate is the only path to the initial report load, so nothing loads until the
        // user picks a filter if it returns no parameters.
        getSelectDate();
        getCashiers();
        getPeriodTime();

    }


    @Override
    protected void initViewValue() {
        // The footer's progress bar is made visible only while a next page is loading.
        footer = View.inflate(this, R.layout.layout_listview_footer, null);   //加载底部提示
        loadingMore = footer.findViewById(R.id.loadProgressBar); //加载中进度条
        lv_cashReport.addFooterView(footer);

        registerLoad();
    }

    /**
     * Starts a fresh first-page search using the current day, period and cashier filters, and
     * resets paging state before sending it.
     */
    protected void getCashReports() {
        Loading.show();
        currentPageNo = 1;
        hadShowAllData = false;
        cashierCashReports.clear();
        reportSearchInfo.setMerchantCode(memberCode);// 商家编号
        reportSearchInfo.setStartDay(startTime+reportStartTime);
        reportSearchInfo.setEndDay(endTime+reportEndTime);
        reportSearchInfo.setReqPage("" + currentPageNo);
        reportSearchInfo.setReportAuthToken(reportAuthToken);
        // A response is used only if no newer first-page request has started in the meantime.
        final int requestId = ++reportRequestId;
        ReportManageBusiness.shareInstance().getCashReports(reportSearchInfo, new SuccessListener<List<CashierCashReportInfo>>() {
            @Override
            public void onSuccess(List<CashierCashReportInfo> cashierCashReportInfos) {
                // A stale response returns before Loading.cancel, so the loading indicator stays
                // up for the newer request.
                if (requestId != reportRequestId) {
                    return;
                }
                Loading.cancel();
                if (cashierCashReportInfos != null && cashierCashReportInfos.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    cashierCashReports.addAll(cashierCashReportInfos);
                    // A new adapter is built on each non-empty first page, always wrapping the
                    // same cashierCashReports list.
                    showAdapter = new CashReportAdapter(cashierCashReports);
                    lv_cashReport.setAdapter(showAdapter);
                    isloading = false;
                } else {
                    // The list was already cleared above. The previous adapter, if any, still
                    // refers to it, so the notify below empties the visible rows.
                    tv_nodata.setVisibility(View.VISIBLE);
                }

                // showAdapter stays null until the first non-empty page; after that this redraws
                // both refilled and emptied lists.
                if (showAdapter != null)
                    showAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.rl_time)
    protected void selectTimeClick() {
        // The calendar opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {

            String title = getString(R.string.select_box_date);
            String defString = "";
            AlertCalendarView.showCalendarView(title, defString, new CalendarChooseListener() {

                @Override
                public void doDateChoose(String date) {

                    // A picked date becomes both ends of the range, so the search covers that one
                    // day, narrowed by any chosen period times.
                    startTime = date;
                    endTime = date;
                    textShowtime.setText(date);

                    getCashReports();
                }
            });
        }
    }

    /**
     * Uses only the first date parameter from the server as the default range and then loads page
     * one. A null or empty list does nothing.
     */
    private void getSelectDate() {

        ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> list) {
                if (list != null && list.size() > 0) {
                    ReportSearchDateParameter reportSearchDateParameter = list.get(0);
                    startTime = reportSearchDateParameter.getStartDay();
                    endTime = reportSearchDateParameter.getEndDay();
                    getCashReports();
                }
            }
        });
    }

    private void getCashiers() {

        // The "all" entry with an empty token is added before the request, so it always heads the
        // list even if the request fails or returns nothing.
        CashierInfo cashierInfo1 = new CashierInfo();
        cashierInfo1.setCashierName(getString(R.string.all));
        cashierInfo1.setAuthToken("");
        cashierInfos.add(cashierInfo1);
        ReportManageBusiness.shareInstance().getcashiers(new SuccessListener<List<CashierInfo>>() {
            @Override
            public void onSuccess(List<CashierInfo> list) {
                if (list != null && list.size() > 0) {
                    cashierInfos.addAll(list);
                }
            }
        });
    }

    @OnClick(R.id.ll_cashier)
    public void cashierClick() {
        if (ButtonUtil.isFastClick()) {
            // The flag strings here must match the case labels in showSelectItems.
            showSelectItems(getString(R.string.cashreport_receiver), cashierInfos, "cashier");
        }
    }

    @OnClick(R.id.rl_timePeriod)
    public void timePeriodClick() {
        if (ButtonUtil.isFastClick()) {
            // reportTimes stays empty until getPeriodTime receives periods, so the sheet may have
            // no items.
            showSelectItems(getString(R.string.cashreport_period_time), reportTimes, "time");
        }
    }


    /**
     * onScroll records whether the last row is visible and more data may exist.
     * onScrollStateChanged starts a load once scrolling stops there.
     */
    private void registerLoad() {
        lv_cashReport.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (is_divide_page) {
                    // 滚动到底部
                    if (scrollState == SCROLL_STATE_IDLE && !isloading) {
                        // isloading is set before the load so that repeated idle events cannot
                        // start a second request.
                        isloading = true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPage();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 是否到底
                boolean is_bottom = firstVisibleItem + visibleItemCount == totalItemCount;
                // The footer counts as a row in totalItemCount. For example, first 8 plus visible
                // 5 equals total 13, so the list is at the bottom.
                is_divide_page = (is_bottom && !hadShowAllData);

                // The "all shown" tip is hidden whenever the list is off the bottom, and shown at
                // the bottom only after exhaustion.
                if (!is_bottom) {
                    tv_hadShowAllTips.setVisibility(View.GONE);
                }
                if (is_bottom && hadShowAllData) {
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Captures the current request id. The delayed fetch and its response are both dropped if a
     * filter change starts a new first page meanwhile.
     */
    private void loadNextPage() {

        final int requestId = reportRequestId;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A stale run only hides the spinner and leaves isloading for the new first page
                // to clear.
                if (requestId != reportRequestId) {
                    loadingMore.setVisibility(View.GONE);
                    return;
                }
                // Pre-increment: right after page one, the first call requests "2". The counter
                // advances even if that request yields nothing.
                reportSearchInfo.setReqPage("" + ++currentPageNo);


                ReportManageBusiness.shareInstance().getCashReports(reportSearchInfo, new SuccessListener<List<CashierCashReportInfo>>() {
                    @Override
                    public void onSuccess(List<CashierCashReportInfo> cashierCashReportInfos) {

                        // The spinner is hidden before the stale check, so it also stops for a
                        // dropped response.
                        loadingMore.setVisibility(View.GONE);
                        if (requestId != reportRequestId) {
                            return;
                        }
                        // A null or empty page marks the data exhausted; after that,
                        // is_divide_page stays false and no further loads start.
                        if (cashierCashReportInfos == null || cashierCashReportInfos.size() <= 0) {
                            hadShowAllData = true;
                            tv_hadShowAllTips.setVisibility(View.VISIBLE);
                        } else {
                            cashierCashReports.addAll(cashierCashReportInfos);
                            showAdapter.setListData(cashierCashReports);
                            tv_hadShowAllTips.setVisibility(View.GONE);
                        }
                        // Cleared for both outcomes so the next idle stop at the bottom can load
                        // again.
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * Prepends the "all day" entry only when the server returns periods. Its full-day bounds go
     * unused, because showSelectItems recognises the entry by name and clears the times.
     */
    private void getPeriodTime() {

        ReportManageBusiness.shareInstance().getPeriodTimes(new SuccessListener<List<ReportTimesInfo>>() {
            @Override
            public void onSuccess(List<ReportTimesInfo> reportTimesInfos) {
                if (reportTimesInfos != null && reportTimesInfos.size() > 0) {
                    ReportTimesInfo reportTimesInfo1 = new ReportTimesInfo();
                    reportTimesInfo1.setTimeName(getString(R.string.cashreport_period_alltime));
                    reportTimesInfo1.setBeginTime("00:00:00");
                    reportTimesInfo1.setEndTime("23:59:59");
                    reportTimes.add(reportTimesInfo1);
                    reportTimes.addAll(reportTimesInfos);

                }
            }
        });
    }

    /**
     * Shows an action sheet with the last chosen item passed in. On selection, flag picks which
     * filter to update, then page one reloads. The raw List accepts both the CashierInfo and
     * ReportTimesInfo lists.
     */
    protected void showSelectItems(String title, List items, final String flag) { //flag = cashier/time


        ItemView.showItems(title, items, item, new OnItemDialogSelectListener() {

            @Override
            public void didItemSelected(IActionSheetItem item) {
                switch (flag) {
                    case "cashier":
                        cashierInfo = (CashierInfo) item;
                        // The "all" entry yields an empty token, which searches without a cashier
                        // filter.
                        reportAuthToken = cashierInfo.getAuthToken();
                        textShowopt.setText(item.getItemName());
                        CashReportActivity.this.item = cashierInfo;

                        break;
                    case "time":
                        reportTimesInfo = (ReportTimesInfo) item;
                        // "All day" is detected by comparing display names, so a server period
                        // with the same name would also clear the times.
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())) {
                            // The leading space separates the day from the clock time in
                            // setStartDay and setEndDay.
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        } else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        CashReportActivity.this.item = reportTimesInfo;
                        break;
                }
                // Runs after any selection, even one whose flag matches no case, so page one
                // always reloads.
                getCashReports();
            }
        });

        return;
    }
}
