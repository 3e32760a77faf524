/*
 * Shows one card per daily business report, giving its date and currency-prefixed amounts,
 * followed by a single footer row whose loading indicator can be turned on or off. getItemCount
 * adds one slot after the reports, getItemViewType marks that last slot as the footer,
 * onCreateViewHolder inflates the footer layout for it, and onBindViewHolder tells the two apart
 * with instanceof FooterHolder. Fixed totals are always shown, while each optional amount row is
 * hidden when its numeric value is zero. The currency code is read once, in the list constructor,
 * and reused for every row.
 */
package com.zalvonor.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.MertBusinessDailyRptInfo;
import com.zalvonor.management.R;

import java.util.List;

public class DailyDetailBusinessAadpter extends RecyclerView.Adapter<DailyDetailBusinessAadpter.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder checks only TYPE_FOOTER, and
     * every other value gets a report card.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    private List<MertBusinessDailyRptInfo> mertOpenRptInfos;
    /**
     * Read only when the footer is bound; setFooterViewShow does not refresh anything, so a change
     * appears on the footer's next bind.
     */
    private boolean showFooterView = false;
    private String currencyCode;
    /**
     * Leaves the list and currency code null, so setMertOpenRptInfos has to be called before the
     * adapter is queried, since getItemCount reads the list size.
     */
    public DailyDetailBusinessAadpter(){}
    public DailyDetailBusinessAadpter(List<MertBusinessDailyRptInfo> list) {
        mertOpenRptInfos = list;
        // The merchant's currency code is fixed here for the adapter's lifetime;
        // setMertOpenRptInfos swaps the rows but does not read it again.
        currencyCode = CommonApplication.getInstance().getManagementMerchantInfo().getCurrencyCode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listview_footer, parent, false);
            return new FooterHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_detail_business, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Footer holders only toggle the progress view; there is no report data to show in them.
        if (holder instanceof FooterHolder) {
            if (showFooterView) {
                ((FooterHolder) holder).loadingMore.setVisibility(View.VISIBLE);
            } else {
                ((FooterHolder) holder).loadingMore.setVisibility(View.GONE);
            }

        } else {
            // position is always below the list size here because the only slot past the last
            // report is the footer, e.g. 3 reports give slots 0 to 2 as cards and slot 3 as the
            // footer.
            MertBusinessDailyRptInfo mertBusinessDailyRptInfo = mertOpenRptInfos.get(position);
            String rptDate = mertBusinessDailyRptInfo.getRptDate();
            holder.tvTime.setText(rptDate);
            // These totals, like the gift voucher total after them, are always visible; each reads
            // currencyCode, a space and the bean's preformatted text, e.g. code "USD" and "12.50"
            // give "USD 12.50".
            holder.tvTotalPpaid.setText(currencyCode+" "+mertBusinessDailyRptInfo.getReceiveTotalAmtFormat());
            holder.tvTotalTurnover.setText(currencyCode+" "+mertBusinessDailyRptInfo.getBusinessTotalAmtFormat());
            holder.tvOtherExpenses.setText(currencyCode+" "+mertBusinessDailyRptInfo.getOtherFeeTotalAmtFormat());
            holder.tvTotalDiscount.setText(currencyCode+" "+mertBusinessDailyRptInfo.getDiscountTotalAmtFormat());
            holder.tvTotalRefund.setText(currencyCode+" "+mertBusinessDailyRptInfo.getRefundTotalAmtFormat());
            //礼券合计
            holder.tvGiftVoucherTotal.setText(currencyCode+" "+mertBusinessDailyRptInfo.getCouponTotalAmtFormat());
            //商品原价
            setViewShow(mertBusinessDailyRptInfo.getProdInitAmt(),mertBusinessDailyRptInfo.getProdInitAmtFormat(),holder.rlProductOriginalPrice,holder.tvProductOriginalPrice);
            //塑料袋费
            setViewShow(mertBusinessDailyRptInfo.getBagAmt(),mertBusinessDailyRptInfo.getBagAmtFormat(),holder.rlPlasticBagFee,holder.tvPlasticBagFee);
            //服务费
            setViewShow(mertBusinessDailyRptInfo.getServiceFee(),mertBusinessDailyRptInfo.getServiceFeeFormat(),holder.rlServiceFee,holder.tvServiceFee);
            //税费
            setViewShow(mertBusinessDailyRptInfo.getTaxFee(),mertBusinessDailyRptInfo.getTaxFeeFormat(),holder.rlReportTax,holder.tvReportTax);
            //外卖费
            setViewShow(mertBusinessDailyRptInfo.getFreightFee(),mertBusinessDailyRptInfo.getFreightFeeFormat(),holder.rlDeliveryFee,holder.tvDeliveryFee);
            //包装袋费
            setViewShow(mertBusinessDailyRptInfo.getPackageFee(),mertBusinessDailyRptInfo.getPackageFeeFormat(),holder.rlPackageFee,holder.tvPackageFee);
             //开台费
            setViewShow(mertBusinessDailyRptInfo.getTeaFee(),mertBusinessDailyRptInfo.getTeaFeeFormat(),holder.rlSettingCharge,holder.tvSettingCharge);
           //产品折扣
            setViewShow(mertBusinessDailyRptInfo.getProdDiscAmt(),mertBusinessDailyRptInfo.getProdDiscAmtFormat(),holder.rlProductDiscountAmount,holder.tvProductDiscountAmount);
            //会员卡支付折扣
            setViewShow(mertBusinessDailyRptInfo.getVipCardDiscAmt(),mertBusinessDailyRptInfo.getVipCardDiscAmtFormat(),holder.rlMemberDiscountAmount,holder.tvMemberDiscountAmount);
           //外卡支付折扣
            setViewShow(mertBusinessDailyRptInfo.getOutCardDiscAmt(),mertBusinessDailyRptInfo.getOutCardDiscAmtFormat(),holder.rlForeignCardDiscountAmount,holder.tvForeignCardDiscountAmount);
            //自助下单折扣
            setViewShow(mertBusinessDailyRptInfo.getOnlineOrderDiscAmt(),mertBusinessDailyRptInfo.getOnlineOrderDiscAmtFormat(),holder.rlSelfServiceOrderDiscount,holder.tvSelfServiceOrderDiscount);
           //礼券面额
            setViewShow(mertBusinessDailyRptInfo.getCouponFaceAmt(),mertBusinessDailyRptInfo.getCouponFaceAmtFormat(),holder.rlGiftCertificateDenomination,holder.tvGiftCertificateDenomination);
            //礼券差额
            setViewShow(mertBusinessDailyRptInfo.getCouponDiffAmt(),mertBusinessDailyRptInfo.getCouponDiffAmtFormat(),holder.rlGiftCertificateDifference,holder.tvGiftCertificateDifference);
            // 营运折及与四舍五入优惠
            setViewShow(mertBusinessDailyRptInfo.getAutoDiscAmt(),mertBusinessDailyRptInfo.getAutoDiscAmtFormat(),holder.rlStoreManagerAndRoundingDiscount,holder.tvStoreManagerAndRoundingDiscount);
            //他方支付折扣
            setViewShow(mertBusinessDailyRptInfo.getOtherPayDiscAmt(),mertBusinessDailyRptInfo.getOtherPayDiscAmtFormat(),holder.rlOtherPaymentDiscounts,holder.tvOtherPaymentDiscounts);
            //订单退款
            setViewShow(mertBusinessDailyRptInfo.getOrderRefundAmt(),mertBusinessDailyRptInfo.getOrderRefundAmtFormat(),holder.rlRefund,holder.tvRefund);
            //礼券退款
            setViewShow(mertBusinessDailyRptInfo.getCouponRefundAmt(),mertBusinessDailyRptInfo.getCouponRefundAmtFormat(),holder.rlGiftCertificateRefund,holder.tvGiftCertificateRefund);
        }
    }

    /**
     * Decides visibility from the numeric value but shows the separate formatted string, so the
     * two bean fields must agree. Exactly zero hides the whole row; any other value, negative
     * included, shows it with currencyCode, a space and num, e.g. 0.0 hides it and 2.5 with "2.50"
     * shows "USD 2.50". Both branches set visibility because holders are recycled: a row hidden
     * for one day would otherwise stay hidden when reused for a day with an amount. A null
     * processNum throws when it is unboxed.
     */
    private void setViewShow(Double processNum ,String num,RelativeLayout layout, TextView textView){
        if (processNum.doubleValue()==0){
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
            textView.setText(currencyCode+" "+num);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer: with 3 reports getItemCount is 4, so position 3 gives
        // 3 + 1 == 4 and TYPE_FOOTER, while positions 0 to 2 give TYPE_NORMAL.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the footer; otherwise one extra slot is
        // added after the reports for it.
        return mertOpenRptInfos.size() == 0 ? 0 : mertOpenRptInfos.size() + 1;
    }

    /**
     * Stores the caller's list by reference and redraws every row; the footer flag and currency
     * code stay as they were.
     */
    public void setMertOpenRptInfos(List<MertBusinessDailyRptInfo> mertOpenRptInfos) {
        this.mertOpenRptInfos = mertOpenRptInfos;
        notifyDataSetChanged();
    }

    /**
     * Looks every view up once when the holder is created, so binding only sets text and
     * visibility; each rl layout wraps a label and its amount so the whole row can be hidden
     * together.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTotalPpaid;//实收总额
        TextView tvTotalTurnover;//总营业额
        TextView tvProductOriginalPrice;//商品原价
        TextView tvPlasticBagFee;//塑料袋费
        TextView tvOtherExpenses;//其他费用
        TextView tvServiceFee;//服务费
        TextView tvReportTax;//税费
        TextView tvDeliveryFee;//配送费
        TextView tvPackageFee;//包装费
        TextView tvSettingCharge;//开台费
        TextView tvTotalDiscount;//总优惠
        TextView tvProductDiscountAmount;//产品折扣
        TextView tvMemberDiscountAmount;//会员卡支付折扣额
        TextView tvForeignCardDiscountAmount;//外卡支付折扣额
        TextView tvSelfServiceOrderDiscount;//自助下单折扣额
        TextView tvGiftCertificateDenomination;//礼券面额
        TextView tvGiftCertificateDifference;//礼券差额
        TextView tvStoreManagerAndRoundingDiscount;//营运折及与四舍五入优惠
        TextView tvOtherPaymentDiscounts;//他方支付折扣
        TextView tvTotalRefund;//总退款
        TextView tvRefund;//退款金额
        TextView tvGiftCertificateRefund;//礼券退款额

        RelativeLayout rlTotalTurnover;
        RelativeLayout rlServiceFee;
        RelativeLayout rlOtherExpenses;
        RelativeLayout rlProductOriginalPrice;
        RelativeLayout rlPlasticBagFee;
        RelativeLayout rlReportTax;
        RelativeLayout rlDeliveryFee;
        RelativeLayout rlPackageFee;
        RelativeLayout rlSettingCharge;
        RelativeLayout rlTotalDiscount;
        RelativeLayout rlProductDiscountAmount;
        RelativeLayout rlMemberDiscountAmount;
        RelativeLayout rlForeignCardDiscountAmount;
        RelativeLayout rlSelfServiceOrderDiscount;
        RelativeLayout rlGiftCertificateDenomination;
        RelativeLayout rlGiftCertificateDifference;
        RelativeLayout rlStoreManagerAndRoundingDiscount;
        RelativeLayout rlOtherPaymentDiscounts;
        RelativeLayout rlTotalRefund;
        RelativeLayout rlRefund;
        RelativeLayout rlGiftCertificateRefund;
        TextView tvGiftVoucherTotal;//礼券合计
        ViewHolder(View view) {
            super(view);
            // findViewById returns null for an id missing from the inflated layout, so a field is
            // null when this holder wraps a layout without that view.
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvTotalPpaid = (TextView) view.findViewById(R.id.tv_totalPpaid);
            tvTotalTurnover = (TextView) view.findViewById(R.id.tv_total_turnover);
            tvProductOriginalPrice = (TextView) view.findViewById(R.id.tv_product_original_price);
            tvPlasticBagFee = (TextView) view.findViewById(R.id.tv_plastic_bag_fee);
            tvOtherExpenses = (TextView) view.findViewById(R.id.tv_other_expenses);
            tvServiceFee = (TextView) view.findViewById(R.id.tv_serviceFee);
            tvReportTax = (TextView) view.findViewById(R.id.tv_report_tax);
            tvDeliveryFee = (TextView) view.findViewById(R.id.tv_deliveryFee);
            tvPackageFee = (TextView) view.findViewById(R.id.tv_package_fee);
            tvSettingCharge = (TextView) view.findViewById(R.id.tv_setting_charge);
            tvTotalDiscount = (TextView) view.findViewById(R.id.tv_total_discount);
            tvProductDiscountAmount = (TextView) view.findViewById(R.id.tv_product_discount_amount);
            tvMemberDiscountAmount = (TextView) view.findViewById(R.id.tv_member_discount_amount);
            tvForeignCardDiscountAmount = (TextView) view.findViewById(R.id.tv_foreign_card_discount_amount);
            tvSelfServiceOrderDiscount = (TextView) view.findViewById(R.id.tv_self_service_order_discount);
            tvGiftCertificateDenomination = (TextView) view.findViewById(R.id.tv_gift_certificate_denomination);
            tvGiftCertificateDifference = (TextView) view.findViewById(R.id.tv_gift_certificate_difference);
            tvStoreManagerAndRoundingDiscount = (TextView) view.findViewById(R.id.tv_store_manager_and_rounding_discount);
            tvOtherPaymentDiscounts = (TextView) view.findViewById(R.id.tv_other_payment_discounts);
            tvTotalRefund = (TextView) view.findViewById(R.id.tv_total_refund);
            tvRefund = (TextView) view.findViewById(R.id.tv_refund);
            tvGiftCertificateRefund = (TextView) view.findViewById(R.id.tv_gift_certificate_refund);
            rlTotalTurnover = (RelativeLayout) view.findViewById(R.id.rl_total_turnover);
            rlServiceFee = (RelativeLayout) view.findViewById(R.id.rl_serviceFee);
            rlOtherExpenses = (RelativeLayout) view.findViewById(R.id.rl_other_expenses);
            rlProductOriginalPrice = (RelativeLayout) view.findViewById(R.id.rl_product_original_price);
            rlPlasticBagFee = (RelativeLayout) view.findViewById(R.id.rl_plastic_bag_fee);
            rlReportTax = (RelativeLayout) view.findViewById(R.id.rl_report_tax);
            rlDeliveryFee = (RelativeLayout) view.findViewById(R.id.rl_deliveryFee);
            rlPackageFee = (RelativeLayout) view.findViewById(R.id.rl_package_fee);
            rlSettingCharge = (RelativeLayout) view.findViewById(R.id.rl_setting_charge);
            rlTotalDiscount = (RelativeLayout) view.findViewById(R.id.rl_total_discount);
            rlProductDiscountAmount = (RelativeLayout) view.findViewById(R.id.rl_product_discount_amount);
            rlMemberDiscountAmount = (RelativeLayout) view.findViewById(R.id.rl_member_discount_amount);
            rlForeignCardDiscountAmount = (RelativeLayout) view.findViewById(R.id.rl_foreign_card_discount_amount);
            rlSelfServiceOrderDiscount = (RelativeLayout) view.findViewById(R.id.rl_self_service_order_discount);
            rlGiftCertificateDenomination = (RelativeLayout) view.findViewById(R.id.rl_gift_certificate_denomination);
            rlGiftCertificateDifference = (RelativeLayout) view.findViewById(R.id.rl_gift_certificate_difference);
            rlStoreManagerAndRoundingDiscount = (RelativeLayout) view.findViewById(R.id.rl_store_manager_and_rounding_discount);
            rlOtherPaymentDiscounts = (RelativeLayout) view.findViewById(R.id.rl_other_payment_discounts);
            rlTotalRefund = (RelativeLayout) view.findViewById(R.id.rl_total_refund);
            rlRefund = (RelativeLayout) view.findViewById(R.id.rl_refund);
            rlGiftCertificateRefund = (RelativeLayout) view.findViewById(R.id.rl_gift_certificate_refund);
            tvGiftVoucherTotal = (TextView) view.findViewById(R.id.tv_gift_voucher_total);
        }

    }


    /**
     * Extends ViewHolder so it fits the adapter's single holder type; its super constructor runs
     * all the report lookups on the footer layout, leaving those fields null unless the footer has
     * those ids, which does no harm because only loadingMore is used for footers. As an inner
     * class, each instance also holds a reference to the adapter.
     */
    public class FooterHolder extends ViewHolder {
        View loadingMore;
        public FooterHolder(View itemView) {
            super(itemView);
            // This is the view switched between VISIBLE and GONE by showFooterView in
            // onBindViewHolder.
            loadingMore = itemView.findViewById(R.id.loadProgressBar);
        }
    }

    /**
     * Only stores the flag; a refresh such as notifyItemChanged on the last slot or a call to
     * setMertOpenRptInfos is needed before it shows.
     */
    public void setFooterViewShow(boolean show) {
        showFooterView = show;
    }
}
