/*
 * Shows a stored-value summary report for member cards and prepaid cards over a chosen date range,
 * optionally for one branch. On creation it reads the currency and merchant code, fetches the
 * preset date ranges, takes the first one and requests the totals. Each result is stored in
 * memberCardResult, written into the views by initViewValue and turned into pie slices by
 * setPieEntryDate. Picking a preset range, a custom range or a branch replaces the shared query
 * state (parameter, branchMemberCode) and requests the totals again. Separate buttons toggle an
 * embedded pie chart, open a line chart of daily figures, and open a daily detail screen.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.zalvonor.common.wsbean.info.MemberCardRefillSearchInfo;
import com.zalvonor.common.wsbean.info.MemberCardTransAndRefilInfo;
import com.zalvonor.common.wsbean.info.MerchantChildInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillDailyResult;
import com.zalvonor.common.wsbean.result.MemberCardTransAndRefillTotalResult;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ReportManageBusiness;
import com.zalvonor.management.business.StoredValueReportBusiness;
import com.zalvonor.management.ui.fragment.ReportPieChartFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.SelectDateDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 储值报表
 */

public class StoredValueReportActivity extends BaseActivity {

    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    /**
     * Shown only when the selected merchant code counts as head office: first the logged-in
     * merchant code, later any chosen branch code.
     */
    @BindView(R.id.ll_stored_value_balance)
    LinearLayout llStoredValueBalance;
    @BindView(R.id.ll_refill_card_back)
    LinearLayout llRefillCardBack;
    /**
     * Hosts the pie chart fragment; its visibility is what the chart button toggles.
     */
    @BindView(R.id.bg_ratios)
    FrameLayout bgRatios;
    /**
     * Created on the first chart button press and kept for the activity's life, so later results
     * refresh it instead of recreating it.
     */
    private ReportPieChartFragment pieChartFragment;
    @BindView(R.id.bnt_pie_chart)
    Button bntPieChart;
    @BindView(R.id.text_showtime)
    TextView textShowtime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.ll_select_customtime)
    LinearLayout llSelectCustomtime;

    @BindView(R.id.tv_total_recharge)
    TextView tvTotalRecharge;
    @BindView(R.id.tv_recharge_member_card_atm)
    TextView tvRechargeMemberCardAtm;
    @BindView(R.id.tv_recharge_member_give_away_atm)
    TextView tvRechargeMemberGiveAwayAtm;
    @BindView(R.id.tv_storevalue_card_atm)
    TextView tvStorevalueCardAtm;
    @BindView(R.id.tv_storevalue_card_gift_atm)
    TextView tvStorevalueCardGiftAtm;

    @BindView(R.id.tv_total_transaction)
    TextView tvTotalTransaction;
    @BindView(R.id.tv_transaction_member_card_atm)
    TextView tvTransactionMemberCardAtm;
    @BindView(R.id.tv_transaction_gift_atm)
    TextView tvTransactionGiftAtm;

    @BindView(R.id.tv_total_refund)
    TextView tvTotalRefund;
    @BindView(R.id.tv_refund_member_atm)
    TextView tvRefundMemberAtm;
    @BindView(R.id.tv_refund_gift_atm)
    TextView tvRefundGiftAtm;

    @BindView(R.id.tv_member_card_qty)
    TextView tvMemberCardQty;
    @BindView(R.id.tv_prepaid_card_qty)
    TextView tvPrepaidCardQty;
    @BindView(R.id.tv_prepaid_card_total)
    TextView tvPrepaidCardTotal;

    @BindView(R.id.tv_refill_card_back_total)
    TextView tvRefillCardBackTotal;
    @BindView(R.id.tv_refill_card_back_atm)
    TextView tvRefillCardBackAtm;
    @BindView(R.id.tv_rrefill_card_back_gift_atm)
    TextView tvRrefillCardBackGiftAtm;

    @BindView(R.id.tv_stored_value_balance)
    TextView tvStoredValueBalance;

    @BindView(R.id.ll_branch_shop)
    RelativeLayout llBranchShop;
    @BindView(R.id.text_branch_shop)
    TextView textBranchShop;
    /**
     * Branch last picked in the branch sheet. It is null until a pick is made and is passed as-is
     * to the detail screen.
     */
    private IActionSheetItem sheetItem;
    /**
     * Latest totals from getStoredValue. It is null until the first request succeeds, and
     * initViewValue skips filling while it is null.
     */
    private MemberCardTransAndRefillTotalResult memberCardResult;

    /**
     * Current date range for every query. It starts as an empty object and is replaced by the
     * first preset, a preset pick or a custom range.
     */
    private ReportSearchDateParameter parameter = new ReportSearchDateParameter();
    private int currentPageNo = 1;
    /**
     * Cached preset ranges. selectTimeClick reloads them only while this list is still empty.
     */
    private List<ReportSearchDateParameter> reportSearchDateParameters = new ArrayList<>();
    private String branchMemberCode = "";
    private String memberName = "";
    /**
     * Pie slices shared with the chart fragment. setPieEntryDate clears and refills this same list
     * rather than replacing it.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    private String currencyCode = "";
    private String mertCode = "";

    @Override
    protected void getIntentParamers() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stored_value_report);
        // Views must be bound before any method below touches them.
        ButterKnife.bind(this);
        // Runs before getDatas because getStoredValue reads mertCode when it builds the query.
        initProperty();
        getIntentParamers();
        getDatas();
        // If the totals have not arrived yet, memberCardResult is still null and only the balance
        // row visibility is set. The full fill happens when getStoredValue's callback calls
        // initViewValue again.
        initViewValue();
    }

    @Override
    protected void initProperty() {
        ManagementMerchantInfo managementMerchantInfo = CommonApplication.getInstance().getManagementMerchantInfo();
        if (managementMerchantInfo != null) {
            currencyCode = managementMerchantInfo.getCurrencyCode();
        }
        mertCode = LocalParamers.shareInstance().getMertCode();
    }

    @Override
    protected void getDatas() {

        Loading.show();
        ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
            @Override
            public void onSuccess(List<ReportSearchDateParameter> reportSearchDateParameterList) {
                // With a null or empty list, parameter keeps its empty default and no totals
                // request is made.
                if (reportSearchDateParameterList != null && reportSearchDateParameterList.size() > 0) {
                    reportSearchDateParameters = reportSearchDateParameterList;
                    // The first preset becomes the initial range. Only this success path triggers
                    // the first report load.
                    parameter = reportSearchDateParameters.get(0);
                    getStoredValue();
                }
                Loading.cancel();
            }
        });

    }


    @Override
    protected void initViewValue() {

        if (StoredValueReportBusiness.shareInstance().isHeadoffice(mertCode)) {
            llStoredValueBalance.setVisibility(View.VISIBLE);
        } else {
            llStoredValueBalance.setVisibility(View.GONE);
        }

        if (memberCardResult != null) {
            tvTotalRecharge.setText(currencyCode + " " + memberCardResult.getRefillTotalAmt());
            tvRechargeMemberCardAtm.setText(memberCardResult.getVipCardIncomeAmt());
            tvRechargeMemberGiveAwayAtm.setText(memberCardResult.getVipCardSendAmt());
            tvStorevalueCardAtm.setText(memberCardResult.getRefillCardIncomeAmt());
            tvStorevalueCardGiftAtm.setText(memberCardResult.getRefillCardSendAmt());

            tvTotalTransaction.setText(currencyCode + " " + memberCardResult.getTransTotalAmt());
            tvTransactionMemberCardAtm.setText(memberCardResult.getVipCardTransAmt());
            tvTransactionGiftAtm.setText(memberCardResult.getRefillCardTransAmt());

            // Amounts arrive as decimal strings. They are parsed here only to choose visibility,
            // and the raw string is what gets displayed. For example, "0.00" parses to 0.0 and
            // hides the refund block, while any nonzero value, negative included, shows it.
            double TotalRefundAmt = Double.valueOf(Double.parseDouble(memberCardResult.getRefundTotalAmt()));
            if (0 != TotalRefundAmt) {
                llRefund.setVisibility(View.VISIBLE);
                tvTotalRefund.setText(currencyCode + " " + memberCardResult.getRefundTotalAmt());
                tvRefundMemberAtm.setText(memberCardResult.getVipCardRefundAmt());
                tvRefundGiftAtm.setText(memberCardResult.getRefillCardRefundAmt());
            } else {
                llRefund.setVisibility(View.GONE);
            }

            tvStoredValueBalance.setText(memberCardResult.getAccountBalanceAmt());
            tvMemberCardQty.setText(memberCardResult.getVipCardCount() + "");
            tvPrepaidCardQty.setText(memberCardResult.getRefillCardCount() + "");
            tvPrepaidCardTotal.setText(memberCardResult.getRefillCardBalanceAmt());

            // Same rule as the refund block: the refill-card-back section appears only when its
            // parsed total is nonzero.
            double RefillCardBackTotal = Double.valueOf(Double.parseDouble(memberCardResult.getRefillCardBackTotalAmt()));

            if (0 != RefillCardBackTotal) {
                tvRefillCardBackTotal.setText(currencyCode + " " + memberCardResult.getRefillCardBackTotalAmt());
                tvRefillCardBackAtm.setText(memberCardResult.getRefillCardBackAmt());
                tvRrefillCardBackGiftAtm.setText(memberCardResult.getRefillCardBackSendAmt());
                llRefillCardBack.setVisibility(View.VISIBLE);
            } else {
                llRefillCardBack.setVisibility(View.GONE);
            }

            // Every successful result gets a fresh list from the server, and an entry carrying
            // only the "all" label is inserted at index 0. The branch row is made visible only
            // when the server sent at least one branch.
            if (memberCardResult.getBranchMerchants().size() > 0) {
                llBranchShop.setVisibility(View.VISIBLE);
                MerchantChildInfo merchantChildInfo = new MerchantChildInfo();
                merchantChildInfo.setMemberName(getString(R.string.setorder_all));
                memberCardResult.getBranchMerchants().add(0, merchantChildInfo);
            }
        }
    }


    @OnClick(R.id.ll_select_customtime)
    protected void customtime() {
        // The dialog is seeded with the current start and end days. The trailing true is passed
        // straight to SelectDateDialog.
        SelectDateDialog selectDateDialog = new SelectDateDialog(this, R.style.MyAlertDialog, getString(R.string.cashreport_select_time), getString(R.string.cashierreport_starttime), parameter.getStartDay(), this.getString(R.string.cashierreport_endtime), parameter.getEndDay(), true);
        selectDateDialog.show();
        selectDateDialog.setItemClickListener(new ComfirmItemListener() {
            @Override
            public void doComfirm(ReportSearchDateParameter reportSearchDateParameter) {
                parameter = reportSearchDateParameter;
                // The label is rewritten only when the check passes for the start or the end day.
                // Otherwise the old label stays, but the query below still uses the new parameter.
                if (!ValidateUtil.validateEmpty(parameter.getStartDay()) || !ValidateUtil.validateEmpty(parameter.getEndDay())) {

                    textShowtime.setText(parameter.getStartDay() + " " + getString(R.string.to) + " " + parameter.getEndDay());
                }
                currentPageNo = 1;
                getStoredValue();

            }
        });
    }

    @OnClick(R.id.rl_time)
    protected void selectTimeClick() {
        // The body runs only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()){
            final String title = getString(R.string.cashreport_select_time);
            if (reportSearchDateParameters.size() == 0) {
                ReportManageBusiness.shareInstance().getDateParameters(new SuccessListener<List<ReportSearchDateParameter>>() {
                    @Override
                    public void onSuccess(List<ReportSearchDateParameter> reportSearchDateParameterList) {
                        // If the reload comes back empty, the cached list stays empty and the
                        // sheet is still shown with it.
                        if (reportSearchDateParameterList != null && reportSearchDateParameterList.size() > 0) {
                            reportSearchDateParameters = reportSearchDateParameterList;
                        }
                        showSelectItems(title, reportSearchDateParameters);
                    }
                });
            } else {
                showSelectItems(title, reportSearchDateParameters);
            }
        }
    }

    @OnClick(R.id.ll_branch_shop)
    protected void branchShopClick() {
        // Reads the branch list from the last result, so memberCardResult must already be set. The
        // previous pick, sheetItem, goes in the same argument slot that showSelectItems uses for
        // the current range.
        ItemView.showItems(getString(R.string.takeaway_branchShop), memberCardResult.getBranchMerchants(), sheetItem, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                sheetItem = item;
                // The chosen code goes into every later totals and daily query. The balance row is
                // then re-evaluated against this code instead of the logged-in merchant.
                branchMemberCode = sheetItem.getItemCode();
                textBranchShop.setText(sheetItem.getItemName());
                if (StoredValueReportBusiness.shareInstance().isHeadoffice(branchMemberCode)) {
                    llStoredValueBalance.setVisibility(View.VISIBLE);
                } else {
                    llStoredValueBalance.setVisibility(View.GONE);
                }
                getStoredValue();
            }
        });
    }

    @OnClick(R.id.ll_deatil)
    protected void detailsClick() {
        Intent intent = new Intent(this, StoredValueReportDailyDetailActivity.class);
        intent.putExtra("ReportSearchDateParameter", parameter);
        // The cast lets a null sheetItem through, so the detail screen can receive no branch.
        intent.putExtra("IActionSheetItem", (Serializable) sheetItem);
        startActivity(intent);

    }

    protected void showSelectItems(final String title, List showItems) {

        // Preset items are ReportSearchDateParameter objects, which is why the selected item is
        // cast back to that type below.
        ItemView.showItems(title, showItems, parameter, new OnItemDialogSelectListener() {
            @Override
            public void didItemSelected(IActionSheetItem item) {
                parameter = (ReportSearchDateParameter) item;
                textShowtime.setText(item.getItemName());
                currentPageNo = 1;
                getStoredValue();
            }
        });
    }


    private void getStoredValue() {
        // The query combines the logged-in merchant, the auth token, the selected branch code and
        // the current date range. All of these are read at call time, so any selector change is
        // reflected.
        MemberCardRefillSearchInfo refillSearchInfo = new MemberCardRefillSearchInfo();
        refillSearchInfo.setMemberCode(mertCode);
        refillSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
        refillSearchInfo.setBranchMemberCode(branchMemberCode);
        refillSearchInfo.setFromDate(parameter.getStartDay());
        refillSearchInfo.setEndDate(parameter.getEndDay());

        Loading.show();
        StoredValueReportBusiness.shareInstance().getRefillTotalRpt(refillSearchInfo, new SuccessListener<MemberCardTransAndRefillTotalResult>() {
            @Override
            public void onSuccess(MemberCardTransAndRefillTotalResult result) {
                Loading.cancel();
                memberCardResult = result;
                initViewValue();
                // The pie slices are rebuilt from the same result before the fragment refreshes,
                // so the fragment sees the refilled list.
                setPieEntryDate();
                // Once created, the chart is refreshed whether it is shown or hidden.
                if (pieChartFragment != null) {
                    pieChartFragment.refreshData();
                }
            }
        });
    }

    @OnClick(R.id.bnt_pie_chart)
    protected void pieChartOnClick() {
        String title = "";
        if (memberCardResult != null) {
            // The title uses the totals as of the first press. It is passed only at fragment
            // creation and is not rebuilt by later refreshes.
            title = getString(R.string.total_recharge) + memberCardResult.getRefillTotalAmt();
        }
        if (pieChartFragment == null) {
            pieChartFragment = new ReportPieChartFragment(entries, title);
            getSupportFragmentManager().beginTransaction().add(R.id.bg_ratios, pieChartFragment).commit();
        }
        // The button label names the view the next press will show: hiding the chart offers the
        // chart, and showing it offers the report.
        if (bgRatios.getVisibility() == View.VISIBLE) {
            bgRatios.setVisibility(View.GONE);
            bntPieChart.setText(getString(R.string.proportion_chart));
        } else {
            bgRatios.setVisibility(View.VISIBLE);
            bntPieChart.setText(getString(R.string.report));

        }
    }

    @OnClick(R.id.bnt_line_chart)
    protected void lineChartOnClick() {
        if (ButtonUtil.isFastClick()) {
            MemberCardRefillSearchInfo refillSearchInfo = new MemberCardRefillSearchInfo();
            // Takes the merchant code from LocalParamers directly. The branch and range match the
            // current selection, just as in getStoredValue.
            refillSearchInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
            refillSearchInfo.setReportAuthToken(LocalParamers.shareInstance().getAuthToken());
            refillSearchInfo.setBranchMemberCode(branchMemberCode);
            refillSearchInfo.setFromDate(parameter.getStartDay());
            refillSearchInfo.setEndDate(parameter.getEndDay());
            Loading.show();

            StoredValueReportBusiness.shareInstance()
                    .getRefillDailyRpt(refillSearchInfo, new SuccessListener<MemberCardTransAndRefillDailyResult>() {
                        @Override
                        public void onSuccess(MemberCardTransAndRefillDailyResult result) {
                            Loading.cancel();
                            // The daily records are converted to chart series and handed to
                            // LineChartActivity, which receives the current range, colors and
                            // labels.
                            setLineCharDate(result.getMemberCardTransAndRefilInfos());
                        }
                    });
        }
    }

    private void setLineCharDate(List<MemberCardTransAndRefilInfo> reportDailyRefillInfoList) {
        ArrayList<Entry> entriesRecharge = new ArrayList<>();
        ArrayList<Entry> entriesTransaction = new ArrayList<>();
        Map<String, List<Entry>> pieEntryDateMap = new HashMap<>();
        // One color per series: a fixed hex value for recharge and the app's orange resource for
        // transactions.
        int[] cahrtColors = {Color.parseColor("#3399FF"), getResources().getColor(R.color.bg_orange_color)};


        List<String> labels = new ArrayList();

        // Each daily record i yields point (i, refill total) and point (i, transaction total),
        // plus its date as label i. For three days, x runs 0, 1, 2 and the labels line up with the
        // points by index.
        for (int i = 0; i < reportDailyRefillInfoList.size(); i++) {
            Double y = Double.parseDouble(reportDailyRefillInfoList.get(i).getRefillTotalAmt());
            entriesRecharge.add(new Entry(i, y.floatValue()));
            labels.add(reportDailyRefillInfoList.get(i).getRptDate());
            Double yT = Double.parseDouble(reportDailyRefillInfoList.get(i).getTransTotalAmt());
            entriesTransaction.add(new Entry(i, yT.floatValue()));
        }

        // A series is added only when there is at least one point. An empty daily result therefore
        // sends an empty map and an empty labels list.
        if (entriesRecharge.size() > 0) {
            pieEntryDateMap.put(getString(R.string.total_recharge), entriesRecharge);
        }
        if (entriesTransaction.size() > 0) {
            pieEntryDateMap.put(getString(R.string.total_transaction), entriesTransaction);
        }

        Intent intent = new Intent(this, LineChartActivity.class);
        intent.putExtra("ReportSearchDateParameter", parameter);
        intent.putExtra("pieEntryDateMap", (Serializable) pieEntryDateMap);
        intent.putExtra("labels", (Serializable) labels);
        intent.putExtra("cahrtColors", cahrtColors);
        startActivity(intent);
    }

    private void setPieEntryDate() {
        // Four fixed categories feed the pie. For example, with member-card top-up "100", its gift
        // "0", prepaid top-up "50" and its gift "0", only two slices remain.
        entries.clear();
        whetherTheDetectionValueIsZero(memberCardResult.getVipCardIncomeAmt(), getString(R.string.member_card_topup));
        whetherTheDetectionValueIsZero(memberCardResult.getVipCardSendAmt(), getString(R.string.give_away_membership_card));
        whetherTheDetectionValueIsZero(memberCardResult.getRefillCardIncomeAmt(), getString(R.string.prepaid_card_topup));
        whetherTheDetectionValueIsZero(memberCardResult.getRefillCardSendAmt(), getString(R.string.give_away_stored_value_card));
    }

    private void whetherTheDetectionValueIsZero(String Amt, String label) {
        double VipCardIncomeAmt = Double.parseDouble(Amt);
        // Only strictly positive amounts become slices, so zero and negative values are left out.
        // The value is narrowed to float for PieEntry.
        if (VipCardIncomeAmt > 0) {
            entries.add(new PieEntry((float) VipCardIncomeAmt, label));
        }
    }
}
