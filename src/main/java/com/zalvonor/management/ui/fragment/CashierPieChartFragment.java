/*
 * Draws a pie chart of a cashier report's totals per payment method. setPieEntryDate turns each
 * positive amount in the PayGrpDateCashRptInfo into a labelled PieEntry in the shared entries
 * list, and shows or hides a refund note. updatePieChart builds a colour list and, once, a
 * PieChartEntity over that same list. refreshData refills the list and calls the entity's
 * setChartData. Selecting a slice writes its label and amount into tvContent, and tvDataFound is
 * shown whenever no entry was added. The report must be supplied through the constructor or
 * setCashRptInfo before onCreateView or refreshData for any slices to appear.
 */
package com.zalvonor.management.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.management.view.PieChartEntity;

import java.util.ArrayList;

/**
 * 数据饼图
 */
public class CashierPieChartFragment extends Fragment  {


    @BindView(R.id.pieChart)
    PieChart mPieChart;
    @BindView(R.id.tv_shareDisplayAtm)
    TextView tvShareDisplayAtm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_data_found)
    TextView tvDataFound;
    
    /**
     * This list is passed once to PieChartEntity. setPieEntryDate clears and refills this same
     * list rather than replacing it.
     */
    private ArrayList<PieEntry> entries = new ArrayList<>();
    private PieChartEntity pieChartEntity;
    /**
     * Null when the no-argument constructor was used and setCashRptInfo was not called. In that
     * case setPieEntryDate leaves entries empty.
     */
    private PayGrpDateCashRptInfo cashRptInfo;

    public CashierPieChartFragment(PayGrpDateCashRptInfo cashRptInfo) {
        this.cashRptInfo = cashRptInfo;
    }

    /**
     * Used when the system recreates the fragment. cashRptInfo stays null until setCashRptInfo.
     */
    public CashierPieChartFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_cashier_piechart, container, false);
        ButterKnife.bind(this, view);
        if (isAdded()) {
            // Entries are filled before updatePieChart, which creates the chart entity from them
            // and sets the empty-data text.
            setPieEntryDate();
            updatePieChart();
            mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight h) {
                    if (entry == null) {
                        return;
                    }
                    try {
                        for (PieEntry pieEntry : entries) {
                            // Slices are matched by amount, not by position. Every entry equal to
                            // the selected value writes into tvContent, so if two methods both
                            // hold 50.0, the later one in list order is shown.
                            if (pieEntry.getValue() == entry.getY()) {
                                tvContent.setText(pieEntry.getLabel() + ": " + NumberUtil.decimalFormat_2(entry.getY()));
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNothingSelected() {
                    tvContent.setText("");
                }
            });
        }
        return view;
    }

    public void setPieEntryDate() {
        // Cleared first so repeated calls do not add the same slices again.
        entries.clear();
        if (cashRptInfo != null) {
            // The first gateway's label is paired with the report's subtotal as its amount.
            WhetherTheDetectionValueIsZero(cashRptInfo.getSubTotal(), cashRptInfo.getGateWayName1());
            WhetherTheDetectionValueIsZero(cashRptInfo.getCash2Value(), cashRptInfo.getGateWayName2());
            WhetherTheDetectionValueIsZero(cashRptInfo.getCash3Value(), cashRptInfo.getGateWayName3());
            WhetherTheDetectionValueIsZero(cashRptInfo.getCash4Value(), cashRptInfo.getGateWayName4());
            WhetherTheDetectionValueIsZero(cashRptInfo.getOther1Value(), cashRptInfo.getOther1Name());
            WhetherTheDetectionValueIsZero(cashRptInfo.getOther2Value(), cashRptInfo.getOther2Name());
            WhetherTheDetectionValueIsZero(cashRptInfo.getOther3Value(), cashRptInfo.getOther3Name());
            WhetherTheDetectionValueIsZero(cashRptInfo.getOther4Value(), cashRptInfo.getOther4Name());
            WhetherTheDetectionValueIsZero(cashRptInfo.getVipCardValue(), getString(R.string.cashierreport_e_card));
            WhetherTheDetectionValueIsZero(cashRptInfo.getPwdValue(), getString(R.string.cipherPay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getAnyWhereValue(), getString(R.string.cashierreport_anywhere_card));
            WhetherTheDetectionValueIsZero(cashRptInfo.getVipPromValue(), getString(R.string.pre_paid));
            // Coupon value and coupon difference form a single slice. For example, 30 and -5 give
            // a slice of 25, while a sum of 0 or less gives no slice.
            WhetherTheDetectionValueIsZero(cashRptInfo.getCouponValue() + cashRptInfo.getCouponDiff(), getString(R.string.cashierreport_discount));
            WhetherTheDetectionValueIsZero(cashRptInfo.getUnionPayValue(), getString(R.string.report_unionPay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getInteUnionPayValue(), getString(R.string.unionPay_international));
            WhetherTheDetectionValueIsZero(cashRptInfo.getPayPalValue(), getString(R.string.payPal));
            WhetherTheDetectionValueIsZero(cashRptInfo.getWeChatPayValue(), getString(R.string.weChat_pay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getAliPayValue(), getString(R.string.aliPay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getBocPosValue(), getString(R.string.chinaBank_POS));
            WhetherTheDetectionValueIsZero(cashRptInfo.getBocEcrValue(), getString(R.string.chinaBank_ECR));
            WhetherTheDetectionValueIsZero(cashRptInfo.getTaiFungPayValue(), getString(R.string.pay_taifungpay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getMacauPassPayValue(), getString(R.string.mPay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getIpay88WebValue(), getString(R.string.ipay88_web));
            WhetherTheDetectionValueIsZero(cashRptInfo.getIpay88PosValue(), getString(R.string.ipay88_pos));
            WhetherTheDetectionValueIsZero(cashRptInfo.getUnionCloud(), getString(R.string.union_cloud));
            WhetherTheDetectionValueIsZero(cashRptInfo.getUnionCloudValue(), getString(R.string.union_cloud_scan));
            WhetherTheDetectionValueIsZero(cashRptInfo.getUnionCloudScanValue(), getString(R.string.union_cloud_merchant));
            WhetherTheDetectionValueIsZero(cashRptInfo.getAliOnlineValue(), getString(R.string.online_aliPay));
            WhetherTheDetectionValueIsZero(cashRptInfo.getWechatOnlineValue(), getString(R.string.online_weChat));
            WhetherTheDetectionValueIsZero(cashRptInfo.getBocOnlineValue(), getString(R.string.boc_online));
                // Refunds never become a slice. Any nonzero refund, positive or negative, is shown
                // as text after the not_contain_refund prefix.
                if (cashRptInfo.getRefundValue() != 0) {
                    tvShareDisplayAtm.setVisibility(View.VISIBLE);
                    tvShareDisplayAtm.setText(getString(R.string.not_contain_refund) + cashRptInfo.getRefundValue());
                } else {
                    tvShareDisplayAtm.setVisibility(View.GONE);
                }
        }
    }
    /**
     * Must be called only after onCreateView has created pieChartEntity and bound tvDataFound. It
     * rebuilds entries from the current cashRptInfo before redrawing.
     */
    public void refreshData(){
        setPieEntryDate();
        pieChartEntity.setChartData();
        if (entries.size() > 0) {
            tvDataFound.setVisibility(View.GONE);
        } else {
            tvDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only amounts strictly above zero become slices, so zero and negative totals are dropped. The
     * double is narrowed to float for PieEntry.
     */
    private void WhetherTheDetectionValueIsZero(double value, String name) {
        if (value > 0) {
            entries.add(new PieEntry((float) value, name));
        }
    }

    private void updatePieChart() {
        // The palette is the VORDIPLOM, JOYFUL, COLORFUL, LIBERTY and PASTEL templates in that
        // order, then holo blue. Assigning colours to slices is left to PieChartEntity.
        ArrayList<Integer> listColor = new ArrayList<>();
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            listColor.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            listColor.add(c);
        }

        for (int c : ColorTemplate.COLORFUL_COLORS) {
            listColor.add(c);
        }

        for (int c : ColorTemplate.LIBERTY_COLORS) {
            listColor.add(c);
        }

        for (int c : ColorTemplate.PASTEL_COLORS) {
            listColor.add(c);
        }
        listColor.add(ColorTemplate.getHoloBlue());

        // The entity is created only once, over this fragment's entries list. The hole, legend and
        // percent settings are applied at that time only.
        if (pieChartEntity == null) {
            pieChartEntity = new PieChartEntity(mPieChart, entries, listColor, 14f, Color.GRAY, PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieChartEntity.setHoleEnabled(Color.TRANSPARENT, 40, Color.TRANSPARENT, 40);
            pieChartEntity.setLegendEnabled(true);
            pieChartEntity.setPercentValues(true);
        }

        if (entries.size() > 0) {
            tvDataFound.setVisibility(View.GONE);
        } else {
            tvDataFound.setVisibility(View.VISIBLE);
        }
    }

    public PayGrpDateCashRptInfo getCashRptInfo() {
        return cashRptInfo;
    }

    /**
     * Only stores the report. Call refreshData afterwards to rebuild the slices from it.
     */
    public void setCashRptInfo(PayGrpDateCashRptInfo cashRptInfo) {
        this.cashRptInfo = cashRptInfo;
    }
}
