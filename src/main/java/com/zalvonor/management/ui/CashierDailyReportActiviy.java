/*
 * Shows a paged daily cash report for the one cashier and date range passed in the intent.
 * initProperty binds the adapter to the shared list, getIntentParamers reads the extras that
 * getDatas needs for the heading and the first-page search, and initViewValue adds the footer and
 * the scroll listener. Stopping a scroll at the bottom loads the next page after a one-second
 * delay and appends it to the same list. An empty page, or a null list, marks the data exhausted.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CashDailyRptInfo;
import com.zalvonor.common.wsbean.info.CashierInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.CashDailyRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CashierDailyReportAdaper;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class CashierDailyReportActiviy extends BaseActivity {
    @BindView(R.id.lv_amount_report)
    ListView lvAmountReport;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.tv_cashier)
    TextView tv_cashier;
    @BindView(R.id.hadShowAllTips)
    TextView tv_hadShowAllTips;
    /**
     * Both come from intent extras and are used without null checks, so the caller must supply
     * "CashierInfo" and "ReportSearchDateParameter".
     */
    private CashierInfo cashierInfo;
    private ReportSearchDateParameter reportSearchDateParameter;
    private CashierDailyReportAdaper dailyReportAdapter;
    /**
     * One search object is reused, and paging changes only its page number.
     */
    private CashReportSearchInfo searchInfo = new CashReportSearchInfo();
    private List<CashDailyRptInfo> cashDailyRptInfos = new ArrayList<>();
    private boolean is_divide_page;
    private View loadingMore, footer;
    /**
     * Starts true so paging cannot begin before the first response arrives.
     */
    private boolean isloading = true;
    private int currentPageNo;
    private boolean hadShowAllData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_daily_report);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // The adapter is created once over cashDailyRptInfos, and later changes to the list are
        // shown through notifyDataSetChanged.
        dailyReportAdapter = new CashierDailyReportAdaper(cashDailyRptInfos);
        lvAmountReport.setAdapter(dailyReportAdapter);
    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        cashierInfo = (CashierInfo) intent.getSerializableExtra("CashierInfo");
        reportSearchDateParameter = (ReportSearchDateParameter) intent.getSerializableExtra("ReportSearchDateParameter");
        // The cashier name is displayed only for a non-empty token; otherwise the label keeps its
        // layout visibility.
        if (!ValidateUtil.validateEmpty(cashierInfo.getAuthToken())) {
            tv_cashier.setVisibility(View.VISIBLE);
            tv_cashier.setText(cashierInfo.getCashierName());
        }
    }

    @Override
    protected void getDatas() {
        // Heading in the form "start <to> end", using the localized "to" string.
        tvItem.setText(reportSearchDateParameter.getStartDay() + " " +
                getString(R.string.to) +
                " " + reportSearchDateParameter.getEndDay());
        // Paging starts at page one on an empty list.
        currentPageNo = 1;
        hadShowAllData = false;
        cashDailyRptInfos.clear();

        searchInfo.setEndDay(reportSearchDateParameter.getEndDay());
        searchInfo.setStartDay(reportSearchDateParameter.getStartDay());
        searchInfo.setReportAuthToken(cashierInfo.getAuthToken());
        searchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setReqPage("" + currentPageNo);
        Loading.show();
        ReportManageBusiness.shareInstance().getSearchDailyRpt(searchInfo, new SuccessListener<CashDailyRptResult>() {
            @Override
            public void onSuccess(CashDailyRptResult cashDailyRptResult) {
                Loading.cancel();
                // A null result or null list shows the no-data text and leaves isloading true, so
                // paging never starts. An empty list also shows no-data, but paging is allowed.
                if (cashDailyRptResult != null && cashDailyRptResult.getCashDailyRptInfos() != null) {
                    cashDailyRptInfos.addAll(cashDailyRptResult.getCashDailyRptInfos());
                    dailyReportAdapter.notifyDataSetChanged();
                    isloading = false;
                    if (cashDailyRptInfos.size() > 0) {
                        tv_nodata.setVisibility(View.GONE);
                    } else {
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        footer = View.inflate(this, R.layout.layout_listview_footer, null);   //加载底部提示
        loadingMore = footer.findViewById(R.id.loadProgressBar); //加载中进度条
        lvAmountReport.addFooterView(footer);
        registerLoad();
    }

    /**
     * After a one-second delay, requests the next page, showing both the full-screen loading
     * indicator and the footer spinner.
     */
    private void loadNextPage() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Pre-increment: the first call after page one requests "2".
                searchInfo.setReqPage("" + ++currentPageNo);
                Loading.show();

                ReportManageBusiness.shareInstance().getSearchDailyRpt(searchInfo, new SuccessListener<CashDailyRptResult>() {
                    @Override
                    public void onSuccess(CashDailyRptResult cashDailyRptResult) {
                        // Both indicators are hidden whatever the result is.
                        loadingMore.setVisibility(View.GONE);
                        Loading.cancel();
                        if (cashDailyRptResult != null && cashDailyRptResult.getCashDailyRptInfos() != null) {
                            cashDailyRptInfos.addAll(cashDailyRptResult.getCashDailyRptInfos());
                            dailyReportAdapter.notifyDataSetChanged();
                            // An empty page marks the data exhausted, but the tip appears only on
                            // the next scroll event at the bottom. A null list shows it at once.
                            if (cashDailyRptResult.getCashDailyRptInfos().size() <= 0) {
                                hadShowAllData=true;
                            }
                            isloading = false;
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            hadShowAllData = true;
                            tv_hadShowAllTips.setVisibility(View.VISIBLE);
                        }
                        // isloading is cleared in every outcome so another bottom-idle event can
                        // load again.
                        isloading = false;
                    }
                });
            }
        }, 1000);
    }

    /**
     * Same bottom-detection scheme as the cash report list: the footer counts in totalItemCount,
     * and a load starts only when idle at the bottom with data remaining.
     */
    private void registerLoad() {
        lvAmountReport.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (is_divide_page) {
                    // 滚动到底部
                    if (scrollState == SCROLL_STATE_IDLE && !isloading) {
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
                // For example, first 10 plus visible 4 equals total 14, so the list is at the
                // bottom; once exhausted, this stays false.
                is_divide_page = (is_bottom && !hadShowAllData);

                // The tip is hidden off the bottom and shown at the bottom only after exhaustion.
                if (!is_bottom) {
                    tv_hadShowAllTips.setVisibility(View.GONE);
                }
                if (is_bottom && hadShowAllData) {
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
