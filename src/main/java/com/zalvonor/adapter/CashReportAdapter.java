/*
 * Fills the rows of a list of cashier cash reports, one CashierCashReportInfo per row. On first
 * use getView inflates item_cash_report_user and wraps it in a ViewHolder bound by ButterKnife;
 * recycled rows fetch that holder back from the view tag. checkStringisEmpty then writes the
 * report's amounts into the holder. It sets each optional section to VISIBLE or GONE, depending on
 * whether a name is empty or an amount is zero. Because rows are reused, every optional section is
 * set both ways on every call, so nothing visible from an earlier report lingers. setListData
 * replaces the contents and triggers a redraw.
 */
package com.zalvonor.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CashierCashReportInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter for an AdapterView such as ListView. getCount and getItem read mList directly.
 */
public class CashReportAdapter extends BaseAdapter {

    /**
     * The backing list. After construction this is the caller's own list object, not a copy. Any
     * later change the caller makes to it, and the clear in setListData, act on that same object.
     */
    private List<CashierCashReportInfo> mList = new ArrayList<>();
    /**
     * Formats the four gateway cash amounts with at least one integer digit, no grouping
     * separators and exactly two decimals. For example, 1234.5 becomes "1234.50", 0.4 becomes
     * "0.40" and 12345678.9 keeps all its digits as "12345678.90".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Keeps the list reference exactly as given. A null list makes the first getCount call throw
     * NullPointerException.
     */
    public CashReportAdapter(List<CashierCashReportInfo> lists) {
        this.mList = lists;
    }

    /**
     * Clears the held list, copies the new items in, then tells the attached view to redraw.
     * Because clear runs first, passing the very list the adapter already holds leaves it empty.
     * Since the held list is the constructor's argument, the caller's original list changes too. A
     * null argument throws in addAll after the list has already been cleared. Call this on the
     * main thread, since notifyDataSetChanged leads to view updates.
     */
    public void setListData(List<CashierCashReportInfo> lists) {
        mList.clear();
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CashierCashReportInfo getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so an id names a position, not a particular report.
        return i;
    }

    /**
     * Reuses the recycled row view when the widget supplies one. Inflation and the binding's view
     * lookups then happen once per row view, not once per position shown.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated with no parent
        // and the holder is stored as the view's tag. The else branch relies on every recycled
        // view having come through this branch, because it casts the tag without a check.
        if (view == null) {
            view = View.inflate(BaseActivity.context, R.layout.item_cash_report_user, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }
        // The date and the reporter name are written unconditionally; every other section depends
        // on the report's contents.
        CashierCashReportInfo cashRecord = getItem(i);
        holder.tvTime.setText(cashRecord.getReportDate());
        holder.tvUsename.setText(cashRecord.getReporterName());
        checkStringisEmpty(holder, cashRecord);
        return view;
    }

    /**
     * Writes one report into the holder in a fixed order. First come four named gateway slots, the
     * other value and the remark. Then four cash differences, ten other-payment slots with their
     * differences, six single-amount rows and the order value. Despite the method's name, only the
     * gateway names and the remark are tested for emptiness; every other section is chosen by
     * comparing an amount with zero. Every amount this method calls doubleValue() on must be
     * non-null, or it throws NullPointerException.
     */
    private void checkStringisEmpty(ViewHolder holder, CashierCashReportInfo outletsCashReport) {
        // A slot shows only when validateEmpty returns false for its gateway name. Slot 1 fills
        // the rlCash row, and slots 2 to 4 fill the rlRmb, rlDollar and rlEuro rows in the same
        // way.
        if (!ValidateUtil.validateEmpty(outletsCashReport.getGateWayName1())) {
            holder.rlCash.setVisibility(View.VISIBLE);
            holder.tvCashName.setText(outletsCashReport.getGateWayName1());
            // Cash amounts go through df rather than YpNumberUtil. A cash value of 50 therefore
            // shows as "50.00", and 1234.567 as "1234.57".
            holder.rlCashNum.setText(""+ df.format(outletsCashReport.getCash1Value()));
        }else{
            holder.rlCash.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(outletsCashReport.getGateWayName2())) {
            holder.rlRmb.setVisibility(View.VISIBLE);
            holder.rlRmbName.setText(outletsCashReport.getGateWayName2());
            holder.rlRmbNum.setText(""+ df.format(outletsCashReport.getCash2Value()));
        }else{
            holder.rlRmb.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(outletsCashReport.getGateWayName3())) {
            holder.rlDollar.setVisibility(View.VISIBLE);
            holder.rlDollarName.setText(outletsCashReport.getGateWayName3());
            holder.rlDollarNum.setText(""+ df.format(outletsCashReport.getCash3Value()));
        }else{
            holder.rlDollar.setVisibility(View.GONE);
        }
        if (!ValidateUtil.validateEmpty(outletsCashReport.getGateWayName4())) {
            holder.rlEuro.setVisibility(View.VISIBLE);
            holder.rlEuroName.setText(outletsCashReport.getGateWayName4());
            holder.rlEuroNum.setText(""+ df.format(outletsCashReport.getCash4Value()));
        }else{
            holder.rlEuro.setVisibility(View.GONE);
        }
        // The other value is written on every call, and this method never hides its view, so a
        // zero amount shows as "0.00".
        holder.tvOtherValue.setText(""+ df.format(outletsCashReport.getOtherValue()));
        // A non-empty remark gets the localized remark label and " : " in front of it. Hiding the
        // view otherwise also hides a remark left there by a previously bound report.
        if (!ValidateUtil.validateEmpty(outletsCashReport.getRptRemark())) {
            holder.tvRemarks.setVisibility(View.VISIBLE);
            holder.tvRemarks.setText(BaseActivity.context.getString(R.string.remark)+" : "+ outletsCashReport.getRptRemark());
        }else{
            holder.tvRemarks.setVisibility(View.GONE);
        }
        // A cash difference shows only when it does not compare equal to zero as a double. For
        // example, -0.0 compares equal to 0 and stays hidden, while 0.004 is non-zero and is
        // shown. The four blocks differ only in their index. Block 3 sets the background before
        // the visibility, which gives the same result.
        if (outletsCashReport.getDiffCash1Value().doubleValue() != 0) {
            holder.tvDiffCash1Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffCash1Value().doubleValue()));
            holder.rlDiffCash1Value.setVisibility(View.VISIBLE);
            // Color.argb(20, 237, 27, 35) is a strong red at alpha 20 out of 255, about 8%
            // opacity. Every non-zero difference row in this method gets this tint.
            holder.rlDiffCash1Value.setBackgroundColor(Color.argb(20, 237, 27, 35));
        }else{
            holder.rlDiffCash1Value.setVisibility(View.GONE);
        }
        if (outletsCashReport.getDiffCash2Value().doubleValue() != 0) {
            holder.tvDiffCash2Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffCash2Value().doubleValue()));
            holder.rlDiffCash2Value.setVisibility(View.VISIBLE);
            holder.rlDiffCash2Value.setBackgroundColor(Color.argb(20, 237, 27, 35));
        }else{
            holder.rlDiffCash2Value.setVisibility(View.GONE);
        }
        if (outletsCashReport.getDiffCash3Value().doubleValue() != 0) {
            holder.tvDiffCash3Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffCash3Value().doubleValue()));
            holder.rlDiffCash3Value.setBackgroundColor(Color.argb(20, 237, 27, 35));
            holder.rlDiffCash3Value.setVisibility(View.VISIBLE);
        }else{
            holder.rlDiffCash3Value.setVisibility(View.GONE);
        }
        if (outletsCashReport.getDiffCash4Value().doubleValue() != 0) {
            holder.tvDiffCash4Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffCash4Value().doubleValue()));
            holder.rlDiffCash4Value.setVisibility(View.VISIBLE);
            holder.rlDiffCash4Value.setBackgroundColor(Color.argb(20, 237, 27, 35));
        }else{
            holder.rlDiffCash4Value.setVisibility(View.GONE);
        }

        // An other-payment slot is hidden, along with its difference row, only when both its
        // amount and its difference are zero. Otherwise the name and the amount show, even when
        // the amount is zero. For example, amount 0 with difference 5 shows the slot with a zero
        // amount and a tinted difference row. Amount 12.5 with difference 0 shows the slot and
        // hides the difference row. Slots 2 to 10 below repeat this pattern.
        if (outletsCashReport.getOther1Value().doubleValue() == 0 && outletsCashReport.getDiffOther1Value().doubleValue() == 0) {
            holder.rlOtherPayName1.setVisibility(View.GONE);
            holder.rlDiffOther1.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName1.setVisibility(View.VISIBLE);
            holder.tvOtherPayName1.setText(outletsCashReport.getOtherPayName1());
            holder.tvOther1Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther1Value().doubleValue()));
            // The difference is tested again because the outer condition also lets through a zero
            // difference whenever the amount is non-zero.
            if (outletsCashReport.getDiffOther1Value().doubleValue() != 0) {
                holder.rlDiffOther1.setVisibility(View.VISIBLE);
                holder.tvDiffOther1Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther1Value().doubleValue()));
                holder.rlDiffOther1.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther1.setVisibility(View.GONE);
            }
        }

        // Same rule as slot 1. The slot views and the difference views are paired only by their
        // shared index.
        if (outletsCashReport.getOther2Value().doubleValue() == 0 && outletsCashReport.getDiffOther2Value().doubleValue() == 0) {
            holder.rlOtherPayName2.setVisibility(View.GONE);
            holder.rlDiffOther2.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName2.setVisibility(View.VISIBLE);
            holder.tvOtherPayName2.setText(outletsCashReport.getOtherPayName2());
            holder.tvOther2Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther2Value().doubleValue()));
            if (outletsCashReport.getDiffOther2Value().doubleValue() != 0) {
                holder.rlDiffOther2.setVisibility(View.VISIBLE);
                holder.tvDiffOther2Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther2Value().doubleValue()));
                holder.rlDiffOther2.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther2.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther3Value().doubleValue() == 0 && outletsCashReport.getDiffOther3Value().doubleValue() == 0) {
            holder.rlOtherPayName3.setVisibility(View.GONE);
            holder.rlDiffOther3.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName3.setVisibility(View.VISIBLE);
            holder.tvOtherPayName3.setText(outletsCashReport.getOtherPayName3());
            holder.tvOther3Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther3Value().doubleValue()));
            if (outletsCashReport.getDiffOther3Value().doubleValue() != 0) {
                holder.rlDiffOther3.setVisibility(View.VISIBLE);
                holder.tvDiffOther3Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther3Value().doubleValue()));
                holder.rlDiffOther3.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther3.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther4Value().doubleValue() == 0 && outletsCashReport.getDiffOther4Value().doubleValue() == 0) {
            holder.rlOtherPayName4.setVisibility(View.GONE);
            holder.rlDiffOther4.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName4.setVisibility(View.VISIBLE);
            holder.tvOtherPayName4.setText(outletsCashReport.getOtherPayName4());
            holder.tvOther4Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther4Value().doubleValue()));
            if (outletsCashReport.getDiffOther4Value().doubleValue() != 0) {
                holder.rlDiffOther4.setVisibility(View.VISIBLE);
                holder.tvDiffOther4Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther4Value().doubleValue()));
                holder.rlDiffOther4.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther4.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther5Value().doubleValue() == 0 && outletsCashReport.getDiffOther5Value().doubleValue() == 0) {
            holder.rlOtherPayName5.setVisibility(View.GONE);
            holder.rlDiffOther5.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName5.setVisibility(View.VISIBLE);
            holder.tvOtherPayName5.setText(outletsCashReport.getOtherPayName5());
            holder.tvOther5Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther5Value().doubleValue()));
            if (outletsCashReport.getDiffOther5Value().doubleValue() != 0) {
                holder.rlDiffOther5.setVisibility(View.VISIBLE);
                holder.tvDiffOther5Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther5Value().doubleValue()));
                holder.rlDiffOther5.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther5.setVisibility(View.GONE);
            }
        }

        // Slot 6 follows the same rule, showing a zero amount whenever only its difference is
        // non-zero.
        if (outletsCashReport.getOther6Value().doubleValue() == 0 && outletsCashReport.getDiffOther6Value().doubleValue() == 0) {
            holder.rlOtherPayName6.setVisibility(View.GONE);
            holder.rlDiffOther6.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName6.setVisibility(View.VISIBLE);
            holder.tvOtherPayName6.setText(outletsCashReport.getOtherPayName6());
            holder.tvOther6Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther6Value().doubleValue()));
            if (outletsCashReport.getDiffOther6Value().doubleValue() != 0) {
                holder.rlDiffOther6.setVisibility(View.VISIBLE);
                holder.tvDiffOther6Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther6Value().doubleValue()));
                holder.rlDiffOther6.setBackgroundColor(Color.argb(20, 237, 27, 35));
            }else{
                holder.rlDiffOther6.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther7Value().doubleValue() == 0 && outletsCashReport.getDiffOther7Value().doubleValue() == 0) {
            holder.rlOtherPayName7.setVisibility(View.GONE);
            holder.rlDiffOther7.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName7.setVisibility(View.VISIBLE);
            holder.tvOtherPayName7.setText(outletsCashReport.getOtherPayName7());
            holder.tvOther7Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther7Value().doubleValue()));
            if (outletsCashReport.getDiffOther7Value().doubleValue() != 0) {
                holder.rlDiffOther7.setVisibility(View.VISIBLE);
                holder.tvDiffOther7Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther7Value().doubleValue()));
                holder.rlDiffOther7.setBackgroundColor(Color.argb(20, 237, 27, 35));
            } else {
                holder.rlDiffOther7.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther8Value().doubleValue() == 0 && outletsCashReport.getDiffOther8Value().doubleValue() == 0) {
            holder.rlOtherPayName8.setVisibility(View.GONE);
            holder.rlDiffOther8.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName8.setVisibility(View.VISIBLE);
            holder.tvOtherPayName8.setText(outletsCashReport.getOtherPayName8());
            holder.tvOther8Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther8Value().doubleValue()));
            if (outletsCashReport.getDiffOther8Value().doubleValue() != 0) {
                holder.rlDiffOther8.setVisibility(View.VISIBLE);
                holder.tvDiffOther8Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther8Value().doubleValue()));
                holder.rlDiffOther8.setBackgroundColor(Color.argb(20, 237, 27, 35));
            } else {
                holder.rlDiffOther8.setVisibility(View.GONE);
            }
        }

        if (outletsCashReport.getOther9Value().doubleValue() == 0 && outletsCashReport.getDiffOther9Value().doubleValue() == 0) {
            holder.rlOtherPayName9.setVisibility(View.GONE);
            holder.rlDiffOther9.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName9.setVisibility(View.VISIBLE);
            holder.tvOtherPayName9.setText(outletsCashReport.getOtherPayName9());
            holder.tvOther9Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther9Value().doubleValue()));
            if (outletsCashReport.getDiffOther9Value().doubleValue() != 0) {
                holder.rlDiffOther9.setVisibility(View.VISIBLE);
                holder.tvDiffOther9Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther9Value().doubleValue()));
                holder.rlDiffOther9.setBackgroundColor(Color.argb(20, 237, 27, 35));
            } else {
                holder.rlDiffOther9.setVisibility(View.GONE);
            }
        }

        // Slot 10 is the last one. Adding a slot needs a new layout view pair, new holder fields,
        // new binding lines and another block here.
        if (outletsCashReport.getOther10Value().doubleValue() == 0 && outletsCashReport.getDiffOther10Value().doubleValue() == 0) {
            holder.rlOtherPayName10.setVisibility(View.GONE);
            holder.rlDiffOther10.setVisibility(View.GONE);
        } else {
            holder.rlOtherPayName10.setVisibility(View.VISIBLE);
            holder.tvOtherPayName10.setText(outletsCashReport.getOtherPayName10());
            holder.tvOther10Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOther10Value().doubleValue()));
            if (outletsCashReport.getDiffOther10Value().doubleValue() != 0) {
                holder.rlDiffOther10.setVisibility(View.VISIBLE);
                holder.tvDiffOther10Value.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getDiffOther10Value().doubleValue()));
                holder.rlDiffOther10.setBackgroundColor(Color.argb(20, 237, 27, 35));
            } else {
                holder.rlDiffOther10.setVisibility(View.GONE);
            }

        }

        // Each of these six rows shows a single amount, only when it is non-zero. Unlike the
        // difference rows, they have no name text and get no background tint.
        if (outletsCashReport.getRefillCardValue().doubleValue() != 0) {
            holder.rlRefillCard.setVisibility(View.VISIBLE);
            holder.tvRefillCardValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getRefillCardValue().doubleValue()));
        }else{
            holder.rlRefillCard.setVisibility(View.GONE);
        }

        // The VIP card amount follows the same zero test; a negative amount counts as non-zero and
        // is shown.
        if (outletsCashReport.getVipCardValue().doubleValue() != 0) {
            holder.rlVipCard.setVisibility(View.VISIBLE);
            holder.tvVipCardValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getVipCardValue().doubleValue()));
        }else{
            holder.rlVipCard.setVisibility(View.GONE);
        }

        if (outletsCashReport.getYpAnyWhereValue().doubleValue() != 0) {
            holder.rlYpAnyWhere.setVisibility(View.VISIBLE);
            holder.tvYpAnyWhereValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getYpAnyWhereValue().doubleValue()));
        }else{
            holder.rlYpAnyWhere.setVisibility(View.GONE);
        }

        if (outletsCashReport.getPwdPayValue().doubleValue() != 0) {
            holder.rlPwdPay.setVisibility(View.VISIBLE);
            holder.tvPwdPayValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getPwdPayValue().doubleValue()));
        }else{
            holder.rlPwdPay.setVisibility(View.GONE);
        }

        if (outletsCashReport.getGateWayPayValue().doubleValue() != 0) {
            holder.rlGateWayPay.setVisibility(View.VISIBLE);
            holder.tvGateWayPayValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getGateWayPayValue().doubleValue()));
        }else{
            holder.rlGateWayPay.setVisibility(View.GONE);
        }

        if (outletsCashReport.getCouponValue().doubleValue() != 0) {
            holder.rlCoupon.setVisibility(View.VISIBLE);
            holder.tvCouponValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getCouponValue().doubleValue()));
        }else{
            holder.rlCoupon.setVisibility(View.GONE);
        }

        // The only amount checked for null. When it is null the text view is cleared.
        if (outletsCashReport.getOrderValue() != null) {
            holder.tvOrderValue.setText(YpNumberUtil.doubleFormatStr_2(outletsCashReport.getOrderValue().doubleValue()));
        }else{
            // Setting empty text, instead of leaving the view untouched, stops a recycled row from
            // keeping the previous report's order amount.
            holder.tvOrderValue.setText("");
        }
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_usename)
        TextView tvUsename;
        @BindView(R.id.tv_cashName)
        TextView tvCashName;
        /**
         * The rl-prefixed name and amount views from here down to rlEuroNum are TextViews; the
         * RelativeLayout containers for the same slots are rlCash through rlEuro.
         */
        @BindView(R.id.rl_cashNum)
        TextView rlCashNum;
        @BindView(R.id.rl_rmbName)
        TextView rlRmbName;
        @BindView(R.id.rl_rmbNum)
        TextView rlRmbNum;
        @BindView(R.id.rl_dollarName)
        TextView rlDollarName;
        @BindView(R.id.rl_dollarNum)
        TextView rlDollarNum;
        @BindView(R.id.rl_euroName)
        TextView rlEuroName;
        @BindView(R.id.rl_euroNum)
        TextView rlEuroNum;
        @BindView(R.id.rl_cash)
        RelativeLayout rlCash;
        @BindView(R.id.rl_rmb)
        RelativeLayout rlRmb;
        @BindView(R.id.rl_dollar)
        RelativeLayout rlDollar;
        @BindView(R.id.rl_euro)
        RelativeLayout rlEuro;
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;
        @BindView(R.id.tv_otherValue)
        TextView tvOtherValue;
        @BindView(R.id.tv_diffCash1Value)
        TextView tvDiffCash1Value;
        @BindView(R.id.tv_diffCash2Value)
        TextView tvDiffCash2Value;
        @BindView(R.id.tv_diffCash3Value)
        TextView tvDiffCash3Value;
        @BindView(R.id.tv_diffCash4Value)
        TextView tvDiffCash4Value;
        @BindView(R.id.rl_diffCash1Value)
        RelativeLayout rlDiffCash1Value;
        @BindView(R.id.rl_diffCash2Value)
        RelativeLayout rlDiffCash2Value;
        @BindView(R.id.rl_diffCash3Value)
        RelativeLayout rlDiffCash3Value;
        @BindView(R.id.rl_diffCash4Value)
        RelativeLayout rlDiffCash4Value;

        /**
         * Groups of three for slots 1 to 10: the slot name, the slot amount and the container that
         * is shown or hidden as a unit.
         */
        @BindView(R.id.tv_otherPayName1)
        TextView tvOtherPayName1;
        @BindView(R.id.tv_other1Value)
        TextView tvOther1Value;
        @BindView(R.id.rl_otherPayName1)
        RelativeLayout rlOtherPayName1;

        @BindView(R.id.tv_otherPayName2)
        TextView tvOtherPayName2;
        @BindView(R.id.tv_other2Value)
        TextView tvOther2Value;
        @BindView(R.id.rl_otherPayName2)
        RelativeLayout rlOtherPayName2;

        @BindView(R.id.tv_otherPayName3)
        TextView tvOtherPayName3;
        @BindView(R.id.tv_other3Value)
        TextView tvOther3Value;
        @BindView(R.id.rl_otherPayName3)
        RelativeLayout rlOtherPayName3;

        @BindView(R.id.tv_otherPayName4)
        TextView tvOtherPayName4;
        @BindView(R.id.tv_other4Value)
        TextView tvOther4Value;
        @BindView(R.id.rl_otherPayName4)
        RelativeLayout rlOtherPayName4;

        @BindView(R.id.tv_otherPayName5)
        TextView tvOtherPayName5;
        @BindView(R.id.tv_other5Value)
        TextView tvOther5Value;
        @BindView(R.id.rl_otherPayName5)
        RelativeLayout rlOtherPayName5;

        @BindView(R.id.tv_otherPayName6)
        TextView tvOtherPayName6;
        @BindView(R.id.tv_other6Value)
        TextView tvOther6Value;
        @BindView(R.id.rl_otherPayName6)
        RelativeLayout rlOtherPayName6;

        @BindView(R.id.tv_otherPayName7)
        TextView tvOtherPayName7;
        @BindView(R.id.tv_other7Value)
        TextView tvOther7Value;
        @BindView(R.id.rl_otherPayName7)
        RelativeLayout rlOtherPayName7;

        @BindView(R.id.tv_otherPayName8)
        TextView tvOtherPayName8;
        @BindView(R.id.tv_other8Value)
        TextView tvOther8Value;
        @BindView(R.id.rl_otherPayName8)
        RelativeLayout rlOtherPayName8;

        @BindView(R.id.tv_otherPayName9)
        TextView tvOtherPayName9;
        @BindView(R.id.tv_other9Value)
        TextView tvOther9Value;
        @BindView(R.id.rl_otherPayName9)
        RelativeLayout rlOtherPayName9;

        @BindView(R.id.tv_otherPayName10)
        TextView tvOtherPayName10;
        @BindView(R.id.tv_other10Value)
        TextView tvOther10Value;
        @BindView(R.id.rl_otherPayName10)
        RelativeLayout rlOtherPayName10;

        /**
         * Single-amount rows: each value TextView is paired with a container that is shown only
         * for a non-zero amount.
         */
        @BindView(R.id.tv_refillCardValue)
        TextView tvRefillCardValue;
        @BindView(R.id.rl_refillCard)
        RelativeLayout rlRefillCard;

        @BindView(R.id.tv_vipCardValue)
        TextView tvVipCardValue;
        @BindView(R.id.rl_vipCard)
        RelativeLayout rlVipCard;

        @BindView(R.id.tv_ypAnyWhereValue)
        TextView tvYpAnyWhereValue;
        @BindView(R.id.rl_ypAnyWhere)
        RelativeLayout rlYpAnyWhere;

        @BindView(R.id.tv_pwdPayValue)
        TextView tvPwdPayValue;
        @BindView(R.id.rl_pwdPay)
        RelativeLayout rlPwdPay;

        @BindView(R.id.tv_gateWayPayValue)
        TextView tvGateWayPayValue;
        @BindView(R.id.rl_gateWayPay)
        RelativeLayout rlGateWayPay;

        @BindView(R.id.tv_couponValue)
        TextView tvCouponValue;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;

        /**
         * This view has no container, so it is the one amount whose row the adapter never hides.
         */
        @BindView(R.id.tv_orderValue)
        TextView tvOrderValue;

        /**
         * Difference rows for the ten slots, kept apart from the slot groups; index N here belongs
         * to slot N above.
         */
        @BindView(R.id.tv_diffOther1Value)
        TextView tvDiffOther1Value;
        @BindView(R.id.rl_diffOther1)
        RelativeLayout rlDiffOther1;
        @BindView(R.id.tv_diffOther2Value)
        TextView tvDiffOther2Value;
        @BindView(R.id.rl_diffOther2)
        RelativeLayout rlDiffOther2;
        @BindView(R.id.tv_diffOther3Value)
        TextView tvDiffOther3Value;
        @BindView(R.id.rl_diffOther3)
        RelativeLayout rlDiffOther3;
        @BindView(R.id.tv_diffOther4Value)
        TextView tvDiffOther4Value;
        @BindView(R.id.rl_diffOther4)
        RelativeLayout rlDiffOther4;
        @BindView(R.id.tv_diffOther5Value)
        TextView tvDiffOther5Value;
        @BindView(R.id.rl_diffOther5)
        RelativeLayout rlDiffOther5;
        @BindView(R.id.tv_diffOther6Value)
        TextView tvDiffOther6Value;
        @BindView(R.id.rl_diffOther6)
        RelativeLayout rlDiffOther6;
        @BindView(R.id.tv_diffOther7Value)
        TextView tvDiffOther7Value;
        @BindView(R.id.rl_diffOther7)
        RelativeLayout rlDiffOther7;
        @BindView(R.id.tv_diffOther8Value)
        TextView tvDiffOther8Value;
        @BindView(R.id.rl_diffOther8)
        RelativeLayout rlDiffOther8;
        @BindView(R.id.tv_diffOther9Value)
        TextView tvDiffOther9Value;
        @BindView(R.id.rl_diffOther9)
        RelativeLayout rlDiffOther9;
        @BindView(R.id.tv_diffOther10Value)
        TextView tvDiffOther10Value;
        @BindView(R.id.rl_diffOther10)
        RelativeLayout rlDiffOther10;

        /**
         * Binding happens once per inflated row, inside getView's null-view branch. It throws
         * IllegalStateException from the binding if any listed id is missing from the layout or
         * has another view type.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
