/*
 * Renders the voucher orders of one merchant as list rows, with searchType choosing between the
 * usable, used and expired views. The constructor pulls the order header list out of the merchant
 * record once. getView reads each header's promotion to pick the cash, top-up or product layout,
 * then fills the quantity, the remaining-days text and the action button according to searchType.
 * Tapping the button opens a voucher screen whose target and extras depend on searchType and
 * coupon type; some of these paths start for result code 1 on BaseActivity.context.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.VipPromOrderHeaderInfo;
import com.zalvonor.common.wsbean.info.VipPromOrderMertInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.constants.dim.VoucherUseTypeEnum;
import com.zalvonor.ui.UseVoucherDetailsActivity;
import com.zalvonor.ui.VoucherDetailsActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class DiscountVoucherAdapter extends BaseAdapter {

    /**
     * The merchant record is kept whole because the click handlers pass it, or its merchant list
     * and member logo, to the next screen.
     */
    private VipPromOrderMertInfo vipPromOrderMertInfo;
    /**
     * Rows shown; read from the merchant record once in the constructor.
     */
    private List<VipPromOrderHeaderInfo> orderHeaderInfos;
    /**
     * Compared against VoucherUseTypeEnum type codes in getView and on click. It is dereferenced
     * with equals, so it must not be null.
     */
    private String searchType;

    public DiscountVoucherAdapter(VipPromOrderMertInfo vipPromOrderMertInfos, String searchType) {

        this.vipPromOrderMertInfo = vipPromOrderMertInfos;
        this.orderHeaderInfos = vipPromOrderMertInfos.getOrderHeaderInfos();
        this.searchType = searchType;
    }

    @Override
    public int getCount() {
        return orderHeaderInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return orderHeaderInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflation and binding happen only for a new row; recycled rows keep their holder in the
        // tag.
        if (convertView == null) {

            convertView = View.inflate(BaseActivity.context, R.layout.item_discount_voucher, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final VipPromOrderHeaderInfo orderHeaderInfo = orderHeaderInfos.get(position);
        final VipPromProduceInfo promInfo = orderHeaderInfo.getVipPromProduceInfo();

        // Type "2" (cash) and type "3" (top-up) share the price block and differ only in label and
        // background colour; any other type shows the product image.
        if ("2".equals(promInfo.getCouponType())) {
            holder.voucherName.setText(BaseActivity.context.getString(R.string.cash_voucher));
            // Blanked before the optional price so a recycled row never shows the previous
            // voucher's amount.
            holder.cashPrice.setText("");
            holder.cashVoucher.setBackgroundResource(R.drawable.bg_circleconner_orange);
            holder.cashVoucher.setVisibility(View.VISIBLE);
            holder.ivProdLogo.setVisibility(View.GONE);
            holder.tvCurCode.setText(promInfo.getCurCode());
            if (!ValidateUtil.validateEmpty(promInfo.getMarketPrice())) {
                String yuanPrice = YpNumberUtil.conversionKBynumber(promInfo.getMarketPrice());
                holder.cashPrice.setText(yuanPrice);
            }
        } else if ("3".equals(promInfo.getCouponType())) {
            holder.voucherName.setText(BaseActivity.context.getString(R.string.topUp_voucher));
            holder.cashPrice.setText("");
            holder.cashVoucher.setBackgroundResource(R.drawable.bg_circleconner_green);
            holder.cashVoucher.setVisibility(View.VISIBLE);
            holder.ivProdLogo.setVisibility(View.GONE);
            holder.tvCurCode.setText(promInfo.getCurCode());
            if (!ValidateUtil.validateEmpty(promInfo.getMarketPrice())) {
                String yuanPrice = YpNumberUtil.conversionKBynumber(promInfo.getMarketPrice());
                holder.cashPrice.setText(yuanPrice);
            }
        } else {
            holder.ivProdLogo.setVisibility(View.VISIBLE);
            holder.cashVoucher.setVisibility(View.GONE);
            if (!ValidateUtil.validateEmpty(promInfo.getImgUrl()))
                ImageLoader.getInstance().displayImage(promInfo.getImgUrl(), holder.ivProdLogo, ImageOptionsUtil.getUserLogoImageOptions());
        }

        holder.tvPromName.setText(promInfo.getProdName());

        // For usable vouchers the quantity is the coupon detail count, and the remaining-days line
        // and the button depend on the promotion's valid status.
        if (searchType.equals(VoucherUseTypeEnum.MayUseVoucher.getTypeCode())) {

            // With three coupon details this reads "x3 " followed by the label.
            holder.tvBuyQty.setText("x" + orderHeaderInfo.getCouponDetailList()
                    .size() + " " + BaseActivity.context.getString(R.string.overdue_active));

            // Status 1 shows the remaining days and makes the orange button visible.
            if (1 == promInfo.getValidStatus()) {

                // Cleared first so a recycled row loses its old text when no remaining days are
                // given.
                String temp = "";
                holder.tvLeft.setText(temp);
                if (!ValidateUtil.validateEmpty(orderHeaderInfo.getRemainDays())) {

                    String text = BaseActivity.context.getString(R.string.overdue_left);
                    // The resource holds "xxx" as the slot for the days. For a template such as
                    // "xxx days left" and remaining days "12", the text becomes "12 days left".
                    temp = text.replace("xxx", orderHeaderInfo.getRemainDays());

                    // The span covers the first match of the days string, 0 to 2 in that example;
                    // if the template held the same digits earlier, the colour would land there
                    // instead.
                    int startIndex = temp.indexOf(orderHeaderInfo.getRemainDays());
                    int endIndex = startIndex + orderHeaderInfo.getRemainDays().length();
                    SpannableString spannableString = YPAbsoluteSizeSpan.setTextColorSpan(temp, BaseActivity.context.getResources().getColor(R.color.main_red), startIndex, endIndex);

                    holder.tvLeft.setText(spannableString);
                }
                holder.ivUseVoucher.setBackgroundResource(R.drawable.bg_voucherbtn_orange);
                holder.ivUseVoucher.setVisibility(View.VISIBLE);
            } else if (promInfo.getValidStatus() == 0) {

                String prevstr = BaseActivity.context.getString(R.string.overdue_left_used);

                String remainDays = orderHeaderInfo.getRemainDays();
                // A minus sign is stripped, so "-3" becomes "3" before it goes into the template.
                if (!ValidateUtil.validateEmpty(remainDays) && remainDays.contains("-")) {
                    remainDays = orderHeaderInfo.getRemainDays().replace("-", "");
                }

                // Without remaining days the line stays empty, as for status 1.
                holder.tvLeft.setText("");
                if (!ValidateUtil.validateEmpty(remainDays)) {
                    String text = prevstr.replace("xxx", remainDays);

                    int startIndex = text.indexOf(remainDays);
                    int endIndex = startIndex + remainDays.length();
                    SpannableString spannableString = YPAbsoluteSizeSpan.setTextColorSpan(text, BaseActivity.context.getResources().getColor(R.color.main_red), startIndex, endIndex);

                    holder.tvLeft.setText(spannableString);
                }
                holder.ivUseVoucher.setVisibility(View.GONE);
            } else {
                holder.ivUseVoucher.setVisibility(View.GONE);
            }
        } else if (searchType.equals(VoucherUseTypeEnum.UsedVouchers.getTypeCode())) {

            // Used vouchers get the orange button, the buy-voucher label and the count with the
            // used label; the remaining-days line is hidden.
            holder.ivUseVoucher.setBackgroundResource(R.drawable.bg_voucherbtn_orange);
            
            holder.tvVoucherType.setText(R.string.tv_buyvoucher);
            holder.tvBuyQty.setText("x " + orderHeaderInfo.getCouponDetailList()
                    .size() + " " + BaseActivity.context.getString(R.string.used));
            holder.tvLeft.setVisibility(View.GONE);
        } else if (searchType.equals(VoucherUseTypeEnum.ExpiredVoucher.getTypeCode())) {

            // Expired vouchers get the green button, the handle label and the count with the
            // expired label; the remaining-days line is hidden.
            holder.ivUseVoucher.setBackgroundResource(R.drawable.bg_voucherbtn_green);

            holder.tvBuyQty.setText("x " + orderHeaderInfo.getCouponDetailList().size() + " " + BaseActivity.context.getString(R.string.expired));
            holder.tvVoucherType.setText(R.string.overdue_handle);
            holder.tvLeft.setVisibility(View.GONE);
        }

        // Replaced on each bind so the captured promInfo and orderHeaderInfo belong to the row now
        // shown.
        holder.ivUseVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Used vouchers open VoucherDetailsActivity with the promotion, merchant list and
                // member logo, and no result is expected.
                if (searchType.equals(VoucherUseTypeEnum.UsedVouchers.getTypeCode())) {

                    Intent intent = new Intent(BaseActivity.context, VoucherDetailsActivity.class);
                    intent.putExtra("voucherInfo", promInfo);
                    intent.putExtra("merchantInfos", (Serializable) vipPromOrderMertInfo.getMertInfos());
                    intent.putExtra("memberLogo", vipPromOrderMertInfo.getMemberLogo());
                    BaseActivity.context.startActivity(intent);
                } else if (searchType.equals(VoucherUseTypeEnum.MayUseVoucher.getTypeCode())) {
                    // Usable top-up vouchers also pass the promotion itself and start without a
                    // result. Other usable types start for result code 1 so the host activity
                    // hears back.
                    if ("3".equals(promInfo.getCouponType())) {
                        Intent intent = new Intent(BaseActivity.context, UseVoucherDetailsActivity.class);
                        intent.putExtra("voucherInfo", promInfo);
                        intent.putExtra("vipPromOrderHeaderInfo", orderHeaderInfo);
                        intent.putExtra("vipPromOrderMertInfo", vipPromOrderMertInfo);
                        intent.putExtra("searchType", searchType);
                        BaseActivity.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(BaseActivity.context, UseVoucherDetailsActivity.class);
                        intent.putExtra("vipPromOrderHeaderInfo", orderHeaderInfo);
                        intent.putExtra("vipPromOrderMertInfo", vipPromOrderMertInfo);
                        intent.putExtra("searchType", searchType);
                        BaseActivity.context.startActivityForResult(intent, 1);
                    }

                } else {

                    // Every other searchType, expired included, takes the same for-result path as
                    // usable non-top-up vouchers.
                    Intent intent = new Intent(BaseActivity.context, UseVoucherDetailsActivity.class);
                    intent.putExtra("vipPromOrderHeaderInfo", orderHeaderInfo);
                    intent.putExtra("vipPromOrderMertInfo", vipPromOrderMertInfo);
                    intent.putExtra("searchType", searchType);
                    BaseActivity.context.startActivityForResult(intent, 1);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_prodLogo)
        ImageView ivProdLogo;
        @BindView(R.id.tv_promName)
        TextView tvPromName;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_buyQty)
        TextView tvBuyQty;
        @BindView(R.id.tv_voucher_type)
        TextView tvVoucherType;
        @BindView(R.id.iv_use_voucher)
        RelativeLayout ivUseVoucher;
        @BindView(R.id.cash_voucher)
        LinearLayout cashVoucher;
        @BindView(R.id.tv_curCode)
        TextView tvCurCode;
        @BindView(R.id.cash_price)
        TextView cashPrice;
        @BindView(R.id.voucher_name)
        TextView voucherName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
