/*
 * Feeds daily cashier report records to an Android list view, one row per record. getView inflates
 * item_cashier_daily_report when no recycled row is given, keeps a ButterKnife-bound ViewHolder in
 * the row's tag, and then writes the record's date and amounts into it. Most sections are
 * optional: cash gateway and extra cash lines appear when their name is non-empty, the coupon
 * difference when non-zero, and a set of payment methods only when positive. Because rows are
 * recycled, every optional section sets its visibility in both branches, so nothing carries over
 * from an earlier record.
 */
package com.zalvonor.management.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.CashDailyRptInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter backed by a plain list and holding no other state, so each getView call depends only on
 * the position and the recycled row.
 */
public class CashierDailyReportAdaper extends BaseAdapter {

    /**
     * Starts empty, so an adapter built with the no-argument constructor reports zero rows.
     */
    private List<CashDailyRptInfo> mList = new ArrayList<>();


    public CashierDailyReportAdaper() {
    }

    /**
     * Keeps the given list itself, so changes the caller makes to it are seen by getCount and
     * getItem. It must not be null, since getCount calls size() on it.
     */
    public CashierDailyReportAdaper(List<CashDailyRptInfo> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CashDailyRptInfo getItem(int position) {
        // Valid for positions 0 to getCount() - 1; any other position throws from List.get.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so a row's id changes whenever records are inserted or
        // removed ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashierDailyReportAdaper.ViewHolder holder;
        if (convertView == null) {
            // Inflated with the shared BaseActivity.context and no parent. A context must already
            // be set there before the list is drawn, or inflation cannot proceed.
            convertView = View.inflate(BaseActivity.context, R.layout.item_cashier_daily_report, null);
            holder = new CashierDailyReportAdaper.ViewHolder(convertView);
            // The holder is stored in the tag so the else branch below can skip the id lookups for
            // recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (CashierDailyReportAdaper.ViewHolder) convertView.getTag();
        }
        CashDailyRptInfo rptInfo = getItem(position);

        // The report date string is shown as given, with no formatting.
        holder.tvTime.setText(rptInfo.getReportDate());

        //第一个现金信息
        if (!ValidateUtil.validateEmpty(rptInfo.getGateWayName1())) {
            // Gateway 1 also controls ll_currencySuptotal, and gateways 2 to 4 do not. A record
            // whose only set name is gateway 2 therefore shows rl2 and the cash group but hides
            // that container.
            holder.tvGateWayName1.setText(rptInfo.getGateWayName1());
            // The cash amount goes through doubleTwoDecimalFormat, unlike the extra cash amounts
            // below, which use decimalFormat_2.
            holder.tvVash1Value.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getCash1Value()));
            holder.rl1.setVisibility(View.VISIBLE);
            holder.ll_currencySuptotal.setVisibility(View.VISIBLE);
        } else {
            // Both containers are hidden explicitly because the holder may come from a row whose
            // gateway 1 was shown.
            holder.rl1.setVisibility(View.GONE);
            holder.ll_currencySuptotal.setVisibility(View.GONE);
        }
        //第二个现金信息
        if (!ValidateUtil.validateEmpty(rptInfo.getGateWayName2())) {
            // Gateways 2 to 4 follow the same name test, but each one toggles only its own row.
            holder.tvGateWayName2.setText(rptInfo.getGateWayName2());
            holder.tvVash2Value.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getCash2Value()));
            holder.rl2.setVisibility(View.VISIBLE);
        } else {
            holder.rl2.setVisibility(View.GONE);
        }
        //第三个现金信息
        if (!ValidateUtil.validateEmpty(rptInfo.getGateWayName3())) {
            holder.tvGateWayName3.setText(rptInfo.getGateWayName3());
            holder.tvVash3Value.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getCash3Value()));
            holder.rl3.setVisibility(View.VISIBLE);
        } else {
            holder.rl3.setVisibility(View.GONE);
        }
        //第四个现金信息
        if (!ValidateUtil.validateEmpty(rptInfo.getGateWayName4())) {
            holder.tvGateWayName4.setText(rptInfo.getGateWayName4());
            holder.tvVash4Value.setText(NumberUtil.doubleTwoDecimalFormat(rptInfo.getCash4Value()));
            holder.rl4.setVisibility(View.VISIBLE);
        } else {
            holder.rl4.setVisibility(View.GONE);
        }

        //现金其他信息 --第一个
        if (!ValidateUtil.validateEmpty(rptInfo.getOther1Name())) {
            // The amount is unboxed with doubleValue(), so a record with a non-empty extra name
            // and a null amount throws NullPointerException here; the same holds for the three
            // entries below.
            holder.tvOther1Name.setText(rptInfo.getOther1Name());
            holder.other1Value.setText(NumberUtil.decimalFormat_2(rptInfo.getOther1Value().doubleValue()));
            holder.rlOther1Name.setVisibility(View.VISIBLE);
        } else {
            holder.rlOther1Name.setVisibility(View.GONE);
        }
        //现金其他信息 --第二个
        if (!ValidateUtil.validateEmpty(rptInfo.getOther2Name())) {
            holder.tvOther2Name.setText(rptInfo.getOther2Name());
            holder.other2Value.setText(NumberUtil.decimalFormat_2(rptInfo.getOther2Value().doubleValue()));
            holder.rlOther2Name.setVisibility(View.VISIBLE);
        } else {
            holder.rlOther2Name.setVisibility(View.GONE);
        }
        //现金其他信息 --第三个
        if (!ValidateUtil.validateEmpty(rptInfo.getOther3Name())) {
            holder.tvOther3Name.setText(rptInfo.getOther3Name());
            holder.other3Value.setText(NumberUtil.decimalFormat_2(rptInfo.getOther3Value().doubleValue()));
            holder.rlOther3Name.setVisibility(View.VISIBLE);
        } else {
            holder.rlOther3Name.setVisibility(View.GONE);
        }
        //现金其他信息 --第四个
        if (!ValidateUtil.validateEmpty(rptInfo.getOther4Name())) {
            holder.tvOther4Name.setText(rptInfo.getOther4Name());
            holder.other4Value.setText(NumberUtil.decimalFormat_2(rptInfo.getOther4Value().doubleValue()));
            holder.rlOther4Name.setVisibility(View.VISIBLE);
        } else {
            holder.rlOther4Name.setVisibility(View.GONE);
        }

        //判断四个支付组件是否都不存在,如果都不存在,则隐藏本地现金的组件
        if (ValidateUtil.validateEmpty(rptInfo.getGateWayName1()) && ValidateUtil.validateEmpty(rptInfo.getGateWayName2())
                && ValidateUtil.validateEmpty(rptInfo.getGateWayName3()) && ValidateUtil.validateEmpty(rptInfo.getGateWayName4())) {
            // Decided separately from the four rows above: the group and its divider disappear
            // only when all four gateway names are empty, and a single non-empty name keeps both
            // visible.
            holder.rlCashGroup.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.rlCashGroup.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        //中间金额 -- 优惠券扣减金额
        if (0.0 != rptInfo.getCouponDiff().doubleValue()) {
            // Shown for any non-zero amount, negative included, unlike the positive-only rule of
            // validateIsZero. getCouponDiff must not return null, or the unboxing in the test
            // throws.
            holder.tvCouponDiffAmtValue.setText(NumberUtil.decimalFormat_2(rptInfo.getCouponDiff().doubleValue()));
            holder.rlCouponDiffAmt.setVisibility(View.VISIBLE);
        } else {
            // Hidden only for an exact 0.0; a value such as 0.001 still shows the row.
            holder.rlCouponDiffAmt.setVisibility(View.GONE);
        }

        //优惠券
        validateIsNull(holder.tvVoucher, rptInfo.getCouponValue());
        //FCN
        validateIsNull(holder.tvFCN, rptInfo.getVipPromValue());
        //vip卡支付
        validateIsNull(holder.tvVipcard, rptInfo.getVipCardValue());
        //anywhere
        validateIsNull(holder.tvAnywhere, rptInfo.getAnyWhereValue());
        //网络支付
        validateIsNull(holder.tvNetworkpay, rptInfo.getNetPayValue());
        //密币支付
        validateIsNull(holder.tvMimipay, rptInfo.getPwdValue());
        //其它支付
        validateIsNull(holder.tvOtherpay, rptInfo.getOtherValue());

        //退单
        validateIsNull(holder.tvRefund, rptInfo.getRefundValue());
        //抹零
        validateIsNull(holder.tvChangeValue, rptInfo.getOddValue());
        //小计
        validateIsNull(holder.tvSubtotalValue, rptInfo.getSubTotal());


        //银联支付---为0/空 不显示
        validateIsZero(holder.tvUnionPayValue, rptInfo.getUnionPayValue(), holder.rlUnionPayValue);
        //国际银联支付---为0/空 不显示
        validateIsZero(holder.tvInteUnionPayValue, rptInfo.getInteUnionPayValue(), holder.rlInteUnionPayValue);
        // 跨境支付---为0/空 不显示
        validateIsZero(holder.tvPayPalValue, rptInfo.getPayPalValue(), holder.rlPayPalValue);
        // 微信支付--为0/空 不显示
        validateIsZero(holder.tvWeChatPayValue, rptInfo.getWeChatPayValue(), holder.rlWeChatPayValue);
        //支付宝支付--为0/空 不显示
        validateIsZero(holder.tvAliPayValue, rptInfo.getAliPayValue(), holder.rlAliPayValue);
        //中国银行pos支付---为0/空 不显示
        validateIsZero(holder.tvBocPosValue, rptInfo.getBocPosValue(), holder.rlBocPosValue);
        //中国银行ECR支付---为0/空 不显示
        validateIsZero(holder.tvBocEcrValue, rptInfo.getBocEcrValue(), holder.rlBocEcrValue);
        //台丰卡支付---为0/空 不显示
        validateIsZero(holder.tvTaiFungPayValue, rptInfo.getTaiFungPayValue(), holder.rlTaiFungPayValue);
        //澳门通现金支付---为0/空 不显示
        validateIsZero(holder.tvMacauPassPayValue, rptInfo.getMacauPassPayValue(), holder.rlMacauPassPayValue);
        //澳门通POS支付---为0/空 不显示
        validateIsZero(holder.tvMacauPassPosPayValue, rptInfo.getMacauPassPosPayValue(), holder.rlMacauPassPosPayValue);
        //微信在线支付---为0/空 不显示
        validateIsZero(holder.tvWechatOnlineValue, rptInfo.getWechatOnlineValue(), holder.rlWechatOnlineValue);
        //支付宝在线支付---为0/空 不显示
        validateIsZero(holder.tvAliOnlineValue, rptInfo.getAliOnlineValue(), holder.rlAliOnlineValue);
        //中行在线支付---为0/空 不显示
        validateIsZero(holder.tvBocOnlineValue, rptInfo.getBocOnlineValue(), holder.rlBocOnlineValue);
        //云闪付展码支付---为0/空 不显示
        validateIsZero(holder.tvUnionCloud, rptInfo.getUnionCloud(), holder.rlUnionCloud);
        //云闪付停车场实时支付---为0/空 不显示
        validateIsZero(holder.tvUnionCloudValue, rptInfo.getUnionCloudValue(), holder.rlUnionCloudValue);
        //云闪付扫码支付---为0/空 不显示
        validateIsZero(holder.tvUnionCloudScanValue, rptInfo.getUnionCloudScanValue(), holder.rlUnionCloudScanValue);
        // The same row view is returned whether it is new or recycled, with its holder still in
        // the tag for the next reuse.
        return convertView;
    }

    //显示格式化后的金额
    private void validateIsNull(TextView view, Double value) {
        // Always writes the text and never changes visibility, so these amounts are shown on every
        // row. A null value is passed on to doubleTwoDecimalFormat as is, and what appears then
        // depends on that method.
        view.setText(NumberUtil.doubleTwoDecimalFormat(value));
    }

    //校验数据,为0或者空不显示指定控件
    private void validateIsZero(TextView pValue, Double value, RelativeLayout layout) {
        // Example: 12.5 sets the formatted text and shows the container, while 0.0, -3.0 and null
        // all hide it. The null check must come first because the comparison below unboxes the
        // value.
        if (value == null) {
            layout.setVisibility(View.GONE);
        } else {
            // A NaN amount also fails this comparison and is hidden. When hidden, the text view
            // keeps whatever an earlier record wrote, but it is not seen because its container is
            // gone.
            if (0 < value) {
                pValue.setText(NumberUtil.doubleTwoDecimalFormat(value));
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the row's views, found once per inflated row. The fields are package-private so the
     * binding class in the same package can assign and clear them, and that class's list of ids
     * must match the annotations here.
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
        @BindView(R.id.tv_couponDiffAmtValue)
        TextView tvCouponDiffAmtValue;
        @BindView(R.id.rl_couponDiffAmt)
        RelativeLayout rlCouponDiffAmt;
        //银联支付
        @BindView(R.id.tv_unionPayValue)
        TextView tvUnionPayValue;
        @BindView(R.id.rl_unionPayValue)
        RelativeLayout rlUnionPayValue;
        //国际银联支付
        @BindView(R.id.tv_inteUnionPayValue)
        TextView tvInteUnionPayValue;
        @BindView(R.id.rl_inteUnionPayValue)
        RelativeLayout rlInteUnionPayValue;
        //跨境支付
        @BindView(R.id.tv_payPalValue)
        TextView tvPayPalValue;
        @BindView(R.id.rl_payPalValue)
        RelativeLayout rlPayPalValue;
        //微信支付
        @BindView(R.id.tv_weChatPayValue)
        TextView tvWeChatPayValue;
        @BindView(R.id.rl_weChatPayValue)
        RelativeLayout rlWeChatPayValue;
        //支付宝支付
        @BindView(R.id.tv_aliPayValue)
        TextView tvAliPayValue;
        @BindView(R.id.rl_aliPayValue)
        RelativeLayout rlAliPayValue;
        //中国银行POS支付
        @BindView(R.id.tv_bocPosValue)
        TextView tvBocPosValue;
        @BindView(R.id.rl_bocPosValue)
        RelativeLayout rlBocPosValue;
        //中国银行ECR支付
        @BindView(R.id.tv_bocEcrValue)
        TextView tvBocEcrValue;
        @BindView(R.id.rl_bocEcrValue)
        RelativeLayout rlBocEcrValue;
        //台丰支付
        @BindView(R.id.tv_taiFungPayValue)
        TextView tvTaiFungPayValue;
        @BindView(R.id.rl_taiFungPayValue)
        RelativeLayout rlTaiFungPayValue;
        //澳门通现金支付
        @BindView(R.id.tv_macauPassPayValue)
        TextView tvMacauPassPayValue;
        @BindView(R.id.rl_macauPassPayValue)
        RelativeLayout rlMacauPassPayValue;
        //澳门通POS支付
        @BindView(R.id.tv_macauPassPosPayValue)
        TextView tvMacauPassPosPayValue;
        @BindView(R.id.rl_macauPassPosPayValue)
        RelativeLayout rlMacauPassPosPayValue;
        //微信在线支付
        @BindView(R.id.tv_wechatOnlineValue)
        TextView tvWechatOnlineValue;
        @BindView(R.id.rl_wechatOnlineValue)
        RelativeLayout rlWechatOnlineValue;
        //支付宝在线支付
        @BindView(R.id.tv_aliOnlineValue)
        TextView tvAliOnlineValue;
        @BindView(R.id.rl_aliOnlineValue)
        RelativeLayout rlAliOnlineValue;
        //中行在线支付
        @BindView(R.id.tv_bocOnlineValue)
        TextView tvBocOnlineValue;
        @BindView(R.id.rl_bocOnlineValue)
        RelativeLayout rlBocOnlineValue;
        //云闪付停车场支付
        @BindView(R.id.tv_unionCloudValue)
        TextView tvUnionCloudValue;
        @BindView(R.id.rl_unionCloudValue)
        RelativeLayout rlUnionCloudValue;
        //云闪付展码支付
        @BindView(R.id.tv_unionCloud)
        TextView tvUnionCloud;
        @BindView(R.id.rl_unionCloud)
        RelativeLayout rlUnionCloud;
        //云闪付扫码支付
        @BindView(R.id.tv_unionCloudScanValue)
        TextView tvUnionCloudScanValue;
        @BindView(R.id.rl_unionCloudScanValue)
        RelativeLayout rlUnionCloudScanValue;

        /**
         * Binding happens in the constructor, so a holder is complete as soon as it exists.
         */
        ViewHolder(View view) {
            // The Unbinder returned by bind is not kept, so the fields stay set for the holder's
            // whole lifetime.
            ButterKnife.bind(this, view);
        }

    }

}
