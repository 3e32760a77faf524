/*
 * Shows a merchant's operating report: sales, order counts and averages for dine-in or in-store,
 * package, takeaway and self-collect orders. onCreate loads the currency code, then requests the
 * date-range presets and the daily time periods. The first preset triggers
 * getBusinessGroupTotalRpt, which fills the text views and the shared pie entries. Picking a
 * preset, a custom range or a period changes parameter or the time suffixes and requests the
 * report again. The pie chart fragment is created lazily, the line chart opens another activity
 * with per-day totals, and a tip popup anchored on the description icon is closed by the back key.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.ComfirmItemListener;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MertOpenRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.result.MertBusinessGroupDailyRptResult;
import com.zalvonor.common.wsbean.result.OrderReportSearchResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.MertBusinessReportBusiness;
import com.zalvonor.management.business.PromotionBusiness;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.ui.fragment.ReportPieChartFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 商家运营报告
 */
public class BusinessReportActivity extends BaseActivity {
    @BindView(R.id.rl_dine_in)
    RelativeLayout rlDineIn;  //堂食
    @BindView(R.id.rl_package)
    RelativeLayout rlPackage; //打包
    @BindView(R.id.rl_atshop)
    RelativeLayout rlAtshop; //店内付款
    @BindView(R.id.text_showtime)
    TextView textShowtime; //选择时间
    @BindView(R.id.iv_descrip)
    ImageView ivDescrip; //描述
    @BindView(R.id.text_period_time)
    TextView textPeriodTime; //截取时间端
    @BindView(R.id.ll_period_time)
    RelativeLayout llPeriodTime;
    @BindView(R.id.fl_ratios)
    FrameLayout flRatios;
    @BindView(R.id.bnt_pie_chart)
    Button bntPieChart;
    /**
     * Set from PromotionBusiness in initViewValue. It decides which order groups are visible and
     * which pie slices setPieEntryDate builds.
     */
    private Boolean isRestaurant; //判断是否是餐厅类型
    @BindView(R.id.tv_num_of_people)
    TextView tvNumberOfPeople; //用餐人数
    @BindView(R.id.tv_total_number_oorders)
    TextView tvTotalNumberOorders; //总订单数
    @BindView(R.id.tv_order_qty)
    TextView tvOrderQty; //订单量
    @BindView(R.id.tv_dine_in_total_atm)
    TextView tvDineInTotalAtm; //堂食总金额
    @BindView(R.id.tv_average_per_order)
    TextView tvAveragePerOrder; //堂食订单平均
    @BindView(R.id.tv_total_turnover)
    TextView tvTotalTurnover; //总营业额
    @BindView(R.id.tv_average_per_person)
    TextView tvAveragePerson; //堂食按人平均

    @BindView(R.id.tv_in_store_payment)
    TextView tvInStorePayment; //店内支付
    @BindView(R.id.tv_in_store_qty)
    TextView tvInStoreQty; //数量
    @BindView(R.id.tv_in_store_atm)
    TextView tvInStoreAtm; //平均

    @BindView(R.id.tv_package_total_atm)
    TextView tvPackageTotalAtm; //包装总金额
    @BindView(R.id.tv_package_qty)
    TextView tvPackageQty; //数量
    @BindView(R.id.tv_package_atm)
    TextView tvPackageAtm; //平均
    @BindView(R.id.tv_takeaway_total_atm)
    TextView tvTakeawayTotalAtm; //外卖总金额
    @BindView(R.id.tv_takeaway_qty)
    TextView tvTakeawayQty; //数量
    @BindView(R.id.tv_takeaway_atm)
    TextView tvTakeawayAtm; //平均
    @BindView(R.id.tv_self_collect_total_atm)
    TextView tvSelfCollectTotalAtm; //自取总金额
    @BindView(R.id.tv_self_collect_qty)
    TextView tvSelfCollectQty; //数量
    @BindView(R.id.tv_self_collect_atm)
    TextView tvSelfCollectAtm; //平均

    /**
     * Date-range presets offered by selectTimeClick. Replaced only by a non-empty server list.
     */
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    /**
     * Date range currently queried. It starts as an empty instance until the presets arrive, then
     * is replaced by a chosen preset or a custom range.
     */
    private ReportSearchDateParameter parameter = new ReportSearchDateParameter();
    /**
     * Time periods offered by periodTimeClick. The first entry is a locally built "all time" item
     * and the server periods follow.
     */
    private List<ReportTimesInfo> reportTimes = new ArrayList<>();
    private MertOpenRptInfo mertOpenRptInfo;
    private List<IActionSheetItem> payDescItems = new LinkedList<>();
    /**
     * Last selected period, passed back to ItemView so the sheet can mark the current choice.
     */
    private IActionSheetItem item;
    /**
     * Same selection cast to ReportTimesInfo. It stays null until a period is picked and is
     * forwarded as-is to the daily detail screen.
     */
    private ReportTimesInfo timesInfo;
    /**
     * Suffix appended to the start day. It is empty for "all time", otherwise a space plus the
     * period's begin time, so day D with begin 11:00:00 is sent as "D 11:00:00".
     */
    private String reportStartTime = "";
    private String reportEndTime = "";
    /**
     * Stays empty when no merchant info is available, leaving amounts prefixed by just a space.
     */
    private String currencyCode = "";
    /**
     * Null until the pie chart button is first pressed.
     */
    private ReportPieChartFragment pieChartFragment;


    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_report);
        // Views must be bound before initViewValue changes their visibility and before any
        // callback writes report values into them.
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        // The two requests here are independent: only the date-parameter callback starts the
        // report fetch, while the period list is filled on its own.
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        ManagementMerchantInfo merchantInfo = CommonApplication.getInstance().getManagementMerchantInfo();
        if (merchantInfo != null) {
            currencyCode = merchantInfo.getCurrencyCode();
        }
    }

    @Override
    protected void getDatas() {
        // Cancelled in the first callback, which then calls getBusinessGroupTotalRpt, and that
        // method shows the loading indicator again for the report request.
        Loading.show();
        ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> parameterList) {
                Loading.cancel();
                if (parameterList != null && parameterList.size() > 0) {
                    reportSearchDateParameters = parameterList;
                    // The first preset becomes the default range, and the report is fetched only
                    // when at least one preset exists.
                    parameter = reportSearchDateParameters.get(0);
                    getBusinessGroupTotalRpt();
                }
            }
        });

        ReportManageBusiness.shareInstance().getOrderReportSearch(new SuccessListener<OrderReportSearchResult>() {
            @Override
            public void onSuccess(OrderReportSearchResult result) {
                if (result != null) {
                    // A synthetic full-day period is prepended so the user can return to an
                    // unrestricted query. periodTimeClick recognises it by its display name.
                    ReportTimesInfo allInfo = new ReportTimesInfo();
                    allInfo.setTimeName(getString(R.string.cashreport_period_alltime));
                    allInfo.setBeginTime("00:00:00");
                    allInfo.setEndTime("23:59:59");
                    reportTimes.add(allInfo);
                    reportTimes.addAll(result.getReportTimes());
                }
            }
        });
    }

    @Override
    protected void initViewValue() {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        isRestaurant = PromotionBusiness.shareInstance().isRestaurant(mertCode);
        // Restaurants show the dine-in group and leave the package group as laid out. Other
        // merchants see only the in-store group, with dine-in and package hidden.
        if (isRestaurant) {
            rlDineIn.setVisibility(View.VISIBLE);
            rlAtshop.setVisibility(View.GONE);
        } else {
            rlAtshop.setVisibility(View.VISIBLE);
            rlDineIn.setVisibility(View.GONE);
            rlPackage.setVisibility(View.GONE);
        }

    }

    /**
     * 获取商家集团总营业额
     */
    private void getBusinessGroupTotalRpt() {
        Loading.show();
        CashReportSearchInfo reportSearchInfo = new CashReportSearchInfo();
        reportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        reportSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        // The day strings carry the optional period suffixes, so one request covers either whole
        // days or a time window within them.
        reportSearchInfo.setStartDay(parameter.getStartDay() + reportStartTime);
        reportSearchInfo.setEndDay(parameter.getEndDay() + reportEndTime);
        MertBusinessReportBusiness.shareInstance().getBusinessGroupTotalRpt(reportSearchInfo, new SuccessListener<MertOpenRptInfo>() {
            @Override
            public void onSuccess(MertOpenRptInfo infoResult) {
                // The result is kept so setPieEntryDate and later redraws work from the latest
                // report.
                mertOpenRptInfo = infoResult;
                setBusinessGroupView();
                setPieEntryDate();
                // 比例图尚未打开时还没有创建
                if (pieChartFragment != null) {
                    pieChartFragment.refreshData();
                }
                Loading.cancel();
            }
        });
    }

    /**
     * Shared with ReportPieChartFragment through its constructor. It is therefore cleared and
     * refilled in place, never replaced.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();

    /**
     * 设置图表数据
     */
    private void setPieEntryDate() {
        // Labels follow the merchant type: restaurants get dine-in and package slices, others a
        // single in-store slice. Takeaway and self-collect are considered for both.
        entries.clear();
        if (isRestaurant) {
            whetherTheDetectionValueIsZero(mertOpenRptInfo.getInProdInitAmt(), getString(R.string.total_dine_in));
            whetherTheDetectionValueIsZero(mertOpenRptInfo.getPackProdInitAmt(), getString(R.string.total_package));
        } else {
            whetherTheDetectionValueIsZero(mertOpenRptInfo.getInProdInitAmt(), getString(R.string.in_store_payment));
        }
        whetherTheDetectionValueIsZero(mertOpenRptInfo.getOutProdInitAmt(), getString(R.string.total_takeaway));
        whetherTheDetectionValueIsZero(mertOpenRptInfo.getPickupProdInitAmt(), getString(R.string.self_collected_total));
    }

    /**
     * 检测值是否为0，大于0时加入图表数据
     *
     * @param value 金额
     * @param name  名称
     */
    private void whetherTheDetectionValueIsZero(double value, String name) {
        // Zero or negative amounts add no slice. For example, a restaurant with dine-in 0, package
        // 50, takeaway 20 and self-collect 0 ends up with two entries.
        if (value > 0.0) {
            entries.add(new PieEntry((float) value, name));
        }
    }

    /**
     * 设置界面显示数据
     */
    private void setBusinessGroupView() {
        // Total amounts are prefixed with the currency code and a space. The turnover total and
        // the per-order and per-person averages are shown as returned.
        tvDineInTotalAtm.setText(currencyCode + " " + mertOpenRptInfo.getInProdInitAmtFormat());
        tvTotalTurnover.setText(mertOpenRptInfo.getProdInitAmtFormat());

        tvTotalNumberOorders.setText(mertOpenRptInfo.getOrderQty() + "");
        tvOrderQty.setText(mertOpenRptInfo.getInOrderQty() + "");
        tvAveragePerOrder.setText(mertOpenRptInfo.getAveInOrderAmtFormat());

        tvNumberOfPeople.setText(mertOpenRptInfo.getInGuestQty() + "");
        tvAveragePerson.setText(mertOpenRptInfo.getAveInGuestAmtFormat());

        // The in-store group repeats the dine-in figures, since only one of the two groups is
        // visible for a given merchant type.
        tvInStorePayment.setText(currencyCode + " " + mertOpenRptInfo.getInProdInitAmtFormat());
        tvInStoreQty.setText(mertOpenRptInfo.getInOrderQty() + "");
        tvInStoreAtm.setText(mertOpenRptInfo.getAveInOrderAmtFormat());

        tvPackageTotalAtm.setText(currencyCode + " " + mertOpenRptInfo.getPackProdInitAmtFormat());
        tvPackageQty.setText(mertOpenRptInfo.getPackOrderQty() + "");
        tvPackageAtm.setText(mertOpenRptInfo.getAvePackOrderAmtFormat());

        tvTakeawayTotalAtm.setText(currencyCode + " " + mertOpenRptInfo.getOutProdInitAmtFormat());
        tvTakeawayQty.setText(mertOpenRptInfo.getOutOrderQty() + "");
        tvTakeawayAtm.setText(mertOpenRptInfo.getAveOutOrderAmtFormat());

        tvSelfCollectTotalAtm.setText(currencyCode + " " + mertOpenRptInfo.getPickupProdInitAmtFormat());
        tvSelfCollectQty.setText(mertOpenRptInfo.getPickupOrderQty() + "");
        tvSelfCollectAtm.setText(mertOpenRptInfo.getAvePickupOrderAmtFormat());
    }


    /**
     * 选择时段
     */
    @OnClick(2131428214)
    protected void selectTimeClick() {
        // The body runs only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            final String title = getString(R.string.cashreport_select_time);
            // If the presets never arrived, they are requested again before the sheet opens. The
            // sheet is still shown with the old list when the response is empty.
            if (reportSearchDateParameters == null || reportSearchDateParameters.isEmpty()) {
                ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
                    @Override
                    public void onSuccess(List<ReportSearchDateParameter> parameterList) {
                        if (parameterList != null && parameterList.size() > 0) {
                            reportSearchDateParameters = parameterList;
                        }
                        showSelectItems(title, reportSearchDateParameters);
                    }
                });
            } else {
                showSelectItems(title, reportSearchDateParameters);
            }
        }

    }


    protected void showSelectItems(String title, List items) {
        // The current parameter is passed so the sheet can mark it. A selection replaces
        // parameter, updates the label and refetches the report.
        ItemView.showItems(title, items, parameter, new OnItemDialogSelectListener() {

            @Override
            public void didItemSelected(IActionSheetItem item) {
                parameter = (ReportSearchDateParameter) item;
                textShowtime.setText(item.getItemName());
                getBusinessGroupTotalRpt();
            }
        });
    }

    /**
     * 截取时间段
     */
    @OnClick(R.id.ll_period_time)
    protected void periodTimeClick() {
        if (ButtonUtil.isFastClick()) {
            ItemView.showItems(getString(R.string.cashreport_period_time),
                    reportTimes, item, new OnItemDialogSelectListener() {
                        @Override
                        public void didItemSelected(IActionSheetItem itemSelect) {
                            item = itemSelect;
                            timesInfo = (ReportTimesInfo) item;
                            textPeriodTime.setText(timesInfo.getTimeName());
                            // A period is treated as "all time" by comparing its display name with
                            // the localized string. Choosing it clears both suffixes so only whole
                            // days are sent.
                            if (!getString(R.string.cashreport_period_alltime).equals(timesInfo.getTimeName())) {
                                reportStartTime = " " + timesInfo.getBeginTime();
                                reportEndTime = " " + timesInfo.getEndTime();
                            } else {
                                reportStartTime = "";
                                reportEndTime = "";
                            }
                            getBusinessGroupTotalRpt();
                        }
                    });
        }
    }

    /**
     * 自定义时间
     */
    @OnClick(2131428805)
    protected void customtime() {
        // The dialog is seeded with the current range's start and end days.
        SelectDateDialog dialog = new SelectDateDialog(this,
                R.style.MyAlertDialog, getString(R.string.cashreport_select_time),
                getString(R.string.cashierreport_starttime), parameter.getStartDay(),
                getString(R.string.cashierreport_endtime), parameter.getEndDay(),
                true);
        dialog.show();
        dialog.setItemClickListener(new ComfirmItemListener() {

            @Override
            public void doComfirm(ReportSearchDateParameter prtSearchDateParameter) {
                // The custom range replaces parameter and the report is refetched unconditionally.
                parameter = prtSearchDateParameter;
                // The label is rebuilt as "start to end" only when the negated validateEmpty check
                // holds for at least one of the two days.
                if (!ValidateUtil.validateEmpty(prtSearchDateParameter.getStartDay()) ||
                        !ValidateUtil.validateEmpty(prtSearchDateParameter.getEndDay())) {
                    String date = prtSearchDateParameter.getStartDay() + " " +
                            getString(R.string.to) + " " + prtSearchDateParameter.getEndDay();
                    textShowtime.setText(date);
                }
                getBusinessGroupTotalRpt();
            }
        });


    }

    /**
     * 营业日详细信息
     */
    @OnClick(2131427399)
    protected void dailyDetailOnClick() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(BusinessReportActivity.this, BuinessBeportDailyDetailActivity.class);
            // The current range and the selected period are forwarded. The period may be null if
            // none was picked.
            intent.putExtra("ReportSearchDateParameter", parameter);
            intent.putExtra("reportTimesInfo", timesInfo);
            startActivity(intent);
        }
    }

    /**
     * 比例图
     */
    @OnClick(R.id.bnt_pie_chart)
    protected void pieChartOnClick() {
        if (ButtonUtil.isFastClick()) {
            // The fragment is added once to fl_ratios. Later presses only toggle the container's
            // visibility, and the button text switches between the chart and report labels.
            if (pieChartFragment == null) {
                pieChartFragment = new ReportPieChartFragment(entries);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_ratios, pieChartFragment).commit();
            }
            if (flRatios.getVisibility() == View.VISIBLE) {
                flRatios.setVisibility(View.GONE);
                bntPieChart.setText(getString(R.string.proportion_chart));
            } else {
                flRatios.setVisibility(View.VISIBLE);
                bntPieChart.setText(getString(R.string.report));
            }
        }
    }

    /**
     * 曲线图
     */
    @OnClick(R.id.bnt_line_chart)
    protected void lineChartOnClick() {
        if (ButtonUtil.isFastClick()) {
            Loading.show();
            // The request is built exactly as in getBusinessGroupTotalRpt, but asks for the daily
            // breakdown instead of the totals.
            CashReportSearchInfo reportSearchInfo = new CashReportSearchInfo();
            reportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
            reportSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
            reportSearchInfo.setStartDay(parameter.getStartDay() + reportStartTime);
            reportSearchInfo.setEndDay(parameter.getEndDay() + reportEndTime);
            MertBusinessReportBusiness.shareInstance().getBusinessGroupDailyRpt(reportSearchInfo, new SuccessListener<MertBusinessGroupDailyRptResult>() {
                @Override
                public void onSuccess(MertBusinessGroupDailyRptResult result) {
                    Loading.cancel();
                    setLineCharDate(result.getMertOpenRptInfos());
                }
            });
        }
    }

    private void setLineCharDate(List<MertOpenRptInfo> mertOpenRptInfoList) {
        // Each day becomes one point: x is the list index and y is that day's total amount, with
        // the report date as the matching axis label.
        List<Entry> values = new ArrayList<>();
        Map<String, List<Entry>> pieEntryDate = new HashMap<>();
        int[] cahrtColors = new int[]{Color.parseColor("#3399FF")};
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < mertOpenRptInfoList.size(); i++) {
            values.add(new Entry(i, mertOpenRptInfoList.get(i).getProdInitAmt().floatValue()));
            labels.add(mertOpenRptInfoList.get(i).getRptDate());
        }

        // With an empty daily list the map stays empty, and LineChartActivity receives no series
        // under the turnover label.
        if (values.size() > 0) {
            pieEntryDate.put(getString(R.string.total_turnover), values);
        }

        Intent intent = new Intent(this, LineChartActivity.class);
        intent.putExtra("ReportSearchDateParameter", parameter);
        // The HashMap and ArrayList instances are cast to Serializable so they can travel as
        // intent extras.
        intent.putExtra("pieEntryDateMap", (Serializable) pieEntryDate);
        intent.putExtra("labels", (Serializable) labels);
        intent.putExtra("cahrtColors", cahrtColors);
        startActivity(intent);
    }

    @OnClick(2131427942)
    protected void totalTurnoverOnClick() {
        // Each press creates a new popup and keeps only the newest in mCurPopupWindow for
        // onBackPressed.
        mCurPopupWindow = showTipPopupWindow(findViewById(R.id.iv_descrip));
    }

    public PopupWindow showTipPopupWindow(View v) {
        View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.layout_popuw_content, null);

        //测量View的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);

        //布局完成后调整箭头位置
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                autoAdjustArrowPos(popupWindow, contentView, v);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // A background drawable is set together with outside touchability so a tap outside the
        // popup can dismiss it. The window itself is not focusable.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }

        });


        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A drop-down normally starts at the anchor's bottom. Shifting it up by the anchor height
        // plus the popup height puts the popup fully above the anchor, for example a y offset of
        // -110 for an 80 px popup and a 30 px anchor.
        popupWindow.showAsDropDown(v, -50, -contentView.getMeasuredHeight() - v.getHeight());
        return popupWindow;
    }


    /**
     * Popupwindow容器大小自适应后,箭头位置无法自适应。
     * par : popupWindow
     * par : contentView popupWindow的子View
     * par : 目标箭头指向的View
     */
    private void autoAdjustArrowPos(PopupWindow popupWindow, View contentView, View anchorView) {
        View upArrow = contentView.findViewById(R.id.down_arrow);
        //计算contentView的坐标
        int[] contentLoc = new int[2];
        // One array is reused: it first holds the content's screen position, then the anchor's.
        // measuredX becomes the anchor's horizontal offset inside the popup.
        contentView.getLocationOnScreen(contentLoc);
        //测量目标View的坐标
        int measuredX = contentLoc[0];
        anchorView.getLocationOnScreen(contentLoc);
        measuredX = contentLoc[0] - measuredX;

        int arrowWidth = upArrow.getWidth();
        //箭头居于目标View中央
        int arrowMargin = measuredX + anchorView.getWidth() / 2 - arrowWidth / 2;

        // The arrow is drawn only when the window ended up above its anchor. Otherwise it is made
        // invisible but still keeps its layout space.
        if (popupWindow.isAboveAnchor()) {
            upArrow.setVisibility(View.VISIBLE);

        } else {
            upArrow.setVisibility(View.INVISIBLE);

        }
        // The cast assumes the arrow's parent in layout_popuw_content is a RelativeLayout.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        param.leftMargin = arrowMargin;
        upArrow.setLayoutParams(param);

    }

    //全局成员变量，用于记录当前PopupWindow实例
    private PopupWindow mCurPopupWindow;

    //拦截Back键，如果PopupWindow正在显示，则dismiss popupWindow
    @Override
    public void onBackPressed() {
        // While the tip popup is showing, back closes only the popup and leaves the activity open.
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }


}
