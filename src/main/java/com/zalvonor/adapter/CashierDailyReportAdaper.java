/*
 * Feeds one row per CashDailyRptInfo into an Android list that shows a cashier's daily totals.
 * getView reuses a recycled row when it can and reads the row's ViewHolder from the view tag. It
 * then fills the report date, up to four named gateway cash amounts, up to four named extra
 * amounts and ten fixed money fields. Each optional slot is shown only when its name is non-empty
 * and hidden otherwise. Every branch sets visibility both ways, because a recycled row keeps the
 * state of the item it showed before. Amounts are shown with two decimals, and a missing fixed
 * amount shows 0.00.
 */
package com.zalvonor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.CashDailyRptInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Backs a list-style view. The position argument of each method indexes straight into the list
 * given to the constructor.
 */
public class CashierDailyReportAdaper extends BaseAdapter {

    /**
     * Holds the caller's list by reference, replacing this empty initial list. Changes the caller
     * makes to it show once the adapter is told its data changed.
     */
    private List<CashDailyRptInfo> mList = new ArrayList<>();
    /**
     * Formats money with at least one integer digit and exactly two decimals: 5 gives "5.00", 12.3
     * gives "12.30" and 0.5 gives "0.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    public CashierDailyReportAdaper(List<CashDailyRptInfo> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CashDailyRptInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // No view to recycle: inflate the row layout, bind a fresh holder to it and keep the
        // holder in the tag so later reuse skips the lookups.
        if (convertView == null) {
            // Inflates with the static BaseActivity.context and no parent, so the row gets no
            // layout params from the list.
            convertView = View.inflate(BaseActivity.context, R.layout.item_cashier_daily_report_user, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder. Every field below must be rewritten,
            // since each still shows the previous item.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CashDailyRptInfo info = getItem(position);
        viewHolder.tvTime.setText(info.getReportDate());
        // Gateway slot 1 also drives the currency subtotal block, which is shown or hidden with
        // it.
        if (!ValidateUtil.validateEmpty(info.getGateWayName1())) {
            viewHolder.rl1.setVisibility(View.VISIBLE);
            viewHolder.ll_currencySuptotal.setVisibility(View.VISIBLE);
            viewHolder.tvGateWayName1.setText(info.getGateWayName1());
            viewHolder.tvVash1Value.setText("" + df.format(info.getCash1Value()));
        } else {
            viewHolder.rl1.setVisibility(View.GONE);
            viewHolder.ll_currencySuptotal.setVisibility(View.GONE);
        }
        // Slots 2 to 4 follow the same rule as slot 1 but leave the subtotal block alone, so that
        // block depends on slot 1 only.
        if (!ValidateUtil.validateEmpty(info.getGateWayName2())) {
            viewHolder.rl2.setVisibility(View.VISIBLE);
            viewHolder.tvGateWayName2.setText(info.getGateWayName2());
            viewHolder.tvVash2Value.setText("" + df.format(info.getCash2Value()));
        } else {
            viewHolder.rl2.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(info.getGateWayName3())) {
            viewHolder.rl3.setVisibility(View.VISIBLE);
            viewHolder.tvGateWayName3.setText(info.getGateWayName3());
            viewHolder.tvVash3Value.setText("" + df.format(info.getCash3Value()));
        } else {
            viewHolder.rl3.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(info.getGateWayName4())) {
            viewHolder.rl4.setVisibility(View.VISIBLE);
            viewHolder.tvGateWayName4.setText(info.getGateWayName4());
            viewHolder.tvVash4Value.setText("" + df.format(info.getCash4Value()));
        } else {
            viewHolder.rl4.setVisibility(View.GONE);
        }


        // Extra amounts use YpNumberUtil.decimalFormat_2 instead of df. A non-empty name requires
        // a non-null value, since doubleValue is called on it.
        if (!ValidateUtil.validateEmpty(info.getOther1Name())) {
            viewHolder.tvOther1Name.setText(info.getOther1Name());
            viewHolder.other1Value.setText(YpNumberUtil.decimalFormat_2(info.getOther1Value().doubleValue()));
            viewHolder.rlOther1Name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlOther1Name.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(info.getOther2Name())) {
            viewHolder.tvOther2Name.setText(info.getOther2Name());
            viewHolder.other2Value.setText(YpNumberUtil.decimalFormat_2(info.getOther2Value().doubleValue()));
            viewHolder.rlOther2Name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlOther2Name.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(info.getOther3Name())) {
            viewHolder.tvOther3Name.setText(info.getOther3Name());
            viewHolder.other3Value.setText(YpNumberUtil.decimalFormat_2(info.getOther3Value().doubleValue()));
            viewHolder.rlOther3Name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlOther3Name.setVisibility(View.GONE);
        }

        if (!ValidateUtil.validateEmpty(info.getOther4Name())) {
            viewHolder.tvOther4Name.setText(info.getOther4Name());
            viewHolder.other4Value.setText(YpNumberUtil.decimalFormat_2(info.getOther4Value().doubleValue()));
            viewHolder.rlOther4Name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlOther4Name.setVisibility(View.GONE);
        }




        // The cash group and its divider line are hidden only when all four gateway names are
        // empty, and one named gateway keeps both visible. For example, names empty, empty, "X",
        // empty leave them shown.
        if (ValidateUtil.validateEmpty(info.getGateWayName1()) &&
                ValidateUtil.validateEmpty(info.getGateWayName2()) &&
                ValidateUtil.validateEmpty(info.getGateWayName3()) &&
                ValidateUtil.validateEmpty(info.getGateWayName4())) {
            viewHolder.rlCashGroup.setVisibility(View.GONE);
            viewHolder.viewLine.setVisibility(View.GONE);
        } else {
            viewHolder.rlCashGroup.setVisibility(View.VISIBLE);
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        // These ten fields are always shown. validateIsNull writes 0.00 for a null amount, so no
        // text from a recycled row is left behind.
        validateIsNull(viewHolder.tvVoucher, info.getCouponValue());
        validateIsNull(viewHolder.tvFCN, info.getVipPromValue());
        validateIsNull(viewHolder.tvVipcard, info.getVipCardValue());
        validateIsNull(viewHolder.tvAnywhere, info.getAnyWhereValue());
        validateIsNull(viewHolder.tvNetworkpay, info.getNetPayValue());
        validateIsNull(viewHolder.tvMimipay, info.getPwdValue());
        validateIsNull(viewHolder.tvOtherpay, info.getOtherValue());
        validateIsNull(viewHolder.tvRefund, info.getRefundValue());
        validateIsNull(viewHolder.tvChangeValue, info.getOddValue());
        validateIsNull(viewHolder.tvSubtotalValue, info.getSubTotal());
        return convertView;
    }

    /**
     * Writes value formatted by df, or 0.00 when it is null. For example, 7.5 gives "7.50" and
     * null gives "0.00".
     */
    private void validateIsNull(TextView textview, Double value) {
        if (value != null) {
            textview.setText("" + df.format(value));
        } else {
            textview.setText("0.00");
        }
    }

    /**
     * Caches the row's child views so getView can reach them without a lookup on each bind. The
     * fields are package-private so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.rl_1)
        RelativeLayout rl1;
        @BindView(R.id.rl_2)
        RelativeLayout rl2;
        @BindView(R.id.rl_3)
        RelativeLayout rl3;
        @BindView(R.id.rl_4)
        RelativeLayout rl4;

        @BindView(R.id.ll_currency_suptotal)
        LinearLayout ll_currencySuptotal;

        @BindView(R.id.tv_changeValue)
        TextView tvChangeValue;

        @BindView(R.id.tv_subtotalValue)
        TextView tvSubtotalValue;

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_gateWayName1)
        TextView tvGateWayName1;
        @BindView(R.id.tv_vash1Value)
        TextView tvVash1Value;
        @BindView(R.id.tv_gateWayName2)
        TextView tvGateWayName2;
        @BindView(R.id.tv_vash2Value)
        TextView tvVash2Value;
        @BindView(R.id.tv_gateWayName3)
        TextView tvGateWayName3;
        @BindView(R.id.tv_vash3Value)
        TextView tvVash3Value;
        @BindView(R.id.tv_gateWayName4)
        TextView tvGateWayName4;
        @BindView(R.id.tv_vash4Value)
        TextView tvVash4Value;
        @BindView(R.id.rl_cashGroup)
        RelativeLayout rlCashGroup;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_voucher)
        TextView tvVoucher;
        @BindView(R.id.tv_FCN)
        TextView tvFCN;
        @BindView(R.id.tv_vipcard)
        TextView tvVipcard;
        @BindView(R.id.tv_anywhere)
        TextView tvAnywhere;
        @BindView(R.id.tv_networkpay)
        TextView tvNetworkpay;
        @BindView(R.id.tv_mimipay)
        TextView tvMimipay;
        @BindView(R.id.tv_otherpay)
        TextView tvOtherpay;
        @BindView(R.id.tv_refund)
        TextView tvRefund;

        @BindView(R.id.tv_other1Name)
        TextView tvOther1Name;
        @BindView(R.id.tv_other2Name)
        TextView tvOther2Name;
        @BindView(R.id.tv_other3Name)
        TextView tvOther3Name;
        @BindView(R.id.tv_other4Name)
        TextView tvOther4Name;

        @BindView(R.id.other1Value)
        TextView other1Value;
        @BindView(R.id.other2Value)
        TextView other2Value;
        @BindView(R.id.other3Value)
        TextView other3Value;
        @BindView(R.id.other4Value)
        TextView other4Value;

        @BindView(R.id.rl_other1Name)
        RelativeLayout rlOther1Name;
        @BindView(R.id.rl_other2Name)
        RelativeLayout rlOther2Name;
        @BindView(R.id.rl_other3Name)
        RelativeLayout rlOther3Name;
        @BindView(R.id.rl_other4Name)
        RelativeLayout rlOther4Name;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
