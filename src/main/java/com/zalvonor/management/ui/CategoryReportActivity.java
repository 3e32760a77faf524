/*
 * Shows a sales report for a product group: a list of rows plus overall amount and quantity
 * totals, fetched through ReportManageBusiness. The search state lives in fields: startTime and
 * endTime hold the date part, reportStartTime and reportEndTime an optional time-of-day suffix,
 * prodGrpCode the group, and sale with isAsc the sort. Every way of changing that state ends in
 * getListData, which rebuilds the query from all of them. That covers picking a date or period
 * from a list, receiving a custom range or a group by broadcast, a change in the group name, and
 * clicking a sort header. onCreate must bind views before its helpers run, since they attach a
 * watcher, register both receivers and set the adapter on bound views.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.ProdGrpCashRptInfo;
import com.zalvonor.common.wsbean.info.ProdGrpSearchInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.ProdGrpCashRptResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.CategoryReportAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.util.ArrayList;
import java.util.List;

public class CategoryReportActivity extends BaseActivity {

    @BindView(R.id.ll_select_customtime)
    LinearLayout llSelectCustomtime;       // 自定义日期
    @BindView(R.id.text_showtime)
    TextView textShowtime;                  // 选择的时间
    @BindView(R.id.lv_product)
    ListView lvProduct;
    @BindView(R.id.iv_amountSort)
    ImageView iv_amountSort;
    @BindView(R.id.iv_saleSort)
    ImageView iv_saleSort;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_groupName)
    TextView tv_groupName;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_totalValue)
    TextView tv_totalValue;
    @BindView(R.id.tv_totalSales)
    TextView tv_totalSales;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Null until a group broadcast arrives; sent as is in the query.
     */
    private String prodGrpCode;
    private ReportManageBusiness reportManageBusiness = ReportManageBusiness.shareInstance();
    private CategoryReportAdapter adapter;
    /**
     * Filled when getPeriodTime returns a non-empty list, with an added all-day entry first.
     */
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    /**
     * Given to the adapter and only ever cleared and refilled in place, never reassigned, so
     * notifyDataSetChanged reports the new rows.
     */
    private List<ProdGrpCashRptInfo> cashRptInfos = new ArrayList<>();
    private ReportSearchDateParameter searchDateParameter;
    private String startTime, endTime;
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
    /**
     * Sort state shared by both sort headers: 1 goes with descending, 2 with ascending; sort moves
     * between them on each click.
     */
    private int defaultSaleSort = 1;
    /**
     * Last entry picked from either list, handed to ItemView.showItems when the next popup opens.
     */
    private IActionSheetItem item;
    /**
     * Sort property sent with the query; salesSortClick and amountSortClick switch it between
     * "saleProdQty" and "prodAmt".
     */
    private String sale = "saleProdQty";
    private boolean isAsc;
    /**
     * Stays empty for the all-day period; otherwise it is a space and a clock time appended to
     * startTime.
     */
    private String reportStartTime = "";//日结周期开始时间
    private String reportEndTime = "";//日结周期结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoryreport);
        // Binding must come before the calls below, which all use bound views.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws for a receiver that is not registered; both calls share one
        // try, so a failure on the first skips the second.
        try {
            unregisterReceiver(upDateTimeReceiver);
            unregisterReceiver(getSelectItemGroupReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        tv_title.setText(R.string.classify_sales);
        tv_titleName.setText(R.string.categoryReport_product_item_name);
        tv_groupName.addTextChangedListener(groupNameTextWatcher);
    }

    @Override
    protected void getIntentParamers() {
        // Both receivers stay registered for the activity's lifetime and are released only in
        // onDestroy.
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
        registerReceiver(getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"));
        adapter = new CategoryReportAdapter(cashRptInfos);
        lvProduct.setAdapter(adapter);
    }

    @Override
    protected void getDatas() {
        // Both requests are asynchronous; the first list query is sent from getSelectDate's
        // callback, once a default date range exists.
        getSelectDate();
        getPeriodTime();
    }

    @Override
    protected void initViewValue() {

    }

    @OnClick(R.id.ll_switchView)
    public void doSwitchViewClick() {
        // Proceeds only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(CategoryReportActivity.this, CategoryReportGroupActivity.class);
            intent.setFlags(1);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_select_customtime)
    public void selectCustomTimeClick() {
        String selectTitle = context.getString(R.string.cashreport_select_time);
        String startTitle = context.getString(R.string.cashierreport_starttime);
        String endTitle = context.getString(R.string.cashierreport_endtime);
        new SelectDateDialog(CategoryReportActivity.this, R.style.MyAlertDialog, selectTitle, startTitle, "", endTitle, "").show();
    }

    @OnClick(R.id.rl_showTime)
    public void seletTimeClick() {
        if (ButtonUtil.isFastClick()) {
            String selectTitle = context.getString(R.string.cashreport_select_time);
            showSelectItems(selectTitle, reportSearchDateParameters, "date");
        }
    }

    @OnClick(R.id.rl_timePeriod)
    public void selectTimePeriodClick() {
        if (ButtonUtil.isFastClick()) {
            showSelectItems(getString(R.string.cashreport_period_time), reportTimes, "time");
        }
    }

    @OnClick(R.id.rl_salesSort)
    public void salesSortClick() {
        if (ButtonUtil.isFastClick()) {
            sale = "saleProdQty";
            // The first argument is the other header's icon, which is reset to the neutral icon;
            // the second is the clicked header, which shows the new direction.
            sort(iv_amountSort, iv_saleSort);
        }
    }

    @OnClick(R.id.rl_amountSort)
    public void amountSortClick() {
        if (ButtonUtil.isFastClick()) {
            sale = "prodAmt";
            sort(iv_saleSort, iv_amountSort);
        }
    }

    // 获取网络数据
    private void getListData(String sale, boolean isAsc) {
        ProdGrpSearchInfo searchConditions = new ProdGrpSearchInfo();
        searchConditions.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        searchConditions.setProdGrpCode(prodGrpCode);
        // Example: with a period whose begin time is 06:00:00, the start day becomes startTime
        // followed by " 06:00:00"; with the all-day period it is startTime alone.
        searchConditions.setStartDay(startTime + reportStartTime);
        searchConditions.setEndDay(endTime + reportEndTime);
        searchConditions.setSortPropertyName(sale);
        searchConditions.setSortByASC(isAsc);
        reportManageBusiness.searchProdGrpCashRpt(searchConditions, new SuccessListener<ProdGrpCashRptResult>() {
            @Override
            public void onSuccess(ProdGrpCashRptResult result) {
                // The list is cleared before either branch, so an empty result also removes the
                // previous rows.
                cashRptInfos.clear();
                if (result.getProdGrpCashRptInfos().size() <= 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    cashRptInfos.addAll(result.getProdGrpCashRptInfos());
                    adapter.notifyDataSetChanged();
                }
                // Without totals, the previous amount and quantity texts stay on screen.
                if (result.getTotalInfo() != null) {
                    tv_totalValue.setText(NumberUtil.doubleTwoDecimalFormat(result.getTotalInfo().getProdAmtTotal()));
                    String saleProdQtyCount = NumberUtil.doubleTwoDecimalFormat(result.getTotalInfo().getSaleProdQtyTotal());
                    tv_totalSales.setText(saleProdQtyCount);
                }
            }
        });
    }

    // 获取搜索时间下拉数据
    private void getSelectDate() {
        reportManageBusiness.getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> result) {
                if (result != null) {
                    if (result.size() > 0) {
                        // The returned list replaces the field, and its first entry becomes the
                        // default range used for the first query.
                        reportSearchDateParameters = result;
                        searchDateParameter = result.get(0);
                        startTime = searchDateParameter.getStartDay();
                        endTime = searchDateParameter.getEndDay();
                        getListData(sale, isAsc);
                    }
                }
            }
        });
    }

    // 获取日结周期
    private void getPeriodTime() {
        ReportManageBusiness.shareInstance().getPeriodTimes(new SuccessListener<List<ReportTimesInfo>>() {
            @Override
            public void onSuccess(List<ReportTimesInfo> result) {
                if (result != null) {
                    if (result.size() > 0) {
                        // The all-day entry is put first; picking it clears the time suffixes
                        // instead of sending these clock times.
                        ReportTimesInfo allInfo = new ReportTimesInfo();
                        allInfo.setTimeName(getString(R.string.cashreport_period_alltime));
                        allInfo.setBeginTime("00:00:00");
                        allInfo.setEndTime("23:59:59");
                        reportTimes.add(allInfo);
                        // Appended, not replaced, so another successful call would add the entries
                        // again.
                        reportTimes.addAll(result);
                    }
                }
            }
        });
    }

    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            // The label is updated only under this check, but the query below always uses the
            // broadcast values.
            if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime)) {
                textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            }
            // The range now comes from the broadcast, not from any listed entry.
            searchDateParameter = null;
            getListData(sale, isAsc);
        }
    };

    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prodGrpCode = intent.getStringExtra("selectedGrpCode");
            String groupName = intent.getStringExtra("selectedGroupName");
            // Setting the text also fires groupNameTextWatcher, which calls getListData itself, in
            // addition to the call below.
            tv_groupName.setText(groupName);
            getListData(sale, isAsc);
        }
    };

    // 弹出搜索时间下拉列表
    protected void showSelectItems(String title, List items, final String flag) {
        ItemView.showItems(title, items, item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                switch (flag) {
                    case "date": {
                        searchDateParameter = (ReportSearchDateParameter) item;
                        textShowtime.setText(item.getItemName());
                        startTime = searchDateParameter.getStartDay();
                        endTime = searchDateParameter.getEndDay();
                        CategoryReportActivity.this.item = searchDateParameter;
                    }
                    break;
                    case "time": {
                        reportTimesInfo = (ReportTimesInfo) item;
                        // The all-day entry is recognised by its display name, which must match
                        // the text set in getPeriodTime.
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())) {
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        } else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        CategoryReportActivity.this.item = reportTimesInfo;
                    }
                    break;
                }
                // Runs after either branch, so any pick triggers a new query with the updated
                // state.
                getListData(sale, isAsc);
            }
        });
    }

    /**
     * 排序
     */
    private void sort(ImageView imageView1, ImageView imageView2) {
        imageView1.setImageResource(R.drawable.icon_sort01);
        // Worked trace: state starts at 1, so the first click gives 2 and ascending, and the next
        // gives 1 and descending. Because the state is shared, clicking amount after one sales
        // click gives descending, not ascending.
        if (defaultSaleSort == 0) {
            imageView2.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        } else if (1 == defaultSaleSort) {
            imageView2.setImageResource(R.drawable.icon_sort03);
            defaultSaleSort = 2;
            isAsc = true;
        } else if (2 == defaultSaleSort) {
            imageView2.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        }
        getListData(sale, isAsc);
    }

    /**
     * Any change to the group name text, including setText from the group receiver, reloads the
     * list.
     */
    TextWatcher groupNameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getListData(sale, isAsc);
        }
    };
}
