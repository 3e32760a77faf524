/*
 * Shows a paged order report with filters for date range, time-of-day period, order source,
 * payment way and pay status, plus a sort-direction toggle. Each filter change, the broadcast
 * "action.update.time" and the arrival of the date options call getOrderRpts. That method fills
 * the shared searchInfo from the current field values, asks for page 1 and replaces orderHeaders.
 * A scroll listener then asks for later pages with the same searchInfo and appends them. The flags
 * isloading, is_divide_page and hadShowAllData decide when a next page may be requested and when
 * the "all shown" tip is visible.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.ItemsSelectListener;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.OrderReportSearchResult;
import com.zalvonor.common.wsbean.result.OrderRptResult;
import com.zalvonor.common.wsbean.search.OrderSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.OrderReportDataAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The fields hold the current filter selection, and getOrderRpts reads them on every call, so a
 * selection callback must update its field before it triggers a reload.
 */
public class OrderReportActivity extends BaseActivity {

    @BindView(R.id.lv_orderdata)
    ListView lvOrderdata;
    @BindView(R.id.tv_totalAmo)
    TextView tvTotalAmo;
    @BindView(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.hadShowAllTips)
    TextView tv_hadShowAllTips; // 当所有数据显示之后，显示该提示view
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_payDesc)
    TextView tvPayDesc;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_orderCount)
    TextView tvOrderCount;
    /**
     * getOrderRpts resets this to 1 and loadNextPage pre-increments it, so the first extra page
     * requested is 2.
     */
    private int currentPageNo; // 当前请求的页码



    private OrderReportDataAdapter orderReportAdapter;
    private ReportSearchDateParameter searchTime;//筛选时间周期
    /**
     * Recomputed on every onScroll callback. It is true only while the last row (the footer) is
     * visible and hadShowAllData is false, and onScrollStateChanged reads it when scrolling stops.
     */
    private boolean is_divide_page; //是否满足分页条件
    /**
     * Set to true when a later page comes back empty. The filter click handlers reset it to false
     * so paging can resume for a new query.
     */
    private boolean hadShowAllData; //是否所有数据都已显示
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private List<IActionSheetItem> orderSourceItems = new LinkedList<>();
    private List<IActionSheetItem> payDescItems = new LinkedList<>();
    private List<IActionSheetItem> payStatusItems = new LinkedList<>();
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
    private OrderSearchInfo searchInfo = new OrderSearchInfo();
    private ItemDialogBean payStatusItem;
    private ItemDialogBean payDescItem;
    private List<GetPoResult> orderHeaders = new ArrayList<>();
    private View footer; // 加载更多的view
    private View loadingMore;// 加载更多的loading进度条
    private List<ReportSearchDateParameter> times = new ArrayList<>();
    /**
     * Starts true so no page load can start before a first non-empty result. getOrderRpts clears
     * it only when rows arrive, a scroll-triggered load sets it, and the loadNextPage callback
     * clears it again.
     */
    private boolean isloading = true;
    /**
     * Time-of-day suffix, with a leading space, appended to startTime in getOrderRpts. It stays
     * empty for the "all time" period.
     */
    private String reportStartTime = "";
    private String reportEndTime = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * false means descending order at start; timeSortClick flips it and searchInfo.setSortByASC
     * sends it.
     */
    private boolean isAsc = false;
    /**
     * Last item picked in showSelectItems, passed back as the current selection to both the date
     * dialog and the time-period dialog.
     */
    private IActionSheetItem item;
    private List<IActionSheetItem> orderSourceItem = new ArrayList<>();
    /**
     * Handed to the order source dialog; getOrderRpts joins the codes of its items into the
     * orderSource parameter.
     */
    private List<IActionSheetItem> selecteds = new LinkedList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
        // Views must be bound before initProperty, which uses lvOrderdata and adds the footer.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // Starts asynchronous requests; the first report load happens in the getSelectDate
        // callback, not here.
        getDatas();
        initViewValue();

    }

    /**
     * Takes custom start and end times from the broadcast extras. The label is updated when at
     * least one of them is non-empty, and the report is reloaded in every case.
     */
    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime))
                tvTime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            getOrderRpts();
        }

    };

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // the exception is only printed so that super.onDestroy still runs.
        try {
            unregisterReceiver(upDateTimeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        // The adapter wraps orderHeaders itself, so reloads clear and refill that same list and
        // then call notifyDataSetChanged instead of replacing it.
        orderReportAdapter = new OrderReportDataAdapter(orderHeaders);
        lvOrderdata.setAdapter(orderReportAdapter);

        // Default "all" selections. The pay-way code "" goes into searchInfo on every load, while
        // the status bean with code "2" only seeds the status dialog until the user picks a
        // status.
        orderSourceItem.add(new ItemDialogBean(getString(R.string.setorder_all), ""));
        payDescItem = new ItemDialogBean(getString(R.string.setorder_all), "");
        payStatusItem = new ItemDialogBean(getString(R.string.setorder_all), "2");

        // The footer is the list's last row, so totalItemCount in onScroll includes it;
        // loadingMore inside it is shown while a page is being fetched.
        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        lvOrderdata.addFooterView(footer);

        // The sort field is fixed; only the direction changes, through isAsc.
        searchInfo.setSortPropertyName("createDate");
        orderdataOnItemClickListener();
    }

    @Override
    protected void getIntentParamers() {
        // Registered here and unregistered in onDestroy.
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
    }

    @Override
    protected void getDatas() {
        // The two requests are independent: date options trigger the first load, and the period
        // and pay-type lists only fill the dialog data.
        getSelectDate();
        getPeriodTime();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }

    private void getSelectDate() {

        ReportManageBusiness.shareInstance()
                .getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
                    @Override
                    public void onSuccess(List<ReportSearchDateParameter> data) {
                        // A null or empty answer leaves the report unloaded. Otherwise the first
                        // option becomes the default range and a load starts.
                        if (data != null && data.size() > 0) {
                            times = data;
                            searchTime = data.get(0);
                            startTime = searchTime.getStartDay();
                            endTime = searchTime.getEndDay();
                            tvTime.setText(searchTime.getItemName());
                            getOrderRpts();
                        }
                    }
                });
    }

    private void getPeriodTime() {
        ReportManageBusiness.shareInstance()
                .getOrderReportSearch(new SuccessListener<OrderReportSearchResult>() {
                    @Override
                    public void onSuccess(OrderReportSearchResult searchResult) {
                        if (searchResult != null) {
                            // Puts an "all time" entry first, covering 00:00:00 to 23:59:59.
                            // showSelectItems recognises it by its name and clears the time suffix
                            // for it. Every successful callback appends to reportTimes again.
                            ReportTimesInfo alltime = new ReportTimesInfo();
                            alltime.setTimeName(getString(R.string.cashreport_period_alltime));
                            alltime.setBeginTime("00"+":00:00");
                            alltime.setEndTime("23"+":59:59");
                            reportTimes.add(alltime);
                            reportTimes.addAll(searchResult.getReportTimes());
                            // Payment ways come from the server's pay types; payDescClick falls
                            // back to the local list only while this is still empty.
                            payDescItems.addAll(ReportManageBusiness
                                    .shareInstance()
                                    .getpayDescs(searchResult.getPayTypeInfos()));
                        }
                    }
                });
    }

    /**
     * 排序方式选择
     */
    @OnClick(R.id.rl_time_sort)
    public void timeSortClick() {
        // Acts only when ButtonUtil.isFastClick returns true.
        if (ButtonUtil.isFastClick()) {
            hadShowAllData = false;
            // Flips the direction and its icon, then reloads from page 1 so the list is rebuilt in
            // the new order.
            if (isAsc) {
                ivTimeSort.setImageResource(R.drawable.icon_sort02);

                isAsc = false;
            } else {
                ivTimeSort.setImageResource(R.drawable.icon_sort03);

                isAsc = true;
            }
            getOrderRpts();
        }
    }

    /**
     * 选择时间
     */
    @OnClick(R.id.rl_time)
    protected void selectTimeClick() {
        if (ButtonUtil.isFastClick()) {
            hadShowAllData = false;
            showSelectItems(context.getString(R.string.cashreport_select_time),
                    times, "date");
        }
    }


    /**
     * 订单时间段
     */
    @OnClick(R.id.rl_timePeriod)
    public void selectTime() {
        if (ButtonUtil.isFastClick()) {
            hadShowAllData = false;
            showSelectItems(getString(R.string.cashreport_period_time),
                    reportTimes,
                    "time");
        }
    }


    /**
     * flag picks how selectedItem is cast: "date" gives a ReportSearchDateParameter that sets
     * startTime and endTime, and "time" gives a ReportTimesInfo that sets the time suffix. Any
     * flag still triggers a reload.
     */
    protected void showSelectItems(String title, List items, final String flag) {
        ItemView.showItems(title, items, item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem selectedItem) {
                switch (flag) {
                    case "date":
                        searchTime = (ReportSearchDateParameter) selectedItem;
                        tvTime.setText(selectedItem.getItemName());
                        startTime = searchTime.getStartDay();
                        endTime = searchTime.getEndDay();
                        item = searchTime;
                        break;
                    case "time":
                        reportTimesInfo = (ReportTimesInfo) selectedItem;
                        text_time.setText(reportTimesInfo.getTimeName());

                        // The check compares the display name with the localised "all time" label.
                        // For example, a period from "08:00:00" to "12:00:00" gives the suffixes "
                        // 08:00:00" and " 12:00:00".
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())) {
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        } else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        item = reportTimesInfo;
                        break;
                }
                getOrderRpts();
            }
        });
    }


    /**
     * 渠道
     */
    @OnClick(R.id.rl_order_source)
    public void orderSourceClick() {
        if (ButtonUtil.isFastClick()) {
            hadShowAllData = false;
            // Filled lazily on the first click, then reused.
            if (orderSourceItems.size() == 0)
                orderSourceItems.addAll(ReportManageBusiness.shareInstance().getOrderSource());
            // The dialog receives selecteds, the list that getOrderRpts turns into the orderSource
            // parameter.
            AlertView.showOrderSourceDialogView(orderSourceItems, selecteds,
                    new ItemsSelectListener() {
                        @Override
                        public void didItemSelected(List<IActionSheetItem> item) {
                            orderSourceItem = item;
                            getOrderRpts();

                        }
                    });
        }
    }


    /**
     * 支付方式
     */
    @OnClick(R.id.rl_payDesc)
    public void payDescClick() {
        if (ButtonUtil.isFastClick()) {
            String title = context.getString(R.string.checkorder_pay_way);
            hadShowAllData = false;
            // Falls back to the local payment-way list only if the server list has not filled it
            // yet.
            if (payDescItems.size() == 0)
                payDescItems.addAll(ReportManageBusiness.shareInstance().getpayDescs());
            ItemView.showItems(title, payDescItems, payDescItem, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem selectedItem) {
                    payDescItem = (ItemDialogBean) selectedItem;
                    tvPayDesc.setText(payDescItem.getItemName());
                    getOrderRpts();
                }
            });
        }
    }

    /**
     * Has no ButtonUtil check. It opens a dialog preset with the current startTime and endTime and
     * does not reload by itself.
     */
    @OnClick(R.id.ll_select_customtime)
    protected void customtime() {
        hadShowAllData = false;
        SelectDateDialog selectDateDialog = new SelectDateDialog(OrderReportActivity.this,
                R.style.MyAlertDialog, getString(R.string.cashreport_select_time),
                getString(R.string.cashierreport_starttime), startTime,
                getString(R.string.cashierreport_endtime), endTime);
        selectDateDialog.show();
    }

    /**
     * 支付状态
     */
    @OnClick(R.id.rl_status)
    protected void selectStatus() {
        // Status options are loaded once and then reused.
        if (payStatusItems.size() == 0) {
            payStatusItems.addAll(ReportManageBusiness.shareInstance().getPayStatusItems());
        }
        String title = context.getString(R.string.status);
        hadShowAllData = false;
        ItemView.showItems(title, payStatusItems, payStatusItem, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem selectedItem) {
                payStatusItem = (ItemDialogBean) selectedItem;
                tvStatus.setText(payStatusItem.getItemName());
                // The chosen item's code becomes the pay-status filter; until a status is picked,
                // searchInfo's pay status is left as it was.
                searchInfo.setPayStatus(payStatusItem.getItemCode());
                getOrderRpts();
            }
        });
    }

    /**
     * 获取交易报表数据
     */
    private void getOrderRpts() {
        // Every call restarts paging at page 1.
        currentPageNo = 1;
        searchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        searchInfo.setReqPage(currentPageNo + "");
        // Date plus optional time suffix: startTime S with reportStartTime " 08:00:00" sends "S
        // 08:00:00"; for the all-time period S is sent alone.
        searchInfo.setStartDay(startTime + reportStartTime);
        searchInfo.setEndDay(endTime + reportEndTime);
        searchInfo.setPaymentWay(payDescItem.getItemCode());
        searchInfo.setSortByASC(isAsc);
        StringBuilder builder = new StringBuilder();
        // Joins item codes with commas, so codes "1" and "3" give "1,3". An item whose code is ""
        // (the "all" entry) empties the builder and stops, so "1", "", "3" sends "".
        if(selecteds!=null&&selecteds.size()>0){
            for (int i=0;i<selecteds.size();i++){
                IActionSheetItem selected = this.selecteds.get(i);
                builder.append(selected.getItemCode());
                if ("".equals(selected.getItemCode())){
                    builder.setLength(0);
                    builder.append("");
                    break;
                }
                if (i<selecteds.size()-1)
                    builder.append(",");
            }
        }
        searchInfo.setOrderSource(builder.toString());
        // The spinner shown here is cancelled in the success callback.
        Loading.show();
        ReportManageBusiness.shareInstance()
                .getgetOrderRptsByOrderSearchInfo(searchInfo,
                        new SuccessListener<OrderRptResult>() {
                            @Override
                            public void onSuccess(OrderRptResult result) {
                                Loading.cancel();
                                // With rows, the old rows are cleared, paging is enabled by
                                // clearing isloading and the list is shown. Without rows, the list
                                // is hidden behind the no-data text. This test calls
                                // getOrderHeaders().size(), so a non-null result must carry a
                                // list.
                                if (result != null && result.getOrderHeaders().size() > 0) {
                                    if (orderHeaders.size() > 0) {
                                        orderHeaders.clear();
                                    }
                                    isloading = false;
                                    tv_nodata.setVisibility(View.GONE);
                                    lvOrderdata.setVisibility(View.VISIBLE);
                                } else {
                                    orderHeaders.clear();
                                    tv_nodata.setVisibility(View.VISIBLE);
                                    lvOrderdata.setVisibility(View.INVISIBLE);
                                }
                                // Rows, count and total are taken from any non-null result,
                                // including one with no rows.
                                if (result != null) {
                                    orderHeaders.addAll(result.getOrderHeaders());
                                    tvOrderCount.setText(result.getOrderCount());
                                    tvTotalAmo.setText(result.getOrderTotalAmt());
                                }
                                // Needed because the adapter renders orderHeaders directly.
                                orderReportAdapter.notifyDataSetChanged();
                            }
                        });
    }

    /**
     * 设置是否自动加载的监听
     */
    private void registerLoad() {
        lvOrderdata.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A page load starts only when scrolling stops at the bottom and no other load is
                // running; setting isloading first blocks repeats.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (!isloading) {
                        isloading = true;
                        loadingMore.setVisibility(View.VISIBLE);
                        loadNextPage();// 请求下一页数据
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Bottom check: 20 rows plus the footer give 21 items, so a first visible item of
                // 12 with 9 visible gives 21 and counts as the bottom.
                boolean isFooterBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
                is_divide_page = isFooterBottom && !hadShowAllData;
                // The "all shown" tip hides when the user scrolls away and appears at the bottom
                // only once hadShowAllData is set.
                if (!isFooterBottom) {
                    tv_hadShowAllTips.setVisibility(View.GONE);
                }
                if (isFooterBottom && hadShowAllData) {
                    tv_hadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载下一页订单数据
     */
    private void loadNextPage() {
        // The request waits 1000 ms on a Handler bound to the UI thread's looper. The
        // pre-increment turns page 1 into the "2" that is sent.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                searchInfo.setReqPage("" + ++currentPageNo);
                ReportManageBusiness.shareInstance()
                        .getgetOrderRptsByOrderSearchInfo(searchInfo,
                                new SuccessListener<OrderRptResult>() {
                                    @Override
                                    public void onSuccess(OrderRptResult result) {
                                        loadingMore.setVisibility(View.GONE);
                                        // A non-empty page is appended. An empty or null page
                                        // marks all data as shown, which keeps is_divide_page
                                        // false until a filter click resets hadShowAllData.
                                        if (result != null && result.getOrderHeaders().size() > 0) {
                                            orderHeaders.addAll(result.getOrderHeaders());
                                            orderReportAdapter.setListData(orderHeaders);
                                            tv_hadShowAllTips.setVisibility(View.GONE);
                                        } else {
                                            hadShowAllData = true;
                                            tv_hadShowAllTips.setVisibility(View.VISIBLE);
                                        }
                                        // Cleared in both branches so that a later scroll can
                                        // request again.
                                        isloading = false;
                                    }
                                });
            }
        }, 1000);

    }

    /**
     * 设置ListView的item的点击监听
     */
    private void orderdataOnItemClickListener() {
        lvOrderdata.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // A position at or past orderHeaders.size() is the footer row, for example
                // position 20 with 20 rows, so the click is ignored.
                if (position >= orderHeaders.size()) {
                    return;
                }
                final GetPoResult getPoResult = orderHeaders.get(position);
                Loading.show();
                // Fetches the full order by its tx key id, then opens OrderDetailsActivity with
                // that detail and the list row's payDesc.
                ReportManageBusiness.shareInstance()
                        .getYoshoporderdetail(getPoResult.getTxKeyid(),
                                new SuccessListener<GetPoResult>() {
                                    @Override
                                    public void onSuccess(GetPoResult result) {
                                        Loading.cancel();
                                        Intent intent = new Intent(OrderReportActivity.this,
                                                OrderDetailsActivity.class);
                                        intent.putExtra("GetPoResult", result);
                                        intent.putExtra("payDesc", getPoResult.getPayDesc());
                                        startActivity(intent);
                                    }
                                });

            }
        });
    }

}
