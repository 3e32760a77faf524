/*
 * Builds a product sales report whose rows and totals are fetched for the chosen date range, time
 * period, product type, product group and sort order. On start it requests the preset date ranges
 * and the time periods; the first report loads once the date ranges arrive and the first one is
 * taken as the default. The three selection dialogs, the two sort headers, and the broadcasts for
 * a custom date range and a product group each update shared fields and call
 * getProdDateCashRptInfos. That method builds the whole query from those fields on every call, so
 * any change in them is picked up by the next reload.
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
import android.widget.RelativeLayout;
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
import com.zalvonor.common.wsbean.info.ProdDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.ProdDateCashRptResult;
import com.zalvonor.common.wsbean.search.ProdSellSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ProductSalesAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.util.ArrayList;
import java.util.List;

/*
 * 产品销售报表
 */
public class SalesReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_product)
    ListView lvProduct;
    @BindView(R.id.iv_amountSort)
    ImageView iv_amountSort;
    @BindView(R.id.iv_saleSort)
    ImageView iv_saleSort;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.rlTimePeriod)
    RelativeLayout rlTimePeriod;
    @BindView(R.id.text_ShowTime)
    TextView textShowtime;
    @BindView(R.id.text_showType)
    TextView text_showType;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.ll_selectCustomtime)
    LinearLayout llSelectCustomtime;
    @BindView(R.id.tv_totalValue)
    TextView tv_totalValue;
    @BindView(R.id.tv_groupName)
    TextView tv_groupName;
    @BindView(R.id.tv_totalSales)
    TextView tv_totalSales;

    private ReportManageBusiness reportManageBusiness = ReportManageBusiness.shareInstance();
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    /**
     * Chosen preset date option; it is set to null when a custom range arrives by broadcast.
     */
    private ReportSearchDateParameter searchDateParameter = new ReportSearchDateParameter();//选择的时间对象
    private List<ProdDateCashRptInfo> prodDateCashRptInfos = new ArrayList<>();
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private ReportTimesInfo reportTimesInfo = new ReportTimesInfo();//选择的时段

    private String startTime; //查询开始时间
    private String endTime; //查询结束时间
    /**
     * Sent with the query; sort() sets it.
     */
    private boolean isAsc; //是否升序查询
    /**
     * Sort cycle state shared by both sort headers: 1 means descending and 2 means ascending, and
     * the first click on either header moves it from 1 to 2.
     */
    private int defaultSaleSort = 1;   //默认降序
    private ProductSalesAdapter adapter;
    private ItemDialogBean itemBean;
    private List<IActionSheetItem> items = new ArrayList<>();
    private String prodType; //商品类型
    /**
     * Last option picked in any of the three dialogs, passed to ItemView.showItems as the current
     * choice; it is null until the first pick.
     */
    private IActionSheetItem item;
    /**
     * Sort property name sent with the query, either "saleProdQty" or "prodAmt".
     */
    private String sale = "saleProdQty"; //查询方式
    /**
     * Stays empty until a group is picked through the group broadcast.
     */
    private String prodGrpCode = new String();//商品分组

    /**
     * Time suffix appended to the start date, and the next field to the end date; both are empty
     * for the all-day period and otherwise a space plus the period's time.
     */
    private String reportStartTime = ""; //开始时间段
    private String reportEndTime = "";//结束时间段

    //时间更新

    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A custom range from the broadcast replaces the preset; searchDateParameter is nulled
            // and the report reloads with these dates.
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime)) {
                textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            }
            searchDateParameter = null;
            getProdDateCashRptInfos();
        }
    };

    BroadcastReceiver getSelectItemGroupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The group code and name come from the broadcast extras, and the report reloads
            // filtered by that group.
            prodGrpCode = intent.getStringExtra("selectedGrpCode");
            String selectedGroupName = intent.getStringExtra("selectedGroupName");
            tv_groupName.setText(selectedGroupName);
            getProdDateCashRptInfos();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoryreport);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        // Both receivers sit in one try block because unregisterReceiver throws for a receiver
        // that is not registered.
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
        tv_title.setText(R.string.produce_sales);
        rl_type.setVisibility(View.VISIBLE);
        // "0" matches the code of the first product-type option built in getDatas.
        prodType = "0";
        text_showType.setText(getString(R.string.producttype));
        itemBean = new ItemDialogBean(getString(R.string.all_orders), "0");

    }

    @Override
    protected void getIntentParamers() {

        //广播更新
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
        registerReceiver(getSelectItemGroupReceiver, new IntentFilter("action.selectedGroup.produce"));

        tv_titleName.setText(getString(R.string.addprorelase_prodname));
    }

    @Override
    protected void getDatas() {
        // Both requests are asynchronous; the report itself is first requested from
        // getSelectDate's callback.
        getSelectDate();
        getPeriodTime(); //时段
        // 商品
        ItemDialogBean bean = new ItemDialogBean(getString(R.string.setorder_all), "0");
        items.add(bean);
        ItemDialogBean bean1 = new ItemDialogBean(getString(R.string.saleReport_combination_prod), "1");
        items.add(bean1);
        ItemDialogBean bean2 = new ItemDialogBean(getString(R.string.saleReport_not_combination_prod), "2");
        items.add(bean2);

    }

    @Override
    protected void initViewValue() {

        rlTimePeriod.setVisibility(View.VISIBLE);
        // The adapter is created after getDatas has started its requests; getProdDateCashRptInfos
        // checks for null before notifying it.
        adapter = new ProductSalesAdapter(prodDateCashRptInfos);
        lvProduct.setAdapter(adapter);
    }

    //选择自定义时间按钮点击
    @OnClick(R.id.ll_selectCustomtime)
    public void selectCustomTimeClick() {
        String title = getString(R.string.cashreport_select_time);
        String startTimeStr = getString(R.string.cashierreport_starttime);
        String endTimeStr = getString(R.string.cashierreport_endtime);
        new SelectDateDialog(this, R.style.MyAlertDialog, title, startTimeStr, "", endTimeStr, "").show();
    }

    //日期选择
    @OnClick(R.id.rl_time)
    public void seletTimeClick() {
        // Shows the preset date ranges; the list stays empty until getSelectDate's answer arrives.
        if (ButtonUtil.isFastClick())
            showSelectItems(getString(R.string.cashreport_select_time), reportSearchDateParameters, "date");
    }

    //时段
    @OnClick(R.id.rlTimePeriod)
    public void selectTime() {
        showSelectItems(getString(R.string.cashreport_period_time), reportTimes, "time");
    }

    /**
     * 获取时段信息
     */
    private void getPeriodTime() {
        ReportManageBusiness.shareInstance().getPeriodTimes(new SuccessListener<List<ReportTimesInfo>>() {
            @Override
            public void onSuccess(List<ReportTimesInfo> reportTimesInfos) {
                // Only when the server returns periods, an all-day entry from 00:00:00 to 23:59:59
                // is put ahead of them; showSelectItems recognizes it by its name.
                if (reportTimesInfos != null && reportTimesInfos.size() > 0) {
                    ReportTimesInfo reportTimesInfo = new ReportTimesInfo();
                    reportTimesInfo.setTimeName(getString(R.string.cashreport_period_alltime));
                    reportTimesInfo.setBeginTime("00:00:00");
                    reportTimesInfo.setEndTime("23:59:59");
                    reportTimes.add(reportTimesInfo);
                    reportTimes.addAll(reportTimesInfos);
                }
            }
        });
    }

    /**
     * 获取查询时间数据
     */
    private void getSelectDate() {
        reportManageBusiness.getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> resultlist) {
                if (resultlist != null && resultlist.size() > 0) {
                    // The list reference is replaced, and its first entry becomes the default
                    // range and triggers the first report load.
                    reportSearchDateParameters = resultlist;
                    searchDateParameter = reportSearchDateParameters.get(0);
                    startTime = searchDateParameter.getStartDay();
                    endTime = searchDateParameter.getEndDay();
                    getProdDateCashRptInfos();
                }
            }
        });
    }


    /**
     * 选择商品类型
     */
    @OnClick(R.id.rl_type)
    public void selectType() {
        if (ButtonUtil.isFastClick())
            showSelectItems(getString(R.string.producttype), items, "type");
    }


    /**
     * 获取产品的销售列表
     */
    private void getProdDateCashRptInfos() {
        // Old rows are removed at once, so they do not stay visible while the new query runs.
        prodDateCashRptInfos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ProdSellSearchInfo prodSellSearchInfo = new ProdSellSearchInfo();
        prodSellSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        // Example: with the start date text and a period beginning "09:00:00", startDay becomes
        // that date text plus " 09:00:00"; with the all-day period it is the date alone.
        prodSellSearchInfo.setStartDay(startTime + reportStartTime);
        prodSellSearchInfo.setEndDay(endTime + reportEndTime);
        prodSellSearchInfo.setSortByASC(isAsc);
        prodSellSearchInfo.setSortPropertyName(sale);
        prodSellSearchInfo.setProdGrpCode(prodGrpCode);//商品分组

        prodSellSearchInfo.setProdType(prodType);

        // The loading indicator is cancelled at the end of the callback, whether or not a result
        // came back.
        Loading.show();
        reportManageBusiness.getSearchProdCashRpt(prodSellSearchInfo, new SuccessListener<ProdDateCashRptResult>() {
            @Override
            public void onSuccess(ProdDateCashRptResult result) {
                if (result != null) {
                    // An empty result shows the no-data label; otherwise the list is cleared
                    // again, because an overlapping earlier request may have filled it since the
                    // clear at the start.
                    if (result.getProdDateCashRpts().size() <= 0) {
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        tv_nodata.setVisibility(View.GONE);
                        if (prodDateCashRptInfos != null && prodDateCashRptInfos.size() > 0) {
                            prodDateCashRptInfos.clear();
                        }
                    }
                    prodDateCashRptInfos.addAll(result.getProdDateCashRpts());
                    adapter.notifyDataSetChanged();
                    // When the result has no totals, the total labels keep their previous text.
                    if (result.getTotalInfo() != null) {
                        tv_totalValue.setText(NumberUtil.doubleTwoDecimalFormat(result.getTotalInfo().getProdAmtTotal()));
                        String saleQty = NumberUtil.doubleTwoDecimalFormat(result.getTotalInfo().getSaleProdQtyTotal());
                        tv_totalSales.setText(saleQty);
                    }
                }
                Loading.cancel();
            }
        });
    }

    /**
     * 区分选择的弹出框并设置目标值
     *
     * @param title 标题
     * @param list  列表
     * @param flag  标识
     */
    protected void showSelectItems(String title, final List list, final String flag) {
        // flag picks which filter the chosen item sets; every pick, of any kind, reloads the
        // report.
        ItemView.showItems(title, list, item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                switch (flag) {
                    case "type":
                        itemBean = (ItemDialogBean) item;
                        text_showType.setText(item.getItemName());
                        prodType = itemBean.getItemCode();
                        // The pick is stored as the shared current choice that the next dialog
                        // opens with.
                        SalesReportActivity.this.item = itemBean;
                        break;
                    case "date":
                        searchDateParameter = (ReportSearchDateParameter) item;
                        textShowtime.setText(item.getItemName());
                        SalesReportActivity.this.item = searchDateParameter;
                        // A preset range overrides any custom dates received earlier by broadcast.
                        startTime = searchDateParameter.getStartDay();
                        endTime = searchDateParameter.getEndDay();
                        break;
                    case "time":
                        reportTimesInfo = (ReportTimesInfo) item;
                        // The all-day entry is recognized by its name and clears the time
                        // suffixes, so whole dates are sent.
                        if (!getString(R.string.cashreport_period_alltime).equals(reportTimesInfo.getTimeName())) {
                            reportStartTime = " " + reportTimesInfo.getBeginTime();
                            reportEndTime = " " + reportTimesInfo.getEndTime();
                        } else {
                            reportStartTime = "";
                            reportEndTime = "";
                        }
                        SalesReportActivity.this.item = reportTimesInfo;
                        break;
                }
                getProdDateCashRptInfos();
            }
        });
    }

    //切换不同视图点击
    @OnClick(R.id.tv_switch)
    public void doSwitchViewClick() {
        if (ButtonUtil.isFastClick()) {
            startActivity(new Intent(this, ProdSalesTypChooseActivity.class));
        }
    }


    //...........按销售量或者总金额进行排序..........
    @OnClick(R.id.rl_saleSort)
    public void salesSortClick() {
        if (ButtonUtil.isFastClick()) {
            sale = "saleProdQty";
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

    /**
     * The other header's icon is reset, and the shared state flips between descending and
     * ascending. Example: from the start state 1, a click gives 2 with isAsc true and the
     * ascending icon; the next click gives 1 with isAsc false. Switching header after an ascending
     * sort therefore gives descending.
     */
    private void sort(ImageView iv_close, ImageView iv_open) {
        iv_close.setImageResource(R.drawable.icon_sort01);
        if (0 == defaultSaleSort) {
            iv_open.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        } else if (1 == defaultSaleSort) {
            iv_open.setImageResource(R.drawable.icon_sort03);
            defaultSaleSort = 2;
            isAsc = true;
        } else if (2 == defaultSaleSort) {
            iv_open.setImageResource(R.drawable.icon_sort02);
            defaultSaleSort = 1;
            isAsc = false;
        }
        getProdDateCashRptInfos();
    }

}
