/*
 * Shows a merchant's business summary for a chosen date range, and lets the user open a line chart
 * or a per-day table for that same range. On creation it fetches the preset date ranges, takes the
 * first one as the default, and requests the summary report. Picking another preset, or confirming
 * a custom range in a dialog, updates startTime and endTime and requests the summary again.
 * startTime, endTime, parameter, item and the cached preset list are shared state: these callbacks
 * write them, and the report, chart and details actions read them. Each breakdown row is hidden
 * when its amount is exactly zero.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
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
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemView;
import com.zalvonor.common.view.actionsheet.OnItemDialogSelectListener;
import com.zalvonor.common.view.listener.ComfirmItemListener;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.MertBusinessDailyRptResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.MertBusinessReportBusiness;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menu--经营明细
 *
 */

public class BusinessDetailsActivity extends BaseActivity {

   /**
    * Shows the chosen range: the preset's item name after an action-sheet pick, or "start to end"
    * after a custom range is confirmed. getSelectDate leaves it unchanged when it loads the
    * default range.
    */
   @BindView(R.id.textShowtime)
    TextView textShowtime;
   @BindView(R.id.flLineChart)
   FrameLayout flLineChart;
   @BindView(R.id.slBusinessDetails)
   ScrollView slBusinessDetails;
   @BindView(R.id.tvTotalTurnover)
   TextView  tvTotalTurnover;//总营业额
   @BindView(R.id.tvOtherExpenses)
   TextView  tvOtherExpenses;//其他费用合计
   @BindView(R.id.tvTotalDiscount)
   TextView  tvTotalDiscount;//优惠合计

   @BindView(R.id.tvTotalRefund)
    TextView  tvTotalRefund;//退款合计
   @BindView(R.id.tvTotalPpaid)
    TextView  tvTotalPpaid;//实际付款合计
   @BindView(R.id.tvGiftVoucherTotal)
    TextView  tvGiftVoucherTotal;//礼券合计

    /* 产品优惠金额*/
    @BindView(R.id.tvProductDiscountAmount)
    TextView tvProductDiscountAmount;
    /*产品原售价*/
    @BindView(R.id.tvProductOriginalPrice)
    TextView tvProductOriginalPrice;
    /*塑胶袋金额*/
    @BindView(R.id.tvPlasticBagFee)
    TextView tvPlasticBagFee;
    /*服务费*/
    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;
    /*报表税金*/
    @BindView(R.id.tvReportTax)
    TextView tvReportTax;
    /*配送费*/
    @BindView(R.id.tvDeliveryFee)
    TextView tvDeliveryFee ;
    /*包装费*/
    @BindView(R.id.tvPackageFee)
    TextView tvPackageFee;
    /*设置费*/
    @BindView(R.id.tvSettingCharge)
    TextView tvSettingCharge;
    /*会员优惠*/
    @BindView(R.id.tvMemberDiscountAmount)
    TextView tvMemberDiscountAmount;
    /*外卡优惠*/
    @BindView(R.id.tvForeignCardDiscountAmount)
    TextView tvForeignCardDiscountAmount;
    /*自助订单优惠*/
    @BindView(R.id.tvSelfServiceOrderDiscount)
    TextView tvSelfServiceOrderDiscount;
    /*礼券面值*/
    @BindView(R.id.tvGiftCertificateDenomination)
    TextView tvGiftCertificateDenomination;
    /*礼券差额*/
    @BindView(R.id.tvGiftCertificateDifference)
    TextView tvGiftCertificateDifference;
    /*店长及尾数优惠*/
    @BindView(R.id.tvStoreManagerAndRoundingDiscount)
    TextView tvStoreManagerAndRoundingDiscount;
    /*其他付款优惠*/
    @BindView(R.id.tvOtherPaymentDiscounts)
    TextView tvOtherPaymentDiscounts;
    /*退款*/
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    /*礼券退款*/
    @BindView(R.id.tvGiftCertificateRefund)
    TextView tvGiftCertificateRefund;

    /*产品优惠金额  按实际情况显示*/
    @BindView(R.id.rlProductDiscountAmount)
    RelativeLayout rlProductDiscountAmount;
    /*会员优惠  按实际情况显示*/
    @BindView(R.id.rlMemberDiscountAmount)
    RelativeLayout rlMemberDiscountAmount;
    /*外卡优惠  按实际情况显示*/
    @BindView(R.id.rlForeignCardDiscountAmount)
    RelativeLayout rlForeignCardDiscountAmount;
    /*自助订单优惠  按实际情况显示*/
    @BindView(R.id.rlSelfServiceOrderDiscount)
    RelativeLayout rlSelfServiceOrderDiscount;
    /*礼券面值 按实际情况显示*/
    @BindView(R.id.rlGiftCertificateDenomination)
    RelativeLayout rlGiftCertificateDenomination;
    /*礼券差额  按实际情况显示*/
    @BindView(R.id.rlGiftCertificateDifference)
    RelativeLayout rlGiftCertificateDifference;
    /*店长及尾数优惠 按实际情况显示*/
    @BindView(R.id.rlStoreManagerAndRoundingDiscount)
    RelativeLayout rlStoreManagerAndRoundingDiscount;
    /*其他付款优惠 按实际情况显示*/
    @BindView(R.id.rlOtherPaymentDiscounts)
    RelativeLayout rlOtherPaymentDiscounts;
    /*退款 按实际情况显示*/
    @BindView(R.id.rlRefund)
    RelativeLayout rlRefund;
    /*礼券退款 按实际情况显示*/
    @BindView(R.id.rlGiftCertificateRefund)
    RelativeLayout rlGiftCertificateRefund;

    /*产品原售价  按实际情况显示*/
    @BindView(R.id.rlProductOriginalPrice)
    RelativeLayout rlProductOriginalPrice;
    /*塑胶袋金额  按实际情况显示*/
    @BindView(R.id.rlPlasticBagFee)
    RelativeLayout rlPlasticBagFee;
    /*服务费 按实际情况显示*/
    @BindView(R.id.rlServiceFee)
    RelativeLayout rlServiceFee;
    /*配送费 按实际情况显示*/
    @BindView(R.id.rlDeliveryFee)
    RelativeLayout rlDeliveryFee;
    /*包装费 按实际情况显示*/
    @BindView(R.id.rlPackageFee)
    RelativeLayout rlPackageFee;
    /*设置费 按实际情况显示*/
    @BindView(R.id.rlSettingCharge)
    RelativeLayout rlSettingCharge;
    /*报表税金 按实际情况显示*/
    @BindView(R.id.rlReportTax)
    RelativeLayout rlReportTax;
    /*总退款*/
    @BindView(R.id.rlTotalRefund)
    RelativeLayout rlTotalRefund;


   /**
    * Tapping this row runs customtime, which opens the custom range dialog.
    */
   @BindView(R.id.llSelectCustomtime)
    LinearLayout llSelectCustomtime;//自定义时间

    /* 初始化的开始日期*/
    private String startTime = "";
    /* 初始化的结束日期*/
    private String endTime = "";
    /**
     * Cache of preset date ranges from ReportManageBusiness. It stays empty until a fetch returns
     * a non-empty list, and a null or empty result never overwrites it. The whole list is also
     * handed to the details screen.
     */
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<ReportSearchDateParameter>();
    /**
     * Range currently applied. The chart and details actions read it, so before presets load they
     * send this freshly constructed instance. Preset picks and confirmed custom ranges both
     * replace it.
     */
    private ReportSearchDateParameter parameter = new ReportSearchDateParameter();
    /* 当前的选择的类型*/
    private IActionSheetItem item;
    /**
     * Prefix for every amount shown. It keeps its empty default when the application holds no
     * merchant info.
     */
    private String currencyCode = "";

    /**
     * Does nothing; onCreate still calls it after initProperty.
     */
    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void initProperty() {

    }

    /**
     * ButterKnife.bind must come right after setContentView, because every later step may touch
     * the bound views. getDatas starts the preset fetch before initViewValue sets currencyCode.
     * The code is only read when a report is displayed, so it must be set before that response is
     * rendered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void getDatas() {
      // Only loads the presets; the summary request is made later, from getSelectDate's callback.
      getSelectDate();
    }

    @Override
    protected void initViewValue() {
        // With no merchant info, amounts are shown with just a leading space as prefix.
        ManagementMerchantInfo managementMerchantInfo=CommonApplication.getInstance().getManagementMerchantInfo();
        if(managementMerchantInfo!=null){
            currencyCode=managementMerchantInfo.getCurrencyCode();
        }
    }

    /**
       * 自定义日期对话框
       */
    @OnClick(R.id.llSelectCustomtime)
    protected void customtime(){
        // The dialog opens filled with the current startTime and endTime, so the user edits the
        // range already in use.
        final SelectDateDialog dialog = new SelectDateDialog(this, R.style.MyAlertDialog, getString(R.string.cashreport_select_time), getString(R.string.cashierreport_starttime), startTime, getString(R.string.cashierreport_endtime), endTime, true );
        dialog.show();
        dialog.setItemClickListener(new ComfirmItemListener() {
            @Override
            public void doComfirm(ReportSearchDateParameter parameterInfo) {
                // The confirmed range replaces parameter, so the chart and details screens follow
                // it too. item is not changed, so the action sheet still marks the last picked
                // preset.
                parameter = parameterInfo;
                startTime = parameterInfo.getStartDay();
                endTime = parameterInfo.getEndDay();
                // The label changes only when ValidateUtil's checks pass for at least one of the
                // two days, but the report is requested again either way.
                if (!ValidateUtil.validateEmpty(startTime) || !ValidateUtil.validateEmpty(endTime)) {
                    textShowtime.setText(startTime + " " + getString(R.string.to) + " " + endTime);
                }
                getPaygrpDateCashRpt();
            }
        });
    }

    /*选择日期*/
    @OnClick(2131428214)
    protected void selectTimeClick() {
        // ButtonUtil.isFastClick gates the handler; when it returns false the tap is ignored.
        if (ButtonUtil.isFastClick()) {
            final String title = getString(R.string.cashreport_select_time);
            // Another fetch is made only when the cache is empty, for example when the startup
            // fetch returned nothing.
            if (reportSearchDateParameters.isEmpty()) {
                ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
                    @Override
                    public void onSuccess(List<ReportSearchDateParameter> result) {
                        // A null or empty result leaves the cache as it is, and the sheet is still
                        // shown, possibly with no items.
                        if (result != null) {
                            if (result.size() > 0) {
                                reportSearchDateParameters = result;
                            }
                        }
                        showSelectItems(title, reportSearchDateParameters);
                    }
                });
            } else {
                showSelectItems(title, reportSearchDateParameters);
            }
        }
    }

    /* 获取选择日期*/
    private void getSelectDate() {
        Loading.show();
        ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> result) {
                Loading.cancel();
                if (result != null) {
                    if (result.size() > 0) {
                        reportSearchDateParameters = result;
                        // The first preset becomes the default range, and the label is not set
                        // here. The summary is requested only when at least one preset came back.
                        // With an empty list nothing loads, and startTime and endTime stay empty.
                        parameter = reportSearchDateParameters.get(0);
                        startTime = parameter.getStartDay();
                        endTime = parameter.getEndDay();
                        getPaygrpDateCashRpt();
                    }
                }
            }
        });
    }

    /**
     * Takes a raw List and passes it to ItemView together with the current selection this.item, so
     * the sheet can mark the chosen entry.
     */
    protected void showSelectItems(String title, List item) {
        ItemView.showItems(title, item, this.item, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                // Inside the listener, the parameter named item shadows the field, so the field is
                // written through BusinessDetailsActivity.this.item. The cast relies on the sheet
                // handing back entries of the ReportSearchDateParameter list it was given.
                parameter = (ReportSearchDateParameter) item;
                textShowtime.setText(item.getItemName());
                BusinessDetailsActivity.this.item = parameter;
                startTime = parameter.getStartDay();
                endTime = parameter.getEndDay();
                getPaygrpDateCashRpt();
            }
        });
    }

    /*获取营业汇总统计*/
    protected void getPaygrpDateCashRpt() {
        // The request is built from the merchant code in LocalParamers, the current startTime and
        // endTime, and the application's auth token. setBusinessData then renders the
        // MertBusinessDailyRptInfo that comes back.
        Loading.show();
        CashReportSearchInfo cashierReportSearchInfo = new CashReportSearchInfo();
        cashierReportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
        cashierReportSearchInfo.setStartDay(startTime);
        cashierReportSearchInfo.setEndDay(endTime);
        cashierReportSearchInfo.setReportAuthToken(CommonApplication.getInstance().getAuthToken());
        MertBusinessReportBusiness.shareInstance().getBusinessTotalRpt(cashierReportSearchInfo,
                new SuccessListener<MertBusinessDailyRptInfo>() {
                    @Override
                    public void onSuccess(MertBusinessDailyRptInfo mertBusinessDailyRptInfo) {
                        Loading.cancel();
                        setBusinessData(mertBusinessDailyRptInfo);
                    }
                });
    }

    /**
     * The six totals are always shown with the currency prefix, whatever their value. The
     * seventeen breakdown rows below go through setViewShow, which may hide them.
     */
    private void setBusinessData(MertBusinessDailyRptInfo mertBusinessDailyRptInfo){
        tvTotalPpaid.setText(currencyCode + " " + mertBusinessDailyRptInfo.getReceiveTotalAmtFormat());
        tvTotalTurnover.setText(currencyCode + " " + mertBusinessDailyRptInfo.getBusinessTotalAmtFormat());
        tvOtherExpenses.setText(currencyCode + " " + mertBusinessDailyRptInfo.getOtherFeeTotalAmtFormat());
        tvTotalDiscount.setText(currencyCode + " " + mertBusinessDailyRptInfo.getDiscountTotalAmtFormat());
        tvTotalRefund.setText(currencyCode + " " + mertBusinessDailyRptInfo.getRefundTotalAmtFormat());
        tvGiftVoucherTotal.setText(currencyCode + " " + mertBusinessDailyRptInfo.getCouponTotalAmtFormat());

        // Each call pairs a numeric amount, which decides visibility, with its preformatted
        // string, which is what is displayed. getTeaFee feeds the setting-charge row.
        setViewShow(mertBusinessDailyRptInfo.getProdInitAmt(),mertBusinessDailyRptInfo.getProdInitAmtFormat(),rlProductOriginalPrice,tvProductOriginalPrice);
        setViewShow(mertBusinessDailyRptInfo.getBagAmt(),mertBusinessDailyRptInfo.getBagAmtFormat(),rlPlasticBagFee,tvPlasticBagFee);
        setViewShow(mertBusinessDailyRptInfo.getServiceFee(),mertBusinessDailyRptInfo.getServiceFeeFormat(),rlServiceFee,tvServiceFee);
        setViewShow(mertBusinessDailyRptInfo.getTaxFee(),mertBusinessDailyRptInfo.getTaxFeeFormat(),rlReportTax,tvReportTax);
        setViewShow(mertBusinessDailyRptInfo.getFreightFee(),mertBusinessDailyRptInfo.getFreightFeeFormat(),rlDeliveryFee,tvDeliveryFee);
        setViewShow(mertBusinessDailyRptInfo.getPackageFee(),mertBusinessDailyRptInfo.getPackageFeeFormat(),rlPackageFee,tvPackageFee);
        setViewShow(mertBusinessDailyRptInfo.getTeaFee(),mertBusinessDailyRptInfo.getTeaFeeFormat(),rlSettingCharge,tvSettingCharge);
        setViewShow(mertBusinessDailyRptInfo.getProdDiscAmt(),mertBusinessDailyRptInfo.getProdDiscAmtFormat(),rlProductDiscountAmount,tvProductDiscountAmount);
        setViewShow(mertBusinessDailyRptInfo.getVipCardDiscAmt(),mertBusinessDailyRptInfo.getVipCardDiscAmtFormat(),rlMemberDiscountAmount,tvMemberDiscountAmount);
        setViewShow(mertBusinessDailyRptInfo.getOutCardDiscAmt(),mertBusinessDailyRptInfo.getOutCardDiscAmtFormat(),rlForeignCardDiscountAmount,tvForeignCardDiscountAmount);
        setViewShow(mertBusinessDailyRptInfo.getOnlineOrderDiscAmt(),mertBusinessDailyRptInfo.getOnlineOrderDiscAmtFormat(),rlSelfServiceOrderDiscount,tvSelfServiceOrderDiscount);
        setViewShow(mertBusinessDailyRptInfo.getCouponFaceAmt(),mertBusinessDailyRptInfo.getCouponFaceAmtFormat(),rlGiftCertificateDenomination,tvGiftCertificateDenomination);
        setViewShow(mertBusinessDailyRptInfo.getCouponDiffAmt(),mertBusinessDailyRptInfo.getCouponDiffAmtFormat(),rlGiftCertificateDifference,tvGiftCertificateDifference);
        setViewShow(mertBusinessDailyRptInfo.getAutoDiscAmt(),mertBusinessDailyRptInfo.getAutoDiscAmtFormat(),rlStoreManagerAndRoundingDiscount,tvStoreManagerAndRoundingDiscount);
        setViewShow(mertBusinessDailyRptInfo.getOtherPayDiscAmt(),mertBusinessDailyRptInfo.getOtherPayDiscAmtFormat(),rlOtherPaymentDiscounts,tvOtherPaymentDiscounts);
        setViewShow(mertBusinessDailyRptInfo.getOrderRefundAmt(),mertBusinessDailyRptInfo.getOrderRefundAmtFormat(),rlRefund,tvRefund);
        setViewShow(mertBusinessDailyRptInfo.getCouponRefundAmt(),mertBusinessDailyRptInfo.getCouponRefundAmtFormat(),rlGiftCertificateRefund ,tvGiftCertificateRefund);

    }

    /**
     * Unboxes the amount and compares it with exactly zero. For example, 0.0 hides the row, while
     * 0.001 shows it whatever the formatted string says. A hidden row's TextView keeps whatever
     * text it had before.
     */
    private void setViewShow(Double doubleData,String stringData,RelativeLayout layout, TextView textView) {
        if (doubleData.doubleValue()==0.00){
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
            textView.setText(currencyCode + " " + stringData);
        }
    }

    /**
     * 折线图
     */
    @OnClick(2131427400)
    protected void  lineChartClick(){
        // Same fast-click gate as the date picker; a rejected tap sends no request.
        if (ButtonUtil.isFastClick()){
            CashReportSearchInfo cashierReportSearchInfo = new CashReportSearchInfo();
            // The auth token here comes from LocalParamers, while the summary request takes it
            // from CommonApplication. The range comes from parameter rather than from startTime
            // and endTime.
            cashierReportSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
            cashierReportSearchInfo.setMerchantCode(LocalParamers.shareInstance().getMertCode());
            cashierReportSearchInfo.setEndDay(parameter.getEndDay());
            cashierReportSearchInfo.setStartDay(parameter.getStartDay());
            Loading.show();
            MertBusinessReportBusiness.shareInstance().getBusinessBailyRpt(cashierReportSearchInfo, new SuccessListener<MertBusinessDailyRptResult>() {
                @Override
                public void onSuccess(MertBusinessDailyRptResult mertBusinessDailyRptResult) {
                    Loading.cancel();
                    setPieEntryDate(mertBusinessDailyRptResult.getMertOpenRptInfos());
                }
            });
        }
    }

    /**
     * Turns the daily rows into two series that share x positions. For example, three days give
     * entries at x 0, 1 and 2 in each series, and labels holds the three report dates in the same
     * order.
     */
    private void setPieEntryDate(List<MertBusinessDailyRptInfo> mertBusinessDailyRptInfoList){
        // Keyed by the localized series title, so each title appears once. A HashMap does not keep
        // insertion order.
        Map<String, ArrayList<Entry>> pieEntryDateMap=new HashMap<>();

        // Two chart colours: a fixed hex colour and the order_yellow resource.
        int[] colors = {Color.parseColor("#3399FF"), getResources().getColor(R.color.order_yellow)};
        //实际支付总额
        ArrayList<Entry> yValues1 = new ArrayList<>();
        //总营业额
        ArrayList<Entry> yValues2 = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        for (int i=0; i < mertBusinessDailyRptInfoList.size(); i++) {
            yValues1.add(new Entry(i, mertBusinessDailyRptInfoList.get(i).getReceiveTotalAmt().floatValue()));
            labels.add(mertBusinessDailyRptInfoList.get(i).getRptDate());
            yValues2.add(new Entry(i, mertBusinessDailyRptInfoList.get(i).getBusinessTotalAmt().floatValue()));
        }

        // An empty daily list leaves the map empty, yet LineChartActivity is still started, with
        // an empty label list.
        if (yValues1.size()>0) {
            pieEntryDateMap.put(getString(R.string.total_amount_actually_received), yValues1);
        }
        if (yValues2.size()>0) {
            pieEntryDateMap.put(getString(R.string.total_turnover), yValues2);
        }

        // The extra keys, including "cahrtColors" as spelled, must match what LineChartActivity
        // reads. isAxisMinimum is always passed as false from here.
        Intent intent=new Intent(this,LineChartActivity.class);
        intent.putExtra("ReportSearchDateParameter",parameter);
        intent.putExtra("pieEntryDateMap",(Serializable)pieEntryDateMap);
        intent.putExtra("labels", labels);
        intent.putExtra("cahrtColors", colors);
        intent.putExtra("isAxisMinimum", false);
        startActivity(intent);
    }

    /**
     * 详细
     */
    @OnClick(2131428481)
    public void detailsOnClick()
    {
        // Hands over the current range and the whole cached preset list; the list is empty if no
        // presets were ever fetched.
        Intent intent = new Intent(this,DailyDetailBusinessTableActivity.class);
        intent.putExtra("ReportSearchDateParameter",parameter);
        intent.putExtra("ReportSearchDateParameters",(Serializable)reportSearchDateParameters);
        startActivity(intent);
    }
}
