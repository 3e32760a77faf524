/*
 * Shows a cashier summary report and lets the user narrow it by date range, cashier and order
 * type. At start it loads the date presets and the cashier list, then requests the report for the
 * first preset and fills the summary views. Rows are hidden when their name is empty or, for the
 * payment channels, when the amount is not positive. The chosen range (parameter, startTime,
 * endTime), the cashier and the order type (itemBean) live in fields that the report request
 * reads. The selection sheets, the order-type sheet and the custom-date broadcast each update one
 * of these fields and then request the report again. A button swaps the figure list for a pie
 * chart fragment created on first use, and another action fetches daily amounts and opens a line
 * chart screen.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.wsbean.info.CashDailyRptInfo;
import com.zalvonor.common.wsbean.info.CashierInfo;
import com.zalvonor.common.wsbean.info.CustomAmountInfo;
import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.CashDailyRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.ui.fragment.CashierPieChartFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银汇总报表
 */
public class CashierReportActivity extends BaseActivity {


    /**
     * ButterKnife fills these view fields in onCreate, right after setContentView, so no method
     * here may touch them before that call.
     */
    @BindView(R.id.textShowtime)
    TextView textShowtime;
    @BindView(R.id.textShowopt)
    TextView textShowopt;

    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tvCurrencyValue)
    TextView tvCurrencyValue;
    @BindView(R.id.tvVash2Value)
    TextView tvVash2Value;
    @BindView(R.id.tvVash3Value)
    TextView tvVash3Value;
    @BindView(R.id.tvVash4Value)
    TextView tvVash4Value;
    @BindView(R.id.tvSubtotalValue)
    TextView tvSubtotalValue;
    @BindView(R.id.tvGateWayName2)
    TextView tvGateWayName2;
    @BindView(R.id.tvGateWayName3)
    TextView tvGateWayName3;
    @BindView(R.id.tvGateWayName4)
    TextView tvGateWayName4;

    @BindView(R.id.tvAllOrders)
    TextView tvAllOrders;

    @BindView(R.id.tvFCN)
    TextView tvFCN;
    @BindView(R.id.tvChangeValue)
    TextView tvChangeValue;
    @BindView(R.id.tvVipcard)
    TextView tvVipcard;
    @BindView(R.id.tvAnywhere)
    TextView tvAnywhere;
    @BindView(R.id.tvNetworkpay)
    TextView tvNetworkpay;
    @BindView(R.id.tvMimipay)
    TextView tvMimipay;
    @BindView(R.id.tvOtherpay)
    TextView tvOtherpay;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.ll_currencySuptotal)
    LinearLayout ll_currencySuptotal;
    @BindView(R.id.rl_currency)
    RelativeLayout rl_currency;

    /**
     * Rows for the second to fourth cash gateways, each shown only while the report gives that
     * gateway a non-empty name.
     */
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;

    /**
     * Rows for up to four extra payment methods, each keyed by a name the report supplies; an
     * empty name hides the row.
     */
    @BindView(R.id.rlOther1Name)
    RelativeLayout rlOther1Name;
    @BindView(R.id.tvOther1Name)
    TextView tvOther1Name;
    @BindView(R.id.other1Value)
    TextView other1Value;
    @BindView(R.id.rlOther2Name)
    RelativeLayout rlOther2Name;
    @BindView(R.id.tvOther2Name)
    TextView tvOther2Name;
    @BindView(R.id.other2Value)
    TextView other2Value;
    @BindView(R.id.rlOther3Name)
    RelativeLayout rlOther3Name;
    @BindView(R.id.tvOther3Name)
    TextView tvOther3Name;
    @BindView(R.id.other3Value)
    TextView other3Value;
    @BindView(R.id.rlOther4Name)
    RelativeLayout rlOther4Name;
    @BindView(R.id.tvOther4Name)
    TextView tvOther4Name;
    @BindView(R.id.other4Value)
    TextView other4Value;

    @BindView(R.id.tvTotalordervalue)
    TextView tvTotalordervalue;

    /**
     * Fixed payment-channel rows, each switched by validateIsZero so it appears only when its
     * amount is above zero.
     */
    @BindView(R.id.rlInteUnionPayValue)
    RelativeLayout rlInteUnionPayValue;
    @BindView(R.id.tvInteUnionPayValue)
    TextView tvInteUnionPayValue;
    @BindView(R.id.rlUnionPayValue)
    RelativeLayout rlUnionPayValue;
    @BindView(R.id.tvUnionPayValue)
    TextView tvUnionPayValue;
    @BindView(R.id.rlPayPalValue)
    RelativeLayout rlPayPalValue;
    @BindView(R.id.tvPayPalValue)
    TextView tvPayPalValue;
    @BindView(R.id.rlWeChatPayValue)
    RelativeLayout rlWeChatPayValue;
    @BindView(R.id.tvWeChatPayValue)
    TextView tvWeChatPayValue;
    @BindView(R.id.rlAliPayValue)
    RelativeLayout rlAliPayValue;
    @BindView(R.id.tvAliPayValue)
    TextView tvAliPayValue;
    @BindView(R.id.rlBocPosValue)
    RelativeLayout rlBocPosValue;
    @BindView(R.id.tvBocPosValue)
    TextView tvBocPosValue;
    @BindView(R.id.rlBocEcrValue)
    RelativeLayout rlBocEcrValue;
    @BindView(R.id.tvBocEcrValue)
    TextView tvBocEcrValue;
    @BindView(R.id.rlTaiFungPayValue)
    RelativeLayout rlTaiFungPayValue;
    @BindView(R.id.tvTaiFungPayValue)
    TextView tvTaiFungPayValue;
    @BindView(R.id.rlMacauPassPayValue)
    RelativeLayout rlMacauPassPayValue;
    @BindView(R.id.tvMacauPassPayValue)
    TextView tvMacauPassPayValue;
    @BindView(R.id.rlMacauPassPosPayValue)
    RelativeLayout rlMacauPassPosPayValue;
    @BindView(R.id.tvMacauPassPosPayValue)
    TextView tvMacauPassPosPayValue;

    //在线支付
    @BindView(R.id.rlWechatOnlineValue)
    RelativeLayout rlWechatOnlineValue;
    @BindView(R.id.tvWechatOnlineValue)
    TextView tvWechatOnlineValue;
    @BindView(R.id.rlAliOnlineValue)
    RelativeLayout rlAliOnlineValue;
    @BindView(R.id.tvAliOnlineValue)
    TextView tvAliOnlineValue;
    @BindView(R.id.rlBocOnlineValue)
    RelativeLayout rlBocOnlineValue;
    @BindView(R.id.tvBocOnlineValue)
    TextView tvBocOnlineValue;

    @BindView(R.id.rlCouponDiffAmt)
    RelativeLayout rlCouponDiffAmt;
    @BindView(R.id.tvCouponDiffAmtValue)
    TextView tvCouponDiffAmtValue;

    @BindView(R.id.rlUnionCloud)
    RelativeLayout rlUnionCloud;
    @BindView(R.id.tvUnionCloud)
    TextView tvUnionCloud;
    @BindView(R.id.rlUnionCloudValue)
    RelativeLayout rlUnionCloudValue;
    @BindView(R.id.tvUnionCloudValue)
    TextView tvUnionCloudValue;

    @BindView(R.id.rlUnionCloudScanValue)
    RelativeLayout rlUnionCloudScanValue;
    @BindView(R.id.tvUnionCloudScanValue)
    TextView tvUnionCloudScanValue;


    /**
     * Current date range; it starts empty and is replaced by the first preset in getSelectDate, by
     * a sheet pick, or by a new object from the broadcast receiver. getSearchDailyRpt and the
     * daily report screen read it.
     */
    private ReportSearchDateParameter parameter = new ReportSearchDateParameter();

    /**
     * Cached presets shown by the date sheet; getSelectDate overwrites it only when the server
     * returns at least one entry.
     */
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();

    @BindView(R.id.rl_cashGroup)
    LinearLayout rl_cashGroup;

    @BindView(R.id.bntPieChart)
    Button bntPieChart;
    @BindView(R.id.scrollGroup)
    ScrollView scrollGroup;

    /**
     * Holds an "All" entry with an empty auth token in first place, then the server's cashiers.
     * The cashier sheet reads this live list, so entries that arrive late still appear.
     */
    private List<CashierInfo> cashierInfos = new ArrayList<>();

    /**
     * Order type for the report, sent as its item code; initProperty sets it to the "0" all-orders
     * entry.
     */
    private ItemDialogBean itemBean;

    /**
     * Item passed to the selection sheets as the current choice; it holds whichever item was
     * picked last in either the date or the cashier sheet.
     */
    private IActionSheetItem item;

    /**
     * Selected cashier; its auth token becomes the report auth token, and the default instance is
     * used until a pick is made.
     */
    private CashierInfo cashier = new CashierInfo();
    /**
     * Start and end days sent with each report request; they are kept apart from parameter so the
     * broadcast receiver can set them directly.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Created only on the first switch to the chart view, and then kept so later reports can be
     * pushed into it.
     */
    private CashierPieChartFragment mAFragment;
    /**
     * Last report received; it seeds the pie chart fragment when that fragment is first created.
     */
    private PayGrpDateCashRptInfo cashRptInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_report);
        ButterKnife.bind(this);
        // initProperty runs first so itemBean is set before any report request reads its code.
        // getIntentParamers then registers the date receiver before getDatas starts the network
        // loads.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws if the receiver is not registered; catching it keeps
            // super.onDestroy running in that case.
            unregisterReceiver(upDateTimeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void initViewValue() {

    }

    @Override
    protected void initProperty() {
        // The default order type matches the first entry offered by clickAllDate, so the sheet
        // opens with "all orders" marked.
        itemBean = new ItemDialogBean(getString(R.string.all_orders), "0");
    }

    @Override
    protected void getIntentParamers() {
        // Any broadcast with this action carries new start and end days and triggers a report
        // reload through upDateTimeReceiver.
        registerReceiver(upDateTimeReceiver, new IntentFilter("action.update.time"));
    }

    @Override
    protected void getDatas() {
        // Both requests run asynchronously and do not depend on each other; only the date presets
        // lead to a report request.
        getSelectDate();
        getCashiers();
    }

    //自定义时间段
    @OnClick(R.id.customtime)
    protected void customtime() {
        // The dialog gets the current startTime and endTime as its start and end values. This
        // method requests nothing itself.
        new SelectDateDialog(this, R.style.MyAlertDialog, getString(R.string.cashreport_select_time),
                getString(R.string.cashierreport_starttime), startTime, getString(R.string.cashierreport_endtime), endTime, true).show();
    }

    //订单类型
    @OnClick(R.id.rl10)
    protected void clickAllDate() {
        // The sheet opens only when ButtonUtil.isFastClick returns true; otherwise the tap is
        // ignored.
        if (ButtonUtil.isFastClick()) {
            List<IActionSheetItem> items = new ArrayList<>();
            // Codes "0", "1" and "2" are what setOrderType receives in getPaygrpDateCashRpt; the
            // labels come from string resources.
            items.add(new ItemDialogBean(getString(R.string.all_orders), "0"));
            items.add(new ItemDialogBean(getString(R.string.staff_orde), "1"));
            items.add(new ItemDialogBean(getString(R.string.self_order), "2"));
            ItemView.showItems(getString(R.string.order_type), items, itemBean, new OnItemDialogSelectListener() {
                @Override
                public void didItemSelected(IActionSheetItem item) {
                    // Stored before the reload so that getPaygrpDateCashRpt sends the newly chosen
                    // code.
                    itemBean = (ItemDialogBean) item;
                    tvAllOrders.setText(item.getItemName());
                    getPaygrpDateCashRpt();
                }
            });
        }

    }

    /**
     * 请求收银报表数据
     */
    protected void getPaygrpDateCashRpt() {
        // The loading indicator is cancelled in onSuccess before the views are updated.
        Loading.show();
        CashReportSearchInfo cashReportSearchInfo = new CashReportSearchInfo();
        cashReportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        // The request is built from the shared selection fields at call time, so the caller must
        // update those fields before calling.
        cashReportSearchInfo.setOrderType(itemBean.getItemCode());
        cashReportSearchInfo.setStartDay(startTime);
        cashReportSearchInfo.setEndDay(endTime);
        // For the synthetic "All" cashier this token is the empty string set in getCashiers.
        cashReportSearchInfo.setReportAuthToken(cashier.getAuthToken());
        ReportManageBusiness.shareInstance().getPaygrpDateCashRpt(cashReportSearchInfo, new SuccessListener<PayGrpDateCashRptInfo>() {
            @Override
            public void onSuccess(PayGrpDateCashRptInfo data) {
                Loading.cancel();
                upPaygrpDateCashRpt(data);
                cashRptInfo = data;
                // Once created, the pie chart is pushed the new data whether the chart or the
                // figures are shown.
                if (mAFragment != null) {
                    mAFragment.setCashRptInfo(cashRptInfo);
                    mAFragment.refreshData();
                }
            }
        });
    }

    //更新数据
    protected void upPaygrpDateCashRpt(PayGrpDateCashRptInfo result) {
        List<CustomAmountInfo> amounts = new ArrayList<>();
        String gateWayName1 = result.getGateWayName1();
        String gateWayName2 = result.getGateWayName2();
        String gateWayName3 = result.getGateWayName3();
        String gateWayName4 = result.getGateWayName4();

        // An empty first gateway name hides both the currency row and its subtotal block. A
        // gateway with a name shows its row again after an earlier report had hidden it.
        if (!ValidateUtil.validateEmpty(gateWayName1)) {
            tv_currency.setText(gateWayName1);
            tvCurrencyValue.setText(NumberUtil.doubleTwoDecimalFormat(result.getCash1Value()));
            rl_currency.setVisibility(View.VISIBLE);
            ll_currencySuptotal.setVisibility(View.VISIBLE);
        } else {
            rl_currency.setVisibility(View.GONE);
            ll_currencySuptotal.setVisibility(View.GONE);
        }
        // Gateways 2 to 4 follow the same show-or-hide rule as the first one, but each affects
        // only its own row.
        if (!ValidateUtil.validateEmpty(gateWayName2)) {
            tvGateWayName2.setText(gateWayName2);
            tvVash2Value.setText(NumberUtil.doubleTwoDecimalFormat(result.getCash2Value()));
            rl2.setVisibility(View.VISIBLE);
        } else {
            rl2.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(result.getGateWayName3())) {
            tvGateWayName3.setText(gateWayName3);
            tvVash3Value.setText(NumberUtil.doubleTwoDecimalFormat(result.getCash3Value()));
            rl3.setVisibility(View.VISIBLE);
        } else {
            rl3.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(result.getGateWayName4())) {
            tvGateWayName4.setText(gateWayName4);
            tvVash4Value.setText(NumberUtil.doubleTwoDecimalFormat(result.getCash4Value()));
            rl4.setVisibility(View.VISIBLE);
        } else {
            rl4.setVisibility(View.GONE);
        }
        //支付方式明细
        if (!ValidateUtil.validateEmpty(result.getOther1Name())) {
            tvOther1Name.setText(result.getOther1Name());
            // The extra payment rows use decimalFormat_2, while the gateway rows use
            // doubleTwoDecimalFormat.
            other1Value.setText(NumberUtil.decimalFormat_2(result.getOther1Value()));
            rlOther1Name.setVisibility(View.VISIBLE);
        } else {
            rlOther1Name.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(result.getOther2Name())) {
            tvOther2Name.setText(result.getOther2Name());
            other2Value.setText(NumberUtil.decimalFormat_2(result.getOther2Value()));
            rlOther2Name.setVisibility(View.VISIBLE);
        } else {
            rlOther2Name.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(result.getOther3Name())) {
            tvOther3Name.setText(result.getOther3Name());
            other3Value.setText(NumberUtil.decimalFormat_2(result.getOther3Value()));
            rlOther3Name.setVisibility(View.VISIBLE);
        } else {
            rlOther3Name.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(result.getOther4Name())) {
            tvOther4Name.setText(result.getOther4Name());
            other4Value.setText(NumberUtil.decimalFormat_2(result.getOther4Value()));
            rlOther4Name.setVisibility(View.VISIBLE);
        } else {
            rlOther4Name.setVisibility(View.GONE);
        }

        //券金额差异
        if (result.getCouponDiff().doubleValue() != 0D) {
            tvCouponDiffAmtValue.setText(NumberUtil.decimalFormat_2(result.getCouponDiff()));
            rlCouponDiffAmt.setVisibility(View.VISIBLE);
        } else {
            rlCouponDiffAmt.setVisibility(View.GONE);
        }
        // The whole cash group and its divider are hidden only when all four gateway names are
        // empty; a single named gateway keeps the group visible.
        if (ValidateUtil.validateEmpty(gateWayName1) &&
                ValidateUtil.validateEmpty(gateWayName2) &&
                ValidateUtil.validateEmpty(gateWayName3) &&
                ValidateUtil.validateEmpty(gateWayName4)) {
            rl_cashGroup.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            rl_cashGroup.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }

        if (!ValidateUtil.validateEmpty(gateWayName1)) {
            CustomAmountInfo amountInfo1 = new CustomAmountInfo();
            amountInfo1.setAmountName(gateWayName1);
            amountInfo1.setAmount(NumberUtil.doubleTwoDecimalFormat(result.getCash1Value()));
            amounts.add(amountInfo1);
        }
        if (!ValidateUtil.validateEmpty(gateWayName2)) {
            CustomAmountInfo amountInfo2 = new CustomAmountInfo();
            amountInfo2.setAmountName(gateWayName2);
            amountInfo2.setAmount(NumberUtil.doubleTwoDecimalFormat(result.getCash2Value()));
            amounts.add(amountInfo2);
        }
        if (!ValidateUtil.validateEmpty(gateWayName3)) {
            CustomAmountInfo amountInfo3 = new CustomAmountInfo();
            amountInfo3.setAmountName(gateWayName3);
            amountInfo3.setAmount(NumberUtil.doubleTwoDecimalFormat(result.getCash3Value()));
            amounts.add(amountInfo3);
        }
        if (!ValidateUtil.validateEmpty(gateWayName4)) {
            CustomAmountInfo amountInfo4 = new CustomAmountInfo();
            amountInfo4.setAmountName(gateWayName4);
            amountInfo4.setAmount(NumberUtil.doubleTwoDecimalFormat(result.getCash4Value()));
            amounts.add(amountInfo4);
        }

        // These totals are always visible; a null amount shows "0.00" instead of hiding the row.
        validateIsNull(tvFCN, result.getVipPromValue());
        validateIsNull(tvVipcard, result.getVipCardValue());
        validateIsNull(tvAnywhere, result.getAnyWhereValue());
        validateIsNull(tvNetworkpay, result.getNetPayValue());
        validateIsNull(tvMimipay, result.getPwdValue());
        validateIsNull(tvOtherpay, result.getOtherValue());
        validateIsNull(tv_voucher, result.getCouponValue());
        validateIsNull(tv_refund, result.getRefundValue());
        validateIsNull(tvChangeValue, result.getOddValue());
        validateIsNull(tvSubtotalValue, result.getSubTotal());

        validateIsNull(tvTotalordervalue, result.getToTalOrderValue());

        // A null, zero or negative amount hides the row and leaves its old text in place; for
        // example 0.01 shows and -3.0 hides.
        validateIsZero(tvUnionPayValue, result.getUnionPayValue(), rlUnionPayValue);
        validateIsZero(tvInteUnionPayValue, result.getInteUnionPayValue(), rlInteUnionPayValue);
        validateIsZero(tvPayPalValue, result.getPayPalValue(), rlPayPalValue);
        validateIsZero(tvWeChatPayValue, result.getWeChatPayValue(), rlWeChatPayValue);
        validateIsZero(tvAliPayValue, result.getAliPayValue(), rlAliPayValue);
        validateIsZero(tvBocPosValue, result.getBocPosValue(), rlBocPosValue);
        validateIsZero(tvBocEcrValue, result.getBocEcrValue(), rlBocEcrValue);
        validateIsZero(tvTaiFungPayValue, result.getTaiFungPayValue(), rlTaiFungPayValue);
        validateIsZero(tvMacauPassPayValue, result.getMacauPassPayValue(), rlMacauPassPayValue);
        validateIsZero(tvMacauPassPosPayValue, result.getMacauPassPosPayValue(), rlMacauPassPosPayValue);
        validateIsZero(tvWechatOnlineValue, result.getWechatOnlineValue(), rlWechatOnlineValue);
        validateIsZero(tvAliOnlineValue, result.getAliOnlineValue(), rlAliOnlineValue);
        validateIsZero(tvBocOnlineValue, result.getBocOnlineValue(), rlBocOnlineValue);
        validateIsZero(tvUnionCloud, result.getUnionCloud(), rlUnionCloud);
        validateIsZero(tvUnionCloudValue, result.getUnionCloudValue(), rlUnionCloudValue);
        validateIsZero(tvUnionCloudScanValue, result.getUnionCloudScanValue(), rlUnionCloudScanValue);
    }

    //选择时间段
    @OnClick(R.id.rl9)
    protected void selectTimeClick() {
        if (ButtonUtil.isFastClick()) {
            final String title = getString(R.string.cashreport_select_time);
            // Cached presets are shown directly. When a fetch is needed, the sheet opens in the
            // callback even if the server returned nothing, using the list kept before.
            if (null == reportSearchDateParameters) {
                ReportManageBusiness.shareInstance().getDateParameters(new
                                                                               com.zalvonor.baselibrary.network
                                                                               .SuccessListener<List<ReportSearchDateParameter>>() {
                                                                                   @Override
                                                                                   public void onSuccess(
                                                                                           List<ReportSearchDateParameter> data) {
                                                                                       // An empty or null response leaves the earlier list
                                                                                       // in place instead of clearing it.
                                                                                       if (null != data && data.size() > 0) {
                                                                                           reportSearchDateParameters = data;
                                                                                       }
                                                                                       showSelectItems(title, reportSearchDateParameters, "date");
                                                                                   }
                                                                               });
            } else {
                showSelectItems(title, reportSearchDateParameters, "date");
            }
        }

    }

    @OnClick(R.id.rl1)
    protected void selectcashierClick() {
        // Shows cashierInfos, which may hold only the "All" entry if the cashier request has not
        // finished yet.
        if (ButtonUtil.isFastClick())
            showSelectItems(getString(R.string.cashreport_receiver), cashierInfos, "cashier");
    }

    @OnClick(R.id.rl_cashierDailyedit)
    protected void doCashierDailyReport() {
        if (ButtonUtil.isFastClick()) {
            Intent intent = new Intent(this, CashierDailyReportActiviy.class);
            // Passes the current cashier and date range; after a custom range, parameter is the
            // object built by the receiver.
            intent.putExtra("CashierInfo", cashier);
            intent.putExtra("ReportSearchDateParameter", parameter);
            startActivity(intent);
        }

    }


    /**
     * 查询所有收银员
     */
    private void getCashiers() {
        // The synthetic "All" entry is added before the request, so it stays first in the list;
        // getCashiers runs once, from getDatas.
        CashierInfo cashierInfo = new CashierInfo();
        cashierInfo.setCashierName(getString(R.string.all));
        cashierInfo.setAuthToken("");
        cashierInfos.add(cashierInfo);
        ReportManageBusiness.shareInstance().getcashiers(new com.zalvonor.baselibrary.network.SuccessListener<List<CashierInfo>>() {
            @Override
            public void onSuccess(List<CashierInfo> data) {
                // A null or empty server response leaves only the "All" entry.
                if (null != data && data.size() > 0) {
                    cashierInfos.addAll(data);
                }
            }
        });
    }

    protected void showSelectItems(String title, List list, final String flag) {
        // item is the shared last selection and is shown as the current choice whichever list is
        // opened.
        ItemView.showItems(title, list, item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                // flag picks which field the chosen item updates. Any other flag updates nothing
                // but still reloads the report.
                switch (flag) {
                    case "date":
                        // The chosen preset's days are copied into startTime and endTime, which
                        // the report request sends.
                        parameter = (ReportSearchDateParameter) item;
                        textShowtime.setText(item.getItemName());
                        CashierReportActivity.this.item = parameter;
                        startTime = parameter.getStartDay();
                        endTime = parameter.getEndDay();
                        break;
                    case "cashier":
                        cashier = (CashierInfo) item;
                        // An empty token, as on the "All" entry, shows the prompt label instead of
                        // the item's name.
                        if (ValidateUtil.validateEmpty(cashier.getAuthToken())) {
                            textShowopt.setText(getString(R.string.cashreport_receiver));
                        } else {
                            textShowopt.setText(item.getItemName());
                        }
                        CashierReportActivity.this.item = cashier;
                        break;
                }
                // Every pick, date or cashier, ends in a fresh report request built from the
                // updated fields.
                getPaygrpDateCashRpt();
            }
        });
    }

    private void getSelectDate() {
        Loading.show();
        ReportManageBusiness.shareInstance().getDateParameters(new com.zalvonor.baselibrary.network.SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> data) {
                Loading.cancel();
                // With no presets, the loader is cancelled and no report is requested, so the
                // views keep their layout defaults.
                if (null != data && data.size() > 0) {
                    reportSearchDateParameters = data;
                    // The first preset is the default range, and its days seed startTime and
                    // endTime for the first report.
                    parameter = data.get(0);
                    startTime = parameter.getStartDay();
                    endTime = parameter.getEndDay();
                    getPaygrpDateCashRpt();
                }
            }
        });
    }

    /**
     * Reads the range from the "startTime" and "endTime" extras; a missing extra gives null, which
     * is then sent as that day.
     */
    BroadcastReceiver upDateTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            // parameter can be the same object as an entry of reportSearchDateParameters, because
            // getSelectDate and the date sheet assign list elements directly, so the custom days
            // go into a new one and the preset entry keeps its dates.
            parameter = new ReportSearchDateParameter();
            parameter.setStartDay(startTime);
            parameter.setEndDay(endTime);

            // The label changes when at least one day is non-empty, for example "A", the "to"
            // string, then "B". The report reloads either way.
            if (!(ValidateUtil.validateEmpty(startTime)) || !(ValidateUtil.validateEmpty(endTime)))
                textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
            getPaygrpDateCashRpt();
        }
    };

    /**
     * Used for amounts that must always show, with null shown as "0.00".
     */
    private void validateIsNull(TextView view, Double d) {
        if (d != null) {
            view.setText(NumberUtil.doubleTwoDecimalFormat(d));
        } else {
            view.setText("0.00");
        }
    }

    /**
     * Used for optional channel rows: only a strictly positive amount sets the text and shows the
     * row.
     */
    private void validateIsZero(TextView view, Double d, RelativeLayout rl) {
        if (d != null && 0D < d) {
            view.setText(NumberUtil.doubleTwoDecimalFormat(d));
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tvLinechar)
    protected void showLineChart() {
        if (ButtonUtil.isFastClick()) {
            getSearchDailyRpt();
        }

    }

    /**
     * 查询每天的折线图
     */
    private void getSearchDailyRpt() {
        // Reads the days from parameter rather than startTime and endTime. The receiver keeps both
        // in step, and the order type is not sent.
        CashReportSearchInfo info = new CashReportSearchInfo();
        info.setEndDay(parameter.getEndDay());
        info.setStartDay(parameter.getStartDay());
        info.setReportAuthToken(cashier.getAuthToken());
        info.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        // Only the first page of daily rows is requested.
        info.setReqPage("1");
        Loading.show();
        ReportManageBusiness.shareInstance().getSearchDailyRpt(info, new SuccessListener<CashDailyRptResult>() {
            @Override
            public void onSuccess(CashDailyRptResult data) {
                Loading.cancel();
                setPieEntryDate(data);
            }
        });

    }

    private void setPieEntryDate(CashDailyRptResult data) {
        Map<String, List<Entry>> pieEntryDateMap = new HashMap<String, List<Entry>>();
        // A single colour is passed for the line chart's one data series.
        int[] colors = new int[1];
        colors[0] = Color.parseColor("#3399FF");

        List<Entry> entries = new ArrayList<>();
        List<CashDailyRptInfo> cashDailyRptInfos = data.getCashDailyRptInfos();
        List<String> labels = new ArrayList<>();
        // Each day becomes an entry whose x is its list index and whose y is its receivable
        // amount, with a label list kept in the same order. For example, the third day is x = 2
        // and labels.get(2).
        for (int i = 0; i < cashDailyRptInfos.size(); i++) {
            entries.add(new Entry(i, cashDailyRptInfos.get(i).getReceivableAmt().floatValue()));
            labels.add(cashDailyRptInfos.get(i).getReportDate());
        }
        // With no daily rows the map stays empty, but the chart screen is still opened.
        if (entries.size() > 0) {
            pieEntryDateMap.put(getString(R.string.total_income), entries);
        }

        // The extra keys are plain strings, so renaming any of them here also means changing where
        // they are read.
        Intent it = new Intent(CashierReportActivity.this, LineChartActivity.class);
        it.putExtra("ReportSearchDateParameter", parameter);
        it.putExtra("pieEntryDateMap", (Serializable) pieEntryDateMap);

        it.putExtra("labels", (Serializable) labels);
        it.putExtra("cahrtColors", colors);
        startActivity(it);

    }

    @OnClick(R.id.bntPieChart)
    protected void showPieChart() {
        // Not guarded by ButtonUtil.isFastClick. Each tap flips between the figure list and the
        // chart, and the button text names the view it will switch to.
        if (scrollGroup.getVisibility() == View.VISIBLE) {
            scrollGroup.setVisibility(View.GONE);
            // Built once, from the last report (null if none has arrived yet). Later reports reach
            // it through getPaygrpDateCashRpt, not through this method.
            if (mAFragment == null) {
                mAFragment = new CashierPieChartFragment(cashRptInfo);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_pieChart, mAFragment).commit();
            }
            bntPieChart.setText(getString(R.string.report));
        } else {
            scrollGroup.setVisibility(View.VISIBLE);
            bntPieChart.setText(getString(R.string.proportion_chart));

        }
    }

}
