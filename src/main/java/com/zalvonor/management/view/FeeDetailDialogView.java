/*
 * Shows a dialog that breaks an order's charges into an other-fees total, a discount total and
 * per-item rows, each optional row shown only when its amount calls for it. The GetPoResult must
 * be set with setGetPoResult before the dialog is first created. onCreate inflates the layout,
 * binds the views with ButterKnife and immediately reads that result in initData. Totals are
 * computed from the double getters and formatted with YpNumberUtil, while most single rows display
 * the result's own string getters.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.R;
import com.zalvonor.management.utils.YpNumberUtil;

public class FeeDetailDialogView extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_other_fee)
    LinearLayout llOtherFee;
    @BindView(R.id.rv_other_fee)
    RelativeLayout rvOtherFee;
    @BindView(R.id.tv_other_fee_total)
    TextView tvOtherFeeTotal;
    @BindView(R.id.rv_disc_total)
    RelativeLayout rvDiscTotal;
    @BindView(R.id.ll_disc)
    LinearLayout llDisc;
    @BindView(R.id.rv_disc)
    RelativeLayout rvDisc;
    @BindView(R.id.tv_disc_total)
    TextView tvDiscTotal;
    @BindView(R.id.rv_tax)
    RelativeLayout rvTax;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.rv_coupon)
    RelativeLayout rvCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.rv_freight)
    RelativeLayout rvFreight;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rv_tea)
    RelativeLayout rvTea;
    @BindView(R.id.tv_tea_fee)
    TextView tvTeaFee;
    @BindView(R.id.rv_package)
    RelativeLayout rvPackage;
    @BindView(R.id.tv_packge_fee)
    TextView tvPackgeFee;
    @BindView(R.id.rv_service)
    RelativeLayout rvService;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.rv_voucher)
    RelativeLayout rvVoucher;
    @BindView(R.id.tv_voucher_amt)
    TextView tvVoucherAmt;
    @BindView(R.id.rv_vipDisc)
    RelativeLayout rvVipDisc;
    @BindView(R.id.tv_vip_disc)
    TextView tvVipDisc;
    @BindView(R.id.rv_rounding)
    RelativeLayout rvRounding;
    @BindView(R.id.tv_rounding_amt)
    TextView tvRoundingAmt;
    @BindView(R.id.tv_initAmt)
    TextView tvInitAmt;
    @BindView(R.id.tv_payAmt)
    TextView tvPayAmt;
    @BindView(R.id.rv_payAmt)
    RelativeLayout rvPayAmt;

    /**
     * This is read in initData during onCreate; if it is still null there, onCreate throws
     * NullPointerException.
     */
    private GetPoResult getPoResult;

    public GetPoResult getGetPoResult() {
        return getPoResult;
    }

    public void setGetPoResult(GetPoResult getPoResult) {
        this.getPoResult = getPoResult;
    }

    public FeeDetailDialogView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FeeDetailDialogView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fee_detail_dialog_view);
        // Binding must follow setContentView so the @BindView fields and the close handler find
        // their views. It must also precede initData, which writes to those views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // This sums service, tax, freight, tea and packaging and subtracts rounding. Service 5,
        // tax 2, freight 3, tea 0, packaging 1 and rounding 0.5 give 10.5, which is positive, so
        // the other-fees row shows.
        Double otherFeeD = getPoResult.getServiceFeeAmtD() + getPoResult.getTaxAmtD()
                + getPoResult.getFreightFee() + getPoResult.getTeaFeeAmtD() + getPoResult.getPackagingFeeD()
                - getPoResult.getRoundingAmtD();
        // Discount, member discount, coupon and voucher add up to a total that is shown with a
        // leading minus sign.
        Double discFeeD = getPoResult.getDiscAmtD() + getPoResult.getVipDiscAmtD() + getPoResult.getCouponAmtD() + getPoResult.getVoucherAmtD();

        if (otherFeeD > 0) {
            tvOtherFeeTotal.setText(YpNumberUtil.doubleFormatStr_2(otherFeeD));
            rvOtherFee.setVisibility(View.VISIBLE);
            tvOtherFeeTotal.setVisibility(View.VISIBLE);
        } else {
            rvOtherFee.setVisibility(View.GONE);
            tvOtherFeeTotal.setVisibility(View.GONE);
        }

        if (discFeeD > 0) {
            tvDiscTotal.setText("-" + YpNumberUtil.doubleFormatStr_2(discFeeD));
            rvDiscTotal.setVisibility(View.VISIBLE);
            // The discount block below sets rvDisc again, so its final visibility follows the
            // discount amount alone, not this total.
            rvDisc.setVisibility(View.VISIBLE);
        } else {
            rvDiscTotal.setVisibility(View.GONE);
            rvDisc.setVisibility(View.GONE);
        }

        if (getPoResult.getTaxAmtD() > 0) {
            // Visibility depends on the double getter while the text comes from the matching
            // string getter. The freight, tea, member discount, service and packaging rows follow
            // the same pattern.
            tvTaxFee.setText(getPoResult.getTaxAmt());
            rvTax.setVisibility(View.VISIBLE);
        } else {
            rvTax.setVisibility(View.GONE);
        }

        // Coupon and voucher share one row. The value is the double sum formatted with
        // doubleFormatStr_2.
        double couponFee = getPoResult.getCouponAmtD() + getPoResult.getVoucherAmtD();
        if (couponFee > 0) {
            tvCoupon.setText("-" + YpNumberUtil.doubleFormatStr_2(couponFee));
            rvCoupon.setVisibility(View.VISIBLE);
        } else {
            rvCoupon.setVisibility(View.GONE);
        }

        // A non-zero amount in either direction shows the row. A positive discount gets a minus
        // sign on the string value, and a negative one gets a plus sign on the absolute double, so
        // -2.5 shows as "+2.5" without the shared formatter.
        if (getPoResult.getDiscAmtD() != 0) {
            if (getPoResult.getDiscAmtD() > 0) {
                tvDisc.setText("-" + getPoResult.getDiscAmt());
            } else {
                tvDisc.setText("+" + Math.abs(getPoResult.getDiscAmtD()));
            }
            rvDisc.setVisibility(View.VISIBLE);
        } else {
            rvDisc.setVisibility(View.GONE);
        }

        if (getPoResult.getFreightFee() > 0) {
            // The row is shown when the freight fee is positive, but its text comes from
            // getDevPrice.
            tvFreight.setText(getPoResult.getDevPrice());
            rvFreight.setVisibility(View.VISIBLE);
        } else {
            rvFreight.setVisibility(View.GONE);
        }

        if (getPoResult.getTeaFeeAmtD() > 0) {
            tvTeaFee.setText(getPoResult.getTeaFeeAmt());
            rvTea.setVisibility(View.VISIBLE);
        } else {
            rvTea.setVisibility(View.GONE);
        }

        if (getPoResult.getVipDiscAmtD() > 0) {
            tvVipDisc.setText("-" + getPoResult.getVipDiscAmt());
            rvVipDisc.setVisibility(View.VISIBLE);
        } else {
            rvVipDisc.setVisibility(View.GONE);
        }

        if (getPoResult.getServiceFeeAmtD() > 0) {
            tvServiceFee.setText(getPoResult.getServiceFeeAmt());
            rvService.setVisibility(View.VISIBLE);
        } else {
            rvService.setVisibility(View.GONE);
        }

        if (getPoResult.getPackagingFeeD() > 0) {
            tvPackgeFee.setText(getPoResult.getPackagingFee());
            rvPackage.setVisibility(View.VISIBLE);
        } else {
            rvPackage.setVisibility(View.GONE);
        }

        // Rounding is subtracted in the other-fees total, so a positive rounding lowers that total
        // and is shown here with a minus sign. A negative rounding is shown as "+" followed by its
        // absolute value.
        if (getPoResult.getRoundingAmtD() != 0) {
            if (getPoResult.getRoundingAmtD() > 0) {
                tvRoundingAmt.setText("-" + getPoResult.getRoundingAmt());
            } else {
                tvRoundingAmt.setText("+" + Math.abs(getPoResult.getRoundingAmtD()));
            }

            rvRounding.setVisibility(View.VISIBLE);
        } else {
            rvRounding.setVisibility(View.GONE);
        }
        // The order and payable amounts are written on every call, with no visibility check.
        tvInitAmt.setText(getPoResult.getOrderAmt());
        tvPayAmt.setText(getPoResult.getPoAmt());
    }

    /**
     * This handler is linked to iv_close by the ButterKnife.bind call in onCreate.
     */
    @OnClick(R.id.iv_close)
    public void closeClicked() {
        this.dismiss();
    }
}
