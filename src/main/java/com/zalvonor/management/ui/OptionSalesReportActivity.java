/*
 * Shows an option sales report as a list with amount and quantity totals, and fetches it again
 * whenever the date range, time-of-day period, group or sort changes. onCreate binds the views and
 * registers two broadcast receivers. It then asks the business layer for preset date ranges and
 * periods, and the first preset range starts the first report request. Every refresh goes through
 * getProdDateCashRptInfos, which builds a search from the shared fields startTime, endTime,
 * reportStartTime, reportEndTime, isAsc and sale, and writes the result into the list the adapter
 * wraps. The receivers are unregistered in onDestroy.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.OptionDateCashRptResult;
import com.zalvonor.common.wsbean.search.ReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OptionSalesAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：Option Sales Report Activity
 */
public class OptionSalesReportActivity extends BaseActivity{

    @BindView(R.id.ll_select_customtime)
    LinearLayout llSelectCustomtime;
    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.lv_product)
    ListView lvProduct;
    @BindView(R.id.iv_amountSort)
    ImageView iv_amountSort;
    @BindView(R.id.iv_saleSort)
    ImageView iv_saleSort;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_groupName)
    TextView tv_groupName;
    @BindView(R.id.tv_totalValue)
    TextView tv_totalValue;
    @BindView(R.id.tv_totalSales)
    TextView tv_totalSales;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * One business instance serves both the date presets and the report query.
     */
    private ReportManageBusiness reportManageBusiness = ReportManageBusiness.shareInstance();
    private ReportSearchDateParameter searchDateParameter = new ReportSearchDateParameter();
    /**
     * Backing list handed to the adapter in initViewValue; it is cleared and refilled in place and
     * never replaced, so the adapter keeps seeing the same list.
     */
    private List<OptionDateCashRptInfo> optionDateCashRptInfos = new ArrayList<>();
    /**
     * Period choices for the time-of-day filter; getPeriodTime fills it once, with an all-day
     * entry first.
     */
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
    private OptionSalesAdapter adapter;
    private String startTime;
    private String endTime;
    /**
     * Last entry picked from an action sheet; it is passed back to ItemView.showItems on the next
     * call.
     */
    private IActionSheetItem item;
    /**
     * Sort state behind the sort icons: 1 and 0 mean descending and 2 means ascending. See sort
     * for how it cycles.
     */
    private int defaultSaleSort = 1;
    private boolean isAsc;
    /**
     * Property name the search is sorted by; the sort handlers set it to either "saleOptQty" or
     * "optAmt".
     */
    private String sale = "saleOptQty";

    /**
     * Time-of-day suffixes appended to the day strings in the search; empty strings mean whole
     * days.
     */
    private String reportStartTime = "";
    private String reportEndTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optionsalesreport);
        ButterKnife.bind(this);
        // Receivers are registered before getDatas starts the requests, and the adapter is only
        // created afterwards in initViewValue, which is why the first notify in
        // getProdDateCashRptInfos checks the adapter for null.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the calls are wrapped and the exception is only printed.
        try {
            unregisterReceiver(upDateTimeReceiver);
            unregisterReceiver(getSelectItemGroupReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        tv_title.setText(R.string.option_reports_title);
    }

    @Override
    protected void getIntentParamers() {
        // Each receiver fires only for broadcasts carrying exactly its action string.
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
        registerReceiver(getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"));
        tv_titleName.setText(getString(R.string.option_reports_name));
    }

    @Override
    protected void getDatas() {
        getSelectDate();
        getPeriodTime();
    }

    @Override
    protected void initViewValue() {
        adapter = new OptionSalesAdapter(optionDateCashRptInfos);
        lvProduct.setAdapter(adapter);
    }

    @OnClick(R.id.ll_select_customtime)
    public void selectCustomTimeClick(){
        // Nothing is fetched here; the report refreshes only when upDateTimeReceiver receives new
        // start and end times.
        String title = context.getString(R.string.cashreport_select_time);
        String tips = context.getString(R.string.cashierreport_starttime);
        String tips2 = context.getString(R.string.cashierreport_endtime);
        SelectDateDialog dialog = new SelectDateDialog(this, R.style.MyAlertDialog, title, tips,"",tips2,"");
        dialog.show();
    }

    @OnClick(R.id.rl_showTime)
    public void seletTimeClick() {
        // The preset sheet opens only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()){
            showSelectItems(context.getString(R.string.cashreport_select_time), reportSearchDateParameters, "date");
        }
    }

    private void getSelectDate(){
        // Presets arrive asynchronously; a null or empty list leaves the range unset, and no
        // report is requested.
        reportManageBusiness.getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> searchDateParameters) {
                if (searchDateParameters != null && searchDateParameters.size() > 0){
                    reportSearchDateParameters = searchDateParameters;
                    // The first preset becomes the default range, and its days seed startTime and
                    // endTime before the first fetch.
                    searchDateParameter = searchDateParameters.get(0);
                    startTime = searchDateParameter.getStartDay();
                    endTime = searchDateParameter.getEndDay();
                    getProdDateCashRptInfos();
                }
            }
        });
    }

    /**
     * Option sales info
     */
    private void getProdDateCashRptInfos(){
        // Clearing and notifying before the request keeps the previous filter's rows off screen
        // while the request is in flight.
        optionDateCashRptInfos.clear();
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        ReportSearchInfo searchInfo = new ReportSearchInfo();
        searchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        // Day plus an optional time: a period beginning at 08:00:00 turns the start into the day
        // followed by " 08:00:00". With the all-day period the suffix is empty and only the day is
        // sent.
        searchInfo.setStartDay(startTime + reportStartTime);
        searchInfo.setEndDay(endTime + reportEndTime);
        searchInfo.setSortByASC(isAsc);
        searchInfo.setSortPropertyName(sale);

        Loading.show();
        reportManageBusiness.getSearchOptionCashRpt(searchInfo, new SuccessListener<OptionDateCashRptResult>() {
            @Override
            public void onSuccess(OptionDateCashRptResult optionDateCashRpts) {
                // Each response clears the list before adding, so when requests overlap the last
                // response replaces earlier rows instead of being appended to them.
                optionDateCashRptInfos.clear();
                adapter.notifyDataSetChanged();
                // A null result leaves the list cleared and does not change the no-data label.
                if (optionDateCashRpts != null){
                    // An empty report shows the no-data label, but the totals are still taken from
                    // getTotalInfo when it is present.
                    if (optionDateCashRpts.getOptionDateCashRpts().size() <= 0){
                        tv_nodata.setVisibility(View.VISIBLE);
                    }else {
                        tv_nodata.setVisibility(View.GONE);
                        optionDateCashRptInfos.addAll(optionDateCashRpts.getOptionDateCashRpts());
                    }
                    adapter.notifyDataSetChanged();
                    // When getTotalInfo is null the total labels keep the previous report's
                    // numbers.
                    if (optionDateCashRpts.getTotalInfo() != null){
                        String optAmount = NumberUtil.doubleTwoDecimalFormat(optionDateCashRpts.getTotalInfo().getOptAmtTotal());
                        tv_totalValue.setText(optAmount);
                        String saleqty = NumberUtil.doubleToIntStr(optionDateCashRpts.getTotalInfo().getSaleOptQtyTotal());
                        tv_totalSales.setText(saleqty);
                    }
                }
                // Loading is cancelled on every success response, including a null result.
                Loading.cancel();
            }
        });
    }

    /**
     * Get select group
     */
    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the label is set from the extra; the refetch uses the current date, period and
            // sort fields.
            String groupName = intent.getStringExtra("selectedGroupName");
            tv_groupName.setText(groupName);
            getProdDateCashRptInfos();
        }
    };

    /*Receive update time*/
    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both values are replaced even when an extra is missing, in which case getStringExtra
            // yields null.
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime)){
                textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            }
            searchDateParameter = null;
            getProdDateCashRptInfos();
        }
    };

    /**
     * 获取时间段的数据
     */
    private void getPeriodTime(){
        ReportManageBusiness.shareInstance().getPeriodTimes(new SuccessListener<List<ReportTimesInfo>>() {
            @Override
            public void onSuccess(List<ReportTimesInfo> periodTimes) {
                if (periodTimes != null && periodTimes.size() > 0){
                    // An all-day entry is put first. showSelectItems compares its display name to
                    // decide that no time suffix is sent.
                    ReportTimesInfo timesInfo = new ReportTimesInfo();
                    timesInfo.setTimeName(getString(R.string.cashreport_period_alltime));
                    timesInfo.setBeginTime("00:00:00");
                    timesInfo.setEndTime("23:59:59");
                    // Entries are added only for a non-null, non-empty server list, so an empty
                    // list also leaves out the all-day option.
                    reportTimes.add(timesInfo);
                    reportTimes.addAll(periodTimes);
                }
            }
        });
    }

    /**
     * 选择对应的时间
     * @param title 标题
     * @param items 选择的标签
     */
    protected void showSelectItems(String title, List items, final String flag){
        // flag decides how the picked item is cast: "date" expects ReportSearchDateParameter items
        // and "time" expects ReportTimesInfo. Passing the other list type throws
        // ClassCastException.
        ItemView.showItems(title, items, item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                switch (flag){
                    case "date":
                        // The preset's days replace any custom range from the dialog, while the
                        // time-of-day suffixes stay as they were.
                        searchDateParameter = (ReportSearchDateParameter) item;
                        textShowtime.setText(item.getItemName());
                        startTime = searchDateParameter.getStartDay();
                        endTime = searchDateParameter.getEndDay();
                        OptionSalesReportActivity.this.item = searchDateParameter;
                        break;
                    case "time":
                        reportTimesInfo = (ReportTimesInfo) item;
                        // The all-day entry is recognised by its display name, so it sends plain
                        // days rather than its " 00:00:00" and " 23:59:59" times.
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())){
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        }else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        OptionSalesReportActivity.this.item = reportTimesInfo;
                        break;
                }
                // Any other flag still triggers a refetch with unchanged filters.
                getProdDateCashRptInfos();
            }
        });
    }
    /**
     * 按销量排序
     */
    @OnClick(R.id.rl_salesSort)
    public void salesSortClick(){
        if (ButtonUtil.isFastClick()) {
            // Switching columns keeps defaultSaleSort, so the direction keeps flipping from its
            // last state instead of restarting.
            sale = "saleOptQty";
            sort(iv_amountSort, iv_saleSort);
        }
    }
    /**
     * 按金额排序
     */
    @OnClick(R.id.rl_amountSort)
    public void amountSortClick(){
        if (ButtonUtil.isFastClick()) {
            sale = "optAmt";
            sort(iv_saleSort, iv_amountSort);
        }
    }

    /**
     * 排序
     * @param view1 重置的排序图标
     * @param view2 当前排序列的图标
     */
    private void sort(ImageView view1, ImageView view2){
        // view1 is the other column's icon, reset to the neutral image; view2 shows the new
        // direction.
        view1.setImageResource(R.drawable.icon_sort01);
        // Cycle: the initial state 1 (descending) becomes 2 (ascending), 2 goes back to 1, and 0
        // goes to 1. After opening, the first tap therefore sorts ascending and the second sorts
        // descending.
        if (0 == defaultSaleSort) {
            view2.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        }else if (1 == defaultSaleSort) {
            view2.setImageResource(R.drawable.icon_sort03);
            defaultSaleSort = 2;
            isAsc = true;
        }else if (2 == defaultSaleSort) {
            view2.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        }
        // Every tap refetches, because the order is requested through the search's sortByASC and
        // property name rather than applied to the local list.
        getProdDateCashRptInfos();
    }
}
