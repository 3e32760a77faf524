/*
 * Shows a merchant's option sales report as a list with amount and quantity totals, for the
 * merchant code passed in the launching intent. On start it fetches the date presets, takes the
 * first one and requests the report; it also loads the time-of-day periods. The date range,
 * time-of-day suffixes, sort column and sort direction live in shared fields. The action sheet,
 * the two broadcast receivers and the sort headers each change some of those fields and then call
 * getProdDateCashRptInfos. That method clears the list, builds a ReportSearchInfo from the fields,
 * and refills the list and totals from the response.
 */
package com.zalvonor.ui;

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

import com.zalvonor.adapter.OptionSalesAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ReportManageBusiness;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.OptionDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.OptionDateCashRptResult;
import com.zalvonor.common.wsbean.search.ReportSearchInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SelectDateDialog;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OptionSalesReportActivity extends BaseActivity{

    @BindView(R.id.ll_select_customtime)
    LinearLayout llSelectCustomtime;
    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.lv_product)
    ListView lvProduct;
    private ReportManageBusiness reportManageBusiness = ReportManageBusiness.shareInstance();
    /**
     * Date preset currently chosen; set from the first preset or the action sheet, and set to null
     * when a custom range arrives by broadcast.
     */
    private ReportSearchDateParameter searchDateParameter = new ReportSearchDateParameter();
    private List<OptionDateCashRptInfo> optionDateCashRptInfos = new ArrayList<>();
    /**
     * Day parts of the requested range; the time-of-day suffixes in reportStartTime and
     * reportEndTime are appended to them when a request is built.
     */
    private String startTime, endTime;
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
    private OptionSalesAdapter adapter;
    /**
     * Direction state shared by both sort columns: 1 means descending (the start), 2 means
     * ascending; 0 is also handled and leads to descending.
     */
    private int defaultSaleSort = 1;
    private boolean isAsc;
    @BindView(R.id.iv_amountSort)
    ImageView iv_amountSort;
    @BindView(R.id.iv_saleSort)
    ImageView iv_saleSort;
    /**
     * Last item picked in the action sheet, passed back to ItemView as the current selection; date
     * and time picks share this one field.
     */
    private IActionSheetItem item;
    /**
     * Always two decimals and at least one integer digit, so 5 gives "5.00" and 1234.5 gives
     * "1234.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Property name sent as the server-side sort key; "saleOptQty" sorts by quantity, and
     * amountSortClick switches it to "optAmt".
     */
    private String sale = "saleOptQty";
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
    private String memberCode;
    /**
     * Empty for the whole day; otherwise a space plus a clock time, appended to startTime and
     * endTime.
     */
    private String reportStartTime = "";
    private String reportEndTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optionsalesreport);
        ButterKnife.bind(this);
        // getIntentParamers must run before getDatas, because the report request reads memberCode.
        // initViewValue creates the adapter only after the requests have started.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * Takes a custom range sent under "action.update.time" and requests the report for it right
     * away, with the time-of-day suffixes kept.
     */
    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime)) {
                textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            }
            // Drops the preset so the range now comes only from the startTime and endTime fields.
            searchDateParameter = null;
            getProdDateCashRptInfos();
        }
    };

    //从其它页面回传过来分组
    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The label shows whatever name the sender put under "selectedGroupName".
            String selectedItemName = intent.getStringExtra("selectedGroupName");
            tv_groupName.setText(selectedItemName);
            getProdDateCashRptInfos();
        }
    };

    @Override
    protected void initProperty() {
        tv_title.setText(R.string.option_reports_title);
    }

    @Override
    protected void getIntentParamers() {
        // Both receivers stay registered until onDestroy unregisters them.
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
        registerReceiver(getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"));
        memberCode = getIntent().getStringExtra("memberCode");
        tv_titleName.setText(getString(R.string.option_reports_name));
    }

    @Override
    protected void getDatas() {
        getSelectDate();
        getPeriodTime();
    }

    @Override
    protected void initViewValue() {
        // Wraps the same list instance that getProdDateCashRptInfos clears and refills, so
        // notifyDataSetChanged is enough to refresh the rows.
        adapter = new OptionSalesAdapter(optionDateCashRptInfos,memberCode);
        lvProduct.setAdapter(adapter);
    }

    @OnClick(R.id.ll_select_customtime)
    public void selectCustomTimeClick() {
        String title = context.getString(R.string.cashreport_select_time);
        String startTitle = context.getString(R.string.cashierreport_starttime);
        String endTitle = context.getString(R.string.cashierreport_endtime);
        // Opens the picker with empty start and end values.
        SelectDateDialog selectDateDialog = new SelectDateDialog(this, R.style.MyAlertDialog, title, startTitle, "", endTitle, "");
        selectDateDialog.show();
    }

    @OnClick(R.id.rl_showTime)
    public void seletTimeClick() {
        showSelectItems(context.getString(R.string.cashreport_select_time), reportSearchDateParameters, "date");
    }

    private void getSelectDate() {
        // Requests the date presets. On an empty or null response, nothing more happens: no range
        // is set and no report is requested.
        reportManageBusiness.getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> response) {
                if (response != null && response.size() > 0) {
                    reportSearchDateParameters = response;
                    searchDateParameter = response.get(0);
                    startTime = searchDateParameter.getStartDay();
                    endTime = searchDateParameter.getEndDay();
                    getProdDateCashRptInfos();
                }
            }
        });
    }

    private void getProdDateCashRptInfos() {
        optionDateCashRptInfos.clear();
        // The null check is needed because getSelectDate, called from getDatas, can reach this
        // method before initViewValue has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ReportSearchInfo searchInfo = new ReportSearchInfo();
        searchInfo.setMerchantCode(memberCode);
        // Day plus optional time, e.g. startTime "D" with reportStartTime " 08:00:00" sends "D
        // 08:00:00"; with the all-day period it sends just "D".
        searchInfo.setStartDay(startTime + reportStartTime);
        searchInfo.setEndDay(endTime + reportEndTime);
        searchInfo.setSortByASC(isAsc);
        searchInfo.setSortPropertyName(sale);
        // The loading indicator is cancelled at the end of onSuccess, whether or not the response
        // is null.
        Loading.show();
        reportManageBusiness.getSearchOptionCashRpt(searchInfo, new SuccessListener<OptionDateCashRptResult>() {
            @Override
            public void onSuccess(OptionDateCashRptResult response) {
                if (response != null) {
                    // Clears again because a response to an earlier request may have filled the
                    // list after the clear at the top; without this, rows from two requests would
                    // pile up.
                    if (optionDateCashRptInfos.size() > 0) {
                        optionDateCashRptInfos.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty result shows the no-data text and leaves the list empty; a
                    // non-empty one hides that text and adds the rows.
                    if (response.getOptionDateCashRpts().size() <= 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        optionDateCashRptInfos.addAll(response.getOptionDateCashRpts());
                        adapter.notifyDataSetChanged();
                    }
                    // Without a total object, both totals keep their previous text.
                    if (response.getTotalInfo() != null) {
                        if (response.getTotalInfo().getOptAmtTotal() != null) {
                            tv_totalValue.setText("" + df.format(response.getTotalInfo().getOptAmtTotal()));
                        } else {
                            tv_totalValue.setText("0.00");
                        }
                        if (response.getTotalInfo().getSaleOptQtyTotal() != null) {
                            String s = String.valueOf(response.getTotalInfo().getSaleOptQtyTotal());
                            // Cuts the text at the last dot, so a quantity total printed as "12.0"
                            // is shown as "12".
                            tv_totalSales.setText(s.substring(0, s.lastIndexOf(".")));
                        } else {
                            tv_totalSales.setText("0");
                        }
                    }
                }
                Loading.cancel();
            }
        });
    }

    private void getPeriodTime() {
        // Fills reportTimes for the "time" branch of showSelectItems. On an empty or null response
        // the list stays empty.
        ReportManageBusiness.shareInstance().getPeriodTimes(memberCode, new SuccessListener<List<ReportTimesInfo>>() {
            @Override
            public void onSuccess(List<ReportTimesInfo> response) {
                if (response != null && response.size() > 0) {
                    // Puts a whole-day entry from 00:00:00 to 23:59:59 ahead of the server
                    // periods; showSelectItems recognises it by its display name.
                    ReportTimesInfo info = new ReportTimesInfo();
                    info.setTimeName(getString(R.string.cashreport_period_alltime));
                    info.setBeginTime("00:00:00");
                    info.setEndTime("23:59:59");
                    reportTimes.add(info);
                    reportTimes.addAll(response);
                }
            }
        });
    }

    /**
     * Opens the action sheet with the given items. The flag tells the callback which fields the
     * picked item sets: "date" sets the day range, "time" sets the time-of-day suffixes.
     */
    protected void showSelectItems(String title, List list, final String flag) {
        ItemView.showItems(title, list, item, new OnItemDialogSelectListener() {

            @Override
            public void didItemSelected(IActionSheetItem item) {
                switch (flag) {
                    case "date":
                        searchDateParameter = (ReportSearchDateParameter) item;
                        textShowtime.setText(item.getItemName());
                        startTime = searchDateParameter.getStartDay();
                        endTime = searchDateParameter.getEndDay();
                        OptionSalesReportActivity.this.item = searchDateParameter;
                        break;
                    case "time":
                        reportTimesInfo = (ReportTimesInfo) item;
                        // The whole-day entry clears both suffixes so plain days are sent. Any
                        // other period adds a space and its begin and end times.
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())) {
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        } else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        OptionSalesReportActivity.this.item = reportTimesInfo;
                        break;
                }
                // Runs for any flag, so an unknown flag still reloads with the current fields.
                getProdDateCashRptInfos();
            }
        });
    }

    @OnClick(R.id.rl_salesSort)
    public void salesSortClick() {
        sale = "saleOptQty";
        // The first argument is the other column's icon, reset to icon_sort01. The second is the
        // clicked column's icon, which shows the new direction.
        sort(iv_amountSort, iv_saleSort);
    }

    @OnClick(R.id.rl_amountSort)
    public void amountSortClick() {
        sale = "optAmt";
        sort(iv_saleSort, iv_amountSort);
    }

    /**
     * Cycles the shared direction state and reloads. From the starting state 1, the first click on
     * either column gives ascending (state 2, icon_sort03), and the next click gives descending
     * (state 1, icon_sort02). Because the state is shared, switching columns continues the cycle
     * rather than restarting it.
     */
    private void sort(ImageView first, ImageView second) {
        first.setImageResource(R.drawable.icon_sort01);
        if (0 == defaultSaleSort) {
            second.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        } else if (1 == defaultSaleSort) {
            second.setImageResource(R.drawable.icon_sort03);
            defaultSaleSort = 2;
            isAsc = true;
        } else if (2 == defaultSaleSort) {
            second.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        }
        getProdDateCashRptInfos();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it here lets super.onDestroy still run.
        try {
            unregisterReceiver(upDateTimeReceiver);
            unregisterReceiver(getSelectItemGroupReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
